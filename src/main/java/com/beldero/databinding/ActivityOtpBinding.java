/*
 * Binds the views of the activity_otp layout, including a PinView from an external library, to
 * typed final fields. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to the given parent, and hand the root to bind. bind checks twelve child ids one after
 * another and fails fast on the first one it cannot find. It then builds the instance, whose
 * constructor only copies references. The root itself is cast to CoordinatorLayout and stored as
 * both rootView and coordinator2, so the layout's top element must be that type.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.beldero.R;

public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final Button btnOtp;

  @NonNull
  public final TextView btnResend;

  /**
   * This field is the cast root view, not a separately found child, so it is identical to
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final PinView firstPinView;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LinearLayout otpBox;

  @NonNull
  public final LinearLayout otpShow;

  @NonNull
  public final TextView reverseTimer;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewSend;

  public ActivityOtpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull Button btnOtp, @NonNull TextView btnResend,
      @NonNull CoordinatorLayout coordinator2, @NonNull PinView firstPinView,
      @NonNull AppCompatImageView logo, @NonNull LinearLayout otpBox,
      @NonNull LinearLayout otpShow, @NonNull TextView reverseTimer, @NonNull ScrollView scroll,
      @NonNull TextView textView, @NonNull TextView textViewSend) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.btnOtp = btnOtp;
    this.btnResend = btnResend;
    this.coordinator2 = coordinator2;
    this.firstPinView = firstPinView;
    this.logo = logo;
    this.otpBox = otpBox;
    this.otpShow = otpShow;
    this.reverseTimer = reverseTimer;
    this.scroll = scroll;
    this.textView = textView;
    this.textViewSend = textViewSend;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload suits callers that set the returned root as the whole screen content, since it
    // has no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false gives the root the parent's layout params
    // and still returns the root. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    // If attachToParent is true, a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id first, so a break leaves the missing view's id in place for the
    // error message.
    int id;
    missingId: {
      id = R.id.bottom_bg;
      // findChildViewById returns null when no view under rootView carries the id. A view that
      // exists but has another class fails with ClassCastException on this assignment instead.
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btn_otp;
      Button btnOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnOtp == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      // This cast needs no lookup, but it throws ClassCastException if the root is not a
      // CoordinatorLayout. It runs after the first three lookups have succeeded.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.firstPinView;
      // The lookup is typed as PinView, so the view with id firstPinView must be that class or a
      // subclass.
      PinView firstPinView = ViewBindings.findChildViewById(rootView, id);
      if (firstPinView == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.otp_box;
      LinearLayout otpBox = ViewBindings.findChildViewById(rootView, id);
      if (otpBox == null) {
        break missingId;
      }

      id = R.id.otp_show;
      LinearLayout otpShow = ViewBindings.findChildViewById(rootView, id);
      if (otpShow == null) {
        break missingId;
      }

      id = R.id.reverse_timer;
      TextView reverseTimer = ViewBindings.findChildViewById(rootView, id);
      if (reverseTimer == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView_send;
      TextView textViewSend = ViewBindings.findChildViewById(rootView, id);
      if (textViewSend == null) {
        break missingId;
      }

      // This point is reached only when all twelve lookups were non-null, so every field of the
      // result is set.
      return new ActivityOtpBinding((CoordinatorLayout) rootView, bottomBg, btnOtp, btnResend,
          coordinator2, firstPinView, logo, otpBox, otpShow, reverseTimer, scroll, textView,
          textViewSend);
    }
    // For example, if reverse_timer is missing, the message ends with the resource name of the
    // form package:id/reverse_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
