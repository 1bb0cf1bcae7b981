/*
 * The two ways UPI collect details are given: VPA or phone number.
 */
package com.valdano.intent.sdk.api.models.transaction.paymentMode

enum class UpiCollectDetailsType {
    VPA, PHONE_NUMBER
}
