/*
 * Receives card scanner results for the card form. A failure shows its description in a long
 * toast. A success fills the card number field, and when the scanned month and year form a valid
 * expiry, it also fills the expiry field and moves focus and the soft keyboard to the CVV field.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.payu.cardscanner.callbacks.PayUCardListener;
import com.payu.cardscanner.model.PUCardRecognizer;
import com.payu.cardscanner.model.PUError;
import com.payu.cardscanner.model.PUTextRecognizer;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;

public final class CardScanListener implements PayUCardListener {

    public final CardFormFragment fragment;

    public CardScanListener(CardFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(PUError pudError) {
        // getActivity can be null once the fragment is detached, and in that case the error is
        // dropped without any message.
        Context context = fragment.getActivity();
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), String.valueOf(pudError.getErrorDescription()), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onSuccess(PUCardRecognizer puCardRecognizer) {
        Log.d(fragment.logTag, "Card scan success");

        if (fragment.etCardNumber != null) {
            TextView cardNumber = fragment.etCardNumber;
            PUTextRecognizer number = puCardRecognizer.getNumber();
            // If no number was recognized, the field is set to the text "null" rather than
            // cleared.
            cardNumber.setText(String.valueOf(number != null ? number.getText() : null));
        }

        StringBuilder sb = new StringBuilder();
        PUTextRecognizer expiryMonth = puCardRecognizer.getExpiryMonth();

        StringBuilder append = sb.append(expiryMonth != null ? expiryMonth.getText() : null);
        PUTextRecognizer expiryYear = puCardRecognizer.getExpiryYear();

        // Month and year text are joined with no separator, and a missing part appends the literal
        // "null". For example, month "08" with no year gives "08null", and that string is what
        // isValidExpiry judges.
        String expiryDateNew = append.append(expiryYear != null ? expiryYear.getText() : null).toString();
        if (Utils.INSTANCE.isValidExpiry(expiryDateNew)) {
            String expiryDate = expiryDateNew;

            if (fragment.etExpiry != null) {
                fragment.etExpiry.setText(expiryDate);
            }

            if (fragment.etCvv != null) {
                fragment.etCvv.requestFocus();
            }

            if (fragment.etCvv != null) {
                ViewUtils.INSTANCE.showSoftKeyboard(fragment.etCvv);
            }
        }
    }
}
