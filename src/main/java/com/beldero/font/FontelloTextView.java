/*
 * Text view that draws its text with an icon font loaded from the app's assets. The font is loaded
 * once into a static field shared by all instances and reused after that. Every constructor
 * applies it unless the view is inflated in the layout editor preview.
 */
package com.beldero.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FontelloTextView extends AppCompatTextView {
    /**
     * Null until the first non-preview instance loads the font.
     */
    public static Typeface sFontello;

    public FontelloTextView(Context context) {
        super(context);
        // Preview skips the asset load and keeps the default typeface.
        if (isInEditMode()) {
            return;
        }
        setTypeface();
    }

    public FontelloTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        setTypeface();
    }

    public FontelloTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) {
            return;
        }
        setTypeface();
    }

    public final void setTypeface() {
        if (sFontello == null) {
            sFontello = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/Fontello.ttf");
        }
        setTypeface(sFontello);
    }
}
