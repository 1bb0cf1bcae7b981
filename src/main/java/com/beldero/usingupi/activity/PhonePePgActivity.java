/*
 * ORDER_ID and CALLBACK_URL are stored when the order reply arrives, and they are the state that
 * links the order request to the later status check in onActivityResult. The type field follows
 * the wallet radio buttons and goes into the order request. Control runs from btn_load through
 * validateAmount and CheckOrderID to onStatus("ORDERID"), then to pay and the SDK screen, and
 * comes back in onActivityResult, which posts for the status and shows it in an alert. A single
 * non-cancelable ProgressDialog covers both network waits. Most exceptions are logged to
 * Crashlytics and printed; the only alerts come from a missing connection, non-order replies and
 * the status answer.
 */
package com.beldero.usingupi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.beldero.requestmanager.UPIOrderIDRequest;
import com.beldero.utils.OkhttpUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valdano.intent.sdk.api.PhonePeKt;
import com.valdano.intent.sdk.api.UPIApplicationInfo;
import com.valdano.intent.sdk.api.models.transaction.TransactionRequest;
import com.valdano.intent.sdk.api.models.transaction.paymentMode.PpeIntentPaymentMode;
import com.valdano.intent.sdk.api.models.transaction.paymentMode.UpiIntentPaymentMode;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Add money through the PhonePe payment gateway: asks the server for an order
 * (AppConfig.GENERATE_PHONEPE_SDK_NEW_URL; reply "orderid", "token" = the order's SDK token,
 * "merchantid", "callback" = the status URL), pays it through the intent SDK (in the PhonePe app when
 * it is installed, else in the UPI app the user picks from the SDK's list, or on the SDK's checkout
 * page) and, when the SDK's screen returns, posts {"orderId"} to the callback and shows the status it
 * answers.
 */
