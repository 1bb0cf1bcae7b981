/*
 * Binds the views of the activity_comm layout, including a custom AnimatedExpandableListView, to
 * typed final fields. Inflate builds the tree and calls bind. Bind resolves ten required children
 * by id in order before the constructor runs. A missing child ends in a NullPointerException that
 * carries its resource name. The root must be a CoordinatorLayout and is stored both as rootView
 * and as coordinator.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.beldero.view.AnimatedExpandableListView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCommBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Refers to the root view itself, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout dateSection;

  /**
   * Typed as plain View, so any widget with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final AnimatedExpandableListView expandableLvSocialListView;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final TextView ispercent;

  @NonNull
  public final TextView provider;

  @NonNull
  public final TextView slab;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Keeps the passed views as is; only bind verifies that each is present before calling this.
   */
  public ActivityCommBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout dateSection,
      @NonNull View divider, @NonNull View dividerTop,
      @NonNull AnimatedExpandableListView expandableLvSocialListView,
      @NonNull RelativeLayout header2, @NonNull TextView ispercent, @NonNull TextView provider,
      @NonNull TextView slab, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.dateSection = dateSection;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.expandableLvSocialListView = expandableLvSocialListView;
    this.header2 = header2;
    this.ispercent = ispercent;
    this.provider = provider;
    this.slab = slab;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root CoordinatorLayout, identical to the coordinator field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root's layout attributes are not resolved against
   * a parent container.
   */
  @NonNull
  public static ActivityCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root comes back rather than parent; parent,
    // when given, still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_comm, parent, false);
    // Attaching happens here instead, which keeps root as the layout root but needs parent to be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in a fixed order and stops at the first one not found. For example, with
   * app_bar, date_section and divider present but divider_top absent, id is R.id.divider_top at
   * the break. A root that is not a CoordinatorLayout throws ClassCastException at the cast.
   */
  @NonNull
  public static ActivityCommBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself, so this step cannot end the block.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.date_section;
      LinearLayout dateSection = ViewBindings.findChildViewById(rootView, id);
      if (dateSection == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.expandable_lv_social_list_view;
      // The found view is cast to AnimatedExpandableListView on assignment, so a view of another
      // type under this id throws ClassCastException rather than yielding null.
      AnimatedExpandableListView expandableLvSocialListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableLvSocialListView == null) {
        break missingId;
      }

      id = R.id.header2;
      RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.ispercent;
      TextView ispercent = ViewBindings.findChildViewById(rootView, id);
      if (ispercent == null) {
        break missingId;
      }

      id = R.id.provider;
      TextView provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      id = R.id.slab;
      TextView slab = ViewBindings.findChildViewById(rootView, id);
      if (slab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views.
      return new ActivityCommBinding((CoordinatorLayout) rootView, appBar, coordinator, dateSection,
          divider, dividerTop, expandableLvSocialListView, header2, ispercent, provider, slab,
          toolbar);
    }
    // Maps the last id tried, which is the failing one, to its package:type/entry name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
