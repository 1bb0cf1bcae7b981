package com.valdano.intent.sdk.api.models.transaction

/**
 * Base class for all transaction requests from client application
 */
abstract class BaseTransactionRequest(
    open val orderId: String,
    open val token: String
) {

    /**
     * Headers attached to this request
     */
    var headers: Map<String, String> = mutableMapOf()

    override fun toString(): String {
        // Only the order id is printed; the token is left out of the string form.
        return "orderId = $orderId"
    }
}
