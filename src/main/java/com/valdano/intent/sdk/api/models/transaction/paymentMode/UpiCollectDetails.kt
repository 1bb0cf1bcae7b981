/*
 * Models how a UPI collect payer is identified, by VPA or phone number, and turns each variant
 * into JSON that UpiCollectPaymentMode nests under its "details" key.
 */
package com.valdano.intent.sdk.api.models.transaction.paymentMode

import org.json.JSONException
import org.json.JSONObject

sealed class UpiCollectDetails(
    val type: UpiCollectDetailsType
) {

    companion object

    class VPA(val vpa: String) : UpiCollectDetails(type = UpiCollectDetailsType.VPA) {

        companion object

        @Throws(JSONException::class)
        override fun getJsonRepresentation(): JSONObject {
            // The base object carries the "type" name, and the subclass only adds its own field.
            return super.getJsonRepresentation().apply {
                put("vpa", vpa)
            }
        }
    }

    class Phone(val phoneNumber: String) :
        UpiCollectDetails(type = UpiCollectDetailsType.PHONE_NUMBER) {

        companion object

        @Throws(JSONException::class)
        override fun getJsonRepresentation(): JSONObject {
            return super.getJsonRepresentation().apply {
                put("phoneNumber", phoneNumber)
            }
        }
    }

    /**
     * Both variants override this and call super, so every output has "type".
     */
    @Throws(JSONException::class)
    open fun getJsonRepresentation(): JSONObject {
        return JSONObject().apply {
            put("type", type.name)
        }
    }
}
