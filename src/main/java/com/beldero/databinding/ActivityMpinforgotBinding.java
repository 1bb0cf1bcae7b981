/*
 * Binds the views of the activity_mpinforgot layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass the root to bind,
 * and bind can also be called directly on a root inflated elsewhere. bind looks up each required
 * child by id and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id. Otherwise it builds an instance holding twelve views plus the root, all in final
 * fields set once by the constructor.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ActivityMpinforgotBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btnForgot;

  @NonNull
  public final Button btnVerify;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than
   * searching for a child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout crPin;

  @NonNull
  public final TextView errorinputotp;

  @NonNull
  public final TextView errorinputpin;

  @NonNull
  public final EditText inputOtp;

  @NonNull
  public final EditText inputPin;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView msg;

  @NonNull
  public final LinearLayout otpVerify;

  @NonNull
  public final ScrollView scroll;

  public ActivityMpinforgotBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnForgot,
      @NonNull Button btnVerify, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout crPin, @NonNull TextView errorinputotp, @NonNull TextView errorinputpin,
      @NonNull EditText inputOtp, @NonNull EditText inputPin, @NonNull AppCompatImageView logo,
      @NonNull TextView msg, @NonNull LinearLayout otpVerify, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.btnForgot = btnForgot;
    this.btnVerify = btnVerify;
    this.coordinator = coordinator;
    this.crPin = crPin;
    this.errorinputotp = errorinputotp;
    this.errorinputpin = errorinputpin;
    this.inputOtp = inputOtp;
    this.inputPin = inputPin;
    this.logo = logo;
    this.msg = msg;
    this.otpVerify = otpVerify;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpinforgotBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is left unattached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpinforgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout root, which bind needs,
    // rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_mpinforgot, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpinforgotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if btn_forgot is found but btn_verify is not, id holds R.id.btn_verify at the
    // break, the later lookups never run, and the exception names btn_verify.
    missingId: {
      id = R.id.btn_forgot;
      // findChildViewById searches the root's descendants for the id and yields null when none
      // matches, and that null triggers the break.
      Button btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      // This step has no lookup and cannot break out, but it throws ClassCastException if the root
      // is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.cr_pin;
      LinearLayout crPin = ViewBindings.findChildViewById(rootView, id);
      if (crPin == null) {
        break missingId;
      }

      id = R.id.errorinputotp;
      TextView errorinputotp = ViewBindings.findChildViewById(rootView, id);
      if (errorinputotp == null) {
        break missingId;
      }

      id = R.id.errorinputpin;
      TextView errorinputpin = ViewBindings.findChildViewById(rootView, id);
      if (errorinputpin == null) {
        break missingId;
      }

      id = R.id.input_otp;
      EditText inputOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp == null) {
        break missingId;
      }

      id = R.id.input_pin;
      EditText inputPin = ViewBindings.findChildViewById(rootView, id);
      if (inputPin == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.otp_verify;
      LinearLayout otpVerify = ViewBindings.findChildViewById(rootView, id);
      if (otpVerify == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      return new ActivityMpinforgotBinding((CoordinatorLayout) rootView, btnForgot, btnVerify,
          coordinator, crPin, errorinputotp, errorinputpin, inputOtp, inputPin, logo, msg,
          otpVerify, scroll);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
