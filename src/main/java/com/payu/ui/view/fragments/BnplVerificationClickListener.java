/*
 * Handles the verify click of a BNPL bottom sheet. It hides the keyboard, copies the typed phone
 * number into the held BnplOption, and then asks the SDK's API layer to check eligibility. The
 * response goes to an EligibilityVerifier that is tied to the fragment and the sheet's result
 * listener.
 */
package com.payu.ui.view.fragments;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BnplOption;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.BottomSheetVerificationListener;
import com.payu.ui.model.listeners.VerificationResultListener;
import com.payu.ui.model.utils.ViewUtils;

public final class BnplVerificationClickListener implements BottomSheetVerificationListener {

    public final BnplOption bnplOption;
    public final PaymentOptionsFragment fragment;

    public BnplVerificationClickListener(PaymentOptionsFragment fragment, BnplOption option) {
        this.fragment = fragment;
        this.bnplOption = option;
    }

    @Override
    public final void onClick(View view, VerificationResultListener listener) {
        ViewUtils.INSTANCE.hideSoftKeyboard(fragment.requireActivity());

        EditText editText = view != null ? (EditText) view.findViewById(R.id.etPhoneAndUPI) : null;
        Editable text = editText != null ? editText.getText() : null;
        // String.valueOf turns a missing field or missing text into the literal "null", so the
        // option never receives a null phone number.
        bnplOption.setPhoneNumber(String.valueOf(text));

        BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
        // When no API layer is set, the click does nothing more, and the result listener is never
        // called.
        if (apiLayer != null) {
            apiLayer.verifyEligibilityAPI(bnplOption, new EligibilityVerifier(fragment, listener));
        }
    }
}
