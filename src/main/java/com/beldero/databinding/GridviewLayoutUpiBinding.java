/*
 * Gives typed references to the gridview_layout_upi layout: a LinearLayout root with a circular
 * image view and a text. inflate creates the tree and passes its root to bind. bind requires both
 * children and otherwise throws NullPointerException naming the first missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class GridviewLayoutUpiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so the view with this id must be of that class; otherwise the
   * unchecked assignment from findChildViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView androidGridviewImage;

  @NonNull
  public final TextView androidGridviewText;

  public GridviewLayoutUpiBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView androidGridviewImage, @NonNull TextView androidGridviewText) {
    this.rootView = rootView;
    this.androidGridviewImage = androidGridviewImage;
    this.androidGridviewText = androidGridviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewLayoutUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewLayoutUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent's layout params but attached only by the addView below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.gridview_layout_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewLayoutUpiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.android_gridview_image;
      CircleImageView androidGridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewImage == null) {
        break missingId;
      }

      id = R.id.android_gridview_text;
      TextView androidGridviewText = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewText == null) {
        break missingId;
      }

      return new GridviewLayoutUpiBinding((LinearLayout) rootView, androidGridviewImage,
          androidGridviewText);
    }
    // Runs only after a break, with id still naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
