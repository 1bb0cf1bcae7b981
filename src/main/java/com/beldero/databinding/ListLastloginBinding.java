/*
 * Binds the list_lastlogin layout, a LinearLayout root, and holds typed references to its
 * containers, text views and image views. inflate builds the tree and passes it to bind, which
 * takes one field from the root itself and finds each of the rest by id, in a fixed order. A
 * binding is returned only when every lookup succeeds; otherwise bind throws naming the first
 * missing view. All fields point into the one inflated tree.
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

public final class ListLastloginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bank;

  /**
   * Comes from casting the root, not from a lookup, so it and rootView hold the same view.
   */
  @NonNull
  public final LinearLayout bgBank;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout device;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final AppCompatImageView deviceSvg;

  @NonNull
  public final LinearLayout ip;

  @NonNull
  public final TextView ipAddress;

  @NonNull
  public final LinearLayout last;

  @NonNull
  public final LinearLayout loc;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout time;

  @NonNull
  public final TextView timedate;

  @NonNull
  public final AppCompatImageView typeSvg;

  /**
   * Stores the given references as they are; bind guarantees they are non-null and that bgBank
   * equals rootView.
   */
  public ListLastloginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bank,
      @NonNull LinearLayout bgBank, @NonNull CardView cardView, @NonNull LinearLayout device,
      @NonNull TextView deviceName, @NonNull AppCompatImageView deviceSvg, @NonNull LinearLayout ip,
      @NonNull TextView ipAddress, @NonNull LinearLayout last, @NonNull LinearLayout loc,
      @NonNull TextView location, @NonNull LinearLayout time, @NonNull TextView timedate,
      @NonNull AppCompatImageView typeSvg) {
    this.rootView = rootView;
    this.bank = bank;
    this.bgBank = bgBank;
    this.cardView = cardView;
    this.device = device;
    this.deviceName = deviceName;
    this.deviceSvg = deviceSvg;
    this.ip = ip;
    this.ipAddress = ipAddress;
    this.last = last;
    this.loc = loc;
    this.location = location;
    this.time = time;
    this.timedate = timedate;
    this.typeSvg = typeSvg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLastloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. Inflating with attach false and adding
   * the view by hand makes inflate return the new root, which is what bind needs.
   */
  @NonNull
  public static ListLastloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_lastlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLastloginBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, control leaves this block with id set to that view's id, and the
    // code after the block throws. For example, if device_name is absent, bank, card_view, device
    // and the root cast have already succeeded, and the error names device_name.
    missingId: {
      id = R.id.bank;
      LinearLayout bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      // The root is taken by a cast because a search for children cannot return the root itself. A
      // root that is not a LinearLayout throws ClassCastException here, before any later lookup
      // runs.
      LinearLayout bgBank = (LinearLayout) rootView;

      // Unlike in list_history, the card here is a child and must be found by id.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.device;
      LinearLayout device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_svg;
      AppCompatImageView deviceSvg = ViewBindings.findChildViewById(rootView, id);
      if (deviceSvg == null) {
        break missingId;
      }

      id = R.id.ip;
      LinearLayout ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.ip_address;
      TextView ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.last;
      LinearLayout last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.loc;
      LinearLayout loc = ViewBindings.findChildViewById(rootView, id);
      if (loc == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // time is a container while timedate is the text view inside the same layout, so they have
      // different types.
      id = R.id.time;
      LinearLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timedate;
      TextView timedate = ViewBindings.findChildViewById(rootView, id);
      if (timedate == null) {
        break missingId;
      }

      id = R.id.type_svg;
      AppCompatImageView typeSvg = ViewBindings.findChildViewById(rootView, id);
      if (typeSvg == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as bgBank.
      return new ListLastloginBinding((LinearLayout) rootView, bank, bgBank, cardView, device,
          deviceName, deviceSvg, ip, ipAddress, last, loc, location, time, timedate, typeSvg);
    }
    // id holds the last id that was tried, which is the one whose lookup returned null, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
