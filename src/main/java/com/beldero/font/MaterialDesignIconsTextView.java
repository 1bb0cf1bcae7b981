/*
 * Renders text in an icon font from the app assets; every constructor chains into the
 * three-argument one, which loads the font once into a static field that all later instances
 * reuse.
 */
package com.beldero.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view drawn in the bundled material design icon font; the typeface is loaded once and shared.
 */
public class MaterialDesignIconsTextView extends AppCompatTextView {
  public static Typeface sMaterialDesignIcons;

  public MaterialDesignIconsTextView(Context context) {
    this(context, null);
  }

  public MaterialDesignIconsTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * A defStyle of 0, passed by the shorter constructors, means no default style attribute is
   * applied.
   */
  public MaterialDesignIconsTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Layout editor previews skip the asset load and keep the default typeface.
    if (isInEditMode()) {
      return;
    }

    setTypeface();
  }

  private void setTypeface() {
    if (sMaterialDesignIcons == null) {
      sMaterialDesignIcons = Typeface.createFromAsset(getContext().getAssets(),
              "iconify/android-material.ttf");
    }
    setTypeface(sMaterialDesignIcons);
  }
}
