/*
 * Collects a new user's registration details together with an SMS one-time code, submits them to
 * the server, and moves the user on once the server accepts them. onCreate reads the phone number,
 * hash and referral code from the launching intent, builds the form, starts the resend countdown
 * and starts SMS retrieval so that an arriving code fills the pin view. Tapping register runs the
 * field checks; if the code has more than five characters, userRegister posts every field with the
 * code and hash. Resend appears only after the countdown ends and asks for a fresh code through
 * userotp. Every server reply arrives in onStatus, which closes the progress dialog and then
 * verifies the session token through checkLogin, opens the terms or main screen, stores a new
 * hash, or shows an alert. The hash is shared state: it starts from the intent, can be replaced by
 * a reply, and is sent with the next registration attempt.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chaos.view.PinView;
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
import com.beldero.requestmanager.MobileOtpSendRequest;
import com.beldero.requestmanager.MobileOtpVerifyRequest;
import com.beldero.requestmanager.VerifyTokenRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Acts as its own click listener for the register, resend and referral controls, and as its own
 * RequestListener, so the replies to all three server requests land in onStatus on this instance.
 */
@SuppressLint("WrongConstant")
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = "RegisterActivity";

    public Intent intent;
    /**
     * Form inputs; the number field is prefilled from the intent, and the referral field is locked
     * read-only once a code is known.
     */
    public EditText inputNumber, inputName, inputEmail, inputPancard, inputDistrict, inputPincode, inputReferralcode;
    public TextView errornumber, errorname, erroremail, errorpancard, errordistrict, errorpincode;
    public ProgressDialog pDialog;
    public SessionManager session;
    public RequestListener requestListener;
    public PinView firstPinView;
    public TextView btn_resend;
    public Context CONTEXT;
    /**
     * Phone number, server hash and referral code from the launching intent. They start as empty
     * strings so they hold a value when the intent carries no extras at all.
     */
    public String NUMBER = "", hash = "", CODE = "";
    public TextView reverse_timer;
    /**
     * Receiver for the SMS Retriever broadcast, kept in a field so onDestroy can unregister it.
     */
    public MySMSBroadcastReceiver mySMSBroadcastReceiver;

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the keyboard hidden. requestFocus below switches it to visible if the name
        // field takes focus, so this line must run first or it would override that.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_register);
        CONTEXT = this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        // A failure while reading extras, such as a value that is not a String failing the cast,
        // is reported to Crashlytics; fields not yet assigned keep their empty defaults.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                NUMBER = (String) extras.get(AppConfig.INPUT_NUMBER);
                hash = (String) extras.get(AppConfig.HASH);
                CODE = (String) extras.get(AppConfig.REFERRALCODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        inputName = findViewById(R.id.input_name);
        errorname = findViewById(R.id.error_username);
        requestFocus(inputName);
        inputEmail = findViewById(R.id.input_email);
        erroremail = findViewById(R.id.error_useremail);
        inputNumber = findViewById(R.id.input_number);
        inputNumber.setText(NUMBER);
        errornumber = findViewById(R.id.error_usernumber);
        inputPancard = findViewById(R.id.input_pancard);
        errorpancard = findViewById(R.id.errorinputpancard);
        inputDistrict = findViewById(R.id.input_district);
        errordistrict = findViewById(R.id.error_district);
        inputPincode = findViewById(R.id.input_pincode);
        errorpincode = findViewById(R.id.error_pincode);
        inputReferralcode = findViewById(R.id.input_referralcode);

        // The separate referral entry is hidden. A code from the intent instead locks
        // inputReferralcode as read-only: not focusable, disabled, no key listener and a
        // transparent background so it reads as plain text. showReferDialog repeats these steps
        // for a code entered later.
        findViewById(R.id.referralcode).setVisibility(View.GONE);
        if (!CODE.isEmpty()) {
            inputReferralcode.setText(CODE);
            inputReferralcode.setFocusable(false);
            inputReferralcode.setEnabled(false);
            inputReferralcode.setCursorVisible(false);
            inputReferralcode.setKeyListener(null);
            inputReferralcode.setBackgroundColor(Color.TRANSPARENT);
        }
        firstPinView = findViewById(R.id.firstPinView);
        // An OTP length of 8 in the stored settings widens the pin view to eight cells; any other
        // value keeps the layout's count. The register check itself only requires more than five
        // characters.
        if (session.SETTINGS_RESPONSE().getOtplength() == 8) {
            firstPinView.setItemCount(8);
        }

        // The countdown uses the settings' OTP timeout. The resend button stays hidden until
        // reverseTimer's onFinish shows it.
        reverse_timer = findViewById(R.id.reverse_timer);
        reverse_timer.setVisibility(View.VISIBLE);
        reverseTimer(session.SETTINGS_RESPONSE().getOtptimeoutsecs(),reverse_timer);
        btn_resend = findViewById(R.id.btn_resend);
        btn_resend.setVisibility(View.GONE);
        findViewById(R.id.btn_resend).setOnClickListener(this);
        findViewById(R.id.btn_reg).setOnClickListener(this);
        findViewById(R.id.referalbox).setOnClickListener(this);

        // SMS retrieval is started before the receiver is registered. The receiver accepts only
        // broadcasts from senders holding SmsRetriever.SEND_PERMISSION, and it is exported because
        // that broadcast comes from outside the app.
        startSMSRetrieverClient();
        mySMSBroadcastReceiver = new MySMSBroadcastReceiver();
        registerReceiver(mySMSBroadcastReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        // A code parsed by the receiver is only written into the pin view; the user still has to
        // tap register to submit it. A retrieval timeout is ignored, which leaves manual entry.
        mySMSBroadcastReceiver.init(new MySMSBroadcastReceiver.OTPReceiveListener() {
            @Override
            public void onOTPReceived(String otp) {
                firstPinView.setText(otp);
            }

            @Override
            public void onOTPTimeOut() {

            }
        });
    }

    /**
     * The register checks are joined with && and stop at the first failure. With an empty name,
     * the email, number and pincode checks never run, and their error labels keep whatever state
     * they had. A trimmed code of five or fewer characters is dropped without any message.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_reg) {
                if (validateName() && validateEmail() && validateNumber() && validatePincode()) {
                    if (firstPinView.getText().toString().trim().length() > 5) {
                        userRegister(firstPinView.getText().toString().trim());
                    }
                }
            } else if (v.getId() == R.id.btn_resend) {
                userotp();
            } else if (v.getId() == R.id.referalbox) {
                showReferDialog();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Shows the keyboard only when the view actually takes focus; otherwise the always-hidden mode
     * set in onCreate stays.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Empty input gets the required-number message, 1 to 9 characters get the invalid-number
     * message, and 10 or more characters pass and hide the label. Only the length is checked, so
     * "123456789" fails and "1234567890" passes. Any exception counts as invalid.
     */
    private boolean validateNumber() {
        try {
            if (inputNumber.getText().toString().trim().length() < 1) {
                errornumber.setText(getString(R.string.err_msg_number));
                errornumber.setVisibility(View.VISIBLE);
                return false;
            } else if (inputNumber.getText().toString().trim().length() > 9) {
                errornumber.setVisibility(View.GONE);
                return true;
            } else {
                errornumber.setText(getString(R.string.err_v_msg_number));
                errornumber.setVisibility(View.VISIBLE);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Empty and malformed addresses share one message. The format test is the platform
     * EMAIL_ADDRESS pattern, applied through isValidEmail to the trimmed text.
     */
    private boolean validateEmail() {
        try {
            String email = inputEmail.getText().toString().trim();
            if (email.isEmpty() || !isValidEmail(email)) {
                erroremail.setText(getString(R.string.err_v_msg_email));
                erroremail.setVisibility(View.VISIBLE);
                return false;
            }
            erroremail.setVisibility(View.GONE);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a null argument returns false before the matcher
     * runs.
     */
    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Any non-blank name passes; whitespace-only input fails because the text is trimmed first.
     */
    private boolean validateName() {
        try {
            if (inputName.getText().toString().trim().length() < 1) {
                errorname.setText(getString(R.string.err_msg_name));
                errorname.setVisibility(View.VISIBLE);
                return false;
            }
            errorname.setVisibility(View.GONE);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Same length rule as validateNumber but with a lower bound: six or more trimmed characters
     * pass, so "123456" passes and "12345" fails. Both failure cases reuse the pincode hint string
     * as the error text.
     */
    public final boolean validatePincode() {
        try {
            if (inputPincode.getText().toString().trim().length() < 1) {
                errorpincode.setText(getString(R.string.hint_pincode));
                errorpincode.setVisibility(View.VISIBLE);
                return false;
            } else if (inputPincode.getText().toString().trim().length() > 5) {
                errorpincode.setVisibility(View.GONE);
                return true;
            } else {
                errorpincode.setText(getString(R.string.hint_pincode));
                errorpincode.setVisibility(View.VISIBLE);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Posts the form with the code to the OTP-verify endpoint, built from the stored domain,
     * version path and URL. The mobile number comes from the editable field, not from NUMBER. The
     * hash is the shared field, and the referral code is read from inputReferralcode, so a code
     * set through showReferDialog is included. The progress dialog opened here is closed in
     * onStatus.
     */
    public final void userRegister(String otp) {
        try {
            // When offline, no request is sent and a warning dialog is built whose buttons have
            // empty handlers; the user has to tap register again.
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_IP_ADDRESS(), session.getDeviceID());
                params.put(session.PARAM_MOBILE(), inputNumber.getText().toString().trim());
                params.put(session.PARAM_REG(), session.getRegID());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                params.put(AppConfig.VER, AppConfig.VERSION_NAME);
                params.put(session.PARAM_OTP(), otp);
                params.put(AppConfig.HASH, hash);
                params.put(AppConfig.REFERRALCODE, inputReferralcode.getText().toString().trim());
                params.put(session.PARAM_LOCATION(), session.getDeviceLOC());
                params.put(AppConfig.PINCODE, inputPincode.getText().toString().trim());
                params.put(session.PARAM_NAME(), inputName.getText().toString().trim());
                params.put(session.PARAM_EMAILID(), inputEmail.getText().toString().trim());

                // The reply comes back through requestListener, which is this activity, to
                // onStatus.
                MobileOtpVerifyRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + session.USER_OTP_VERIFY_URL(), params);

            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))        //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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
     * Requests a new code for NUMBER, the intent value, rather than the text currently in
     * inputNumber, and sends only the number, device ID and format. The countdown is not restarted
     * here, so the resend button stays visible.
     */
    private void userotp() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_MOBILE(), NUMBER);
                params.put(session.PARAM_IP_ADDRESS(), session.getDeviceID());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                MobileOtpSendRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + session.USER_OTP_URL(), params);

            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))        //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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
     * Verifies the stored API token for the stored user name against the token endpoint. onStatus
     * calls it on an "OTP" status, and its own reply returns to onStatus.
     */
    private void checkLogin() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                VerifyTokenRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getUSER_NAME(), session.getDomain() + session.getV5() + AppConfig.VERIFYTOKE_URL, params);

            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))        //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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
     * Routes every reply by its status string. hideDialog runs first, so the progress dialog is
     * closed whatever the outcome, even when the JSON parsing below throws.
     */
    @Override
    public void onStatus(String statusN, String data) {
        try {
            hideDialog();
            if (statusN.equals("OTP")) {
                checkLogin();
            } else if (statusN.equals("SUCCESS")) {
                // Both session flags are set before the terms check, so they are stored on either
                // navigation path.
                session.setLoginFirstTime(true);
                session.setVoiceAfterOTP(true);
                // Only the exact string "false" sends the user to the agreement screen, which
                // receives a URL built from the domain plus the login response's agreement path.
                // Any other value goes to CustomMain.
                if (session.LOGIN_RESPONSE().istermsaccepted().equals("false")) {
                    Intent intent = new Intent(CONTEXT, CertificateViewActivity.class);
                    intent.putExtra(AppConfig.INTENT_BID, session.getDomain() + session.LOGIN_RESPONSE().Agreementurl());
                    intent.putExtra(AppConfig.INTENT_NAME, "true");
                    intent.putExtra(AppConfig.TYPE, "Yes");
                    CONTEXT.startActivity(intent);
                    // finish removes registration from the back stack, so back from the next
                    // screen does not return here. The transition override that follows replaces
                    // the default animation.
                    finish();
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } else {
                    startActivity(new Intent(this, CustomMain.class));
                    finish();
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }

            } else if (statusN.equals("LOGINOTP")) {
                // Here data is parsed as JSON. A missing "statuscode" or "status" key throws
                // JSONException, which the outer catch reports. A statuscode of "LOGINOTP"
                // replaces hash, so the next userRegister sends the new value. "FAILED" shows its
                // status text, and any other statuscode is ignored.
                JSONObject returnvalue = new JSONObject(data);
                String statuscode = returnvalue.getString("statuscode");
                String statusDesc = returnvalue.getString("status");
                if (statuscode.equals("LOGINOTP")) {
                    hash = returnvalue.getString("hash");
                } else if (statuscode.equals("FAILED")) {
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                            .setTitle(statuscode)
                            .setMessage(statusDesc)
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))        //Don't pass R.color.colorvalue
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                            .setAnimation(Animation.POP).isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed), Icon.Visible)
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
            } else if (statusN.equals("FAILED")) {
                // "FAILED" and "ERROR" both show data directly as the message. "FAILED" uses the
                // failure colour and icon, while "ERROR" and any unknown status use the warning
                // style.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                        .setTitle(statusN)
                        .setMessage(data)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))        //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed), Icon.Visible)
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
            } else if (statusN.equals("ERROR")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(data)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))        //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(data)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))        //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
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
     * The isShowing guards make show and dismiss idempotent, since three request paths open the
     * dialog and onStatus closes it on every reply.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @SuppressLint("SetTextI18n")
    public void reverseTimer(int Seconds, final TextView tv) {
        // Counts down Seconds plus one extra second in one-second ticks. The extra second offsets
        // the truncation of integer division, because millisUntilFinished at a tick is slightly
        // under a whole second. For example, Seconds 125 gives 126000 ms, and a tick with 125400
        // ms left shows 125 s as 02:05.
        new CountDownTimer(Seconds * 1000 + 1000, 1000) {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            public void onTick(long millisUntilFinished) {
                // Every tick re-hides resend and shows the timer; onFinish reverses both, so
                // resend is offered only once the count reaches zero.
                reverse_timer.setVisibility(View.VISIBLE);
                btn_resend.setVisibility(View.GONE);
                // The remaining time is split into whole minutes and leftover seconds, each
                // zero-padded to two digits.
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;

                tv.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            }
            @SuppressLint("SetTextI18n")
            public void onFinish() {
                tv.setText("00:00");
                reverse_timer.setVisibility(View.GONE);
                btn_resend.setVisibility(View.VISIBLE);
                btn_resend.setTextColor(Color.BLACK);
            }
        }.start();
    }
    /**
     * Starts one SMS Retriever session. Its success and failure callbacks do nothing, so a failed
     * start leaves only manual code entry.
     */
    private void startSMSRetrieverClient() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);

        Task<Void> task = client.startSmsRetriever();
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
    /**
     * Unregisters through CONTEXT, which is this activity, matching the registration made in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mySMSBroadcastReceiver != null) {
            CONTEXT.unregisterReceiver(mySMSBroadcastReceiver);
        }
    }
    /**
     * Opens a cancelable dialog prefilled with CODE. Submit ignores blank input and leaves the
     * dialog open. Otherwise it stores the trimmed code in CODE and locks inputReferralcode the
     * way onCreate does, so the next userRegister sends the new code.
     */
    public void showReferDialog() {
        try {
            final Dialog dialog = new Dialog(CONTEXT);
            // Makes the dialog window background transparent so only the refer_dialog layout is
            // drawn. requireNonNull throws if the dialog has no window, and the catch reports
            // that.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.refer_dialog);
            dialog.setCancelable(true);
            EditText referral_text = dialog.findViewById(R.id.referral_text);
            referral_text.setText(CODE);

            Button submit = dialog.findViewById(R.id.submit);
            submit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!referral_text.getText().toString().trim().isEmpty()) {
                        CODE = referral_text.getText().toString().trim();
                        findViewById(R.id.referralcode).setVisibility(View.GONE);

                        if (!CODE.isEmpty()) {
                            inputReferralcode.setText(CODE);
                            inputReferralcode.setFocusable(false);
                            inputReferralcode.setEnabled(false);
                            inputReferralcode.setCursorVisible(false);
                            inputReferralcode.setKeyListener(null);
                            inputReferralcode.setBackgroundColor(Color.TRANSPARENT);
                        }
                        dialog.dismiss();
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
