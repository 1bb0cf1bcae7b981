/*
 * Wraps the activity_dirrecharge layout in an object exposing its CoordinatorLayout root and four
 * required children: bottomBg, gridviewmenu, scroll and tabMenu. The inflate overloads inflate the
 * layout and pass the result to bind, and bind may also be called on a root inflated elsewhere.
 * Lookups run in a fixed order, and construction happens only after all of them succeed, so a
 * caller gets either a fully populated binding or a NullPointerException naming the first missing
 * id.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.beldero.utils.ScrollableGridView;

/**
 * View binding for the layout <code>activity_dirrecharge</code>.
 */
public final class ActivityDirrechargeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final ScrollableGridView gridviewmenu;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout tabMenu;

  public ActivityDirrechargeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull CoordinatorLayout coordinator2,
      @NonNull ScrollableGridView gridviewmenu, @NonNull ScrollView scroll,
      @NonNull LinearLayout tabMenu) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.coordinator2 = coordinator2;
    this.gridviewmenu = gridviewmenu;
    this.scroll = scroll;
    this.tabMenu = tabMenu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirrechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirrechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for the root even though
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_dirrecharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirrechargeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.bottom_bg;
      // findChildViewById infers its return type from this assignment, so a view with this id but
      // of another class throws ClassCastException here instead of being reported as missing.
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.gridviewmenu;
      ScrollableGridView gridviewmenu = ViewBindings.findChildViewById(rootView, id);
      if (gridviewmenu == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      LinearLayout tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      return new ActivityDirrechargeBinding((CoordinatorLayout) rootView, bottomBg,
          coordinator2, gridviewmenu, scroll, tabMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
