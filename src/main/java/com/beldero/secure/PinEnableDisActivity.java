/*
 * Lets the user switch PIN protection on or off through a two-step server exchange: a request that
 * sends a one-time code, then a verification of that code. The switch or the en/dis button calls
 * enable_disable_pin. A "PIN" status then reveals the code screen, which the user fills by hand or
 * the SMS retriever fills automatically. The verify button calls verifypin, and a "PINV" status
 * triggers a settings refresh whose "SET" status re-syncs the switch. Each branch reads the stored
 * setting from session.SETTINGS_RESPONSE().getEnablepin() to choose between the enable and disable
 * endpoints. The SMS receiver is registered in onCreate and released in onDestroy.
 */
package com.beldero.secure;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.beldero.requestmanager.SettingsRequest;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own RequestListener, so the enable, verify and settings requests all report back
 * through onStatus.
 */
public class PinEnableDisActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = "PinEnableDisActivity";
    public EditText inputOTP;
    public TextView errorinputotp;
    public Button btn_verify;
    public SessionManager session;
    public ProgressDialog pDialog;
    /**
     * Holds this activity itself, so dialogs, resources and receiver unregistering all use the
     * activity context.
     */
    public Context CONTEXT;
    /**
     * Set to this in onCreate and handed to each request singleton as the callback target.
     */
    public RequestListener requestListener;

    public LabeledSwitch labeledSwitch;

    /**
     * Created and registered in onCreate; it must stay non-null from then on so that onDestroy can
     * unregister it.
     */
    public MySMSBroadcastReceiver mySMSBroadcastReceiver;

    public static long BACK_PRESS;

    /**
     * Limited to API 33 and up because the receiver registration below passes
     * Context.RECEIVER_EXPORTED.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @SuppressLint({"SetTextI18n", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry; requestFocus switches it to always visible only when
        // code validation fails.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_pinenabledis);
        CONTEXT = PinEnableDisActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        pDialog = new ProgressDialog(PinEnableDisActivity.this);
        // Not cancelable, so the user cannot dismiss it while a request is running; onStatus hides
        // it when any result arrives.
        pDialog.setCancelable(false);

        ((TextView) findViewById(R.id.text)).setText(CONTEXT.getResources().getText(R.string.your_enablepindis));

        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        labeledSwitch = findViewById(R.id.switch_btn);

        // The initial switch position mirrors the stored setting, not any earlier tap on this
        // screen.
        if (session.SETTINGS_RESPONSE().getEnablepin()) {
            labeledSwitch.setLabelOn("ON");
            labeledSwitch.setOn(true);
        } else {
            labeledSwitch.setLabelOff("OFF");
            labeledSwitch.setOn(false);
        }

        labeledSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When disabling, the switch is flipped at once for feedback, but the branch
                // follows the stored setting. Disabling asks for confirmation first. Enabling
                // sends the request directly and keeps the switch OFF until settings confirm it.
                if (session.SETTINGS_RESPONSE().getEnablepin()) {
                    labeledSwitch.setLabelOff("OFF");
                    labeledSwitch.setOn(false);

                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(CONTEXT.getResources().getString(R.string.are))
                            .setMessage(CONTEXT.getResources().getString(R.string.pin_disable))
                            .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(CONTEXT.getResources().getString(R.string.continue_string))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))

                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)

                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    // Sends the disable request; enable_disable_pin checks the
                                    // stored setting again to pick the URL, which is still
                                    // "enabled" at this point.
                                    enable_disable_pin();
                                }
                            })

                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    // On cancel, puts the switch back to match the unchanged
                                    // stored setting. That was ON here, so the earlier flip to OFF
                                    // is undone.
                                    if (session.SETTINGS_RESPONSE().getEnablepin()) {
                                        labeledSwitch.setLabelOn("ON");
                                        labeledSwitch.setOn(true);
                                    } else {
                                        labeledSwitch.setLabelOff("OFF");
                                        labeledSwitch.setOn(false);
                                    }
                                }
                            })

                            .build();
                } else {
                    labeledSwitch.setLabelOff("OFF");
                    labeledSwitch.setOn(false);
                    enable_disable_pin();
                }
            }
        });

        btn_verify = findViewById(R.id.btn_verify);

        // The label is set only here, from the setting at creation time; it is not updated after a
        // "SET" result.
        if (session.SETTINGS_RESPONSE().getEnablepin()) {
            btn_verify.setText(getString(R.string.disable_pin));
        } else {
            btn_verify.setText(getString(R.string.enable_pin));
        }

        inputOTP = findViewById(R.id.input_otp);
        errorinputotp = findViewById(R.id.errorinputotp);

        // Both buttons go to onClick, which tells them apart by view id.
        findViewById(R.id.btn_en_dis).setOnClickListener(this);
        findViewById(R.id.btn_verify).setOnClickListener(this);

        // Starts the Play services SMS Retriever for a limited listening period before the
        // receiver is registered to catch its broadcast.
        startSMSRetrieverClient();

        mySMSBroadcastReceiver = new MySMSBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);

        // SEND_PERMISSION restricts delivery to broadcasters that hold the SMS Retriever
        // permission. The exported flag lets the system-side sender reach this receiver.
        registerReceiver(mySMSBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);

        // The received code only fills the input; the user still has to press verify. A timeout
        // does nothing, so manual entry remains the fallback.
        mySMSBroadcastReceiver.init(new MySMSBroadcastReceiver.OTPReceiveListener() {
            @Override
            public void onOTPReceived(String otp) {
                inputOTP.setText(otp);
            }

            @Override
            public void onOTPTimeOut() {
            }
        });
    }

    /**
     * Any exception from either branch is logged to Crashlytics and swallowed, so a failed tap
     * leaves the screen as it was.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_en_dis) {
                enable_disable_pin();
            } else if (v.getId() == R.id.btn_verify) {
                // The request is sent only when the field is non-empty. The trimmed text is what
                // gets sent, so surrounding spaces never reach the server.
                if (validateOtp())
                    verifypin(inputOTP.getText().toString().trim());
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Checks only that the trimmed code is non-empty, with no length or digit check. For example,
     * "  " trims to "", which has length 0, so the error is shown and false is returned. An
     * exception also counts as invalid.
     */
    private boolean validateOtp() {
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

    /**
     * requestFocus returns true only if the view actually took focus; only then is the keyboard
     * forced visible for typing the code.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Just closes the screen; the toolbar back arrow goes through here too.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Sends the first step of the exchange: the user token and format as params, posted to domain
     * + version + the disable URL if PIN is stored as enabled, or the enable URL otherwise. The
     * result comes back as a status in onStatus. Without a network, only a warning with no-op
     * buttons appears and the progress dialog is never shown.
     */
    public final void enable_disable_pin() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();

                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The stored setting, not the switch position, decides the direction; while
                // enabling, the switch was forced OFF before this call.
                if (session.SETTINGS_RESPONSE().getEnablepin()) {
                    CallPinRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.DISABLEPIN_URL, params);

                } else {
                    CallPinRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.ENABLEPIN_URL, params);
                }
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
     * Sends the second step with the code under the "otp" key. It posts to the verify endpoint
     * matching the same direction as enable_disable_pin, because the stored setting is refreshed
     * only after a "PINV" result.
     */
    private void verifypin(String otp) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();

                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put("otp", otp);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // If the stored setting changed between the two steps, this would verify against
                // the opposite endpoint from the one that sent the code.
                if (session.SETTINGS_RESPONSE().getEnablepin()) {
                    CallPinVerifyRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.DISABLEPINVERIFY_URL, params);
                } else {
                    CallPinVerifyRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.ENABLEPINVERIFY_URL, params);
                }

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
     * Fetches the settings again after a successful verification, with no progress dialog. The
     * "SET" branch of onStatus then re-reads session's settings to position the switch.
     */
    private void userSettings() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The settings path comes from session rather than AppConfig, unlike the PIN
                // endpoints.
                SettingsRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + session.SETTINGS_URL(), params);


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
     * Receives every request result; the dialog is hidden first whatever the status. Worked
     * example for enabling: the setting is stored as false, so ENABLEPIN_URL is used. "PIN" shows
     * the code screen, and verify posts to ENABLEPINVERIFY_URL. "PINV" triggers userSettings, and
     * "SET" turns the switch ON if the stored value is now true. A null status throws and is
     * caught below.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
            // "PIN" means the code was issued; the code screen appears and the server message is
            // shown as a toast.
            if (status.equals("PIN")) {
                findViewById(R.id.otp_screen).setVisibility(View.VISIBLE);
                // Concatenating with "" turns a null message into the text "null" instead of
                // throwing.
                Toast.makeText(CONTEXT, "" + message, Toast.LENGTH_LONG).show();
            } else if (status.equals("PINV")) {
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
                            }
                        })

                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })

                        .build();
                findViewById(R.id.otp_screen).setVisibility(View.GONE);
                inputOTP.setText("");
                // Must run after a success so the next toggle or verify reads the new stored state
                // instead of the old one.
                userSettings();
            } else if (status.equals("SET")) {
                findViewById(R.id.otp_screen).setVisibility(View.GONE);

                if (session.SETTINGS_RESPONSE().getEnablepin()) {
                    labeledSwitch.setLabelOn("ON");
                    labeledSwitch.setOn(true);
                } else {
                    labeledSwitch.setLabelOff("OFF");
                    labeledSwitch.setOn(false);
                }

                findViewById(R.id.otp_screen).setVisibility(View.GONE);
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
                inputOTP.setText("");
            }
        } catch (
                Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The isShowing guard keeps repeated requests from stacking show calls.
     */
    private void showDialog() {
        if (!pDialog.isShowing()) pDialog.show();
    }

    /**
     * The isShowing guard makes it harmless to call on every status, even when no dialog was
     * opened, such as for the settings refresh.
     */
    private void hideDialog() {
        if (pDialog.isShowing()) pDialog.dismiss();
    }


    /**
     * Both task outcomes are ignored; if the retriever fails to start, the code has to be typed in
     * by hand.
     */
    private void startSMSRetrieverClient() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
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
        // Unregisters from the same activity context used to register it in onCreate.
        if (mySMSBroadcastReceiver != null)
            CONTEXT.unregisterReceiver(mySMSBroadcastReceiver);
    }


}
