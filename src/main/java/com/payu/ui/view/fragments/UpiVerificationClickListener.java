/*
 * Handles the verify click of a UPI bottom sheet. It hides the keyboard using the clicked view's
 * window token, stores the typed VPA in the held UPIOption with its category cleared, and requests
 * an eligibility check. An EligibilityResultListener passes the response back to the sheet's
 * result listener.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.EditText;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.UPIOption;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.BottomSheetVerificationListener;
import com.payu.ui.model.listeners.VerificationResultListener;
import com.payu.ui.model.utils.ViewUtils;

public final class UpiVerificationClickListener implements BottomSheetVerificationListener {

    public final UPIOption upiOption;
    public final PaymentOptionsFragment fragment;

    public UpiVerificationClickListener(PaymentOptionsFragment fragment, UPIOption upiOption) {
        this.fragment = fragment;
        this.upiOption = upiOption;
    }

    @Override
    public final void onClick(View view, VerificationResultListener listener) {
        ViewUtils.INSTANCE.hideSoftKeyboardFromToken(fragment.requireActivity(), view);

        EditText editText = view != null ? (EditText) view.findViewById(R.id.etPhoneAndUPI) : null;
        // A missing field yields the literal VPA "null", not a null value.
        upiOption.setVpa(String.valueOf(editText != null ? editText.getText() : null));
        upiOption.setCategory(null);

        BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
        // Without an API layer no check runs, and the listener never gets a result.
        if (apiLayer != null) {
            apiLayer.verifyEligibilityAPI(upiOption, new EligibilityResultListener(listener));
        }
    }
}
