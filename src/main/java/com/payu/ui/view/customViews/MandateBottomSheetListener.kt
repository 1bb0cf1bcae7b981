/*
 * Fills and wires the mandate bottom sheet once its layout is inflated. The sheet calls
 * getInflatedView, which binds four views, shows the payment amount with a bold amount part, shows
 * the start and end dates of the mandate, and builds the terms and privacy line with two colored
 * parts. Clicks go through the companion dispatch functions, which read proceedClickListener and
 * privacyClickListener only when a click happens. Because of that, callers may set those listeners
 * before or after the sheet is inflated. The close, attach and detach callbacks do nothing.
 */
package com.payu.ui.view.customViews

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

class MandateBottomSheetListener(
    val fragmentManager: FragmentManager,
    val tag: String
) : RoundedCornerBottomSheet.OnBottomSheetListener {

    /**
     * These lateinit views are assigned only in getInflatedView, so reading them before the sheet
     * is inflated throws UninitializedPropertyAccessException.
     */
    lateinit var proceedButton: Button
    lateinit var amountText: TextView
    lateinit var validityText: TextView
    lateinit var privacyText: TextView

    // Click callbacks for the proceed button and the privacy text.
    var proceedClickListener: View.OnClickListener? = null
    var privacyClickListener: View.OnClickListener? = null

    override fun getInflatedView(view: View, bottomSheetFragment: RoundedCornerBottomSheet) {
        amountText = view.findViewById(R.id.tvMandateAmountValue)
        validityText = view.findViewById(R.id.tvValidityValue)
        proceedButton = view.findViewById(R.id.btnProceed)
        privacyText = view.findViewById(R.id.tvPrivacyPolicy)

        val ctx = view.context

        val amountDouble =
            SdkUiInitializer.getApiLayer()?.getPayUPaymentParams()?.amount?.toDoubleOrNull() ?: 0.0
        val formattedAmount = Utils.getFormattedAmount(amountDouble, ctx)

        // Only the amount part is bold, the rest stays normal weight.
        val amountLabel = SpannableStringBuilder()
            .append(ctx.getString(R.string.payu_upto))
            .append(" ")
        // The span start is taken after the label and its trailing space, so only the amount is
        // bold; a four-character label plus the space gives a start of 5.
        val boldRange = amountLabel.length
        amountLabel.append(formattedAmount)
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the range would be bold too, but
        // text appended after the amount would not.
        amountLabel.setSpan(
            StyleSpan(Typeface.BOLD),
            boldRange,
            amountLabel.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        amountText.text = amountLabel

        // Both dates are converted from the yyyy-MM-dd pattern to dd MMM yyyy before they are
        // placed into the validity string resource.
        val startDate = Utils.formatDate(
            SdkUiInitializer.getApiLayer()?.getPayUPaymentParams()?.payUSIParams?.paymentStartDate,
            "yyyy-MM-dd",
            "dd MMM yyyy"
        )
        val endDate = Utils.formatDate(
            SdkUiInitializer.getApiLayer()?.getPayUPaymentParams()?.payUSIParams?.paymentEndDate,
            "yyyy-MM-dd",
            "dd MMM yyyy"
        )
        validityText.text = ctx.getString(R.string.payu_otm_validity_value, startDate, endDate)

        val privacyLabel = SpannableStringBuilder()
            .append(ctx.getString(R.string.payu_proceeding_agree))
            .append(" ")
        // The span offsets are recorded before each piece is appended, so only the terms text and
        // the policy text get the color, and the joining words keep the default color.
        val termsStart = privacyLabel.length
        privacyLabel.append(ctx.getString(R.string.payu_terms))
        privacyLabel.setSpan(
            ForegroundColorSpan(
                ctx.resources.getColor(
                    R.color.payu_color_282828
                )
            ), termsStart, privacyLabel.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        privacyLabel.append(" ").append(ctx.getString(R.string.payu_and)).append(" ")
        val policyStart = privacyLabel.length
        privacyLabel.append(ctx.getString(R.string.payu_privacy_policy))
        privacyLabel.setSpan(
            ForegroundColorSpan(
                ctx.resources.getColor(
                    R.color.payu_color_282828
                )
            ), policyStart, privacyLabel.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        privacyText.text = privacyLabel
        // The click is routed through the companion function instead of calling
        // privacyClickListener directly, so the listener is read at click time and a later
        // assignment still takes effect.
        privacyText.setOnClickListener(View.OnClickListener { v -> dispatchPrivacyClick(this, v) })

        proceedButton.setOnClickListener(View.OnClickListener { v ->
            dispatchProceedClick(bottomSheetFragment, this, v)
        })
    }

    override fun handleBottomSheetClose() {
        // no mandate-specific close handling needed
    }

    override fun bottomSheetAttach() {
        // nothing to attach
    }

    override fun bottomSheetDetach() {
        // nothing to detach
    }

    companion object {
        @JvmStatic
        fun dispatchPrivacyClick(listener: MandateBottomSheetListener, view: View) {
            listener.privacyClickListener?.onClick(view)
        }

        @JvmStatic
        fun dispatchProceedClick(
            bottomSheetFragment: RoundedCornerBottomSheet,
            listener: MandateBottomSheetListener,
            view: View
        ) {
            // The sheet is dismissed before the caller's proceed listener runs. The sheet also
            // closes when no proceed listener is set.
            bottomSheetFragment.dismiss()
            listener.proceedClickListener?.onClick(view)
        }
    }
}
