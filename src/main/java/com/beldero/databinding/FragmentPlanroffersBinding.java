/*
 * Binds the fragment_planroffers layout to typed fields: a RelativeLayout root holding a
 * RecyclerView, an EditText, a LinearLayout and a Spinner. Both inflate overloads inflate the
 * layout and delegate to bind. bind checks activity_listview, input_number, liner and select_op in
 * that order and throws on the first one absent, so a returned binding has all fields set. The
 * relative field is the root itself.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class FragmentPlanroffersBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final LinearLayout liner;

  /**
   * Same object as rootView; bind takes it by casting the root.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final Spinner selectOp;

  public FragmentPlanroffersBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull EditText inputNumber,
      @NonNull LinearLayout liner, @NonNull RelativeLayout relative, @NonNull Spinner selectOp) {
    this.rootView = rootView;
    this.activityListview = activityListview;
    this.inputNumber = inputNumber;
    this.liner = liner;
    this.relative = relative;
    this.selectOp = selectOp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanroffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanroffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's top view instead of the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_planroffers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanroffersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups search only below the root, and each one records its id before checking, so the
    // error names the exact view that is missing.
    missingId: {
      id = R.id.activity_listview;
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      id = R.id.input_number;
      EditText inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      // The cast happens after three lookups have succeeded and before select_op is looked up. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.select_op;
      Spinner selectOp = ViewBindings.findChildViewById(rootView, id);
      if (selectOp == null) {
        break missingId;
      }

      return new FragmentPlanroffersBinding((RelativeLayout) rootView, activityListview, inputNumber,
          liner, relative, selectOp);
    }
    // For example, if input_number is missing, id is R.id.input_number, and the message ends in
    // id/input_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
