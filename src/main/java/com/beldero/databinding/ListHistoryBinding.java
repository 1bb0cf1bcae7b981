/*
 * Wraps one inflated list_history layout, a CardView, and holds typed references to its 19 child
 * views so callers skip repeated lookups. Either inflate overload produces the view tree and hands
 * it to bind, which finds each child by resource id and builds the instance; bind can also be
 * called directly on a tree that already exists. The references are fixed at construction and
 * share the one tree, so the binding stays valid for as long as that tree is in use. If any
 * required child is absent, bind throws instead of returning a partly filled binding.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.beldero.font.RobotoTextView;

public final class ListHistoryBinding implements ViewBinding {
  /**
   * The inflated root itself; getRoot returns it, and it is the same object as cardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RobotoTextView amt;

  @NonNull
  public final TextView balance;

  @NonNull
  public final LinearLayout balanceview;

  /**
   * Not found by id: bind fills it by casting the root, so it and rootView are one object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RobotoTextView deduction;

  @NonNull
  public final LinearLayout deductionview;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RobotoTextView mn;

  @NonNull
  public final RobotoTextView provider;

  @NonNull
  public final AppCompatImageView providerIcon;

  @NonNull
  public final TextView requestRefund;

  @NonNull
  public final CardView requestRefundCard;

  @NonNull
  public final TextView rs;

  @NonNull
  public final RobotoTextView statusFirst;

  @NonNull
  public final TextView summary;

  @NonNull
  public final SwitchCompat switchWidget;

  @NonNull
  public final LinearLayout switchonoff;

  @NonNull
  public final RobotoTextView time;

  @NonNull
  public final RobotoTextView txnid;

  /**
   * Stores the references without checking them; bind is the path that guarantees each is non-null
   * before calling this.
   */
  public ListHistoryBinding(@NonNull CardView rootView, @NonNull RobotoTextView amt,
      @NonNull TextView balance, @NonNull LinearLayout balanceview, @NonNull CardView cardView,
      @NonNull RobotoTextView deduction, @NonNull LinearLayout deductionview,
      @NonNull ProgressBar loading, @NonNull RobotoTextView mn, @NonNull RobotoTextView provider,
      @NonNull AppCompatImageView providerIcon, @NonNull TextView requestRefund,
      @NonNull CardView requestRefundCard, @NonNull TextView rs,
      @NonNull RobotoTextView statusFirst, @NonNull TextView summary,
      @NonNull SwitchCompat switchWidget, @NonNull LinearLayout switchonoff,
      @NonNull RobotoTextView time, @NonNull RobotoTextView txnid) {
    this.rootView = rootView;
    this.amt = amt;
    this.balance = balance;
    this.balanceview = balanceview;
    this.cardView = cardView;
    this.deduction = deduction;
    this.deductionview = deductionview;
    this.loading = loading;
    this.mn = mn;
    this.provider = provider;
    this.providerIcon = providerIcon;
    this.requestRefund = requestRefund;
    this.requestRefundCard = requestRefundCard;
    this.rs = rs;
    this.statusFirst = statusFirst;
    this.summary = summary;
    this.switchWidget = switchWidget;
    this.switchonoff = switchonoff;
    this.time = time;
    this.txnid = txnid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout attributes on the root element have nothing to be resolved against,
   * and the view is left unattached.
   */
  @NonNull
  public static ListHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, because
    // inflating with attach true returns the parent instead of the new root, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.list_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, since it is cast without a check. Children are found by searching
   * below the root, so the root's own id is never looked up.
   */
  @NonNull
  public static ListHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a lookup returns null and breaks out of this
    // block, id still names the view that failed. Lookups run in a fixed order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.amt;
      RobotoTextView amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceview;
      LinearLayout balanceview = ViewBindings.findChildViewById(rootView, id);
      if (balanceview == null) {
        break missingId;
      }

      // Cast, not looked up, because the card is the root itself; a root of any other type throws
      // ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.deduction;
      RobotoTextView deduction = ViewBindings.findChildViewById(rootView, id);
      if (deduction == null) {
        break missingId;
      }

      id = R.id.deductionview;
      LinearLayout deductionview = ViewBindings.findChildViewById(rootView, id);
      if (deductionview == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mn;
      RobotoTextView mn = ViewBindings.findChildViewById(rootView, id);
      if (mn == null) {
        break missingId;
      }

      id = R.id.provider;
      RobotoTextView provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      id = R.id.provider_icon;
      AppCompatImageView providerIcon = ViewBindings.findChildViewById(rootView, id);
      if (providerIcon == null) {
        break missingId;
      }

      id = R.id.request_refund;
      TextView requestRefund = ViewBindings.findChildViewById(rootView, id);
      if (requestRefund == null) {
        break missingId;
      }

      id = R.id.request_refund_card;
      CardView requestRefundCard = ViewBindings.findChildViewById(rootView, id);
      if (requestRefundCard == null) {
        break missingId;
      }

      id = R.id.rs;
      TextView rs = ViewBindings.findChildViewById(rootView, id);
      if (rs == null) {
        break missingId;
      }

      id = R.id.status_first;
      RobotoTextView statusFirst = ViewBindings.findChildViewById(rootView, id);
      if (statusFirst == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.switchWidget;
      SwitchCompat switchWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      id = R.id.switchonoff;
      LinearLayout switchonoff = ViewBindings.findChildViewById(rootView, id);
      if (switchonoff == null) {
        break missingId;
      }

      id = R.id.time;
      RobotoTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txnid;
      RobotoTextView txnid = ViewBindings.findChildViewById(rootView, id);
      if (txnid == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardView, so both fields refer to
      // the same view.
      return new ListHistoryBinding((CardView) rootView, amt, balance, balanceview, cardView,
          deduction, deductionview, loading, mn, provider, providerIcon, requestRefund,
          requestRefundCard, rs, statusFirst, summary, switchWidget, switchonoff, time, txnid);
    }
    // Turns the numeric id into its resource name, for example "com.beldero:id/amt", so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so the message always reports the id whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
