/*
 * Holds typed references to the views of the fragment_todayreport layout, whose root is a
 * ScrollView. A caller either inflates the layout through inflate, which passes the new root to
 * bind, or hands an already inflated view straight to bind. bind finds each required child by
 * resource id under the root and calls the constructor only once every lookup has succeeded. The
 * first id it cannot find ends the lookups and throws a NullPointerException naming that id. After
 * construction the binding keeps only its final view references, so it never re-queries the
 * hierarchy.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

/**
 * Every field is final and set once in the constructor, so each field keeps pointing at the same
 * view object for the binding's whole lifetime, even if views are later added to or removed from
 * the hierarchy.
 */
public final class FragmentTodayreportBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy, returned by getRoot; when built through bind it is the same
   * object as coordinatorabout, because both are filled from the one root view.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout accountDmr;

  @NonNull
  public final LinearLayout accountMain;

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
   * Filled by bind from a cast of the root view rather than a child lookup, so it is the root
   * ScrollView itself and not a nested scroll container.
   */
  @NonNull
  public final ScrollView coordinatorabout;

  @NonNull
  public final LinearLayout date1;

  @NonNull
  public final LinearLayout date2;

  /**
   * The dmr fields from here and the main fields further down mirror each other name for name: a
   * TextView, four LinearLayouts numbered 1 to 4, then eight TextViews with matching suffixes,
   * each bound to its own id, so a change to one group usually has a twin in the other.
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
  public final TextView user;

  @NonNull
  public final LinearLayout view1;

  public FragmentTodayreportBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout accountDmr, @NonNull LinearLayout accountMain,
      @NonNull TextView btnView, @NonNull LinearLayout cal, @NonNull CardView cardAddbalance,
      @NonNull CardView cardOpeningBal, @NonNull CardView cardViewDmr,
      @NonNull CardView cardViewMain, @NonNull CardView cardViewUser,
      @NonNull ScrollView coordinatorabout, @NonNull LinearLayout date1,
      @NonNull LinearLayout date2, @NonNull TextView dmr, @NonNull LinearLayout dmr1,
      @NonNull LinearLayout dmr2, @NonNull LinearLayout dmr3, @NonNull LinearLayout dmr4,
      @NonNull TextView dmrAddbalance, @NonNull TextView dmrAddoldrefund,
      @NonNull TextView dmrBaltransfer, @NonNull TextView dmrClosingbalance,
      @NonNull TextView dmrCommission, @NonNull TextView dmrOpeningbal,
      @NonNull TextView dmrSurcharge, @NonNull TextView dmrTotalrecharge, @NonNull TextView dt1,
      @NonNull TextView dt2, @NonNull LinearLayout layoutAddbalance,
      @NonNull LinearLayout layoutDmr, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutOpeningBal, @NonNull LinearLayout layoutUser,
      @NonNull TextView main, @NonNull LinearLayout main1, @NonNull LinearLayout main2,
      @NonNull LinearLayout main3, @NonNull LinearLayout main4, @NonNull TextView mainAddbalance,
      @NonNull TextView mainAddoldrefund, @NonNull TextView mainBaltransfer,
      @NonNull TextView mainClosingbalance, @NonNull TextView mainCommission,
      @NonNull TextView mainOpeningbal, @NonNull TextView mainSurcharge,
      @NonNull TextView mainTotalrecharge, @NonNull TextView user, @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.accountDmr = accountDmr;
    this.accountMain = accountMain;
    this.btnView = btnView;
    this.cal = cal;
    this.cardAddbalance = cardAddbalance;
    this.cardOpeningBal = cardOpeningBal;
    this.cardViewDmr = cardViewDmr;
    this.cardViewMain = cardViewMain;
    this.cardViewUser = cardViewUser;
    // Through bind this receives the same root object already stored in rootView.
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
    this.user = user;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no container
   * to resolve against and the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentTodayreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // needs; with true, LayoutInflater would return the parent instead. The parent still supplies
    // layout params, and attaching happens separately below. A true attachToParent therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_todayreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required id fails with the same
    // exception as a direct call to bind.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy carries these ids, not only one produced by inflate. The root
   * must be a ScrollView: any other type fails with a ClassCastException at the coordinatorabout
   * cast, after the nine lookups before it have succeeded.
   */
  @NonNull
  public static FragmentTodayreportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Breaking out of this block skips the return, so reaching the code after the block means some
    // lookup returned null. The lookups run in a fixed order, and the first absent id is the one
    // reported: if both date2 and user are missing, the message names date2 and the later ids are
    // never searched.
    missingId: {
      id = R.id.account_dmr;
      // findChildViewById searches the root's descendants rather than only its direct children, so
      // views nested inside the cards and linear layouts are still found.
      LinearLayout accountDmr = ViewBindings.findChildViewById(rootView, id);
      if (accountDmr == null) {
        break missingId;
      }

      id = R.id.account_main;
      LinearLayout accountMain = ViewBindings.findChildViewById(rootView, id);
      if (accountMain == null) {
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

      // The root is the coordinatorabout view, so there is no lookup and no null check here; a
      // root of the wrong type throws here instead of producing the missing-id message.
      ScrollView coordinatorabout = (ScrollView) rootView;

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

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all 46 child lookups above returned non-null. The root is passed twice,
      // cast again for rootView and already cast as coordinatorabout, so both fields share one
      // object.
      return new FragmentTodayreportBinding((ScrollView) rootView, accountDmr, accountMain, btnView,
          cal, cardAddbalance, cardOpeningBal, cardViewDmr, cardViewMain, cardViewUser,
          coordinatorabout, date1, date2, dmr, dmr1, dmr2, dmr3, dmr4, dmrAddbalance,
          dmrAddoldrefund, dmrBaltransfer, dmrClosingbalance, dmrCommission, dmrOpeningbal,
          dmrSurcharge, dmrTotalrecharge, dt1, dt2, layoutAddbalance, layoutDmr, layoutMain,
          layoutOpeningBal, layoutUser, main, main1, main2, main3, main4, mainAddbalance,
          mainAddoldrefund, mainBaltransfer, mainClosingbalance, mainCommission, mainOpeningbal,
          mainSurcharge, mainTotalrecharge, user, view1);
    }
    // getResourceName turns the numeric id back into its full resource name, in the form
    // package:id/entry, so a missing dt1 is reported as a name ending in id/dt1 rather than as a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and bind never returns
    // null: it either returns a complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
