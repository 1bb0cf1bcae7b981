/*
 * Sealed base of the payment modes; each subclass builds its JSON on top of the object made here.
 */
package com.valdano.intent.sdk.api.models.transaction.paymentMode

import androidx.annotation.CallSuper
import org.json.JSONException
import org.json.JSONObject

/**
 * Base class for payment modes to be passed in [TransactionRequest]
 */
sealed class PaymentMode(
    val type: BelreBexPaymentModeType

) {

    companion object {
        const val TYPE = "type"
    }

    /**
     * Overrides must call super so the "type" key stays present.
     */
    @CallSuper
    @Throws(JSONException::class)
    open fun getJsonRepresentation(): JSONObject {
        return JSONObject().apply {
            put(TYPE, type.name)
        }
    }
}
