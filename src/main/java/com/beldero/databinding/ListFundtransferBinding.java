/*
 * Binds the list_fundtransfer layout, a CardView root holding two LinearLayouts, an image, a
 * MaterialDesignIconsTextView and ten text views, and exposes them as final fields. inflate
 * creates the hierarchy and calls bind, and bind may also be used directly on a view inflated
 * elsewhere. bind looks up the fourteen required children by ID in order. It returns a binding
 * only when all of them resolve, and otherwise throws a NullPointerException carrying the first
 * missing ID's resource name.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.beldero.font.MaterialDesignIconsTextView;
import com.beldero.font.RobotoTextView;

public final class ListFundtransferBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The same object as rootView: bind casts the root itself to CardView rather than searching for
   * a child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout de;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView listBalance;

  @NonNull
  public final RobotoTextView listCredit;

  @NonNull
  public final RobotoTextView listDebit;

  @NonNull
  public final TextView listFirstname;

  @NonNull
  public final TextView listInfo;

  @NonNull
  public final TextView listMode;

  @NonNull
  public final RobotoTextView listTime;

  @NonNull
  public final TextView listTransid;

  @NonNull
  public final TextView listUsername;

  @NonNull
  public final LinearLayout mainpart;

  @NonNull
  public final MaterialDesignIconsTextView share;

  @NonNull
  public final TextView vp;

  /**
   * Takes the views as given without validation. bind is the path that ensures each one was found.
   */
  public ListFundtransferBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout de, @NonNull AppCompatImageView icon, @NonNull TextView listBalance,
      @NonNull RobotoTextView listCredit, @NonNull RobotoTextView listDebit,
      @NonNull TextView listFirstname, @NonNull TextView listInfo, @NonNull TextView listMode,
      @NonNull RobotoTextView listTime, @NonNull TextView listTransid,
      @NonNull TextView listUsername, @NonNull LinearLayout mainpart,
      @NonNull MaterialDesignIconsTextView share, @NonNull TextView vp) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.de = de;
    this.icon = icon;
    this.listBalance = listBalance;
    this.listCredit = listCredit;
    this.listDebit = listDebit;
    this.listFirstname = listFirstname;
    this.listInfo = listInfo;
    this.listMode = listMode;
    this.listTime = listTime;
    this.listTransid = listTransid;
    this.listUsername = listUsername;
    this.mainpart = mainpart;
    this.share = share;
    this.vp = vp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFundtransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFundtransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent=true needs a non-null parent,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.list_fundtransfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFundtransferBinding bind(@NonNull View rootView) {
    // The cast precedes the labeled block, so a root of the wrong type fails with
    // ClassCastException before any child is checked.
    CardView cardView = (CardView) rootView;

    // Declared outside the block so the failing ID survives the break and can be reported.
    int id;
    missingId: {
      // Lookups run in the order below. If both share and vp are absent, only share is reported,
      // because the block exits at the first null.
      id = R.id.de;
      LinearLayout de = ViewBindings.findChildViewById(rootView, id);
      if (de == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list_balance;
      TextView listBalance = ViewBindings.findChildViewById(rootView, id);
      if (listBalance == null) {
        break missingId;
      }

      id = R.id.list_credit;
      RobotoTextView listCredit = ViewBindings.findChildViewById(rootView, id);
      if (listCredit == null) {
        break missingId;
      }

      id = R.id.list_debit;
      RobotoTextView listDebit = ViewBindings.findChildViewById(rootView, id);
      if (listDebit == null) {
        break missingId;
      }

      id = R.id.list_firstname;
      TextView listFirstname = ViewBindings.findChildViewById(rootView, id);
      if (listFirstname == null) {
        break missingId;
      }

      id = R.id.list_info;
      TextView listInfo = ViewBindings.findChildViewById(rootView, id);
      if (listInfo == null) {
        break missingId;
      }

      id = R.id.list_mode;
      TextView listMode = ViewBindings.findChildViewById(rootView, id);
      if (listMode == null) {
        break missingId;
      }

      id = R.id.list_time;
      RobotoTextView listTime = ViewBindings.findChildViewById(rootView, id);
      if (listTime == null) {
        break missingId;
      }

      id = R.id.list_transid;
      TextView listTransid = ViewBindings.findChildViewById(rootView, id);
      if (listTransid == null) {
        break missingId;
      }

      id = R.id.list_username;
      TextView listUsername = ViewBindings.findChildViewById(rootView, id);
      if (listUsername == null) {
        break missingId;
      }

      id = R.id.mainpart;
      LinearLayout mainpart = ViewBindings.findChildViewById(rootView, id);
      if (mainpart == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialDesignIconsTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.vp;
      TextView vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found. The root is cast again and is the same
      // object as cardView.
      return new ListFundtransferBinding((CardView) rootView, cardView, de, icon, listBalance,
          listCredit, listDebit, listFirstname, listInfo, listMode, listTime, listTransid,
          listUsername, mainpart, share, vp);
    }
    // Maps the failing integer ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
