package im.crisp.client.internal.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public final class ColorUtils {

    @ColorInt
    public static int withAlpha(@ColorInt final int color, final float alpha) {
        // Alpha is a ratio from 0 to 1, for example 0.12 gives round(30.6) = 31. Values outside
        // that range are not clamped here.
        return Color.argb(
                Math.round(alpha * 255),
                Color.red(color),
                Color.green(color),
                Color.blue(color)
        );
    }

    @NonNull
    public static ColorStateList rippleColorStateList(@ColorInt final int colorPrimary) {
        // States are matched in order, so pressed wins over focused and hovered; the empty set
        // last is the fallback and must stay last.
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_focused},
                        new int[]{android.R.attr.state_hovered},
                        new int[]{}
                },
                new int[]{
                        withAlpha(colorPrimary, 0.12f),
                        withAlpha(colorPrimary, 0.12f),
                        withAlpha(colorPrimary, 0.08f),
                        Color.TRANSPARENT
                }
        );
    }

    @NonNull
    public static ColorStateList solidColorStateList(final @ColorInt int color) {
        // One empty state set, so the color applies in every state.
        return new ColorStateList(new int[][]{new int[]{}}, new int[]{color});
    }

    /**
     * Convert an alpha ratio to an int.
     *
     * @param alpha The alpha ratio
     * @return The alpha as an int
     */
    public static int alphaToInt(final float alpha) {
        // Same scaling as withAlpha, for example 0.5 gives 128.
        return Math.round(alpha * 255);
    }

    /**
     * Convert an alpha int to a ratio.
     *
     * @param alpha The alpha as an int
     * @return The alpha ratio
     */
    public static float intToAlpha(final int alpha) {
        // Inverse of alphaToInt up to rounding, for example 128 gives about 0.502.
        return alpha / 255f;
    }
}
