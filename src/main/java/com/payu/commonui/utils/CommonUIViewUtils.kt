/*
 * Holds view helpers for screen security, enabled state and colors. FLAG_SECURE is set or cleared
 * on the activity window. Views are dimmed and disabled, or restored. Backgrounds and text are
 * tinted from a color string, with a color resource as the fallback. A color string is parsed only
 * after it is non-empty and ColorValidator accepts it. Otherwise the resource color applies. A
 * null view is tolerated everywhere.
 */
package com.payu.commonui.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object CommonUIViewUtils {

    /**
     * Sets or clears FLAG_SECURE on the activity window, which blocks
     * screenshots and screen recording while it is set.
     */
    @JvmStatic
    fun updateLayoutSecurity(activity: Activity, isSecure: Boolean) {
        if (isSecure)
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Half alpha gives a visible cue for the disabled state; enableView undoes both changes.
     */
    fun disableView(view: View?) {
        view?.alpha = 0.5f
        view?.isEnabled = false
    }

    fun enableView(view: View?) {
        view?.alpha = 1.0f
        view?.isEnabled = true
    }

    fun updateBackgroundColor(
        context: Context,
        view: View?,
        colorCode: String?,
        defaultColor: Int
    ) {
        // A null validator instance counts as rejection, so the default color is used. A view
        // without a background also lands in the else branch, where nothing happens.
        if (colorCode?.isNotEmpty() == true && ColorValidator.instance
                ?.isValid(colorCode) == true && view?.background != null
        ) {
            view.background?.let {
                val tintDrawable = DrawableCompat.wrap(it)
                // mutate() keeps the tint from spreading to other views whose drawables share
                // state loaded from the same resource.
                tintDrawable.mutate()
                DrawableCompat.setTint(tintDrawable, Color.parseColor(colorCode))
            }
        } else {
            view?.background?.let {
                val tintDrawable = DrawableCompat.wrap(it)
                tintDrawable.mutate()
                DrawableCompat.setTint(
                    tintDrawable,
                    context.resources.getColor(defaultColor)
                )
            }
        }
    }

    fun updateTextColor(context: Context, view: TextView?, color: String?, defaultColor: Int) {
        // For example "#FF0000" passes to parseColor only if the validator accepts it; null or ""
        // goes straight to the default.
        if (color?.isNotEmpty() == true && ColorValidator.instance?.isValid(color) == true) {
            view?.setTextColor(Color.parseColor(color))
        } else {
            view?.setTextColor(ContextCompat.getColor(context, defaultColor))
        }
    }
}
