/*
 * Binds the list_bank layout, rooted at a LinearLayout, to eleven typed child fields covering
 * names, numbers, an image and nested layouts. bind resolves ten of them with findChildViewById,
 * fills bgBank from the root itself, and then passes everything to the constructor in one call.
 * Any absent id ends bind with a NullPointerException naming it, so a built binding has every
 * field set.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.beldero.font.RobotoTextView;

public final class ListBankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoTextView acName;

  @NonNull
  public final RobotoTextView acNumber;

  @NonNull
  public final LinearLayout bank;

  @NonNull
  public final LinearLayout bankDetails;

  @NonNull
  public final RobotoTextView bankName;

  @NonNull
  public final ImageView bankSvg;

  /**
   * Same object as rootView when built by bind.
   */
  @NonNull
  public final LinearLayout bgBank;

  @NonNull
  public final LinearLayout branch;

  @NonNull
  public final RobotoTextView branchName;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RobotoTextView ifsc;

  /**
   * Arguments are stored as given. Nothing here checks that they come from one tree; bind ensures
   * that by finding them all under the same root.
   */
  public ListBankBinding(@NonNull LinearLayout rootView, @NonNull RobotoTextView acName,
      @NonNull RobotoTextView acNumber, @NonNull LinearLayout bank,
      @NonNull LinearLayout bankDetails, @NonNull RobotoTextView bankName,
      @NonNull ImageView bankSvg, @NonNull LinearLayout bgBank, @NonNull LinearLayout branch,
      @NonNull RobotoTextView branchName, @NonNull CardView cardView, @NonNull RobotoTextView ifsc) {
    this.rootView = rootView;
    this.acName = acName;
    this.acNumber = acNumber;
    this.bank = bank;
    this.bankDetails = bankDetails;
    this.bankName = bankName;
    this.bankSvg = bankSvg;
    this.bgBank = bgBank;
    this.branch = branch;
    this.branchName = branchName;
    this.cardView = cardView;
    this.ifsc = ifsc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater's return value the new root, since its attaching form would
    // return the parent.
    View root = inflater.inflate(R.layout.list_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBankBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break carries the id of the view that was not
    // found.
    missingId: {
      id = R.id.ac_name;
      RobotoTextView acName = ViewBindings.findChildViewById(rootView, id);
      if (acName == null) {
        break missingId;
      }

      id = R.id.ac_number;
      RobotoTextView acNumber = ViewBindings.findChildViewById(rootView, id);
      if (acNumber == null) {
        break missingId;
      }

      id = R.id.bank;
      LinearLayout bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bank_details;
      LinearLayout bankDetails = ViewBindings.findChildViewById(rootView, id);
      if (bankDetails == null) {
        break missingId;
      }

      id = R.id.bank_name;
      RobotoTextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_svg;
      ImageView bankSvg = ViewBindings.findChildViewById(rootView, id);
      if (bankSvg == null) {
        break missingId;
      }

      // bgBank takes the root directly, between the bank_svg and branch lookups. It consumes no
      // id, so id still holds bank_svg here until the next assignment overwrites it.
      LinearLayout bgBank = (LinearLayout) rootView;

      id = R.id.branch;
      LinearLayout branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.branch_name;
      RobotoTextView branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      // card_view is looked up as a descendant, unlike the cast root. A view with that id but of
      // another type fails at this assignment with a ClassCastException.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ifsc;
      RobotoTextView ifsc = ViewBindings.findChildViewById(rootView, id);
      if (ifsc == null) {
        break missingId;
      }

      return new ListBankBinding((LinearLayout) rootView, acName, acNumber, bank, bankDetails,
          bankName, bankSvg, bgBank, branch, branchName, cardView, ifsc);
    }
    // Only the first missing id in lookup order is named; ac_name, for example, is reported before
    // ifsc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
