/*
 * Binds the views of the activity_ploadmoney layout to typed final fields, with the
 * CoordinatorLayout root exposed both as rootView and as coordinator. Callers either inflate the
 * layout through an inflate overload, which hands the new root to bind, or call bind directly on a
 * tree they already have. bind checks eleven children by id in a fixed order and throws a
 * NullPointerException naming the first one absent, so every field of a binding it returns is
 * non-null. The constructor itself only stores the references it is given.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public final class ActivityPloadmoneyBinding implements ViewBinding {
  /**
   * Identical to coordinator in bindings built by bind, since both come from the same root view.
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
  public final EditText loadAmount;

  @NonNull
  public final TextView loadUser;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView preAmt;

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

  public ActivityPloadmoneyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout btnLoad,
      @NonNull CoordinatorLayout coordinator, @NonNull EditText loadAmount,
      @NonNull TextView loadUser, @NonNull TextView name, @NonNull TextView preAmt,
      @NonNull ScrollView scroll, @NonNull Toolbar toolbar, @NonNull TextView userid,
      @NonNull TextView valid, @NonNull AppCompatImageView wallet) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnLoad = btnLoad;
    this.coordinator = coordinator;
    this.loadAmount = loadAmount;
    this.loadUser = loadUser;
    this.name = name;
    this.preAmt = preAmt;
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

  @NonNull
  public static ActivityPloadmoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPloadmoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and a non-null parent only lends layout params; with
    // attachToParent true and parent null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_ploadmoney, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPloadmoneyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The labeled block ends at the first lookup that returns null, leaving id on that view.
    // Trace: if load_amount and userid were both absent, the search stops at load_amount, and
    // userid is never reached or reported.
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

      // Cast after app_bar and btn_load succeed; a root that is not a CoordinatorLayout fails here
      // with ClassCastException rather than the missing-view message.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pre_amt;
      TextView preAmt = ViewBindings.findChildViewById(rootView, id);
      if (preAmt == null) {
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

      // Reached only after all eleven lookups found a view; argument order must match the
      // constructor's parameters, several of which share the TextView type.
      return new ActivityPloadmoneyBinding((CoordinatorLayout) rootView, appBar, btnLoad,
          coordinator, loadAmount, loadUser, name, preAmt, scroll, toolbar, userid, valid, wallet);
    }
    // Turns the failing numeric id into its package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
