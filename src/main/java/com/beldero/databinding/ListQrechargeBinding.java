/*
 * Holds typed references into the list_qrecharge layout: a CardView root with bal, info and time
 * text views and a LinearLayout. inflate creates the layout and passes its root to bind. bind
 * resolves the four children in order and throws for the first one that is missing, so a returned
 * binding never has a null field.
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

public final class ListQrechargeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView bal;

  /**
   * Aliases rootView, since bind casts the root rather than looking it up by ID.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout linerLast;

  @NonNull
  public final TextView time;

  public ListQrechargeBinding(@NonNull CardView rootView, @NonNull TextView bal,
      @NonNull CardView cardView, @NonNull TextView info, @NonNull LinearLayout linerLast,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.bal = bal;
    this.cardView = cardView;
    this.info = info;
    this.linerLast = linerLast;
    this.time = time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListQrechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListQrechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_qrecharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListQrechargeBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id ahead of each lookup lets the throw below report the view that stopped the
    // chain; once one view is missing, the later ones are never searched.
    missingId: {
      id = R.id.bal;
      TextView bal = ViewBindings.findChildViewById(rootView, id);
      if (bal == null) {
        break missingId;
      }

      CardView cardView = (CardView) rootView;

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

      return new ListQrechargeBinding((CardView) rootView, bal, cardView, info, linerLast, time);
    }
    // Turns the numeric id of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
