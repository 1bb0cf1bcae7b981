/*
 * Wraps one inflated list_down layout, whose root is a CardView, and exposes its image, progress
 * bar and eleven text views as final fields, so callers read them without repeated lookups.
 * Callers either use inflate, which inflates the layout and then delegates to bind, or call bind
 * on a view they inflated themselves. bind resolves each required child by resource ID in a fixed
 * order and builds the binding only when all of them are found. The first absent child aborts with
 * a NullPointerException naming its ID. The fields are final, so one binding stays valid for as
 * long as its views do.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.beldero.font.RobotoTextView;

public final class ListDownBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * This is the same object as rootView, because bind casts the root to CardView instead of
   * looking up a child with this ID.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RobotoTextView listAmt;

  @NonNull
  public final RobotoTextView listMn;

  @NonNull
  public final RobotoTextView listOptrans;

  @NonNull
  public final RobotoTextView listProvider;

  @NonNull
  public final RobotoTextView listReqid;

  @NonNull
  public final RobotoTextView listStatus;

  @NonNull
  public final RobotoTextView listTime;

  @NonNull
  public final RobotoTextView listTransid;

  @NonNull
  public final RobotoTextView listUsername;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView rs;

  /**
   * Stores the views exactly as given, with no checks. bind is the path that guarantees every
   * argument was actually found in the layout.
   */
  public ListDownBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView icon, @NonNull RobotoTextView listAmt,
      @NonNull RobotoTextView listMn, @NonNull RobotoTextView listOptrans,
      @NonNull RobotoTextView listProvider, @NonNull RobotoTextView listReqid,
      @NonNull RobotoTextView listStatus, @NonNull RobotoTextView listTime,
      @NonNull RobotoTextView listTransid, @NonNull RobotoTextView listUsername,
      @NonNull ProgressBar loading, @NonNull TextView rs) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.listAmt = listAmt;
    this.listMn = listMn;
    this.listOptrans = listOptrans;
    this.listProvider = listProvider;
    this.listReqid = listReqid;
    this.listStatus = listStatus;
    this.listTime = listTime;
    this.listTransid = listTransid;
    this.listUsername = listUsername;
    this.loading = loading;
    this.rs = rs;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and no parent-specific layout params are
    // generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attachment is always
    // false here and done separately below, so attachToParent=true requires a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.list_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDownBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView throws ClassCastException
    // rather than the missing-view error.
    CardView cardView = (CardView) rootView;

    // id is declared outside the labeled block so that, after any break, it still holds the ID
    // that failed and can be named in the exception.
    int id;
    // Each step sets id before it searches and breaks out on null. For example, if icon exists but
    // list_amt does not, id equals R.id.list_amt when the block exits.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list_amt;
      RobotoTextView listAmt = ViewBindings.findChildViewById(rootView, id);
      if (listAmt == null) {
        break missingId;
      }

      id = R.id.list_mn;
      RobotoTextView listMn = ViewBindings.findChildViewById(rootView, id);
      if (listMn == null) {
        break missingId;
      }

      id = R.id.list_optrans;
      RobotoTextView listOptrans = ViewBindings.findChildViewById(rootView, id);
      if (listOptrans == null) {
        break missingId;
      }

      id = R.id.list_provider;
      RobotoTextView listProvider = ViewBindings.findChildViewById(rootView, id);
      if (listProvider == null) {
        break missingId;
      }

      id = R.id.list_reqid;
      RobotoTextView listReqid = ViewBindings.findChildViewById(rootView, id);
      if (listReqid == null) {
        break missingId;
      }

      id = R.id.list_status;
      RobotoTextView listStatus = ViewBindings.findChildViewById(rootView, id);
      if (listStatus == null) {
        break missingId;
      }

      id = R.id.list_time;
      RobotoTextView listTime = ViewBindings.findChildViewById(rootView, id);
      if (listTime == null) {
        break missingId;
      }

      id = R.id.list_transid;
      RobotoTextView listTransid = ViewBindings.findChildViewById(rootView, id);
      if (listTransid == null) {
        break missingId;
      }

      id = R.id.list_username;
      RobotoTextView listUsername = ViewBindings.findChildViewById(rootView, id);
      if (listUsername == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rs;
      TextView rs = ViewBindings.findChildViewById(rootView, id);
      if (rs == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups above succeeded.
      return new ListDownBinding((CardView) rootView, cardView, icon, listAmt, listMn, listOptrans,
          listProvider, listReqid, listStatus, listTime, listTransid, listUsername, loading, rs);
    }
    // Converts the failing integer ID back into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
