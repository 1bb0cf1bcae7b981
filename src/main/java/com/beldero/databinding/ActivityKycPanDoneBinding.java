/*
 * Binds the views of the activity_kyc_pan_done layout to typed final fields so callers can reach
 * them without repeated lookups. Both inflate overloads inflate the layout and then call bind; a
 * caller that already holds an inflated root can call bind directly. bind looks up each required
 * child id in a fixed order and builds the instance only when every view is found. The first view
 * it cannot find stops the lookups and throws a NullPointerException that names that id.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityKycPanDoneBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * looking it up.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final LinearLayout msg;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView statusMsg;

  @NonNull
  public final AppCompatImageView statusPic;

  @NonNull
  public final TextView titleText;

  public ActivityKycPanDoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull CoordinatorLayout coordinator2,
      @NonNull LinearLayout msg, @NonNull ScrollView scroll, @NonNull TextView statusMsg,
      @NonNull AppCompatImageView statusPic, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.coordinator2 = coordinator2;
    this.msg = msg;
    this.scroll = scroll;
    this.statusMsg = statusMsg;
    this.statusPic = statusPic;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycPanDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new view gets no layout parameters from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycPanDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot set to false lets the inflater build layout parameters
    // for that parent without adding the view to it; the view is attached explicitly below. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_kyc_pan_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycPanDoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so breaking out of this block leaves id
    // holding the first view that was not found.
    missingId: {
      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // the root is taken by a cast; a root that is not a CoordinatorLayout throws
      // ClassCastException here instead of the missing-view exception.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.msg;
      LinearLayout msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.status_msg;
      TextView statusMsg = ViewBindings.findChildViewById(rootView, id);
      if (statusMsg == null) {
        break missingId;
      }

      id = R.id.status_pic;
      AppCompatImageView statusPic = ViewBindings.findChildViewById(rootView, id);
      if (statusPic == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityKycPanDoneBinding((CoordinatorLayout) rootView, bottomBg, coordinator2,
          msg, scroll, statusMsg, statusPic, titleText);
    }
    // getResourceName turns the int id into its full name, so a missing msg view produces a
    // message ending in a name of the form package:id/msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
