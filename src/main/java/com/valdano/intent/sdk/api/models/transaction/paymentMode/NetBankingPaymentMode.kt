package com.valdano.intent.sdk.api.models.transaction.paymentMode

import org.json.JSONException
import org.json.JSONObject

/**
 * Net Banking payment mode
 * @param bankId bank id of the bank selected by user
 */
class NetBankingPaymentMode(
    val bankId: String
): PaymentMode(type = BelreBexPaymentModeType.NET_BANKING) {

    companion object

    @Throws(JSONException::class)
    override fun getJsonRepresentation(): JSONObject {
        // Starts from the base object so the "type" key is always present before the bank id is
        // added.
        return super.getJsonRepresentation().apply {
            put("bankId", bankId)
        }
    }
}
