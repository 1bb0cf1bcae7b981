/*
 * Turns an eligibility API response into a VerificationResult for a bottom sheet's result
 * listener, carrying the status together with the error and success messages.
 */
package com.payu.ui.view.fragments;

import com.payu.base.listeners.VerifyServiceListener;
import com.payu.base.models.ApiResponse;
import com.payu.ui.model.listeners.VerificationResultListener;
import com.payu.ui.model.models.VerificationResult;

public final class EligibilityResultListener implements VerifyServiceListener {

    public final VerificationResultListener listener;

    public EligibilityResultListener(VerificationResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void eligibilityDetails(ApiResponse apiResponse) {
        VerificationResult verificationResult = null;
        Boolean status = apiResponse.getStatus();

        // A null status produces no result, so the listener is not called at all in that case.
        if (status != null) {
            boolean isEligible = status;
            verificationResult = new VerificationResult(isEligible, apiResponse.getErrorMessage(), apiResponse.getSuccessMessage());
        }

        if (verificationResult != null) {
            listener.onResult(verificationResult);
        }
    }
}
