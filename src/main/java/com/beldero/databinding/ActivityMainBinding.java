/*
 * Binds the activity_main layout, whose RelativeLayout root must contain one TextView with ID
 * logcat. inflate builds the tree and bind looks that single child up, throwing a
 * NullPointerException that names the ID when it is absent.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Taken from the root by a cast in bind, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final TextView logcat;

  public ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull TextView logcat) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.logcat = logcat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of the wrong type fails with ClassCastException
    // before the logcat check.
    RelativeLayout activityMain = (RelativeLayout) rootView;

    int id = R.id.logcat;
    TextView logcat = ViewBindings.findChildViewById(rootView, id);
    // With only one lookup no labeled block is needed; the failure path builds its message and
    // throws right here.
    if (logcat == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityMainBinding((RelativeLayout) rootView, activityMain, logcat);
  }
}
