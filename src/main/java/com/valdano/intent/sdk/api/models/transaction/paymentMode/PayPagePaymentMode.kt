package com.valdano.intent.sdk.api.models.transaction.paymentMode

/**
 * Pay page payment mode
 */
object PayPagePaymentMode: PaymentMode(
    type = BelreBexPaymentModeType.PAY_PAGE
)
