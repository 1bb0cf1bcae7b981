/*
 * Binds the activity_aboutus layout to typed fields: a bottom panel, an image, a scroll view and
 * three text views, with the root itself exposed as coordinator2. The inflate methods build the
 * view tree and hand it to bind, which resolves every required child by id. If a child is absent,
 * bind throws NullPointerException naming the first missing id, so a binding returned by bind
 * never holds a null field.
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

public final class ActivityAboutusBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomPanel;

  /**
   * Refers to the same view as rootView; bind fills both fields from the one cast.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titledesc;

  @NonNull
  public final TextView ver;

  public ActivityAboutusBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomPanel, @NonNull CoordinatorLayout coordinator2,
      @NonNull AppCompatImageView img, @NonNull ScrollView scroll, @NonNull TextView title,
      @NonNull TextView titledesc, @NonNull TextView ver) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.coordinator2 = coordinator2;
    this.img = img;
    this.scroll = scroll;
    this.title = title;
    this.titledesc = titledesc;
    this.ver = ver;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view. addView runs only when attachToParent is true, and in
   * that case parent must be non-null.
   */
  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves bottom_panel, img, scroll, title, titledesc and ver in that order, updating id before
   * each lookup so the failing one is the id the error names.
   */
  @NonNull
  public static ActivityAboutusBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      // The root needs no lookup. A root that is not a CoordinatorLayout fails here with
      // ClassCastException, once bottom_panel has been found.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titledesc;
      TextView titledesc = ViewBindings.findChildViewById(rootView, id);
      if (titledesc == null) {
        break missingId;
      }

      id = R.id.ver;
      TextView ver = ViewBindings.findChildViewById(rootView, id);
      if (ver == null) {
        break missingId;
      }

      return new ActivityAboutusBinding((CoordinatorLayout) rootView, bottomPanel, coordinator2,
          img, scroll, title, titledesc, ver);
    }
    // Builds the error text from the resource name of the last id tried. For example, a layout
    // without ver reports that id after the other five views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
