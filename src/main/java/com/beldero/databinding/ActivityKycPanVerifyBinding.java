/*
 * Binds the activity_kyc_pan_verify layout to twenty typed final fields: the root, an alias of the
 * root, and eighteen children found by id. Both inflate overloads inflate the layout and then call
 * bind; a caller that already holds an inflated root can call bind directly. bind looks up each
 * child in a fixed order and stops at the first one it cannot find, reporting that id by name in a
 * NullPointerException. The constructor runs only after every lookup has succeeded, so a returned
 * instance never has a null field.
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

/**
 * All fields are final and set once in the constructor, so an instance stays tied to the view tree
 * it was bound to; binding a new root means calling bind or inflate again.
 */
public final class ActivityKycPanVerifyBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final Button btnBegin;

  /**
   * Declared as a TextView, not a Button, so callers get only TextView and View methods on it.
   */
  @NonNull
  public final TextView btnResend;

  @NonNull
  public final Button btnVerify;

  /**
   * The same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final TextView errorinputaadhaar;

  @NonNull
  public final TextView errorinputotp;

  @NonNull
  public final TextView errorinputpancard;

  @NonNull
  public final EditText inputAadhaar;

  @NonNull
  public final EditText inputOtp;

  @NonNull
  public final EditText inputPancard;

  @NonNull
  public final AppCompatImageView menuBack;

  @NonNull
  public final LinearLayout otpScreen;

  @NonNull
  public final LinearLayout panAadh;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView text;

  @NonNull
  public final AppCompatImageView tickAadhaar;

  @NonNull
  public final AppCompatImageView tickPan;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * The constructor performs no checks, so code that calls it directly bypasses bind's
   * missing-view detection; the NonNull annotations are the only guard on that path.
   */
  public ActivityKycPanVerifyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull Button btnBegin, @NonNull TextView btnResend,
      @NonNull Button btnVerify, @NonNull CoordinatorLayout coordinator2,
      @NonNull TextView errorinputaadhaar, @NonNull TextView errorinputotp,
      @NonNull TextView errorinputpancard, @NonNull EditText inputAadhaar,
      @NonNull EditText inputOtp, @NonNull EditText inputPancard,
      @NonNull AppCompatImageView menuBack, @NonNull LinearLayout otpScreen,
      @NonNull LinearLayout panAadh, @NonNull ScrollView scroll, @NonNull TextView text,
      @NonNull AppCompatImageView tickAadhaar, @NonNull AppCompatImageView tickPan,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.btnBegin = btnBegin;
    this.btnResend = btnResend;
    this.btnVerify = btnVerify;
    this.coordinator2 = coordinator2;
    this.errorinputaadhaar = errorinputaadhaar;
    this.errorinputotp = errorinputotp;
    this.errorinputpancard = errorinputpancard;
    this.inputAadhaar = inputAadhaar;
    this.inputOtp = inputOtp;
    this.inputPancard = inputPancard;
    this.menuBack = menuBack;
    this.otpScreen = otpScreen;
    this.panAadh = panAadh;
    this.scroll = scroll;
    this.text = text;
    this.tickAadhaar = tickAadhaar;
    this.tickPan = tickPan;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycPanVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycPanVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent supplies layout parameters without the view
    // being added; attachment is then done explicitly. attachToParent set to true requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_kyc_pan_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycPanVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break out of this labeled block leaves id
    // set to the first view that was not found, and only that one is reported.
    missingId: {
      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btn_begin;
      Button btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      // Runs only after the first four lookups have succeeded. ViewBindings.findChildViewById does
      // not match the root itself, so the root alias comes from a cast; a root that is not a
      // CoordinatorLayout throws ClassCastException here, not the missing-view exception.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.errorinputaadhaar;
      TextView errorinputaadhaar = ViewBindings.findChildViewById(rootView, id);
      if (errorinputaadhaar == null) {
        break missingId;
      }

      id = R.id.errorinputotp;
      TextView errorinputotp = ViewBindings.findChildViewById(rootView, id);
      if (errorinputotp == null) {
        break missingId;
      }

      id = R.id.errorinputpancard;
      TextView errorinputpancard = ViewBindings.findChildViewById(rootView, id);
      if (errorinputpancard == null) {
        break missingId;
      }

      id = R.id.input_aadhaar;
      EditText inputAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (inputAadhaar == null) {
        break missingId;
      }

      id = R.id.input_otp;
      EditText inputOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp == null) {
        break missingId;
      }

      id = R.id.input_pancard;
      EditText inputPancard = ViewBindings.findChildViewById(rootView, id);
      if (inputPancard == null) {
        break missingId;
      }

      id = R.id.menu_back;
      AppCompatImageView menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.otp_screen;
      LinearLayout otpScreen = ViewBindings.findChildViewById(rootView, id);
      if (otpScreen == null) {
        break missingId;
      }

      id = R.id.pan_aadh;
      LinearLayout panAadh = ViewBindings.findChildViewById(rootView, id);
      if (panAadh == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tick_aadhaar;
      AppCompatImageView tickAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (tickAadhaar == null) {
        break missingId;
      }

      id = R.id.tick_pan;
      AppCompatImageView tickPan = ViewBindings.findChildViewById(rootView, id);
      if (tickPan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many share a type
      // (TextView, EditText, LinearLayout, AppCompatImageView), so swapping two of them would
      // still compile and would quietly bind the wrong views.
      return new ActivityKycPanVerifyBinding((CoordinatorLayout) rootView, bottomBg, btnBegin,
          btnResend, btnVerify, coordinator2, errorinputaadhaar, errorinputotp, errorinputpancard,
          inputAadhaar, inputOtp, inputPancard, menuBack, otpScreen, panAadh, scroll, text,
          tickAadhaar, tickPan, toolbar);
    }
    // Converts the saved int id to a readable name. For example, if every view through input_otp
    // is found but input_pancard is missing, id still holds R.id.input_pancard, and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
