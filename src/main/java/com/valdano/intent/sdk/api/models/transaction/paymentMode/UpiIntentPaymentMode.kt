package com.valdano.intent.sdk.api.models.transaction.paymentMode

import org.json.JSONException
import org.json.JSONObject

/**
 * UPI intent payment mode
 * @param targetApp target upi app to be used for performing payment
 */
class UpiIntentPaymentMode(
    val targetApp: String
) : PaymentMode(type = BelreBexPaymentModeType.UPI_INTENT) {

    companion object

    @Throws(JSONException::class)
    override fun getJsonRepresentation(): JSONObject {
        // Keeps the base "type" key and adds the chosen app under "targetApp".
        return super.getJsonRepresentation().apply {
            put("targetApp", targetApp)
        }
    }
}
