/*
 * Gives typed references to the views of the gridview_layout_menu layout, rooted at a
 * LinearLayout: an image, a Lottie animation view and a text. inflate creates the tree and passes
 * it to bind. bind needs all three children present and otherwise throws with the name of the
 * first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.beldero.R;

public final class GridviewLayoutMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView androidGridviewImage;

  /**
   * A LottieAnimationView kept alongside the static image; bind requires both to exist in the
   * layout.
   */
  @NonNull
  public final LottieAnimationView androidGridviewLottie;

  @NonNull
  public final TextView androidGridviewText;

  public GridviewLayoutMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView androidGridviewImage,
      @NonNull LottieAnimationView androidGridviewLottie, @NonNull TextView androidGridviewText) {
    this.rootView = rootView;
    this.androidGridviewImage = androidGridviewImage;
    this.androidGridviewLottie = androidGridviewLottie;
    this.androidGridviewText = androidGridviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewLayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewLayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so calling with attachToParent
    // true and a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.gridview_layout_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewLayoutMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the throw below reports the one that failed. With the
    // image present but the Lottie view absent, the message names android_gridview_lottie.
    missingId: {
      id = R.id.android_gridview_image;
      AppCompatImageView androidGridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewImage == null) {
        break missingId;
      }

      id = R.id.android_gridview_lottie;
      LottieAnimationView androidGridviewLottie = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewLottie == null) {
        break missingId;
      }

      id = R.id.android_gridview_text;
      TextView androidGridviewText = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewText == null) {
        break missingId;
      }

      // The root is cast here, after the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child has been found.
      return new GridviewLayoutMenuBinding((LinearLayout) rootView, androidGridviewImage,
          androidGridviewLottie, androidGridviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
