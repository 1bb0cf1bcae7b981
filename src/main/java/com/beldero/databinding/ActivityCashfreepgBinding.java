/*
 * Holds typed references to the views of the activity_cashfreepg layout, so callers can reach them
 * without repeated lookups. A caller either uses inflate, which inflates the layout, optionally
 * adds it to a parent and then hands the root to bind, or calls bind on a root it already has.
 * bind looks up fourteen child views by id and throws a NullPointerException naming the first id
 * it cannot find. Otherwise it passes every view to the constructor, and the instance exposes them
 * through final fields.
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

public final class ActivityCashfreepgBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the root to
   * CoordinatorLayout, so any other root type fails there.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout btnLoad;

  /**
   * The same object as rootView: bind fills it by casting the root, not by looking up an id.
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
   * Stores the views as given and checks nothing, so a caller other than bind must pass views that
   * belong to one layout.
   */
  public ActivityCashfreepgBinding(@NonNull CoordinatorLayout rootView,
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
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view hierarchy itself.
   */
  @NonNull
  public static ActivityCashfreepgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashfreepgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false, so the parent can supply layout parameters
    // while the adding happens explicitly below; bind runs whether or not the view was attached.
    View root = inflater.inflate(R.layout.activity_cashfreepg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order, and the local id always holds the id being tried;
   * when a lookup returns null, the break leaves the labeled block with that id still set.
   */
  @NonNull
  public static ActivityCashfreepgBinding bind(@NonNull View rootView) {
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

      // If the root is some other view type, this cast throws ClassCastException rather than the
      // NullPointerException below.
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

      return new ActivityCashfreepgBinding((CoordinatorLayout) rootView, appBar, btnLoad,
          coordinator, dmr, dmrView, loadAmount, loadUser, main, name, radiogroup, scroll, toolbar,
          userid, valid, wallet);
    }
    // Reached only through a break. getResourceName turns the id into a package:type/entry name,
    // so if app_bar is found but btn_load is absent, the message ends with the btn_load entry even
    // when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
