/*
 * Holds direct references to the views of the list_myreq layout, so callers can reach each element
 * of a row without searching the tree again. Both inflate overloads inflate that layout and pass
 * the root to bind. bind finds each required child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The root LinearLayout is stored twice,
 * as rootView and as bgBank, and getRoot returns that same object.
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
import com.beldero.font.MaterialDesignFontawesome;

public final class ListMyreqBinding implements ViewBinding {
  /**
   * The same object as bgBank, since bind passes the root for both parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amt;

  /**
   * Not found by a child lookup: bind casts the root view itself into this field, so it always
   * equals rootView.
   */
  @NonNull
  public final LinearLayout bgBank;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView declinereason;

  /**
   * Declared as MaterialDesignFontawesome, so the view with the delete id must be of that class,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialDesignFontawesome delete;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView mode;

  @NonNull
  public final LinearLayout response;

  @NonNull
  public final LinearLayout smsView;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout typeModeCash;

  /**
   * Typed as plain View, so the views with ids view and view2 may be any kind of widget.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  public ListMyreqBinding(@NonNull LinearLayout rootView, @NonNull TextView amt,
      @NonNull LinearLayout bgBank, @NonNull CardView cardView, @NonNull TextView declinereason,
      @NonNull MaterialDesignFontawesome delete, @NonNull TextView info, @NonNull TextView mode,
      @NonNull LinearLayout response, @NonNull LinearLayout smsView, @NonNull TextView status,
      @NonNull LinearLayout statusView, @NonNull TextView time, @NonNull TextView type,
      @NonNull LinearLayout typeModeCash, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.amt = amt;
    this.bgBank = bgBank;
    this.cardView = cardView;
    this.declinereason = declinereason;
    this.delete = delete;
    this.info = info;
    this.mode = mode;
    this.response = response;
    this.smsView = smsView;
    this.status = status;
    this.statusView = statusView;
    this.time = time;
    this.type = type;
    this.typeModeCash = typeModeCash;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMyreqBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated with no parent to supply layout parameters,
    // and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMyreqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters;
    // attaching, when asked for, is done just below.
    View root = inflater.inflate(R.layout.list_myreq, parent, false);
    // If attachToParent is true while parent is null, this fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // All views are checked in bind, so an inflated layout that lacks a required id fails here
    // rather than later.
    return bind(root);
  }

  @NonNull
  public static ListMyreqBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that when a lookup fails the code after the block knows
    // which view was missing.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, landing on the
    // throw below.
    missingId: {
      id = R.id.amt;
      // findChildViewById returns null when no descendant of the root has this id, and that null
      // is the failure checked at each step.
      TextView amt = ViewBindings.findChildViewById(rootView, R.id.amt);
      if (amt == null) {
        break missingId;
      }

      // Casts the root itself, after amt has been found; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      LinearLayout bgBank = (LinearLayout) rootView;

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.declinereason;
      TextView declinereason = ViewBindings.findChildViewById(rootView, R.id.declinereason);
      if (declinereason == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialDesignFontawesome delete = ViewBindings.findChildViewById(rootView, R.id.delete);
      if (delete == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, R.id.mode);
      if (mode == null) {
        break missingId;
      }

      id = R.id.response;
      LinearLayout response = ViewBindings.findChildViewById(rootView, R.id.response);
      if (response == null) {
        break missingId;
      }

      id = R.id.sms_view;
      LinearLayout smsView = ViewBindings.findChildViewById(rootView, R.id.sms_view);
      if (smsView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, R.id.status);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_view;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, R.id.type);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_mode_cash;
      LinearLayout typeModeCash = ViewBindings.findChildViewById(rootView, R.id.type_mode_cash);
      if (typeModeCash == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root goes in twice, once cast here and
      // once through bgBank.
      return new ListMyreqBinding((LinearLayout) rootView, amt, bgBank, cardView, declinereason,
          delete, info, mode, response, smsView, status, statusView, time, type, typeModeCash, view,
          view2);
    }
    // Runs only after a break. For example, if amt is found but card_view is missing, id still
    // equals R.id.card_view, and the message ends with that id's full resource name, of the form
    // package:id/entry. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
