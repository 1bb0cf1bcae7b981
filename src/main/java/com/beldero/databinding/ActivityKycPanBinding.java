/*
 * Binds the activity_kyc_pan layout: an image view, a button, a LinearLayout and a ScrollView
 * found by id under a CoordinatorLayout root, which also fills coordinator2. inflate builds the
 * tree and passes its root to bind. bind checks the four children in order and throws with the
 * name of the first one missing.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ActivityKycPanBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final Button btnBegin;

  /**
   * Same object as rootView, since bind casts the single root for both fields.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final LinearLayout panAadh;

  @NonNull
  public final ScrollView scroll;

  public ActivityKycPanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull Button btnBegin,
      @NonNull CoordinatorLayout coordinator2, @NonNull LinearLayout panAadh,
      @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.btnBegin = btnBegin;
    this.coordinator2 = coordinator2;
    this.panAadh = panAadh;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation, so it must be non-null when
    // attachToParent is true, because it is then added to by hand.
    View root = inflater.inflate(R.layout.activity_kyc_pan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycPanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup leaves the block with id still set to the failing id, so the message below
    // names that exact view.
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

      // This cast runs after the bottom_bg and btn_begin lookups, so a missing one of those is
      // reported before a root that is not a CoordinatorLayout raises ClassCastException.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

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

      // Reached only when all four child lookups returned non-null.
      return new ActivityKycPanBinding((CoordinatorLayout) rootView, bottomBg, btnBegin,
          coordinator2, panAadh, scroll);
    }
    // Example: if pan_aadh is absent, id is R.id.pan_aadh, the scroll lookup never runs, and the
    // message ends with a name of the form package:id/pan_aadh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
