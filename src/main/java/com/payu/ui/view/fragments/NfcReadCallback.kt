/*
 * Handles the result of an NFC card read for CardFormFragment. On success with CardDetails, it
 * copies the card number and expiry into the fragment's text fields and logs a filled impression.
 * Any other data, or a read failure, only logs a failure impression. Each path casts the
 * fragment's activity to Context, so it throws if the fragment is detached.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.widget.TextView
import com.payu.nfc.interfaces.PayUNFCCallback
import com.payu.nfc.model.CardDetails
import com.payu.ui.model.utils.AnalyticsUtils

class NfcReadCallback(
    private val fragment: CardFormFragment
) : PayUNFCCallback {

    override fun onNFCReadSuccess(data: Any) {
        // Success data of any type other than CardDetails is logged with the same label as a real
        // read failure, and no field is filled.
        if (data !is CardDetails) {
            val ctx = fragment.getActivity() as Context
            AnalyticsUtils.logNFCImpression(ctx, "NFC Card Read Failure")
            return
        }
        val cardNumber: String = data.cardNumber
        val expiryMonth: String = data.expiryMonth
        val rawYear: String? = data.expiryYear
        // Only a four-digit year is shortened to two digits; for example "2031" becomes "31". Any
        // other length leaves the year empty, which stops the expiry from being filled.
        val expiryYear =
            if (rawYear?.length == 4) rawYear.substring(2, 4) else ""

        // Automatically fill card number and expiry
        if (cardNumber.isNotEmpty()) fragment.cardNumberText?.setText(cardNumber)
        // The expiry is written as MM/YY only when both parts are present. A card number can still
        // be filled without an expiry.
        if (expiryMonth.isNotEmpty() && expiryYear.isNotEmpty())
            fragment.expiryText?.setText("$expiryMonth/$expiryYear")

        val ctx = fragment.getActivity() as Context
        AnalyticsUtils.logNFCImpression(ctx, "NFC Card Details Filled")
    }

    /**
     * Failures only log an impression; the form fields are left as they are.
     */
    override fun onNFCReadFailure(errorCode: Int, errorMessage: String) {
        val ctx = fragment.getActivity() as Context
        AnalyticsUtils.logNFCImpression(ctx, "NFC Card Read Failure")
    }
}
