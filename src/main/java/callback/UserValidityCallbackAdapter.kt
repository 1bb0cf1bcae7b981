package callback

import com.valdano.intent.sdk.api.UserValidityCallback
import com.valdano.intent.sdk.api.UserValidityStatus

/**
 * Answers the merchant's UserValidityCallback from the payment app's reply ({"result": true} when
 * the number has a PhonePe account).
 */
class UserValidityCallbackAdapter(private val callback: UserValidityCallback) : (String?) -> Unit {
    override fun invoke(response: String?) {
        // A reply that cannot be read counts as a false result.
        callback.onResponse(UserValidityStatus.getValidityStatus(bridgeResult(response)))
    }
}
