/*
 * Holds typed references to the views of the activity_report layout, so callers can reach each
 * view without their own findViewById calls. Either inflate method builds the view tree from that
 * layout and hands its root to bind. bind looks up each required child by id and stops with an
 * exception at the first one that is absent; otherwise it passes them all to the constructor. The
 * resulting object only stores view references, and its fields never change after construction, so
 * a new binding is needed whenever the layout is inflated again.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding so that generic code can call getRoot without knowing this layout. The
 * fields are public and final, so callers read them directly and each reference is set exactly
 * once, in the constructor.
 */
public final class ActivityReportBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind also passes this same object as
   * coordinatorabout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout accountDmr;

  @NonNull
  public final LinearLayout accountMain;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnView;

  @NonNull
  public final LinearLayout cal;

  @NonNull
  public final CardView cardAddbalance;

  @NonNull
  public final CardView cardOpeningBal;

  @NonNull
  public final CardView cardViewDmr;

  @NonNull
  public final CardView cardViewMain;

  @NonNull
  public final CardView cardViewUser;

  /**
   * Not found by id: bind assigns the cast root here, so this field and rootView hold the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorabout;

  @NonNull
  public final LinearLayout date1;

  @NonNull
  public final LinearLayout date2;

  /**
   * The dmr-prefixed fields and the main-prefixed fields further down form two parallel sets with
   * matching names, from dmr1 to dmr4 and from openingbal to totalrecharge.
   */
  @NonNull
  public final TextView dmr;

  @NonNull
  public final LinearLayout dmr1;

  @NonNull
  public final LinearLayout dmr2;

  @NonNull
  public final LinearLayout dmr3;

  @NonNull
  public final LinearLayout dmr4;

  /**
   * Adding a view to either set means a new field, a constructor parameter and a lookup in bind,
   * placed to match the existing alphabetical order.
   */
  @NonNull
  public final TextView dmrAddbalance;

  @NonNull
  public final TextView dmrAddoldrefund;

  @NonNull
  public final TextView dmrBaltransfer;

  @NonNull
  public final TextView dmrClosingbalance;

  @NonNull
  public final TextView dmrCommission;

  @NonNull
  public final TextView dmrOpeningbal;

  @NonNull
  public final TextView dmrSurcharge;

  @NonNull
  public final TextView dmrTotalrecharge;

  @NonNull
  public final LinearLayout downLine;

  @NonNull
  public final TextView dt1;

  @NonNull
  public final TextView dt2;

  @NonNull
  public final LinearLayout layoutAddbalance;

  @NonNull
  public final LinearLayout layoutDmr;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutOpeningBal;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final TextView main;

  @NonNull
  public final LinearLayout main1;

  @NonNull
  public final LinearLayout main2;

  @NonNull
  public final LinearLayout main3;

  @NonNull
  public final LinearLayout main4;

  @NonNull
  public final TextView mainAddbalance;

  @NonNull
  public final TextView mainAddoldrefund;

  @NonNull
  public final TextView mainBaltransfer;

  @NonNull
  public final TextView mainClosingbalance;

  @NonNull
  public final TextView mainCommission;

  @NonNull
  public final TextView mainOpeningbal;

  @NonNull
  public final TextView mainSurcharge;

  @NonNull
  public final TextView mainTotalrecharge;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView user;

  /**
   * Typed as plain View, so a view of any class with the view1 id satisfies bind; callers that
   * need a subclass must cast it themselves.
   */
  @NonNull
  public final View view1;

  /**
   * Takes every view positionally, in the same alphabetical order as the fields. Many parameters
   * share a type, so swapping two of the same type still compiles but binds the wrong views; a new
   * parameter must be added at the matching place in bind's call too.
   */
  public ActivityReportBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout accountDmr,
      @NonNull LinearLayout accountMain, @NonNull AppBarLayout appBar, @NonNull TextView btnView,
      @NonNull LinearLayout cal, @NonNull CardView cardAddbalance, @NonNull CardView cardOpeningBal,
      @NonNull CardView cardViewDmr, @NonNull CardView cardViewMain, @NonNull CardView cardViewUser,
      @NonNull CoordinatorLayout coordinatorabout, @NonNull LinearLayout date1,
      @NonNull LinearLayout date2, @NonNull TextView dmr, @NonNull LinearLayout dmr1,
      @NonNull LinearLayout dmr2, @NonNull LinearLayout dmr3, @NonNull LinearLayout dmr4,
      @NonNull TextView dmrAddbalance, @NonNull TextView dmrAddoldrefund,
      @NonNull TextView dmrBaltransfer, @NonNull TextView dmrClosingbalance,
      @NonNull TextView dmrCommission, @NonNull TextView dmrOpeningbal,
      @NonNull TextView dmrSurcharge, @NonNull TextView dmrTotalrecharge,
      @NonNull LinearLayout downLine, @NonNull TextView dt1, @NonNull TextView dt2,
      @NonNull LinearLayout layoutAddbalance, @NonNull LinearLayout layoutDmr,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutOpeningBal,
      @NonNull LinearLayout layoutUser, @NonNull TextView main, @NonNull LinearLayout main1,
      @NonNull LinearLayout main2, @NonNull LinearLayout main3, @NonNull LinearLayout main4,
      @NonNull TextView mainAddbalance, @NonNull TextView mainAddoldrefund,
      @NonNull TextView mainBaltransfer, @NonNull TextView mainClosingbalance,
      @NonNull TextView mainCommission, @NonNull TextView mainOpeningbal,
      @NonNull TextView mainSurcharge, @NonNull TextView mainTotalrecharge,
      @NonNull Toolbar toolbar, @NonNull TextView user, @NonNull View view1) {
    // Plain assignments with no null checks; the @NonNull annotations document the contract but
    // are not enforced at run time.
    this.rootView = rootView;
    this.accountDmr = accountDmr;
    this.accountMain = accountMain;
    this.appBar = appBar;
    this.btnView = btnView;
    this.cal = cal;
    this.cardAddbalance = cardAddbalance;
    this.cardOpeningBal = cardOpeningBal;
    this.cardViewDmr = cardViewDmr;
    this.cardViewMain = cardViewMain;
    this.cardViewUser = cardViewUser;
    this.coordinatorabout = coordinatorabout;
    this.date1 = date1;
    this.date2 = date2;
    this.dmr = dmr;
    this.dmr1 = dmr1;
    this.dmr2 = dmr2;
    this.dmr3 = dmr3;
    this.dmr4 = dmr4;
    this.dmrAddbalance = dmrAddbalance;
    this.dmrAddoldrefund = dmrAddoldrefund;
    this.dmrBaltransfer = dmrBaltransfer;
    this.dmrClosingbalance = dmrClosingbalance;
    this.dmrCommission = dmrCommission;
    this.dmrOpeningbal = dmrOpeningbal;
    this.dmrSurcharge = dmrSurcharge;
    this.dmrTotalrecharge = dmrTotalrecharge;
    this.downLine = downLine;
    this.dt1 = dt1;
    this.dt2 = dt2;
    this.layoutAddbalance = layoutAddbalance;
    this.layoutDmr = layoutDmr;
    this.layoutMain = layoutMain;
    this.layoutOpeningBal = layoutOpeningBal;
    this.layoutUser = layoutUser;
    this.main = main;
    this.main1 = main1;
    this.main2 = main2;
    this.main3 = main3;
    this.main4 = main4;
    this.mainAddbalance = mainAddbalance;
    this.mainAddoldrefund = mainAddoldrefund;
    this.mainBaltransfer = mainBaltransfer;
    this.mainClosingbalance = mainClosingbalance;
    this.mainCommission = mainCommission;
    this.mainOpeningbal = mainOpeningbal;
    this.mainSurcharge = mainSurcharge;
    this.mainTotalrecharge = mainTotalrecharge;
    this.toolbar = toolbar;
    this.user = user;
    this.view1 = view1;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is neither attached nor given layout params by a parent, and the
   * caller decides where to place it.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent, if any, only supplies layout params.
    // With true, LayoutInflater would return the parent instead of the layout's own root, and bind
    // could not cast it.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; a null parent with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a CoordinatorLayout and every
   * id below exists under it. A view that is found but has a different class than its field fails
   * with ClassCastException at the assignment.
   */
  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported after the block.
    int id;
    // The labeled block lets every failed lookup jump to the same error path with break. Only the
    // return statement leaves the block on success, so reaching the code after the block means id
    // names a missing view.
    missingId: {
      // id is set before each lookup so that, at a break, it still holds the id that was not
      // found. The search covers the views below rootView, not rootView itself.
      id = R.id.account_dmr;
      LinearLayout accountDmr = ViewBindings.findChildViewById(rootView, id);
      if (accountDmr == null) {
        break missingId;
      }

      id = R.id.account_main;
      LinearLayout accountMain = ViewBindings.findChildViewById(rootView, id);
      if (accountMain == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_view;
      TextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.cal;
      LinearLayout cal = ViewBindings.findChildViewById(rootView, id);
      if (cal == null) {
        break missingId;
      }

      id = R.id.card_addbalance;
      CardView cardAddbalance = ViewBindings.findChildViewById(rootView, id);
      if (cardAddbalance == null) {
        break missingId;
      }

      // The resource id keeps its mixed case, card_openingBal, while the field is cardOpeningBal;
      // renaming the id in the layout changes the R.id constant used here.
      id = R.id.card_openingBal;
      CardView cardOpeningBal = ViewBindings.findChildViewById(rootView, id);
      if (cardOpeningBal == null) {
        break missingId;
      }

      id = R.id.card_view_dmr;
      CardView cardViewDmr = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDmr == null) {
        break missingId;
      }

      id = R.id.card_view_main;
      CardView cardViewMain = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMain == null) {
        break missingId;
      }

      id = R.id.card_view_user;
      CardView cardViewUser = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUser == null) {
        break missingId;
      }

      // coordinatorabout is the cast root rather than a lookup result. If the root is not a
      // CoordinatorLayout this throws ClassCastException, but only when the ten lookups before it
      // have all succeeded; otherwise the missing-view exception comes first.
      CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

      id = R.id.date1;
      LinearLayout date1 = ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.date2;
      LinearLayout date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.dmr;
      TextView dmr = ViewBindings.findChildViewById(rootView, id);
      if (dmr == null) {
        break missingId;
      }

      id = R.id.dmr1;
      LinearLayout dmr1 = ViewBindings.findChildViewById(rootView, id);
      if (dmr1 == null) {
        break missingId;
      }

      id = R.id.dmr2;
      LinearLayout dmr2 = ViewBindings.findChildViewById(rootView, id);
      if (dmr2 == null) {
        break missingId;
      }

      id = R.id.dmr3;
      LinearLayout dmr3 = ViewBindings.findChildViewById(rootView, id);
      if (dmr3 == null) {
        break missingId;
      }

      id = R.id.dmr4;
      LinearLayout dmr4 = ViewBindings.findChildViewById(rootView, id);
      if (dmr4 == null) {
        break missingId;
      }

      id = R.id.dmr_addbalance;
      TextView dmrAddbalance = ViewBindings.findChildViewById(rootView, id);
      if (dmrAddbalance == null) {
        break missingId;
      }

      id = R.id.dmr_addoldrefund;
      TextView dmrAddoldrefund = ViewBindings.findChildViewById(rootView, id);
      if (dmrAddoldrefund == null) {
        break missingId;
      }

      id = R.id.dmr_baltransfer;
      TextView dmrBaltransfer = ViewBindings.findChildViewById(rootView, id);
      if (dmrBaltransfer == null) {
        break missingId;
      }

      id = R.id.dmr_closingbalance;
      TextView dmrClosingbalance = ViewBindings.findChildViewById(rootView, id);
      if (dmrClosingbalance == null) {
        break missingId;
      }

      id = R.id.dmr_commission;
      TextView dmrCommission = ViewBindings.findChildViewById(rootView, id);
      if (dmrCommission == null) {
        break missingId;
      }

      id = R.id.dmr_openingbal;
      TextView dmrOpeningbal = ViewBindings.findChildViewById(rootView, id);
      if (dmrOpeningbal == null) {
        break missingId;
      }

      id = R.id.dmr_surcharge;
      TextView dmrSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (dmrSurcharge == null) {
        break missingId;
      }

      id = R.id.dmr_totalrecharge;
      TextView dmrTotalrecharge = ViewBindings.findChildViewById(rootView, id);
      if (dmrTotalrecharge == null) {
        break missingId;
      }

      id = R.id.down_line;
      LinearLayout downLine = ViewBindings.findChildViewById(rootView, id);
      if (downLine == null) {
        break missingId;
      }

      id = R.id.dt1;
      TextView dt1 = ViewBindings.findChildViewById(rootView, id);
      if (dt1 == null) {
        break missingId;
      }

      id = R.id.dt2;
      TextView dt2 = ViewBindings.findChildViewById(rootView, id);
      if (dt2 == null) {
        break missingId;
      }

      id = R.id.layout_addbalance;
      LinearLayout layoutAddbalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddbalance == null) {
        break missingId;
      }

      id = R.id.layout_dmr;
      LinearLayout layoutDmr = ViewBindings.findChildViewById(rootView, id);
      if (layoutDmr == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_openingBal;
      LinearLayout layoutOpeningBal = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpeningBal == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.main;
      TextView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.main1;
      LinearLayout main1 = ViewBindings.findChildViewById(rootView, id);
      if (main1 == null) {
        break missingId;
      }

      id = R.id.main2;
      LinearLayout main2 = ViewBindings.findChildViewById(rootView, id);
      if (main2 == null) {
        break missingId;
      }

      id = R.id.main3;
      LinearLayout main3 = ViewBindings.findChildViewById(rootView, id);
      if (main3 == null) {
        break missingId;
      }

      id = R.id.main4;
      LinearLayout main4 = ViewBindings.findChildViewById(rootView, id);
      if (main4 == null) {
        break missingId;
      }

      id = R.id.main_addbalance;
      TextView mainAddbalance = ViewBindings.findChildViewById(rootView, id);
      if (mainAddbalance == null) {
        break missingId;
      }

      id = R.id.main_addoldrefund;
      TextView mainAddoldrefund = ViewBindings.findChildViewById(rootView, id);
      if (mainAddoldrefund == null) {
        break missingId;
      }

      id = R.id.main_baltransfer;
      TextView mainBaltransfer = ViewBindings.findChildViewById(rootView, id);
      if (mainBaltransfer == null) {
        break missingId;
      }

      id = R.id.main_closingbalance;
      TextView mainClosingbalance = ViewBindings.findChildViewById(rootView, id);
      if (mainClosingbalance == null) {
        break missingId;
      }

      id = R.id.main_commission;
      TextView mainCommission = ViewBindings.findChildViewById(rootView, id);
      if (mainCommission == null) {
        break missingId;
      }

      id = R.id.main_openingbal;
      TextView mainOpeningbal = ViewBindings.findChildViewById(rootView, id);
      if (mainOpeningbal == null) {
        break missingId;
      }

      id = R.id.main_surcharge;
      TextView mainSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (mainSurcharge == null) {
        break missingId;
      }

      id = R.id.main_totalrecharge;
      TextView mainTotalrecharge = ViewBindings.findChildViewById(rootView, id);
      if (mainTotalrecharge == null) {
        break missingId;
      }

      // Because lookups stop at the first failure, a missing toolbar is reported only when every
      // earlier id was found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id resolved to a view.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Passes the cast root twice, once as rootView and once as coordinatorabout. The argument
      // list must follow the constructor's parameter order exactly.
      return new ActivityReportBinding((CoordinatorLayout) rootView, accountDmr, accountMain,
          appBar, btnView, cal, cardAddbalance, cardOpeningBal, cardViewDmr, cardViewMain,
          cardViewUser, coordinatorabout, date1, date2, dmr, dmr1, dmr2, dmr3, dmr4, dmrAddbalance,
          dmrAddoldrefund, dmrBaltransfer, dmrClosingbalance, dmrCommission, dmrOpeningbal,
          dmrSurcharge, dmrTotalrecharge, downLine, dt1, dt2, layoutAddbalance, layoutDmr,
          layoutMain, layoutOpeningBal, layoutUser, main, main1, main2, main3, main4, mainAddbalance,
          mainAddoldrefund, mainBaltransfer, mainClosingbalance, mainCommission, mainOpeningbal,
          mainSurcharge, mainTotalrecharge, toolbar, user, view1);
    }
    // Example: if date2 is absent, id still equals R.id.date2 at the break, and getResourceName
    // returns a name of the form <package>:id/date2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. The message names only the first
    // missing view, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
