package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.payu.ui.viewmodel.BaseCardViewModel;
import com.payu.ui.viewmodel.CardViewModel;

/**
 * Handles displaying and hiding the error banner using LiveData observation.
 */
public final class ErrorBannerHandler {

    public TextView errorText;
    public ConstraintLayout errorLayout;
    public BaseCardViewModel viewModel;

    public ErrorBannerHandler(CardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Observes LiveData from ViewModel and updates the error banner visibility accordingly.
     *
     * @param owner the LifecycleOwner used for observing LiveData
     */
    public final void observeError(LifecycleOwner owner) {
        BaseCardViewModel cardViewModel = this.viewModel;
        if (cardViewModel != null) {
            LiveData errorMessage = cardViewModel.errorMessage;
            if (errorMessage != null) {
                errorMessage.observe(owner, value -> updateErrorVisibility(this, (String) value));
            }
        }
    }

    /**
     * Updates error banner's visibility and message based on the given message.
     */
    public static final void updateErrorVisibility(ErrorBannerHandler handler, String errorMessage) {
        // Both null and empty messages hide the banner; the old text stays in the view while it is
        // hidden.
        if (errorMessage != null && errorMessage.length() != 0) {
            if (handler.errorLayout != null) {
                handler.errorLayout.setVisibility(View.VISIBLE);
            }
            if (handler.errorText != null) {
                handler.errorText.setText(errorMessage);
            }
        } else {
            if (handler.errorLayout != null) {
                handler.errorLayout.setVisibility(View.GONE);
            }
        }
    }
}
