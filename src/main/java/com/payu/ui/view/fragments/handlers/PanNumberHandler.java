package com.payu.ui.view.fragments.handlers;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.view.CardInputWatcher;
import com.payu.ui.view.fragments.InputChangeListener;
import com.payu.ui.viewmodel.BaseCardViewModel;
import com.payu.ui.viewmodel.CardViewModel;

/**
 * Handles the PAN number input field behavior, including validation, error display,
 * and visual state updates.
 */
public final class PanNumberHandler implements InputChangeListener, View.OnFocusChangeListener {

    public EditText panInput;
    public EditText panStrokeView;
    public TextView panStateView;
    public CardInputWatcher panTextWatcher;
    public TextView errorView;
    public final BaseCardViewModel viewModel;

    public PanNumberHandler(CardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Observes live data from the view model to update the PAN field UI state.
     *
     * @param context The context of the view.
     */
    public final void observeLiveData(Context context) {
        // Updates the PAN field enabled/disabled state
        BaseCardViewModel stateViewModel = this.viewModel;
        if (stateViewModel != null) {
            LiveData disabledState = stateViewModel.disablePanField;
            if (disabledState != null) {
                // The context must be a LifecycleOwner; all three observers use the same owner.
                disabledState.observe((LifecycleOwner) context, value -> updateFieldState(this, (Boolean) value));
            }
        }

        // Updates the error message for PAN number
        BaseCardViewModel errorViewModel = this.viewModel;
        if (errorViewModel != null) {
            LiveData errorMessage = errorViewModel.panErrorMessage;
            if (errorMessage != null) {
                errorMessage.observe((LifecycleOwner) context, value -> updateErrorText(this, (String) value));
            }
        }

        // Updates the PAN stroke color based on validation or focus
        BaseCardViewModel colorViewModel = this.viewModel;
        if (colorViewModel != null) {
            LiveData strokeColor = colorViewModel.panStrokeColor;
            if (strokeColor != null) {
                strokeColor.observe((LifecycleOwner) context, (value) -> updateStrokeColor(this, context, (Integer) value));
            }
        }
    }

    /**
     * Called when focus changes on the PAN input field.
     * Updates the field state and validation message.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        BaseCardViewModel baseViewModel = this.viewModel;
        CardViewModel cardViewModel = baseViewModel instanceof CardViewModel ? (CardViewModel) baseViewModel : null;
        if (cardViewModel != null) {
            // Notify focus change
            cardViewModel.isPanFocused.setValue(hasFocus);

            // Validate PAN number on focus change
            String panNumber = cardViewModel.panNumber;
            // A null panNumber throws here, so onInputChanged has to run before focus can change.
            cardViewModel.isValidPanNumber = panNumber.length() > 0 && Utils.INSTANCE.isValidPanNumber(panNumber);

            // Handle UI behavior on focus or validation result
            if (hasFocus) {
                cardViewModel.panErrorMessage.setValue(null); // Clear error message
                cardViewModel.panStrokeColor.setValue(R.color.one_payu_colorPrimary); // Highlight primary color
            } else if (cardViewModel.isValidPanNumber) {
                cardViewModel.panStrokeColor.setValue(R.color.payu_color_338f9dbd); // Valid color
            } else {
                cardViewModel.panErrorMessage.setValue(cardViewModel.context.getString(R.string.payu_invalid_pan_number)); // Show error
                cardViewModel.panStrokeColor.setValue(R.color.payu_color_de350b); // Error color
            }
        }
    }

    public static final void updateFieldState(PanNumberHandler handler, Boolean isDisabled) {
        if (handler.panInput != null) {
            // A null flag throws when unboxed.
            handler.panInput.setEnabled(!(boolean) isDisabled); // Inverted: the field is disabled while the flag is set
        }

        // Only the disabled branch changes the stroke background; enabling does not restore it.
        if (isDisabled) {
            if (handler.panStrokeView != null) {
                handler.panStrokeView.setBackgroundResource(R.drawable.payu_rounded_corner_image_for_edittext);
            }
            if (handler.panInput != null) {
                handler.panInput.setAlpha(0.5f);
            }
            if (handler.panStateView != null) {
                handler.panStateView.setAlpha(0.5f);
            }
        } else {
            if (handler.panInput != null) {
                handler.panInput.setAlpha(1.0f);
            }
            if (handler.panStateView != null) {
                handler.panStateView.setAlpha(1.0f);
            }
        }
    }

    /**
     * Observer handler to update the error message on the errorView.
     */
    public static final void updateErrorText(PanNumberHandler handler, String errorText) {
        if (errorText == null) {
            if (handler.errorView != null) {
                handler.errorView.setVisibility(View.GONE);
            }
        } else {
            if (handler.errorView != null) {
                handler.errorView.setVisibility(View.VISIBLE);
            }
            if (handler.errorView != null) {
                handler.errorView.setText(errorText);
            }
        }
    }

    /**
     * Observer handler to update stroke color on the panStrokeView.
     */
    public static final void updateStrokeColor(PanNumberHandler handler, Context context, Integer colorResId) {
        String primaryColor;
        // While the input has focus, the configured primary color is used and the color passed in
        // is ignored.
        if (handler.panInput != null && handler.panInput.hasFocus()) {
            ViewUtils utils = ViewUtils.INSTANCE;
            EditText strokeView = handler.panStrokeView;
            BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
            BaseConfig config = apiLayer != null ? apiLayer.getConfig() : null;
            primaryColor = config != null ? config.getPrimaryColor() : null;
            utils.updateStrokeColor(context, strokeView, primaryColor, R.color.one_payu_colorPrimary);
        } else {
            ViewUtils utils = ViewUtils.INSTANCE;
            // A null colorResId throws when unboxed.
            utils.updateStrokeColor(context, handler.panStrokeView, colorResId.intValue());
        }
    }

    /**
     * Listener method for handling PAN number changes.
     * Updates the ViewModel's PAN value and validates it.
     */
    @Override
    public final void onInputChanged(Integer count, String panNumber) {
        BaseCardViewModel cardViewModel = this.viewModel;
        CardViewModel castedViewModel = cardViewModel instanceof CardViewModel ? (CardViewModel) cardViewModel : null;

        if (castedViewModel == null) {
            return;
        }

        // Update the PAN number in view model
        castedViewModel.panNumber = panNumber;

        // Validate the PAN number: non-empty and matches format
        castedViewModel.isValidPanNumber = panNumber.length() > 0 && Utils.INSTANCE.isValidPanNumber(panNumber);

        castedViewModel.refreshValidation(castedViewModel.validationState);
    }
}
