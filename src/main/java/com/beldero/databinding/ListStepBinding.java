/*
 * Binds the list_step layout, a LinearLayout root with a text view and an AppCompatImageView, to
 * typed fields. inflate delegates to bind, which finds the two children in order and throws naming
 * the first one missing.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ListStepBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same LinearLayout object as rootView; bind takes it by casting the root.
   */
  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final TextView refStep1;

  @NonNull
  public final AppCompatImageView step1;

  public ListStepBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liner,
      @NonNull TextView refStep1, @NonNull AppCompatImageView step1) {
    this.rootView = rootView;
    this.liner = liner;
    this.refStep1 = refStep1;
    this.step1 = step1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast without any ID check, so a root of another type throws ClassCastException
      // before any child lookup runs.
      LinearLayout liner = (LinearLayout) rootView;

      id = R.id.ref_step1;
      TextView refStep1 = ViewBindings.findChildViewById(rootView, id);
      if (refStep1 == null) {
        break missingId;
      }

      id = R.id.step1;
      // step1 is searched only after refStep1 was found, so when both are absent the exception
      // names ref_step1.
      AppCompatImageView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      return new ListStepBinding((LinearLayout) rootView, liner, refStep1, step1);
    }
    // Only reached by a break, when id holds the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
