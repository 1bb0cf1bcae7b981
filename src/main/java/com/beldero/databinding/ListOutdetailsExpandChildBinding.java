/*
 * Binds the small list_outdetails_expand_child layout, whose root is a CardView, to one amount
 * text, one status group and one timestamp text. inflate always calls bind, which checks three
 * children in order and throws, naming the first id missing; the root also fills cardDetails.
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

public final class ListOutdetailsExpandChildBinding implements ViewBinding {
  /**
   * The same object as cardDetails; getRoot returns it.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView amtreceived;

  @NonNull
  public final CardView cardDetails;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final TextView timestamp;

  public ListOutdetailsExpandChildBinding(@NonNull CardView rootView,
      @NonNull TextView amtreceived, @NonNull CardView cardDetails,
      @NonNull LinearLayout statusView, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.amtreceived = amtreceived;
    this.cardDetails = cardDetails;
    this.statusView = statusView;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOutdetailsExpandChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOutdetailsExpandChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so an attach happens only in the branch below, and that branch
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_outdetails_expand_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOutdetailsExpandChildBinding bind(@NonNull View rootView) {
    // Holds the current id so the throw after the block can report which lookup failed.
    int id;
    missingId: {
      id = R.id.amtreceived;
      TextView amtreceived = ViewBindings.findChildViewById(rootView, R.id.amtreceived);
      if (amtreceived == null) {
        break missingId;
      }

      // Casts the root instead of looking up a child; a root that is not a CardView throws
      // ClassCastException here.
      CardView cardDetails = (CardView) rootView;

      id = R.id.status_view;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, R.id.timestamp);
      if (timestamp == null) {
        break missingId;
      }

      return new ListOutdetailsExpandChildBinding((CardView) rootView, amtreceived, cardDetails,
          statusView, timestamp);
    }
    // Runs only if a lookup returned null; for example, with status_view absent, the message names
    // that id and timestamp is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
