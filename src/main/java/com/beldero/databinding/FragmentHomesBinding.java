/*
 * Ties the fragment_homes layout to typed fields so callers can reach its views without repeated
 * lookups. Callers either inflate the layout through one of the inflate methods, which pass the
 * new tree to bind, or hand an existing tree to bind directly. bind looks up each required child
 * by id, stops at the first one that is absent and throws, and otherwise passes every view to the
 * constructor, whose fields then stay fixed. The root must be a CoordinatorLayout, and it fills
 * both rootView and coordinator.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bannerslider.views.BannerSlider;

import com.beldero.R;

/**
 * Holds one final reference per view in the layout and keeps no other state, so each inflated tree
 * needs its own binding object.
 */
public final class FragmentHomesBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind makes it the same object as coordinator.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addmoney;

  @NonNull
  public final TextView balCurrent;

  @NonNull
  public final LinearLayout balSep;

  @NonNull
  public final LinearLayout balance;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final BannerSlider bannerSlider1;

  @NonNull
  public final LinearLayout bbps;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final LinearLayout buttons;

  /**
   * Not found by lookup: bind casts the root itself into this field, so when built through bind it
   * always equals rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView dmrCurrent;

  @NonNull
  public final TextView dmrText;

  @NonNull
  public final LinearLayout dmrtext;

  @NonNull
  public final LinearLayout dthRech;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final LinearLayout maintext;

  @NonNull
  public final HorizontalScrollView marqueeScroll;

  @NonNull
  public final TextView marqueetext;

  @NonNull
  public final LinearLayout mobRech;

  @NonNull
  public final LinearLayout ott;

  @NonNull
  public final LinearLayout profile;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout talk;

  @NonNull
  public final LinearLayout tap1;

  @NonNull
  public final LinearLayout tap2;

  @NonNull
  public final LinearLayout tap3;

  @NonNull
  public final LinearLayout title;

  /**
   * Typed as plain View, so any view class carrying the view id satisfies bind.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout whatsapp;

  public FragmentHomesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addmoney, @NonNull TextView balCurrent,
      @NonNull LinearLayout balSep, @NonNull LinearLayout balance, @NonNull TextView balanceText,
      @NonNull BannerSlider bannerSlider1, @NonNull LinearLayout bbps,
      @NonNull LinearLayout bottomPanel, @NonNull LinearLayout buttons,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView dmrCurrent,
      @NonNull TextView dmrText, @NonNull LinearLayout dmrtext, @NonNull LinearLayout dthRech,
      @NonNull LinearLayout history, @NonNull LinearLayout home,
      @NonNull LinearLayout imageContainer, @NonNull LinearLayout linear1,
      @NonNull TextView mainText, @NonNull LinearLayout maintext,
      @NonNull HorizontalScrollView marqueeScroll, @NonNull TextView marqueetext,
      @NonNull LinearLayout mobRech, @NonNull LinearLayout ott, @NonNull LinearLayout profile,
      @NonNull ScrollView scroll, @NonNull LinearLayout talk, @NonNull LinearLayout tap1,
      @NonNull LinearLayout tap2, @NonNull LinearLayout tap3, @NonNull LinearLayout title,
      @NonNull View view, @NonNull LinearLayout whatsapp) {
    this.rootView = rootView;
    this.addmoney = addmoney;
    this.balCurrent = balCurrent;
    this.balSep = balSep;
    this.balance = balance;
    this.balanceText = balanceText;
    this.bannerSlider1 = bannerSlider1;
    this.bbps = bbps;
    this.bottomPanel = bottomPanel;
    this.buttons = buttons;
    this.coordinator = coordinator;
    this.dmrCurrent = dmrCurrent;
    this.dmrText = dmrText;
    this.dmrtext = dmrtext;
    this.dthRech = dthRech;
    this.history = history;
    this.home = home;
    this.imageContainer = imageContainer;
    this.linear1 = linear1;
    this.mainText = mainText;
    this.maintext = maintext;
    this.marqueeScroll = marqueeScroll;
    this.marqueetext = marqueetext;
    this.mobRech = mobRech;
    this.ott = ott;
    this.profile = profile;
    this.scroll = scroll;
    this.talk = talk;
    this.tap1 = tap1;
    this.tap2 = tap2;
    this.tap3 = tap3;
    this.title = title;
    this.view = view;
    this.whatsapp = whatsapp;
  }

  /**
   * Returns the same CoordinatorLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params built for a container; use the
   * three-argument form when the view will sit inside a known ViewGroup.
   */
  @NonNull
  public static FragmentHomesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, while false keeps
    // the inflater from attaching; attaching happens below only on request. With attachToParent
    // true and a null parent, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_homes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception comes when the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order and reports only the first absent view, so a layout missing
   * several views reveals them one at a time. A root that is not a CoordinatorLayout fails with a
   * ClassCastException.
   */
  @NonNull
  public static FragmentHomesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    // Each break leaves id set to the view just searched for; the code after the block is reached
    // only through a break, because a complete run returns inside it.
    missingId: {
      id = R.id.addmoney;
      // findChildViewById searches below the root for a view with the id and returns null when
      // none matches; every null check in this block relies on that.
      LinearLayout addmoney = ViewBindings.findChildViewById(rootView, id);
      if (addmoney == null) {
        break missingId;
      }

      id = R.id.bal_current;
      TextView balCurrent = ViewBindings.findChildViewById(rootView, id);
      if (balCurrent == null) {
        break missingId;
      }

      id = R.id.bal_sep;
      LinearLayout balSep = ViewBindings.findChildViewById(rootView, id);
      if (balSep == null) {
        break missingId;
      }

      id = R.id.balance;
      LinearLayout balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.banner_slider1;
      BannerSlider bannerSlider1 = ViewBindings.findChildViewById(rootView, id);
      if (bannerSlider1 == null) {
        break missingId;
      }

      id = R.id.bbps;
      LinearLayout bbps = ViewBindings.findChildViewById(rootView, id);
      if (bbps == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // The coordinator is the root itself, so it needs no search or null check; this cast is
      // where a root of another type first fails, and only after the nine lookups before it have
      // passed.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.dmr_current;
      TextView dmrCurrent = ViewBindings.findChildViewById(rootView, id);
      if (dmrCurrent == null) {
        break missingId;
      }

      id = R.id.dmr_text;
      TextView dmrText = ViewBindings.findChildViewById(rootView, id);
      if (dmrText == null) {
        break missingId;
      }

      id = R.id.dmrtext;
      LinearLayout dmrtext = ViewBindings.findChildViewById(rootView, id);
      if (dmrtext == null) {
        break missingId;
      }

      id = R.id.dth_rech;
      LinearLayout dthRech = ViewBindings.findChildViewById(rootView, id);
      if (dthRech == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.home;
      LinearLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.maintext;
      LinearLayout maintext = ViewBindings.findChildViewById(rootView, id);
      if (maintext == null) {
        break missingId;
      }

      id = R.id.marqueeScroll;
      HorizontalScrollView marqueeScroll = ViewBindings.findChildViewById(rootView, id);
      if (marqueeScroll == null) {
        break missingId;
      }

      id = R.id.marqueetext;
      TextView marqueetext = ViewBindings.findChildViewById(rootView, id);
      if (marqueetext == null) {
        break missingId;
      }

      id = R.id.mob_rech;
      LinearLayout mobRech = ViewBindings.findChildViewById(rootView, id);
      if (mobRech == null) {
        break missingId;
      }

      id = R.id.ott;
      LinearLayout ott = ViewBindings.findChildViewById(rootView, id);
      if (ott == null) {
        break missingId;
      }

      id = R.id.profile;
      LinearLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.talk;
      LinearLayout talk = ViewBindings.findChildViewById(rootView, id);
      if (talk == null) {
        break missingId;
      }

      id = R.id.tap1;
      LinearLayout tap1 = ViewBindings.findChildViewById(rootView, id);
      if (tap1 == null) {
        break missingId;
      }

      id = R.id.tap2;
      LinearLayout tap2 = ViewBindings.findChildViewById(rootView, id);
      if (tap2 == null) {
        break missingId;
      }

      id = R.id.tap3;
      LinearLayout tap3 = ViewBindings.findChildViewById(rootView, id);
      if (tap3 == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups have succeeded. The root is cast a second time
      // for the rootView argument, so rootView and coordinator point to one object. The argument
      // order must match the constructor's parameter list exactly, because many neighbouring
      // parameters share a type and a swap would still compile.
      return new FragmentHomesBinding((CoordinatorLayout) rootView, addmoney, balCurrent, balSep,
          balance, balanceText, bannerSlider1, bbps, bottomPanel, buttons, coordinator, dmrCurrent,
          dmrText, dmrtext, dthRech, history, home, imageContainer, linear1, mainText, maintext,
          marqueeScroll, marqueetext, mobRech, ott, profile, scroll, talk, tap1, tap2, tap3, title,
          view, whatsapp);
    }
    // Turns the numeric id into its resource name for the message; for example, if bal_current
    // were absent, id would still hold R.id.bal_current and the message would end with a name of
    // the form package:id/bal_current.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
