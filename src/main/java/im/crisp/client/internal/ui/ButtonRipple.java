/*
 * Gives a MaterialButton the ripple built by ColorUtils, which tints the primary color when
 * pressed, focused or hovered and stays transparent otherwise.
 */
package im.crisp.client.internal.ui;

import android.content.res.ColorStateList;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class ButtonRipple {

    public static void applyRippleColor(@NonNull final MaterialButton button, @ColorInt int colorPrimary) {
        final ColorStateList rippleColor = ColorUtils.rippleColorStateList(colorPrimary);
        button.setRippleColor(rippleColor);
    }
}
