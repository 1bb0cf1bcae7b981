/*
 * Manages the mobile number field of the card form and links its views to a CardViewModel.
 * bindViews looks up the views, pre-fills the number from the payment params, attaches a
 * CardInputWatcher that reports edits to onInputChanged, and focuses the field with the keyboard
 * shown. Each edit stores the number and its validity on the view model. A valid number whose
 * first payment option is an EMI option also sets the progress flag and starts an eligibility
 * check, with the view model as the callback. observeLiveData mirrors the view model's progress
 * and label state onto the views.
 */
package com.payu.ui.view.fragments.handlers;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.EMIOption;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentOption;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.view.CardInputWatcher;
import com.payu.ui.view.fragments.InputChangeListener;
import com.payu.ui.viewmodel.BaseCardViewModel;
import com.payu.ui.viewmodel.CardViewModel;

import java.util.ArrayList;

import kotlin.text.StringsKt;

/**
 * Handles the Mobile Number input validation and state observation.
 */
public final class MobileNumberHandler implements InputChangeListener, View.OnFocusChangeListener {

    public EditText mobileInput;
    public TextView mobileLabel;
    public ProgressBar progressBar;
    /**
     * Declared as the base type but constructed from a CardViewModel, which is why bindViews can
     * cast it back without checking.
     */
    public final BaseCardViewModel viewModel;

    public MobileNumberHandler(CardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Binds the views required for mobile number input and label display.
     */
    public final void bindViews(View view) {
        mobileLabel = view.findViewById(R.id.tvMobileNumberLabel);
        progressBar = view.findViewById(R.id.pbMobileNumber);
        mobileInput = view.findViewById(R.id.etMobileNumber);

        TextView errorText = view.findViewById(R.id.tvMobileNumberError);

        if (mobileInput != null) {
            BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
            PayUPaymentParams payUPaymentParams = apiLayer != null ? apiLayer.getPayUPaymentParams() : null;
            String phoneNumber = payUPaymentParams != null ? payUPaymentParams.getPhone() : null;

            // If the API layer or params are missing, null is set and the field is left empty.
            mobileInput.setText(phoneNumber);
        }

        // This handler is the watcher's InputChangeListener, so every edit to the field reaches
        // onInputChanged.
        CardInputWatcher watcher = new CardInputWatcher(mobileInput, 6, (char) 0, this);
        if (mobileInput != null) {
            mobileInput.addTextChangedListener(watcher);
        }
        if (mobileInput != null) {
            mobileInput.requestFocus();
        }

        Editable editable = mobileInput != null ? mobileInput.getText() : null;
        String mobileNumber = editable != null ? editable.toString() : null;
        // Reports the pre-filled number to the view model as if the field had just gained focus;
        // this is skipped only when the field is missing.
        if (mobileNumber != null) {
            ((CardViewModel) viewModel).onMobileNumberFocusChanged(mobileNumber, true);
        }

        if (mobileInput != null) {
            ViewUtils.INSTANCE.showSoftKeyboard(mobileInput);
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        BaseCardViewModel viewModel = this.viewModel;
        EditText editText = mobileInput;
        Editable text = editText != null ? editText.getText() : null;
        // String.valueOf gives "null" when the field or its text is missing, so the view model
        // always receives a non-null string.
        String mobileNumber = String.valueOf(text);
        viewModel.onMobileNumberFocusChanged(mobileNumber, hasFocus);
    }

    /**
     * Observes ViewModel LiveData for progress and mobile label updates.
     */
    public final void observeLiveData(Context context) {
        // Both casts of context throw ClassCastException unless the context is a LifecycleOwner,
        // such as an activity.
        viewModel.showMobileNumberProgress.observe((LifecycleOwner) context, (Observer<Boolean>) value -> updateProgressVisibility(this, value));
        viewModel.mobileNumberLabel.observe((LifecycleOwner) context, (Observer<String>) value -> updateLabel(this, value));
    }

    /**
     * Shows or hides the mobile number progress bar.
     */
    public static final void updateProgressVisibility(MobileNumberHandler handler, Boolean isLoading) {
        // Unboxing means a null value posted to the progress LiveData throws here.
        int visibility = isLoading ? View.VISIBLE : View.GONE;
        if (handler.progressBar != null) {
            handler.progressBar.setVisibility(visibility);
        }
    }

    /**
     * Updates the label text for the mobile number field.
     */
    public static final void updateLabel(MobileNumberHandler handler, String text) {
        if (handler.mobileLabel != null) {
            handler.mobileLabel.setText(text);
        }
    }

    @Override
    public final void onInputChanged(Integer count, String phoneNumber) {
        BaseApiLayer apiLayer = null;
        BaseCardViewModel viewModel = this.viewModel;
        CardViewModel cardViewModel = viewModel instanceof CardViewModel ? (CardViewModel) viewModel : null;

        // If the view model is not a CardViewModel, edits do nothing, and even the validation
        // refresh is skipped.
        if (cardViewModel == null) {
            return;
        }

        cardViewModel.mobileNumber = phoneNumber;
        // Trimming applies only to validation. The stored mobileNumber keeps the raw text, so "
        // 98765 " is stored with its spaces.
        String trimmedPhoneNumber = StringsKt.trim((CharSequence) phoneNumber).toString();

        // The length check short-circuits, so isValidPhoneNumber only ever sees non-blank input.
        cardViewModel.isValidMobileNumber = trimmedPhoneNumber.length() > 0 && Utils.INSTANCE.isValidPhoneNumber(trimmedPhoneNumber);
        if (cardViewModel.isValidMobileNumber) {
            ArrayList<PaymentOption> arrayList = cardViewModel.paymentOptionList;
            // Only the first payment option is checked; an empty list yields no option.
            PaymentOption option = arrayList != null && !arrayList.isEmpty() ? (PaymentOption) arrayList.get(0) : null;
            EMIOption emiOption = option instanceof EMIOption ? (EMIOption) option : null;
            // When the first option is not an EMI option, the eligibility call is skipped, but
            // validation is still refreshed below.
            if (emiOption != null) {
                // The raw, untrimmed number is the one sent for eligibility.
                emiOption.setPhoneNumber(phoneNumber);
                // Progress is shown before the call, and nothing in this class hides it; hiding
                // depends on the view model as the eligibility callback.
                cardViewModel.showMobileNumberProgress.setValue(Boolean.TRUE);
                apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                if (apiLayer != null) {
                    apiLayer.verifyEligibilityAPI(emiOption, cardViewModel);
                }
            }
        }

        // Runs on every edit, valid or not, so the form's validation state always reflects the
        // latest number.
        cardViewModel.refreshValidation(cardViewModel.validationState);
    }
}
