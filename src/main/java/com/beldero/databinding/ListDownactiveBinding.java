/*
 * Binds the list_downactive layout, whose root is a LinearLayout, exposing its CardView, circular
 * image and four text views as final fields. inflate builds the view hierarchy and hands it to
 * bind, and bind can also be called on a view inflated elsewhere. bind finds each child by ID in a
 * fixed order and throws on the first one absent. Unlike ListDownBinding, the card here is a child
 * found through the card_view ID, not the root itself.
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
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ListDownactiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircularImageView image;

  @NonNull
  public final TextView listName;

  @NonNull
  public final TextView listOutletname;

  @NonNull
  public final TextView listTotalsale;

  @NonNull
  public final TextView listUsername;

  public ListDownactiveBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull CircularImageView image, @NonNull TextView listName,
      @NonNull TextView listOutletname, @NonNull TextView listTotalsale,
      @NonNull TextView listUsername) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.listName = listName;
    this.listOutletname = listOutletname;
    this.listTotalsale = listTotalsale;
    this.listUsername = listUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDownactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDownactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. If attachToParent is true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.list_downactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDownactiveBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves the failing ID available for the
    // message below.
    int id;
    missingId: {
      // card_view is checked first, so a layout missing both card_view and image reports
      // card_view.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      CircularImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list_name;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.list_outletname;
      TextView listOutletname = ViewBindings.findChildViewById(rootView, id);
      if (listOutletname == null) {
        break missingId;
      }

      id = R.id.list_totalsale;
      TextView listTotalsale = ViewBindings.findChildViewById(rootView, id);
      if (listTotalsale == null) {
        break missingId;
      }

      id = R.id.list_username;
      TextView listUsername = ViewBindings.findChildViewById(rootView, id);
      if (listUsername == null) {
        break missingId;
      }

      // The root is cast only here, after all six children were found. A root of another type with
      // every child present throws ClassCastException.
      return new ListDownactiveBinding((LinearLayout) rootView, cardView, image, listName,
          listOutletname, listTotalsale, listUsername);
    }
    // The resource name, not the raw integer, goes into the exception so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
