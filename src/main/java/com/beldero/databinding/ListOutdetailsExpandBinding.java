/*
 * Binds the list_outdetails_expand layout, whose root is a CardView, to final fields for its
 * amount texts, layout groups and a large set of numbered cards and texts. Inflation always passes
 * through bind, which looks up thirty-five children by id in a fixed order and stops at the first
 * one missing. The root is used three times: as rootView, as cardDetails and as the value getRoot
 * returns. The constructor only stores what bind resolved, so a binding made any other way depends
 * on its caller passing views from one tree.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ListOutdetailsExpandBinding implements ViewBinding {
  /**
   * The same object as cardDetails; bind passes the root for both.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView amtgiven;

  @NonNull
  public final TextView amtpending;

  @NonNull
  public final TextView amtreceived;

  /**
   * Not a child lookup: bind casts the root view into this field, so it is identical to rootView.
   */
  @NonNull
  public final CardView cardDetails;

  /**
   * The first of eleven CardView fields (cardOne through cardTwoThousand) whose names match the
   * eleven TextView fields such as fifty, five and one; each one is looked up on its own, and any
   * missing one fails the whole bind.
   */
  @NonNull
  public final CardView cardFifty;

  @NonNull
  public final CardView cardFive;

  @NonNull
  public final CardView cardFiveHundred;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardOneHundred;

  @NonNull
  public final CardView cardOneThousand;

  @NonNull
  public final CardView cardTen;

  @NonNull
  public final CardView cardTwenty;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final CardView cardTwoHundred;

  @NonNull
  public final CardView cardTwoThousand;

  /**
   * collect and denoms are LinearLayout fields, while collectAmt is a CardView; the declared type
   * must match the layout's view, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final CardView collectAmt;

  @NonNull
  public final LinearLayout denoms;

  @NonNull
  public final LinearLayout denomstwo;

  @NonNull
  public final TextView fifty;

  @NonNull
  public final TextView five;

  @NonNull
  public final TextView fiveHundred;

  @NonNull
  public final TextView one;

  @NonNull
  public final TextView oneHundred;

  @NonNull
  public final TextView oneThousand;

  @NonNull
  public final LinearLayout response;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final TextView ten;

  /**
   * Typed as LinearLayout here, unlike fields of the same name in other bindings; it must match
   * the view that has the time id in this layout.
   */
  @NonNull
  public final LinearLayout time;

  @NonNull
  public final LinearLayout timeTransid;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tranid;

  @NonNull
  public final TextView twenty;

  @NonNull
  public final TextView two;

  @NonNull
  public final TextView twoHundred;

  @NonNull
  public final TextView twoThousand;

  /**
   * Stores thirty-seven references: the root, the root again as cardDetails, and thirty-five
   * looked-up children; no checks run here.
   */
  public ListOutdetailsExpandBinding(@NonNull CardView rootView, @NonNull TextView amtgiven,
      @NonNull TextView amtpending, @NonNull TextView amtreceived, @NonNull CardView cardDetails,
      @NonNull CardView cardFifty, @NonNull CardView cardFive, @NonNull CardView cardFiveHundred,
      @NonNull CardView cardOne, @NonNull CardView cardOneHundred, @NonNull CardView cardOneThousand,
      @NonNull CardView cardTen, @NonNull CardView cardTwenty, @NonNull CardView cardTwo,
      @NonNull CardView cardTwoHundred, @NonNull CardView cardTwoThousand,
      @NonNull LinearLayout collect, @NonNull CardView collectAmt, @NonNull LinearLayout denoms,
      @NonNull LinearLayout denomstwo, @NonNull TextView fifty, @NonNull TextView five,
      @NonNull TextView fiveHundred, @NonNull TextView one, @NonNull TextView oneHundred,
      @NonNull TextView oneThousand, @NonNull LinearLayout response,
      @NonNull LinearLayout statusView, @NonNull TextView ten, @NonNull LinearLayout time,
      @NonNull LinearLayout timeTransid, @NonNull TextView timestamp, @NonNull TextView tranid,
      @NonNull TextView twenty, @NonNull TextView two, @NonNull TextView twoHundred,
      @NonNull TextView twoThousand) {
    this.rootView = rootView;
    this.amtgiven = amtgiven;
    this.amtpending = amtpending;
    this.amtreceived = amtreceived;
    this.cardDetails = cardDetails;
    this.cardFifty = cardFifty;
    this.cardFive = cardFive;
    this.cardFiveHundred = cardFiveHundred;
    this.cardOne = cardOne;
    this.cardOneHundred = cardOneHundred;
    this.cardOneThousand = cardOneThousand;
    this.cardTen = cardTen;
    this.cardTwenty = cardTwenty;
    this.cardTwo = cardTwo;
    this.cardTwoHundred = cardTwoHundred;
    this.cardTwoThousand = cardTwoThousand;
    this.collect = collect;
    this.collectAmt = collectAmt;
    this.denoms = denoms;
    this.denomstwo = denomstwo;
    this.fifty = fifty;
    this.five = five;
    this.fiveHundred = fiveHundred;
    this.one = one;
    this.oneHundred = oneHundred;
    this.oneThousand = oneThousand;
    this.response = response;
    this.statusView = statusView;
    this.ten = ten;
    this.time = time;
    this.timeTransid = timeTransid;
    this.timestamp = timestamp;
    this.tranid = tranid;
    this.twenty = twenty;
    this.two = two;
    this.twoHundred = twoHundred;
    this.twoThousand = twoThousand;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOutdetailsExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing supplies layout parameters for the root and the result
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOutdetailsExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root; attaching is done below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_outdetails_expand, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOutdetailsExpandBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the message after the block can name the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, so the return is skipped and control
    // falls through to the throw.
    missingId: {
      id = R.id.amtgiven;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      TextView amtgiven = ViewBindings.findChildViewById(rootView, R.id.amtgiven);
      if (amtgiven == null) {
        break missingId;
      }

      id = R.id.amtpending;
      TextView amtpending = ViewBindings.findChildViewById(rootView, R.id.amtpending);
      if (amtpending == null) {
        break missingId;
      }

      id = R.id.amtreceived;
      TextView amtreceived = ViewBindings.findChildViewById(rootView, R.id.amtreceived);
      if (amtreceived == null) {
        break missingId;
      }

      // Casts the root rather than looking up a child; it runs after the three amount lookups, so
      // a root that is not a CardView throws ClassCastException at this point.
      CardView cardDetails = (CardView) rootView;

      // Lookups run mostly in alphabetical id order, which decides which id is reported. For
      // example, if both card_five and fifty are missing, the message names card_five because it
      // is checked first.
      id = R.id.card_fifty;
      CardView cardFifty = ViewBindings.findChildViewById(rootView, R.id.card_fifty);
      if (cardFifty == null) {
        break missingId;
      }

      id = R.id.card_five;
      CardView cardFive = ViewBindings.findChildViewById(rootView, R.id.card_five);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.card_five_hundred;
      CardView cardFiveHundred = ViewBindings.findChildViewById(rootView, R.id.card_five_hundred);
      if (cardFiveHundred == null) {
        break missingId;
      }

      id = R.id.card_one;
      CardView cardOne = ViewBindings.findChildViewById(rootView, R.id.card_one);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.card_one_hundred;
      CardView cardOneHundred = ViewBindings.findChildViewById(rootView, R.id.card_one_hundred);
      if (cardOneHundred == null) {
        break missingId;
      }

      id = R.id.card_one_thousand;
      CardView cardOneThousand = ViewBindings.findChildViewById(rootView, R.id.card_one_thousand);
      if (cardOneThousand == null) {
        break missingId;
      }

      id = R.id.card_ten;
      CardView cardTen = ViewBindings.findChildViewById(rootView, R.id.card_ten);
      if (cardTen == null) {
        break missingId;
      }

      id = R.id.card_twenty;
      CardView cardTwenty = ViewBindings.findChildViewById(rootView, R.id.card_twenty);
      if (cardTwenty == null) {
        break missingId;
      }

      id = R.id.card_two;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, R.id.card_two);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.card_two_hundred;
      CardView cardTwoHundred = ViewBindings.findChildViewById(rootView, R.id.card_two_hundred);
      if (cardTwoHundred == null) {
        break missingId;
      }

      id = R.id.card_two_thousand;
      CardView cardTwoThousand = ViewBindings.findChildViewById(rootView, R.id.card_two_thousand);
      if (cardTwoThousand == null) {
        break missingId;
      }

      id = R.id.collect;
      LinearLayout collect = ViewBindings.findChildViewById(rootView, R.id.collect);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collect_amt;
      // Typed as CardView while its neighbour collect is a LinearLayout; a mismatch with the
      // layout throws ClassCastException when the lookup is assigned.
      CardView collectAmt = ViewBindings.findChildViewById(rootView, R.id.collect_amt);
      if (collectAmt == null) {
        break missingId;
      }

      id = R.id.denoms;
      LinearLayout denoms = ViewBindings.findChildViewById(rootView, R.id.denoms);
      if (denoms == null) {
        break missingId;
      }

      id = R.id.denomstwo;
      LinearLayout denomstwo = ViewBindings.findChildViewById(rootView, R.id.denomstwo);
      if (denomstwo == null) {
        break missingId;
      }

      id = R.id.fifty;
      TextView fifty = ViewBindings.findChildViewById(rootView, R.id.fifty);
      if (fifty == null) {
        break missingId;
      }

      id = R.id.five;
      TextView five = ViewBindings.findChildViewById(rootView, R.id.five);
      if (five == null) {
        break missingId;
      }

      id = R.id.five_hundred;
      TextView fiveHundred = ViewBindings.findChildViewById(rootView, R.id.five_hundred);
      if (fiveHundred == null) {
        break missingId;
      }

      id = R.id.one;
      TextView one = ViewBindings.findChildViewById(rootView, R.id.one);
      if (one == null) {
        break missingId;
      }

      id = R.id.one_hundred;
      TextView oneHundred = ViewBindings.findChildViewById(rootView, R.id.one_hundred);
      if (oneHundred == null) {
        break missingId;
      }

      id = R.id.one_thousand;
      TextView oneThousand = ViewBindings.findChildViewById(rootView, R.id.one_thousand);
      if (oneThousand == null) {
        break missingId;
      }

      id = R.id.response;
      LinearLayout response = ViewBindings.findChildViewById(rootView, R.id.response);
      if (response == null) {
        break missingId;
      }

      id = R.id.status_view;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.ten;
      TextView ten = ViewBindings.findChildViewById(rootView, R.id.ten);
      if (ten == null) {
        break missingId;
      }

      id = R.id.time;
      // This lookup returns a LinearLayout; a different view type under this id fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayout time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_transid;
      LinearLayout timeTransid = ViewBindings.findChildViewById(rootView, R.id.time_transid);
      if (timeTransid == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, R.id.timestamp);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tranid;
      TextView tranid = ViewBindings.findChildViewById(rootView, R.id.tranid);
      if (tranid == null) {
        break missingId;
      }

      id = R.id.twenty;
      TextView twenty = ViewBindings.findChildViewById(rootView, R.id.twenty);
      if (twenty == null) {
        break missingId;
      }

      id = R.id.two;
      TextView two = ViewBindings.findChildViewById(rootView, R.id.two);
      if (two == null) {
        break missingId;
      }

      id = R.id.two_hundred;
      TextView twoHundred = ViewBindings.findChildViewById(rootView, R.id.two_hundred);
      if (twoHundred == null) {
        break missingId;
      }

      id = R.id.two_thousand;
      TextView twoThousand = ViewBindings.findChildViewById(rootView, R.id.two_thousand);
      if (twoThousand == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups return non-null; the root is cast again here,
      // and the same object goes in as cardDetails.
      return new ListOutdetailsExpandBinding((CardView) rootView, amtgiven, amtpending, amtreceived,
          cardDetails, cardFifty, cardFive, cardFiveHundred, cardOne, cardOneHundred, cardOneThousand,
          cardTen, cardTwenty, cardTwo, cardTwoHundred, cardTwoThousand, collect, collectAmt,
          denoms, denomstwo, fifty, five, fiveHundred, one, oneHundred, oneThousand, response,
          statusView, ten, time, timeTransid, timestamp, tranid, twenty, two, twoHundred, twoThousand);
    }
    // Runs only after a break. id holds the first id that had no matching view, and
    // getResourceName turns it into a full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view as a NullPointerException whose message carries the resource name, so
    // the failing id can be seen in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
