package com.valdano.intent.sdk.api

/**
 * Answer of PhonePeKt.validateUser: one of the UserValidityStatus values.
 */
@MerchantAPI
fun interface UserValidityCallback {
    /**
     * status is text; compare it with UserValidityStatus.VALID using equals.
     */
    fun onResponse(status: String)
}
