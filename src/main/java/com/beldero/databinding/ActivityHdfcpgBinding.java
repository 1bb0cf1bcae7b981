/*
 * Binds the views of the activity_hdfcpg layout to typed final fields, so callers reach each
 * widget without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order and builds the binding
 * only when every one is found. The first missing child stops the lookups and is reported by its
 * resource name. The root itself must be a CoordinatorLayout and serves as both rootView and
 * coordinator.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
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

public final class ActivityHdfcpgBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value of getRoot. It is the same object as coordinator,
   * because bind casts the one root view for both fields.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout btnLoad;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RadioButton dmr;

  @NonNull
  public final LinearLayout dmrView;

  @NonNull
  public final EditText loadAmount;

  @NonNull
  public final TextView loadUser;

  @NonNull
  public final RadioButton main;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userid;

  @NonNull
  public final TextView valid;

  @NonNull
  public final AppCompatImageView wallet;

  /**
   * Stores the views as given without checking them; bind only calls this after confirming every
   * lookup returned non-null.
   */
  public ActivityHdfcpgBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout btnLoad, @NonNull CoordinatorLayout coordinator,
      @NonNull RadioButton dmr, @NonNull LinearLayout dmrView, @NonNull EditText loadAmount,
      @NonNull TextView loadUser, @NonNull RadioButton main, @NonNull TextView name,
      @NonNull RadioGroup radiogroup, @NonNull ScrollView scroll, @NonNull Toolbar toolbar,
      @NonNull TextView userid, @NonNull TextView valid, @NonNull AppCompatImageView wallet) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnLoad = btnLoad;
    this.coordinator = coordinator;
    this.dmr = dmr;
    this.dmrView = dmrView;
    this.loadAmount = loadAmount;
    this.loadUser = loadUser;
    this.main = main;
    this.name = name;
    this.radiogroup = radiogroup;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.userid = userid;
    this.valid = valid;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the XML are not resolved against any
   * container, and the view is returned unattached.
   */
  @NonNull
  public static ActivityHdfcpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHdfcpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; attaching is done
    // by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hdfcpg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHdfcpgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block knows which view to name.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the views below rootView and gives null when none has the id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_load;
      LinearLayout btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      // The root fills the coordinator field. This cast throws ClassCastException if the layout's
      // root is not a CoordinatorLayout, and it runs after the app_bar and btn_load lookups, so a
      // missing one of those is reported first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.dmr;
      RadioButton dmr = ViewBindings.findChildViewById(rootView, id);
      if (dmr == null) {
        break missingId;
      }

      id = R.id.dmr_view;
      LinearLayout dmrView = ViewBindings.findChildViewById(rootView, id);
      if (dmrView == null) {
        break missingId;
      }

      id = R.id.load_amount;
      EditText loadAmount = ViewBindings.findChildViewById(rootView, id);
      if (loadAmount == null) {
        break missingId;
      }

      id = R.id.load_user;
      TextView loadUser = ViewBindings.findChildViewById(rootView, id);
      if (loadUser == null) {
        break missingId;
      }

      id = R.id.main;
      RadioButton main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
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

      id = R.id.userid;
      TextView userid = ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      id = R.id.valid;
      TextView valid = ViewBindings.findChildViewById(rootView, id);
      if (valid == null) {
        break missingId;
      }

      id = R.id.wallet;
      AppCompatImageView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups returned non-null.
      return new ActivityHdfcpgBinding((CoordinatorLayout) rootView, appBar, btnLoad, coordinator,
          dmr, dmrView, loadAmount, loadUser, main, name, radiogroup, scroll, toolbar, userid,
          valid, wallet);
    }
    // Example: if the dmr lookup fails, id is R.id.dmr and the remaining lookups are skipped, so
    // the message ends with a name of the form package:id/dmr.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null, means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
