/*
 * Text view rendering its text in an icon font read from the app's assets. The typeface is created
 * on first use and cached in a static field that belongs to this class alone.
 */
package com.beldero.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MaterialDesignMaterialCommunityIcons extends AppCompatTextView {
  public static Typeface sMaterialDesignIcons;

  public MaterialDesignMaterialCommunityIcons(Context context) {
    this(context, null);
  }

  public MaterialDesignMaterialCommunityIcons(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Both shorter constructors delegate here; in the layout editor preview the font is not loaded
   * and the default typeface stays.
   */
  public MaterialDesignMaterialCommunityIcons(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    if (isInEditMode()) {
      return;
    }

    setTypeface();
  }

  private void setTypeface() {
    if (sMaterialDesignIcons == null) {
      sMaterialDesignIcons = Typeface.createFromAsset(getContext().getAssets(),
              "iconify/android-comm.ttf");
    }
    setTypeface(sMaterialDesignIcons);
  }
}
