/*
 * Gives typed references to the views of the gateway_agentagree layout, whose root is a CardView.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up six child
 * ids in a fixed order and constructs the instance only when all of them are found; otherwise it
 * throws, naming the first missing id.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class GatewayAgentagreeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Holds the same object as rootView, because bind casts the root once and passes it for both
   * arguments.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout note;

  @NonNull
  public final Button pay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final LinearLayout upiPg;

  public GatewayAgentagreeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout note, @NonNull Button pay, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scroll, @NonNull TextView textNote,
      @NonNull LinearLayout upiPg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.note = note;
    this.pay = pay;
    this.recyclerView = recyclerView;
    this.scroll = scroll;
    this.textNote = textNote;
    this.upiPg = upiPg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayAgentagreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayAgentagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached below, and only on request, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.gateway_agentagree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayAgentagreeBinding bind(@NonNull View rootView) {
    // A root that is not a CardView fails here with ClassCastException, before any child lookup
    // runs.
    CardView cardView = (CardView) rootView;

    int id;
    // id is set before each search, so a break leaves it holding the first id that was not found.
    // If note and pay resolve but recycler_view does not, the message names recycler_view and the
    // later ids are never checked.
    missingId: {
      id = R.id.note;
      LinearLayout note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.pay;
      Button pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.upi_pg;
      LinearLayout upiPg = ViewBindings.findChildViewById(rootView, id);
      if (upiPg == null) {
        break missingId;
      }

      return new GatewayAgentagreeBinding((CardView) rootView, cardView, note, pay, recyclerView,
          scroll, textNote, upiPg);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
