/*
 * Binds the views of the activity_operatorspd layout to typed final fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or pass an already inflated root to bind directly. bind
 * looks up each required child by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. On success it passes every view to the constructor, which
 * only stores them. The root must be a CoordinatorLayout, and it is exposed twice, as rootView and
 * as coordinator.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ActivityOperatorspdBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  /**
   * This view is not looked up by id: bind fills it with the root view itself, so it is the same
   * instance as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final AppCompatImageView menuBack;

  @NonNull
  public final LinearLayout searchbox;

  @NonNull
  public final TextView text;

  @NonNull
  public final Button tollfree;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final EditText type;

  public ActivityOperatorspdBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView check, @NonNull CoordinatorLayout coordinator,
      @NonNull GridView gridview, @NonNull RelativeLayout header2, @NonNull LinearLayout liner,
      @NonNull AppCompatImageView menuBack, @NonNull LinearLayout searchbox,
      @NonNull TextView text, @NonNull Button tollfree, @NonNull LinearLayout toolbar,
      @NonNull EditText type) {
    this.rootView = rootView;
    this.check = check;
    this.coordinator = coordinator;
    this.gridview = gridview;
    this.header2 = header2;
    this.liner = liner;
    this.menuBack = menuBack;
    this.searchbox = searchbox;
    this.text = text;
    this.tollfree = tollfree;
    this.toolbar = toolbar;
    this.type = type;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperatorspdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent layout params and is not added
    // anywhere, so the caller must place binding.getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperatorspdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout always inflates with attachToRoot false, even when attachToParent is true.
    // Otherwise LayoutInflater would return the parent instead of the layout root. A non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_operatorspd, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperatorspdBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a CoordinatorLayout. It only
      // runs after check has been found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.header2;
      RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.menu_back;
      AppCompatImageView menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.searchbox;
      LinearLayout searchbox = ViewBindings.findChildViewById(rootView, id);
      if (searchbox == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tollfree;
      Button tollfree = ViewBindings.findChildViewById(rootView, id);
      if (tollfree == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type;
      EditText type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ActivityOperatorspdBinding((CoordinatorLayout) rootView, check, coordinator,
          gridview, header2, liner, menuBack, searchbox, text, tollfree, toolbar, type);
    }
    // For example, if gridview is absent, id is R.id.gridview, and getResourceName gives a name of
    // the form package:id/gridview, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
