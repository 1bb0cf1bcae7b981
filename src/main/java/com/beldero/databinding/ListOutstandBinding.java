/*
 * Wraps the inflated list_outstand layout and exposes each required child as a final field. The
 * root is a CardView holding amount text views, row containers and a refund card. Callers reach it
 * through inflate, which inflates the layout and passes the root to bind, or through bind alone on
 * a view they already have. bind looks up each child by ID in a fixed order and throws for the
 * first one that is missing, so a constructed instance holds a non-null reference in every field.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ListOutstandBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView amtgiven;

  @NonNull
  public final TextView amtoutstanding;

  @NonNull
  public final TextView amtreceived;

  /**
   * Refers to the same CardView object as rootView, because bind takes it from the root instead of
   * searching among the children.
   */
  @NonNull
  public final CardView cardBooks;

  @NonNull
  public final TextView parent;

  @NonNull
  public final CardView requestRefundCard;

  @NonNull
  public final TextView role;

  @NonNull
  public final LinearLayout senderView;

  @NonNull
  public final LinearLayout smsView;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final TextView user;

  @NonNull
  public final TextView viewDetails;

  public ListOutstandBinding(@NonNull CardView rootView, @NonNull TextView amtgiven,
      @NonNull TextView amtoutstanding, @NonNull TextView amtreceived,
      @NonNull CardView cardBooks, @NonNull TextView parent, @NonNull CardView requestRefundCard,
      @NonNull TextView role, @NonNull LinearLayout senderView, @NonNull LinearLayout smsView,
      @NonNull LinearLayout statusView, @NonNull TextView user, @NonNull TextView viewDetails) {
    this.rootView = rootView;
    this.amtgiven = amtgiven;
    this.amtoutstanding = amtoutstanding;
    this.amtreceived = amtreceived;
    this.cardBooks = cardBooks;
    this.parent = parent;
    this.requestRefundCard = requestRefundCard;
    this.role = role;
    this.senderView = senderView;
    this.smsView = smsView;
    this.statusView = statusView;
    this.user = user;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOutstandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOutstandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the inflated root rather than the parent. The separate addView then
    // attaches the root only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.list_outstand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOutstandBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break out of this labeled block leaves id
    // holding the view that was missing, and the code after the block can name it. Views are
    // checked in field order: with both amtgiven and role absent, only amtgiven is reported.
    missingId: {
      id = R.id.amtgiven;
      TextView amtgiven = ViewBindings.findChildViewById(rootView, id);
      if (amtgiven == null) {
        break missingId;
      }

      id = R.id.amtoutstanding;
      TextView amtoutstanding = ViewBindings.findChildViewById(rootView, id);
      if (amtoutstanding == null) {
        break missingId;
      }

      id = R.id.amtreceived;
      TextView amtreceived = ViewBindings.findChildViewById(rootView, id);
      if (amtreceived == null) {
        break missingId;
      }

      // The root itself carries this view's ID, so it is cast rather than found; a root that is
      // not a CardView throws ClassCastException here.
      CardView cardBooks = (CardView) rootView;

      id = R.id.parent;
      TextView parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.request_refund_card;
      CardView requestRefundCard = ViewBindings.findChildViewById(rootView, id);
      if (requestRefundCard == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.sender_view;
      LinearLayout senderView = ViewBindings.findChildViewById(rootView, id);
      if (senderView == null) {
        break missingId;
      }

      id = R.id.sms_view;
      LinearLayout smsView = ViewBindings.findChildViewById(rootView, id);
      if (smsView == null) {
        break missingId;
      }

      id = R.id.status_view;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.view_details;
      TextView viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      return new ListOutstandBinding((CardView) rootView, amtgiven, amtoutstanding, amtreceived,
          cardBooks, parent, requestRefundCard, role, senderView, smsView, statusView, user,
          viewDetails);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
