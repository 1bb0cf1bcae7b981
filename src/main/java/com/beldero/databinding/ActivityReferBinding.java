/*
 * Binds the views of the activity_refer layout into final fields of one object, among them two
 * ScrollableGridView instances, text views, a LinearLayout and a Button. inflate creates the view
 * tree and hands it to bind. bind checks that each required id resolves to a view and throws a
 * NullPointerException naming the first one it cannot find. The root must be a CoordinatorLayout
 * and is kept both as rootView and as coordinator2.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.beldero.utils.ScrollableGridView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityReferBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * bind assigns the root view itself here, not a child found by id.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final ScrollableGridView gridviewnotes;

  @NonNull
  public final ScrollableGridView gridviewstep;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView refTitle;

  @NonNull
  public final TextView referCode;

  @NonNull
  public final LinearLayout referCopy;

  @NonNull
  public final Button referPanel;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores references only; bind is the path that makes sure they are non-null and come from one
   * hierarchy.
   */
  public ActivityReferBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator2, @NonNull ScrollableGridView gridviewnotes,
      @NonNull ScrollableGridView gridviewstep, @NonNull AppCompatImageView img,
      @NonNull TextView refTitle, @NonNull TextView referCode, @NonNull LinearLayout referCopy,
      @NonNull Button referPanel, @NonNull ScrollView scroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator2 = coordinator2;
    this.gridviewnotes = gridviewnotes;
    this.gridviewstep = gridviewstep;
    this.img = img;
    this.refTitle = refTitle;
    this.referCode = referCode;
    this.referCopy = referCopy;
    this.referPanel = referPanel;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root gets layout params from parent without being added; the
    // explicit addView then attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a failed lookup the error can name it.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root itself, cast rather than searched for; a root that is not a CoordinatorLayout
      // throws ClassCastException here instead of the missing-view error, and id keeps the app_bar
      // value because no lookup happens.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      // Both grid views are required. If gridviewnotes resolves but gridviewstep does not, the
      // break happens with id set to R.id.gridviewstep and the exception names that id.
      id = R.id.gridviewnotes;
      ScrollableGridView gridviewnotes = ViewBindings.findChildViewById(rootView, id);
      if (gridviewnotes == null) {
        break missingId;
      }

      id = R.id.gridviewstep;
      ScrollableGridView gridviewstep = ViewBindings.findChildViewById(rootView, id);
      if (gridviewstep == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ref_title;
      TextView refTitle = ViewBindings.findChildViewById(rootView, id);
      if (refTitle == null) {
        break missingId;
      }

      id = R.id.refer_code;
      TextView referCode = ViewBindings.findChildViewById(rootView, id);
      if (referCode == null) {
        break missingId;
      }

      id = R.id.refer_copy;
      LinearLayout referCopy = ViewBindings.findChildViewById(rootView, id);
      if (referCopy == null) {
        break missingId;
      }

      id = R.id.refer_panel;
      Button referPanel = ViewBindings.findChildViewById(rootView, id);
      if (referPanel == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all ten lookups have succeeded, so no constructor argument is null.
      return new ActivityReferBinding((CoordinatorLayout) rootView, appBar, coordinator2,
          gridviewnotes, gridviewstep, img, refTitle, referCode, referCopy, referPanel, scroll,
          toolbar);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
