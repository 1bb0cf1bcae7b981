/*
 * Inflates the welcome_slide4 layout and binds its ConstraintLayout root plus the img1, intro and
 * title1 views into one holder. The inflate overloads inflate the layout and hand the root to
 * bind. bind checks each id in turn and throws with the first missing id's resource name, so every
 * field of the holder it returns is filled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class WelcomeSlide4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final LinearLayout intro;

  @NonNull
  public final TextView title1;

  public WelcomeSlide4Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView img1,
      @NonNull LinearLayout intro, @NonNull TextView title1) {
    this.rootView = rootView;
    this.img1 = img1;
    this.intro = intro;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSlide4Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeSlide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view as the layout's root.
    // If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.welcome_slide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeSlide4Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.img1;
      // Lookups run in field order. The labelled block lets any failed lookup skip straight to the
      // error path below.
      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.intro;
      LinearLayout intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WelcomeSlide4Binding((ConstraintLayout) rootView, img1, intro, title1);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    // An example is the resource name of title1 when only title1 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
