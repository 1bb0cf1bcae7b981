/*
 * Binds the views of the activity_contactus layout to typed final fields. Inflate creates the tree
 * and passes its root to bind. Bind looks up fifteen required children by id, one after another,
 * and constructs the binding only if all are found. Unlike layouts that keep a second reference to
 * the root, here the root appears only as rootView, and it must be a CoordinatorLayout. The root
 * is cast only in the final constructor call, so a wrongly typed root is detected only after every
 * child lookup succeeds.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ActivityContactusBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root; bind casts the passed view to this type only after all children
   * are found.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final TextView appversion;

  @NonNull
  public final LinearLayout bottomTxt;

  @NonNull
  public final TextView btnPp;

  @NonNull
  public final TextView btnTc;

  @NonNull
  public final TextView customerCareNo;

  @NonNull
  public final LinearLayout customerEmail;

  @NonNull
  public final LinearLayout customerView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView supportAddress;

  @NonNull
  public final TextView supportEmail;

  @NonNull
  public final TextView supportHour;

  @NonNull
  public final TextView whatsappChat;

  @NonNull
  public final TextView whatsappChatTime;

  @NonNull
  public final LinearLayout whatsappView;

  /**
   * Assigns the fifteen views and the root without checks; bind is what guarantees each is
   * non-null.
   */
  public ActivityContactusBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addressView, @NonNull TextView appversion,
      @NonNull LinearLayout bottomTxt, @NonNull TextView btnPp, @NonNull TextView btnTc,
      @NonNull TextView customerCareNo, @NonNull LinearLayout customerEmail,
      @NonNull LinearLayout customerView, @NonNull ScrollView scroll,
      @NonNull TextView supportAddress, @NonNull TextView supportEmail,
      @NonNull TextView supportHour, @NonNull TextView whatsappChat,
      @NonNull TextView whatsappChatTime, @NonNull LinearLayout whatsappView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.appversion = appversion;
    this.bottomTxt = bottomTxt;
    this.btnPp = btnPp;
    this.btnTc = btnTc;
    this.customerCareNo = customerCareNo;
    this.customerEmail = customerEmail;
    this.customerView = customerView;
    this.scroll = scroll;
    this.supportAddress = supportAddress;
    this.supportEmail = supportEmail;
    this.supportHour = supportHour;
    this.whatsappChat = whatsappChat;
    this.whatsappChatTime = whatsappChatTime;
    this.whatsappView = whatsappView;
  }

  /**
   * Returns the root that inflate produced or that was passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root layout attributes in the XML are not resolved
   * against a container.
   */
  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of parent, which bind requires;
    // parent only lends layout parameters.
    View root = inflater.inflate(R.layout.activity_contactus, parent, false);
    // Manual attachment keeps the return value correct but requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in declaration order and breaks at the first null, leaving that child's id
   * in id. For example, if the first ten lookups succeed but support_email is absent, id equals
   * R.id.support_email, and the message names support_email. The later ids are never tried.
   */
  @NonNull
  public static ActivityContactusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.address_view;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.appversion;
      TextView appversion = ViewBindings.findChildViewById(rootView, id);
      if (appversion == null) {
        break missingId;
      }

      id = R.id.bottom_txt;
      LinearLayout bottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (bottomTxt == null) {
        break missingId;
      }

      id = R.id.btn_pp;
      TextView btnPp = ViewBindings.findChildViewById(rootView, id);
      if (btnPp == null) {
        break missingId;
      }

      id = R.id.btn_tc;
      TextView btnTc = ViewBindings.findChildViewById(rootView, id);
      if (btnTc == null) {
        break missingId;
      }

      id = R.id.customer_care_no;
      TextView customerCareNo = ViewBindings.findChildViewById(rootView, id);
      if (customerCareNo == null) {
        break missingId;
      }

      id = R.id.customer_email;
      LinearLayout customerEmail = ViewBindings.findChildViewById(rootView, id);
      if (customerEmail == null) {
        break missingId;
      }

      id = R.id.customer_view;
      LinearLayout customerView = ViewBindings.findChildViewById(rootView, id);
      if (customerView == null) {
        break missingId;
      }

      // The scroll view is found by id like the other children, not taken from the root.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.support_address;
      TextView supportAddress = ViewBindings.findChildViewById(rootView, id);
      if (supportAddress == null) {
        break missingId;
      }

      id = R.id.support_email;
      TextView supportEmail = ViewBindings.findChildViewById(rootView, id);
      if (supportEmail == null) {
        break missingId;
      }

      id = R.id.support_hour;
      TextView supportHour = ViewBindings.findChildViewById(rootView, id);
      if (supportHour == null) {
        break missingId;
      }

      id = R.id.whatsapp_chat;
      TextView whatsappChat = ViewBindings.findChildViewById(rootView, id);
      if (whatsappChat == null) {
        break missingId;
      }

      id = R.id.whatsapp_chat_time;
      TextView whatsappChatTime = ViewBindings.findChildViewById(rootView, id);
      if (whatsappChatTime == null) {
        break missingId;
      }

      id = R.id.whatsapp_view;
      LinearLayout whatsappView = ViewBindings.findChildViewById(rootView, id);
      if (whatsappView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast here throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new ActivityContactusBinding((CoordinatorLayout) rootView, addressView, appversion,
          bottomTxt, btnPp, btnTc, customerCareNo, customerEmail, customerView, scroll,
          supportAddress, supportEmail, supportHour, whatsappChat, whatsappChatTime, whatsappView);
    }
    // Resolves the failing id to its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
