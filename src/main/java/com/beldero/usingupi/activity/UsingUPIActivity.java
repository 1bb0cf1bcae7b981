/*
 * Lets the user enter an amount and pick a balance type ("main" or "dmr"), then asks the server
 * for an order. The ORDERID reply supplies an order id, a UPI deep link and a callback URL, and
 * the deep link is opened through an app chooser. When the chosen app returns, onActivityResult
 * posts the stored order id as JSON to the stored callback URL and shows the server's status in a
 * dialog. The fields ORDER_ID, DEEPLINK and CALLBACK_URL carry that state from onStatus to
 * onActivityResult, so each report targets the order set by the most recent ORDERID reply.
 * Exceptions in each handler are caught and sent to Crashlytics rather than thrown.
 */
package com.beldero.usingupi.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class UsingUPIActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = "UsingUPIActivity";
    static {
        // Runs once when the class loads, before any instance inflates its layout, so vector
        // drawables referenced from resources can be used by the views below.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static long BACK_PRESS;
    public Context CONTEXT;
    public ProgressDialog pDialog;
    public Toolbar toolbar;
    public EditText input_amount;
    public TextView errorinputAmt;
    public SessionManager session;
    public RequestListener requestListener;
    public Common common;
    /**
     * type is sent as the request's type parameter; onClick only ever sets it to "main" or "dmr",
     * and its start value "main" matches the button styling applied in onCreate. The other three
     * fields are overwritten by each ORDERID reply in onStatus and read later by onActivityResult.
     */
    public String type = "main", ORDER_ID = "0", DEEPLINK = "0", CALLBACK_URL = "0";
    public Button main, dmr;
    public LinearLayout dmr_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden; requestFocus switches this mode to always visible when
        // validation fails.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_paddbal);
        CONTEXT = UsingUPIActivity.this;
        // Passed to UPIOrderIDRequest so the server reply comes back to this activity's onStatus.
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        common = new Common(getApplicationContext());
        // The dialog can't be cancelled by the user, so it stays up until onStatus hides it on
        // reply.
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.using_upi));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        input_amount = (EditText) findViewById(R.id.input_amount);
        errorinputAmt = (TextView) findViewById(R.id.errorinputAmount);
        dmr_view = (LinearLayout) findViewById(R.id.dmr_view);
        main = (Button) findViewById(R.id.main);
        dmr = (Button) findViewById(R.id.dmr);
        //main selected
        main.setTextColor(Color.WHITE);
        // The selected button gets the selector drawable and white text; onClick swaps these same
        // two drawables and colours between main and dmr.
        main.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
        // Only the exact string "true" shows dmr_view; any other stored value, including "false"
        // or an empty string, hides it.
        if (session.getPrefEnableSeparatedmrbalance().equals("true")) {
            dmr_view.setVisibility(View.VISIBLE);
        } else {
            dmr_view.setVisibility(View.GONE);
        }
        // These ids are the same views held in main and dmr; all three clicks go to this
        // activity's onClick.
        findViewById(R.id.main).setOnClickListener(this);
        findViewById(R.id.dmr).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
    }

    /**
     * Only emptiness is checked: after trimming, any text of one or more characters passes, so "
     * 50 " passes and is sent as "50", while "   " fails and shows the error text.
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
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * The keyboard is forced visible only when the view actually took focus; this replaces the
     * hidden mode set in onCreate.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            // main and dmr only change the selection and styling; only btn_add sends anything to
            // the server.
            int id = v.getId();
            switch (id) {
                case R.id.main:
                    try {
                        // type is assigned before the styling calls, so if loading a drawable
                        // throws, the selection has still changed even though the buttons look
                        // unchanged.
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

                case R.id.btn_add:
                    if (validateAmount()) {
                        // The same trimmed text that passed validateAmount is sent, so the server
                        // never receives surrounding spaces.
                        CheckOrderID(type, input_amount.getText().toString().trim());
                    }
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Sends the order request only when the network check passes; the reply arrives later in
     * onStatus, which hides the progress dialog shown here. Parameter names come from the session,
     * and the URL is plain concatenation of domain, version segment and path.
     */
    private void CheckOrderID(String type, String amount) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getString(R.string.please_wait));
                // Shown before the request so the hideDialog call at the start of onStatus always
                // has a matching show.
                showDialog();
                Map<String, String> map = new HashMap<>();
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put(session.PARAM_TYPE(), type);
                map.put(session.PARAM_AMOUNT(), amount);
                map.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_ICICI_UPI_V3_URL, map);
            } else {
                // Offline: no request is made and no progress dialog is shown; both buttons of
                // this warning do nothing beyond closing it.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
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
     * hideDialog runs first for every code. "ORDERID" starts payment, "SUCCESS" shows nothing, and
     * any other code is shown as a warning with the code as title and message as body. The amount
     * field is cleared on every path that doesn't throw.
     */
    @Override
    public void onStatus(String code, String message) {
        try {
            hideDialog();
            if (code.equals("ORDERID")) {
                // The literal texts "null" and "[]" and the empty string all count as no order,
                // and only a retry toast is shown.
                if (!message.equals("null") && !message.equals("") && !message.equals("[]")) {
                    JSONObject json = new JSONObject(message);

                    ORDER_ID = json.has("orderid") ? json.getString("orderid") : "";
                    DEEPLINK = json.has("deeplink") ? json.getString("deeplink") : "upi://pay";
                    CALLBACK_URL = json.has("callback") ? json.getString("callback") : "";

                    if (DEEPLINK.length() > 0) {
                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(DEEPLINK));
                        // The chooser lets the user pick any app that handles the link. Whatever
                        // it returns goes to onActivityResult, which logs this request code but
                        // doesn't test it.
                        startActivityForResult(Intent.createChooser(intent, "Pay with..."), 4400, null);
                    } else {
                        Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }
            } else if (!code.equals("SUCCESS")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(code)
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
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
            // Clearing happens after error dialogs too; if the JSON parse above throws, control
            // jumps to the catch and the field keeps its text.
            input_amount.setText("");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Both helpers check isShowing, so repeated calls don't show or dismiss twice.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Back, and the toolbar arrow that calls this, closes the screen directly with no
     * confirmation.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Runs for every result: requestCode, resultCode and data are only logged, so the report goes
     * out even when the payment app was cancelled, and the server's reply decides what status is
     * shown. Offline, nothing is posted and only the no-internet warning appears.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (AppConfig.LOG)
                Log.e("Payment", requestCode + " resultCode = " + resultCode + " data = " + (data != null ? data.getDataString() : null));
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                // report the payment result to the callback URL off the main thread
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // The body holds a single field, orderId, taken from the last ORDERID
                        // reply; it is "" when that reply had no orderid.
                        JSONObject map = new JSONObject();
                        try {
                            // put with a string key and string value is not expected to throw
                            // here; if it did, the body would be sent without orderId.
                            map.put("orderId", ORDER_ID);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (AppConfig.LOG)
                            Log.e("map : ", map.toString());
                        // CALLBACK_URL comes from the last ORDERID response. Its initial value "0"
                        // is used if no order response arrived; such an invalid URL is caught below.
                        try {
                        // enqueue returns at once and OkHttp runs the call on its own thread, so
                        // this extra thread only builds and queues the request and then ends.
                        OkhttpUtil.getInstance().RawRequest(CALLBACK_URL, map.toString()).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // OkHttp callbacks run on a background thread with no Looper, and
                                // a Toast needs one, so it is shown on the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(UsingUPIActivity.this, "Login failed......", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The body is read in full here, before switching to the main
                                // thread, so no network read happens on the UI thread. The HTTP
                                // status code isn't checked, so an error response body is parsed
                                // the same way.
                                final String message = response.body().string();
                                if (AppConfig.LOG)
                                    Log.e("success........", "success" + message);
                                // The literal texts "null" and "[]" and the empty string all count
                                // as no result, and no dialog is shown for them. The dialogs are
                                // built on the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                if (!message.equals("null") && !message.equals("") && !message.equals("[]")) {
                                    try {
                                        JSONObject json = new JSONObject(message);

                                        // Both default to "", so a reply without these keys falls
                                        // to the warning branch with an empty title and message.
                                        String statuscode = "", status = "";
                                        if (json.has("statuscode")) {
                                            statuscode = json.getString("statuscode");
                                        }

                                        if (json.has("status")) {
                                            status = json.getString("status");
                                        }
                                        // Only "SUCCESS" and "PENDING" get the success colours and
                                        // icon; anything else, e.g.
                                        // {"statuscode":"FAILED","status":"x"}, gets the warning
                                        // style with "FAILED" as title and "x" as message.
                                        if (statuscode.equals("SUCCESS") || statuscode.equals("PENDING")) {
                                            new FancyAlertDialogs.Builder(CONTEXT)
                                                    .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                                    .setTitle(statuscode)
                                                    .setMessage(status)
                                                    .setNegativeBtnText(getResources().getString(R.string.cancel))
                                                    .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                                    .setPositiveBtnText(getResources().getString(R.string.ok))
                                                    .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                                                    .setAnimation(Animation.POP).isCancellable(false)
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
                                        } else {
                                            new FancyAlertDialogs.Builder(CONTEXT)
                                                    .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                                    .setTitle(statuscode)
                                                    .setMessage(status)
                                                    .setNegativeBtnText(getResources().getString(R.string.cancel))
                                                    .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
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
                                    } catch (JSONException e) {
                                        // A body that isn't valid JSON is only printed; no dialog
                                        // is shown.
                                        e.printStackTrace();
                                    }
                                }
                                    }
                                });
                            }
                        });
                        } catch (Exception e) {
                            // Exceptions while building or queuing the request, such as an
                            // unparsable callback URL, are reported here on the background thread.
                            FirebaseCrashlytics.getInstance().log(TAG);
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }
                    }
                });

                // The activity's methods are not blocked by this thread; results reach the UI only
                // through the runOnUiThread calls above.
                thread.start();
            } else {
                // Same no-internet warning as in CheckOrderID; nothing is queued and the order is
                // not reported.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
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
}
