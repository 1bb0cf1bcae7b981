/*
 * Binds the abc_unit layout (a list, a search bar with its text field, and the ifsc_select text
 * view) to typed fields. The inflate methods create the view and call bind, which looks up every
 * required child by id. It either returns a complete binding or throws an exception naming the
 * first id it could not find.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class AbcUnitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView banklist;

  @NonNull
  public final TextView ifscSelect;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchField;

  public AbcUnitBinding(@NonNull RelativeLayout rootView, @NonNull ListView banklist,
      @NonNull TextView ifscSelect, @NonNull LinearLayout searchBar,
      @NonNull EditText searchField) {
    this.rootView = rootView;
    this.banklist = banklist;
    this.ifscSelect = ifscSelect;
    this.searchBar = searchBar;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater, so attaching happens only through the explicit addView. Passing
   * attachToParent as true with a null parent throws NullPointerException.
   */
  @NonNull
  public static AbcUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.abc_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks banklist, ifsc_select, search_bar and search_field in that order. The first one that is
   * absent stops the search and is the one reported.
   */
  @NonNull
  public static AbcUnitBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.banklist;
      ListView banklist = ViewBindings.findChildViewById(rootView, id);
      if (banklist == null) {
        break missingId;
      }

      id = R.id.ifsc_select;
      TextView ifscSelect = ViewBindings.findChildViewById(rootView, id);
      if (ifscSelect == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new AbcUnitBinding((RelativeLayout) rootView, banklist, ifscSelect, searchBar,
          searchField);
    }
    // The id left over from the failed step is turned into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
