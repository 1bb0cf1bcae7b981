/*
 * Binds the views of the activity_payu layout into final fields, two of them typed as the app's
 * own font view classes MaterialDesignSimplelineicons and RobotoTextView. Either inflate method
 * inflates the layout and passes the result to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up eleven child ids in a fixed order and takes the root itself as
 * coordinator. It calls the constructor only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id. getRoot then returns the CoordinatorLayout at
 * the top of the tree.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.beldero.font.MaterialDesignSimplelineicons;
import com.beldero.font.RobotoTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPayuBinding implements ViewBinding {
  /**
   * rootView and coordinator hold the same object, because bind casts the root once for each
   * field.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView amt;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView crdr;

  @NonNull
  public final MaterialDesignSimplelineicons loadUser;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final RobotoTextView name;

  @NonNull
  public final Button payNowButton;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userName;

  /**
   * Assigns the arguments unchanged; nothing here confirms that they belong to the same inflated
   * tree.
   */
  public ActivityPayuBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView amt,
      @NonNull AppBarLayout appBar, @NonNull CardView cardView,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView crdr,
      @NonNull MaterialDesignSimplelineicons loadUser, @NonNull AppCompatImageView logo,
      @NonNull RobotoTextView name, @NonNull Button payNowButton, @NonNull ScrollView scroll,
      @NonNull Toolbar toolbar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.amt = amt;
    this.appBar = appBar;
    this.cardView = cardView;
    this.coordinator = coordinator;
    this.crdr = crdr;
    this.loadUser = loadUser;
    this.logo = logo;
    this.name = name;
    this.payNowButton = payNowButton;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; a true attachToParent with a null
    // parent makes the addView call throw.
    View root = inflater.inflate(R.layout.activity_payu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    // Each failed lookup breaks out with id set to the view it wanted; if both amt and user_name
    // are missing, amt is reported because it is checked first.
    missingId: {
      id = R.id.amt;
      // The view is searched for among the descendants of rootView; a view found under this id but
      // of another class causes a ClassCastException rather than a break.
      TextView amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Not a lookup: the root is reused as coordinator, and the cast throws ClassCastException
      // when the top view is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.crdr;
      TextView crdr = ViewBindings.findChildViewById(rootView, id);
      if (crdr == null) {
        break missingId;
      }

      id = R.id.load_user;
      // loadUser and name must be instances of the app's font view classes in the layout, or the
      // implied cast on assignment fails.
      MaterialDesignSimplelineicons loadUser = ViewBindings.findChildViewById(rootView, id);
      if (loadUser == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      RobotoTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pay_now_button;
      Button payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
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

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // All eleven lookups succeeded by this point, so every argument is non-null.
      return new ActivityPayuBinding((CoordinatorLayout) rootView, amt, appBar, cardView,
          coordinator, crdr, loadUser, logo, name, payNowButton, scroll, toolbar, userName);
    }
    // The numeric id becomes its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
