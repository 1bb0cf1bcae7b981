/*
 * Wraps the activity_hdfcpglite layout, whose only bound view is its root CoordinatorLayout,
 * exposed both as rootView and as coordinator. The inflate overloads build the tree and pass its
 * root to bind, which makes no child lookups.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.beldero.R;

public final class ActivityHdfcpgliteBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  public ActivityHdfcpgliteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.coordinator = coordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHdfcpgliteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHdfcpgliteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, so it must be non-null when attachToParent
    // is true, since it is then added to by hand.
    View root = inflater.inflate(R.layout.activity_hdfcpglite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHdfcpgliteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CoordinatorLayout fails this cast with ClassCastException; there are no
    // children to check.
    CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

    return new ActivityHdfcpgliteBinding((CoordinatorLayout) rootView, coordinator);
  }
}
