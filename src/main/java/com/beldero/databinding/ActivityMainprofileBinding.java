/*
 * Holds typed references to the views of the activity_mainprofile layout: seven EditText inputs,
 * seven TextView error fields, a CircularImageView, an AppBarLayout with a Toolbar, a ScrollView
 * and a TextView in btnReg. inflate builds the tree and passes its root to bind, which runs
 * nineteen lookups by ID in a fixed order and only then calls the constructor. The first lookup
 * that finds nothing ends bind with a NullPointerException naming that ID, so a returned binding
 * never has a null field. The root must be a CoordinatorLayout and is stored both as rootView and
 * as coordinatorprofile.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ActivityMainprofileBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnReg;

  /**
   * Not found by ID but cast from the root in bind, so it always refers to the same view as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorprofile;

  @NonNull
  public final TextView errorinputDBO;

  @NonNull
  public final TextView errorinputEmail;

  @NonNull
  public final TextView errorinputFirst;

  @NonNull
  public final TextView errorinputLast;

  @NonNull
  public final TextView errorinputNumber;

  @NonNull
  public final TextView errorinputOutletname;

  @NonNull
  public final TextView errorinputUsername;

  @NonNull
  public final CircularImageView imageView;

  @NonNull
  public final EditText inputDbo;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final EditText inputLast;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final EditText inputOutletname;

  @NonNull
  public final EditText inputUsername;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each argument as given and checks nothing; bind is the path that calls it only after
   * every lookup succeeded.
   */
  public ActivityMainprofileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView btnReg,
      @NonNull CoordinatorLayout coordinatorprofile, @NonNull TextView errorinputDBO,
      @NonNull TextView errorinputEmail, @NonNull TextView errorinputFirst,
      @NonNull TextView errorinputLast, @NonNull TextView errorinputNumber,
      @NonNull TextView errorinputOutletname, @NonNull TextView errorinputUsername,
      @NonNull CircularImageView imageView, @NonNull EditText inputDbo,
      @NonNull EditText inputEmail, @NonNull EditText inputFirst, @NonNull EditText inputLast,
      @NonNull EditText inputNumber, @NonNull EditText inputOutletname,
      @NonNull EditText inputUsername, @NonNull ScrollView scroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnReg = btnReg;
    this.coordinatorprofile = coordinatorprofile;
    this.errorinputDBO = errorinputDBO;
    this.errorinputEmail = errorinputEmail;
    this.errorinputFirst = errorinputFirst;
    this.errorinputLast = errorinputLast;
    this.errorinputNumber = errorinputNumber;
    this.errorinputOutletname = errorinputOutletname;
    this.errorinputUsername = errorinputUsername;
    this.imageView = imageView;
    this.inputDbo = inputDbo;
    this.inputEmail = inputEmail;
    this.inputFirst = inputFirst;
    this.inputLast = inputLast;
    this.inputNumber = inputNumber;
    this.inputOutletname = inputOutletname;
    this.inputUsername = inputUsername;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and handled by hand below; passing attachToParent true with a null
    // parent makes addView fail.
    View root = inflater.inflate(R.layout.activity_mainprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws even though the root was already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainprofileBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for; each step overwrites it first, so after a break it
    // identifies the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, skipping the
    // constructor call.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_reg;
      TextView btnReg = ViewBindings.findChildViewById(rootView, id);
      if (btnReg == null) {
        break missingId;
      }

      // A cast rather than a lookup: a root of another type throws ClassCastException here, after
      // the first two lookups have succeeded.
      CoordinatorLayout coordinatorprofile = (CoordinatorLayout) rootView;

      id = R.id.errorinputDBO;
      TextView errorinputDBO = ViewBindings.findChildViewById(rootView, id);
      if (errorinputDBO == null) {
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

      id = R.id.errorinputLast;
      TextView errorinputLast = ViewBindings.findChildViewById(rootView, id);
      if (errorinputLast == null) {
        break missingId;
      }

      id = R.id.errorinputNumber;
      TextView errorinputNumber = ViewBindings.findChildViewById(rootView, id);
      if (errorinputNumber == null) {
        break missingId;
      }

      id = R.id.errorinputOutletname;
      TextView errorinputOutletname = ViewBindings.findChildViewById(rootView, id);
      if (errorinputOutletname == null) {
        break missingId;
      }

      id = R.id.errorinputUsername;
      TextView errorinputUsername = ViewBindings.findChildViewById(rootView, id);
      if (errorinputUsername == null) {
        break missingId;
      }

      id = R.id.imageView;
      // findChildViewById infers its return type from this variable, so a view with this ID of
      // another class fails with ClassCastException here instead of returning null.
      CircularImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_dbo;
      EditText inputDbo = ViewBindings.findChildViewById(rootView, id);
      if (inputDbo == null) {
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

      id = R.id.input_last;
      EditText inputLast = ViewBindings.findChildViewById(rootView, id);
      if (inputLast == null) {
        break missingId;
      }

      id = R.id.input_number;
      EditText inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.input_outletname;
      EditText inputOutletname = ViewBindings.findChildViewById(rootView, id);
      if (inputOutletname == null) {
        break missingId;
      }

      id = R.id.input_username;
      EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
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

      // Reached only when all nineteen lookups found a view.
      return new ActivityMainprofileBinding((CoordinatorLayout) rootView, appBar, btnReg,
          coordinatorprofile, errorinputDBO, errorinputEmail, errorinputFirst, errorinputLast,
          errorinputNumber, errorinputOutletname, errorinputUsername, imageView, inputDbo,
          inputEmail, inputFirst, inputLast, inputNumber, inputOutletname, inputUsername, scroll,
          toolbar);
    }
    // Resolves the integer ID to its resource name for the message; id still holds the failed
    // lookup's value because each step set it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
