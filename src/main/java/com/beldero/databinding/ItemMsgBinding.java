/*
 * Binds the item_msg layout, rooted at a LinearLayout, to six typed child-view fields. inflate
 * creates the tree and defers to bind, which resolves the children in a fixed order and throws a
 * NullPointerException naming the first one that is absent; nothing is looked up again later.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final LinearLayout layoutPartner;

  @NonNull
  public final AppCompatImageView opname;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textTime;

  public ItemMsgBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView icDelete, @NonNull LinearLayout layoutPartner,
      @NonNull AppCompatImageView opname, @NonNull TextView textMsg, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icDelete = icDelete;
    this.layoutPartner = layoutPartner;
    this.opname = opname;
    this.textMsg = textMsg;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root, and the result is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater returning the new root even when a parent is given;
    // attaching afterward gives the same tree shape.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding that view's resource id.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.layout_partner;
      LinearLayout layoutPartner = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartner == null) {
        break missingId;
      }

      id = R.id.opname;
      AppCompatImageView opname = ViewBindings.findChildViewById(rootView, id);
      if (opname == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ItemMsgBinding((LinearLayout) rootView, cardView, icDelete, layoutPartner, opname,
          textMsg, textTime);
    }
    // This is reached only through a break. The message carries the resource name, not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
