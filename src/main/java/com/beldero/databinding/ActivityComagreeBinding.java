/*
 * Binds the views of the activity_comagree layout to typed final fields. An inflate overload
 * creates the tree and hands its root to bind, or a caller with an existing tree calls bind
 * directly. Bind resolves ten children by id in a fixed order, then builds the binding. The root
 * must be a CoordinatorLayout and serves as both rootView and coordinator2.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ActivityComagreeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final AppCompatImageView cert;

  @NonNull
  public final Button contBtn;

  /**
   * Same object as rootView; bind takes it from the root itself rather than from a child id.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final Button eng;

  @NonNull
  public final Button hindi;

  @NonNull
  public final AppCompatImageView imgs;

  @NonNull
  public final LinearLayout lang;

  @NonNull
  public final TextView langText;

  @NonNull
  public final TextView nowText;

  @NonNull
  public final ScrollView scroll;

  /**
   * Assigns the views without validation; callers other than bind must pass non-null views of the
   * right types themselves.
   */
  public ActivityComagreeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull AppCompatImageView cert,
      @NonNull Button contBtn, @NonNull CoordinatorLayout coordinator2, @NonNull Button eng,
      @NonNull Button hindi, @NonNull AppCompatImageView imgs, @NonNull LinearLayout lang,
      @NonNull TextView langText, @NonNull TextView nowText, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.cert = cert;
    this.contBtn = contBtn;
    this.coordinator2 = coordinator2;
    this.eng = eng;
    this.hindi = hindi;
    this.imgs = imgs;
    this.lang = lang;
    this.langText = langText;
    this.nowText = nowText;
    this.scroll = scroll;
  }

  /**
   * Returns the CoordinatorLayout root that was inflated or passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the result is detached and its root layout attributes are not
   * applied against a container.
   */
  @NonNull
  public static ActivityComagreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not parent, is returned; parent only
    // supplies layout parameters at this point.
    View root = inflater.inflate(R.layout.activity_comagree, parent, false);
    // Adds the root manually when asked, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in declaration order and stops at the first null. If bottom_bg and cert
   * resolve but cont_btn does not, the break leaves id as R.id.cont_btn, and the exception names
   * that resource. A root that is not a CoordinatorLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static ActivityComagreeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.cert;
      AppCompatImageView cert = ViewBindings.findChildViewById(rootView, id);
      if (cert == null) {
        break missingId;
      }

      id = R.id.cont_btn;
      Button contBtn = ViewBindings.findChildViewById(rootView, id);
      if (contBtn == null) {
        break missingId;
      }

      // This assignment needs no null check, so coordinator2 can never be reported as missing.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.eng;
      Button eng = ViewBindings.findChildViewById(rootView, id);
      if (eng == null) {
        break missingId;
      }

      id = R.id.hindi;
      Button hindi = ViewBindings.findChildViewById(rootView, id);
      if (hindi == null) {
        break missingId;
      }

      id = R.id.imgs;
      AppCompatImageView imgs = ViewBindings.findChildViewById(rootView, id);
      if (imgs == null) {
        break missingId;
      }

      id = R.id.lang;
      LinearLayout lang = ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        break missingId;
      }

      id = R.id.lang_text;
      TextView langText = ViewBindings.findChildViewById(rootView, id);
      if (langText == null) {
        break missingId;
      }

      id = R.id.now_text;
      TextView nowText = ViewBindings.findChildViewById(rootView, id);
      if (nowText == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Runs only after all ten lookups found their views.
      return new ActivityComagreeBinding((CoordinatorLayout) rootView, bottomBg, cert, contBtn,
          coordinator2, eng, hindi, imgs, lang, langText, nowText, scroll);
    }
    // Converts the failing id to its resource name so the message is readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
