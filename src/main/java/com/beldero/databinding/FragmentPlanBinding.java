/*
 * Binds the fragment_plan layout to typed fields: a RelativeLayout root holding a search EditText,
 * a LinearLayout and a RecyclerView. The inflate overloads build the view tree and pass it to
 * bind. bind looks up input_searchplan, plansearch and recycler_view in that order and throws with
 * the name of the first one missing. The root also serves as relative.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class FragmentPlanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText inputSearchplan;

  @NonNull
  public final LinearLayout plansearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the root view itself, not to a child.
   */
  @NonNull
  public final RelativeLayout relative;

  public FragmentPlanBinding(@NonNull RelativeLayout rootView, @NonNull EditText inputSearchplan,
      @NonNull LinearLayout plansearch, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.inputSearchplan = inputSearchplan;
    this.plansearch = plansearch;
    this.recyclerView = recyclerView;
    this.relative = relative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is the layout's top view. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The root cast comes after every lookup, so a missing child is reported before a wrong root
    // type would be.
    missingId: {
      id = R.id.input_searchplan;
      EditText inputSearchplan = ViewBindings.findChildViewById(rootView, id);
      if (inputSearchplan == null) {
        break missingId;
      }

      id = R.id.plansearch;
      LinearLayout plansearch = ViewBindings.findChildViewById(rootView, id);
      if (plansearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout relative = (RelativeLayout) rootView;

      return new FragmentPlanBinding((RelativeLayout) rootView, inputSearchplan, plansearch,
          recyclerView, relative);
    }
    // If only recycler_view is absent, id still equals R.id.recycler_view here, and the message
    // ends in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
