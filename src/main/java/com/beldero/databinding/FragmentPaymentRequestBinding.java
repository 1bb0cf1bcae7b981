/*
 * Holds typed references to the views of the fragment_payment_request layout, built either by
 * inflating that layout or by binding a view tree that is already inflated. Both inflate overloads
 * end in bind. bind looks up each required child by id in a fixed order and throws as soon as one
 * is absent, so a returned instance has every field set. The root view must be a
 * CoordinatorLayout, and it fills both rootView and coordinatorabout.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class FragmentPaymentRequestBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btnPaymentRequest;

  @NonNull
  public final Button btnSlip;

  /**
   * Same object as rootView, because bind takes it from the root by casting rather than by an id
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorabout;

  @NonNull
  public final Button dmr;

  @NonNull
  public final LinearLayout dmrView;

  @NonNull
  public final TextView errorinputAmount;

  @NonNull
  public final TextView errorinputInfo;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final EditText inputInfo;

  @NonNull
  public final Button main;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Spinner selectBank;

  @NonNull
  public final Spinner selectPaymentmode;

  @NonNull
  public final AppCompatImageView slipImg;

  /**
   * Stores the given views as they are, without checking them; only the bind path guarantees that
   * every one was actually found.
   */
  public FragmentPaymentRequestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnPaymentRequest, @NonNull Button btnSlip,
      @NonNull CoordinatorLayout coordinatorabout, @NonNull Button dmr,
      @NonNull LinearLayout dmrView, @NonNull TextView errorinputAmount,
      @NonNull TextView errorinputInfo, @NonNull LinearLayout info, @NonNull EditText inputAmount,
      @NonNull EditText inputInfo, @NonNull Button main, @NonNull ScrollView scroll,
      @NonNull Spinner selectBank, @NonNull Spinner selectPaymentmode,
      @NonNull AppCompatImageView slipImg) {
    this.rootView = rootView;
    this.btnPaymentRequest = btnPaymentRequest;
    this.btnSlip = btnSlip;
    this.coordinatorabout = coordinatorabout;
    this.dmr = dmr;
    this.dmrView = dmrView;
    this.errorinputAmount = errorinputAmount;
    this.errorinputInfo = errorinputInfo;
    this.info = info;
    this.inputAmount = inputAmount;
    this.inputInfo = inputInfo;
    this.main = main;
    this.scroll = scroll;
    this.selectBank = selectBank;
    this.selectPaymentmode = selectPaymentmode;
    this.slipImg = slipImg;
  }

  /**
   * Returns the layout's top view, which is the same object as coordinatorabout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static FragmentPaymentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the returned view equal to the layout's own root, since
   * LayoutInflater returns the parent when attaching. The parent still supplies layout params, and
   * attaching is then done by hand. If attachToParent is true, parent must be non-null, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing view, so when two views are absent
   * only the earlier one is reported.
   */
  @NonNull
  public static FragmentPaymentRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_payment_request;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself. If
      // a view has this id but a different class, the assignment throws ClassCastException.
      Button btnPaymentRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentRequest == null) {
        break missingId;
      }

      id = R.id.btn_slip;
      Button btnSlip = ViewBindings.findChildViewById(rootView, id);
      if (btnSlip == null) {
        break missingId;
      }

      // Not looked up by id, because the child search skips the root; this cast throws
      // ClassCastException if the layout's root is another type.
      CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

      id = R.id.dmr;
      Button dmr = ViewBindings.findChildViewById(rootView, id);
      if (dmr == null) {
        break missingId;
      }

      id = R.id.dmr_view;
      LinearLayout dmrView = ViewBindings.findChildViewById(rootView, id);
      if (dmrView == null) {
        break missingId;
      }

      id = R.id.errorinputAmount;
      TextView errorinputAmount = ViewBindings.findChildViewById(rootView, id);
      if (errorinputAmount == null) {
        break missingId;
      }

      id = R.id.errorinputInfo;
      TextView errorinputInfo = ViewBindings.findChildViewById(rootView, id);
      if (errorinputInfo == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.input_info;
      EditText inputInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputInfo == null) {
        break missingId;
      }

      id = R.id.main;
      Button main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.select_bank;
      Spinner selectBank = ViewBindings.findChildViewById(rootView, id);
      if (selectBank == null) {
        break missingId;
      }

      id = R.id.select_paymentmode;
      Spinner selectPaymentmode = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentmode == null) {
        break missingId;
      }

      id = R.id.slip_img;
      AppCompatImageView slipImg = ViewBindings.findChildViewById(rootView, id);
      if (slipImg == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as coordinatorabout.
      return new FragmentPaymentRequestBinding((CoordinatorLayout) rootView, btnPaymentRequest,
          btnSlip, coordinatorabout, dmr, dmrView, errorinputAmount, errorinputInfo, info,
          inputAmount, inputInfo, main, scroll, selectBank, selectPaymentmode, slipImg);
    }
    // id still holds the lookup that failed. getResourceName turns it into text of the form
    // package:id/entry, so a missing btn_slip gives a message ending in id/btn_slip.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match fails here, at bind time, instead of through a later null
    // dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
