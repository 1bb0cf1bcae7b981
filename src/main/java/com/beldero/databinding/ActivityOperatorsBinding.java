/*
 * Binds the activity_operators layout to typed fields under a CoordinatorLayout root, among them a
 * search EditText, a ScrollableGridView from this app's utils package and a ScrollView. The
 * inflate overloads hand the inflated root to bind. bind looks up seven children by id in order,
 * stops at the first missing one and throws a NullPointerException with its resource name.
 * coordinator2 is the root itself, taken by a cast rather than a lookup.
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

public final class ActivityOperatorsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final AppCompatImageView check;

  /**
   * Same object as rootView, taken from the cast in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final ScrollableGridView gridview;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout searchbox;

  @NonNull
  public final EditText type;

  /**
   * Stores the references unchecked. Two AppCompatImageView and two LinearLayout parameters share
   * a type, so their order must match the fields, or views end up swapped without a compile error.
   */
  public ActivityOperatorsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull AppCompatImageView check,
      @NonNull CoordinatorLayout coordinator2, @NonNull ScrollableGridView gridview,
      @NonNull LinearLayout liner, @NonNull ScrollView scroll, @NonNull LinearLayout searchbox,
      @NonNull EditText type) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.check = check;
    this.coordinator2 = coordinator2;
    this.gridview = gridview;
    this.liner = liner;
    this.scroll = scroll;
    this.searchbox = searchbox;
    this.type = type;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot false makes the call return the layout root for bind while still
    // letting the inflater use parent for layout params.
    View root = inflater.inflate(R.layout.activity_operators, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperatorsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // This is a cast of the root with no lookup, so a root that is not a CoordinatorLayout
      // throws ClassCastException here, after bottom_bg and check were found.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.gridview;
      // The grid must be inflated as ScrollableGridView or a subclass, because another class with
      // this id makes the assignment throw ClassCastException.
      ScrollableGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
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

      id = R.id.type;
      EditText type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ActivityOperatorsBinding((CoordinatorLayout) rootView, bottomBg, check,
          coordinator2, gridview, liner, scroll, searchbox, type);
    }
    // Reached only by a break; for example, if type is the missing view, id still holds R.id.type
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
