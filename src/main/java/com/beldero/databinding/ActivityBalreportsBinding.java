/*
 * Gives typed access to the views of the activity_balreports layout: a balance text, a refresh
 * button, a ScrollableGridView menu, two linear layouts, a scroll view and a background image,
 * under a CoordinatorLayout root. inflate creates the tree, adds it to a parent only on request,
 * and passes the root to bind. bind finds seven children by ID in a fixed order and casts the root
 * for the coordinator2 field. It returns a binding only when every child exists, and otherwise
 * throws a NullPointerException naming the first missing ID.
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

import com.beldero.R;
import com.beldero.utils.ScrollableGridView;

/**
 * Only the constructor writes the fields, so a binding never changes which views it refers to.
 */
public final class ActivityBalreportsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final ScrollableGridView gridviewmenu;

  @NonNull
  public final LinearLayout hide;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout tabMenu;

  public ActivityBalreportsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView balance,
      @NonNull AppCompatImageView bottomBg, @NonNull Button btnRefresh,
      @NonNull CoordinatorLayout coordinator2, @NonNull ScrollableGridView gridviewmenu,
      @NonNull LinearLayout hide, @NonNull ScrollView scroll, @NonNull LinearLayout tabMenu) {
    this.rootView = rootView;
    this.balance = balance;
    this.bottomBg = bottomBg;
    this.btnRefresh = btnRefresh;
    this.coordinator2 = coordinator2;
    this.gridviewmenu = gridviewmenu;
    this.hide = hide;
    this.scroll = scroll;
    this.tabMenu = tabMenu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalreportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with a null parent, so no parent layout params are
    // derived for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalreportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so it returns the layout root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.activity_balreports, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalreportsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // coordinator2 is the root itself, taken by a cast because the ID lookups search only below
      // the root; rootView and coordinator2 therefore always refer to the same object.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.gridviewmenu;
      ScrollableGridView gridviewmenu = ViewBindings.findChildViewById(rootView, id);
      if (gridviewmenu == null) {
        break missingId;
      }

      id = R.id.hide;
      LinearLayout hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // tab_menu is checked last, so it is named in an error only when all six earlier lookups
      // succeeded.
      id = R.id.tab_menu;
      LinearLayout tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups returned a view, so no field is ever
      // null.
      return new ActivityBalreportsBinding((CoordinatorLayout) rootView, balance, bottomBg,
          btnRefresh, coordinator2, gridviewmenu, hide, scroll, tabMenu);
    }
    // id holds the failed lookup; for example, a missing gridviewmenu yields a message ending in
    // package:id/gridviewmenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
