package com.valdano.intent.sdk.api

/**
 * An app on the device that handles UPI pay links; trusted when its signature is a PhonePe one.
 */
@MerchantAPI
class UPIApplicationInfo(val packageName: String, val appName: String, val trusted: Boolean) {
    /**
     * The text form is the name followed by the package in brackets, e.g. "Pay (com.example.pay)".
     */
    override fun toString(): String = "$appName ($packageName)"
}
