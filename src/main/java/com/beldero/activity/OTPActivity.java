/*
 * Collects a one-time code for a phone number, posts it to the server for verification and, on
 * success, checks the stored API token and opens the next screen. The number and a hash arrive as
 * intent extras. The code is typed into a PinView or filled in by an SMS receiver fed by the Play
 * services SMS Retriever. A countdown sized from the session settings shows the remaining time and
 * then replaces itself with a resend link that requests a new code. Every network call passes this
 * activity as its RequestListener, so each reply arrives in onStatus, which dismisses the progress
 * dialog and branches on the status string.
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
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the click handler for the verify and resend buttons and as the RequestListener for the
 * three requests it sends.
 */
public class OTPActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Set to this activity in onCreate and kept as a field so anonymous listeners and dialog
     * builders can reach it.
     */
    public Context CONTEXT;
    /**
     * Always this activity; it is handed to each request so that replies come back through
     * onStatus.
     */
    public RequestListener requestListener;
    public static long BACK_PRESS;
    public ProgressDialog pDialog;
    public SessionManager session;
    public TextView reverse_timer, btn_resend, textView_send;
    /**
     * Both start empty and are filled from the launching intent. hash is replaced when a LOGINOTP
     * reply carries a new value, and the current value is sent with each verification.
     */
    public String NUMBER = "", hash = "";
    public PinView firstPinView;
    public static final String TAG = OTPActivity.class.getSimpleName();

    /**
     * Created and registered in onCreate, then unregistered in onDestroy.
     */
    public MySMSBroadcastReceiver mySMSBroadcastReceiver;

    /**
     * Limited to API 33 because the receiver registration passes Context.RECEIVER_EXPORTED, a flag
     * defined from that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @SuppressLint({"SetTextI18n", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        CONTEXT = OTPActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());

        // One progress dialog is reused for every request. Because it is not cancellable, it stays
        // up until hideDialog runs in onStatus.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        try {
            // A non-String extra makes the cast throw. The catch logs it to Crashlytics, and the
            // fields keep whatever was assigned before the failure.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                NUMBER = (String) bundle.get(AppConfig.INPUT_NUMBER);
                hash = (String) bundle.get(AppConfig.HASH);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        textView_send = (TextView) findViewById(R.id.textView_send);
        // Shows NUMBER only from index 8 onward, so a 13-character number shows its last 5. The
        // caller must supply a number of at least 8 characters, because this line is outside the
        // try.
        textView_send.setText(this.getString(R.string.please_type_the_verification_code_sent_to) + NUMBER.substring(8));

        firstPinView = (PinView) findViewById(R.id.firstPinView);
        // Only a length of 8 changes the PinView; any other value keeps the item count set in the
        // layout.
        int otpLength = session.SETTINGS_RESPONSE().getOtplength();
        if (otpLength == 8)
            firstPinView.setItemCount(8);

        reverse_timer = (TextView) findViewById(R.id.reverse_timer);
        reverse_timer.setVisibility(View.VISIBLE);
        // Counts down from the configured timeout. The resend button stays hidden until the timer
        // finishes and reveals it.
        reverseTimer(session.SETTINGS_RESPONSE().getOtptimeoutsecs(), reverse_timer);

        btn_resend = (TextView) findViewById(R.id.btn_resend);
        btn_resend.setVisibility(View.GONE);
        // Both buttons route to onClick, which tells them apart by view id.
        findViewById(R.id.btn_resend).setOnClickListener(this);
        findViewById(R.id.btn_otp).setOnClickListener(this);

        // Start Auto OTP
        startSMSRetrieverClient();
        mySMSBroadcastReceiver = new MySMSBroadcastReceiver();
        // Listens for the SMS Retriever broadcast. Requiring SEND_PERMISSION limits senders to
        // holders of that permission, and RECEIVER_EXPORTED is needed because the broadcast comes
        // from another app.
        this.registerReceiver(mySMSBroadcastReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);

        // The callbacks are attached after registration; the receiver invokes them when it gets a
        // code or when its wait ends.
        mySMSBroadcastReceiver.init(new MySMSBroadcastReceiver.OTPReceiveListener() {
            @Override
            public void onOTPReceived(String otp) {
                Toast.makeText(CONTEXT, "onOTPReceived " + otp, Toast.LENGTH_SHORT).show();
                // The code is written into the PinView and read back. Only six or more characters
                // after trimming trigger verification, so a 4-character code is displayed but not
                // sent.
                firstPinView.setText(otp);
                if (firstPinView.getText().toString().trim().length() > 5) {
                    otpLogin(firstPinView.getText().toString().trim());
                }
            }

            @Override
            public void onOTPTimeOut() {
                Toast.makeText(CONTEXT, "OTP Time Out", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_otp) {
                // Uses the same six-character minimum as the automatic path; shorter input is
                // ignored with no message.
                if (firstPinView.getText().toString().trim().length() > 5) {
                    otpLogin(firstPinView.getText().toString().trim());
                }
            } else if (v.getId() == R.id.btn_resend) {
                // Requests a new code. Nothing here restarts the countdown, so the resend link
                // stays visible afterwards.
                userotp();
            }
        } catch (Exception c) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(c);
            c.printStackTrace();
        }
    }

    /**
     * Posts the number, device details, the code and the current hash to the verification
     * endpoint. The reply arrives asynchronously in onStatus, which also dismisses the progress
     * dialog shown here.
     */
    public final void otpLogin(String otp) {
        try {
            // Without a connection, no request is sent and no progress dialog is shown; a warning
            // dialog is built instead.
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage("Otp verification...");
                showDialog();
                // Most keys come from the session, while hash, device name and type use AppConfig
                // keys. The IP address parameter carries the device id.
                Map<String, String> postParam = new HashMap<String, String>();
                postParam.put(session.PARAM_MOBILE(), NUMBER);
                postParam.put(session.PARAM_IP_ADDRESS(), session.getDeviceID());
                postParam.put(session.PARAM_LOCATION(), session.getDeviceLOC());
                postParam.put(session.PARAM_REG(), session.getRegID());
                postParam.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                postParam.put(session.PARAM_OTP(), otp);
                // Holds the intent value until a LOGINOTP reply handled in onStatus replaces it.
                postParam.put(AppConfig.HASH, hash);
                postParam.put(AppConfig.DEVICENAME, Build.MANUFACTURER + " " + Build.MODEL);
                postParam.put(AppConfig.TYPE, "android");
                postParam.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The URL is the domain, the version segment and the verify path joined as they
                // stand, with no separator added here.
                MobileOtpVerifyRequest.getInstance(getApplicationContext()).serverRequest(requestListener,
                        session.getDomain() + session.getV5() + session.USER_OTP_VERIFY_URL(),
                        postParam);
            } else {
                // Both button callbacks are empty, so the dialog only informs the user and
                // triggers no further action.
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
     * Requests a fresh code for NUMBER from the send endpoint, sending only the number, device id
     * and format. Its reply also lands in onStatus.
     */
    private void userotp() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> postParam = new HashMap<String, String>();
                postParam.put(session.PARAM_MOBILE(), NUMBER);
                postParam.put(session.PARAM_IP_ADDRESS(), session.getDeviceID());
                postParam.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                MobileOtpSendRequest.getInstance(getApplicationContext()).serverRequest(requestListener,
                        session.getDomain() + session.getV5() + session.USER_OTP_URL(),
                        postParam);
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
     * Posts the stored API token to the token endpoint and passes the stored user name as a
     * separate argument. onStatus calls this when a reply has status OTP.
     */
    public final void checkLogin() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> postParam = new HashMap<String, String>();
                postParam.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                postParam.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // Built with CONTEXT rather than the application context used by the other two
                // requests.
                VerifyTokenRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getUSER_NAME(),
                        session.getDomain() + session.getV5() + AppConfig.VERIFYTOKE_URL,
                        postParam);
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
     * Handles replies to all three requests. The dialog is hidden first, so every branch,
     * including the exception path, leaves no spinner showing.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
            if (status.equals("OTP")) {
                // The token check's own reply comes back through this method and is routed again
                // by its status.
                checkLogin();
            } else if (status.equals("SUCCESS")) {
                // These flags are stored in the session before this screen finishes.
                session.setLoginFirstTime(true);
                session.setVoiceAfterOTP(true);
                // A terms value equal to the string false opens the agreement view, using a URL
                // built from the domain plus the agreement path. Any other value goes straight to
                // the main screen.
                if (session.LOGIN_RESPONSE().istermsaccepted().equals("false")) {
                    Intent in = new Intent(CONTEXT, CertificateViewActivity.class);
                    in.putExtra(AppConfig.INTENT_BID, session.getDomain() + session.LOGIN_RESPONSE().Agreementurl());
                    in.putExtra(AppConfig.INTENT_NAME, "true");
                    in.putExtra(AppConfig.TYPE, "Yes");
                    CONTEXT.startActivity(in);
                    // finish follows startActivity, and the transition override comes right after
                    // both so that it applies to this switch.
                    finish();
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } else {
                    startActivity(new Intent(this, CustomMain.class));
                    finish();
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }
            } else if (status.equals("LOGINOTP")) {
                // For LOGINOTP the message is a JSON body: statuscode picks the branch and status
                // supplies the text. A missing key throws JSONException, which is caught below.
                JSONObject jObj = new JSONObject(message);
                String code = jObj.getString("statuscode");
                String msg = jObj.getString("status");

                // A statuscode other than LOGINOTP or FAILED does nothing.
                if (code.equals("LOGINOTP")) {
                    // Stores the new hash so the next otpLogin sends it instead of the intent
                    // value.
                    hash = jObj.getString("hash");
                } else if (code.equals("FAILED")) {
                    // Uses the server's statuscode as the title and its status text as the
                    // message.
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                            .setTitle(code)
                            .setMessage(msg)
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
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
            } else if (status.equals("FAILED")) {
                // Uses the status string itself as the title and the raw reply message as the
                // body.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                        .setTitle(status)
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
            } else if (status.equals("ERROR")) {
                // ERROR and any unrecognised status build the same warning dialog, with the raw
                // message as the body.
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
            } else {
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

    private void showDialog() {
        // Guards against showing an already visible dialog when requests follow one another, as
        // when an OTP reply starts checkLogin.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        // Dismisses only when the dialog is showing, since onStatus calls this for every reply.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Drives the countdown text and swaps the timer label for the resend button when time runs
     * out.
     */
    public void reverseTimer(int Seconds, final TextView tv) {

        // Adds one second because the tick value is truncated to whole seconds. With 90 the timer
        // runs 91000 ms, and a first tick just under 91000 still shows 01:30 rather than 01:29.
        new CountDownTimer(Seconds * 1000 + 1000, 1000) {

            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            public void onTick(long millisUntilFinished) {
                // Each tick re-asserts the visibility, keeping the resend button hidden while time
                // remains.
                reverse_timer.setVisibility(View.VISIBLE);
                btn_resend.setVisibility(View.GONE);
                // Whole seconds are truncated from the milliseconds and then split. For example,
                // 90500 ms left gives 90 s, which is 1 minute and 30 seconds, shown as 01:30.
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;

                tv.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                // Sets the label to zero explicitly, because the last tick can fire with close to
                // a second still left.
                tv.setText("00:00");

                reverse_timer.setVisibility(View.GONE);
                // From here on, the resend button is the only way to ask for another code.
                btn_resend.setVisibility(View.VISIBLE);
                btn_resend.setTextColor(Color.parseColor("#000000"));
            }
        }.start();
    }

    // AUTO OTP (SMS)
    private void startSMSRetrieverClient() {
        // Starts the retriever so Play services watches for the verification SMS and sends the
        // broadcast that the registered receiver handles.
        SmsRetrieverClient mClient = SmsRetriever.getClient(this);
        Task<Void> mTask = mClient.startSmsRetriever();
        // Both the success and failure listeners are empty, so the outcome of the start is not
        // reported anywhere.
        mTask.addOnSuccessListener(aVoid -> {
        });

        mTask.addOnFailureListener(e -> {
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mySMSBroadcastReceiver != null) {
            // Unregisters through CONTEXT, which is the same activity that registered the receiver
            // in onCreate, so the registration and removal pair up.
            CONTEXT.unregisterReceiver(mySMSBroadcastReceiver);
        }

    }


}
