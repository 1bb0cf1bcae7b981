/*
 * Binds the fragment_plansimple layout to typed fields: a RelativeLayout root holding a
 * LinearLayout, two Spinners, a TabLayout and a ViewPager. The inflate overloads inflate the
 * layout without attaching it through the inflater and then call bind. bind looks up liner,
 * select_circle, select_op, tabs and viewpagerrecharge in that order and throws, naming the first
 * missing id. The relative field and rootView refer to the same root object.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.beldero.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPlansimpleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout liner;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final Spinner selectCircle;

  @NonNull
  public final Spinner selectOp;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpagerrecharge;

  public FragmentPlansimpleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout liner,
      @NonNull RelativeLayout relative, @NonNull Spinner selectCircle, @NonNull Spinner selectOp,
      @NonNull TabLayout tabs, @NonNull ViewPager viewpagerrecharge) {
    this.rootView = rootView;
    this.liner = liner;
    this.relative = relative;
    this.selectCircle = selectCircle;
    this.selectOp = selectOp;
    this.tabs = tabs;
    this.viewpagerrecharge = viewpagerrecharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlansimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlansimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own top view. The manual addView that follows
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_plansimple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlansimpleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The select_circle lookup runs before select_op, so if both Spinners are missing the message
    // names select_circle.
    missingId: {
      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      // Cast instead of looked up, because the child search never checks the root's own id. This
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.select_circle;
      Spinner selectCircle = ViewBindings.findChildViewById(rootView, id);
      if (selectCircle == null) {
        break missingId;
      }

      id = R.id.select_op;
      Spinner selectOp = ViewBindings.findChildViewById(rootView, id);
      if (selectOp == null) {
        break missingId;
      }

      id = R.id.tabs;
      // A view with this id that is not a TabLayout fails this assignment with ClassCastException
      // instead of returning null.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpagerrecharge;
      ViewPager viewpagerrecharge = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerrecharge == null) {
        break missingId;
      }

      return new FragmentPlansimpleBinding((RelativeLayout) rootView, liner, relative, selectCircle,
          selectOp, tabs, viewpagerrecharge);
    }
    // id keeps the last id assigned before the break, so a missing viewpagerrecharge gives a
    // message ending in id/viewpagerrecharge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
