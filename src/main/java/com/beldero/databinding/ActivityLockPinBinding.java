/*
 * Binds the activity_lock_pin layout to typed final fields: the RelativeLayout root, an alias of
 * that root, and eighteen children found by id. These are the digit keys, the delete and
 * fingerprint icons, a PinPFCodeView, and several labels. Both inflate overloads inflate the
 * layout and then call bind; a caller that already holds an inflated root can call bind directly.
 * bind looks up the children in field order and builds the instance only when all are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;
import com.beldero.secure.PinPFCodeView;

/**
 * Fields are final and assigned once, so the binding always refers to the view tree it was created
 * from.
 */
public final class ActivityLockPinBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView button0;

  @NonNull
  public final TextView button1;

  /**
   * Typed as a LinearLayout, unlike the TextView digit fields, so code that treats every button
   * field as a TextView must handle this one separately.
   */
  @NonNull
  public final LinearLayout button10;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  @NonNull
  public final TextView button4;

  @NonNull
  public final TextView button5;

  @NonNull
  public final TextView button6;

  @NonNull
  public final TextView button7;

  @NonNull
  public final TextView button8;

  @NonNull
  public final TextView button9;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final ImageView buttonFingerPrint;

  /**
   * The binding requires a view of this custom class at code_view; a view of a different class
   * under that id fails the assignment in bind.
   */
  @NonNull
  public final PinPFCodeView codeView;

  /**
   * The same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout fragmentPf;

  @NonNull
  public final AppCompatImageView opLogo;

  @NonNull
  public final LinearLayout rech;

  @NonNull
  public final TextView rechText;

  @NonNull
  public final TextView titleTextView;

  /**
   * Performs no checks, so passing views to it directly bypasses bind's missing-view detection.
   */
  public ActivityLockPinBinding(@NonNull RelativeLayout rootView, @NonNull TextView button0,
      @NonNull TextView button1, @NonNull LinearLayout button10, @NonNull TextView button2,
      @NonNull TextView button3, @NonNull TextView button4, @NonNull TextView button5,
      @NonNull TextView button6, @NonNull TextView button7, @NonNull TextView button8,
      @NonNull TextView button9, @NonNull ImageView buttonDelete,
      @NonNull ImageView buttonFingerPrint, @NonNull PinPFCodeView codeView,
      @NonNull RelativeLayout fragmentPf, @NonNull AppCompatImageView opLogo,
      @NonNull LinearLayout rech, @NonNull TextView rechText, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button10 = button10;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonDelete = buttonDelete;
    this.buttonFingerPrint = buttonFingerPrint;
    this.codeView = codeView;
    this.fragmentPf = fragmentPf;
    this.opLogo = opLogo;
    this.rech = rech;
    this.rechText = rechText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; attachment happens
    // explicitly below. attachToParent set to true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_lock_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockPinBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its id before searching, so leaving this block by break leaves id holding
    // the first view that was not found.
    missingId: {
      id = R.id.button_0;
      TextView button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // Lookups follow field order, not numeric order, so button10 is checked between button_1 and
      // button_2. If both button_2 and button10 are missing, the exception names button10.
      id = R.id.button10;
      LinearLayout button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button_2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      TextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      TextView button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      TextView button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      TextView button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      TextView button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      TextView button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      TextView button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button_delete;
      ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_finger_print;
      ImageView buttonFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (buttonFingerPrint == null) {
        break missingId;
      }

      id = R.id.code_view;
      PinPFCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      // Reached only after fourteen lookups succeed (eleven keys, delete, fingerprint, code view).
      // findChildViewById does not match the root itself, so the alias comes from a cast, and a
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout fragmentPf = (RelativeLayout) rootView;

      id = R.id.op_logo;
      AppCompatImageView opLogo = ViewBindings.findChildViewById(rootView, id);
      if (opLogo == null) {
        break missingId;
      }

      id = R.id.rech;
      LinearLayout rech = ViewBindings.findChildViewById(rootView, id);
      if (rech == null) {
        break missingId;
      }

      id = R.id.rech_text;
      TextView rechText = ViewBindings.findChildViewById(rootView, id);
      if (rechText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The arguments must match the parameter order exactly. Ten TextViews and two ImageViews sit
      // side by side, so a swapped pair would compile and would bind the wrong key or icon.
      return new ActivityLockPinBinding((RelativeLayout) rootView, button0, button1, button10,
          button2, button3, button4, button5, button6, button7, button8, button9, buttonDelete,
          buttonFingerPrint, codeView, fragmentPf, opLogo, rech, rechText, titleTextView);
    }
    // getResourceName turns the saved int back into its full name, so a missing title_text_view
    // yields a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
