/*
 * Gives typed access to the views of the activity_credit_debit layout, which combines radio
 * groups, amount and user inputs, error text views, a spinner and several RobotoTextView labels.
 * Both inflate overloads build the tree and then hand its root to bind; bind can also be called on
 * a root inflated elsewhere. bind checks every required id in a fixed order and passes the results
 * to the constructor. The final fields tie each binding to the one view tree it was built from. A
 * tree missing any required view makes bind throw NullPointerException rather than return a partly
 * filled binding.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

/**
 * Each field is non-null once bind returns, because bind stops before calling the constructor
 * whenever a lookup comes back null.
 */
public final class ActivityCreditDebitBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * RobotoTextView fields accept only views of that class or a subclass; the unchecked generic
   * lookup makes a mismatched type fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RobotoTextView balCurrent;

  @NonNull
  public final LinearLayout balSep;

  @NonNull
  public final Button btnCreditDebit;

  /**
   * Holds the same object as rootView, since bind fills both from the one root cast to
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorabout;

  @NonNull
  public final RadioButton credit;

  @NonNull
  public final RadioButton debit;

  @NonNull
  public final RadioButton dmr;

  @NonNull
  public final RobotoTextView dmrCurrent;

  @NonNull
  public final RobotoTextView dmrText;

  @NonNull
  public final LinearLayout dmrView;

  @NonNull
  public final LinearLayout dmrtext;

  @NonNull
  public final TextView errorinputAmount;

  @NonNull
  public final TextView errorinputInfo;

  @NonNull
  public final TextView errorinputReceAmount;

  @NonNull
  public final TextView errorinputUserName;

  /**
   * inputAmount and inputUsername are AutoCompleteTextView, while inputInfo and inputReceamount
   * are plain EditText, so the XML widget types must match these declarations.
   */
  @NonNull
  public final AutoCompleteTextView inputAmount;

  @NonNull
  public final EditText inputInfo;

  @NonNull
  public final EditText inputReceamount;

  @NonNull
  public final AutoCompleteTextView inputUsername;

  @NonNull
  public final RadioButton main;

  @NonNull
  public final RobotoTextView mainText;

  @NonNull
  public final LinearLayout maintext;

  /**
   * The two RadioGroup fields are looked up separately. Nothing in bind ties any of the radio
   * buttons to either group.
   */
  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioGroup radiogroupdmr;

  @NonNull
  public final LinearLayout received;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Spinner selectPaymentmode;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so any widget carrying the id view satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Stores the views exactly as given and checks nothing, so a caller other than bind must pass
   * non-null views from a single tree.
   */
  public ActivityCreditDebitBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RobotoTextView balCurrent,
      @NonNull LinearLayout balSep, @NonNull Button btnCreditDebit,
      @NonNull CoordinatorLayout coordinatorabout, @NonNull RadioButton credit,
      @NonNull RadioButton debit, @NonNull RadioButton dmr, @NonNull RobotoTextView dmrCurrent,
      @NonNull RobotoTextView dmrText, @NonNull LinearLayout dmrView,
      @NonNull LinearLayout dmrtext, @NonNull TextView errorinputAmount,
      @NonNull TextView errorinputInfo, @NonNull TextView errorinputReceAmount,
      @NonNull TextView errorinputUserName, @NonNull AutoCompleteTextView inputAmount,
      @NonNull EditText inputInfo, @NonNull EditText inputReceamount,
      @NonNull AutoCompleteTextView inputUsername, @NonNull RadioButton main,
      @NonNull RobotoTextView mainText, @NonNull LinearLayout maintext,
      @NonNull RadioGroup radiogroup, @NonNull RadioGroup radiogroupdmr,
      @NonNull LinearLayout received, @NonNull ScrollView scroll,
      @NonNull Spinner selectPaymentmode, @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.balCurrent = balCurrent;
    this.balSep = balSep;
    this.btnCreditDebit = btnCreditDebit;
    this.coordinatorabout = coordinatorabout;
    this.credit = credit;
    this.debit = debit;
    this.dmr = dmr;
    this.dmrCurrent = dmrCurrent;
    this.dmrText = dmrText;
    this.dmrView = dmrView;
    this.dmrtext = dmrtext;
    this.errorinputAmount = errorinputAmount;
    this.errorinputInfo = errorinputInfo;
    this.errorinputReceAmount = errorinputReceAmount;
    this.errorinputUserName = errorinputUserName;
    this.inputAmount = inputAmount;
    this.inputInfo = inputInfo;
    this.inputReceamount = inputReceamount;
    this.inputUsername = inputUsername;
    this.main = main;
    this.mainText = mainText;
    this.maintext = maintext;
    this.radiogroup = radiogroup;
    this.radiogroupdmr = radiogroupdmr;
    this.received = received;
    this.scroll = scroll;
    this.selectPaymentmode = selectPaymentmode;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditDebitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditDebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater make layout params from the parent
    // without adding the view; the add is done separately just below. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_credit_debit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated tree goes through the same required-view
    // checks as a tree passed straight to bind.
    return bind(root);
  }

  @NonNull
  public static ActivityCreditDebitBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Lookups run in a fixed order and leave the block at the first null. For example, if every
    // view up to dmr_text is present but dmr_view is missing, id still equals R.id.dmr_view when
    // control reaches the throw. Only that first missing view is reported, even if later ones are
    // absent too.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view has the id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bal_current;
      RobotoTextView balCurrent = ViewBindings.findChildViewById(rootView, id);
      if (balCurrent == null) {
        break missingId;
      }

      id = R.id.bal_sep;
      LinearLayout balSep = ViewBindings.findChildViewById(rootView, id);
      if (balSep == null) {
        break missingId;
      }

      id = R.id.btn_credit_debit;
      Button btnCreditDebit = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditDebit == null) {
        break missingId;
      }

      // No lookup is needed here because this view is the root. The cast throws ClassCastException
      // if the inflated root is some other type, which surfaces only after the four lookups above
      // have passed.
      CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

      id = R.id.credit;
      RadioButton credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.debit;
      RadioButton debit = ViewBindings.findChildViewById(rootView, id);
      if (debit == null) {
        break missingId;
      }

      id = R.id.dmr;
      RadioButton dmr = ViewBindings.findChildViewById(rootView, id);
      if (dmr == null) {
        break missingId;
      }

      id = R.id.dmr_current;
      RobotoTextView dmrCurrent = ViewBindings.findChildViewById(rootView, id);
      if (dmrCurrent == null) {
        break missingId;
      }

      id = R.id.dmr_text;
      RobotoTextView dmrText = ViewBindings.findChildViewById(rootView, id);
      if (dmrText == null) {
        break missingId;
      }

      id = R.id.dmr_view;
      LinearLayout dmrView = ViewBindings.findChildViewById(rootView, id);
      if (dmrView == null) {
        break missingId;
      }

      // dmrtext and dmr_text are distinct ids bound to different types, a LinearLayout here and a
      // RobotoTextView above. Confusing them in the XML would trip a type mismatch rather than a
      // missing-id error.
      id = R.id.dmrtext;
      LinearLayout dmrtext = ViewBindings.findChildViewById(rootView, id);
      if (dmrtext == null) {
        break missingId;
      }

      id = R.id.errorinputAmount;
      TextView errorinputAmount = ViewBindings.findChildViewById(rootView, id);
      if (errorinputAmount == null) {
        break missingId;
      }

      id = R.id.errorinputInfo;
      TextView errorinputInfo = ViewBindings.findChildViewById(rootView, id);
      if (errorinputInfo == null) {
        break missingId;
      }

      id = R.id.errorinputReceAmount;
      TextView errorinputReceAmount = ViewBindings.findChildViewById(rootView, id);
      if (errorinputReceAmount == null) {
        break missingId;
      }

      id = R.id.errorinputUserName;
      TextView errorinputUserName = ViewBindings.findChildViewById(rootView, id);
      if (errorinputUserName == null) {
        break missingId;
      }

      id = R.id.input_amount;
      AutoCompleteTextView inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.input_info;
      EditText inputInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputInfo == null) {
        break missingId;
      }

      id = R.id.input_receamount;
      EditText inputReceamount = ViewBindings.findChildViewById(rootView, id);
      if (inputReceamount == null) {
        break missingId;
      }

      id = R.id.input_username;
      AutoCompleteTextView inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.main;
      RadioButton main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.main_text;
      RobotoTextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      // maintext and main_text likewise name different views, a LinearLayout here and a
      // RobotoTextView just above.
      id = R.id.maintext;
      LinearLayout maintext = ViewBindings.findChildViewById(rootView, id);
      if (maintext == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.radiogroupdmr;
      RadioGroup radiogroupdmr = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupdmr == null) {
        break missingId;
      }

      id = R.id.received;
      LinearLayout received = ViewBindings.findChildViewById(rootView, id);
      if (received == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.select_paymentmode;
      Spinner selectPaymentmode = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentmode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      // Last check in the sequence; reaching the return means every one of the required ids
      // resolved to a view.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it has already passed the same cast earlier
      // in the block, so this cannot fail here.
      return new ActivityCreditDebitBinding((CoordinatorLayout) rootView, appBar, balCurrent,
          balSep, btnCreditDebit, coordinatorabout, credit, debit, dmr, dmrCurrent, dmrText,
          dmrView, dmrtext, errorinputAmount, errorinputInfo, errorinputReceAmount,
          errorinputUserName, inputAmount, inputInfo, inputReceamount, inputUsername, main,
          mainText, maintext, radiogroup, radiogroupdmr, received, scroll, selectPaymentmode,
          toolbar, view);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message points
    // to the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
