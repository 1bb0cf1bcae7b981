package com.payu.ui.view.fragments

import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.models.ApiResponse
import com.payu.base.models.BnplOption
import com.payu.ui.R
import com.payu.ui.model.listeners.VerificationResultListener
import com.payu.ui.model.models.VerificationResult

/**
 * Converts a BNPL eligibility response into a VerificationResult.
 */
internal class EligibilityVerifier(
    private val fragment: PaymentOptionsFragment,
    private val listener: VerificationResultListener,
) : VerifyServiceListener {
    override fun eligibilityDetails(apiResponse: ApiResponse) {
        // Only the first option is read, and it must be a BnplOption; a missing list or an empty
        // one counts as not eligible.
        val paymentOption = apiResponse.paymentOptionList?.firstOrNull() as BnplOption?
        // A null eligibility counts as not eligible and replaces the error message with the
        // not-eligible text.
        if (paymentOption?.isEligible != true) {
            apiResponse.errorMessage =
                fragment.requireContext().getString(R.string.payu_mobile_not_eligible_error)
        }
        listener.onResult(
            VerificationResult(
                paymentOption?.isEligible == true,
                apiResponse.errorMessage,
                apiResponse.successMessage,
            ),
        )
    }
}
