/*
 * Gives typed access to the seven children of the bottom-dialog layout: two buttons, title and
 * content text, an icon, a FrameLayout container and a plain View field named shadow. Creating the
 * tree with inflate and checking it with bind are separate steps, so bind can also wrap a tree
 * inflated elsewhere, as long as every id is present under its root.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

/**
 * A view binding representing {@link LinearLayout} from
 * {@code layout/library_bottom_dialog.xml}.
 */
public final class LibraryBottomDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button bottomDialogCancel;

  @NonNull
  public final TextView bottomDialogContent;

  @NonNull
  public final FrameLayout bottomDialogCustomView;

  @NonNull
  public final ImageView bottomDialogIcon;

  @NonNull
  public final Button bottomDialogOk;

  @NonNull
  public final TextView bottomDialogTitle;

  /**
   * Typed only as View, so a widget of any class with this id satisfies bind.
   */
  @NonNull
  public final View shadow;

  public LibraryBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button bottomDialogCancel, @NonNull TextView bottomDialogContent,
      @NonNull FrameLayout bottomDialogCustomView, @NonNull ImageView bottomDialogIcon,
      @NonNull Button bottomDialogOk, @NonNull TextView bottomDialogTitle, @NonNull View shadow) {
    this.rootView = rootView;
    this.bottomDialogCancel = bottomDialogCancel;
    this.bottomDialogContent = bottomDialogContent;
    this.bottomDialogCustomView = bottomDialogCustomView;
    this.bottomDialogIcon = bottomDialogIcon;
    this.bottomDialogOk = bottomDialogOk;
    this.bottomDialogTitle = bottomDialogTitle;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, which leaves the caller to place getRoot() wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because its attaching form returns the parent
    // instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.library_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, starting with the cancel button. If both the icon and the
    // ok button are missing, the chain breaks at the icon, and only the icon's id reaches the
    // message.
    missingId: {
      id = R.id.bottomDialog_cancel;
      Button bottomDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogCancel == null) {
        break missingId;
      }

      id = R.id.bottomDialog_content;
      TextView bottomDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogContent == null) {
        break missingId;
      }

      id = R.id.bottomDialog_custom_view;
      FrameLayout bottomDialogCustomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogCustomView == null) {
        break missingId;
      }

      id = R.id.bottomDialog_icon;
      ImageView bottomDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogIcon == null) {
        break missingId;
      }

      id = R.id.bottomDialog_ok;
      Button bottomDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogOk == null) {
        break missingId;
      }

      id = R.id.bottomDialog_title;
      TextView bottomDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogTitle == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // All seven children were found, so the only failure left is the cast of the root to
      // LinearLayout.
      return new LibraryBottomDialogBinding((LinearLayout) rootView, bottomDialogCancel,
          bottomDialogContent, bottomDialogCustomView, bottomDialogIcon, bottomDialogOk,
          bottomDialogTitle, shadow);
    }
    // id still holds whichever assignment came before the break, which is why every lookup sets id
    // before calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
