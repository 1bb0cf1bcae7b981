/*
 * Gives typed access to the views of the activity_createusers layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads build the tree and then hand its root to
 * bind; bind can also be called on a root inflated elsewhere. bind resolves every required id in a
 * fixed order and passes the results to the constructor. The final fields are set once, so each
 * binding stays tied to the one view tree it was built from. A tree missing any required view
 * makes bind throw rather than return a partly filled binding.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Each field is non-null once bind returns, because bind stops before the constructor whenever a
 * lookup comes back null.
 */
public final class ActivityCreateusersBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnAdd;

  /**
   * Holds the same object as rootView, since bind fills both from the one root cast to
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorabout;

  @NonNull
  public final TextView errorinputAddress;

  @NonNull
  public final TextView errorinputEmail;

  @NonNull
  public final TextView errorinputFirst;

  @NonNull
  public final TextView errorinputMobile;

  @NonNull
  public final TextView errorinputUserName;

  @NonNull
  public final LinearLayout hideView;

  @NonNull
  public final LinearLayout hideViewRole;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final EditText inputUsername;

  @NonNull
  public final Spinner packages;

  @NonNull
  public final Spinner role;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views exactly as given and checks nothing, so a caller other than bind must pass
   * non-null views from a single tree.
   */
  public ActivityCreateusersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnAdd,
      @NonNull CoordinatorLayout coordinatorabout, @NonNull TextView errorinputAddress,
      @NonNull TextView errorinputEmail, @NonNull TextView errorinputFirst,
      @NonNull TextView errorinputMobile, @NonNull TextView errorinputUserName,
      @NonNull LinearLayout hideView, @NonNull LinearLayout hideViewRole,
      @NonNull ImageView imageView, @NonNull EditText inputAddress, @NonNull EditText inputEmail,
      @NonNull EditText inputFirst, @NonNull EditText inputNumber, @NonNull EditText inputUsername,
      @NonNull Spinner packages, @NonNull Spinner role, @NonNull ScrollView scroll,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.coordinatorabout = coordinatorabout;
    this.errorinputAddress = errorinputAddress;
    this.errorinputEmail = errorinputEmail;
    this.errorinputFirst = errorinputFirst;
    this.errorinputMobile = errorinputMobile;
    this.errorinputUserName = errorinputUserName;
    this.hideView = hideView;
    this.hideViewRole = hideViewRole;
    this.imageView = imageView;
    this.inputAddress = inputAddress;
    this.inputEmail = inputEmail;
    this.inputFirst = inputFirst;
    this.inputNumber = inputNumber;
    this.inputUsername = inputUsername;
    this.packages = packages;
    this.role = role;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateusersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateusersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater make layout params from the parent
    // without adding the view; the add happens just below. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_createusers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateusersBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Lookups run in a fixed order and leave the block at the first null. For example, if app_bar
    // is found but btn_add is not, id still equals R.id.btn_add when control reaches the throw
    // below.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view has the id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // No lookup is needed here because this view is the root. The cast throws ClassCastException
      // if the inflated root is some other type, which surfaces only after the two lookups above
      // have passed.
      CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

      id = R.id.errorinputAddress;
      TextView errorinputAddress = ViewBindings.findChildViewById(rootView, id);
      if (errorinputAddress == null) {
        break missingId;
      }

      id = R.id.errorinputEmail;
      TextView errorinputEmail = ViewBindings.findChildViewById(rootView, id);
      if (errorinputEmail == null) {
        break missingId;
      }

      id = R.id.errorinputFirst;
      TextView errorinputFirst = ViewBindings.findChildViewById(rootView, id);
      if (errorinputFirst == null) {
        break missingId;
      }

      id = R.id.errorinputMobile;
      TextView errorinputMobile = ViewBindings.findChildViewById(rootView, id);
      if (errorinputMobile == null) {
        break missingId;
      }

      id = R.id.errorinputUserName;
      TextView errorinputUserName = ViewBindings.findChildViewById(rootView, id);
      if (errorinputUserName == null) {
        break missingId;
      }

      id = R.id.hide_view;
      LinearLayout hideView = ViewBindings.findChildViewById(rootView, id);
      if (hideView == null) {
        break missingId;
      }

      id = R.id.hide_view_role;
      LinearLayout hideViewRole = ViewBindings.findChildViewById(rootView, id);
      if (hideViewRole == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_address;
      EditText inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_first;
      EditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.input_number;
      EditText inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.input_username;
      EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.packages;
      Spinner packages = ViewBindings.findChildViewById(rootView, id);
      if (packages == null) {
        break missingId;
      }

      id = R.id.role;
      Spinner role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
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

      // The root is cast again for the rootView field; it has already passed the same cast above,
      // so this cannot fail here.
      return new ActivityCreateusersBinding((CoordinatorLayout) rootView, appBar, btnAdd,
          coordinatorabout, errorinputAddress, errorinputEmail, errorinputFirst, errorinputMobile,
          errorinputUserName, hideView, hideViewRole, imageView, inputAddress, inputEmail,
          inputFirst, inputNumber, inputUsername, packages, role, scroll, toolbar);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message points
    // to the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