public class PhonePePgActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = PhonePePgActivity.class.getSimpleName();
    /**
     * The same request code is passed to every SDK start (payment app, UPI app, checkout page), so
     * onActivityResult treats all three returns alike and ignores any other code.
     */
    public static final int REQUEST_PAY = 4400;
    public Context CONTEXT;
    public SessionManager session;
    public RequestListener requestListener;
    public ProgressDialog pDialog;
    public Toolbar toolbar;
    public EditText load_amount;
    public TextView valid;
    public RadioButton main, dmr;
    public RadioGroup radioGroup;
    /**
     * Holds "main" or "dmr" and is sent as the order's type.
     */
    public String type = "main";
    /**
     * Set from the order reply and sent in the status POST; it becomes "" if the reply has no
     * orderid.
     */
    public String ORDER_ID = "0";
    /**
     * The status POST is sent to this URL; it stays empty until an order reply with "callback"
     * arrives.
     */
    public String CALLBACK_URL = "";

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_phonepepg);
        CONTEXT = PhonePePgActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        pDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss the wait while the order or status call is
        // running.
        pDialog.setCancelable(false);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(session.SETTINGS_RESPONSE().getPhonepepg());
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.name)).setText(session.getUSER_FIRST() + " " + session.getUSER_LAST());
        ((TextView) findViewById(R.id.userid)).setText(session.getUSER_NAME());
        ((TextView) findViewById(R.id.load_user)).setText("to " + session.getUSER_FIRST() + " " + session.getUSER_LAST() + "( " + session.getUSER_NAME() + " )");
        load_amount = findViewById(R.id.load_amount);
        valid = findViewById(R.id.valid);
        valid.setVisibility(View.GONE);

        // The wallets offered follow the PG settings, as on the other gateway screens.
        radioGroup = findViewById(R.id.radiogroup);
        main = findViewById(R.id.main);
        dmr = findViewById(R.id.dmr);
        radioGroup.check(R.id.main);
        if (!session.getPrefenablepgmain().equals("true")) {
            main.setVisibility(View.INVISIBLE);
            radioGroup.check(R.id.dmr);
            type = "dmr";
        }
        // The dmr check runs after the main check, so when both flags are off this one decides the
        // result and the selection ends on main.
        if (!session.getPrefenablepgdmr().equals("true")) {
            dmr.setVisibility(View.INVISIBLE);
            radioGroup.check(R.id.main);
            type = "main";
        }
        // Only an exact "false" removes the dmr row; any other value that is not "true" just hides
        // the button above, and INVISIBLE still keeps its space.
        if (session.getPrefenablepgdmr().equals("false")) {
            findViewById(R.id.dmr_view).setVisibility(View.GONE);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than dmr maps to main.
                type = checkedId == R.id.dmr ? "dmr" : "main";
            }
        });

        findViewById(R.id.btn_load).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            // && means validateAmount runs only for btn_load, and it shows its own message when it
            // fails, so a bad amount never sends an order request.
            if (view.getId() == R.id.btn_load && validateAmount()) {
                // The trimmed text is sent as typed, so "100.50" reaches the server unchanged.
                CheckOrderID(type, load_amount.getText().toString().trim());
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The amount must lie between the PG minimum and maximum, inclusive.
     */
    @SuppressLint("SetTextI18n")
    private boolean validateAmount() {
        try {
            // A blank or non-numeric amount throws NumberFormatException and lands in the catch,
            // which shows the minimum message; an unparsable min or max setting does the same.
            // Both bounds are inclusive: with min 10 and max 5000, the values 10 and 5000 pass,
            // while 9.99 fails.
            double amount = Double.parseDouble(load_amount.getText().toString().trim());
            if (amount < Double.parseDouble(session.getPrefPgminamt())) {
                valid.setText("Minimum Amount ₹ " + session.getPrefPgminamt());
            } else if (amount > Double.parseDouble(session.getPrefPgmaxamt())) {
                valid.setText("Paying Max Amount ₹ " + session.getPrefPgmaxamt());
            } else {
                valid.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            valid.setText("Minimum Amount ₹ " + session.getPrefPgminamt());
        }
        // Reached only on failure; the message text was set above.
        valid.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * Asks the server for a PhonePe PG order for the SDK; the reply arrives in onStatus as "ORDERID".
     */
    private void CheckOrderID(String type, String amt) {
        // Without a connection no request is sent, and the alert leaves the screen open because
        // close is false.
        if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
            pDialog.setMessage(getString(R.string.please_wait));
            showDialog();
            Map<String, String> map = new HashMap<>();
            map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
            map.put(session.PARAM_TYPE(), type);
            map.put(session.PARAM_AMOUNT(), amt);
            map.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
            // The URL joins the domain, the v5 path and the endpoint; the reply comes back to this
            // activity through requestListener.
            UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener,
                    session.getDomain() + session.getV5() + AppConfig.GENERATE_PHONEPE_SDK_NEW_URL, map);
        } else {
            alert(AppConfig.WARNING, getString(R.string.oops), getString(R.string.no_internet_connection), R.drawable.ic_warning_black_24dp, false);
        }
    }

    @Override
    public void onStatus(String Status, String Message) {
        try {
            // Every reply hides the spinner first, so it never stays up after an answer arrives.
            hideDialog();
            if (Status.equals("ORDERID")) {
                JSONObject jsonObject = new JSONObject(Message);
                // Each key falls back to "" when it is missing, so a reply without orderid leaves
                // ORDER_ID empty, and the later status POST sends that empty value.
                ORDER_ID = jsonObject.has("orderid") ? jsonObject.getString("orderid") : "";
                CALLBACK_URL = jsonObject.has("callback") ? jsonObject.getString("callback") : "";
                String token = jsonObject.has("token") ? jsonObject.getString("token") : "";
                String merchantId = jsonObject.has("merchantid") ? jsonObject.getString("merchantid") : "";
                // && short-circuits, so PhonePeKt.init is called only when there is a token; an
                // empty token or a false init both end in the toast.
                if (token.length() > 0 && PhonePeKt.init(CONTEXT, merchantId, session.getUSER_NAME())) {
                    // The SDK's screen returns to onActivityResult, which then asks for the status.
                    pay(ORDER_ID, token);
                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }
                // The amount field is cleared whether or not the payment started.
                load_amount.setText("");
            } else {
                // Any other Status is a server message; its alert finishes the screen on either
                // button because close is true.
                alert(AppConfig.WARNING, Status, Message, R.drawable.ic_warning_black_24dp, true);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Pays in the PhonePe app when it is installed; else offers the UPI apps the SDK lists and its
     * checkout page (the only way left when there is no UPI app).
     */
    private void pay(final String orderId, final String token) throws Exception {
        // When this check is true, the transaction goes straight to the payment app and no chooser
        // is shown.
        if (PhonePeKt.isPhonePeAppInstalled(true)) {
            PhonePeKt.startTransaction(this, new TransactionRequest(orderId, token, new PpeIntentPaymentMode(null)), REQUEST_PAY);
            return;
        }
        final List<UPIApplicationInfo> apps = PhonePeKt.getUpiApps();
        if (apps.isEmpty()) {
            PhonePeKt.startCheckoutPage(this, token, orderId, REQUEST_PAY);
            return;
        }
        // names has one extra slot for the checkout entry, e.g. two UPI apps give [app0, app1,
        // other options], and choosing index 2 opens the checkout page.
        String[] names = new String[apps.size() + 1];
        for (int i = 0; i < apps.size(); i++) {
            names[i] = apps.get(i).getAppName();
        }
        names[apps.size()] = getString(R.string.other_payment_options);
        new AlertDialog.Builder(CONTEXT).setTitle(R.string.pay_with).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // An index below apps.size() points to the same entry in apps, whose package
                    // name selects the UPI app.
                    if (which < apps.size()) {
                        PhonePeKt.startTransaction(PhonePePgActivity.this, new TransactionRequest(orderId, token,
                                new UpiIntentPaymentMode(apps.get(which).getPackageName())), REQUEST_PAY);
                    } else {
                        PhonePeKt.startCheckoutPage(PhonePePgActivity.this, token, orderId, REQUEST_PAY);
                    }
                } catch (Exception e) {
                    // The chooser click runs after pay has returned, so its exceptions must be
                    // caught here rather than by pay's caller.
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outcome is taken from the server rather than from resultCode or data, so every
        // return from the SDK screen leads to the same status check.
        if (requestCode != REQUEST_PAY) {
            return;
        }
        // When offline, no status check is made and only the no-connection alert appears.
        if (!CommonsObjects.networkCheck.checkNow(CONTEXT)) {
            alert(AppConfig.WARNING, getString(R.string.oops), getString(R.string.no_internet_connection), R.drawable.ic_warning_black_24dp, false);
            return;
        }
        try {
            pDialog.setMessage(AppConfig.PLEASEWAIT_GATEWAY);
            showDialog();
            JSONObject object = new JSONObject();
            // The body is the JSON text {"orderId": ORDER_ID}, sent raw to CALLBACK_URL.
            object.put("orderId", ORDER_ID);
            // enqueue runs the call on an OkHttp background thread, so both callbacks switch to
            // the UI thread with runOnUiThread before they touch the dialog or the views.
            OkhttpUtil.getInstance().RawRequest(CALLBACK_URL, object.toString()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideDialog();
                            alert(AppConfig.WARNING, getString(R.string.oops), AppConfig.ERROR, R.drawable.ic_warning_black_24dp, false);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read on the background thread, and only the resulting string is
                    // passed to the UI thread.
                    final String res = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideDialog();
                            try {
                                JSONObject jsonObject = new JSONObject(res);
                                String stscode = jsonObject.has("statuscode") ? jsonObject.getString("statuscode") : "";
                                String stsmsg = jsonObject.has("status") ? jsonObject.getString("status") : "";
                                // SUCCESS and PENDING both get the success colour and icon; any
                                // other statuscode, including a missing one (""), gets the warning
                                // alert.
                                if (stscode.equals("SUCCESS") || stscode.equals("PENDING")) {
                                    alert(AppConfig.SUCCESS, stscode, stsmsg, R.drawable.ic_success, false);
                                } else {
                                    alert(AppConfig.WARNING, stscode, stsmsg, R.drawable.ic_warning_black_24dp, false);
                                }
                            } catch (JSONException e) {
                                // A body that is not JSON shows no alert; the spinner has already
                                // been hidden above.
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Hides the spinner if building the body or the call throws before the request is
            // queued.
            hideDialog();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Both buttons share one listener, which finishes the activity only when close is true; with
     * close false, the screen stays open after either button.
     */
    private void alert(String color, String title, String message, int icon, final boolean close) {
        FancyAlertDialogListener listener = new FancyAlertDialogListener() {
            @Override
            public void OnClick() {
                if (close) {
                    ((Activity) CONTEXT).finish();
                }
            }
        };
        new FancyAlertDialogs.Builder(CONTEXT)
                .setBackgroundColor(Color.parseColor(color))
                .setTitle(title)
                .setMessage(message)
                .setNegativeBtnText(getResources().getString(R.string.cancel))
                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                .setPositiveBtnText(getResources().getString(R.string.ok))
                .setPositiveBtnBackground(Color.parseColor(color))
                .setAnimation(Animation.POP)
                .isCancellable(false)
                .setIcon(ContextCompat.getDrawable(CONTEXT, icon), Icon.Visible)
                .OnPositiveClicked(listener)
                .OnNegativeClicked(listener)
                .build();
    }

    /**
     * The isShowing checks in this method and in hideDialog allow repeated calls without
     * double-showing or dismissing a closed dialog.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
