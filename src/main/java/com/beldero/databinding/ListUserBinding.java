/*
 * Binds the list_user layout to typed final fields. The layout has a LinearLayout root with eight
 * text views, a CircularImageView, three CardViews and a LinearLayout. inflate builds the layout
 * and passes its root to bind. bind looks up thirteen children in the order of the fields and
 * throws naming the first one missing, so a returned instance has every field non-null. Here no
 * child field is taken from the root: cardView is found by ID like the rest.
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
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ListUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView balanceName;

  /**
   * Unlike the cardView fields of the other list bindings, this one is a separate child located by
   * ID, not the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout dmrbalance;

  @NonNull
  public final TextView dmrbalanceName;

  @NonNull
  public final CircularImageView image;

  @NonNull
  public final TextView linerForgot;

  @NonNull
  public final CardView listAddReverse;

  @NonNull
  public final TextView listBalance;

  @NonNull
  public final TextView listDmrbalance;

  @NonNull
  public final CardView listFosReport;

  @NonNull
  public final TextView listName;

  @NonNull
  public final TextView listOutletname;

  @NonNull
  public final TextView listUsername;

  public ListUserBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceName,
      @NonNull CardView cardView, @NonNull LinearLayout dmrbalance,
      @NonNull TextView dmrbalanceName, @NonNull CircularImageView image,
      @NonNull TextView linerForgot, @NonNull CardView listAddReverse,
      @NonNull TextView listBalance, @NonNull TextView listDmrbalance,
      @NonNull CardView listFosReport, @NonNull TextView listName,
      @NonNull TextView listOutletname, @NonNull TextView listUsername) {
    this.rootView = rootView;
    this.balanceName = balanceName;
    this.cardView = cardView;
    this.dmrbalance = dmrbalance;
    this.dmrbalanceName = dmrbalanceName;
    this.image = image;
    this.linerForgot = linerForgot;
    this.listAddReverse = listAddReverse;
    this.listBalance = listBalance;
    this.listDmrbalance = listDmrbalance;
    this.listFosReport = listFosReport;
    this.listName = listName;
    this.listOutletname = listOutletname;
    this.listUsername = listUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root; parent still supplies layout
    // params, and addView attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the next ID in id before searching. A null result breaks out with that ID
    // kept, so of the thirteen lookups only the first absent view is named and the rest are never
    // searched.
    missingId: {
      id = R.id.balance_name;
      TextView balanceName = ViewBindings.findChildViewById(rootView, id);
      if (balanceName == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dmrbalance;
      LinearLayout dmrbalance = ViewBindings.findChildViewById(rootView, id);
      if (dmrbalance == null) {
        break missingId;
      }

      id = R.id.dmrbalance_name;
      TextView dmrbalanceName = ViewBindings.findChildViewById(rootView, id);
      if (dmrbalanceName == null) {
        break missingId;
      }

      id = R.id.image;
      CircularImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.liner_forgot;
      TextView linerForgot = ViewBindings.findChildViewById(rootView, id);
      if (linerForgot == null) {
        break missingId;
      }

      id = R.id.list_add_reverse;
      CardView listAddReverse = ViewBindings.findChildViewById(rootView, id);
      if (listAddReverse == null) {
        break missingId;
      }

      id = R.id.list_balance;
      TextView listBalance = ViewBindings.findChildViewById(rootView, id);
      if (listBalance == null) {
        break missingId;
      }

      id = R.id.list_dmrbalance;
      TextView listDmrbalance = ViewBindings.findChildViewById(rootView, id);
      if (listDmrbalance == null) {
        break missingId;
      }

      id = R.id.list_fos_report;
      CardView listFosReport = ViewBindings.findChildViewById(rootView, id);
      if (listFosReport == null) {
        break missingId;
      }

      id = R.id.list_name;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.list_outletname;
      TextView listOutletname = ViewBindings.findChildViewById(rootView, id);
      if (listOutletname == null) {
        break missingId;
      }

      id = R.id.list_username;
      TextView listUsername = ViewBindings.findChildViewById(rootView, id);
      if (listUsername == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, at the end, so a root of another type throws
      // ClassCastException after all thirteen children were found.
      return new ListUserBinding((LinearLayout) rootView, balanceName, cardView, dmrbalance,
          dmrbalanceName, image, linerForgot, listAddReverse, listBalance, listDmrbalance,
          listFosReport, listName, listOutletname, listUsername);
    }
    // Reached only by a break, so id names a view that was looked up and came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
