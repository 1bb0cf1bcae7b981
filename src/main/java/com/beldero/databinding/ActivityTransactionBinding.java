/*
 * Wires the activity_transaction layout to typed fields: inflate builds the view tree, and bind
 * finds eleven required children below the root by ID before calling the constructor. The first
 * child that cannot be found, in lookup order, ends bind with a NullPointerException carrying that
 * ID's resource name. The root must be a CoordinatorLayout and is kept both as rootView and as
 * coordinator.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.beldero.font.MaterialDesignIconsTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityTransactionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Assigned in bind from the root view cast to CoordinatorLayout, so it equals rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final LinearLayout inputNo;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final ImageView searchBtn1;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final EditText searchTrans;

  /**
   * Typed as MaterialDesignIconsTextView from com.beldero.font, so the layout's search_x view has
   * to be that class for bind to succeed.
   */
  @NonNull
  public final MaterialDesignIconsTextView searchX;

  @NonNull
  public final Toolbar toolbar;

  /**
   * No checks here; bind calls this only with views it has already found.
   */
  public ActivityTransactionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull RelativeLayout header2,
      @NonNull LinearLayout inputNo, @NonNull LinearLayout searchBar,
      @NonNull ImageView searchBtn, @NonNull ImageView searchBtn1,
      @NonNull EditText searchField, @NonNull EditText searchTrans,
      @NonNull MaterialDesignIconsTextView searchX, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityListview = activityListview;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.header2 = header2;
    this.inputNo = inputNo;
    this.searchBar = searchBar;
    this.searchBtn = searchBtn;
    this.searchBtn1 = searchBtn1;
    this.searchField = searchField;
    this.searchTrans = searchTrans;
    this.searchX = searchX;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent, so no container layout parameters apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root rather than parent. addView
    // then attaches it when asked, throwing NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id naming the view it was after.
    missingId: {
      id = R.id.activity_listview;
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Unchecked cast of the root, done after two lookups; a root that is not a CoordinatorLayout
      // throws ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.header2;
      RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.input_no;
      LinearLayout inputNo = ViewBindings.findChildViewById(rootView, id);
      if (inputNo == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_btn1;
      // search_btn and search_btn1 are separate IDs, and both must be present.
      ImageView searchBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn1 == null) {
        break missingId;
      }

      id = R.id.search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.search_trans;
      EditText searchTrans = ViewBindings.findChildViewById(rootView, id);
      if (searchTrans == null) {
        break missingId;
      }

      id = R.id.search_x;
      // Returns null when no view below the root has this ID, and throws ClassCastException if the
      // view found is not a MaterialDesignIconsTextView.
      MaterialDesignIconsTextView searchX = ViewBindings.findChildViewById(rootView, id);
      if (searchX == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTransactionBinding((CoordinatorLayout) rootView, activityListview, appBar,
          coordinator, header2, inputNo, searchBar, searchBtn, searchBtn1, searchField, searchTrans,
          searchX, toolbar);
    }
    // If both search_field and search_trans are missing, id stops at R.id.search_field because its
    // check breaks first, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
