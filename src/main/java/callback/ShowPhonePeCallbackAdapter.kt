package callback

import app.core.ObjectFactory
import com.valdano.intent.sdk.api.ShowPhonePeCallback

/**
 * Answers the merchant's ShowPhonePeCallback from the payment app's reply ({"result": true} to show).
 */
class ShowPhonePeCallbackAdapter(private val callback: ShowPhonePeCallback) : (String?) -> Unit {
    override fun invoke(response: String?) {
        // The merchant gets false whenever the reply has no readable "result".
        callback.onResponse(bridgeResult(response))
    }
}

/** The "result" of a reply of the payment app's bridge; false when there is none or it can't be read. */
internal fun bridgeResult(response: String?): Boolean =
    response != null && ObjectFactory.parseJson(response).optBoolean("result", false)
