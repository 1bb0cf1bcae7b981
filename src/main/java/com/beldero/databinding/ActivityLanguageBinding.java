/*
 * Binds the activity_language layout to typed final fields: the ConstraintLayout root and eight
 * children found by id. Both inflate overloads inflate the layout and then call bind; a caller
 * that already holds an inflated root can call bind directly. bind checks the children in a fixed
 * order and builds the instance only when all are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.beldero.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final RadioButton buttonEnglish;

  @NonNull
  public final RadioButton buttonHindi;

  /**
   * The view type comes from the Lottie animation library, so the layout must declare a
   * LottieAnimationView with this id, or the assignment in bind fails.
   */
  @NonNull
  public final LottieAnimationView languagePick;

  @NonNull
  public final TextView languageSelectHi;

  @NonNull
  public final TextView nextActionButton;

  @NonNull
  public final LinearLayout nextPanel;

  @NonNull
  public final RadioGroup radiogroup;

  /**
   * Performs no checks of its own; the guarantee that no field is null comes from bind, not from
   * this constructor.
   */
  public ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bottomBg, @NonNull RadioButton buttonEnglish,
      @NonNull RadioButton buttonHindi, @NonNull LottieAnimationView languagePick,
      @NonNull TextView languageSelectHi, @NonNull TextView nextActionButton,
      @NonNull LinearLayout nextPanel, @NonNull RadioGroup radiogroup) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.buttonEnglish = buttonEnglish;
    this.buttonHindi = buttonHindi;
    this.languagePick = languagePick;
    this.languageSelectHi = languageSelectHi;
    this.nextActionButton = nextActionButton;
    this.nextPanel = nextPanel;
    this.radiogroup = radiogroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only supplies layout parameters; the view is added
    // explicitly below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break out of this block leaves id naming the
    // first view that was not found.
    missingId: {
      id = R.id.bottom_bg;
      AppCompatImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.button_english;
      RadioButton buttonEnglish = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnglish == null) {
        break missingId;
      }

      id = R.id.button_hindi;
      RadioButton buttonHindi = ViewBindings.findChildViewById(rootView, id);
      if (buttonHindi == null) {
        break missingId;
      }

      id = R.id.language_pick;
      LottieAnimationView languagePick = ViewBindings.findChildViewById(rootView, id);
      if (languagePick == null) {
        break missingId;
      }

      id = R.id.language_select_hi;
      TextView languageSelectHi = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectHi == null) {
        break missingId;
      }

      id = R.id.next_action_button;
      TextView nextActionButton = ViewBindings.findChildViewById(rootView, id);
      if (nextActionButton == null) {
        break missingId;
      }

      id = R.id.next_panel;
      LinearLayout nextPanel = ViewBindings.findChildViewById(rootView, id);
      if (nextPanel == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      // Unlike the KYC bindings, this layout has no field aliasing the root, so the root is
      // reached only through rootView or getRoot. The cast runs only after all eight lookups
      // succeed, so a root of the wrong type throws ClassCastException only when every child is
      // present.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, bottomBg, buttonEnglish,
          buttonHindi, languagePick, languageSelectHi, nextActionButton, nextPanel, radiogroup);
    }
    // getResourceName maps the saved id back to its full resource name; for example, a missing
    // radiogroup view yields a message naming radiogroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
