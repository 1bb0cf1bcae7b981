/*
 * Holds typed references to the views of the hori_view_last layout, whose root is a LinearLayout.
 * Both inflate overloads produce a root view and pass it to bind, which looks up eight required
 * children by id and either builds the binding or throws, naming the first child it could not
 * find. Fields are final and set once, in the constructor.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.beldero.font.RobotoTextView;

public final class HoriViewLastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoTextView amt;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RobotoTextView mn;

  @NonNull
  public final RobotoTextView provider;

  @NonNull
  public final ImageView providerIcon;

  @NonNull
  public final TextView rs;

  @NonNull
  public final RobotoTextView statusFirst;

  @NonNull
  public final RobotoTextView time;

  public HoriViewLastBinding(@NonNull LinearLayout rootView, @NonNull RobotoTextView amt,
      @NonNull ProgressBar loading, @NonNull RobotoTextView mn, @NonNull RobotoTextView provider,
      @NonNull ImageView providerIcon, @NonNull TextView rs,
      @NonNull RobotoTextView statusFirst, @NonNull RobotoTextView time) {
    this.rootView = rootView;
    this.amt = amt;
    this.loading = loading;
    this.mn = mn;
    this.provider = provider;
    this.providerIcon = providerIcon;
    this.rs = rs;
    this.statusFirst = statusFirst;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoriViewLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoriViewLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but is never asked to attach, so it can derive layout params
    // from the parent while still returning the inflated root. Its attaching form would return the
    // parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.hori_view_last, parent, false);
    if (attachToParent) {
      // The root is attached by hand so that it stays the view being bound; parent is dereferenced
      // here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoriViewLastBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so breaking out of this block leaves the id of the missing
    // view; a layout without loading, for example, exits with id equal to R.id.loading.
    missingId: {
      id = R.id.amt;
      RobotoTextView amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mn;
      RobotoTextView mn = ViewBindings.findChildViewById(rootView, id);
      if (mn == null) {
        break missingId;
      }

      id = R.id.provider;
      RobotoTextView provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      id = R.id.provider_icon;
      ImageView providerIcon = ViewBindings.findChildViewById(rootView, id);
      if (providerIcon == null) {
        break missingId;
      }

      id = R.id.rs;
      TextView rs = ViewBindings.findChildViewById(rootView, id);
      if (rs == null) {
        break missingId;
      }

      id = R.id.status_first;
      RobotoTextView statusFirst = ViewBindings.findChildViewById(rootView, id);
      if (statusFirst == null) {
        break missingId;
      }

      id = R.id.time;
      RobotoTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new HoriViewLastBinding((LinearLayout) rootView, amt, loading, mn, provider,
          providerIcon, rs, statusFirst, time);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    // Lookups stop at the first miss, so only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
