/*
 * Binds the activity_certificate layout: two image views, a button and a scroll view under a
 * CoordinatorLayout root. inflate builds the layout and delegates to bind, which looks up the four
 * children by id in order, reuses the root as coordinator2 and throws a NullPointerException
 * naming the first id it cannot resolve.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ActivityCertificateBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final AppCompatImageView cert;

  /**
   * The same object as rootView; bind assigns it from the cast root.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final Button downCert;

  @NonNull
  public final ScrollView scroll;

  public ActivityCertificateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull AppCompatImageView cert,
      @NonNull CoordinatorLayout coordinator2, @NonNull Button downCert,
      @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.cert = cert;
    this.coordinator2 = coordinator2;
    this.downCert = downCert;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent can shape layout parameters, then adds the root
    // manually only when asked.
    View root = inflater.inflate(R.layout.activity_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks is bottom_bg, cert, down_cert, scroll, so with cert and scroll both absent the
   * failure names cert.
   */
  @NonNull
  public static ActivityCertificateBinding bind(@NonNull View rootView) {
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

      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.down_cert;
      Button downCert = ViewBindings.findChildViewById(rootView, id);
      if (downCert == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      return new ActivityCertificateBinding((CoordinatorLayout) rootView, bottomBg, cert,
          coordinator2, downCert, scroll);
    }
    // Runs only after a break; id still holds the lookup that returned null, and its resource name
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
