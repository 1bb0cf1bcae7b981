/*
 * Adds a raw request JSON and an optional target app package to the base order id and token.
 */
package com.valdano.intent.sdk.api.models.transaction.primitive

import com.valdano.intent.sdk.api.models.transaction.BaseTransactionRequest

class TransactionRequest(
    override val orderId: String,
    override val token: String,
    val requestJSON: String,
    val targetAppPackageName: String? = null,
) : BaseTransactionRequest(
    orderId = orderId,
    token = token,
) {

    /**
     * Lists this class's own fields first, then appends the base class's text.
     */
    override fun toString(): String {
        return "targetAppPackageName = $targetAppPackageName | requestJSON = $requestJSON | ${super.toString()}"
    }
}
