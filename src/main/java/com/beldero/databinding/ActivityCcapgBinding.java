/*
 * Gives typed access to the views of the activity_ccapg layout, a WebView alongside an app bar, a
 * scroll view and a toolbar. inflate creates the layout, optionally adds it to a parent and passes
 * the root to bind. bind finds four children by id, reuses the root as coordinator2 and throws if
 * any child is absent.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCcapgBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The same object as rootView, taken from the cast root rather than from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final WebView pgWebview;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  public ActivityCcapgBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator2, @NonNull WebView pgWebview,
      @NonNull ScrollView scroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator2 = coordinator2;
    this.pgWebview = pgWebview;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCcapgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcapgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the parent only supplies layout parameters; the explicit addView
    // follows when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ccapg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run app_bar, pg_webview, scroll, toolbar; the first one that returns null decides
   * which id is reported, so a layout missing both scroll and toolbar reports scroll.
   */
  @NonNull
  public static ActivityCcapgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.pg_webview;
      WebView pgWebview = ViewBindings.findChildViewById(rootView, id);
      if (pgWebview == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCcapgBinding((CoordinatorLayout) rootView, appBar, coordinator2, pgWebview,
          scroll, toolbar);
    }
    // Reached only through a break, with id still naming the failed lookup; its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
