/*
 * Holds typed references to the agreement layout's checkbox, bottom panel, accept text view and
 * web view, with a RelativeLayout as root. inflate builds the tree without attaching it to a
 * parent, optionally adds it to one, and then calls bind. bind resolves the four children by ID
 * and either returns a complete binding or throws, naming the first ID it could not find.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

import im.delight.android.webview.AdvancedWebView;

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox agree;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final AdvancedWebView viewPager;

  public ActivityAgreementBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox agree,
      @NonNull LinearLayout bottomPanel, @NonNull TextView btnAccept,
      @NonNull AdvancedWebView viewPager) {
    this.rootView = rootView;
    this.agree = agree;
    this.bottomPanel = bottomPanel;
    this.btnAccept = btnAccept;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot() into a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused in the inflater call, so the returned view is the layout root
    // and not the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The checks run in a fixed order: if both agree and view_pager are absent, the error names
      // agree, because the search stops at the first failure.
      id = R.id.agree;
      CheckBox agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.view_pager;
      AdvancedWebView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is the only view taken without an ID lookup; the cast requires the layout root to
      // be a RelativeLayout, or it throws ClassCastException.
      return new ActivityAgreementBinding((RelativeLayout) rootView, agree, bottomPanel, btnAccept,
          viewPager);
    }
    // getResourceName turns the int ID into a readable name such as package:id/btn_accept for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
