/*
 * Binds the list_item_expand_child layout, a LinearLayout root containing a nested LinearLayout,
 * two text views and a Spinner. inflate builds the tree and bind checks that all four children are
 * present before building the binding, which then holds fixed references into that one tree. The
 * public constructor trusts its arguments, so bind is the checked way to obtain an instance.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ListItemExpandChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout expandableItemSocialChildLinear;

  @NonNull
  public final TextView listPercent;

  @NonNull
  public final TextView listProvider;

  @NonNull
  public final Spinner listSlab;

  /**
   * Does no checks of its own; passing a null argument here stores the null and breaks the
   * non-null promise on the field.
   */
  public ListItemExpandChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expandableItemSocialChildLinear, @NonNull TextView listPercent,
      @NonNull TextView listProvider, @NonNull Spinner listSlab) {
    this.rootView = rootView;
    this.expandableItemSocialChildLinear = expandableItemSocialChildLinear;
    this.listPercent = listPercent;
    this.listProvider = listProvider;
    this.listSlab = listSlab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExpandChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The view is inflated unattached and added
   * afterwards so that bind receives the new root and not the parent.
   */
  @NonNull
  public static ListItemExpandChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_expand_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExpandChildBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in a fixed order. The first child that cannot be found breaks out of
    // this block, with id still set to its resource id, and no later child is searched for.
    missingId: {
      id = R.id.expandable_item_social_child_Linear;
      LinearLayout expandableItemSocialChildLinear = ViewBindings.findChildViewById(rootView, id);
      if (expandableItemSocialChildLinear == null) {
        break missingId;
      }

      id = R.id.list_percent;
      TextView listPercent = ViewBindings.findChildViewById(rootView, id);
      if (listPercent == null) {
        break missingId;
      }

      id = R.id.list_provider;
      TextView listProvider = ViewBindings.findChildViewById(rootView, id);
      if (listProvider == null) {
        break missingId;
      }

      id = R.id.list_slab;
      Spinner listSlab = ViewBindings.findChildViewById(rootView, id);
      if (listSlab == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so bind accepts only a tree whose top
      // view is a LinearLayout.
      return new ListItemExpandChildBinding((LinearLayout) rootView,
          expandableItemSocialChildLinear, listPercent, listProvider, listSlab);
    }
    // Turns the failed id into a readable resource name so the exception message points at the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
