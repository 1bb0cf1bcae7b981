/*
 * Binds the activity_notifications layout to typed fields: a StickyListHeadersListView, a
 * SwipeRefreshLayout, two TextViews, an image view and a LinearLayout, all under a
 * CoordinatorLayout root. Both inflate overloads end in bind, and bind may also be called on a
 * root inflated elsewhere. bind looks up the six children in a fixed order and throws a
 * NullPointerException naming the first missing id. None of the six fields is the root itself.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final StickyListHeadersListView activityStickylistheadersListview;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final AppCompatImageView menuBack;

  @NonNull
  public final SwipeRefreshLayout swirefersh;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Keeps the given references without checking them; only bind ensures that they are non-null.
   */
  public ActivityNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StickyListHeadersListView activityStickylistheadersListview,
      @NonNull TextView btnClear, @NonNull AppCompatImageView menuBack,
      @NonNull SwipeRefreshLayout swirefersh, @NonNull TextView text,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.activityStickylistheadersListview = activityStickylistheadersListview;
    this.btnClear = btnClear;
    this.menuBack = menuBack;
    this.swirefersh = swirefersh;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind needs. A
    // true attachToParent attaches it below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_stickylistheaders_listview;
      // The lookup is typed by assignment, so a view with this id but another class makes this
      // line throw ClassCastException.
      StickyListHeadersListView activityStickylistheadersListview = ViewBindings.findChildViewById(rootView, id);
      if (activityStickylistheadersListview == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.menu_back;
      AppCompatImageView menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.swirefersh;
      SwipeRefreshLayout swirefersh = ViewBindings.findChildViewById(rootView, id);
      if (swirefersh == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of the wrong type shows up
      // as ClassCastException rather than as the missing-view message.
      return new ActivityNotificationsBinding((CoordinatorLayout) rootView,
          activityStickylistheadersListview, btnClear, menuBack, swirefersh, text, toolbar);
    }
    // Reached only by a break; the message carries the resource name in package:id/entry form, for
    // example ending in toolbar if that was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
