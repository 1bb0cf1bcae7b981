package com.beldero.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view drawn in the bundled Roboto font; the typeface is loaded once and shared. A bold or
 * italic textStyle from the layout is kept on top of it.
 */
public class RobotoTextView extends AppCompatTextView {
  /**
   * Shared by every instance and set by the first view built, so the asset is read once per
   * process.
   */
  public static Typeface sRoboto;

  public RobotoTextView(Context context) {
    this(context, null);
  }

  public RobotoTextView(Context context, AttributeSet attrs) {
    // Same default style as a plain TextView, so theme text colours and sizes still apply.
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Skipped in the layout preview, where asset fonts cannot be loaded.
    if (isInEditMode()) {
      return;
    }

    setTypeface();
  }

  private void setTypeface() {
    if (sRoboto == null) {
      sRoboto = Typeface.createFromAsset(getContext().getAssets(),
              "fonts/Roboto-Regular.ttf");
    }
    // This is the typeface the super constructor set from textStyle, so reading it here keeps bold
    // or italic.
    Typeface current = getTypeface();
    // When the regular font file has no bold or italic face, TextView fakes the requested style.
    setTypeface(sRoboto, current != null ? current.getStyle() : Typeface.NORMAL);
  }
}
