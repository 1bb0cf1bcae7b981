/*
 * Serializes the PPE intent mode: the base JSON with its type, plus extra keys chosen by which
 * selected instrument, if any, was given.
 */
package com.valdano.intent.sdk.api.models.transaction.paymentMode

import com.valdano.intent.sdk.api.models.transaction.selectedInstrument.SelectedInstrument
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * PPE intent payment mode
 * @param selectedInstrument instrument selected for performing payment
 */
class PpeIntentPaymentMode(
    val selectedInstrument: SelectedInstrument? = null
) : PaymentMode(type = BelreBexPaymentModeType.PPE_INTENT) {

    companion object {
        private const val ONE_CLICK_PAY = "oneClickPay"
        private const val ENCRYPTED_ACCOUNT_ID = "encryptedAccountId"
        private const val TYPE_ACCOUNT = "ACCOUNT"
    }

    @Throws(JSONException::class)
    override fun getJsonRepresentation(): JSONObject {
        val jsonObject = super.getJsonRepresentation()
        // OneClickPay sets a flag, Account adds a one-element "instrumentConstraints" array, and
        // null or any other instrument adds nothing.
        when (selectedInstrument) {
            is SelectedInstrument.OneClickPay -> {
                jsonObject.put(ONE_CLICK_PAY, true)
            }

            is SelectedInstrument.Account -> {
                val accountInstrumentArray = JSONArray()
                accountInstrumentArray.put(
                    JSONObject().apply {
                        // The entry's "type" key reuses the base constant, but its value is
                        // ACCOUNT rather than a payment mode type name.
                        put(PaymentMode.TYPE, TYPE_ACCOUNT)
                        // selectedInstrument is smart-cast to Account here because it is a val
                        // that cannot change.
                        put(ENCRYPTED_ACCOUNT_ID, selectedInstrument.accountId)
                    }
                )
                jsonObject.put("instrumentConstraints", accountInstrumentArray)
            }
            else -> {
                Unit
            }
        }
        return jsonObject
    }
}
