/*
 * Binds to a merchant service in another app for the ObjectFactory receiver and reports failures
 * through the MerchantServiceConnector callback. If SdkContainer.isSignatureTrusted rejects the
 * receiver, a failure with reason 3 is sent and no bind is tried. Otherwise an explicit intent is
 * built and up to 21 bind attempts are made.
 */
package app.core

import android.content.ComponentName
import android.content.Intent
import app.bridge.methods.BridgeMethod
import app.bridge.methods.ErrorReasons
import app.bridge.methods.MerchantServiceConnector
import app.log.Logger
import org.json.JSONObject
import sdk.tracking.PackageUtils

suspend fun ObjectFactory.bindService(manager: BridgeMethod, onResult: (String?) -> Unit) {
    val connector =
        MerchantServiceConnector(
            this,
            manager,
            onResult
        )

    if (!SdkContainer.isSignatureTrusted(this)) {
        val json: JSONObject =
        JSONObject().apply {
            put("result", false)
            put("failureReason", ErrorReasons.reason(3))
        }
        connector.sendResponse(json.toString())
        return
    }

    // The component names a fixed class inside the package returned by PackageUtils, so the intent
    // targets that one app.
    val intent = Intent().apply {
        action = "com.valdano.app.remote.service.MERCHANTSERVICE"
        component = ComponentName(
            PackageUtils.getPhonePePackageName(this@bindService),
            "com.valdano.app.external.sdksupport.MerchantService"
        )
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    // try binding up to 21 times, stopping at the first success
    var bound = false
    var lastError: Exception? = null
    run breaker@{
        // Attempts run back to back with no delay, and return@breaker leaves both repeat and run
        // on the first success. A bindToService result of false counts as a failure but leaves
        // lastError unchanged.
        repeat(21) {
            try {
                if (connector.bindToService(intent)) {
                    Logger.logWithException(
                        "SdkToApp",
                        "binded, ${it}, ${Thread.currentThread().name}",
                        null
                    )
                    bound = true
                    return@breaker
                }
            } catch (e: Exception) {
                // A failing attempt is recorded; one failure response with reason 2 is sent only
                // if no attempt binds.
                lastError = e
                Logger.logWithException(
                    "SdkToApp",
                    "not able to bind. communication is not possible",
                    e
                )
            }
        }
    }
    // Only the last exception's message is attached; if every attempt returned false, the response
    // has no message field.
    if (!bound) {
        val msg = lastError?.message
        val json: JSONObject = JSONObject().apply {
            put("result", false)
            put("failureReason", ErrorReasons.reason(2))
            msg?.let { put("failureExceptionMessage", it) }
        }
        connector.sendResponse(json.toString())
    }
}
