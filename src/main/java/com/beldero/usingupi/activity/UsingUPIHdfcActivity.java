/*
 * Lets the user top up a wallet over UPI by entering an amount and choosing a balance type, "main"
 * or "dmr". The toggle buttons set the shared type field, and the add button validates the amount
 * and calls CheckOrderID, which posts a request whose reply arrives in onStatus through the
 * RequestListener interface. onStatus stores the order id, deeplink and callback URL in fields and
 * opens a UPI app chooser. When that app returns, onActivityResult posts the stored order id to
 * the stored callback URL and shows the server's verdict in a dialog. The order matters: the
 * callback only means something after onStatus has filled those fields.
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

public class UsingUPIHdfcActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = UsingUPIHdfcActivity.class.getSimpleName();

    static {
        // Lets AppCompat inflate vector drawables from resources on older platforms; it is set
        // once, when the class loads, before any instance draws its views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Non-cancelable progress dialog, shown while the order request is in flight and hidden in
     * onStatus when the reply arrives.
     */
    public ProgressDialog pDialog;
    public EditText input_amount;
    public TextView errorinputAmt;
    public LinearLayout dmr_view;
    public Common common;
    public SessionManager session;
    public Context CONTEXT;
    public RequestListener requestListener;
    public Toolbar toolbar;
    /**
     * The two balance-type buttons act as a toggle: the selected one gets white text on the
     * selector drawable, the other black text on the edit-text drawable.
     */
    public Button main, dmr;
    /**
     * type starts as "main" to match the initial button styling in onCreate. The other three
     * fields stay at "0" until onStatus overwrites them with values from the order response, and
     * onActivityResult reads them later.
     */
    public String type = "main", ORDER_ID = "0", DEEPLINK = "0", CALLBACK_URL = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry; requestFocus switches this mode to visible when
        // validation fails.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_upihdfc);

        CONTEXT = UsingUPIHdfcActivity.this;
        // The activity is its own RequestListener, so the order request's reply is delivered to
        // onStatus below.
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        common = new Common(getApplicationContext());
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.using_upi));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        input_amount = (EditText) findViewById(R.id.input_amount);
        errorinputAmt = (TextView) findViewById(R.id.errorinputAmount);

        dmr_view = (LinearLayout) findViewById(R.id.dmr_view);
        main = (Button) findViewById(R.id.main);
        dmr = (Button) findViewById(R.id.dmr);

        main.setTextColor(Color.WHITE);
        main.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));

        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));

        // The dmr toggle row is visible only when the stored preference is exactly the string
        // "true". Any other value hides it, leaving type at "main".
        if (session.getPrefEnableSeparatedmrbalance().equals("true")) {
            dmr_view.setVisibility(View.VISIBLE);
        } else {
            dmr_view.setVisibility(View.GONE);
        }

        // One listener, onClick, handles both toggle buttons and the add button, switching on the
        // view id.
        findViewById(R.id.main).setOnClickListener(this);
        findViewById(R.id.dmr).setOnClickListener(this);

        findViewById(R.id.btn_add).setOnClickListener(this);

    }

    /**
     * Checks only that the trimmed amount is non-empty. "   " fails and shows the error text,
     * while "0" or "12.5" passes and hides it. Returns false as well if anything throws, so no
     * request is sent in that case.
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
        }
        return false;
    }

    /**
     * Shows the keyboard only if the view actually took focus, undoing the always-hidden mode set
     * in onCreate.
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
            switch (v.getId()) {
                // The amount goes to CheckOrderID already trimmed, with whichever type the toggle
                // last set.
                case R.id.btn_add:
                    if (validateAmount()) {
                        CheckOrderID(type, input_amount.getText().toString().trim());
                    }
                    break;

                case R.id.main:
                    try {
                        // Selecting a button only changes type and the styling; nothing is sent
                        // until the add button is pressed.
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
     * Sends the order request when the network check passes, otherwise shows a no-internet dialog
     * whose buttons do nothing. The progress dialog shown here stays up until onStatus hides it,
     * and it is non-cancelable.
     */
    private void CheckOrderID(final String type, final String amt) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getString(R.string.please_wait));
                showDialog();
                Map<String, String> map = new HashMap<>();
                // Parameter names come from the session, so the keys sent are whatever
                // SessionManager defines. The values are the user token, balance type, amount and
                // the response format.
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put(session.PARAM_TYPE(), type);
                map.put(session.PARAM_AMOUNT(), amt);
                map.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The endpoint is the session domain, then the session's V5 segment, then the
                // fixed HDFC UPI path, joined with no separator, so each part must carry its own
                // slashes.
                UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_HDFC_UPI_V7_URL, map);

            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(com.beldero.fancydialog.Animation.POP)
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
     * Receives the order request's result. For status "ORDERID" the response is parsed and a
     * payment app is launched. "SUCCESS" does nothing further, and any other status is shown as a
     * warning dialog with the status as title and the response as message. The amount field is
     * cleared afterwards unless an exception was thrown first.
     */
    @Override
    public void onStatus(String status, String response) {
        try {
            // Hidden first so the progress dialog goes away on every status, including errors.
            hideDialog();
            if (status.equals("ORDERID")) {
                // The literal strings "null", "" and "[]" count as no data and give the generic
                // retry toast instead of a JSON parse.
                if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                    JSONObject res = new JSONObject(response);

                    // Missing keys fall back to defaults. With no "orderid" the callback will post
                    // an empty id, and with no "callback" the later post goes to an empty URL.
                    ORDER_ID = res.has("orderid") ? res.getString("orderid") : "";
                    DEEPLINK = res.has("deeplink") ? res.getString("deeplink") : "upi://pay";
                    CALLBACK_URL = res.has("callback") ? res.getString("callback") : "";

                    if (DEEPLINK.length() > 0) {
                        Intent webIntent = new Intent();
                        webIntent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(DEEPLINK);
                        webIntent.setData(uri);
                        startActivityForResult(Intent.createChooser(webIntent, "Pay with..."), 4400, null);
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
                        .setMessage(response)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(com.beldero.fancydialog.Animation.POP)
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
            // Clearing the field means a retry needs the amount entered again.
            input_amount.setText("");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Guarded so repeated calls neither show the dialog twice nor dismiss one that is not showing.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    public static long BACK_PRESS;

    @Override
    public void onBackPressed() {
        // Simply closes the activity, with no confirmation; the toolbar back arrow routes here
        // too.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (AppConfig.LOG) {
                Log.e("Payment", requestCode+" resultCode = "+resultCode+" data = "+(data != null ? data.getDataString() : null));
            }
            // The post runs from a new thread, but enqueue is itself asynchronous, so that thread
            // ends as soon as the request is queued. The reply arrives later on an OkHttp thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    JSONObject map = new JSONObject();
                    try {
                        // put only throws for a null key or a non-finite number, so with the
                        // literal key here the catch is not expected to run.
                        map.put("orderId", ORDER_ID);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (AppConfig.LOG) {
                        Log.e("map : ", map.toString());
                    }
                    // The order id is posted as a raw JSON body, for example {"orderId":"A1"}, to
                    // the callback URL taken from the order response. If no order response has
                    // arrived, both fields still hold their initial "0", an invalid URL caught below.
                    try {
                    OkhttpUtil.getInstance().RawRequest(CALLBACK_URL, map.toString()).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // OkHttp runs this callback on one of its own worker threads, which
                            // has no Looper, and Toast needs one, so it is shown on the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(UsingUPIHdfcActivity.this, "failed......", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The dialogs built below are shown through runOnUiThread.
                            String success = response.body().string();
                            if (AppConfig.LOG) {
                                Log.e("success........", "success" + success);
                            }
                            // The same empty-data rule as onStatus applies here. For "", "null" or
                            // "[]" no dialog is shown, so the user gets no feedback for that
                            // reply.
                            if (!success.equals("null") && !success.equals("") && !success.equals("[]")) {
                                try {
                                    JSONObject res = new JSONObject(success);
                                    // The server's "statuscode" becomes the dialog title and its
                                    // "status" the message. Missing keys give empty strings, which
                                    // fall to the warning branch below.
                                    String status = res.has("statuscode") ? res.getString("statuscode") : "";
                                    String msg = res.has("status") ? res.getString("status") : "";

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                    // Both "SUCCESS" and "PENDING" get the success colours and
                                    // icon; every other value, including "", gets the warning
                                    // style.
                                    if (status.equals("SUCCESS") || status.equals("PENDING")) {
                                        new FancyAlertDialogs.Builder(CONTEXT)
                                                .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                                .setTitle(status)
                                                .setMessage(msg)
                                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                                .setPositiveBtnText(getResources().getString(R.string.ok))
                                                .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                                                .setAnimation(com.beldero.fancydialog.Animation.POP)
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
                                                .setAnimation(com.beldero.fancydialog.Animation.POP)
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
                                        }
                                    });
                                } catch (JSONException e) {
                                    // A body that is not valid JSON is only printed, not reported
                                    // to Crashlytics, and no dialog appears.
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    } catch (Exception e) {
                        // Catches failures raised while building or queuing the request, such as a
                        // malformed CALLBACK_URL, and reports them to Crashlytics; the user sees
                        // no message for these.
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
