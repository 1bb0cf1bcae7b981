/*
 * Describes one payment instrument offered to the merchant; only this module can construct it, and
 * all its fields are read-only.
 */
package com.valdano.intent.sdk.api.ppeInstruments.models

import com.valdano.intent.sdk.api.MerchantAPI

@MerchantAPI
class Instrument internal constructor(
    val type: String,
    val title: String,
    val subTitle: String?,
    val logoUrl: String,
    val accountId: String?,
    val isAvailable: Boolean,
    val priority: Int
) {
    /**
     * Returns a new copy that differs only in isAvailable, leaving this instance unchanged.
     */
    fun updateAvailability(isAvailable: Boolean): Instrument {
        return Instrument(
            type = type,
            title = title,
            subTitle = subTitle,
            logoUrl = logoUrl,
            accountId = accountId,
            isAvailable = isAvailable,
            priority = priority,
        )
    }
}
