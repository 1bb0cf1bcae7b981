/*
 * Runs a wallet top-up through a UPI payment app: the user enters an amount and picks the "main"
 * or "dmr" fund type, and the code asks the server for an order. The server's reply reaches
 * onStatus through the RequestListener callback and supplies ORDER_ID, DEEPLINK and CALLBACK_URL;
 * the deeplink then opens in an app chooser. When the chosen app returns, onActivityResult posts
 * the stored order id to CALLBACK_URL on a worker thread and shows the result in a popup.
 * PageClose then finishes the activity. These fields carry state between the steps, so onStatus
 * must store them before the payment app returns.
 */
package com.beldero.usingupi.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.Common;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RequestListener;
import com.beldero.popupdialoglib.PopupDialog;
import com.beldero.popupdialoglib.Styles;
import com.beldero.popupdialoglib.listener.OnDialogButtonClickListener;
import com.beldero.requestmanager.UPIOrderIDRequest;
import com.beldero.utils.OkhttpUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UsingUPIGatePayActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Used as the Crashlytics log message in every catch block that logs, so reports can be traced
     * to this screen.
     */
    public static final String TAG = UsingUPIGatePayActivity.class.getSimpleName();
    public Toolbar toolbar;
    public SessionManager session;
    public Common common;
    public ProgressDialog pDialog;
    public EditText input_amount;
    public TextView errorinputAmt;
    public Context CONTEXT;
    public Button dmr, main;
    /**
     * type starts as "main" to match the button styling set in onCreate. The three payment fields
     * hold "0" until onStatus overwrites them with server values.
     */
    public String type = "main", ORDER_ID = "0", DEEPLINK = "0", CALLBACK_URL = "0";
    public LinearLayout dmr_view;
    /**
     * Passed to UPIOrderIDRequest so that the order reply comes back to onStatus on this activity.
     */
    public RequestListener requestListener;
    public static long BACK_PRESS;
    /**
     * Shared by onActivityResult, which creates the popup, and by PageClose and onDestroy, which
     * dismiss it.
     */
    public PopupDialog dialog;

    static {
        // Runs once when the class loads, so it is set before any instance inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens. requestFocus switches the mode to
        // always visible only after validation fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_upigetepay);

        CONTEXT = this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        common = new Common(getApplicationContext());
        pDialog = new ProgressDialog(CONTEXT);
        // The progress dialog cannot be dismissed by the user, so it stays up until hideDialog
        // runs at the start of onStatus.
        pDialog.setCancelable(false);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(session.SETTINGS_RESPONSE().getGetepay());
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        input_amount = findViewById(R.id.input_amount);
        errorinputAmt = findViewById(R.id.errorinputAmount);
        dmr_view = findViewById(R.id.dmr_view);
        main = findViewById(R.id.main);
        dmr = findViewById(R.id.dmr);
        main.setTextColor(Color.WHITE);
        main.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
        // The exact string "true" is required to show the dmr selector. Any other value hides it,
        // which leaves type at "main" unless dmr is tapped.
        if (session.getPrefEnableSeparatedmrbalance().equals("true")) {
            dmr_view.setVisibility(View.VISIBLE);
        } else {
            dmr_view.setVisibility(View.GONE);
        }
        findViewById(R.id.main).setOnClickListener(this);
        findViewById(R.id.dmr).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
    }

    /**
     * Checks only that the trimmed text is not empty. For example, "  " trims to length 0 and
     * fails, while "0" passes. It returns false on any exception, so btn_add then sends nothing.
     */
    private boolean validateAmount() {
        try {
            if (input_amount.getText().toString().trim().length() < 1) {
                errorinputAmt.setText(getString(R.string.err_msg_rbl_amt));
                errorinputAmt.setVisibility(View.VISIBLE);
                requestFocus(input_amount);
                return false;
            } else {
                errorinputAmt.setVisibility(View.GONE);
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
     * The keyboard mode changes only if the view actually accepts focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        try {
            // btn_add sends the current type with the amount. The main and dmr cases flip type and
            // swap the two buttons' colours, so the selected button always shows white text on the
            // selector background.
            switch (view.getId()) {
                case R.id.btn_add:
                    if (validateAmount()) {
                        CheckOrderID(type, input_amount.getText().toString().trim());
                    }
                    break;

                case R.id.main:
                    try {
                        type = "main";
                        main.setTextColor(Color.WHITE);
                        findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
                        dmr.setTextColor(Color.BLACK);
                        findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));

                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;

                case R.id.dmr:
                    try {
                        type = "dmr";
                        main.setTextColor(Color.BLACK);
                        findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
                        dmr.setTextColor(Color.WHITE);
                        findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
            }// switch
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The server reply is not returned here. UPIOrderIDRequest delivers it later to onStatus
     * through requestListener. When offline, only a warning dialog appears: no request is sent and
     * the progress dialog is never shown.
     */
    private void CheckOrderID(final String fund_type, final String amount) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getString(R.string.please_wait));
                showDialog();
                Map<String, String> jsonParams = new HashMap<>();
                // Parameter names come from SessionManager. The user's API token goes under the
                // API key, and the format value requests a JSON reply.
                jsonParams.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                jsonParams.put(session.PARAM_TYPE(), fund_type);
                jsonParams.put(session.PARAM_AMOUNT(), amount);
                jsonParams.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The endpoint is built by joining the domain, the version segment and the
                // order-generation path, with no separator added.
                UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_ORORDER_UPI_GETEPAY_URL, jsonParams);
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

    @Override
    public void onStatus(String key, String response) {
        try {
            // The dialog is hidden first, so it closes for every key, including errors.
            hideDialog();
            if (key.equals("ORDERID")) {
                // Guards against the literal strings "null" and "[]" as well as an empty body
                // before the JSON is parsed.
                if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                    JSONObject jobjt = new JSONObject(response);
                    // A missing "orderid" gives an empty ORDER_ID, which is still sent later as
                    // {"orderId":""}.
                    ORDER_ID = jobjt.has("orderid") ? jobjt.getString("orderid") : "";
                    DEEPLINK = jobjt.has("deeplink") ? jobjt.getString("deeplink") : "upi://pay";
                    // A missing "callback" leaves CALLBACK_URL empty; the later request then
                    // fails to build, which is caught and logged.
                    CALLBACK_URL = jobjt.has("callback") ? jobjt.getString("callback") : "";
                    if (!DEEPLINK.isEmpty()) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(DEEPLINK));
                        // A chooser lets the user pick any app that handles the URI. Its return
                        // triggers onActivityResult, which depends on the ORDER_ID and
                        // CALLBACK_URL stored just above.
                        startActivityForResult(Intent.createChooser(intent, "Pay with..."), 4400, null);
                    } else {
                        Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }
            } else if (key.equals("SUCCESS")) {

            } else {
                // Any key other than ORDERID or SUCCESS is treated as an error. The key becomes
                // the dialog title and the response becomes the message. Both buttons only close
                // the dialog.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(key)
                        .setMessage(response)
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
            // The amount field is cleared after every handled status, so each top-up needs a fresh
            // entry.
            input_amount.setText("");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void showDialog() {
        // The isShowing checks make repeated show or hide calls harmless.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // If the device is offline when the payment app returns, nothing is sent and no
            // message appears.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Toast.makeText(CONTEXT, getString(R.string.please_wait), Toast.LENGTH_LONG).show();
                // The callback request runs off the main thread; the enqueue callbacks also run on
                // a worker thread, so UI work goes through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The request body carries only the order id, as {"orderId": ORDER_ID}.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("orderId", ORDER_ID);
                        } catch (JSONException e) {
                            e.fillInStackTrace();
                        }

                        // The URL and body are logged only when AppConfig.LOG is set.
                        if (AppConfig.LOG)
                            Log.e("map : ", CALLBACK_URL + jsonObject.toString());

                        try {
                        // RawRequest returns a call that is enqueued, not executed, so this worker
                        // thread ends at once and the answer arrives in the callbacks below.
                        OkhttpUtil.getInstance().RawRequest(CALLBACK_URL, jsonObject.toString()).enqueue(new Callback() {
                            @Override
                            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                // Toast needs a Looper, so it is shown on the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A failed callback request only shows this short toast.
                                        // The activity stays open and the popup is never shown.
                                        Toast.makeText(UsingUPIGatePayActivity.this, "failed......", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                // If the body is empty, "null" or "[]", or the JSON fails to
                                // parse, nothing is shown.
                                // The body can be read only once; jsonData is the single copy used
                                // below.
                                String jsonData = response.body().string();

                                if (AppConfig.LOG)
                                    Log.e("success........", "success" + jsonData);

                                if (!jsonData.equals("null") && !jsonData.equals("") && !jsonData.equals("[]")) {
                                    try {
                                        JSONObject jobjt = new JSONObject(jsonData);
                                        // Missing fields default to "", and an empty statuscode
                                        // falls into the failed branch below.
                                        String statuscode = jobjt.has("statuscode") ? jobjt.getString("statuscode") : "";
                                        String status = jobjt.has("status") ? jobjt.getString("status") : "";

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // PENDING gets the same success style as SUCCESS.
                                                // Every other status code, such as "FAILURE" or "",
                                                // shows the failed style, with the server's status
                                                // text as the description.
                                                if (statuscode.equals("SUCCESS") || statuscode.equals("PENDING")) {
                                                    // The popup is stored in the shared field so
                                                    // PageClose and onDestroy can dismiss it later.
                                                    dialog = PopupDialog.getInstance(CONTEXT);
                                                    dialog.setStyle(Styles.SUCCESS)
                                                            .setHeading(statuscode)
                                                            .setDescription(status)
                                                            .setCancelable(false)
                                                            .showDialog(new OnDialogButtonClickListener() {
                                                                @Override
                                                                public void onDismissClicked(Dialog dialog) {
                                                                    super.onDismissClicked(dialog);
                                                                    // Dismissing the popup closes the screen at once,
                                                                    // without waiting for the PageClose timer.
                                                                    finish();
                                                                }
                                                            });
                                                } else {
                                                    dialog = PopupDialog.getInstance(CONTEXT);
                                                    dialog.setStyle(Styles.FAILED)
                                                            .setHeading(statuscode)
                                                            .setDescription(status)
                                                            .setCancelable(false)
                                                            .showDialog(new OnDialogButtonClickListener() {
                                                                @Override
                                                                public void onDismissClicked(Dialog dialog) {
                                                                    super.onDismissClicked(dialog);
                                                                    finish();
                                                                }
                                                            });
                                                }
                                                // Called after either popup, so the screen closes
                                                // about five seconds later even if the user never
                                                // dismisses it. It runs inside runOnUiThread, which
                                                // gives the timer the main-thread Looper it needs.
                                                PageClose();
                                            }
                                        });
                                    } catch (JSONException e) {
                                        e.fillInStackTrace();
                                    }
                                }
                            }
                        });
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().log(TAG);
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public final void PageClose() {
        try {
            // The timer runs 5000 ms and ticks every 1000 ms. The ticks do nothing, so only
            // onFinish matters: five seconds after start it dismisses any popup and finishes the
            // activity.
            new CountDownTimer(5000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // The null check covers the case where no popup was ever created.
                    if (dialog != null)
                        dialog.dismissDialog();
                    finish();
                }
            }.start();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here ensures the popup's window does not outlive the activity when it is
        // destroyed before the timer or the user closes it.
        if (dialog != null)
            dialog.dismissDialog();
    }
}
