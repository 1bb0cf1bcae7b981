/*
 * Binds the activity_policy layout, a CoordinatorLayout root with a single required WebView child,
 * to typed fields; inflate builds the tree and bind checks it.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ActivityPolicyBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final WebView content;

  @NonNull
  public final CoordinatorLayout coordinator2;

  public ActivityPolicyBinding(@NonNull CoordinatorLayout rootView, @NonNull WebView content,
      @NonNull CoordinatorLayout coordinator2) {
    this.rootView = rootView;
    this.content = content;
    this.coordinator2 = coordinator2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the throw below can name it; content is the only child this
    // bind checks.
    int id;
    missingId: {
      id = R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Cast only after content is found, so a root of another class throws ClassCastException
      // instead of the missing-view error; rootView and coordinator2 end up as the same object.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      return new ActivityPolicyBinding((CoordinatorLayout) rootView, content, coordinator2);
    }
    // Reached only when content is absent; getResourceName gives its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
