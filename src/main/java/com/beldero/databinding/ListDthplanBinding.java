/*
 * Binds the list_dthplan layout, a LinearLayout root holding eleven text views and four CardViews,
 * and exposes them as final fields. inflate creates the hierarchy and passes it to bind. bind
 * resolves every child by ID in a fixed sequence and stops at the first absent one with a
 * NullPointerException naming it. liner is not looked up but taken from the root, so the root's
 * type is checked partway through the sequence.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ListDthplanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView lastUpdate;

  /**
   * Not a separate child. bind assigns the root itself here, so liner and rootView are the same
   * object.
   */
  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final CardView one;

  @NonNull
  public final TextView oneMonth;

  @NonNull
  public final TextView oneMonthRs;

  @NonNull
  public final TextView oneYear;

  @NonNull
  public final TextView oneYearRs;

  /**
   * Distinct from oneYear, which is a TextView. This CardView comes from the oneyear ID, and the
   * two names differ only by letter case.
   */
  @NonNull
  public final CardView oneyear;

  @NonNull
  public final TextView planName;

  @NonNull
  public final CardView six;

  @NonNull
  public final TextView sixMonth;

  @NonNull
  public final TextView sixMonthRs;

  @NonNull
  public final CardView three;

  @NonNull
  public final TextView threeMonth;

  @NonNull
  public final TextView threeMonthRs;

  /**
   * Assigns the arguments unchecked. bind is what ensures none of them was missing from the
   * layout.
   */
  public ListDthplanBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView lastUpdate, @NonNull LinearLayout liner, @NonNull CardView one,
      @NonNull TextView oneMonth, @NonNull TextView oneMonthRs, @NonNull TextView oneYear,
      @NonNull TextView oneYearRs, @NonNull CardView oneyear, @NonNull TextView planName,
      @NonNull CardView six, @NonNull TextView sixMonth, @NonNull TextView sixMonthRs,
      @NonNull CardView three, @NonNull TextView threeMonth, @NonNull TextView threeMonthRs) {
    this.rootView = rootView;
    this.desc = desc;
    this.lastUpdate = lastUpdate;
    this.liner = liner;
    this.one = one;
    this.oneMonth = oneMonth;
    this.oneMonthRs = oneMonthRs;
    this.oneYear = oneYear;
    this.oneYearRs = oneYearRs;
    this.oneyear = oneyear;
    this.planName = planName;
    this.six = six;
    this.sixMonth = sixMonth;
    this.sixMonthRs = sixMonthRs;
    this.three = three;
    this.threeMonth = threeMonth;
    this.threeMonthRs = threeMonthRs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDthplanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDthplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent=true with a null parent fails at addView. Otherwise the parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.list_dthplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDthplanBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so after a break it names the first child that was not
    // found.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.last_update;
      TextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. A root that is not a LinearLayout passes the
      // desc and last_update checks and then throws ClassCastException here. If desc or
      // last_update is absent, the missing-view error wins, because this line is never reached.
      LinearLayout liner = (LinearLayout) rootView;

      // Every remaining ID must also exist. For example, a layout lacking only three_month_rs
      // passes fourteen of the fifteen checks and reports that one.
      id = R.id.one;
      CardView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.one_month;
      TextView oneMonth = ViewBindings.findChildViewById(rootView, id);
      if (oneMonth == null) {
        break missingId;
      }

      id = R.id.one_month_rs;
      TextView oneMonthRs = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthRs == null) {
        break missingId;
      }

      id = R.id.one_year;
      TextView oneYear = ViewBindings.findChildViewById(rootView, id);
      if (oneYear == null) {
        break missingId;
      }

      id = R.id.one_year_rs;
      TextView oneYearRs = ViewBindings.findChildViewById(rootView, id);
      if (oneYearRs == null) {
        break missingId;
      }

      id = R.id.oneyear;
      CardView oneyear = ViewBindings.findChildViewById(rootView, id);
      if (oneyear == null) {
        break missingId;
      }

      id = R.id.plan_name;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.six;
      CardView six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.six_month;
      TextView sixMonth = ViewBindings.findChildViewById(rootView, id);
      if (sixMonth == null) {
        break missingId;
      }

      id = R.id.six_month_rs;
      TextView sixMonthRs = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthRs == null) {
        break missingId;
      }

      id = R.id.three;
      CardView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.three_month;
      TextView threeMonth = ViewBindings.findChildViewById(rootView, id);
      if (threeMonth == null) {
        break missingId;
      }

      id = R.id.three_month_rs;
      TextView threeMonthRs = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthRs == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object already held in liner.
      return new ListDthplanBinding((LinearLayout) rootView, desc, lastUpdate, liner, one, oneMonth,
          oneMonthRs, oneYear, oneYearRs, oneyear, planName, six, sixMonth, sixMonthRs, three,
          threeMonth, threeMonthRs);
    }
    // Turns the integer ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
