package com.valdano.intent.sdk.api.models.transaction.paymentMode

import org.json.JSONException
import org.json.JSONObject

/**
 * Upi collect payment mode
 * @param details details to be used for payment
 * @param message optional message for the collect request
 */
class UpiCollectPaymentMode(
    val details: UpiCollectDetails,
    val message: String? = null
) : PaymentMode(type = BelreBexPaymentModeType.UPI_COLLECT) {

    companion object

    @Throws(JSONException::class)
    override fun getJsonRepresentation(): JSONObject {
        return super.getJsonRepresentation().apply {
            // The details are nested as their own object rather than merged into this one.
            put("details", details.getJsonRepresentation())
            // A null message goes to JSONObject.put, which removes the key rather than storing
            // null, so the key is absent.
            put("message", message)
        }
    }
}
