/*
 * Holds typed references to the views of the activity_panel layout: the CoordinatorLayout root, a
 * GridView, a LinearLayout and a RelativeLayout stored as scroll. The inflate methods inflate the
 * layout and delegate to bind. bind checks the three child ids in order and either builds the
 * binding or throws, naming the first id that is absent.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ActivityPanelBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final LinearLayout panelliner;

  /**
   * Declared as a RelativeLayout, so the view with this id in the layout must be one, or the cast
   * in bind fails.
   */
  @NonNull
  public final RelativeLayout scroll;

  public ActivityPanelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator2, @NonNull GridView gridview,
      @NonNull LinearLayout panelliner, @NonNull RelativeLayout scroll) {
    this.rootView = rootView;
    this.coordinator2 = coordinator2;
    this.gridview = gridview;
    this.panelliner = panelliner;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the attach happens in the next step, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPanelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    // Breaking out leaves id at the first of gridview, panelliner and scroll that was not found;
    // for example, with panelliner and scroll both missing, panelliner is reported.
    missingId: {
      // The root doubles as coordinator2, so a root that is not a CoordinatorLayout fails here
      // with ClassCastException before any child lookup runs.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.panelliner;
      LinearLayout panelliner = ViewBindings.findChildViewById(rootView, id);
      if (panelliner == null) {
        break missingId;
      }

      id = R.id.scroll;
      RelativeLayout scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      return new ActivityPanelBinding((CoordinatorLayout) rootView, coordinator2, gridview,
          panelliner, scroll);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
