/*
 * Runs a two-document KYC check against a server: the PAN number is verified first, a successful
 * PAN reply automatically asks the server to send an Aadhaar OTP, and the OTP is then verified
 * together with the reference and hash that the OTP-send reply returned. All requests go through
 * Verify with a short select code ("6" PAN, "4" Aadhaar OTP send, "5" OTP verify). Replies come
 * back to onStatus, because the activity registers itself as the RequestListener, and onStatus
 * routes each reply by the same code. Field validation runs both on button clicks and on every
 * keystroke through MyTextWatcher. The SMS Retriever client and a registered broadcast receiver
 * fill the OTP field automatically when the SMS arrives.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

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
import com.beldero.listener.RequestListener;
import com.beldero.receiver.MySMSBroadcastReceiver;
import com.beldero.requestmanager.VerifyRequest;
import com.beldero.utilities.ValidationUtils;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own click handler for the three action buttons and as the callback target for
 * VerifyRequest, so the select code passed out in Verify is the only link between a request and
 * its reply.
 */
public class KycPanAadhVerifyActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public EditText inputPancard, inputAadhaar, inputOTP;
    public TextView errorinputpancard, errorinputaadhaar, errorinputotp;

    /**
     * Both stay empty until an Aadhaar OTP-send reply succeeds with a data object, and are sent
     * back unchanged with the OTP; the verify button becomes visible only in that same branch.
     */
    public String OTPREFERENCE = "", HASH = "";

    /**
     * Non-cancelable, so the user cannot dismiss it while a request is in flight; Verify shows it
     * and onStatus hides it first thing.
     */
    public android.app.ProgressDialog pDialog;

    public SessionManager session;

    /**
     * Both hold this activity; CONTEXT is later cast back to Activity in onStatus to finish it.
     */
    public Context CONTEXT;
    public RequestListener requestListener;

    /**
     * Registered in onCreate and unregistered in onDestroy, so the two must stay paired.
     */
    public MySMSBroadcastReceiver mySMSBroadcastReceiver;

    public static final String TAG = KycPanAadhVerifyActivity.class.getSimpleName();

    /**
     * The API level requirement matches the registerReceiver call below, which passes the
     * RECEIVER_EXPORTED flag constant.
     */
    @SuppressLint({"SetTextI18n", "WrongConstant"})
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden; requestFocus switches the mode to always-visible once a
        // validation error moves focus to a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_kyc_pan_verify);
        CONTEXT = KycPanAadhVerifyActivity.this;
        requestListener = this;
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        session = new SessionManager(getApplicationContext());

        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        inputPancard = (EditText) findViewById(R.id.input_pancard);
        errorinputpancard = (TextView) findViewById(R.id.errorinputpancard);
        // The OTP field gets no watcher, so it is checked only when verify is clicked.
        inputPancard.addTextChangedListener(new KycPanAadhVerifyActivity.MyTextWatcher(inputPancard));

        inputAadhaar = (EditText) findViewById(R.id.input_aadhaar);
        errorinputaadhaar = (TextView) findViewById(R.id.errorinputaadhaar);
        inputAadhaar.addTextChangedListener(new KycPanAadhVerifyActivity.MyTextWatcher(inputAadhaar));

        inputOTP = (EditText) findViewById(R.id.input_otp);
        errorinputotp = (TextView) findViewById(R.id.errorinputotp);

        // Initial state: only the begin button path is usable; the OTP screen and verify button
        // appear after a successful OTP-send reply.
        findViewById(R.id.tick_pan).setVisibility(View.GONE);
        findViewById(R.id.tick_aadhaar).setVisibility(View.GONE);
        findViewById(R.id.otp_screen).setVisibility(View.GONE);
        findViewById(R.id.btn_verify).setVisibility(View.GONE);

        findViewById(R.id.btn_begin).setOnClickListener(this);
        findViewById(R.id.btn_resend).setOnClickListener(this);
        findViewById(R.id.btn_verify).setOnClickListener(this);
        // Listening is started before the receiver is registered; both are needed for the OTP to
        // be filled in without typing.
        startSMSRetrieverClient(); // SMS Verification

        mySMSBroadcastReceiver = new MySMSBroadcastReceiver();
        // Only senders holding the SMS Retriever send permission can deliver this broadcast to the
        // exported receiver.
        registerReceiver(mySMSBroadcastReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED);
        mySMSBroadcastReceiver.init(new MySMSBroadcastReceiver.OTPReceiveListener() {
            @Override
            public void onOTPReceived(String otp) {
                // Filling the field does not submit it; the user still taps verify, which reads
                // the field text.
                inputOTP.setText(otp);
            }

            // A retriever timeout is ignored, leaving manual OTP entry as the fallback.
            @Override
            public void onOTPTimeOut() {
            }
        });
    }

    /**
     * Returns false with a visible message and moved focus when the trimmed text is empty or fails
     * the PAN format check; on success it only hides the error. Because the text watcher calls it
     * on every keystroke, focus and keyboard changes can also happen while typing.
     */
    public final boolean validatePanCard() {
        if (inputPancard.getText().toString().trim().length() < 1) {
            errorinputpancard.setText(getString(R.string.err_msg_pan));
            errorinputpancard.setVisibility(View.VISIBLE);
            requestFocus(inputPancard);

            return false;
        } else {
            if (!ValidationUtils.validatePanNumber(inputPancard.getText().toString().trim())) {
                errorinputpancard.setText(getString(R.string.err_msg_v_pan));
                errorinputpancard.setVisibility(View.VISIBLE);
                requestFocus(inputPancard);

                return false;
            } else {
                errorinputpancard.setVisibility(View.GONE);
            }
        }

        return true;
    }

    /**
     * Runs three checks in turn: empty, format, then length. A trimmed value shorter than 12
     * characters fails even if validateAadharNumber accepted it; that last branch shows the error
     * but does not move focus.
     */
    public final boolean validateAadhaar() {
        if (inputAadhaar.getText().toString().trim().length() < 1) {
            errorinputaadhaar.setText(getString(R.string.err_msg_aadhaar));
            errorinputaadhaar.setVisibility(View.VISIBLE);
            requestFocus(inputAadhaar);

            return false;
        } else {
            if (!ValidationUtils.validateAadharNumber(inputAadhaar.getText().toString().trim())) {
                errorinputaadhaar.setText(getString(R.string.err_msg_v_aadhaar));
                errorinputaadhaar.setVisibility(View.VISIBLE);
                requestFocus(inputAadhaar);

                return false;
            }else if (inputAadhaar.getText().toString().trim().length() < 12) {
                errorinputaadhaar.setText(getString(R.string.err_msg_v_aadhaar));
                errorinputaadhaar.setVisibility(View.VISIBLE);
                return false;
            } else {
                errorinputaadhaar.setVisibility(View.GONE);
            }
        }

        return true;
    }

    /**
     * Checks only that the OTP is non-empty. Any exception while reading the field is reported to
     * Crashlytics and counted as a failed check.
     */
    public final boolean validateOtp() {
        try {
            if (inputOTP.getText().toString().trim().length() < 1) {
                errorinputotp.setText(getString(R.string.err_msg_rbl_otp));
                errorinputotp.setVisibility(View.VISIBLE);
                requestFocus(inputOTP);

                return false;
            } else {
                errorinputotp.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

        return true;
    }

    private void requestFocus(View view) {
        // The keyboard mode changes only when the view actually accepted focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Each button validates fields in a fixed order with empty branches, so only the first failing
     * field shows its error and no request is sent. Begin sends the PAN ("6"), resend asks for the
     * Aadhaar OTP directly ("4") without re-verifying the PAN on the server, and verify sends the
     * OTP with the stored reference and hash ("5").
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_begin) {
                if (!validatePanCard()) {
                } else if (!validateAadhaar()) {
                } else {
                    Verify("6", inputPancard.getText().toString().trim(), "", "");
                }
            } else if (v.getId() == R.id.btn_resend) {
                if (!validatePanCard()) {
                } else if (!validateAadhaar()) {
                } else {
                    Verify("4", inputAadhaar.getText().toString().trim(), "", "");
                }
            } else if (v.getId() == R.id.btn_verify) {
                if (!validatePanCard()) {
                } else if (!validateAadhaar()) {
                } else if (!validateOtp()) {
                } else {
                    // OTPREFERENCE and HASH come from the most recent successful OTP-send reply,
                    // so a resend replaces the values that this call will use.
                    Verify("5", inputOTP.getText().toString().trim(), OTPREFERENCE, HASH);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Sends one server request chosen by select, or shows an offline warning instead. The select
     * string is also handed to serverRequest so the reply reaches onStatus with the same code.
     */
    public final void Verify(final String select, String code, String otpreference, String hash) {
        try {
            if (!CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                // Offline path: both dialog buttons do nothing, no request is made and the
                // progress dialog is not shown, so the user must click again once connected.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.beldero.fancydialog.Icon.Visible)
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
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();
                Map<String, String> jsonParams = new HashMap<String, String>();
                // Every request carries the user's API token and the response format; the branch
                // below adds only the field specific to that step.
                jsonParams.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                jsonParams.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                if (select.equals("4")) {
                    jsonParams.put(session.PARAM_AADHAAR_NUMBER(), code);
                    // Endpoint URLs are built as domain + V5 segment + step path from AppConfig.
                    VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() +
                            AppConfig.KYC_VERIFY_AADHAAR_SENDOTP, jsonParams, select);
                } else if (select.equals("5")) {
                    // OTP verification sends the code with the reference and hash that the server
                    // issued when it sent the OTP, so this step only works after a successful "4"
                    // reply.
                    jsonParams.put(AppConfig.OTP, code);
                    jsonParams.put(AppConfig.OTPREFERENCE, otpreference);
                    jsonParams.put(AppConfig.HASH, hash);
                    VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() +
                            AppConfig.KYC_VERIFY_AADHAAR_VERIFYOTP, jsonParams, select);
                } else if (select.equals("6")) {
                    jsonParams.put(session.PARAM_PANCARD_NO(), code);
                    VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() +
                            AppConfig.KYC_VERIFY_PAN, jsonParams, select);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Handles replies for all three codes. A reply body of "null" or an empty string is ignored
     * without any message, and any parsing error, such as a missing statuscode or status key, goes
     * to Crashlytics.
     */
    @Override
    public void onStatus(String select, String urlJsonObj) {
        try {
            // Hidden before branching so the spinner is cleared on every reply, including ignored
            // or failing ones.
            hideDialog();
            if (select.equals("6")) {
                if (!urlJsonObj.equals("null") && !urlJsonObj.equals("")) {
                    JSONObject object = new JSONObject(urlJsonObj);
                    String statuscode = object.getString("statuscode");
                    String message = object.getString("status");
                    if (statuscode.equals("SUCCESS")) {
                        // A PAN success immediately starts the Aadhaar OTP send using the field's
                        // current text, which may differ from the text at click time if it was
                        // edited meanwhile.
                        Verify("4", inputAadhaar.getText().toString().trim(), "", "");
                    } else {
                        // On a PAN failure the server's statuscode becomes the dialog title and
                        // its status text becomes the message; both buttons only close the dialog.
                        new FancyAlertDialogs.Builder(KycPanAadhVerifyActivity.this)
                                .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                                .setTitle(statuscode)
                                .setMessage(message)
                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(getResources().getString(R.string.ok))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                                .setAnimation(Animation.POP).isCancellable(false)
                                .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed), com.beldero.fancydialog.Icon.Visible)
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
                }
            }
            // Both outcomes open the done screen with the server's statuscode and status as
            // extras; only the title string differs. This activity is finished, so back does not
            // return to the form.
            if (select.equals("5")) {
                if (!urlJsonObj.equals("null") && !urlJsonObj.equals("")) {
                    JSONObject object = new JSONObject(urlJsonObj);
                    String statuscode = object.getString("statuscode");
                    String message = object.getString("status");
                    if (statuscode.equals("SUCCESS")) {
                        Intent intent = new Intent(CONTEXT, com.beldero.activity.KycPanAadhDoneActivity.class);
                        intent.putExtra(AppConfig.TYPE, statuscode);
                        intent.putExtra(AppConfig.SELECTTYPE, message);
                        intent.putExtra(AppConfig.TITLE, getString(R.string.KYC_verified));
                        CONTEXT.startActivity(intent);
                        ((Activity) CONTEXT).finish();
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    } else {
                        Intent intent = new Intent(CONTEXT, com.beldero.activity.KycPanAadhDoneActivity.class);
                        intent.putExtra(AppConfig.TYPE, statuscode);
                        intent.putExtra(AppConfig.SELECTTYPE, message);
                        intent.putExtra(AppConfig.TITLE, getString(R.string.KYC_failed));
                        CONTEXT.startActivity(intent);
                        ((Activity) CONTEXT).finish();
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                }
            } else if (select.equals("4")) {
                if (!urlJsonObj.equals("null") && !urlJsonObj.equals("")) {
                    JSONObject object = new JSONObject(urlJsonObj);
                    String statuscode = object.getString("statuscode");
                    String message = object.getString("status");
                    // A successful reply without a data key changes nothing on screen, leaving the
                    // OTP screen hidden.
                    if (statuscode.equals("SUCCESS")) {
                        if (object.has("data")) {
                            // data is read with getString and parsed again, which accepts it
                            // either as a nested object (returned as its JSON text) or as a JSON
                            // string.
                            JSONObject object1 = new JSONObject(object.getString("data"));
                            OTPREFERENCE = object1.getString("otpreference");
                            HASH = object1.getString("hash");
                            // Swaps the begin button for the OTP entry area and verify button;
                            // from here on, a new PAN check is not reachable through these
                            // buttons.
                            findViewById(R.id.btn_begin).setVisibility(View.GONE);
                            findViewById(R.id.otp_screen).setVisibility(View.VISIBLE);
                            findViewById(R.id.btn_verify).setVisibility(View.VISIBLE);
                        }
                    } else {
                        new FancyAlertDialogs.Builder(KycPanAadhVerifyActivity.this)
                                .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                                .setTitle(statuscode)
                                .setMessage(message)
                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(getResources().getString(R.string.ok))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                                .setAnimation(Animation.POP).isCancellable(false)
                                .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed), com.beldero.fancydialog.Icon.Visible)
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
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void showDialog() {
        // The isShowing guard avoids calling show on an already visible dialog when a PAN success
        // chains straight into another request.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        // The guard makes hiding harmless when a reply arrives after the dialog was already
        // dismissed.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Closes this screen directly, without a confirmation step.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * One watcher class serves both the PAN and Aadhaar fields and picks the check by the id of
     * the view it was built with. The tick icon next to a field is shown only while that field
     * currently passes validation.
     */
    public class MyTextWatcher implements TextWatcher {
        public android.view.View view;

        public MyTextWatcher(android.view.View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Validation runs on every character, so error text and focus changes appear while the
            // user is still typing.
            if (view.getId() == R.id.input_aadhaar) {
                if (validateAadhaar()) {
                    findViewById(R.id.tick_aadhaar).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.tick_aadhaar).setVisibility(View.GONE);
                }
            } else if (view.getId() == R.id.input_pancard) {
                if (validatePanCard()) {
                    findViewById(R.id.tick_pan).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.tick_pan).setVisibility(View.GONE);
                }
            }
        }

        public void afterTextChanged(Editable editable) {
        }
    }
    // SMS Verification
    public final void startSMSRetrieverClient() {
        // Both task listeners are empty: a failed start is not reported, and the OTP must then be
        // typed by hand.
        SmsRetrieverClient client = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this);
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is set in onCreate, so the null check matters only if creation stopped
        // before that point.
        if (mySMSBroadcastReceiver != null)
            CONTEXT.unregisterReceiver(mySMSBroadcastReceiver);
    }
}
