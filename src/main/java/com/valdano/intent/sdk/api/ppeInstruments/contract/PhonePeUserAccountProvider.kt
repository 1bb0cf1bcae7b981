package com.valdano.intent.sdk.api.ppeInstruments.contract

import com.valdano.intent.sdk.api.MerchantAPI
import com.valdano.intent.sdk.api.ppeInstruments.models.Instrument
import com.valdano.intent.sdk.api.ppeInstruments.models.InstrumentsResultCode
import com.valdano.intent.sdk.api.ppeInstruments.models.LinkButtonHideReason

/**
 * Interface for providing user account information to the SDK.
 */
@MerchantAPI
interface PhonePeUserAccountProvider {
    /**
     * Call this from merchant (Once they received instrument data) only if user has given consent to merchant
     * for providing the account data
     */
    fun onConsentGiven() {}


    /**
     * Call this from merchant (Once they received instrument data) if user has not given consent to merchant
     * for providing the account data
     */
    fun onConsentNotGiven()

    /**
     * Call this from merchant side to provide instrument details to SDK (If not possible call [hideLinkButton] & then call this method
     * Note : Pass proper [InstrumentsResultCode] based on the scenario.
     *
     * @param resultCode Reason for the result (e.g., success or error code)
     * @param instruments List of available payment instruments (can be null or empty)
     * @param additionalInfo Optional extra metadata about the result
     */
    fun onInstrumentsReady(
        resultCode: InstrumentsResultCode,
        instruments: List<Instrument>? = null,
        additionalInfo: String? = null
    )

    /**
     * Call this method from the merchant side before calling [onInstrumentsReady]
     * if data fetching from the their side will take time.
     *
     * This signals the SDK to display a link button in the UI.
     */
    fun showLinkButton()

    /**
     * Call this method from the merchant side to notify the SDK
     * that the link button should be hidden due to either:
     * 1.The payment instrument data (PG) has been already received, or
     * 2.User doesn't support SDK native flows
     *
     * @param reason The reason why the link button was hidden (e.g., data error, unsupported flow).
     */
    fun hideLinkButton(reason: LinkButtonHideReason)
}
