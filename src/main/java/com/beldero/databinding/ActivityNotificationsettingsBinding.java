/*
 * Binds the activity_notificationsettings layout to fifteen typed fields under a CoordinatorLayout
 * root: an app bar and toolbar, a Switch, several LinearLayout rows, and check images and labels
 * paired under eng and hin. The inflate overloads inflate the layout and hand the root to bind.
 * bind checks fourteen ids in declaration order and throws a NullPointerException naming the first
 * one that is missing. It also casts the root for coordinator2. The resulting object only holds
 * references and keeps no other state.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityNotificationsettingsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appName;

  /**
   * Same object as rootView, produced by casting the root in bind and not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout eng;

  @NonNull
  public final AppCompatImageView engCheck;

  @NonNull
  public final TextView engText;

  @NonNull
  public final LinearLayout hin;

  @NonNull
  public final AppCompatImageView hinCheck;

  @NonNull
  public final TextView hinText;

  @NonNull
  public final LinearLayout lang;

  @NonNull
  public final LinearLayout notificationOnoff;

  /**
   * Declared as the framework Switch class, so the view with id onoff must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch onoff;

  @NonNull
  public final ScrollView scroll;

  /**
   * This is the androidx appcompat Toolbar, not the framework one, and the layout must use a
   * matching class.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns all sixteen references as given. Several parameters share a type, so a swapped
   * argument would still compile and silently bind the wrong view.
   */
  public ActivityNotificationsettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView appName,
      @NonNull CoordinatorLayout coordinator2, @NonNull TextView desc, @NonNull LinearLayout eng,
      @NonNull AppCompatImageView engCheck, @NonNull TextView engText, @NonNull LinearLayout hin,
      @NonNull AppCompatImageView hinCheck, @NonNull TextView hinText,
      @NonNull LinearLayout lang, @NonNull LinearLayout notificationOnoff, @NonNull Switch onoff,
      @NonNull ScrollView scroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appName = appName;
    this.coordinator2 = coordinator2;
    this.desc = desc;
    this.eng = eng;
    this.engCheck = engCheck;
    this.engText = engText;
    this.hin = hin;
    this.hinCheck = hinCheck;
    this.hinText = hinText;
    this.lang = lang;
    this.notificationOnoff = notificationOnoff;
    this.onoff = onoff;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.activity_notificationsettings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // This step cannot cause a break, but a root of another type throws ClassCastException here,
      // after app_bar and app_name were found and before the remaining lookups.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.eng;
      LinearLayout eng = ViewBindings.findChildViewById(rootView, id);
      if (eng == null) {
        break missingId;
      }

      id = R.id.eng_check;
      AppCompatImageView engCheck = ViewBindings.findChildViewById(rootView, id);
      if (engCheck == null) {
        break missingId;
      }

      id = R.id.eng_text;
      TextView engText = ViewBindings.findChildViewById(rootView, id);
      if (engText == null) {
        break missingId;
      }

      id = R.id.hin;
      LinearLayout hin = ViewBindings.findChildViewById(rootView, id);
      if (hin == null) {
        break missingId;
      }

      id = R.id.hin_check;
      AppCompatImageView hinCheck = ViewBindings.findChildViewById(rootView, id);
      if (hinCheck == null) {
        break missingId;
      }

      id = R.id.hin_text;
      TextView hinText = ViewBindings.findChildViewById(rootView, id);
      if (hinText == null) {
        break missingId;
      }

      id = R.id.lang;
      LinearLayout lang = ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        break missingId;
      }

      id = R.id.notification_onoff;
      LinearLayout notificationOnoff = ViewBindings.findChildViewById(rootView, id);
      if (notificationOnoff == null) {
        break missingId;
      }

      id = R.id.onoff;
      Switch onoff = ViewBindings.findChildViewById(rootView, id);
      if (onoff == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Last check; getting past it means all fourteen children were found.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for rootView, and it is the same object already held as
      // coordinator2.
      return new ActivityNotificationsettingsBinding((CoordinatorLayout) rootView, appBar, appName,
          coordinator2, desc, eng, engCheck, engText, hin, hinCheck, hinText, lang,
          notificationOnoff, onoff, scroll, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
