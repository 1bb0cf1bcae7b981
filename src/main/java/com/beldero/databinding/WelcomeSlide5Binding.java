/*
 * Inflates the welcome_slide5 layout and binds its root and five child views (camera,
 * language_pick, location, notification and title1) into one holder. The inflate overloads produce
 * the root and pass it to bind. bind looks up the five ids in order and stops at the first that is
 * absent, throwing with its resource name. A holder is therefore built only when all five are
 * present.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class WelcomeSlide5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout camera;

  @NonNull
  public final AppCompatImageView languagePick;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final TextView title1;

  public WelcomeSlide5Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout camera,
      @NonNull AppCompatImageView languagePick, @NonNull LinearLayout location,
      @NonNull LinearLayout notification, @NonNull TextView title1) {
    this.rootView = rootView;
    this.camera = camera;
    this.languagePick = languagePick;
    this.location = location;
    this.notification = notification;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSlide5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container's layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeSlide5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only for layout params. The root is attached afterwards,
    // and only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.welcome_slide5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeSlide5Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // The order of lookups decides which id gets reported. If camera and language_pick are found
    // but location is not, the message names location, and notification and title1 are never
    // searched.
    missingId: {
      id = R.id.camera;
      LinearLayout camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.language_pick;
      AppCompatImageView languagePick = ViewBindings.findChildViewById(rootView, id);
      if (languagePick == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.notification;
      LinearLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new WelcomeSlide5Binding((ConstraintLayout) rootView, camera, languagePick, location,
          notification, title1);
    }
    // Only a break from the block reaches this point, so id names the first view in lookup order
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
