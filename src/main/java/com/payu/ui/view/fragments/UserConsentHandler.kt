/*
 * Saves whatever consent value arrives, but only reports it to the view model when it is exactly
 * true.
 */
package com.payu.ui.view.fragments

import com.payu.ui.model.utils.Utils

internal class UserConsentHandler(private val fragment: PaymentOptionsFragment) : (Any?) -> Unit {
    override fun invoke(consent: Any?) {
        val userConsent = consent is Boolean && consent == true
        Utils.storeUserConsent(
            fragment.requireContext(),
            consent as Boolean?,
        )
        if (userConsent) {
            fragment.viewModel?.onConsentResult(userConsent)
        }
    }
}
