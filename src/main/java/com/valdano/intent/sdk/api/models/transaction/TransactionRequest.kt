package com.valdano.intent.sdk.api.models.transaction

import com.valdano.intent.sdk.api.models.transaction.paymentMode.PaymentMode

/**
 * Transaction request from client application
 * @param orderId orderId for which transaction is being made
 * @param paymentMode Mode selected for making the payment
 * @param token token corresponding to order id
 */
class TransactionRequest(
    override val orderId: String,
    override val token: String,
    val paymentMode: PaymentMode
) : BaseTransactionRequest(orderId = orderId, token = token) {

    override fun toString(): String {
        // Prints the mode type then the base text, e.g. "paymentMode = PAY_PAGE | orderId = 42".
        return "paymentMode = ${paymentMode.type} | " + super.toString()
    }
}
