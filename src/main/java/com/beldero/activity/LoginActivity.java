/*
 * Runs the phone-number login. The number must pass a ten-digit check and the terms box must be
 * ticked; then the settings request is sent, and its reply triggers the OTP request. The OTP reply
 * decides which screen opens next. Both network calls report back through onStatus with a status
 * tag: "SET", "LOGINOTP", or anything else, which is shown as an error. The LOGIN_CLICK flag tells
 * onStatus whether a settings reply belongs to a button press. A single ProgressDialog is shown
 * before each request and hidden at the start of onStatus.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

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
import com.beldero.requestmanager.MobileOtpSendRequest;
import com.beldero.requestmanager.SettingsRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Login screen: takes the mobile number, loads the app settings the OTP screens read, asks the
 * server for an OTP and opens OTPActivity, or RegisterActivity when the server says the number is
 * not registered yet ("isregistered" "false" in the OTP reply).
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Written to the Crashlytics log before each recorded exception, so reports can be traced to
     * this screen.
     */
    public static final String TAG = "LoginActivity";
    /**
     * This activity itself; it is cast back to Activity for the transition calls after
     * startActivity.
     */
    public Context CONTEXT;
    /**
     * This activity, handed to the request singletons so their replies arrive in onStatus.
     */
    public RequestListener requestListener;
    public ProgressDialog pDialog;
    public SessionManager session;
    public EditText inputUsername;
    public TextView errorinputUserName;
    public CheckBox agree;
    /**
     * The trimmed number captured when the login button passes validation. The OTP request and the
     * next screen's extras use this value, not the live field text, which could change while the
     * request is out.
     */
    public String NUMBER = "";
    /**
     * Set by the login button. The settings reply then goes on to the OTP request; the settings
     * loaded when the screen opens do not.
     */
    public boolean LOGIN_CLICK = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens, until the user taps the field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_login);
        CONTEXT = LoginActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());

        pDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while a request is out; only hideProgress
        // closes it.
        pDialog.setCancelable(false);

        inputUsername = findViewById(R.id.input_username);
        errorinputUserName = findViewById(R.id.errorinputUserName);
        errorinputUserName.setVisibility(View.GONE);
        agree = findViewById(R.id.agree);
        // The tick shows once the number has ten digits.
        findViewById(R.id.check).setVisibility(View.GONE);
        inputUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This counts trimmed characters, not digits, so "12345-6789" also shows the tick.
                // The digits-only rule is enforced by validateNumber when the button is pressed.
                findViewById(R.id.check).setVisibility(s.toString().trim().length() == 10 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_help).setOnClickListener(this);
        findViewById(R.id.btn_tc).setOnClickListener(this);
        findViewById(R.id.btn_pp).setOnClickListener(this);

        // Loaded at once for the help screen; the login button loads them again before the OTP.
        userSettings();
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_login) {
                // && stops at the first failure, so a bad number shows only its inline error and
                // the terms dialog does not also appear.
                if (validateNumber() && validateAgree()) {
                    NUMBER = inputUsername.getText().toString().trim();
                    // The settings are requested again right before the OTP; the flag makes the
                    // "SET" reply continue into userotp instead of stopping there.
                    LOGIN_CLICK = true;
                    userSettings();
                }
            } else if (v.getId() == R.id.btn_help) {
                startActivity(new Intent(CONTEXT, ContactUsActivity.class));
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            } else if (v.getId() == R.id.btn_tc) {
                Intent intent = new Intent(CONTEXT, PolicyActivity.class);
                intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_term));
                // getDomain() has no trailing slash, so the fixed path supplies it. PolicyActivity
                // receives the full page address under AppConfig.TYPE.
                intent.putExtra(AppConfig.TYPE, session.getDomain() + "/terms-conditions");
                startActivity(intent);
            } else if (v.getId() == R.id.btn_pp) {
                Intent intent = new Intent(CONTEXT, PolicyActivity.class);
                intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_privacy_policy));
                intent.putExtra(AppConfig.TYPE, session.getDomain() + "/privacy-policy");
                startActivity(intent);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Trims, then requires exactly ten characters from 0 to 9. " 0123456789 " passes once trimmed;
     * "01234 56789" fails on the inner space, and so does a number with a leading plus sign.
     */
    private boolean validateNumber() {
        // OTPActivity shows the digits after the eighth, so only full ten-digit numbers go on.
        if (!inputUsername.getText().toString().trim().matches("[0-9]{10}")) {
            errorinputUserName.setText(getString(R.string.err_msg_mobile));
            errorinputUserName.setVisibility(View.VISIBLE);
            // Focus returns to the field so the user can correct the number straight away.
            inputUsername.requestFocus();
            return false;
        }
        errorinputUserName.setVisibility(View.GONE);
        return true;
    }

    private boolean validateAgree() {
        if (!agree.isChecked()) {
            // The dialog's buttons do nothing further; the user ticks the box and presses login
            // again.
            showDialog(AppConfig.WARNING, getString(R.string.oops), getString(R.string.accept_terms), R.drawable.ic_warning_black_24dp);
            return false;
        }
        return true;
    }

    /**
     * Loads the app settings (OTP length and timeout for the next screens, support contacts for
     * help). Sent without a user token; the reply arrives in onStatus as "SET".
     */
    private void userSettings() {
        try {
            // Without a network, the load at start does nothing and shows nothing. Only a button
            // press gets the no-internet dialog and has its flag cleared, so the next tap starts
            // fresh.
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                // The spinner appears only for a button press; the silent load at start leaves the
                // screen usable.
                if (LOGIN_CLICK) {
                    pDialog.setMessage(getResources().getString(R.string.please_wait));
                    showProgress();
                }
                Map<String, String> params = new HashMap<>();
                // Sends whatever token the session holds, which is AppConfig.USER_TOKEN when none
                // has been stored.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                SettingsRequest.getInstance(getApplicationContext()).serverRequest(requestListener,
                        session.getDomain() + session.getV5() + session.SETTINGS_URL(), params);
            } else if (LOGIN_CLICK) {
                LOGIN_CLICK = false;
                showDialog(AppConfig.WARNING, getString(R.string.oops), getString(R.string.no_internet_connection), R.drawable.ic_warning_black_24dp);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to send an OTP to NUMBER, with the same parameters OTPActivity's resend
     * uses. A reply arrives in onStatus as "LOGINOTP".
     */
    private void userotp() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showProgress();
                Map<String, String> postParam = new HashMap<String, String>();
                // The device's Android id from getDeviceID() goes under the ip_address key; "" is
                // sent when the system gives no id.
                postParam.put(session.PARAM_MOBILE(), NUMBER);
                postParam.put(session.PARAM_IP_ADDRESS(), session.getDeviceID());
                postParam.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                MobileOtpSendRequest.getInstance(getApplicationContext()).serverRequest(requestListener,
                        session.getDomain() + session.getV5() + session.USER_OTP_URL(),
                        postParam);
            } else {
                // No spinner was shown on this path, and onStatus already hid any earlier one
                // before calling here.
                showDialog(AppConfig.WARNING, getString(R.string.oops), getString(R.string.no_internet_connection), R.drawable.ic_warning_black_24dp);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onStatus(String status, String message) {
        try {
            // Every reply hides the spinner first, including error replies, so the screen never
            // stays blocked; userotp may show it again straight after.
            hideProgress();
            if (status.equals("SET")) {
                // A settings reply from the load at start finds the flag false and ends here
                // without any visible effect.
                if (LOGIN_CLICK) {
                    // Cleared before userotp, so a second "SET" reply cannot send a second OTP
                    // request.
                    LOGIN_CLICK = false;
                    userotp();
                }
            } else if (status.equals("LOGINOTP")) {
                // The reply must be a JSON object with "statuscode" and "status". A missing key
                // throws JSONException, which the catch below only logs, and the user stays on
                // this screen with the spinner already hidden.
                JSONObject jObj = new JSONObject(message);
                String code = jObj.getString("statuscode");
                String msg = jObj.getString("status");
                // Success is signalled by a statuscode equal to "LOGINOTP". Any other code is
                // shown as the dialog title, with the status text as its message.
                if (code.equals("LOGINOTP")) {
                    // A number the server does not know yet goes to registration with the same
                    // hash; without the key the number is taken as registered.
                    Intent intent;
                    if (jObj.optString("isregistered", "true").equals("false")) {
                        intent = new Intent(CONTEXT, RegisterActivity.class);
                        // The registration screen gets an empty referral code, along with the
                        // number and hash added below.
                        intent.putExtra(AppConfig.REFERRALCODE, "");
                    } else {
                        intent = new Intent(CONTEXT, OTPActivity.class);
                    }
                    intent.putExtra(AppConfig.INPUT_NUMBER, NUMBER);
                    // "hash" is required on success; getString throws when it is absent, so
                    // startActivity is never reached and the login screen stays.
                    intent.putExtra(AppConfig.HASH, jObj.getString("hash"));
                    startActivity(intent);
                    // Finishing takes the login screen off the back stack, so pressing back on the
                    // next screen does not return here.
                    finish();
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } else {
                    showDialog(AppConfig.FAILED, code, msg, R.drawable.ic_failed);
                }
            } else {
                // A settings error on the button stops the login; the one at start only shows.
                LOGIN_CLICK = false;
                showDialog(AppConfig.WARNING, getString(R.string.oops), message, R.drawable.ic_warning_black_24dp);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * color is a colour string for Color.parseColor, used for both the background and the OK
     * button; a string it cannot parse throws IllegalArgumentException. Both button listeners are
     * empty, so the dialog carries a message only and leads to no further step.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showDialog(String color, String title, String message, int icon) {
        new FancyAlertDialogs.Builder(CONTEXT)
                .setBackgroundColor(Color.parseColor(color))
                .setTitle(title)
                .setMessage(message)
                .setNegativeBtnText(getResources().getString(R.string.cancel))
                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                .setPositiveBtnText(getResources().getString(R.string.ok))
                .setPositiveBtnBackground(Color.parseColor(color))
                .setAnimation(Animation.POP)
                .isCancellable(false)
                .setIcon(ContextCompat.getDrawable(CONTEXT, icon), Icon.Visible)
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

    /**
     * The isShowing checks keep show and dismiss from being called twice when two requests
     * overlap.
     */
    private void showProgress() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideProgress() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
