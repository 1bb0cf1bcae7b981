/*
 * Maps the fragment_outsatnding layout onto typed fields: the inflate methods build the view tree
 * and pass it to bind, which finds each required child by id and hands the views to the
 * constructor. A lookup that comes back empty stops bind at once with an exception naming that id.
 * The root must be a CoordinatorLayout, and it fills both rootView and coordinatorabout; no field
 * changes after construction.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Holds one final reference per view of the layout and nothing else, so each inflated tree needs
 * its own binding.
 */
public final class FragmentOutsatndingBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final StickyListHeadersListView activityStickylistheadersListview;

  @NonNull
  public final TextView btnView;

  @NonNull
  public final LinearLayout cal;

  /**
   * Set from the root by a cast rather than a lookup, so when built through bind it always equals
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorabout;

  @NonNull
  public final LinearLayout date1;

  @NonNull
  public final LinearLayout date2;

  @NonNull
  public final TextView dt1;

  @NonNull
  public final TextView dt2;

  @NonNull
  public final SwipeRefreshLayout swirefersh;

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

  @NonNull
  public final LinearLayout view1;

  public FragmentOutsatndingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StickyListHeadersListView activityStickylistheadersListview,
      @NonNull TextView btnView, @NonNull LinearLayout cal,
      @NonNull CoordinatorLayout coordinatorabout, @NonNull LinearLayout date1,
      @NonNull LinearLayout date2, @NonNull TextView dt1, @NonNull TextView dt2,
      @NonNull SwipeRefreshLayout swirefersh, @NonNull CardView total,
      @NonNull LinearLayout totalView, @NonNull TextView totalamtgiven,
      @NonNull TextView totalamtoutstanding, @NonNull TextView totalamtreceived,
      @NonNull LinearLayout totalout, @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.activityStickylistheadersListview = activityStickylistheadersListview;
    this.btnView = btnView;
    this.cal = cal;
    this.coordinatorabout = coordinatorabout;
    this.date1 = date1;
    this.date2 = date2;
    this.dt1 = dt1;
    this.dt2 = dt2;
    this.swirefersh = swirefersh;
    this.total = total;
    this.totalView = totalView;
    this.totalamtgiven = totalamtgiven;
    this.totalamtoutstanding = totalamtoutstanding;
    this.totalamtreceived = totalamtreceived;
    this.totalout = totalout;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutsatndingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutsatndingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that suit it, while false defers
    // attaching to the optional addView below; attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_outsatnding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and reports only the first one missing, so several absent
   * views surface one per run.
   */
  @NonNull
  public static FragmentOutsatndingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.activity_stickylistheaders_listview;
      // findChildViewById returns null when no view below the root carries the id, and that null
      // triggers the break that reports the id.
      StickyListHeadersListView activityStickylistheadersListview = ViewBindings.findChildViewById(rootView, id);
      if (activityStickylistheadersListview == null) {
        break missingId;
      }

      id = R.id.btn_view;
      TextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.cal;
      LinearLayout cal = ViewBindings.findChildViewById(rootView, id);
      if (cal == null) {
        break missingId;
      }

      // The root stands in for coordinatorabout without a search; a root that is not a
      // CoordinatorLayout throws a ClassCastException here, after the first three lookups have
      // passed.
      CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

      id = R.id.date1;
      LinearLayout date1 = ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.date2;
      LinearLayout date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.dt1;
      TextView dt1 = ViewBindings.findChildViewById(rootView, id);
      if (dt1 == null) {
        break missingId;
      }

      id = R.id.dt2;
      TextView dt2 = ViewBindings.findChildViewById(rootView, id);
      if (dt2 == null) {
        break missingId;
      }

      id = R.id.swirefersh;
      SwipeRefreshLayout swirefersh = ViewBindings.findChildViewById(rootView, id);
      if (swirefersh == null) {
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

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have succeeded; the argument order must match the
      // constructor's parameters exactly, because several neighbours share a type and a swap would
      // still compile.
      return new FragmentOutsatndingBinding((CoordinatorLayout) rootView,
          activityStickylistheadersListview, btnView, cal, coordinatorabout, date1, date2, dt1,
          dt2, swirefersh, total, totalView, totalamtgiven, totalamtoutstanding, totalamtreceived,
          totalout, view1);
    }
    // id still holds the last id searched for, so the message names that view; for example, a
    // missing dt2 yields a name of the form package:id/dt2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
