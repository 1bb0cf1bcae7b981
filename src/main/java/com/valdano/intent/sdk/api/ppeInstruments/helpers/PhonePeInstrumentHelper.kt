/*
 * Picks instruments out of a merchant-supplied list by their type string, and maps a chosen type
 * and account id to a payment mode. A null list yields null or false rather than an empty result.
 */
package com.valdano.intent.sdk.api.ppeInstruments.helpers

import com.valdano.intent.sdk.api.MerchantAPI
import com.valdano.intent.sdk.api.models.transaction.paymentMode.PpeIntentPaymentMode
import com.valdano.intent.sdk.api.models.transaction.selectedInstrument.SelectedInstrument
import com.valdano.intent.sdk.api.ppeInstruments.models.Instrument

object PhonePeInstrumentHelper {

    @MerchantAPI
    @JvmStatic
    fun getBankAccountInstrument(merchantInstruments: List<Instrument>?): List<Instrument>? {
        // A null list returns null, while an empty list passes through and returns an empty list.
        if (merchantInstruments == null) return null

        return merchantInstruments
            .filter { it.type == "UPI_ACCOUNT" }
    }

    @MerchantAPI
    @JvmStatic
    fun getOneClickInstrument(merchantInstruments: List<Instrument>?): Instrument? {
        // When several one-click entries are present, only the first is returned.
        if (merchantInstruments == null) return null

        return merchantInstruments
            .find { it.type == "ONE_CLICK_PAY" }
    }

    @MerchantAPI
    @JvmStatic
    fun isOneClickInstrumentPresent(merchantInstruments: List<Instrument>?): Boolean {
        return getOneClickInstrument(merchantInstruments = merchantInstruments) != null
    }

    // maps the instrument type and account id to corresponding payment mode
    @MerchantAPI
    @JvmStatic
    fun getPaymentMode(
        type: String,
        accountId: String?,
    ): PpeIntentPaymentMode {
        // Any type other than the one-click string becomes an account choice, and a null accountId
        // becomes an empty id, so ("UPI_ACCOUNT", null) gives Account with accountId "".
        return when {
            type == "ONE_CLICK_PAY" -> PpeIntentPaymentMode(SelectedInstrument.OneClickPay)
            else -> PpeIntentPaymentMode(SelectedInstrument.Account(accountId = accountId.orEmpty()))
        }
    }

}
