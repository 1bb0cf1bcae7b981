/*
 * Gives typed references to the gridview_layout_menu_desc layout: a LinearLayout root holding an
 * image and two texts. The inflate overloads create the view tree and delegate to bind. bind
 * resolves the three children in the order desc, image, text and builds the instance only when
 * none is missing.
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

public final class GridviewLayoutMenuDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView androidGridviewDesc;

  @NonNull
  public final AppCompatImageView androidGridviewImage;

  @NonNull
  public final TextView androidGridviewText;

  public GridviewLayoutMenuDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView androidGridviewDesc, @NonNull AppCompatImageView androidGridviewImage,
      @NonNull TextView androidGridviewText) {
    this.rootView = rootView;
    this.androidGridviewDesc = androidGridviewDesc;
    this.androidGridviewImage = androidGridviewImage;
    this.androidGridviewText = androidGridviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewLayoutMenuDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewLayoutMenuDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params suited to parent.
    // The single addView below stays the only place the root is attached.
    View root = inflater.inflate(R.layout.gridview_layout_menu_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewLayoutMenuDescBinding bind(@NonNull View rootView) {
    int id;
    // Checking starts with android_gridview_desc, so when the description and the image are both
    // missing, the error names the description.
    missingId: {
      id = R.id.android_gridview_desc;
      TextView androidGridviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewDesc == null) {
        break missingId;
      }

      id = R.id.android_gridview_image;
      AppCompatImageView androidGridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewImage == null) {
        break missingId;
      }

      id = R.id.android_gridview_text;
      TextView androidGridviewText = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewText == null) {
        break missingId;
      }

      return new GridviewLayoutMenuDescBinding((LinearLayout) rootView, androidGridviewDesc,
          androidGridviewImage, androidGridviewText);
    }
    // The id left by the last assignment before the break is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
