/*
 * Binds the views of the activity_ccavenuepg layout into final fields: an app bar, a toolbar, a
 * scroll view, an amount field, two radio buttons in a radio group and several text and image
 * views. Construction goes through inflate, which inflates the layout and then calls bind, or
 * straight through bind on an existing root. bind resolves fourteen ids one after another, builds
 * the instance only after every lookup succeeds, and stops at the first failure with a
 * NullPointerException that names the missing id.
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

public final class ActivityCcavenuepgBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it must be a CoordinatorLayout, because bind casts it without
   * checking.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout btnLoad;

  /**
   * Refers to the same CoordinatorLayout as rootView; it is not a separate child view.
   */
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
   * Each argument is assigned to its field unchanged; no lookup or validation happens here.
   */
  public ActivityCcavenuepgBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout btnLoad,
      @NonNull CoordinatorLayout coordinator, @NonNull RadioButton dmr,
      @NonNull LinearLayout dmrView, @NonNull EditText loadAmount, @NonNull TextView loadUser,
      @NonNull RadioButton main, @NonNull TextView name, @NonNull RadioGroup radiogroup,
      @NonNull ScrollView scroll, @NonNull Toolbar toolbar, @NonNull TextView userid,
      @NonNull TextView valid, @NonNull AppCompatImageView wallet) {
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
   * Shorthand for inflating detached with no parent; the caller decides where the returned root
   * goes.
   */
  @NonNull
  public static ActivityCcavenuepgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcavenuepgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below is the only attach
    // step and runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ccavenuepg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup writes its id into the shared local before searching, so the code after the
   * labeled block knows which view was absent without tracking it separately.
   */
  @NonNull
  public static ActivityCcavenuepgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_load;
      LinearLayout btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      // The root is taken as the coordinator here, between the btn_load and dmr lookups, so a root
      // of the wrong type fails with ClassCastException before dmr is searched.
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

      return new ActivityCcavenuepgBinding((CoordinatorLayout) rootView, appBar, btnLoad,
          coordinator, dmr, dmrView, loadAmount, loadUser, main, name, radiogroup, scroll, toolbar,
          userid, valid, wallet);
    }
    // Converts the failed id to its package:type/entry resource name; for example, a layout
    // lacking only wallet passes all thirteen earlier checks and reports the wallet entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
