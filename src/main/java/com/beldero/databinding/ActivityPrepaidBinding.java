/*
 * Binds the views of the activity_prepaid layout to twenty-eight typed final fields plus the root.
 * inflate builds the tree and hands its root to bind, and bind may also receive a tree inflated
 * elsewhere. bind resolves twenty-seven children by id one after another, throws a
 * NullPointerException naming the first one absent, and uses the CoordinatorLayout root itself for
 * coordinatorprepaid. A binding returned by bind therefore has every field set to a live view. The
 * class only holds these references and adds no behaviour of its own.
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

import com.beldero.R;

public final class ActivityPrepaidBinding implements ViewBinding {
  /**
   * Same object as coordinatorprepaid when created by bind; getRoot returns this one.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Bound from R.id.Amt, the first id bind looks up.
   */
  @NonNull
  public final LinearLayout Amt;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final CoordinatorLayout coordinatorprepaid;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final EditText dropFieldOne;

  @NonNull
  public final EditText dropFieldTwo;

  @NonNull
  public final TextView errorinputAmount;

  @NonNull
  public final TextView errorinputfield1;

  @NonNull
  public final TextView errorinputfield2;

  @NonNull
  public final TextView errorprepaidNumber;

  @NonNull
  public final LinearLayout field1;

  @NonNull
  public final LinearLayout field2;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final EditText inputField1;

  @NonNull
  public final EditText inputField2;

  @NonNull
  public final EditText inputPrepaidnumber;

  @NonNull
  public final TextView marqueetext;

  @NonNull
  public final Button mdiBrowseplan;

  @NonNull
  public final AppCompatImageView mdiCheck;

  @NonNull
  public final AppCompatImageView mdiClipboardAccount;

  @NonNull
  public final Button mdiRoffer;

  @NonNull
  public final Button recharge;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final AppCompatImageView searchTwo;

  @NonNull
  public final LinearLayout showDropFieldOne;

  @NonNull
  public final LinearLayout showDropFieldTwo;

  /**
   * Parameter order must stay in step with the argument order in bind. Neighbours such as
   * dropFieldOne and dropFieldTwo, or errorinputfield1 and errorinputfield2, share a type, so a
   * swapped pair still compiles and puts views in the wrong fields. No null checks are made here.
   */
  public ActivityPrepaidBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout Amt,
      @NonNull AppCompatImageView bottomBg, @NonNull CoordinatorLayout coordinatorprepaid,
      @NonNull TextView disclaimer, @NonNull EditText dropFieldOne, @NonNull EditText dropFieldTwo,
      @NonNull TextView errorinputAmount, @NonNull TextView errorinputfield1,
      @NonNull TextView errorinputfield2, @NonNull TextView errorprepaidNumber,
      @NonNull LinearLayout field1, @NonNull LinearLayout field2, @NonNull AppCompatImageView icon,
      @NonNull EditText inputAmount, @NonNull EditText inputField1, @NonNull EditText inputField2,
      @NonNull EditText inputPrepaidnumber, @NonNull TextView marqueetext,
      @NonNull Button mdiBrowseplan, @NonNull AppCompatImageView mdiCheck,
      @NonNull AppCompatImageView mdiClipboardAccount, @NonNull Button mdiRoffer,
      @NonNull Button recharge, @NonNull ScrollView scroll, @NonNull AppCompatImageView search,
      @NonNull AppCompatImageView searchTwo, @NonNull LinearLayout showDropFieldOne,
      @NonNull LinearLayout showDropFieldTwo) {
    this.rootView = rootView;
    this.Amt = Amt;
    this.bottomBg = bottomBg;
    this.coordinatorprepaid = coordinatorprepaid;
    this.disclaimer = disclaimer;
    this.dropFieldOne = dropFieldOne;
    this.dropFieldTwo = dropFieldTwo;
    this.errorinputAmount = errorinputAmount;
    this.errorinputfield1 = errorinputfield1;
    this.errorinputfield2 = errorinputfield2;
    this.errorprepaidNumber = errorprepaidNumber;
    this.field1 = field1;
    this.field2 = field2;
    this.icon = icon;
    this.inputAmount = inputAmount;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputPrepaidnumber = inputPrepaidnumber;
    this.marqueetext = marqueetext;
    this.mdiBrowseplan = mdiBrowseplan;
    this.mdiCheck = mdiCheck;
    this.mdiClipboardAccount = mdiClipboardAccount;
    this.mdiRoffer = mdiRoffer;
    this.recharge = recharge;
    this.scroll = scroll;
    this.search = search;
    this.searchTwo = searchTwo;
    this.showDropFieldOne = showDropFieldOne;
    this.showDropFieldTwo = showDropFieldTwo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root passed to the constructor; for bindings from inflate this is the newly
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityPrepaidBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never attaches, and parent only supplies layout
    // params; if attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_prepaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each lookup breaks out of this labeled block on null, and only the first gap is reported.
    // With input_amount and recharge both absent, the search stops at input_amount and recharge is
    // never checked.
    missingId: {
      id = R.id.Amt;
      // findChildViewById is generic, so its result is cast to the local's declared type on
      // assignment; a view of another class under this id throws ClassCastException rather than
      // the missing-view message.
      LinearLayout Amt = ViewBindings.findChildViewById(rootView, id);
      if (Amt == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      // The root itself becomes coordinatorprepaid; this cast runs after Amt and bottom_bg were
      // found and throws ClassCastException for a root that is not a CoordinatorLayout.
      CoordinatorLayout coordinatorprepaid = (CoordinatorLayout) rootView;

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      // If two views under the root share an id, the lookup returns the first one it reaches, so
      // only that view is bound.
      id = R.id.drop_field_one;
      EditText dropFieldOne = ViewBindings.findChildViewById(rootView, id);
      if (dropFieldOne == null) {
        break missingId;
      }

      id = R.id.drop_field_two;
      EditText dropFieldTwo = ViewBindings.findChildViewById(rootView, id);
      if (dropFieldTwo == null) {
        break missingId;
      }

      // Each of the four error TextViews is a separate required lookup; a layout without any one
      // of them makes bind throw, even when all the inputs are present.
      id = R.id.errorinputAmount;
      TextView errorinputAmount = ViewBindings.findChildViewById(rootView, id);
      if (errorinputAmount == null) {
        break missingId;
      }

      id = R.id.errorinputfield1;
      TextView errorinputfield1 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield1 == null) {
        break missingId;
      }

      id = R.id.errorinputfield2;
      TextView errorinputfield2 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield2 == null) {
        break missingId;
      }

      id = R.id.errorprepaidNumber;
      TextView errorprepaidNumber = ViewBindings.findChildViewById(rootView, id);
      if (errorprepaidNumber == null) {
        break missingId;
      }

      id = R.id.field1;
      LinearLayout field1 = ViewBindings.findChildViewById(rootView, id);
      if (field1 == null) {
        break missingId;
      }

      id = R.id.field2;
      LinearLayout field2 = ViewBindings.findChildViewById(rootView, id);
      if (field2 == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.input_field1;
      EditText inputField1 = ViewBindings.findChildViewById(rootView, id);
      if (inputField1 == null) {
        break missingId;
      }

      id = R.id.input_field2;
      EditText inputField2 = ViewBindings.findChildViewById(rootView, id);
      if (inputField2 == null) {
        break missingId;
      }

      id = R.id.input_prepaidnumber;
      EditText inputPrepaidnumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPrepaidnumber == null) {
        break missingId;
      }

      id = R.id.marqueetext;
      TextView marqueetext = ViewBindings.findChildViewById(rootView, id);
      if (marqueetext == null) {
        break missingId;
      }

      id = R.id.mdi_browseplan;
      Button mdiBrowseplan = ViewBindings.findChildViewById(rootView, id);
      if (mdiBrowseplan == null) {
        break missingId;
      }

      id = R.id.mdi_check;
      AppCompatImageView mdiCheck = ViewBindings.findChildViewById(rootView, id);
      if (mdiCheck == null) {
        break missingId;
      }

      id = R.id.mdi_clipboard_account;
      AppCompatImageView mdiClipboardAccount = ViewBindings.findChildViewById(rootView, id);
      if (mdiClipboardAccount == null) {
        break missingId;
      }

      id = R.id.mdi_roffer;
      Button mdiRoffer = ViewBindings.findChildViewById(rootView, id);
      if (mdiRoffer == null) {
        break missingId;
      }

      id = R.id.recharge;
      Button recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // search_two is looked up separately from search; both must exist under the root for bind to
      // succeed.
      id = R.id.search;
      AppCompatImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_two;
      AppCompatImageView searchTwo = ViewBindings.findChildViewById(rootView, id);
      if (searchTwo == null) {
        break missingId;
      }

      id = R.id.show_drop_field_one;
      LinearLayout showDropFieldOne = ViewBindings.findChildViewById(rootView, id);
      if (showDropFieldOne == null) {
        break missingId;
      }

      // Last check; passing it means all twenty-seven lookups succeeded.
      id = R.id.show_drop_field_two;
      LinearLayout showDropFieldTwo = ViewBindings.findChildViewById(rootView, id);
      if (showDropFieldTwo == null) {
        break missingId;
      }

      // Every argument is non-null at this point, which is what makes the @NonNull field
      // annotations hold for bindings created through bind.
      return new ActivityPrepaidBinding((CoordinatorLayout) rootView, Amt, bottomBg,
          coordinatorprepaid, disclaimer, dropFieldOne, dropFieldTwo, errorinputAmount,
          errorinputfield1, errorinputfield2, errorprepaidNumber, field1, field2, icon, inputAmount,
          inputField1, inputField2, inputPrepaidnumber, marqueetext, mdiBrowseplan, mdiCheck,
          mdiClipboardAccount, mdiRoffer, recharge, scroll, search, searchTwo,
          showDropFieldOne, showDropFieldTwo);
    }
    // Reached only by a break; id still names the failed lookup, and getResourceName turns it into
    // the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
