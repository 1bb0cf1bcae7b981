package com.valdano.intent.sdk.api

/**
 * Answer of PhonePeKt.isUPIAccountRegistered: true when PhonePe should be shown to the user.
 */
@MerchantAPI
fun interface ShowPhonePeCallback {
    /**
     * This is a fun interface, so Kotlin callers can pass a lambda.
     */
    fun onResponse(show: Boolean)
}
