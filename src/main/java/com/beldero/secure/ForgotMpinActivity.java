/*
 * A two-step screen for resetting a forgotten PIN. The user first enters a new PIN, which is sent
 * with the session API token to the reset endpoint. A "PIN" status in onStatus then swaps the form
 * to an OTP field and a verify button, and the PIN and OTP go to the verify endpoint. A "PINV"
 * status shows a success dialog whose buttons close the activity. The SMS Retriever and a
 * broadcast receiver can fill the OTP and submit it automatically, and one non-cancelable progress
 * dialog spans each request until onStatus hides it.
 */
package com.beldero.secure;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RequestListener;
import com.beldero.receiver.MySMSBroadcastReceiver;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements RequestListener so the activity can pass itself to both request objects; every server
 * reply for either step comes back through onStatus.
 */
public class ForgotMpinActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    /**
     * Set to this activity in onCreate and used for dialogs, toasts, network checks and
     * unregistering the receiver.
     */
    public Context CONTEXT;
    /**
     * One shared progress dialog for both requests: showDialog opens it before a request and
     * onStatus dismisses it.
     */
    ProgressDialog pDialog;
    EditText inputNewPin, inputOTP;
    Intent intent;
    private TextView errorinputpin;
    private TextView errorinputotp;
    SessionManager session;
    /**
     * Holds this activity, assigned in onCreate, and is handed to the request objects as their
     * callback.
     */
    private RequestListener requestListener;

    /**
     * Registered in onCreate and unregistered in onDestroy, so its lifetime matches the
     * activity's.
     */
    MySMSBroadcastReceiver mySMSBroadcastReceiver;

    private static final String TAG = "ForgotMpinActivity";
    public static long BACK_PRESS;

    @SuppressLint({"SetTextI18n", "WrongConstant"})
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden; requestFocus switches it on only when a validation error
        // moves focus to a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_mpinforgot);
        CONTEXT = ForgotMpinActivity.this;
        requestListener = this;
        // The session supplies the API token, the request parameter names, the domain and the
        // version path that both requests are built from.
        this.session = new SessionManager(getApplicationContext());
        this.pDialog = new ProgressDialog(this);
        // Not cancelable, so the user can't dismiss it while a request is pending; only hideDialog
        // removes it.
        this.pDialog.setCancelable(false);
        TextView textView = findViewById(R.id.text);
        textView.setText(CONTEXT.getResources().getText(R.string.forgot_pin));
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.inputNewPin = (EditText) findViewById(R.id.input_pin);
        this.errorinputpin = (TextView) findViewById(R.id.errorinputpin);
        // The OTP section and the verify button stay hidden until the server answers the first
        // step with status "PIN".
        findViewById(R.id.otp_verify).setVisibility(View.GONE);
        findViewById(R.id.btn_verify).setVisibility(View.GONE);
        this.inputOTP = (EditText) findViewById(R.id.input_otp);
        this.errorinputotp = (TextView) findViewById(R.id.errorinputotp);
        // Both buttons share onClick, which tells them apart by view id.
        findViewById(R.id.btn_forgot).setOnClickListener(this);
        findViewById(R.id.btn_verify).setOnClickListener(this);
        // Asks Play services to start listening for the OTP SMS; the message then arrives as the
        // SMS_RETRIEVED broadcast registered next.
        startSMSRetrieverClient();
        mySMSBroadcastReceiver = new MySMSBroadcastReceiver();
        // Passing SmsRetriever.SEND_PERMISSION limits delivery to senders that hold that
        // permission, even though the receiver is exported.
        registerReceiver(mySMSBroadcastReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        // The listener is attached after registration; the receiver passes the extracted code
        // here.
        mySMSBroadcastReceiver.init(new MySMSBroadcastReceiver.OTPReceiveListener() {
            @Override
            public void onOTPReceived(String otp) {
                // The received code is written into the field first, so the same validation as the
                // verify button runs on it. If the PIN field fails, its error shows and nothing is
                // sent, and the user must tap verify.
                inputOTP.setText(otp);
                if (validateNewPin()) {
                    if (validateOtp()) {
                        verifypin(inputNewPin.getText().toString().trim(), inputOTP.getText().toString().trim());
                    }
                }
            }

            // A timeout does nothing, and the user can still type the OTP by hand and tap verify.
            @Override
            public void onOTPTimeOut() {

            }
        });

    }

    /**
     * Any exception from validation or sending is caught, logged to Crashlytics with TAG as the
     * log line and recorded, so a click never crashes the screen.
     */
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.btn_forgot) {
                if (validateNewPin()) {
                    createpin(inputNewPin.getText().toString().trim());
                }
            } else if (view.getId() == R.id.btn_verify) {
                // The PIN is checked again at the verify step because verifypin resends the new
                // PIN along with the OTP.
                if (validateNewPin()) {
                    if (validateOtp()) {
                        verifypin(inputNewPin.getText().toString().trim(), inputOTP.getText().toString().trim());
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Both failing branches show the same message. After trimming, "" and "123" are rejected,
     * while " 1234 " (trimmed length 4) passes and hides the error, so the rule is at least four
     * characters. An exception counts as invalid.
     */
    private boolean validateNewPin() {
        try {
            if (this.inputNewPin.getText().toString().trim().length() < 1) {
                this.errorinputpin.setText(getString(R.string.enter_new_pin));
                this.errorinputpin.setVisibility(View.VISIBLE);
                requestFocus(this.inputNewPin);
                return false;
            } else if (this.inputNewPin.getText().toString().trim().length() <= 3) {
                this.errorinputpin.setText(getString(R.string.enter_new_pin));
                this.errorinputpin.setVisibility(View.VISIBLE);
                requestFocus(this.inputNewPin);
                return false;
            } else {
                this.errorinputpin.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * The only check is that the trimmed OTP is not empty; its length and format are left to the
     * server.
     */
    private boolean validateOtp() {
        try {
            if (this.inputOTP.getText().toString().trim().length() < 1) {
                this.errorinputotp.setText(getString(R.string.err_msg_rbl_otp));
                this.errorinputotp.setVisibility(View.VISIBLE);
                requestFocus(this.inputOTP);
                return false;
            } else {
                this.errorinputotp.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Soft input mode 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE. It overrides the always-hidden mode
     * set in onCreate so the keyboard opens on the field that failed, and only when focus was
     * actually taken.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(5);
        }
    }

    /**
     * The toolbar back icon also routes here; it closes the screen at either step without
     * confirmation.
     */
    public void onBackPressed() {
        finish();
    }

    /**
     * First step: with a network, it shows the progress dialog and posts the token, the new PIN
     * under the literal key "pin" and the format parameter. The URL is domain plus version path
     * plus AppConfig.RESETPIN_URL, and the reply comes to onStatus. Without a network, it shows a
     * warning dialog whose buttons do nothing, and no request or progress dialog starts.
     */
    private void createpin(String pins) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                this.pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                params.put(this.session.PARAM_API(), this.session.getUSER_API_TOKEN());
                params.put("pin", pins);
                params.put(this.session.PARAM_FORMAT(), this.session.PARAM_JSONFILE());
                final CallPinRequest request = CallPinRequest.getInstance(CONTEXT);
                request.serverRequest(requestListener, this.session.getDomain() + this.session.getV5() + AppConfig.RESETPIN_URL, params);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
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
     * Second step: like createpin, but the PIN goes under AppConfig.PIN together with "otp", to
     * AppConfig.RESETPINVERIFY_URL through CallPinVerifyRequest. With no network, it shows the
     * same inert warning dialog.
     */
    private void verifypin(String pins, String otp) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                this.pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                params.put(this.session.PARAM_API(), this.session.getUSER_API_TOKEN());
                params.put(AppConfig.PIN, pins);
                params.put("otp", otp);
                params.put(this.session.PARAM_FORMAT(), this.session.PARAM_JSONFILE());
                final CallPinVerifyRequest request = CallPinVerifyRequest.getInstance(CONTEXT);
                request.serverRequest(requestListener, this.session.getDomain() + this.session.getV5() + AppConfig.RESETPINVERIFY_URL, params);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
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
     * The progress dialog is hidden before any branching, so it clears for every status. A null
     * status throws at equals and is caught below, still with the dialog already gone.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
            // "PIN" means the reset request was accepted. The entry section and the forgot button
            // are hidden and the OTP section and verify button appear, so the screen moves to step
            // two.
            if (status.equals("PIN")) {
                findViewById(R.id.otp_verify).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_verify).setVisibility(View.VISIBLE);
                findViewById(R.id.cr_pin).setVisibility(View.GONE);
                findViewById(R.id.btn_forgot).setVisibility(View.GONE);
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null to the toast.
                Toast.makeText(CONTEXT, "" + message, Toast.LENGTH_LONG).show();

            } else if (status.equals("PINV")) {
                // "PINV" means the reset finished; both dialog buttons call finish, so the
                // activity closes whichever the user picks.
                new FancyAlertDialogs.Builder(this)
                        .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                        .setTitle(getString(R.string.success))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                finish();
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                finish();
                            }
                        })
                        .build();
            } else {
                // Any other status shows the server's message as a warning with no-op buttons. The
                // screen stays on its current step, so the user can correct the input and try
                // again.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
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
     * The isShowing guards make showDialog and hideDialog safe to call repeatedly, such as a
     * second tap before the first reply.
     */
    private void showDialog() {
        if (!this.pDialog.isShowing()) {
            this.pDialog.show();
        }
    }

    private void hideDialog() {
        if (this.pDialog.isShowing()) {
            this.pDialog.dismiss();
        }
    }

    /**
     * Both result listeners are empty. If the retriever fails to start, no broadcast arrives and
     * the OTP must be typed by hand.
     */
    private void startSMSRetrieverClient() {
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CONTEXT is this same activity, so the receiver is unregistered from the context that
        // registered it.
        if (mySMSBroadcastReceiver != null) {
            CONTEXT.unregisterReceiver(mySMSBroadcastReceiver);
        }
    }

}
