package im.crisp.client.internal.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Lookups by name use getIdentifier, which returns 0 when no resource of that name and type exists
 * in the app package.
 */
public final class ResourceUtils {

    /**
     * @param context A {@link Context}
     * @return Display density
     */
    public static float getDensity(@NonNull Context context) {
        return context
                .getResources()
                .getDisplayMetrics()
                .density;
    }

    /**
     * Convert dp to px.
     *
     * @param context A {@link Context}
     * @param dp      A value in dp unit
     * @return A value in px unit
     */
    public static int dpToPx(@NonNull final Context context, int dp) {
        // Truncates, for example 3 dp at density 2.625 gives 7 px (from 7.875).
        return (int) Math.floor(dp * getDensity(context));
    }

    /**
     * Convert px to dp.
     *
     * @param context A {@link Context}
     * @param px      A value in px unit
     * @return A value in dp unit
     */
    public static int pxToDp(@NonNull final Context context, int px) {
        // Truncates, for example 7 px at density 2.625 gives 2 dp (from 2.67).
        return (int) Math.floor(px / getDensity(context));
    }

    /**
     * Get the drawable resource id from its name.
     *
     * @param context A {@link Context}
     * @param name    The drawable resource name
     * @return The drawable resource id
     */
    @SuppressLint("DiscouragedApi")
    @DrawableRes
    public static int getDrawableId(@NonNull Context context, @NonNull String name) {
        return context
                .getResources()
                .getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Get the drawable resource id from its name.
     *
     * @param context A {@link Context}
     * @param name    The drawable resource name
     * @return The drawable resource id
     */
    @SuppressLint("DiscouragedApi")
    @DrawableRes
    public static int getDrawableResId(@NonNull Context context, @NonNull String name) {
        // Same lookup as getDrawableId.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Get the raw resource id from its name.
     *
     * @param context A {@link Context}
     * @param name    The raw resource name
     * @return The raw resource id
     */
    @SuppressLint("DiscouragedApi")
    @DrawableRes
    public static int getRawId(@NonNull Context context, @NonNull String name) {
        return context
                .getResources()
                .getIdentifier(name, "raw", context.getPackageName());
    }

    /**
     * Get the string resource id from its name.
     *
     * @param context A {@link Context}
     * @param name    The string resource name
     * @return The string resource id
     */
    @SuppressLint("DiscouragedApi")
    @StringRes
    public static int getStringId(@NonNull Context context, @NonNull String name) {
        return context
                .getResources()
                .getIdentifier(name, "string", context.getPackageName());
    }

    /**
     * Finds if the language is left to right or right to left.
     *
     * @param context A {@link Context}
     * @return <code>true</code> if the language is right to left, <code>false</code> otherwise
     */
    @SuppressLint("DiscouragedApi")
    public static boolean isRtl(@NonNull Context context) {
        final Resources resources = context.getResources();
        // If the bool resource is missing the id is 0, and getBoolean throws
        // Resources.NotFoundException.
        int boolResId = resources.getIdentifier("crisp_is_rtl", "bool", context.getPackageName());
        return resources.getBoolean(boolResId);
    }
}
