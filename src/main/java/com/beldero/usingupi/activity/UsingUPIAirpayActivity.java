/*
 * Runs a UPI top-up in three steps: the user types an amount and picks a wallet type of "main" or
 * "dmr", the server returns an order, and a UPI app is opened through a chooser. The order is
 * requested in CheckOrderID, and the server's reply comes back through onStatus because the
 * activity is its own RequestListener. onStatus stores ORDER_ID, DEEPLINK and CALLBACK_URL in
 * fields and launches the payment app. When that app returns, onActivityResult reads the same
 * fields and posts the order id to the callback URL, then shows the reply in a dialog. The return
 * is only meaningful after onStatus has filled those fields for the current order.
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

/**
 * Implementing RequestListener lets this activity pass itself to UPIOrderIDRequest, so the order
 * reply arrives in onStatus rather than in a separate listener object.
 */
public class UsingUPIAirpayActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    static {
        // The static block runs once, when the class loads, so vector drawables from resources are
        // enabled before any instance inflates its layout or toolbar icon.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static final String TAG = "UsingUPIAirpayActivity";
    public static long BACK_PRESS;
    public Context CONTEXT;
    public RequestListener requestListener;
    /**
     * The "0" values are only starting placeholders: onStatus resets ORDER_ID, DEEPLINK and
     * CALLBACK_URL to "" before refilling them from each reply. type starts as "main" to match the
     * button styling that onCreate applies first.
     */
    public String ORDER_ID = "0", DEEPLINK = "0", CALLBACK_URL = "0", type = "main";
    public Button main, dmr;
    public LinearLayout dmr_view;
    /**
     * The progress dialog is made non-cancelable in onCreate, so it stays up from showDialog in
     * CheckOrderID until onStatus calls hideDialog.
     */
    public ProgressDialog pDialog;
    public SessionManager session;
    public EditText input_amount;
    public TextView errorinputAmt;
    public Common common;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden; requestFocus switches this window to always-visible input
        // only when amount validation fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_upiairpay);
        CONTEXT = this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        common = new Common(getApplicationContext());
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
        toolbar = findViewById(R.id.toolbar);
        // The toolbar title comes from the stored settings response rather than from a string
        // resource.
        toolbar.setTitle(session.SETTINGS_RESPONSE().getAirpay());
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        input_amount = findViewById(R.id.input_amount);
        errorinputAmt = findViewById(R.id.errorinputAmount);
        dmr_view = findViewById(R.id.dmr_view);
        main = findViewById(R.id.main);
        dmr = findViewById(R.id.dmr);
        // The starting colours mark main as selected, matching the default type; onClick swaps
        // these same two drawables whenever the selection changes.
        main.setTextColor(Color.WHITE);
        main.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
        // The dmr choice row is shown only when the preference string equals "true". Otherwise the
        // dmr button cannot be tapped, type stays "main", and every order is sent with that type.
        if (session.getPrefEnableSeparatedmrbalance().equals("true")) {
            dmr_view.setVisibility(View.VISIBLE);
        } else {
            dmr_view.setVisibility(View.GONE);
        }
        // All three buttons share this activity as their listener; onClick tells them apart by
        // view id.
        findViewById(R.id.main).setOnClickListener(this);
        findViewById(R.id.dmr).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
    }

    /**
     * The check only requires at least one non-blank character after trimming, so " 250 " passes
     * as "250" and "   " fails. Any exception also returns false, which keeps the add button from
     * sending an order.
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
     * The soft input mode changes only if the view actually took focus, so the keyboard is forced
     * open only when the cursor lands in the amount field.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * The lint suppression covers switching on R.id values, which the NonConstantResourceId check
     * flags because resource ids may not be compile-time constants.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.main:
                    try {
                        // type is set before any styling call, so the selection still takes effect
                        // even if loading a drawable throws and lands in the inner catch.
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
                    // The current type and the trimmed amount text are sent as strings; nothing
                    // here checks that the amount is numeric or above zero.
                    if (validateAmount()) {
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
     * With a connection, this shows the progress dialog and sends the order request, and the reply
     * is delivered later to onStatus. Without a connection, only a warning dialog whose buttons do
     * nothing is shown, and no request is made.
     */
    private void CheckOrderID(String type, String amount) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                // The parameter keys and the format value all come from SessionManager, so the
                // field names sent to the server are decided there, not in this class.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_TYPE(), type);
                params.put(session.PARAM_AMOUNT(), amount);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The endpoint is built by joining the session domain, the V5 segment and the
                // order path constant, in that order.
                UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_ORORDER_UPI_AIRPAY_URL, params);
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
     * The progress dialog is hidden first for every status, including errors. An "ORDERID" status
     * carries the order JSON; any other status except "SUCCESS" is shown as a warning dialog with
     * the status as its title.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
            if (status.equals("ORDERID")) {
                // The strings "null", "" and "[]" are treated as an empty reply, which gets a
                // retry toast instead of being parsed.
                if (!message.equals("null") && !message.equals("") && !message.equals("[]")) {
                    final JSONObject object = new JSONObject(message);
                    ORDER_ID = "";
                    if (object.has("orderid")) {
                        // If orderid or callback is missing, the field stays "", so a later
                        // onActivityResult would post an empty order id or use an empty URL.
                        ORDER_ID = object.getString("orderid");
                    }
                    DEEPLINK = "";
                    if (object.has("deeplink")) {
                        DEEPLINK = object.getString("deeplink");
                    } else {
                        DEEPLINK = "upi://pay";
                    }
                    CALLBACK_URL = "";
                    if (object.has("callback")) {
                        CALLBACK_URL = object.getString("callback");
                    }
                    // DEEPLINK can only be empty here when the server sends the deeplink key with
                    // an empty value, since a missing key already falls back to the default URI.
                    if (DEEPLINK.length() > 0) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(DEEPLINK));
                        // The chooser lists every installed app that can view the URI. Request
                        // code 4400 is passed, but onActivityResult does not compare it, so any
                        // result returned to this activity starts the callback.
                        startActivityForResult(Intent.createChooser(intent, "Pay with..."), 4400, null);
                    } else {
                        Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }
            } else if (!status.equals("SUCCESS")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(status)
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
            // The amount field is cleared after every handled reply. If JSON parsing throws above,
            // control jumps to the catch and the amount is kept.
            input_amount.setText("");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The isShowing guard avoids calling show on a dialog that is already visible when the add
     * button is pressed again.
     */
    private void showDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    /**
     * The guard makes hideDialog harmless when onStatus runs and no progress dialog is showing.
     */
    private void hideDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the default back handling, so the toolbar arrow and the system
        // back key both close this screen.
        finish();
    }

    /**
     * The callback is sent for any requestCode and resultCode, including a cancelled payment,
     * because the server reply, not the result code, decides what the user is told.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, @Nullable Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (AppConfig.LOG) {
                Log.e("Payment", requestCode + " resultCode = " + resultCode + " data = " + (data != null ? data.getDataString() : null));
            }
            // The request runs off the main thread. Its response is handled on an OkHttp worker
            // thread, which is why that callback builds its dialogs through runOnUiThread.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The request body has a single key. With ORDER_ID set to "A1" by onStatus,
                    // the body is {"orderId":"A1"}.
                    JSONObject params = new JSONObject();
                    try {
                        params.put("orderId", ORDER_ID);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (AppConfig.LOG)
                        Log.e("map : ", params.toString());
                    try {
                    // This catch covers only building and enqueuing the call. Exceptions thrown
                    // later inside the OkHttp callback do not reach it.
                    Call call = OkhttpUtil.getInstance().RawRequest(CALLBACK_URL, params.toString());
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {

                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The body is read into a string once, on the OkHttp thread, before
                            // switching to the UI thread, because the closure can only capture a
                            // final value.
                            final String string = response.body().string();
                            if (AppConfig.LOG)
                                Log.e("success........", "success" + string);
                            // Same empty-reply sentinels as in onStatus. For these, no dialog is
                            // shown. Dialogs need the main thread, so the reply is handled there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                            if (!string.equals("null") && !string.equals("") && !string.equals("[]")) {
                                try {
                                    JSONObject node = new JSONObject(string);
                                    // The keys map crosswise: "statuscode" becomes the dialog
                                    // title and "status" becomes its message. For example,
                                    // {"statuscode":"PENDING","status":"Awaiting bank"} gives a
                                    // PENDING title with "Awaiting bank" as the text.
                                    String msg = "", status = "";
                                    if (node.has("statuscode")) {
                                        status = node.getString("statuscode");
                                    }
                                    if (node.has("status")) {
                                        msg = node.getString("status");
                                    }
                                    // SUCCESS and PENDING both get the success colour and icon.
                                    // Any other value, including an empty status when "statuscode"
                                    // is absent, gets the warning style, with that value as the
                                    // title.
                                    if (status.equals("SUCCESS") || status.equals("PENDING")) {
                                        new FancyAlertDialogs.Builder(CONTEXT)
                                                .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                                .setTitle(status)
                                                .setMessage(msg)
                                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                                .setPositiveBtnText(getResources().getString(R.string.ok))
                                                .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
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
                                    } else {
                                        new FancyAlertDialogs.Builder(CONTEXT)
                                                .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                                .setTitle(status)
                                                .setMessage(msg)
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
                                } catch (JSONException e) {
                                    // A malformed JSON reply is only printed: no dialog appears
                                    // and it is not sent to Crashlytics.
                                    e.printStackTrace();
                                }
                            }
                                }
                            });
                        }
                    });
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
            });
            // The thread only builds and enqueues the call and then ends; OkHttp's own thread
            // delivers the reply.
            thread.start();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
