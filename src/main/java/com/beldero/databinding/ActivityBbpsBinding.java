/*
 * Maps the activity_bbps layout to typed fields: a check image, a search box with an EditText, a
 * ScrollableGridView menu, a tab menu layout and a scroll view, under a CoordinatorLayout root.
 * The inflate overloads create the tree and forward its root to bind. bind looks up six children
 * by ID, with the root cast in between to fill coordinator2. A binding is returned only when every
 * child is found; otherwise the first missing ID is reported.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * All fields are final and set once in the constructor, so they always point into the tree passed
 * to bind.
 */
public final class ActivityBbpsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final ScrollableGridView gridviewmenu;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout searchbox;

  @NonNull
  public final LinearLayout tabMenu;

  @NonNull
  public final EditText type;

  public ActivityBbpsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView check, @NonNull CoordinatorLayout coordinator2,
      @NonNull ScrollableGridView gridviewmenu, @NonNull ScrollView scroll,
      @NonNull LinearLayout searchbox, @NonNull LinearLayout tabMenu, @NonNull EditText type) {
    this.rootView = rootView;
    this.check = check;
    this.coordinator2 = coordinator2;
    this.gridviewmenu = gridviewmenu;
    this.scroll = scroll;
    this.searchbox = searchbox;
    this.tabMenu = tabMenu;
    this.type = type;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused in the inflater call, so it returns the layout root for bind
    // instead of the parent.
    View root = inflater.inflate(R.layout.activity_bbps, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbpsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // The root fills coordinator2 through a cast, since the ID lookups search only below it.
      // Because the cast comes after the check lookup, a root of the wrong type is detected only
      // when check exists; otherwise the missing-view error for check comes first.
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

      id = R.id.searchbox;
      LinearLayout searchbox = ViewBindings.findChildViewById(rootView, id);
      if (searchbox == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      LinearLayout tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      // type is the last lookup, so it is reported only when all earlier children were found.
      id = R.id.type;
      EditText type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so none of the fields is null.
      return new ActivityBbpsBinding((CoordinatorLayout) rootView, check, coordinator2,
          gridviewmenu, scroll, searchbox, tabMenu, type);
    }
    // id keeps the failed lookup; for example, an absent searchbox gives a message ending in
    // package:id/searchbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
