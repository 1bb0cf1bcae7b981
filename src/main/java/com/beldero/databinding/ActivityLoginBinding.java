/*
 * Holds typed references to the views of the login layout, so callers reach each widget through a
 * final field instead of repeated lookups. Both inflate overloads build the tree from
 * R.layout.activity_login and pass its root to bind, which can also be called on a tree inflated
 * elsewhere. bind finds every required child by ID and hands them all to the constructor in one
 * call, so a binding is either complete or not created at all. The root must be a
 * CoordinatorLayout, and that one object fills both rootView and coordinator2.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox agree;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final LinearLayout btnHelp;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnPp;

  @NonNull
  public final TextView btnTc;

  @NonNull
  public final AppCompatImageView check;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so it always refers to the same
   * view as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final TextView errorinputUserName;

  @NonNull
  public final EditText inputUsername;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textApp;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textWel;

  /**
   * Only assigns the references, with no lookup or null check of its own; the non-null guarantee
   * for each field comes from bind, which calls this only after every lookup succeeded.
   */
  public ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull CheckBox agree,
      @NonNull AppCompatImageView bottomBg, @NonNull LinearLayout btn,
      @NonNull LinearLayout btnHelp, @NonNull Button btnLogin, @NonNull TextView btnPp,
      @NonNull TextView btnTc, @NonNull AppCompatImageView check,
      @NonNull CoordinatorLayout coordinator2, @NonNull TextView errorinputUserName,
      @NonNull EditText inputUsername, @NonNull AppCompatImageView logo, @NonNull ScrollView scroll,
      @NonNull TextView textApp, @NonNull TextView textDesc, @NonNull TextView textWel) {
    this.rootView = rootView;
    this.agree = agree;
    this.bottomBg = bottomBg;
    this.btn = btn;
    this.btnHelp = btnHelp;
    this.btnLogin = btnLogin;
    this.btnPp = btnPp;
    this.btnTc = btnTc;
    this.check = check;
    this.coordinator2 = coordinator2;
    this.errorinputUserName = errorinputUserName;
    this.inputUsername = inputUsername;
    this.logo = logo;
    this.scroll = scroll;
    this.textApp = textApp;
    this.textDesc = textDesc;
    this.textWel = textWel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root comes back detached, and LayoutInflater has no parent from
    // which to build layout parameters for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards; a given parent
    // still lets the inflater build matching layout parameters for the root. With attachToParent
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so a missing child still throws after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one not found. The
   * exception then names that ID through its resource name, for example "Missing required view
   * with ID: com.beldero:id/agree".
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Overwritten before each search, so after a break it holds exactly the ID of the view that
    // was not found.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below; success leaves only through the return.
    missingId: {
      id = R.id.agree;
      CheckBox agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btn;
      LinearLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_help;
      LinearLayout btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_pp;
      TextView btnPp = ViewBindings.findChildViewById(rootView, id);
      if (btnPp == null) {
        break missingId;
      }

      id = R.id.btn_tc;
      TextView btnTc = ViewBindings.findChildViewById(rootView, id);
      if (btnTc == null) {
        break missingId;
      }

      id = R.id.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a CoordinatorLayout throws ClassCastException
      // here rather than the missing-view exception, and only after the eight lookups above have
      // succeeded.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.errorinputUserName;
      TextView errorinputUserName = ViewBindings.findChildViewById(rootView, id);
      if (errorinputUserName == null) {
        break missingId;
      }

      id = R.id.input_username;
      EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_app;
      TextView textApp = ViewBindings.findChildViewById(rootView, id);
      if (textApp == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_wel;
      TextView textWel = ViewBindings.findChildViewById(rootView, id);
      if (textWel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view, so no field of the binding is null.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, agree, bottomBg, btn, btnHelp,
          btnLogin, btnPp, btnTc, check, coordinator2, errorinputUserName, inputUsername, logo,
          scroll, textApp, textDesc, textWel);
    }
    // This local String shares its name with the block label above; Java keeps labels and
    // variables in separate namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
