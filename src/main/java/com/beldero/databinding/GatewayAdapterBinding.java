/*
 * Binds the gateway_adapter layout, whose root is a RelativeLayout holding text views, a
 * LinearLayout and two AppCompatImageViews. inflate inflates the layout and passes its root to
 * bind. bind looks up the six children by id, then builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class GatewayAdapterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final LinearLayout upi;

  @NonNull
  public final TextView upiBalance;

  @NonNull
  public final AppCompatImageView upiCheck;

  @NonNull
  public final AppCompatImageView upiImg;

  public GatewayAdapterBinding(@NonNull RelativeLayout rootView, @NonNull TextView text,
      @NonNull TextView textDesc, @NonNull LinearLayout upi, @NonNull TextView upiBalance,
      @NonNull AppCompatImageView upiCheck, @NonNull AppCompatImageView upiImg) {
    this.rootView = rootView;
    this.text = text;
    this.textDesc = textDesc;
    this.upi = upi;
    this.upiBalance = upiBalance;
    this.upiCheck = upiCheck;
    this.upiImg = upiImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view the
    // layout root that bind expects; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.gateway_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, but the cast only runs in the return after all six lookups
   * succeed, so a missing id is always reported before a wrong root type.
   */
  @NonNull
  public static GatewayAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.upi;
      LinearLayout upi = ViewBindings.findChildViewById(rootView, id);
      if (upi == null) {
        break missingId;
      }

      id = R.id.upi_balance;
      TextView upiBalance = ViewBindings.findChildViewById(rootView, id);
      if (upiBalance == null) {
        break missingId;
      }

      id = R.id.upi_check;
      AppCompatImageView upiCheck = ViewBindings.findChildViewById(rootView, id);
      if (upiCheck == null) {
        break missingId;
      }

      id = R.id.upi_img;
      AppCompatImageView upiImg = ViewBindings.findChildViewById(rootView, id);
      if (upiImg == null) {
        break missingId;
      }

      return new GatewayAdapterBinding((RelativeLayout) rootView, text, textDesc, upi, upiBalance,
          upiCheck, upiImg);
    }
    // id still holds the id of the failed lookup: if upi_check is absent, the message names
    // upi_check, and upi_img is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
