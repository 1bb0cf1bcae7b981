/*
 * Forwards an EMI eligibility check with phone and OTP to the fragment's card view model, and does
 * nothing while that view model is null.
 */
package com.payu.ui.view.fragments

import com.payu.base.models.EMIOption

internal class EmiEligibilityCallback(private val fragment: EmiFragment) : (EMIOption, String, String) -> Unit {
    override fun invoke(
        emiPaymentOption: EMIOption,
        phone: String,
        otp: String,
    ) {
        val baseCardViewModel = fragment.baseCardViewModel ?: return
        baseCardViewModel.onEmiEligibility(emiPaymentOption, phone, otp)
    }
}
