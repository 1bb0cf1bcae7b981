/*
 * Binds the views of the activity_outdetails layout, among them a custom
 * AnimatedExpandableListView and several total TextViews, to typed final fields. Callers obtain an
 * instance either from inflate, which inflates the layout, may attach it to a parent and then
 * calls bind, or from bind on an existing root. bind resolves each required id in turn and throws
 * NullPointerException naming the first id not found. If every lookup succeeds, it passes the
 * views to the constructor, which stores them unchanged. The root is cast to CoordinatorLayout and
 * appears in both rootView and coordinatorabout.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.beldero.view.AnimatedExpandableListView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityOutdetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This field is set from the root view by a cast rather than a lookup, so it always refers to
   * the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorabout;

  @NonNull
  public final AnimatedExpandableListView listView;

  @NonNull
  public final SwipeRefreshLayout swirefersh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView total;

  @NonNull
  public final LinearLayout totalView;

  @NonNull
  public final TextView totalamtgiven;

  @NonNull
  public final TextView totalamtoutstanding;

  @NonNull
  public final TextView totalamtreceived;

  @NonNull
  public final LinearLayout totalout;

  public ActivityOutdetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorabout,
      @NonNull AnimatedExpandableListView listView, @NonNull SwipeRefreshLayout swirefersh,
      @NonNull Toolbar toolbar, @NonNull CardView total, @NonNull LinearLayout totalView,
      @NonNull TextView totalamtgiven, @NonNull TextView totalamtoutstanding,
      @NonNull TextView totalamtreceived, @NonNull LinearLayout totalout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorabout = coordinatorabout;
    this.listView = listView;
    this.swirefersh = swirefersh;
    this.toolbar = toolbar;
    this.total = total;
    this.totalView = totalView;
    this.totalamtgiven = totalamtgiven;
    this.totalamtoutstanding = totalamtoutstanding;
    this.totalamtreceived = totalamtreceived;
    this.totalout = totalout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attach. The caller is responsible for putting
    // the root into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot false keeps the inflated root as the return value, while a non-null
    // parent still provides layout params. Attaching manually afterwards gives the same result as
    // attaching during inflation.
    View root = inflater.inflate(R.layout.activity_outdetails, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutdetailsBinding bind(@NonNull View rootView) {
    // id records the id most recently tried, so after leaving the labeled block it identifies the
    // missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the single error path below,
    // skipping construction.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a CoordinatorLayout. It only runs
      // once app_bar has been found.
      CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

      id = R.id.list_view;
      AnimatedExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.swirefersh;
      SwipeRefreshLayout swirefersh = ViewBindings.findChildViewById(rootView, id);
      if (swirefersh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view with id toolbar must be an androidx appcompat Toolbar. A platform Toolbar or
      // another view class fails on this assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total;
      CardView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_view;
      LinearLayout totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      id = R.id.totalamtgiven;
      TextView totalamtgiven = ViewBindings.findChildViewById(rootView, id);
      if (totalamtgiven == null) {
        break missingId;
      }

      id = R.id.totalamtoutstanding;
      TextView totalamtoutstanding = ViewBindings.findChildViewById(rootView, id);
      if (totalamtoutstanding == null) {
        break missingId;
      }

      id = R.id.totalamtreceived;
      TextView totalamtreceived = ViewBindings.findChildViewById(rootView, id);
      if (totalamtreceived == null) {
        break missingId;
      }

      id = R.id.totalout;
      LinearLayout totalout = ViewBindings.findChildViewById(rootView, id);
      if (totalout == null) {
        break missingId;
      }

      // Every local passed here has been checked non-null above, which matches the NonNull
      // constructor parameters.
      return new ActivityOutdetailsBinding((CoordinatorLayout) rootView, appBar, coordinatorabout,
          listView, swirefersh, toolbar, total, totalView, totalamtgiven, totalamtoutstanding,
          totalamtreceived, totalout);
    }
    // For example, if total_view is absent, the message ends with a resource name of the form
    // package:id/total_view. An id unknown to the resources would make getResourceName itself
    // throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
