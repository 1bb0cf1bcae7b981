/*
 * Maps the activity_diruserssumm layout onto a binding whose fields are its CoordinatorLayout root
 * and twelve required descendants, among them five text views, a button, a scroll view and four
 * LinearLayouts. Callers obtain it from an inflate overload, which inflates the layout and then
 * calls bind, or by calling bind on an existing root. bind checks the ids in alphabetical order of
 * their field names and builds the object only after every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id, so when several are absent only the earliest
 * in that order is reported.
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

/**
 * View binding for the layout <code>activity_diruserssumm</code>.
 */
public final class ActivityDiruserssummBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView active;

  @NonNull
  public final AppCompatImageView bottomBg;

  /**
   * Declared as a TextView despite the btn prefix; the only Button field is btnList.
   */
  @NonNull
  public final TextView btnActive;

  @NonNull
  public final TextView btnInactive;

  @NonNull
  public final Button btnList;

  /**
   * Not a separate child: bind assigns it the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final TextView inactive;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout tabActive;

  @NonNull
  public final LinearLayout tabInactive;

  @NonNull
  public final LinearLayout tabMenu;

  @NonNull
  public final LinearLayout tabMenu2;

  @NonNull
  public final TextView totalDownLine;

  /**
   * There are fourteen positional parameters, and eleven of them share a type with another, so
   * swapped arguments of the same type compile without complaint; bind passes them in field order.
   */
  public ActivityDiruserssummBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView active, @NonNull AppCompatImageView bottomBg,
      @NonNull TextView btnActive, @NonNull TextView btnInactive, @NonNull Button btnList,
      @NonNull CoordinatorLayout coordinator2, @NonNull TextView inactive,
      @NonNull ScrollView scroll, @NonNull LinearLayout tabActive,
      @NonNull LinearLayout tabInactive, @NonNull LinearLayout tabMenu,
      @NonNull LinearLayout tabMenu2, @NonNull TextView totalDownLine) {
    this.rootView = rootView;
    this.active = active;
    this.bottomBg = bottomBg;
    this.btnActive = btnActive;
    this.btnInactive = btnInactive;
    this.btnList = btnList;
    this.coordinator2 = coordinator2;
    this.inactive = inactive;
    this.scroll = scroll;
    this.tabActive = tabActive;
    this.tabInactive = tabInactive;
    this.tabMenu = tabMenu;
    this.tabMenu2 = tabMenu2;
    this.totalDownLine = totalDownLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiruserssummBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiruserssummBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the addView below does the attaching and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_diruserssumm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiruserssummBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.active;
      // Each lookup's generic return type comes from the declared local, so a view found under
      // this id but of another class throws ClassCastException instead of the missing-view error.
      TextView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btn_active;
      TextView btnActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.btn_inactive;
      TextView btnInactive = ViewBindings.findChildViewById(rootView, id);
      if (btnInactive == null) {
        break missingId;
      }

      id = R.id.btn_list;
      Button btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      // The cast comes after the btn_list check, so missing earlier ids are reported before a
      // wrong root type would throw ClassCastException.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.inactive;
      TextView inactive = ViewBindings.findChildViewById(rootView, id);
      if (inactive == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tab_active;
      LinearLayout tabActive = ViewBindings.findChildViewById(rootView, id);
      if (tabActive == null) {
        break missingId;
      }

      id = R.id.tab_inactive;
      LinearLayout tabInactive = ViewBindings.findChildViewById(rootView, id);
      if (tabInactive == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      LinearLayout tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.tab_menu2;
      LinearLayout tabMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu2 == null) {
        break missingId;
      }

      id = R.id.total_down_line;
      TextView totalDownLine = ViewBindings.findChildViewById(rootView, id);
      if (totalDownLine == null) {
        break missingId;
      }

      return new ActivityDiruserssummBinding((CoordinatorLayout) rootView, active, bottomBg,
          btnActive, btnInactive, btnList, coordinator2, inactive, scroll, tabActive, tabInactive,
          tabMenu, tabMenu2, totalDownLine);
    }
    // Reached only through break, with id holding the failed lookup; for example, a missing
    // total_down_line yields a message ending in package:id/total_down_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
