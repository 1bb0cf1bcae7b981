/*
 * Binds the activity_change_language layout, whose ConstraintLayout root holds two radio buttons
 * in a radio group, a Lottie animation view, text views, a panel and a background image. inflate
 * inflates the layout, optionally adds it to a parent and calls bind. bind resolves eight child
 * ids in a fixed order, hands them to the constructor and throws a NullPointerException with the
 * missing id's resource name if any lookup returns null. Unlike the other bindings here, the root
 * is a ConstraintLayout, and no field aliases it.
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

public final class ActivityChangeLanguageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a layout with a different
   * root type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bottomBg;

  @NonNull
  public final RadioButton buttonEnglish;

  @NonNull
  public final RadioButton buttonHindi;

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
   * Assigns the views as passed; bind is the path that guarantees none of them is null.
   */
  public ActivityChangeLanguageBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView below does it after
    // inflation and before bind.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups share the id local; each assigns its id first, so a null result leaves the
   * labeled block with the right id to report.
   */
  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    int id;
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

      // Reached only when all eight lookups succeeded; the root cast happens here, after the
      // lookups rather than between them.
      return new ActivityChangeLanguageBinding((ConstraintLayout) rootView, bottomBg, buttonEnglish,
          buttonHindi, languagePick, languageSelectHi, nextActionButton, nextPanel, radiogroup);
    }
    // Turns the last tried id into a package:type/entry name; for example, a layout without
    // next_panel passes six checks and reports the next_panel entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
