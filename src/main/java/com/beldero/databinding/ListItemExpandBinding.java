/*
 * Binds the list_item_expand layout, a RelativeLayout root holding an icon view and a name text
 * view, to typed fields. The inflate overloads build the tree and pass it to bind, which looks up
 * both children by id. bind either returns a complete binding or throws if a child is missing.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.beldero.font.MaterialDesignFontawesome;
import com.beldero.font.RobotoTextView;

public final class ListItemExpandBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialDesignFontawesome expandableItemSocialIcon;

  @NonNull
  public final RobotoTextView expandableItemSocialName;

  public ListItemExpandBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialDesignFontawesome expandableItemSocialIcon,
      @NonNull RobotoTextView expandableItemSocialName) {
    this.rootView = rootView;
    this.expandableItemSocialIcon = expandableItemSocialIcon;
    this.expandableItemSocialName = expandableItemSocialName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   * Inflating unattached and then adding the view keeps bind working on the new root, not on the
   * parent.
   */
  @NonNull
  public static ListItemExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExpandBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up first, so if both views are missing, only the icon's id is reported.
    missingId: {
      id = R.id.expandable_item_social_icon;
      MaterialDesignFontawesome expandableItemSocialIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandableItemSocialIcon == null) {
        break missingId;
      }

      id = R.id.expandable_item_social_name;
      RobotoTextView expandableItemSocialName = ViewBindings.findChildViewById(rootView, id);
      if (expandableItemSocialName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast with a
      // ClassCastException.
      return new ListItemExpandBinding((RelativeLayout) rootView, expandableItemSocialIcon,
          expandableItemSocialName);
    }
    // id still holds the id of the lookup that returned null, and it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
