/*
 * Starts a payment for the simple V2 flow. initiate reads the payment mode type and a numeric
 * variant from the request JSON and passes them to PaymentEventSender along with the order id,
 * target package and flow type. buildActivityIntent packs the token, payment mode, type and
 * headers into an EventPayload and returns an Intent for BelreBexActivity. Both methods parse
 * requestJSON again on each call. Every parse step catches exceptions and falls back to an empty
 * string or 0, so a malformed request still reaches PaymentEventSender and still produces an
 * intent.
 */
package app.belrebex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.ObjectFactory
import app.log.Logger
import com.valdano.intent.sdk.api.models.transaction.paymentMode.BelreBexPaymentModeType
import com.valdano.intent.sdk.api.models.transaction.primitive.TransactionRequest
import com.valdano.intent.sdk.ui.belreBex.BelreBexActivity
import model.payload.EventPayload
import org.json.JSONObject
import sdk.tracking.PaymentFlowType

class BelreBexV2SimpleStrategy : PaymentStrategy {
    override fun initiate(sdk: ObjectFactory, request: TransactionRequest) {
        // This is an empty string when the JSON or its paymentMode object is missing, and that
        // value is forwarded as it is.
        val paymentModeType = extractPaymentModeType(request.requestJSON)
        PaymentEventSender.sendPaymentEvent(this, sdk, request.orderId, request.targetAppPackageName, paymentModeType, request.toString(), PaymentFlowType.PG_PAY_V2_SIMPLE, getPaymentModeVariant(request.requestJSON))
    }

    // Variant code of the payment mode: 3 UPI intent, 4 one-click PhonePe intent,
    // 1/2 PhonePe intent with/without instrument constraints, 0 otherwise.
    private fun getPaymentModeVariant(requestJson: String): Int {
        // The type is compared against enum names exactly, so a different case such as
        // "upi_intent" falls through to 0.
        val paymentModeType = extractPaymentModeType(requestJson)
        return if (paymentModeType == BelreBexPaymentModeType.UPI_INTENT.name) {
            3
        } else if (paymentModeType == BelreBexPaymentModeType.PPE_INTENT.name) {
            // The JSON is parsed a second time because extractPaymentModeType returns only the
            // type string, not the object.
            val paymentModeObject: JSONObject? = try {
                JSONObject(requestJson).optJSONObject("paymentMode")
            } catch (e: Exception) {
                Logger.warn("B2bPgV2SimpleImpl","error while extracting payment mode from json req : ${e.message}")
                null
            }
            if (paymentModeObject != null) {
                // oneClickPay is checked first, so a request with oneClickPay true and non-empty
                // instrumentConstraints still gives 4.
                if (paymentModeObject.optBoolean("oneClickPay")) {
                    4
                } else {
                    // optString returns an empty string for an absent key, so a missing key and an
                    // empty value both give 2.
                    val instrumentConstraints: String? = paymentModeObject.optString("instrumentConstraints")
                    if (instrumentConstraints != null && instrumentConstraints.length != 0) 1 else 2
                }
            } else {
                0
            }
        } else {
            0
        }
    }

    override fun buildActivityIntent(
        activity: Context,
        sdk: ObjectFactory,
        request: TransactionRequest
    ): Intent {
        Logger.logWithException("B2bPgV2SimpleImpl", "preparing intent", null)
        val token = request.token
        // This stays empty when parsing fails, so the payload carries an empty mode instead of the
        // intent failing.
        var paymentMode = ""
        try {
            val jsonRequest = JSONObject(request.requestJSON)
            // When paymentMode is a JSON object, optString yields its JSON text, so this holds the
            // whole serialized object, such as {"type":"UPI_INTENT"}, not only the type.
            paymentMode = jsonRequest.optString("paymentMode", "")
        } catch (e: Exception) {
            Logger.warn("B2bPgV2SimpleImpl","error while extracting payment mode from json req : ${e.message}")
        }

        val paymentModeType = extractPaymentModeType(request.requestJSON)

        val payload = EventPayload(
            token,
            paymentMode,
            paymentModeType,
            request.headers
        )

        val packageName = request.targetAppPackageName
        val bundle = Bundle()
        bundle.putParcelable("data_factory", sdk)
        bundle.putSerializable("request", payload)
        bundle.putString("openIntentWithApp", packageName)
        // SINGLE_TOP with CLEAR_TOP reuses a running BelreBexActivity and clears activities above it
        // instead of stacking a new instance.
        val activityIntent = Intent(activity, BelreBexActivity::class.java)
        activityIntent.putExtras(bundle)
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        return activityIntent
    }


    companion object {
        @JvmStatic
        fun extractPaymentModeType(requestJson: String): String {
            return try {
                val jsonObject = JSONObject(requestJson)
                val paymentModeObject = jsonObject.optJSONObject("paymentMode")
                val paymentModeType = paymentModeObject!!.optString("type", "")
                Logger.logWithException("B2bPgV2SimpleImpl","extracted paymentModeType = $paymentModeType", null)
                paymentModeType
            } catch (e: Exception) {
                Logger.warn("B2bPgV2SimpleImpl","error while extracting payment mode type from json req : ${e.message}")
                ""
            }
        }

    }
}
