/*
 * Gives typed access to the list_transaction layout. Its CardView root holds children that show a
 * transaction's amount, IDs, status, time, mobile number and provider name and icon. Most of the
 * text views are the app's RobotoTextView type; only rs is a plain TextView. inflate builds the
 * layout and delegates to bind, which resolves ten children in a fixed order and throws naming the
 * first absent one, so every field of a returned instance is non-null.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.beldero.font.RobotoTextView;

public final class ListTransactionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RobotoTextView amount;

  /**
   * Shares its object with rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RobotoTextView mobileNo;

  @NonNull
  public final RobotoTextView opTransid;

  @NonNull
  public final ImageView providerIcon;

  @NonNull
  public final RobotoTextView providerName;

  @NonNull
  public final RobotoTextView reqid;

  @NonNull
  public final TextView rs;

  @NonNull
  public final RobotoTextView time;

  @NonNull
  public final RobotoTextView tranid;

  @NonNull
  public final RobotoTextView transStatus;

  public ListTransactionBinding(@NonNull CardView rootView, @NonNull RobotoTextView amount,
      @NonNull CardView cardView, @NonNull RobotoTextView mobileNo,
      @NonNull RobotoTextView opTransid, @NonNull ImageView providerIcon,
      @NonNull RobotoTextView providerName, @NonNull RobotoTextView reqid, @NonNull TextView rs,
      @NonNull RobotoTextView time, @NonNull RobotoTextView tranid,
      @NonNull RobotoTextView transStatus) {
    this.rootView = rootView;
    this.amount = amount;
    this.cardView = cardView;
    this.mobileNo = mobileNo;
    this.opTransid = opTransid;
    this.providerIcon = providerIcon;
    this.providerName = providerName;
    this.reqid = reqid;
    this.rs = rs;
    this.time = time;
    this.tranid = tranid;
    this.transStatus = transStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false applies the parent's layout params but
    // returns the root itself; attaching is a separate step done only when asked.
    View root = inflater.inflate(R.layout.list_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTransactionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the failing ID in place for the message
    // after the block. The lookup is generic, so a child with the right ID but an incompatible
    // type fails with ClassCastException at the assignment rather than being reported as missing.
    missingId: {
      id = R.id.amount;
      RobotoTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // No lookup is needed here: the root carries this ID, so it is cast directly.
      CardView cardView = (CardView) rootView;

      id = R.id.mobile_no;
      RobotoTextView mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.op_transid;
      RobotoTextView opTransid = ViewBindings.findChildViewById(rootView, id);
      if (opTransid == null) {
        break missingId;
      }

      id = R.id.provider_icon;
      ImageView providerIcon = ViewBindings.findChildViewById(rootView, id);
      if (providerIcon == null) {
        break missingId;
      }

      id = R.id.provider_name;
      RobotoTextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.reqid;
      RobotoTextView reqid = ViewBindings.findChildViewById(rootView, id);
      if (reqid == null) {
        break missingId;
      }

      id = R.id.rs;
      TextView rs = ViewBindings.findChildViewById(rootView, id);
      if (rs == null) {
        break missingId;
      }

      id = R.id.time;
      RobotoTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tranid;
      RobotoTextView tranid = ViewBindings.findChildViewById(rootView, id);
      if (tranid == null) {
        break missingId;
      }

      id = R.id.trans_status;
      RobotoTextView transStatus = ViewBindings.findChildViewById(rootView, id);
      if (transStatus == null) {
        break missingId;
      }

      // The root is cast to CardView a second time for rootView; both casts yield the same object
      // as cardView.
      return new ListTransactionBinding((CardView) rootView, amount, cardView, mobileNo, opTransid,
          providerIcon, providerName, reqid, rs, time, tranid, transStatus);
    }
    // Converts the numeric id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
