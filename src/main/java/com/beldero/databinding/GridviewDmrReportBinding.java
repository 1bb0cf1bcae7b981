/*
 * Gives typed references to the views of the gridview_dmr_report layout: an inner LinearLayout, an
 * image and two RobotoTextView texts, all under a CardView root. inflate builds the tree and calls
 * bind. bind resolves four child ids in order and either returns the instance or throws, naming
 * the first id it could not find.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.beldero.font.RobotoTextView;

public final class GridviewDmrReportBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout Layout;

  @NonNull
  public final RobotoTextView androidGridviewDesc;

  @NonNull
  public final AppCompatImageView androidGridviewImage;

  @NonNull
  public final RobotoTextView androidGridviewText;

  public GridviewDmrReportBinding(@NonNull CardView rootView, @NonNull LinearLayout Layout,
      @NonNull RobotoTextView androidGridviewDesc, @NonNull AppCompatImageView androidGridviewImage,
      @NonNull RobotoTextView androidGridviewText) {
    this.rootView = rootView;
    this.Layout = Layout;
    this.androidGridviewDesc = androidGridviewDesc;
    this.androidGridviewImage = androidGridviewImage;
    this.androidGridviewText = androidGridviewText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewDmrReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewDmrReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding the root is left to the branch below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.gridview_dmr_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewDmrReportBinding bind(@NonNull View rootView) {
    // The root is cast to CardView only in the return, after all four lookups. A root of another
    // type with every child present therefore fails there with ClassCastException, while a missing
    // child is reported first.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so if both the image and the text
      // are absent, only android_gridview_image is named.
      id = R.id.Layout;
      LinearLayout Layout = ViewBindings.findChildViewById(rootView, id);
      if (Layout == null) {
        break missingId;
      }

      id = R.id.android_gridview_desc;
      RobotoTextView androidGridviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewDesc == null) {
        break missingId;
      }

      id = R.id.android_gridview_image;
      AppCompatImageView androidGridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewImage == null) {
        break missingId;
      }

      id = R.id.android_gridview_text;
      RobotoTextView androidGridviewText = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewText == null) {
        break missingId;
      }

      return new GridviewDmrReportBinding((CardView) rootView, Layout, androidGridviewDesc,
          androidGridviewImage, androidGridviewText);
    }
    // Reached only through a break; id still holds the failed lookup, which getResourceName turns
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
