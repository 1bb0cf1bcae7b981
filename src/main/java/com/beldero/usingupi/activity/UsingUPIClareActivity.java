/*
 * Runs a top-up by UPI: the user enters an amount, picks a "main" or "dmr" type, and the screen
 * asks the server for an order, then hands its deeplink to a payment app. Clicking Add runs
 * validateAmount and then CheckOrderID, which posts the form through UPIOrderIDRequest. The reply
 * comes back to onStatus, which stores ORDER_ID, DEEPLINK and CALLBACK_URL and opens a chooser.
 * When any activity result returns, onActivityResult reads those shared fields on a background
 * thread, posts the order id to the callback URL and shows the status the server returns. The
 * calls must come in that order, because the callback post uses whatever the last ORDERID reply
 * left in the fields.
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
 * Serves as the click listener for all three buttons and as the RequestListener that receives
 * server replies in onStatus.
 */
public class UsingUPIClareActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Used as the Crashlytics log tag in every catch block that reports an error.
     */
    public static final String TAG;
    public static long BACK_PRESS;
    public EditText input_amount;
    public TextView errorinputAmt;
    public Context CONTEXT;
    public Toolbar toolbar;
    public SessionManager session;
    public RequestListener requestListener;
    public ProgressDialog pDialog;
    public Common common;
    public Button main, dmr;
    /**
     * Holds "main" or "dmr", set by the two toggle buttons and sent as the type parameter; the
     * default "main" matches the button styling applied in onCreate.
     */
    public String type = "main";
    public LinearLayout dmr_view;
    /**
     * These three stay "0" until onStatus handles an ORDERID reply; the background thread started
     * in onActivityResult reads ORDER_ID and CALLBACK_URL later.
     */
    public String ORDER_ID = "0";
    public String DEEPLINK = "0";
    public String CALLBACK_URL = "0";

    static {
        // Runs once per class load, before any instance inflates its layout, so AppCompat can use
        // vector drawables from resources.
        TAG = "UsingUPIClareActivity";
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden; requestFocus switches the mode to always visible only when
        // validation fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_clareupi);
        CONTEXT = this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        common = new Common(getApplicationContext());
        // A single ProgressDialog is reused for every request; it is not cancelable, so it stays
        // up until onStatus calls hideDialog.
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.using_upi));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        // The toolbar arrow goes through onBackPressed, which only finishes this activity.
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
        // The selected button gets white text and the selector drawable, the other gets black text
        // and the edit-text drawable; onClick swaps these two looks when type changes.
        main.setTextColor(Color.WHITE);
        main.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
        // Only the exact string "true" shows the type toggle; any other value hides it, and a
        // hidden button cannot be clicked, so type stays "main".
        if (session.getPrefEnableSeparatedmrbalance().equals("true")) {
            dmr_view.setVisibility(View.VISIBLE);
        } else {
            dmr_view.setVisibility(View.GONE);
        }
        // All three buttons share onClick(View), which tells them apart by view id.
        findViewById(R.id.main).setOnClickListener(this);
        findViewById(R.id.dmr).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
    }


    // Checks that an amount was entered
    private boolean validateAmount() {
        try {
            // Checks only that the trimmed text is not empty, so "   " is rejected but "abc" or
            // "0" passes and is sent as typed.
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
        }

        // Reached only when an exception was caught above, so an error counts as an invalid amount
        // and no request is sent.
        return false;
    }

    private void requestFocus(View view) {
        // Switches the keyboard to visible only if the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            int i = v.getId();


            if (i == R.id.btn_add) {
                if (validateAmount()) {
                    // Sends the trimmed amount text together with the currently selected type.
                    CheckOrderID(type, input_amount.getText().toString().trim());
                }
            } else if (i == R.id.main) {
                try {
                    // This branch and the dmr branch mirror each other: the chosen button gets the
                    // white text and selector drawable.
                    type = "main";
                    main.setTextColor(Color.WHITE);
                    findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
                    dmr.setTextColor(Color.BLACK);
                    findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (i == R.id.dmr) {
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
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void CheckOrderID(final String TYPE, final String amount) {
        try {
            // Without a network connection no request is sent and the progress dialog is never
            // shown, so there is nothing for onStatus to hide.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getString(R.string.please_wait));
                // showDialog checks isShowing, so a second tap while a request is pending does not
                // show the dialog twice.
                showDialog();

                // Parameter names come from the session, so the server field names are defined
                // there; the API token goes with every request.
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_TYPE(), TYPE);
                params.put(session.PARAM_AMOUNT(), amount);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The URL is the session domain, then the V5 segment, then the Clare UPI path; the
                // reply is delivered to requestListener, which is this activity, in onStatus.
                UPIOrderIDRequest.getInstance(CONTEXT).
                        serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_CLARE_UPI_URL, params);
            } else {
                // Both buttons of this offline dialog do nothing, and since it cannot be
                // cancelled, the user has to tap one of them to close it.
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
    public void onStatus(String Type, String response) {
        try {
            // The spinner is hidden first, whatever the reply type, so it cannot stay up after any
            // reply.
            hideDialog();
            if (Type.equals("ORDERID")) {
                // A body of "null", an empty string or "[]" is treated as no order and only shows
                // a toast.
                if (response.equals("null") || response.equals("") || response.equals("[]")) {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                } else {
                    JSONObject jsonObject = new JSONObject(response);
                    ORDER_ID = jsonObject.has("orderid") ? jsonObject.getString("orderid") : "";
                    DEEPLINK = jsonObject.has("deeplink") ? jsonObject.getString("deeplink") : "upi://pay";
                    CALLBACK_URL = jsonObject.has("callback") ? jsonObject.getString("callback") : "";
                    if (DEEPLINK.length() > 0) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(DEEPLINK);
                        intent.setData(uri);
                        // The chooser lets the user choose any app that handles the link; its
                        // return arrives in onActivityResult under request code 4400.
                        startActivityForResult(Intent.createChooser(intent, "Pay with..."), 4400, null);
                    } else {
                        Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (!Type.equals("SUCCESS")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(Type)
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
            // The amount is cleared after each reply that is handled without an exception; if JSON
            // parsing throws above, the catch skips this line and the field keeps its value.
            input_amount.setText("");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    private void showDialog() {
        // Guarded by isShowing, so calling it while the dialog is already up does nothing.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        // Guarded by isShowing, so onStatus can call it even if no dialog was shown.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen at once, without any confirmation or pending-request check.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            // The super call runs first so that the base activity and its fragments still receive
            // the result.
            super.onActivityResult(requestCode, resultCode, data);

            if (AppConfig.LOG) {
                // requestCode, resultCode and data are only logged; the callback post below runs
                // for every activity result, including a cancelled chooser.
                Log.e("Payment", requestCode + " resultCode = " + resultCode + " data = " + (data != null ? data.getDataString() : null));

            }
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {

                // The JSON body is built and the call enqueued off the main thread, and enqueue
                // returns at once; the replies come through the Callback below.
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        // The body carries only the order id taken from the last ORDERID reply; if
                        // no order was made yet it is still "0", and CALLBACK_URL is still "0"
                        // (an invalid URL, caught below).
                        JSONObject map = new JSONObject();
                        try {
                            map.put("orderId", ORDER_ID);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (AppConfig.LOG) {
                            Log.e("map : ", map.toString());
                        }
                        try {
                        // The callback URL and the JSON text are passed to the shared OkHttp
                        // helper, which returns the Call that is enqueued.
                        Call call = OkhttpUtil.getInstance().RawRequest(
                                CALLBACK_URL, map.toString());
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // OkHttp runs this callback on a background thread with no Looper,
                                // so the Toast is shown on the main thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Any transport failure gives the same short toast; the
                                        // exception itself is not logged.
                                        Toast.makeText(UsingUPIClareActivity.this, "failed......", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The dialogs below are built on the main thread; on an empty or
                                // non-JSON body no dialog is shown.
                                final String res = response.body().string();
                                if (AppConfig.LOG) {
                                    Log.e("success........", "success" + res);
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                String Message = "";

                                String Status = "";
                                // A body of "null", "" or "[]" shows nothing, so the callback
                                // ends quietly.
                                if (res.equals("null") || res.equals("") || res.equals("[]")) {
                                    // nothing to show for an empty response
                                } else {

                                    try {
                                        JSONObject response1 = new JSONObject(res);
                                        // Missing fields become empty strings, so a body such as
                                        // {"status":"done"} gives Status "" and lands in the
                                        // warning branch with an empty title.
                                        if (response1.has("statuscode")) {
                                            Status = response1.getString("statuscode");
                                        } else {
                                            Status = "";
                                        }
                                        if (response1.has("status")) {
                                            Message = response1.getString("status");
                                        } else {
                                            Message = "";
                                        }

                                        // SUCCESS and PENDING both get the success colour and
                                        // icon; every other status code, including an empty one,
                                        // gets the warning dialog.
                                        if (Status.equals("SUCCESS") || Status.equals("PENDING")) {
                                            new FancyAlertDialogs.Builder(UsingUPIClareActivity.this)
                                                    .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                                    .setTitle(Status)
                                                    .setMessage(Message)
                                                    .setNegativeBtnText(getResources().getString(R.string.cancel))
                                                    .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                                    .setPositiveBtnText(getResources().getString(R.string.ok))
                                                    .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                                                    .setAnimation(Animation.POP)
                                                    .isCancellable(false)
                                                    .setIcon(ContextCompat.getDrawable(UsingUPIClareActivity.this, R.drawable.ic_success), Icon.Visible)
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

                                            // The status code is the title and the server's status
                                            // text is the message, as in the success dialog, only
                                            // with warning colours and icon.
                                            new FancyAlertDialogs.Builder(UsingUPIClareActivity.this)
                                                    .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                                    .setTitle(Status)
                                                    .setMessage(Message)
                                                    .setNegativeBtnText(getResources().getString(R.string.cancel))
                                                    .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                                    .setPositiveBtnText(getResources().getString(R.string.ok))
                                                    .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                                                    .setAnimation(Animation.POP)
                                                    .isCancellable(false)
                                                    .setIcon(ContextCompat.getDrawable(UsingUPIClareActivity.this, R.drawable.ic_warning_black_24dp), Icon.Visible)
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
                                        // A body that is not a JSON object ends here; it is
                                        // printed only, with no dialog and no Crashlytics report.
                                        e.printStackTrace();
                                    }
                                }
                                    }
                                });
                            }
                        });
                        } catch (Exception e) {
                            // Catches exceptions thrown while creating or enqueuing the call and
                            // reports them to Crashlytics; the user sees nothing.
                            FirebaseCrashlytics.getInstance().log(TAG);
                            FirebaseCrashlytics.getInstance().recordException(e);
                            e.printStackTrace();
                        }
                    }
                });
                thread.start();

            } else {
                // When offline, the callback post is skipped and the order's status is never
                // checked; ORDER_ID keeps its value until the next ORDERID reply.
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

            // Errors thrown on the main thread here, such as while building a dialog, are reported
            // and the screen stays open.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

}
