/*
 * Shows a PIN entry screen, or skips it, and checks the entered PIN with the server. onCreate
 * first requests fresh user settings, then uses the stored login and settings flags to decide
 * whether to jump straight to the splash screen. Otherwise it wires a ten-digit keypad, a delete
 * button and a done button to a PinPFCodeView. Verification sends the code through CallPinRequest
 * with this activity as the RequestListener, and onStatus routes on the reply. The progress dialog
 * is shown before each request and hidden in onStatus.
 */
package com.beldero.secure;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.beldero.R;
import com.beldero.activity.LoginActivity;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RequestListener;
import com.beldero.requestmanager.AutoSettingsRequest;
import com.beldero.splash.SplashActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

public class PinActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    // Tag used for crash logging
    public final static String TAG = PinActivity.class.getSimpleName();

    /**
     * Always this activity, set first in onCreate; the session, dialogs and casts to Activity in
     * showMain and onStatus all depend on it.
     */
    public Context CONTEXT;
    public SessionManager session;
    /**
     * Also this activity, handed to CallPinRequest so that PIN verification replies come back
     * through onStatus.
     */
    public RequestListener requestListener;
    public PinPFCodeView mCodeView;
    public TextView title_text_view;
    public View mDeleteButton;

    /**
     * Non-cancelable, so the user can't dismiss the wait message while a verification request is
     * in flight; only hideDialog in onStatus closes it.
     */
    public ProgressDialog pDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These fields must be set before userSettings and the session checks run, and that
        // happens before super.onCreate.
        CONTEXT = PinActivity.this;
        requestListener = this;
        pDialog = new ProgressDialog(PinActivity.this);
        pDialog.setCancelable(false);

        session = new SessionManager(CONTEXT);

        // Sent with a null listener, so no reply reaches this activity; the flags checked below
        // are whatever the session already holds.
        userSettings();

        // The screen stays open in only one case: createpin is false, PIN is enabled, the token is
        // not "00" and enablepinforlogin is true. Every other combination calls showMain.
        // Execution then carries on past showMain, so the layout is still inflated and the
        // listeners are wired while the activity finishes.
        if (session.LOGIN_RESPONSE().isCreatepin()) {
            showMain();
        } else {
            if (session.SETTINGS_RESPONSE().getEnablepin()) {
                if (!session.getUSER_API_TOKEN().equals("00")) {
                    if (!session.SETTINGS_RESPONSE().getEnablepinforlogin()) {
                        showMain();
                    }
                } else {
                    showMain();
                }
            } else {
                showMain();
            }

        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pin);
        mCodeView = (PinPFCodeView) findViewById(R.id.code_view);
        initKeyViews();

        title_text_view = (TextView) findViewById(R.id.title_text_view);
        title_text_view.setText(getString(R.string.lock_screen_title_pin));

        mDeleteButton = findViewById(R.id.button_delete);
        // Hidden at start because the code is empty; configureRightButton shows it again once
        // digits are entered.
        mDeleteButton.setVisibility(View.GONE);
        mDeleteButton.setOnClickListener(mOnDeleteButtonClickListener);
        mDeleteButton.setOnLongClickListener(mOnDeleteButtonOnLongClickListener);

        findViewById(R.id.button_done).setOnClickListener(this);
        findViewById(R.id.title_resetpin).setOnClickListener(this);
    }

    /**
     * Each of the ten digit buttons shares one listener, which reads the digit from the button's
     * own text rather than from its id.
     */
    public final void initKeyViews() {
        findViewById(R.id.button_0).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_1).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_2).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_3).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_4).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_5).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_6).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_7).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_8).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_9).setOnClickListener(mOnKeyClickListener);
    }

    /**
     * The length comes from the code view after an input, delete or clear. Any length above zero
     * shows and enables the delete button, and zero hides it.
     */
    public final void configureRightButton(int length) {
        try {
            //if empty, hide delete button
            if (length > 0) {
                mDeleteButton.setVisibility(View.VISIBLE);

            } else {
                mDeleteButton.setVisibility(View.GONE);
            }

            if (length > 0) {
                mDeleteButton.setVisibility(View.VISIBLE);
                mDeleteButton.setEnabled(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.button_done) {

                // A code of more than 3 characters is sent for verification: "1234" goes to
                // verifypin, while "123" only shows the toast.
                if (mCodeView.getCode().length() > 3) {
                    verifypin(mCodeView.getCode());
                } else {
                    Toast.makeText(PinActivity.this, "Enter Pin", Toast.LENGTH_SHORT).show();
                }

            } else if (v.getId() == R.id.title_resetpin) {

                // Opens the forgot-PIN screen on top of this one without finishing it, so the user
                // can come back here.
                Intent intent = new Intent(CONTEXT, ForgotMpinActivity.class);
                CONTEXT.startActivity(intent);


            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Opens SplashActivity and finishes this screen. Both onCreate (when no PIN is needed) and a
     * successful verification in onStatus end up here.
     */
    public final void showMain() {
        try {
            startActivity(new Intent(CONTEXT, SplashActivity.class));
            ((Activity) CONTEXT).finish();
            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public final View.OnClickListener mOnKeyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Text that is not exactly one character is ignored, and the early return also skips
            // the auto-verify check below.
            if (v instanceof TextView) {
                String number = ((TextView) v).getText().toString();
                if (number.length() != 1) {
                    return;
                }
                int length = mCodeView.input(number);
                configureRightButton(length);
            }

            //if full, check code
            if (mCodeView.getCode().length() > 3) {
                verifypin(mCodeView.getCode());
            }

        }
    };

    public final View.OnClickListener mOnDeleteButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int length = mCodeView.delete();
            configureRightButton(length);
        }
    };

    /**
     * Returning true consumes the long press, so the short-click delete listener does not also
     * fire and remove a digit.
     */
    public final View.OnLongClickListener mOnDeleteButtonOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Passes 0 directly because the code view is now empty.
            mCodeView.clearCode();
            configureRightButton(0);
            return true;
        }
    };


    /**
     * Sends the API token, the PIN and the response format to domain + v5 + VERIFYPIN_URL. The
     * reply arrives asynchronously in onStatus, which hides the dialog and clears the code. When
     * offline, it only shows a warning whose buttons do nothing, and the progress dialog is never
     * shown.
     */
    public final void verifypin(String pin) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                // The message is set before showDialog so the dialog never appears with stale
                // text.
                pDialog.setMessage(AppConfig.PLEASEWAIT);

                showDialog();

                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(AppConfig.PIN, pin);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                CallPinRequest.
                        getInstance(CONTEXT).
                        serverRequest(requestListener,
                                session.getDomain() +
                                        session.getV5() +
                                        AppConfig.VERIFYPIN_URL,
                                params);
            } else {

                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .build();
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Posts the token and format to the settings URL. When offline, it shows the same no-internet
     * warning as verifypin, but onCreate still goes on to route using the stored settings.
     */
    private void userSettings() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {

                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                AutoSettingsRequest.
                        getInstance(CONTEXT).
                        serverRequest(null,
                                session.getDomain() +
                                        session.getV5() +
                                        session.SETTINGS_URL(),
                                params);
            } else {

                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .build();
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * With tag "PIN", type "1" means success and goes to showMain, and "2" sends the user to
     * LoginActivity and finishes this screen. Any other "PIN" type shows a toast. For any other
     * tag, type is shown as the alert text. In every path that does not throw, the dialog is
     * hidden first and the entered code is cleared last.
     */
    @Override
    public void onStatus(String tag, String type) {
        try {
            // Runs before any branch, so the wait dialog closes whatever the outcome.
            hideDialog();

            if (tag.equals("PIN")) {
                if (type.equals("1")) {
                    showMain();
                } else if (type.equals("2")) {
                    // Uses the application context to start the login screen, then finishes this
                    // activity so back does not return to the PIN prompt.
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    ((Activity) CONTEXT).finish();
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                } else {
                    Toast.makeText(PinActivity.this, "Pin validation error", Toast.LENGTH_SHORT).show();
                }
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(type)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .build();
            }

            // Clears the code after every reply, so a failed attempt starts from an empty field.
            mCodeView.clearCode();

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The isShowing check avoids a second show call when a new request starts while the dialog is
     * already up.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Safe to call even if nothing was shown, because dismiss is only called while the dialog is
     * showing.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
