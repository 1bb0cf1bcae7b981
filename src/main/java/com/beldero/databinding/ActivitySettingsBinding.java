/*
 * Binds the activity_settings layout to typed fields: inflate builds the tree from that layout,
 * and bind finds each required child below the root by ID, then passes them all to the
 * constructor. Lookups run in a fixed order, and the first missing ID ends bind with a
 * NullPointerException naming it. The root has to be a CoordinatorLayout and is stored both as
 * rootView and as coordinator2.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to coordinator2.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout Layout;

  @NonNull
  public final LinearLayout LayoutNotification;

  @NonNull
  public final AppCompatImageView androidGridviewImage;

  @NonNull
  public final AppCompatImageView androidGridviewImageNotification;

  @NonNull
  public final TextView androidGridviewText;

  @NonNull
  public final TextView androidGridviewTextNotification;

  /**
   * Not found by ID: bind sets it to the root view cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final CardView notification;

  @NonNull
  public final CardView reset;

  @NonNull
  public final ScrollView scroll;

  /**
   * Assigns the views as passed, with no null checks of its own; bind calls it only once all nine
   * lookups have found a view.
   */
  public ActivitySettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout Layout,
      @NonNull LinearLayout LayoutNotification,
      @NonNull AppCompatImageView androidGridviewImage,
      @NonNull AppCompatImageView androidGridviewImageNotification,
      @NonNull TextView androidGridviewText, @NonNull TextView androidGridviewTextNotification,
      @NonNull CoordinatorLayout coordinator2, @NonNull CardView notification,
      @NonNull CardView reset, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.Layout = Layout;
    this.LayoutNotification = LayoutNotification;
    this.androidGridviewImage = androidGridviewImage;
    this.androidGridviewImageNotification = androidGridviewImageNotification;
    this.androidGridviewText = androidGridviewText;
    this.androidGridviewTextNotification = androidGridviewTextNotification;
    this.coordinator2 = coordinator2;
    this.notification = notification;
    this.reset = reset;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is built without a container's layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true the inflater would return parent instead of the new root, so it is passed
    // false. The view is added below only on request, and a null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out of this block with id still set to the view it was searching
    // for.
    missingId: {
      id = R.id.Layout;
      LinearLayout Layout = ViewBindings.findChildViewById(rootView, id);
      if (Layout == null) {
        break missingId;
      }

      id = R.id.Layout_notification;
      LinearLayout LayoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (LayoutNotification == null) {
        break missingId;
      }

      id = R.id.android_gridview_image;
      AppCompatImageView androidGridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewImage == null) {
        break missingId;
      }

      id = R.id.android_gridview_image_notification;
      // The view found under this ID must be an AppCompatImageView, or the assignment throws
      // ClassCastException.
      AppCompatImageView androidGridviewImageNotification = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewImageNotification == null) {
        break missingId;
      }

      id = R.id.android_gridview_text;
      TextView androidGridviewText = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewText == null) {
        break missingId;
      }

      id = R.id.android_gridview_text_notification;
      TextView androidGridviewTextNotification = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewTextNotification == null) {
        break missingId;
      }

      // The root is cast here, after six children were found; a root of any other type throws
      // ClassCastException.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.notification;
      CardView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.reset;
      CardView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((CoordinatorLayout) rootView, Layout, LayoutNotification,
          androidGridviewImage, androidGridviewImageNotification, androidGridviewText,
          androidGridviewTextNotification, coordinator2, notification, reset, scroll);
    }
    // Only the first missing view in lookup order is reported: for a layout missing both reset and
    // scroll, id stops at R.id.reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
