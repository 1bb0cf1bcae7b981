/*
 * Gives typed references to the views of the gateway_alert layout under a CardView root: a pay
 * button, a recycler list, a scroll container and a wallet row with balance texts and a selection
 * image. Both inflate overloads pass the built root to bind. bind checks nine child ids one after
 * another and returns an instance only when every one is present; otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class GatewayAlertBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView lowBalance;

  @NonNull
  public final Button pay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textWallet;

  @NonNull
  public final LinearLayout upiPg;

  @NonNull
  public final LinearLayout wallet;

  @NonNull
  public final TextView walletBalance;

  @NonNull
  public final AppCompatImageView walletSelect;

  public GatewayAlertBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView lowBalance, @NonNull Button pay, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scroll, @NonNull TextView textWallet,
      @NonNull LinearLayout upiPg, @NonNull LinearLayout wallet, @NonNull TextView walletBalance,
      @NonNull AppCompatImageView walletSelect) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.lowBalance = lowBalance;
    this.pay = pay;
    this.recyclerView = recyclerView;
    this.scroll = scroll;
    this.textWallet = textWallet;
    this.upiPg = upiPg;
    this.wallet = wallet;
    this.walletBalance = walletBalance;
    this.walletSelect = walletSelect;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached, so the caller
    // must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asks for it, so the root is added
    // once, by addView below. A null parent with attachToParent true makes that call throw.
    View root = inflater.inflate(R.layout.gateway_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayAlertBinding bind(@NonNull View rootView) {
    // This cast runs before the lookups, so a root that is not a CardView throws
    // ClassCastException rather than the missing-id error.
    CardView cardView = (CardView) rootView;

    int id;
    // The labelled block ends in the return; any break skips it and falls through to the throw,
    // with id left at the failed lookup. If wallet_balance is absent, the first seven checks pass,
    // the message names wallet_balance, and wallet_select is never tested.
    missingId: {
      id = R.id.low_balance;
      // findChildViewById searches the views below rootView and gives null when none has the id.
      TextView lowBalance = ViewBindings.findChildViewById(rootView, id);
      if (lowBalance == null) {
        break missingId;
      }

      id = R.id.pay;
      Button pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_wallet;
      TextView textWallet = ViewBindings.findChildViewById(rootView, id);
      if (textWallet == null) {
        break missingId;
      }

      id = R.id.upi_pg;
      LinearLayout upiPg = ViewBindings.findChildViewById(rootView, id);
      if (upiPg == null) {
        break missingId;
      }

      id = R.id.wallet;
      LinearLayout wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.wallet_balance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.id.wallet_select;
      AppCompatImageView walletSelect = ViewBindings.findChildViewById(rootView, id);
      if (walletSelect == null) {
        break missingId;
      }

      return new GatewayAlertBinding((CardView) rootView, cardView, lowBalance, pay, recyclerView,
          scroll, textWallet, upiPg, wallet, walletBalance, walletSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
