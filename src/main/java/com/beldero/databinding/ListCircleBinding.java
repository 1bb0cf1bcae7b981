/*
 * Binds the list_circle layout, whose LinearLayout root doubles as the linerCircle field, together
 * with its single required child, listTitle. bind performs one id lookup, so list_title is the
 * only id that can appear in its error message.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ListCircleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linerCircle;

  @NonNull
  public final TextView listTitle;

  public ListCircleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linerCircle,
      @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.linerCircle = linerCircle;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused rather than looked up, because findChildViewById searches only below
      // the root; rootView and linerCircle end up as the same object.
      LinearLayout linerCircle = (LinearLayout) rootView;

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // The root is cast twice, once above and once here, both times to LinearLayout.
      return new ListCircleBinding((LinearLayout) rootView, linerCircle, listTitle);
    }
    // Reached only when list_title is absent under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
