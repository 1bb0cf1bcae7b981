package com.beldero.secure;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.beldero.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Shows a PIN keypad dialog and hands the entered code to a listener; all state is static, so only
 * one dialog can be active at a time.
 */
public class EnterPinAPI {
    public static Dialog dialog;
    public static EnterPinListener enterPinListener;

    /**
     * Each call replaces the static dialog and listener, so an earlier dialog still on screen will
     * report to the newer listener.
     */
    public static void GetGlobalPin(Context context, EnterPinListener enterPinListener_) {
        try {
            enterPinListener = enterPinListener_;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // make the dialog background transparent
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_pin);

            // Must be assigned before any key is pressed, because the shared listeners read this
            // static field.
            mCodeView = (PinPFCodeView) dialog.findViewById(R.id.code_view);

            // set click listener to all numeric buttons
            dialog.findViewById(R.id.button_0).setOnClickListener(mOnKeyClickListener);
            dialog.findViewById(R.id.button_1).setOnClickListener(mOnKeyClickListener);
            dialog.findViewById(R.id.button_2).setOnClickListener(mOnKeyClickListener);
            dialog.findViewById(R.id.button_3).setOnClickListener(mOnKeyClickListener);
            dialog.findViewById(R.id.button_4).setOnClickListener(mOnKeyClickListener);
            dialog.findViewById(R.id.button_5).setOnClickListener(mOnKeyClickListener);
            dialog.findViewById(R.id.button_6).setOnClickListener(mOnKeyClickListener);
            dialog.findViewById(R.id.button_7).setOnClickListener(mOnKeyClickListener);
            dialog.findViewById(R.id.button_8).setOnClickListener(mOnKeyClickListener);
            dialog.findViewById(R.id.button_9).setOnClickListener(mOnKeyClickListener);

            mDeleteButton = dialog.findViewById(R.id.button_delete);
            // Hidden at first because the code starts empty; configureRightButton shows it once a
            // digit is entered.
            mDeleteButton.setVisibility(View.GONE);
            mDeleteButton.setOnClickListener(mOnDeleteButtonClickListener);
            mDeleteButton.setOnLongClickListener(mOnDeleteButtonOnLongClickListener);
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("PinCodeAPI");
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * click listener for numeric buttons
     */
    public static final View.OnClickListener mOnKeyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof TextView) {
                String inputText = ((TextView) v).getText().toString();

                // we should input only single digit
                if (inputText.length() != 1) {
                    return;
                }

                // set the input and get the new delete button state
                int state = mCodeView.input(inputText);

                // update state of functional buttons : delete button for now
                configureRightButton(state);
            }
            // Once more than three digits have been entered, that is four, the code is delivered
            // right away and the dialog closes, with no confirm step. This check also runs for
            // non-TextView clicks.
            if(mCodeView.getCode().length()>3){
                // With no listener, the dialog stays open and keeps accepting digits past four.
                if (enterPinListener != null) {
                    enterPinListener.currentPin(mCodeView.getCode(),"","");
                    dialog.dismiss();
                }
            }

        }
    };

    /**
     * click listener for delete button
     */
    public static final View.OnClickListener mOnDeleteButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int state = mCodeView.delete();
            configureRightButton(state);
        }
    };

    /**
     * click listener for long click on delete button
     */
    public static final View.OnLongClickListener mOnDeleteButtonOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            mCodeView.clearCode();
            // Zero hides the delete button, matching the now empty code.
            configureRightButton(0);
            return true;
        }
    };
    /**
     * PIN code view component
     */
    public static PinPFCodeView mCodeView;
    /**
     * delete button
     * implemented as simple view with visibility state
     */
    public static View mDeleteButton;

    /**
     * configure the visual state of the delete button
     *
     * @param codeLength Current code length
     */
    public static void configureRightButton(int codeLength) {
        // configure button visibility:
        // - if there is at least single digit of code, than button should be visible and clickable
        // - if no digits provided, button is hidden

        try {

            // The button is hidden only when the length is zero or less; the second check below
            // just re-enables it whenever digits are present.
            if (codeLength > 0) {
                mDeleteButton.setVisibility(View.VISIBLE);
            } else {
                mDeleteButton.setVisibility(View.GONE);
            }
            if (codeLength > 0) {
                mDeleteButton.setVisibility(View.VISIBLE);
                mDeleteButton.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
