/*
 * Lets the user add money to a wallet through a UPI app. The user picks the "main" or "dmr"
 * balance and enters an amount, and the add button sends both with the session token to the
 * server. The server's reply arrives in onStatus, because this activity is the RequestListener.
 * onStatus stores an order id, a deeplink and a callback URL in fields, then opens the deeplink in
 * an app chooser. When the chosen app returns, onActivityResult posts the stored order id to the
 * callback URL on a background thread and shows the status it gets back in a dialog, so these
 * fields carry state across the three steps in that order.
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

public class UsingUPIRazorPayActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {


    static {
        // Lets vector drawables be inflated from resources on older platform versions; the static
        // block runs once when the class loads, before any instance sets its content view.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static final String TAG = "UsingUPIRazorPayActivity";
    public static long BACK_PRESS;
    public Context CONTEXT;
    public Toolbar toolbar;
    public Common common;
    public RequestListener requestListener;
    public SessionManager session;
    public ProgressDialog pDialog;

    public Button main, dmr;

    public EditText input_amount;
    public TextView errorinputAmt;
    public LinearLayout dmr_view;

    /**
     * type is the balance the money goes to and is sent to the server as it is. The other three
     * keep their initial values until onStatus assigns them, so onActivityResult posts whatever
     * onStatus last stored.
     */
    public String type = "main", ORDER_ID = "0", DEEPLINK = "0", CALLBACK_URL = "0";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry; requestFocus switches it to visible only after a
        // failed validation.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(com.beldero.R.layout.activity_paddbalrazorpay);
        CONTEXT = this;
        // requestListener is this activity, so the order-id request reports back to onStatus.
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        common = new Common(getApplicationContext());
        pDialog = new ProgressDialog(CONTEXT);
        // Non-cancelable, so the user can't dismiss the wait dialog while the order-id request is
        // pending; only hideDialog in onStatus closes it.
        pDialog.setCancelable(false);
        toolbar = findViewById(com.beldero.R.id.toolbar);
        toolbar.setTitle(getResources().getString(com.beldero.R.string.using_upi));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(com.beldero.R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow behaves like the system back key.
                onBackPressed();
            }
        });

        input_amount = findViewById(com.beldero.R.id.input_amount);
        errorinputAmt = findViewById(com.beldero.R.id.errorinputAmount);
        dmr_view = findViewById(com.beldero.R.id.dmr_view);
        main = findViewById(com.beldero.R.id.main);
        dmr = findViewById(com.beldero.R.id.dmr);

        // The screen starts in the "main" state, matching the initial value of type. The selected
        // button gets white text on the selector background and the other gets black text on the
        // edit-text background; onClick swaps these two styles.
        main.setTextColor(Color.WHITE);
        main.setBackground(ContextCompat.getDrawable(CONTEXT, com.beldero.R.drawable.abc_android_selector_iconcolor));
        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT, com.beldero.R.drawable.abc_android_edittext_icon));

        // The dmr choice is offered only when the session preference is exactly the string "true".
        // Otherwise the row is gone and type stays "main".
        if (session.getPrefEnableSeparatedmrbalance().equals("true")) {
            dmr_view.setVisibility(View.VISIBLE);
        } else {
            dmr_view.setVisibility(View.GONE);
        }

        // All three buttons share onClick, which tells them apart by view id.
        findViewById(com.beldero.R.id.main).setOnClickListener(this);
        findViewById(com.beldero.R.id.dmr).setOnClickListener(this);
        findViewById(com.beldero.R.id.btn_add).setOnClickListener(this);

    }

    /**
     * Returns true only when the trimmed amount is non-empty, so "0" or non-numeric text passes on
     * to the server. On an empty field it shows the error text and moves focus there. Any
     * exception is logged to Crashlytics and counts as invalid.
     */
    private boolean validateAmount() {
        try {
            if (input_amount.getText().toString().trim().length() < 1) {
                errorinputAmt.setText(getString(com.beldero.R.string.err_msg_rbl_amt));
                errorinputAmt.setVisibility(View.VISIBLE);
                requestFocus(input_amount);
                return false;
            } else {
                // Hides an error left by an earlier failed attempt.
                errorinputAmt.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return false;
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only if the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        }
    }

    /**
     * Lint flags switching on R.id values, which are not guaranteed to be constants; this
     * suppresses that check.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {

                case com.beldero.R.id.main:
                    try {
                        // Choosing a balance only sets type and restyles the two buttons; nothing
                        // is sent until btn_add is pressed.
                        type = "main";
                        main.setTextColor(Color.WHITE);
                        findViewById(com.beldero.R.id.main).setBackground(ContextCompat.getDrawable(
                                CONTEXT, com.beldero.R.drawable.abc_android_selector_iconcolor));
                        dmr.setTextColor(Color.BLACK);
                        findViewById(com.beldero.R.id.dmr).setBackground(ContextCompat.getDrawable(
                                CONTEXT, com.beldero.R.drawable.abc_android_edittext_icon));
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;

                case com.beldero.R.id.dmr:
                    try {
                        type = "dmr";
                        main.setTextColor(Color.BLACK);
                        findViewById(com.beldero.R.id.main).setBackground(ContextCompat.getDrawable(
                                CONTEXT, com.beldero.R.drawable.abc_android_edittext_icon));
                        dmr.setTextColor(Color.WHITE);
                        findViewById(com.beldero.R.id.dmr).setBackground(ContextCompat.getDrawable(
                                CONTEXT, com.beldero.R.drawable.abc_android_selector_iconcolor));

                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;


                case com.beldero.R.id.btn_add:
                    // For example, an entry of " 250 " passes validation and is sent with type
                    // "main" and amount "250".
                    if (validateAmount()) {
                        CheckOrderID(type, input_amount.getText().toString().trim());
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds the request parameters under session-provided keys: the user's API token, the balance
     * type, the amount and a format value. The URL is the domain plus the version path plus the
     * order endpoint. The wait dialog is shown before the call and hidden in onStatus.
     */
    private void CheckOrderID(String type, String amount) {
        try {
            // Without a connection no request is made and a warning dialog appears instead, so the
            // wait dialog is never shown in that case.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getString(com.beldero.R.string.please_wait));
                showDialog();
                Map<String, String> map = new HashMap<>();
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put(session.PARAM_TYPE(), type);
                map.put(session.PARAM_AMOUNT(), amount);
                map.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The result is delivered later to requestListener.onStatus, not returned here.
                UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener,
                        session.getDomain() + session.getV5() + AppConfig.GENERATE_RAZORPAY_UPI_V5_URL, map);

            } else {
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(
                        Color.parseColor(AppConfig.WARNING)).setTitle(
                        getString(com.beldero.R.string.oops)).setMessage(
                        getString(com.beldero.R.string.no_internet_connection)).setNegativeBtnText(
                        getResources().getString(com.beldero.R.string.cancel)).setNegativeBtnBackground(
                        Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(
                        getResources().getString(com.beldero.R.string.ok)).setPositiveBtnBackground(
                        Color.parseColor(AppConfig.WARNING)).setAnimation(
                        com.beldero.fancydialog.Animation.POP).isCancellable(
                        false).setIcon(ContextCompat.getDrawable(CONTEXT,
                        com.beldero.R.drawable.ic_warning_black_24dp), com.beldero.fancydialog.Icon.Visible).OnPositiveClicked(
                        new FancyAlertDialogListener() {
                            // Both buttons have empty listeners, so the dialog only informs the
                            // user.
                            @Override
                            public void OnClick() {
                            }
                        }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                }).build();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    @Override
    public void onStatus(String status, String response) {
        try {
            // The wait dialog is hidden first, so it closes on every status, including errors.
            hideDialog();
            if (status.equals("ORDERID")) {
                // The texts "null", "" and "[]" all mean no order came back, and the user gets a
                // generic retry toast.
                if (response.equals("null") || response.equals("") || response.equals("[]")) {
                    Toast.makeText(CONTEXT, com.beldero.R.string.something_try, Toast.LENGTH_LONG).show();
                } else {
                    JSONObject object = new JSONObject(response);

                    ORDER_ID = object.has("orderid") ? object.getString("orderid") : "";
                    DEEPLINK = object.has("deeplink") ? object.getString("deeplink") : "upi://pay";
                    CALLBACK_URL = object.has("callback") ? object.getString("callback") : "";

                    // Only an explicitly empty deeplink from the server reaches the else branch,
                    // since a missing one was already given a default.
                    if (!DEEPLINK.isEmpty()) {

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(DEEPLINK));
                        // The chooser lets the user pick any app that handles the URI. Request
                        // code 4400 comes back in onActivityResult, which runs the status check
                        // without comparing it.
                        startActivityForResult(Intent.createChooser(intent, "Pay with..."), 4400, null);
                    } else {
                        Toast.makeText(CONTEXT, com.beldero.R.string.something_try, Toast.LENGTH_LONG).show();
                    }

                }
            } else {
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(
                        Color.parseColor(AppConfig.WARNING)).setTitle(
                        status).setMessage(
                        response).setNegativeBtnText(
                        getResources().getString(com.beldero.R.string.cancel)).setNegativeBtnBackground(
                        Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(
                        getResources().getString(com.beldero.R.string.ok)).setPositiveBtnBackground(
                        Color.parseColor(AppConfig.WARNING)).setAnimation(
                        com.beldero.fancydialog.Animation.POP).isCancellable(
                        false).setIcon(ContextCompat.getDrawable(CONTEXT,
                        com.beldero.R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(
                        new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                }).build();
            }
            // The amount is cleared after both branches, but not when parsing throws, because the
            // catch skips this line.
            input_amount.setText("");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The isShowing checks make a second show or dismiss call do nothing.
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
     * Runs when the payment app returns. The result code and data are only logged; the payment
     * outcome is taken from the server by posting ORDER_ID to CALLBACK_URL, whatever the app
     * reported.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (AppConfig.LOG)
                Log.e("Payment", requestCode + " resultCode = " + resultCode + " data = " + (data != null ? data.getDataString() : null));

            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {

                // The request runs off the main thread, and the OkHttp callbacks also arrive on a
                // background thread, which is why they show Toast and dialogs through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The body is a JSON object with a single orderId key, for example
                        // {"orderId":"abc"} when onStatus stored the orderid abc.
                        JSONObject map = new JSONObject();
                        try {
                            // A failure here is printed, and the empty object is still sent.
                            map.put("orderId", ORDER_ID);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (AppConfig.LOG)
                            Log.e("map : ", map.toString());
                        try {
                        // enqueue returns at once, and OkHttp invokes the callback later on its
                        // own worker thread. Exceptions thrown while building or enqueuing the
                        // call land in the catch below and are only logged.
                        OkhttpUtil.getInstance().RawRequest(CALLBACK_URL,
                                map.toString()).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // Toast needs a Looper, so it is shown on the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(UsingUPIRazorPayActivity.this, "failed......", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // OkHttp's body().string() reads the whole body and can be
                                // consumed only once. The result is compared as text before any
                                // JSON parsing.
                                String json = response.body().string();
                                if (AppConfig.LOG)
                                    Log.e("success........", "success" + json);

                                // A null, empty or [] reply falls through with no dialog, so the
                                // user sees nothing.
                                if (!json.equals("null")) {
                                    if (!json.equals("")) {
                                        if (!json.equals("[]")) {
                                            try {
                                                JSONObject object = new JSONObject(json);
                                                // Missing keys become "", which is neither SUCCESS
                                                // nor PENDING, so such replies get the warning
                                                // dialog. These locals are effectively final, which
                                                // lets the Runnable below capture them.
                                                String status_code = object.has("statuscode") ? object.getString("statuscode") : "";
                                                String message = object.has("status") ? object.getString("status") : "";

                                                // Dialogs must be built on the main thread, so both
                                                // the choice of dialog and its display run inside
                                                // runOnUiThread.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                // SUCCESS and PENDING both get the success colour
                                                // and icon; every other code, including an empty
                                                // one, gets the warning style. In both cases the
                                                // title is the status code and the message is the
                                                // server's status text.
                                                if (status_code.equals("SUCCESS") || status_code.equals("PENDING")) {
                                                    new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(
                                                            Color.parseColor(AppConfig.SUCCESS)).setTitle(
                                                            status_code).setMessage(
                                                            message).setNegativeBtnText(getResources().getString(com.beldero.R.string.cancel)).setNegativeBtnBackground(
                                                            Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(
                                                            getResources().getString(com.beldero.R.string.ok)).setPositiveBtnBackground(
                                                            Color.parseColor(AppConfig.SUCCESS)).setAnimation(
                                                            Animation.POP).isCancellable(
                                                            false).setIcon(ContextCompat.getDrawable(CONTEXT,
                                                            com.beldero.R.drawable.ic_success), Icon.Visible).OnPositiveClicked(
                                                            new FancyAlertDialogListener() {
                                                                @Override
                                                                public void OnClick() {

                                                                }
                                                            }).OnNegativeClicked(new FancyAlertDialogListener() {
                                                        @Override
                                                        public void OnClick() {
                                                        }
                                                    }).build();
                                                } else {
                                                    new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(
                                                            Color.parseColor(AppConfig.WARNING)).setTitle(
                                                            status_code).setMessage(
                                                            message).setNegativeBtnText(
                                                            getResources().getString(com.beldero.R.string.cancel)).setNegativeBtnBackground(
                                                            Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(
                                                            getResources().getString(com.beldero.R.string.ok)).setPositiveBtnBackground(
                                                            Color.parseColor(AppConfig.WARNING)).setAnimation(
                                                            com.beldero.fancydialog.Animation.POP).isCancellable(
                                                            false).setIcon(ContextCompat.getDrawable(CONTEXT,
                                                            com.beldero.R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(
                                                            new FancyAlertDialogListener() {
                                                                @Override
                                                                public void OnClick() {
                                                                }
                                                            }).OnNegativeClicked(new FancyAlertDialogListener() {
                                                        @Override
                                                        public void OnClick() {
                                                        }
                                                    }).build();
                                                }
                                                    }
                                                });
                                            } catch (JSONException e) {
                                                // A reply that is not valid JSON is only printed,
                                                // and no dialog appears.
                                                e.printStackTrace();
                                            }
                                        }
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

            } else {
                // Without a connection the callback is not posted, and the same no-internet
                // warning as in CheckOrderID appears.
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(
                        Color.parseColor(AppConfig.WARNING)).setTitle(
                        getString(com.beldero.R.string.oops)).setMessage(
                        getString(com.beldero.R.string.no_internet_connection)).setNegativeBtnText(
                        getResources().getString(com.beldero.R.string.cancel)).setNegativeBtnBackground(
                        Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(
                        getResources().getString(com.beldero.R.string.ok)).setPositiveBtnBackground(
                        Color.parseColor(AppConfig.WARNING)).setAnimation(
                        com.beldero.fancydialog.Animation.POP).isCancellable(
                        false).setIcon(ContextCompat.getDrawable(CONTEXT,
                        com.beldero.R.drawable.ic_warning_black_24dp), com.beldero.fancydialog.Icon.Visible).OnPositiveClicked(
                        new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                    }
                }).build();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
