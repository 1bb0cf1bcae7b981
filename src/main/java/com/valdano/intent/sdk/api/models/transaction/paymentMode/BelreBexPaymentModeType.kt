/*
 * Payment modes a transaction may name, from the pay page to net banking.
 */
package com.valdano.intent.sdk.api.models.transaction.paymentMode

enum class BelreBexPaymentModeType {
    PAY_PAGE, PPE_INTENT, UPI_INTENT, UPI_COLLECT, NET_BANKING
}
