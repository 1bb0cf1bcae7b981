/*
 * Gives typed access to the views of the activity_dth layout: a CoordinatorLayout root holding
 * EditText inputs, TextView labels, LinearLayout containers, image views, a ScrollView and a
 * Button. inflate builds the tree from the layout resource and passes its root to bind. bind looks
 * up 31 child views by id in a fixed order and builds the instance only if all are present. The
 * root itself also fills a second field. The first absent id stops the lookup and is reported by
 * name in a NullPointerException. Fields are final, so an instance stays tied to the tree it was
 * bound to.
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

public final class ActivityDthBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind's cast makes a non-CoordinatorLayout root
   * fail with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  /**
   * Same object as rootView, since bind assigns both from the root view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorprepaid;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final EditText dropFieldOne;

  @NonNull
  public final EditText dropFieldTwo;

  @NonNull
  public final TextView dthPlanbal;

  @NonNull
  public final TextView dthPlancustname;

  @NonNull
  public final TextView dthPlanmonth;

  @NonNull
  public final TextView dthPlanname;

  @NonNull
  public final TextView dthPlanstatus;

  @NonNull
  public final TextView errorNumber;

  @NonNull
  public final TextView errorinputAmount;

  @NonNull
  public final TextView errorinputfield1;

  @NonNull
  public final TextView errorinputfield2;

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
  public final EditText inputNumber;

  @NonNull
  public final TextView marqueetext;

  @NonNull
  public final LinearLayout mdiCustomerinfo;

  @NonNull
  public final LinearLayout mdiDthheavy;

  @NonNull
  public final LinearLayout mdiDthplan;

  @NonNull
  public final LinearLayout plan;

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
   * Takes 33 views by position, among them 11 TextViews and 6 EditTexts. Swapping two arguments of
   * the same type still compiles and silently binds the wrong view, so callers must follow the
   * parameter order exactly.
   */
  public ActivityDthBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull CoordinatorLayout coordinatorprepaid,
      @NonNull TextView disclaimer, @NonNull EditText dropFieldOne, @NonNull EditText dropFieldTwo,
      @NonNull TextView dthPlanbal, @NonNull TextView dthPlancustname,
      @NonNull TextView dthPlanmonth, @NonNull TextView dthPlanname, @NonNull TextView dthPlanstatus,
      @NonNull TextView errorNumber, @NonNull TextView errorinputAmount,
      @NonNull TextView errorinputfield1, @NonNull TextView errorinputfield2,
      @NonNull LinearLayout field1, @NonNull LinearLayout field2, @NonNull AppCompatImageView icon,
      @NonNull EditText inputAmount, @NonNull EditText inputField1, @NonNull EditText inputField2,
      @NonNull EditText inputNumber, @NonNull TextView marqueetext,
      @NonNull LinearLayout mdiCustomerinfo, @NonNull LinearLayout mdiDthheavy,
      @NonNull LinearLayout mdiDthplan, @NonNull LinearLayout plan, @NonNull Button recharge,
      @NonNull ScrollView scroll, @NonNull AppCompatImageView search,
      @NonNull AppCompatImageView searchTwo, @NonNull LinearLayout showDropFieldOne,
      @NonNull LinearLayout showDropFieldTwo) {
    // No null checks are made here; bind has already rejected any missing view before calling
    // this.
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.coordinatorprepaid = coordinatorprepaid;
    this.disclaimer = disclaimer;
    this.dropFieldOne = dropFieldOne;
    this.dropFieldTwo = dropFieldTwo;
    this.dthPlanbal = dthPlanbal;
    this.dthPlancustname = dthPlancustname;
    this.dthPlanmonth = dthPlanmonth;
    this.dthPlanname = dthPlanname;
    this.dthPlanstatus = dthPlanstatus;
    this.errorNumber = errorNumber;
    this.errorinputAmount = errorinputAmount;
    this.errorinputfield1 = errorinputfield1;
    this.errorinputfield2 = errorinputfield2;
    this.field1 = field1;
    this.field2 = field2;
    this.icon = icon;
    this.inputAmount = inputAmount;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputNumber = inputNumber;
    this.marqueetext = marqueetext;
    this.mdiCustomerinfo = mdiCustomerinfo;
    this.mdiDthheavy = mdiDthheavy;
    this.mdiDthplan = mdiDthplan;
    this.plan = plan;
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
    return rootView;
  }

  @NonNull
  public static ActivityDthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies layout parameters. Attaching
    // happens below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dth, parent, false);
    if (attachToParent) {
      // Attachment comes before bind, so a bind failure leaves the partly usable root inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw at the end. Lookups run in the listed order and
    // stop at the first miss, so only one id is ever reported. For example, if both bottom_bg and
    // disclaimer were absent, the message would name bottom_bg and disclaimer would never be
    // checked.
    missingId: {
      id = R.id.bottom_bg;
      // findChildViewById returns null when no descendant has the id. Its result is cast to the
      // declared type at the assignment, so a view of the wrong class throws ClassCastException
      // here instead of yielding null.
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because the child search never matches the
      // root. The cast runs after the bottom_bg check: a layout missing bottom_bg reports that id
      // even when the root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorprepaid = (CoordinatorLayout) rootView;

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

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

      id = R.id.dth_planbal;
      TextView dthPlanbal = ViewBindings.findChildViewById(rootView, id);
      if (dthPlanbal == null) {
        break missingId;
      }

      id = R.id.dth_plancustname;
      TextView dthPlancustname = ViewBindings.findChildViewById(rootView, id);
      if (dthPlancustname == null) {
        break missingId;
      }

      id = R.id.dth_planmonth;
      TextView dthPlanmonth = ViewBindings.findChildViewById(rootView, id);
      if (dthPlanmonth == null) {
        break missingId;
      }

      id = R.id.dth_planname;
      TextView dthPlanname = ViewBindings.findChildViewById(rootView, id);
      if (dthPlanname == null) {
        break missingId;
      }

      id = R.id.dth_planstatus;
      TextView dthPlanstatus = ViewBindings.findChildViewById(rootView, id);
      if (dthPlanstatus == null) {
        break missingId;
      }

      // Each field is named after its id, with snake_case turned into camelCase: dth_planbal
      // becomes dthPlanbal, while an id already written this way, like errorNumber, keeps its
      // form.
      id = R.id.errorNumber;
      TextView errorNumber = ViewBindings.findChildViewById(rootView, id);
      if (errorNumber == null) {
        break missingId;
      }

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

      id = R.id.input_number;
      EditText inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.marqueetext;
      TextView marqueetext = ViewBindings.findChildViewById(rootView, id);
      if (marqueetext == null) {
        break missingId;
      }

      id = R.id.mdi_customerinfo;
      LinearLayout mdiCustomerinfo = ViewBindings.findChildViewById(rootView, id);
      if (mdiCustomerinfo == null) {
        break missingId;
      }

      id = R.id.mdi_dthheavy;
      LinearLayout mdiDthheavy = ViewBindings.findChildViewById(rootView, id);
      if (mdiDthheavy == null) {
        break missingId;
      }

      id = R.id.mdi_dthplan;
      LinearLayout mdiDthplan = ViewBindings.findChildViewById(rootView, id);
      if (mdiDthplan == null) {
        break missingId;
      }

      id = R.id.plan;
      LinearLayout plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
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

      // The last two lookups follow the same pattern. A new required view needs a lookup here, a
      // field, a constructor parameter and an argument in the return below, all kept in the same
      // relative order.
      id = R.id.show_drop_field_one;
      LinearLayout showDropFieldOne = ViewBindings.findChildViewById(rootView, id);
      if (showDropFieldOne == null) {
        break missingId;
      }

      id = R.id.show_drop_field_two;
      LinearLayout showDropFieldTwo = ViewBindings.findChildViewById(rootView, id);
      if (showDropFieldTwo == null) {
        break missingId;
      }

      // The root is passed twice, once cast for rootView and once as coordinatorprepaid, so both
      // fields end up holding the same instance.
      return new ActivityDthBinding((CoordinatorLayout) rootView, bottomBg, coordinatorprepaid,
          disclaimer, dropFieldOne, dropFieldTwo, dthPlanbal, dthPlancustname, dthPlanmonth,
          dthPlanname, dthPlanstatus, errorNumber, errorinputAmount, errorinputfield1,
          errorinputfield2, field1, field2, icon, inputAmount, inputField1, inputField2, inputNumber,
          marqueetext, mdiCustomerinfo, mdiDthheavy, mdiDthplan, plan, recharge, scroll, search,
          searchTwo, showDropFieldOne, showDropFieldTwo);
    }
    // Reached only through a break, when id holds the id that just failed. The message reads
    // "Missing required view with ID: " followed by the package:type/entry name that
    // getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
