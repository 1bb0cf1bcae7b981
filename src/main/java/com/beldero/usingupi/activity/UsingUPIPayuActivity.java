/*
 * Takes an amount and a balance type from the user, asks the server for a UPI order, and opens the
 * returned deep link in a chooser of payment apps. The add button validates the amount and calls
 * CheckOrderID, whose reply comes back through onStatus. onStatus stores the order id, deep link
 * and callback URL in fields. When the payment app returns, onActivityResult reads those same
 * fields on a background thread and posts the order id to the callback URL, then shows the
 * server's verdict in a dialog. onStatus must therefore complete before onActivityResult for the
 * post to carry real values; otherwise the "0" defaults are sent.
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
 * Acts as its own click handler and as the RequestListener given to UPIOrderIDRequest, so server
 * replies arrive in onStatus on this instance.
 */
public class UsingUPIPayuActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Used as the Crashlytics log line recorded before each captured exception, so reports can be
     * traced to this screen.
     */
    public static final String TAG = "UsingUPIPayuActivity";
    public Context CONTEXT;
    public EditText input_amount;
    public LinearLayout dmr_view;
    public Button main, dmr;
    public Common common;
    public ProgressDialog pDialog;
    /**
     * Set to this in onCreate and passed to the order request, which reports back through
     * onStatus.
     */
    public RequestListener requestListener;
    public SessionManager session;
    public Toolbar toolbar;
    /**
     * Sent as the type parameter of the order request; the main and dmr buttons switch it. The
     * default "main" matches the initial button styling set in onCreate.
     */
    public String type = "main";
    public TextView errorinputAmt;

    public static long BACK_PRESS;

    /**
     * These three hold "0" until an ORDERID reply in onStatus replaces them. onActivityResult
     * reads ORDER_ID and CALLBACK_URL from a worker thread.
     */
    public String ORDER_ID = "0";
    public String DEEPLINK = "0";
    public String CALLBACK_URL = "0";

    static {
        // Runs once when the class loads, before any instance inflates its layout, so AppCompat
        // can load vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the keyboard hidden on entry; requestFocus switches this to always-visible when
        // the amount is left blank.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_payuupi);

        CONTEXT = UsingUPIPayuActivity.this;
        requestListener = this;

        session = new SessionManager(getApplicationContext());
        common = new Common(getApplicationContext());
        // A single non-cancelable progress dialog is shared by showDialog and hideDialog. It stays
        // up from the order request until onStatus dismisses it.
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar title comes from the settings response stored in the session, not from a
        // string resource.
        toolbar.setTitle(session.SETTINGS_RESPONSE().getPayumoney());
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
        // This styling must match the default type "main": white on the selected drawable for the
        // chosen button, black on the plain drawable for the other. onClick repeats the same
        // pairs.
        main.setTextColor(Color.WHITE);
        main.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));

        // The balance switch appears only when the stored preference is exactly "true". Otherwise
        // the dmr button is gone and type stays "main".
        if (session.getPrefEnableSeparatedmrbalance().equals("true")) {
            dmr_view.setVisibility(View.VISIBLE);
        } else {
            dmr_view.setVisibility(View.GONE);
        }

        // These three ids are the only cases handled in onClick.
        findViewById(R.id.main).setOnClickListener(this);
        findViewById(R.id.dmr).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
    }

    /**
     * Accepts any text that is non-blank after trimming. For example, "  " trims to "" and fails
     * with the inline error, while "250" passes. No numeric check is made here, so the text is
     * sent as typed.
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
            // A failure while reading the field counts as invalid, so no order request is sent.
            return false;
        }
        return true;
    }

    private void requestFocus(View view) {
        // The keyboard mode changes only if the view actually took focus.
        if (view.requestFocus()) getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Lint flags switching on R ids because they are not final constants in library modules; the
     * warning is suppressed here.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_add:
                    if (validateAmount()) {
                        // Sends the currently selected type and the trimmed amount; for example, "
                        // 250 " is sent as "250".
                        CheckOrderID(type, input_amount.getText().toString().trim());
                    }
                    break;
                case R.id.dmr:
                    try {
                        // Only the field and the button styling change here; nothing is sent until
                        // the add button is pressed.
                        type = "dmr";
                        main.setTextColor(Color.BLACK);
                        // findViewById(R.id.main) returns the same view held in the main field, so
                        // this restyles that button.
                        findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
                        dmr.setTextColor(Color.WHITE);
                        findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
                case R.id.main: {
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
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void CheckOrderID(String type, String amount) {
        try {
            // When offline, no request is made and the progress dialog is never shown. Only the
            // warning dialog below appears.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getString(R.string.please_wait));
                showDialog();

                // The parameter names come from the session rather than literals. The values are
                // the user's API token, the selected type, the amount and the requested response
                // format.
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_TYPE(), type);
                params.put(session.PARAM_AMOUNT(), amount);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The endpoint is the session domain, then the session version path, then the
                // fixed order path. Its reply is delivered to onStatus through requestListener.
                UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_ORORDER_UPI_PAYU_URL, params);
            } else {
                // A non-cancellable warning whose button handlers do nothing.
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING)).setTitle(getString(R.string.oops)).setMessage(getString(R.string.no_internet_connection)).setNegativeBtnText(getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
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

    /**
     * Every reply first dismisses the progress dialog, whatever its status, so a failed request
     * does not leave the screen blocked.
     */
    @Override
    public void onStatus(String status, String response) {
        try {
            hideDialog();
            if (status.equals("ORDERID")) {
                // The bodies "null", "" and "[]" are treated as having no data and give the
                // generic retry message.
                if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                    JSONObject jsonObject = new JSONObject(response);
                    ORDER_ID = jsonObject.has("orderid") ? jsonObject.getString("orderid") : "";
                    DEEPLINK = jsonObject.has("deeplink") ? jsonObject.getString("deeplink") : "upi://pay";
                    CALLBACK_URL = jsonObject.has("callback") ? jsonObject.getString("callback") : "";

                    if (!DEEPLINK.isEmpty()) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(DEEPLINK));
                        // Opens the link through a chooser of apps that can view it, with request
                        // code 4400. onActivityResult only logs that code and does not check it.
                        startActivityForResult(Intent.createChooser(intent, "Pay with..."), 4400, null);
                    } else {
                        Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }
            } else {
                // Any other status except "SUCCESS" is shown as a warning, with the status as the
                // title and the raw response as the message; "SUCCESS" shows nothing.
                if (!status.equals("SUCCESS")) {
                    new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING)).setTitle(status).setMessage(response).setNegativeBtnText(getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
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
            // The amount is cleared after every reply, including errors. It is skipped only when
            // an exception above, such as malformed JSON, jumps to the catch.
            input_amount.setText("");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The isShowing checks make repeated show or hide calls harmless.
     */
    private void showDialog() {
        if (!pDialog.isShowing()) pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing()) pDialog.dismiss();
    }

    /**
     * Both the system back action and the toolbar navigation icon end up here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    // After the UPI app returns, the order id is posted to the callback URL and its status is shown.
    @SuppressLint("SuspiciousIndentation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // requestCode, resultCode and the returned intent are only logged. The callback post
            // below runs for every result, including a cancelled payment.
            if (AppConfig.LOG) Log.e("Payment", requestCode + " resultCode = " + resultCode + " data = " + (data != null ? data.getDataString() : null));

            // The post is built on a new thread. enqueue hands the request to OkHttp's dispatcher,
            // so this thread ends soon after building the body.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Reads ORDER_ID as it stands now; if no ORDERID reply was handled, the
                        // body carries "0".
                        jsonObject.put("orderId", ORDER_ID);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (AppConfig.LOG) Log.e("map : ", jsonObject.toString());

                    // The body is the raw JSON {"orderId": ORDER_ID}. The reply decides which
                    // dialog is shown, not the UPI app's own result intent. An invalid URL (the
                    // initial "0") is caught below.
                    try {
                    OkhttpUtil.getInstance().RawRequest(CALLBACK_URL, jsonObject.toString()).enqueue(
                            new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    // OkHttp calls back on one of its worker threads, which has no
                                    // Looper, so the Toast is shown on the main thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(UsingUPIPayuActivity.this, "failed......", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    // string() reads the whole body once into memory; it cannot be
                                    // read again afterward.
                                    final String res = response.body().string();
                                    if (AppConfig.LOG) Log.e("success........", "success" + res);

                                    // A body of "null", "" or "[]" shows nothing. Like the Toast
                                    // above, the dialogs below are built on the main thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                    if (!res.equals("null")) {
                                            if (!res.equals("") && !res.equals("[]")) {
                                                try {
                                                    JSONObject jsonObject = new JSONObject(res);
                                                    String status = "", message = "";

                                                    // The statuscode key supplies the dialog title and
                                                    // status supplies the message, each "" when absent.
                                                    // For example,
                                                    // {"statuscode":"PENDING","status":"Awaiting"} gives
                                                    // a success-styled dialog titled PENDING.
                                                    if (jsonObject.has("statuscode")) status = jsonObject.getString("statuscode");
                                                    if (jsonObject.has("status")) message = jsonObject.getString("status");


                                                    // Both SUCCESS and PENDING get the success colours
                                                    // and icon. Any other code, including "" from a
                                                    // missing key, falls to the warning dialog.
                                                    if (status.equals("SUCCESS") || status.equals("PENDING")) {
                                                        // The dialog is non-cancellable, and both of its
                                                        // button handlers do nothing.
                                                        new FancyAlertDialogs.Builder(CONTEXT)
                                                                .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                                                .setTitle(status)
                                                                .setMessage(message)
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
                                                                }).OnNegativeClicked(new FancyAlertDialogListener() {
                                                                    @Override
                                                                    public void OnClick() {
                                                                    }
                                                                }).build();
                                                    } else {
                                                        // For example, {"statuscode":"FAILED"} reaches here
                                                        // and shows a warning titled FAILED with an empty
                                                        // message.
                                                        new FancyAlertDialogs.Builder(CONTEXT)
                                                                .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                                                .setTitle(status)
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
                                                                }).OnNegativeClicked(new FancyAlertDialogListener() {
                                                                    @Override
                                                                    public void OnClick() {
                                                                    }
                                                                }).build();
                                                    }
                                                } catch (JSONException e) {
                                                    // A body that is not a JSON object is only printed,
                                                    // so the user sees no dialog for that reply.
                                                    e.printStackTrace();
                                                }
                                            }
                                    }
                                        }
                                    });
                                }
                            });
                    } catch (Exception e) {
                        // This catches failures raised while building or enqueuing the request,
                        // before any callback runs, and records them to Crashlytics.
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }

            }).start();

        } catch (Exception e) {
            // This catches failures in the super call, the logging and starting the thread. It
            // does not catch failures inside the thread, which that thread's own catch handles.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

}
