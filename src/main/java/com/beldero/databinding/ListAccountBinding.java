/*
 * Binds the list_account layout, whose root is a CardView, to typed fields for its text views, an
 * icon and an inner LinearLayout. bind resolves six children by id. Before any lookup it takes the
 * root itself as the cardView field, so rootView and cardView refer to the same object when built
 * by bind.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ListAccountBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Set by bind from the root itself, not from a child lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cr;

  @NonNull
  public final AppCompatImageView crDrIcon;

  @NonNull
  public final TextView dr;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout linerLast;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView vp;

  public ListAccountBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView cr, @NonNull AppCompatImageView crDrIcon, @NonNull TextView dr,
      @NonNull TextView info, @NonNull LinearLayout linerLast, @NonNull TextView time,
      @NonNull TextView vp) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cr = cr;
    this.crDrIcon = crDrIcon;
    this.dr = dr;
    this.info = info;
    this.linerLast = linerLast;
    this.time = time;
    this.vp = vp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the value handed to bind is the layout's CardView, not the
    // parent.
    View root = inflater.inflate(R.layout.list_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself. findChildViewById searches only beneath the root, so a lookup
      // by id would skip it; this cast therefore cannot reach the missing-view path, only a
      // ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.cr;
      TextView cr = ViewBindings.findChildViewById(rootView, id);
      if (cr == null) {
        break missingId;
      }

      id = R.id.cr_dr_icon;
      AppCompatImageView crDrIcon = ViewBindings.findChildViewById(rootView, id);
      if (crDrIcon == null) {
        break missingId;
      }

      id = R.id.dr;
      TextView dr = ViewBindings.findChildViewById(rootView, id);
      if (dr == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.liner_last;
      LinearLayout linerLast = ViewBindings.findChildViewById(rootView, id);
      if (linerLast == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vp;
      TextView vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast a second time here, and both references point to the same CardView.
      return new ListAccountBinding((CardView) rootView, cardView, cr, crDrIcon, dr, info,
          linerLast, time, vp);
    }
    // Names the first of the six ids that failed. A layout lacking cr_dr_icon, for example,
    // reports that name even if dr is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
