/*
 * Binds the fragment_plandth layout to typed fields: a RelativeLayout root with a LinearLayout, an
 * operator Spinner, a TabLayout and a ViewPager. The inflate overloads build the view tree and
 * hand it to bind. bind looks up liner, select_op, tabs and viewpagerrecharge in that order and
 * throws, naming the first id it cannot find. The relative field and rootView are the same object.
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

public final class FragmentPlandthBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout liner;

  /**
   * Same object as rootView, obtained by a cast in bind.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final Spinner selectOp;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpagerrecharge;

  public FragmentPlandthBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout liner,
      @NonNull RelativeLayout relative, @NonNull Spinner selectOp, @NonNull TabLayout tabs,
      @NonNull ViewPager viewpagerrecharge) {
    this.rootView = rootView;
    this.liner = liner;
    this.relative = relative;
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
  public static FragmentPlandthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlandthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own top view; attaching is done next by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_plandth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlandthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup sets id first, so whichever check breaks out leaves that view's id for the error
    // message.
    missingId: {
      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a wrong root type throws
      // ClassCastException even if select_op, tabs or viewpagerrecharge are missing.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.select_op;
      Spinner selectOp = ViewBindings.findChildViewById(rootView, id);
      if (selectOp == null) {
        break missingId;
      }

      id = R.id.tabs;
      // TabLayout comes from the Material Components library; a view with this id of any other
      // class fails the assignment.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpagerrecharge;
      ViewPager viewpagerrecharge = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerrecharge == null) {
        break missingId;
      }

      return new FragmentPlandthBinding((RelativeLayout) rootView, liner, relative, selectOp, tabs,
          viewpagerrecharge);
    }
    // With tabs missing, for example, id equals R.id.tabs, and the message ends in id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
