/*
 * Holds typed references to the views of the activity_profilemenu layout, so callers can reach
 * each view without repeated findViewById calls. A caller gets an instance from inflate, which
 * inflates the layout and passes its root to bind, or calls bind directly on a root that is
 * already inflated. bind looks up every required child by id in a fixed order and builds the
 * object only once all of them are found. The first id that comes back missing stops the process
 * with a NullPointerException naming that resource. The root must be a CoordinatorLayout, and
 * rootView and coordinator both end up referring to that same object.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ActivityProfilemenuBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same instance in coordinator
   * as well.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView appversion;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView bal;

  @NonNull
  public final LinearLayout balance;

  @NonNull
  public final View balanceLine;

  @NonNull
  public final LinearLayout bankTitle;

  @NonNull
  public final LinearLayout bottomTxt;

  @NonNull
  public final TextView btnPp;

  @NonNull
  public final TextView btnTc;

  @NonNull
  public final LinearLayout commTitle;

  /**
   * bind does not look this view up as a child; it sets it to the root view itself, so it is the
   * same object as rootView rather than a nested CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout deleteAccountTitle;

  @NonNull
  public final LinearLayout deleteTitle;

  @NonNull
  public final TextView dmtbal;

  @NonNull
  public final LinearLayout logoutTitle;

  @NonNull
  public final LinearLayout logoutallTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView note;

  @NonNull
  public final CircularImageView profileimg;

  @NonNull
  public final View referLine;

  @NonNull
  public final LinearLayout reportTitle;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout supportTitle;

  @NonNull
  public final AppCompatImageView wallet;

  /**
   * Only stores the references and performs no lookups or checks; bind is the path that finds them
   * all under one root and makes sure none is null.
   */
  public ActivityProfilemenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView appversion, @NonNull AppCompatImageView back, @NonNull TextView bal,
      @NonNull LinearLayout balance, @NonNull View balanceLine, @NonNull LinearLayout bankTitle,
      @NonNull LinearLayout bottomTxt, @NonNull TextView btnPp, @NonNull TextView btnTc,
      @NonNull LinearLayout commTitle, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout deleteAccountTitle, @NonNull LinearLayout deleteTitle,
      @NonNull TextView dmtbal, @NonNull LinearLayout logoutTitle,
      @NonNull LinearLayout logoutallTitle, @NonNull TextView name, @NonNull TextView note,
      @NonNull CircularImageView profileimg, @NonNull View referLine,
      @NonNull LinearLayout reportTitle, @NonNull ScrollView scroll,
      @NonNull LinearLayout supportTitle, @NonNull AppCompatImageView wallet) {
    this.rootView = rootView;
    this.appversion = appversion;
    this.back = back;
    this.bal = bal;
    this.balance = balance;
    this.balanceLine = balanceLine;
    this.bankTitle = bankTitle;
    this.bottomTxt = bottomTxt;
    this.btnPp = btnPp;
    this.btnTc = btnTc;
    this.commTitle = commTitle;
    this.coordinator = coordinator;
    this.deleteAccountTitle = deleteAccountTitle;
    this.deleteTitle = deleteTitle;
    this.dmtbal = dmtbal;
    this.logoutTitle = logoutTitle;
    this.logoutallTitle = logoutallTitle;
    this.name = name;
    this.note = note;
    this.profileimg = profileimg;
    this.referLine = referLine;
    this.reportTitle = reportTitle;
    this.scroll = scroll;
    this.supportTitle = supportTitle;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilemenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilemenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always passes false
    // for attaching; the explicit addView below does the attaching, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profilemenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilemenuBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and the error message reports that view.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and landing
    // on the throw below; only a fully successful pass reaches the return. For example, if
    // appversion is found but back is not, id is R.id.back at the break and the message names
    // back.
    missingId: {
      id = R.id.appversion;
      // findChildViewById returns null when no view with this id is found under rootView, and null
      // is the only failure checked here.
      TextView appversion = ViewBindings.findChildViewById(rootView, id);
      if (appversion == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bal;
      TextView bal = ViewBindings.findChildViewById(rootView, id);
      if (bal == null) {
        break missingId;
      }

      id = R.id.balance;
      LinearLayout balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_line;
      View balanceLine = ViewBindings.findChildViewById(rootView, id);
      if (balanceLine == null) {
        break missingId;
      }

      id = R.id.bank_title;
      LinearLayout bankTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankTitle == null) {
        break missingId;
      }

      id = R.id.bottom_txt;
      LinearLayout bottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (bottomTxt == null) {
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

      id = R.id.comm_title;
      LinearLayout commTitle = ViewBindings.findChildViewById(rootView, id);
      if (commTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CoordinatorLayout throws
      // ClassCastException here instead of the missing-view error; id is not updated because no
      // lookup happens.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.delete_account_title;
      LinearLayout deleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTitle == null) {
        break missingId;
      }

      id = R.id.delete_title;
      LinearLayout deleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteTitle == null) {
        break missingId;
      }

      id = R.id.dmtbal;
      TextView dmtbal = ViewBindings.findChildViewById(rootView, id);
      if (dmtbal == null) {
        break missingId;
      }

      id = R.id.logout_title;
      LinearLayout logoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoutTitle == null) {
        break missingId;
      }

      id = R.id.logoutall_title;
      LinearLayout logoutallTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoutallTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.profileimg;
      CircularImageView profileimg = ViewBindings.findChildViewById(rootView, id);
      if (profileimg == null) {
        break missingId;
      }

      id = R.id.refer_line;
      View referLine = ViewBindings.findChildViewById(rootView, id);
      if (referLine == null) {
        break missingId;
      }

      id = R.id.report_title;
      LinearLayout reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.support_title;
      LinearLayout supportTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportTitle == null) {
        break missingId;
      }

      id = R.id.wallet;
      AppCompatImageView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each @NonNull field is filled.
      return new ActivityProfilemenuBinding((CoordinatorLayout) rootView, appversion, back, bal,
          balance, balanceLine, bankTitle, bottomTxt, btnPp, btnTc, commTitle, coordinator,
          deleteAccountTitle, deleteTitle, dmtbal, logoutTitle, logoutallTitle, name, note,
          profileimg, referLine, reportTitle, scroll, supportTitle, wallet);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
