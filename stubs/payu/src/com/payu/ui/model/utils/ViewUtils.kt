/* Stand-in (PayU checkout UI, later release): view helpers the checkout screens share. */
package com.payu.ui.model.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.model.ImageDetails
import com.payu.base.models.PayuToolbar
import com.payu.commonui.utils.CommonUIViewUtils
import com.payu.ui.R
import com.payu.ui.model.models.ToolTipModel

object ViewUtils {
    private var progressDialog: ProgressDialog? = null
    private var toolTip: Toast? = null

    @JvmStatic
    fun isInternetAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // With no active network (null network info) or no connectivity service, this stub reports
        // the internet as available, whereas a real connectivity check reports offline.
        return cm?.activeNetworkInfo?.isConnected != false
    }

    @JvmStatic
    fun showNetworkError(activity: Activity) {
        Toast.makeText(activity, R.string.payu_no_internet, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showProgressDialog(context: Context?) {
        if (context == null || progressDialog?.isShowing == true) return
        progressDialog = ProgressDialog(context).apply {
            setMessage(context.getString(R.string.payu_loader_processing))
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun hideProgressDialog() {
        progressDialog?.takeIf { it.isShowing }?.dismiss()
        progressDialog = null
    }

    @JvmStatic
    fun showSnackBar(message: String?, drawable: Int?, activity: Activity, color: Int? = null) {
        val root = activity.findViewById<View>(android.R.id.content) ?: return
        Snackbar.make(root, message ?: "", Snackbar.LENGTH_LONG).apply {
            color?.let { view.setBackgroundColor(ContextCompat.getColor(activity, it)) }
        }.show()
    }

    @JvmStatic
    fun hideSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftKeyboardFromToken(activity: Activity, view: View?) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view?.windowToken, 0)
    }

    @JvmStatic
    fun showSoftKeyboard(editText: EditText) {
        editText.requestFocus()
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** the checkout's toolbar for a payment: the title shows the convenience fee when there is one */
    @JvmStatic
    fun getToolbar(context: Context, additionalCharge: Double?): PayuToolbar = PayuToolbar().apply {
        title = if ((additionalCharge ?: 0.0) > 0) context.getString(R.string.payu_convenience_fee, Utils.toStringFormatted(additionalCharge)) else ""
    }

    @JvmStatic fun disableView(view: View?) = CommonUIViewUtils.disableView(view)
    @JvmStatic fun enableView(view: View?) = CommonUIViewUtils.enableView(view)

    @JvmStatic
    fun updateBackgroundColor(context: Context, view: View?, color: String?, defaultColor: Int) =
        CommonUIViewUtils.updateBackgroundColor(context, view, color, defaultColor)

    @JvmStatic
    fun updateButtonTextColor(context: Context, view: TextView?, color: String?, defaultColor: Int) =
        CommonUIViewUtils.updateTextColor(context, view, color, defaultColor)

    /** the text colour of a button: the merchant's colour text when it is valid, else unchanged */
    @JvmStatic
    fun updateButtonTextColor(view: TextView?, color: String?) {
        if (color != null && com.payu.commonui.utils.ColorValidator.instance?.isValid(color) == true) view?.setTextColor(Color.parseColor(color))
    }

    /** the outline of an input: the colour text when valid, else the colour resource */
    @JvmStatic
    fun updateStrokeColor(context: Context, view: View?, color: String?, defaultColor: Int) {
        val c = if (color != null && com.payu.commonui.utils.ColorValidator.instance?.isValid(color) == true) Color.parseColor(color) else ContextCompat.getColor(context, defaultColor)
        stroke(view, c)
    }

    @JvmStatic
    fun updateStrokeColor(context: Context, view: View?, colorRes: Int) = stroke(view, ContextCompat.getColor(context, colorRes))

    @JvmStatic
    fun updateStrokeColor(context: Context, view: View?) = stroke(view, ContextCompat.getColor(context, R.color.payu_color_338f9dbd))

    private fun stroke(view: View?, color: Int) {
        view?.background = GradientDrawable().apply {
            setStroke(2, color)
            cornerRadius = 8f
        }
    }

    /**
     * This stub ignores anchor and parent and shows the tip as a long Toast, unlike the checkout
     * UI's tooltip, which is drawn at the anchor view.
     */
    @JvmStatic
    fun showTextToolTip(context: Context, anchor: View?, parent: View?, tip: ToolTipModel) {
        toolTip = Toast.makeText(context, listOfNotNull(tip.title, tip.description).joinToString("\n"), Toast.LENGTH_LONG).apply { show() }
    }

    @JvmStatic
    fun showImageToolTip(context: Context, anchor: View?, parent: View?, tip: ToolTipModel) = showTextToolTip(context, anchor, parent, tip)

    @JvmStatic
    fun hideToolTip() {
        toolTip?.cancel()
        toolTip = null
    }

    @JvmStatic
    fun openPrivacyUrl(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.payu_privacy_policy_url))))
    }

    @JvmStatic
    fun setPayUDialogSettings(view: View?, activity: Activity) {
        view?.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white))
    }

    @JvmStatic fun getSavedCardHeight(): Int = 0
    @JvmStatic fun getSavedCardHeightWithAddCard(): Int = 0
}

object ImageViewUtils {
    @JvmStatic
    fun setImage(imageView: ImageView?, imageDetails: ImageDetails?) {
        when (imageDetails?.drawableType) {
            DrawableType.Bitmap -> imageView?.setImageBitmap(imageDetails.image as? android.graphics.Bitmap)
            DrawableType.PictureDrawable -> imageView?.setImageDrawable(imageDetails.image as? android.graphics.drawable.Drawable)
            null -> imageDetails?.defaultDrawable?.let { imageView?.setImageResource(it) }
        }
    }
}
