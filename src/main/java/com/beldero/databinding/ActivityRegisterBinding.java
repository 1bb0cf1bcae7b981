/*
 * Builds a typed holder for the registration screen's view tree so callers reach each widget
 * through a field instead of repeated id lookups. The two inflate methods turn the
 * activity_register layout into views and hand the root to bind, which is also usable alone on an
 * already-inflated root. bind looks up every required child by id in a fixed order and calls the
 * constructor only once all are found. If any view is absent, bind stops at the first gap and
 * throws with that view's resource name, so a successful binding never holds a null widget.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.beldero.R;

/**
 * Instances are immutable after construction: every field is final and set once, and getRoot
 * exposes the same object stored in rootView.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The layout's top-level view, required to be a CoordinatorLayout because bind casts the root it
   * is given to that type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final Button btnReg;

  @NonNull
  public final TextView btnResend;

  /**
   * Holds the very same object as rootView, because bind fills both from one cast of the root
   * rather than from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final LinearLayout district;

  @NonNull
  public final TextView errorDistrict;

  @NonNull
  public final TextView errorPincode;

  @NonNull
  public final TextView errorUseremail;

  @NonNull
  public final TextView errorUsername;

  @NonNull
  public final TextView errorUsernumber;

  @NonNull
  public final TextView errorinputpancard;

  @NonNull
  public final PinView firstPinView;

  @NonNull
  public final EditText inputDistrict;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final EditText inputPancard;

  @NonNull
  public final EditText inputPincode;

  @NonNull
  public final EditText inputReferralcode;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LinearLayout mail;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final LinearLayout number;

  @NonNull
  public final LinearLayout otpBox;

  @NonNull
  public final LinearLayout pancard;

  @NonNull
  public final LinearLayout pincode;

  @NonNull
  public final TextView referalbox;

  @NonNull
  public final LinearLayout referaltext;

  @NonNull
  public final LinearLayout referralcode;

  @NonNull
  public final TextView reverseTimer;

  @NonNull
  public final ScrollView scroll;

  public ActivityRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull Button btnReg, @NonNull TextView btnResend,
      @NonNull CoordinatorLayout coordinator2, @NonNull LinearLayout district,
      @NonNull TextView errorDistrict, @NonNull TextView errorPincode,
      @NonNull TextView errorUseremail, @NonNull TextView errorUsername,
      @NonNull TextView errorUsernumber, @NonNull TextView errorinputpancard,
      @NonNull PinView firstPinView, @NonNull EditText inputDistrict, @NonNull EditText inputEmail,
      @NonNull EditText inputName, @NonNull EditText inputNumber, @NonNull EditText inputPancard,
      @NonNull EditText inputPincode, @NonNull EditText inputReferralcode,
      @NonNull AppCompatImageView logo, @NonNull LinearLayout mail, @NonNull LinearLayout name,
      @NonNull LinearLayout number, @NonNull LinearLayout otpBox, @NonNull LinearLayout pancard,
      @NonNull LinearLayout pincode, @NonNull TextView referalbox,
      @NonNull LinearLayout referaltext, @NonNull LinearLayout referralcode,
      @NonNull TextView reverseTimer, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.btnReg = btnReg;
    this.btnResend = btnResend;
    this.coordinator2 = coordinator2;
    this.district = district;
    this.errorDistrict = errorDistrict;
    this.errorPincode = errorPincode;
    this.errorUseremail = errorUseremail;
    this.errorUsername = errorUsername;
    this.errorUsernumber = errorUsernumber;
    this.errorinputpancard = errorinputpancard;
    this.firstPinView = firstPinView;
    this.inputDistrict = inputDistrict;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputNumber = inputNumber;
    this.inputPancard = inputPancard;
    this.inputPincode = inputPincode;
    this.inputReferralcode = inputReferralcode;
    this.logo = logo;
    this.mail = mail;
    this.name = name;
    this.number = number;
    this.otpBox = otpBox;
    this.pancard = pancard;
    this.pincode = pincode;
    this.referalbox = referalbox;
    this.referaltext = referaltext;
    this.referralcode = referralcode;
    this.reverseTimer = reverseTimer;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false still lets the inflater build layout
    // parameters from parent. The method then attaches the root itself, so the inflated root is
    // always what gets bound, whatever the attachment choice.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookups and the missing-view check happen in bind, so both inflate paths share one
    // validation route.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A labeled block lets any failed lookup jump straight past the constructor call to the shared
    // error code below. The id variable is still holding whichever lookup failed.
    missingId: {
      // Lookups run in this fixed order and the first absent view wins. For example, if bottom_bg
      // and btn_reg are found but btn_resend is not, id holds R.id.btn_resend when the break
      // happens, and the exception names that id.
      id = R.id.bottom_bg;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with the right id but the wrong class raises ClassCastException instead of being
      // reported as missing.
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btn_reg;
      Button btnReg = ViewBindings.findChildViewById(rootView, id);
      if (btnReg == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      // No lookup is needed here because this field is the root itself. It can never be missing,
      // which is why it has no null check and no id assignment.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.district;
      LinearLayout district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.error_district;
      TextView errorDistrict = ViewBindings.findChildViewById(rootView, id);
      if (errorDistrict == null) {
        break missingId;
      }

      id = R.id.error_pincode;
      TextView errorPincode = ViewBindings.findChildViewById(rootView, id);
      if (errorPincode == null) {
        break missingId;
      }

      id = R.id.error_useremail;
      TextView errorUseremail = ViewBindings.findChildViewById(rootView, id);
      if (errorUseremail == null) {
        break missingId;
      }

      id = R.id.error_username;
      TextView errorUsername = ViewBindings.findChildViewById(rootView, id);
      if (errorUsername == null) {
        break missingId;
      }

      id = R.id.error_usernumber;
      TextView errorUsernumber = ViewBindings.findChildViewById(rootView, id);
      if (errorUsernumber == null) {
        break missingId;
      }

      id = R.id.errorinputpancard;
      TextView errorinputpancard = ViewBindings.findChildViewById(rootView, id);
      if (errorinputpancard == null) {
        break missingId;
      }

      // This id is camel-cased while most others use underscores, so a layout edit must keep
      // exactly this spelling for the lookup to succeed.
      id = R.id.firstPinView;
      PinView firstPinView = ViewBindings.findChildViewById(rootView, id);
      if (firstPinView == null) {
        break missingId;
      }

      id = R.id.input_district;
      EditText inputDistrict = ViewBindings.findChildViewById(rootView, id);
      if (inputDistrict == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_number;
      EditText inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.input_pancard;
      EditText inputPancard = ViewBindings.findChildViewById(rootView, id);
      if (inputPancard == null) {
        break missingId;
      }

      id = R.id.input_pincode;
      EditText inputPincode = ViewBindings.findChildViewById(rootView, id);
      if (inputPincode == null) {
        break missingId;
      }

      id = R.id.input_referralcode;
      EditText inputReferralcode = ViewBindings.findChildViewById(rootView, id);
      if (inputReferralcode == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mail;
      LinearLayout mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.name;
      LinearLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      LinearLayout number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.otp_box;
      LinearLayout otpBox = ViewBindings.findChildViewById(rootView, id);
      if (otpBox == null) {
        break missingId;
      }

      id = R.id.pancard;
      LinearLayout pancard = ViewBindings.findChildViewById(rootView, id);
      if (pancard == null) {
        break missingId;
      }

      id = R.id.pincode;
      LinearLayout pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.referalbox;
      TextView referalbox = ViewBindings.findChildViewById(rootView, id);
      if (referalbox == null) {
        break missingId;
      }

      id = R.id.referaltext;
      LinearLayout referaltext = ViewBindings.findChildViewById(rootView, id);
      if (referaltext == null) {
        break missingId;
      }

      id = R.id.referralcode;
      LinearLayout referralcode = ViewBindings.findChildViewById(rootView, id);
      if (referralcode == null) {
        break missingId;
      }

      id = R.id.reverse_timer;
      TextView reverseTimer = ViewBindings.findChildViewById(rootView, id);
      if (reverseTimer == null) {
        break missingId;
      }

      // This is the last required view. Passing this check means every preceding lookup returned
      // non-null, so the constructor below receives no nulls.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The root appears twice in the argument list, once as rootView and once as coordinator2,
      // both from the same cast object.
      return new ActivityRegisterBinding((CoordinatorLayout) rootView, bottomBg, btnReg, btnResend,
          coordinator2, district, errorDistrict, errorPincode, errorUseremail, errorUsername,
          errorUsernumber, errorinputpancard, firstPinView, inputDistrict, inputEmail, inputName,
          inputNumber, inputPancard, inputPincode, inputReferralcode, logo, mail, name, number,
          otpBox, pancard, pincode, referalbox, referaltext, referralcode, reverseTimer, scroll);
    }
    // Reached only through a break, so id is always a real id from the lookups above.
    // getResourceName turns it into package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers catching that type also
    // catch layout mismatches from bind or either inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
