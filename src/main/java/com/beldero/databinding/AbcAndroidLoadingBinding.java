/*
 * Binds the views of the abc_android_loading layout to typed final fields, so callers reach them
 * without repeated lookups. The inflate methods create the layout and hand it to bind, which finds
 * each required child by id and builds the binding. A missing child aborts with an exception
 * naming its id. The root view also serves as coordinator1.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class AbcAndroidLoadingBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  /**
   * This is the same object as rootView: bind assigns the cast root to both fields rather than
   * looking it up by id.
   */
  @NonNull
  public final CoordinatorLayout coordinator1;

  @NonNull
  public final AppCompatImageView kenBurnsImages;

  @NonNull
  public final TextView loading;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView logo2;

  @NonNull
  public final AppCompatImageView logo3;

  @NonNull
  public final LinearLayout logoBottomBg;

  @NonNull
  public final LinearLayout logobg;

  @NonNull
  public final ProgressBar progressBar;

  public AbcAndroidLoadingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull CoordinatorLayout coordinator1,
      @NonNull AppCompatImageView kenBurnsImages, @NonNull TextView loading,
      @NonNull AppCompatImageView logo, @NonNull AppCompatImageView logo2,
      @NonNull AppCompatImageView logo3, @NonNull LinearLayout logoBottomBg,
      @NonNull LinearLayout logobg, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.coordinator1 = coordinator1;
    this.kenBurnsImages = kenBurnsImages;
    this.loading = loading;
    this.logo = logo;
    this.logo2 = logo2;
    this.logo3 = logo3;
    this.logoBottomBg = logoBottomBg;
    this.logobg = logobg;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AbcAndroidLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the parent only supplies layout parameters,
   * then adds the view itself when asked. Passing attachToParent as true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static AbcAndroidLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.abc_android_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in layout order and records the id before every lookup, so when a
   * lookup fails the exception reports exactly that id. For example, if logo exists but logo2 does
   * not, the message names logo2 and the later views are never searched.
   */
  @NonNull
  public static AbcAndroidLoadingBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id lookup. If the root is not a
      // CoordinatorLayout, this throws ClassCastException instead of the missing-view error.
      CoordinatorLayout coordinator1 = (CoordinatorLayout) rootView;

      id = R.id.ken_burns_images;
      AppCompatImageView kenBurnsImages = ViewBindings.findChildViewById(rootView, id);
      if (kenBurnsImages == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo2;
      AppCompatImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      id = R.id.logo3;
      AppCompatImageView logo3 = ViewBindings.findChildViewById(rootView, id);
      if (logo3 == null) {
        break missingId;
      }

      id = R.id.logo_bottom_bg;
      LinearLayout logoBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (logoBottomBg == null) {
        break missingId;
      }

      id = R.id.logobg;
      LinearLayout logobg = ViewBindings.findChildViewById(rootView, id);
      if (logobg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new AbcAndroidLoadingBinding((CoordinatorLayout) rootView, bottomBg, coordinator1,
          kenBurnsImages, loading, logo, logo2, logo3, logoBottomBg, logobg, progressBar);
    }
    // getResourceName converts the numeric id into its full resource name, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
