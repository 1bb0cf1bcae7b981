/*
 * Wraps the views of the activity_agentagree layout in one object, so callers reach them as typed
 * fields instead of repeated ID lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds the bottom bar, background image, web view, button and scroll view
 * below that root, and uses the root itself as both rootView and coordinator2. If any of these
 * children is absent, bind throws rather than returning a partly filled binding.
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

import im.delight.android.webview.AdvancedWebView;

/**
 * Every field is final, so a binding stays tied to the tree it was built from; inflating again
 * needs a new instance.
 */
public final class ActivityAgentagreeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final AdvancedWebView cert;

  @NonNull
  public final Button contBtn;

  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final ScrollView scroll;

  public ActivityAgentagreeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottom, @NonNull AppCompatImageView bottomBg,
      @NonNull AdvancedWebView cert, @NonNull Button contBtn,
      @NonNull CoordinatorLayout coordinator2, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomBg = bottomBg;
    this.cert = cert;
    this.contBtn = contBtn;
    this.coordinator2 = coordinator2;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentagreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and attaching is always refused here; with
    // attaching on, the inflater would return the parent instead of the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_agentagree, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentagreeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.cert;
      AdvancedWebView cert = ViewBindings.findChildViewById(rootView, id);
      if (cert == null) {
        break missingId;
      }

      id = R.id.cont_btn;
      Button contBtn = ViewBindings.findChildViewById(rootView, id);
      if (contBtn == null) {
        break missingId;
      }

      // The root stands in as coordinator2 through a cast rather than a lookup, because the
      // lookups search only below the root; a root of another type throws ClassCastException.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      return new ActivityAgentagreeBinding((CoordinatorLayout) rootView, bottom, bottomBg, cert,
          contBtn, coordinator2, scroll);
    }
    // id still holds the lookup that failed. For example, an absent cont_btn gives a message
    // ending in its full resource name, of the form package:id/cont_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
