/*
 * Text view whose text is drawn with an icon font from the app's assets. The font is loaded once
 * into this class's own static typeface and shared by every instance.
 */
package com.beldero.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MaterialDesignFontawesome extends AppCompatTextView {
  public static Typeface sMaterialDesignIcons;

  public MaterialDesignFontawesome(Context context) {
    this(context, null);
  }

  public MaterialDesignFontawesome(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The shorter constructors chain here with null attrs and defStyle 0; the layout editor preview
   * skips the asset load.
   */
  public MaterialDesignFontawesome(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    if (isInEditMode()) {
      return;
    }

    setTypeface();
  }

  private void setTypeface() {
    if (sMaterialDesignIcons == null) {
      sMaterialDesignIcons = Typeface.createFromAsset(getContext().getAssets(),
              "iconify/android-awesome.ttf");
    }
    setTypeface(sMaterialDesignIcons);
  }
}
