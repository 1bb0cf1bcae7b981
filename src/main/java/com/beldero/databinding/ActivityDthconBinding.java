/*
 * Binds the activity_dthcon layout to one object holding a typed reference to each view the layout
 * needs. Either inflate method builds the view tree and hands its root to bind. bind looks up each
 * required id in a fixed order and returns a fully populated instance, or throws a
 * NullPointerException naming the first id it could not find. The constructor only stores what
 * bind found, and getRoot hands back the root CoordinatorLayout.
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
import com.beldero.font.RobotoTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and set once in the constructor, so an instance stays tied to the single
 * view tree it was bound to; binding a new tree needs a new instance.
 */
public final class ActivityDthconBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it, and it is the same object as coordinatorelect when
   * built through bind.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as RobotoTextView, so the view at id balance must be that class; a different class fails
   * with a ClassCastException when bind assigns it to its typed local.
   */
  @NonNull
  public final RobotoTextView balance;

  @NonNull
  public final TextView boxDesc;

  @NonNull
  public final TextView boxName;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it and rootView refer to one
   * object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorelect;

  @NonNull
  public final Spinner dropFieldBox;

  @NonNull
  public final LinearLayout dthAmt;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final TextInputLayout inputLayoutAmount;

  @NonNull
  public final TextInputLayout inputLayoutFieldAdd;

  @NonNull
  public final TextInputLayout inputLayoutFieldMobile;

  @NonNull
  public final TextInputLayout inputLayoutFieldName;

  @NonNull
  public final TextInputLayout inputLayoutFieldPin;

  @NonNull
  public final TextView inputOp;

  @NonNull
  public final TextView marqueetext;

  @NonNull
  public final TextView packDesc;

  @NonNull
  public final LinearLayout proceed;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout showDropFieldBox;

  @NonNull
  public final LinearLayout showDropFieldDesc;

  @NonNull
  public final LinearLayout showTextFieldAdd;

  @NonNull
  public final LinearLayout showTextFieldMobile;

  @NonNull
  public final LinearLayout showTextFieldName;

  @NonNull
  public final LinearLayout showTextFieldPin;

  @NonNull
  public final EditText textFieldAdd;

  @NonNull
  public final EditText textFieldMobile;

  @NonNull
  public final EditText textFieldName;

  @NonNull
  public final EditText textFieldPin;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, so a
   * direct caller must supply matching views itself, in exactly this parameter order.
   */
  public ActivityDthconBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RobotoTextView balance, @NonNull TextView boxDesc, @NonNull TextView boxName,
      @NonNull CoordinatorLayout coordinatorelect, @NonNull Spinner dropFieldBox,
      @NonNull LinearLayout dthAmt, @NonNull ImageView icon, @NonNull EditText inputAmount,
      @NonNull TextInputLayout inputLayoutAmount, @NonNull TextInputLayout inputLayoutFieldAdd,
      @NonNull TextInputLayout inputLayoutFieldMobile, @NonNull TextInputLayout inputLayoutFieldName,
      @NonNull TextInputLayout inputLayoutFieldPin, @NonNull TextView inputOp,
      @NonNull TextView marqueetext, @NonNull TextView packDesc, @NonNull LinearLayout proceed,
      @NonNull Button proceedBtn, @NonNull ScrollView scroll, @NonNull LinearLayout showDropFieldBox,
      @NonNull LinearLayout showDropFieldDesc, @NonNull LinearLayout showTextFieldAdd,
      @NonNull LinearLayout showTextFieldMobile, @NonNull LinearLayout showTextFieldName,
      @NonNull LinearLayout showTextFieldPin, @NonNull EditText textFieldAdd,
      @NonNull EditText textFieldMobile, @NonNull EditText textFieldName,
      @NonNull EditText textFieldPin, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.balance = balance;
    this.boxDesc = boxDesc;
    this.boxName = boxName;
    this.coordinatorelect = coordinatorelect;
    this.dropFieldBox = dropFieldBox;
    this.dthAmt = dthAmt;
    this.icon = icon;
    this.inputAmount = inputAmount;
    this.inputLayoutAmount = inputLayoutAmount;
    this.inputLayoutFieldAdd = inputLayoutFieldAdd;
    this.inputLayoutFieldMobile = inputLayoutFieldMobile;
    this.inputLayoutFieldName = inputLayoutFieldName;
    this.inputLayoutFieldPin = inputLayoutFieldPin;
    this.inputOp = inputOp;
    this.marqueetext = marqueetext;
    this.packDesc = packDesc;
    this.proceed = proceed;
    this.proceedBtn = proceedBtn;
    this.scroll = scroll;
    this.showDropFieldBox = showDropFieldBox;
    this.showDropFieldDesc = showDropFieldDesc;
    this.showTextFieldAdd = showTextFieldAdd;
    this.showTextFieldMobile = showTextFieldMobile;
    this.showTextFieldName = showTextFieldName;
    this.showTextFieldPin = showTextFieldPin;
    this.textFieldAdd = textFieldAdd;
    this.textFieldMobile = textFieldMobile;
    this.textFieldName = textFieldName;
    this.textFieldPin = textFieldPin;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type from View to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not resolved against any container and
   * the returned tree is attached nowhere.
   */
  @NonNull
  public static ActivityDthconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDthconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only in the step below; a
    // non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_dthcon, parent, false);
    // Precondition: attachToParent true with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups see the same tree whichever way the caller
    // chose.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout, or the root casts below throw a
   * ClassCastException. Ids are checked top to bottom and the first missing one ends the search;
   * for example, if both box_desc and toolbar are absent, the error names box_desc.
   */
  @NonNull
  public static ActivityDthconBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path after it can name the last id tried.
    int id;
    // Every break jumps past the return to the error path; the block is left normally only through
    // that return.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns null when no view under rootView carries the id; the root itself
      // is not matched, which is why the root is cast directly further down.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.balance;
      RobotoTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.box_desc;
      TextView boxDesc = ViewBindings.findChildViewById(rootView, id);
      if (boxDesc == null) {
        break missingId;
      }

      id = R.id.box_name;
      TextView boxName = ViewBindings.findChildViewById(rootView, id);
      if (boxName == null) {
        break missingId;
      }

      // Needs no null check because rootView is non-null. A wrong root type surfaces here as a
      // ClassCastException, not as the missing-id error.
      CoordinatorLayout coordinatorelect = (CoordinatorLayout) rootView;

      // The lookup's result type is inferred from the local, so a view of another class at this id
      // fails at assignment rather than returning null.
      id = R.id.drop_field_box;
      Spinner dropFieldBox = ViewBindings.findChildViewById(rootView, id);
      if (dropFieldBox == null) {
        break missingId;
      }

      id = R.id.dth_amt;
      LinearLayout dthAmt = ViewBindings.findChildViewById(rootView, id);
      if (dthAmt == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.input_layout_amount;
      TextInputLayout inputLayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAmount == null) {
        break missingId;
      }

      id = R.id.input_layout_field_add;
      TextInputLayout inputLayoutFieldAdd = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFieldAdd == null) {
        break missingId;
      }

      id = R.id.input_layout_field_mobile;
      TextInputLayout inputLayoutFieldMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFieldMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_field_name;
      TextInputLayout inputLayoutFieldName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFieldName == null) {
        break missingId;
      }

      id = R.id.input_layout_field_pin;
      TextInputLayout inputLayoutFieldPin = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFieldPin == null) {
        break missingId;
      }

      id = R.id.input_op;
      TextView inputOp = ViewBindings.findChildViewById(rootView, id);
      if (inputOp == null) {
        break missingId;
      }

      id = R.id.marqueetext;
      TextView marqueetext = ViewBindings.findChildViewById(rootView, id);
      if (marqueetext == null) {
        break missingId;
      }

      id = R.id.pack_desc;
      TextView packDesc = ViewBindings.findChildViewById(rootView, id);
      if (packDesc == null) {
        break missingId;
      }

      // proceed and proceed_btn are separate ids, so the layout must declare both the container
      // and the button.
      id = R.id.proceed;
      LinearLayout proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.proceed_btn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.show_drop_field_box;
      LinearLayout showDropFieldBox = ViewBindings.findChildViewById(rootView, id);
      if (showDropFieldBox == null) {
        break missingId;
      }

      id = R.id.show_drop_field_desc;
      LinearLayout showDropFieldDesc = ViewBindings.findChildViewById(rootView, id);
      if (showDropFieldDesc == null) {
        break missingId;
      }

      id = R.id.show_text_field_add;
      LinearLayout showTextFieldAdd = ViewBindings.findChildViewById(rootView, id);
      if (showTextFieldAdd == null) {
        break missingId;
      }

      id = R.id.show_text_field_mobile;
      LinearLayout showTextFieldMobile = ViewBindings.findChildViewById(rootView, id);
      if (showTextFieldMobile == null) {
        break missingId;
      }

      id = R.id.show_text_field_name;
      LinearLayout showTextFieldName = ViewBindings.findChildViewById(rootView, id);
      if (showTextFieldName == null) {
        break missingId;
      }

      // The show_* lookups are as mandatory as the fields they wrap; dropping any one of them from
      // the layout makes bind throw.
      id = R.id.show_text_field_pin;
      LinearLayout showTextFieldPin = ViewBindings.findChildViewById(rootView, id);
      if (showTextFieldPin == null) {
        break missingId;
      }

      id = R.id.text_field_add;
      EditText textFieldAdd = ViewBindings.findChildViewById(rootView, id);
      if (textFieldAdd == null) {
        break missingId;
      }

      id = R.id.text_field_mobile;
      EditText textFieldMobile = ViewBindings.findChildViewById(rootView, id);
      if (textFieldMobile == null) {
        break missingId;
      }

      id = R.id.text_field_name;
      EditText textFieldName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldName == null) {
        break missingId;
      }

      id = R.id.text_field_pin;
      EditText textFieldPin = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPin == null) {
        break missingId;
      }

      // Last lookup: reaching the return means all 30 child lookups succeeded.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root a second time; the first argument and coordinatorelect are the same view
      // passed twice.
      return new ActivityDthconBinding((CoordinatorLayout) rootView, appBar, balance, boxDesc,
          boxName, coordinatorelect, dropFieldBox, dthAmt, icon, inputAmount, inputLayoutAmount,
          inputLayoutFieldAdd, inputLayoutFieldMobile, inputLayoutFieldName, inputLayoutFieldPin,
          inputOp, marqueetext, packDesc, proceed, proceedBtn, scroll, showDropFieldBox,
          showDropFieldDesc, showTextFieldAdd, showTextFieldMobile, showTextFieldName,
          showTextFieldPin, textFieldAdd, textFieldMobile, textFieldName, textFieldPin, toolbar);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // the number into a readable name; for example, if scroll is missing, the message ends with
    // com.beldero:id/scroll.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance,
    // and concat builds the message without a formatter.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
