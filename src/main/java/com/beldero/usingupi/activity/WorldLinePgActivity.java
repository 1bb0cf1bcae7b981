/*
 * Lets the user top up a chosen wallet through the Worldline checkout: the amount typed into
 * load_amount is checked against session minimum and maximum limits, then sent with the wallet
 * type to the server to create an order. The order reply arrives in onStatus, which copies the
 * features, consumer data and first item into a checkout payload, keeps the returnUrl in
 * CALLBACK_URL and opens WLCheckoutActivity. Whatever the checkout then reports, response or
 * error, goes to CallBack, which posts its msg to CALLBACK_URL. That reply also comes back through
 * onStatus and is shown as a dialog. Both server requests report to this activity as their
 * RequestListener, so onStatus tells them apart only by the status string.
 */
package com.beldero.usingupi.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.BalUpdateListener;
import com.beldero.listener.RequestListener;
import com.beldero.requestmanager.CallBackURlRequest;
import com.beldero.requestmanager.UPIOrderIDRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.razorpay.Checkout;
import com.weipl.checkout.WLCheckoutActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click handler, request listener and checkout response listener, so every step of
 * the payment flow lands on this one instance and shares its fields.
 */
public class WorldLinePgActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, WLCheckoutActivity.PaymentResponseListener {


    public static final String TAG = "WorldLinePgActivity";
    public static long BACK_PRESS;
    public Context CONTEXT;
    public String ORDER_ID = "0";
    /**
     * Return URL of the current order, set in onStatus from consumerData.returnUrl before the
     * checkout opens; until an order reply has been parsed it holds "0", and CallBack posts to
     * whatever value it holds at that moment.
     */
    public String CALLBACK_URL = "0";
    public String URL = "0";
    public TextView load_amount, load_user, load_username, rs, valid;
    public BalUpdateListener balUpdateListener;
    public SessionManager session;
    public Button btn_load;

    /**
     * Set to this activity in onCreate and handed to both request managers, which is why order
     * replies and callback replies both arrive in onStatus.
     */
    public RequestListener requestListener;
    public Snackbar snackbar;
    public CoordinatorLayout coordinatorLayout;
    public TextInputLayout inputLayoutName, inputLayoutEmail, inputLayoutNumber;
    public ProgressDialog pDialog;
    public EditText amt;

    public RadioGroup radioGroup;
    public RadioButton main, dmr;
    /**
     * Wallet type sent with the order request. It is set from the initially checked button in
     * onCreate and then changed by the radio listener.
     */
    public String type = "main";

    public Intent intent;
    public Toolbar toolbar;

    /**
     * Builds the form from session data and picks the wallet type. It registers this activity with
     * WLCheckoutActivity so that payment results reach CallBack.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the keyboard hidden; requestFocus near the end of this method switches it to
        // visible if the amount field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_worldlinepg);

        CONTEXT = WorldLinePgActivity.this;
        requestListener = this;
        Checkout.preload(getApplicationContext());


        // Session Manager Class
        session = new SessionManager(getApplicationContext());

        // Not cancellable, so the user cannot dismiss it while the order request is pending;
        // hideDialog at the top of onStatus closes it.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        coordinatorLayout = findViewById(R.id.coordinator);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        // Hides the keyboard again before finishing, undoing the visible mode that requestFocus
        // may have set.
        toolbar.setNavigationOnClickListener(v -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            finish();
        });


        load_amount = findViewById(R.id.load_amount);
        // The watcher refreshes the min/max hint on every edit; it never blocks submission, which
        // is left to validateAmount.
        load_amount.addTextChangedListener(new MyTextWatcher(load_amount));

        // load_user first points at the name view and fills it with the full name; it is rebound
        // below, so after onCreate the field refers to the load_user view.
        load_user = findViewById(R.id.name);
        load_user.setText(session.getUSER_FIRST() + " " + session.getUSER_LAST());

        load_username = findViewById(R.id.userid);
        load_username.setText(session.getUSER_NAME());

        valid = findViewById(R.id.valid);

        load_user = findViewById(R.id.load_user);
        load_user.setText("to " + session.getUSER_FIRST() + " " + session.getUSER_LAST() + "( " + session.getUSER_NAME() + " )");


        radioGroup = findViewById(R.id.radiogroup);
        radioGroup.check(R.id.main);
        main = findViewById(R.id.main);
        dmr = findViewById(R.id.dmr);

        // Selection trace: both enabled leaves main checked; main disabled and dmr enabled leaves
        // dmr checked; dmr disabled ends on main whatever main's state, even when main is hidden.
        if (session.getPrefenablepgmain().equals("true")) {
            main.setVisibility(View.VISIBLE);
        } else {
            main.setVisibility(View.INVISIBLE);
            radioGroup.check(R.id.dmr);
        }

        if (session.getPrefenablepgdmr().equals("true")) {
            dmr.setVisibility(View.VISIBLE);
        } else {
            dmr.setVisibility(View.INVISIBLE);
            radioGroup.check(R.id.main);
        }
        // Derived from the final checked button rather than from the listener, since the listener
        // is not yet registered when the checks above run.
        type = radioGroup.getCheckedRadioButtonId() == R.id.dmr ? "dmr" : "main";

        // Only hides the container when both prefs are exactly "false"; a value that is neither
        // "true" nor "false" hides the button above but keeps the container.
        if (session.getPrefenablepgmain().equals("false") && session.getPrefenablepgdmr().equals("false")) {
            findViewById(R.id.dmr_view).setVisibility(View.GONE);
        }

        // This is registered after the programmatic checks, so type keeps the value set from the
        // initially checked button until the user picks a button.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.main) {
                    type = "main";
                } else if (checkedId == R.id.dmr) {
                    type = "dmr";
                }
            }
        });

        requestFocus(load_amount);
        // Must be set before WLCheckoutActivity.open is called in onStatus, or the checkout result
        // would not reach wlCheckoutPaymentResponse or wlCheckoutPaymentError.
        WLCheckoutActivity.setPaymentResponseListener(this);
        WLCheckoutActivity.preloadData(CONTEXT);
        findViewById(R.id.btn_load).setOnClickListener(this);


    }

    /**
     * Submits only when validateAmount passes; the inner catch only prints, so Crashlytics sees
     * only failures outside it, such as view.getId on a bad view.
     */
    @Override
    public void onClick(final View view) {
        try {
            int id = view.getId();

            if (id == R.id.btn_load) {
                try {
                    if (!validateAmount()) {
                        return;
                    }
                    // Sent as the trimmed text, not a parsed number, so whatever format passed
                    // validation, including an empty string, goes to the server as typed.
                    final String amt = load_amount.getText().toString().trim();
                    CheckOrderID(type, amt);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Returns whether the typed amount may be submitted and shows the matching notice. With min
     * 100 and max 5000: "50" shows the default notice and returns false, "6000" shows the max
     * notice and returns false, "250" returns true and leaves any earlier notice visible.
     */
    private boolean validateAmount() {
        try {
            // Empty text shows the default-amount notice but falls through to the final return
            // true, so an empty amount is submitted.
            if (load_amount.getText().toString().trim().length() < 1) {
                valid.setVisibility(View.VISIBLE);
                valid.setText("Paying Default Amount \u20B9 " + session.getPrefPgminamt());
            } else if (Double.parseDouble(load_amount.getText().toString().trim()) < Double.parseDouble(session.getPrefPgminamt())) {
                valid.setVisibility(View.VISIBLE);
                valid.setText("Paying Default Amount \u20B9 " + session.getPrefPgminamt());
                return false;
            } else if (Double.parseDouble(load_amount.getText().toString().trim()) > Double.parseDouble(session.getPrefPgmaxamt())) {
                valid.setVisibility(View.VISIBLE);
                valid.setText("Paying Max Amount \u20B9 " + session.getPrefPgmaxamt());
                return false;
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            // Text that Double.parseDouble rejects, such as "." or "1.2.3", or an unparsable
            // session limit, lands here and blocks submission.
            return false;
        }
        return true;
    }


    /**
     * Switches the keyboard to always visible only if the view actually took focus.
     */
    private void requestFocus(final View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * Requests a new order for the given wallet type and amount; the reply is delivered to
     * onStatus with status "ORDERID" handled there.
     */
    private void CheckOrderID(final String type, final String amt) {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {

                // Shown before the request so the user cannot submit twice; the non-cancellable
                // dialog stays up until onStatus runs.
                pDialog.setMessage("Please wait....");
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_TYPE(), type);
                params.put(session.PARAM_AMOUNT(), amt);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The endpoint is the session domain plus the session version path plus the fixed
                // order path from AppConfig.
                UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GENERATE_ORORDER_WORLDLINE_URL, params);
            } else {
                // Offline: no request is sent and both buttons only close the dialog, so the user
                // can tap load again once connected.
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
                        .OnPositiveClicked(() -> {
                        })
                        .OnNegativeClicked(() -> {
                        })
                        .build();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Forwards the checkout result to the order's return URL. It needs CALLBACK_URL to have been
     * set by the order reply, and it runs for both successful and failed checkouts.
     */
    public final void CallBack(final JSONObject response) {
        try {
            // getString throws when the checkout JSON has no msg key; the catch below then logs it
            // and no callback request is sent.
            final String msgs = response.getString("msg");
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {


                Map<String, String> params = new HashMap<>();
                params.put("msg", msgs);
                params.put("src", session.PARAM_JSONFILE());

                // Sent without the progress dialog; the server reply arrives in onStatus and is
                // shown by the SUCCESS, PENDING, FAILED or fallback dialog.
                CallBackURlRequest.getInstance(CONTEXT).serverRequest(requestListener, CALLBACK_URL, params);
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
                        .OnPositiveClicked(() -> {
                        })
                        .OnNegativeClicked(() -> {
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
     * Handles replies from both requests: "ORDERID" carries the order JSON to open the checkout,
     * and every other status is shown as a dialog titled with the status and using the response
     * text as message.
     */
    @Override
    public void onStatus(final String status, String response) {

        try {
            // hideDialog dismisses only when showing, so this does nothing for callback replies,
            // which never show the progress dialog.
            hideDialog();
            if (status.equals("ORDERID")) {
                if (AppConfig.LOG)
                    Log.e("Response", " " + response);


                // Compares literal strings, so a body "null", "" or "[]" gets the generic toast;
                // other text that is not JSON throws below and is only logged.
                if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                    // Both default to "0": a reply without statuscode is treated as not
                    // successful, and one without status toasts "0".
                    String statuscode = "0";
                    String msg = "0";

                    JSONObject object = new JSONObject(response);
                    if (object.has("statuscode")) {
                        statuscode = object.getString("statuscode");
                    }

                    if (object.has("status")) {
                        msg = object.getString("status");
                    }
                    // Success is decided by statuscode, while the toast text on failure comes from
                    // status.
                    if (statuscode.equals("SUCCESS")) {
                        if (object.has("data")) {
                            // Each key is copied by name; getBoolean, getString or getJSONObject
                            // throw on a missing key, which drops to the outer catch, so no
                            // checkout opens and no toast is shown.
                            JSONObject checkoutPayload = new JSONObject();

                            JSONObject orderData = object.getJSONObject("data");

                            JSONObject features = orderData.getJSONObject("features");
                            JSONObject checkoutFeatures = new JSONObject();
                            checkoutFeatures.put("enableExpressPay", features.getBoolean("enableExpressPay"));
                            checkoutFeatures.put("enableInstrumentDeRegistration", features.getBoolean("enableInstrumentDeRegistration"));
                            checkoutFeatures.put("enableAbortResponse", features.getBoolean("enableAbortResponse"));
                            checkoutFeatures.put("enableMerTxnDetails", features.getBoolean("enableMerTxnDetails"));

                            checkoutPayload.put("features", checkoutFeatures);
                            JSONObject consumerData = orderData.getJSONObject("consumerData");
                            JSONObject checkoutConsumerData = new JSONObject();
                            checkoutConsumerData.put("deviceId", consumerData.getString("deviceId"));
                            checkoutConsumerData.put("token", consumerData.getString("token"));
                            checkoutConsumerData.put("paymentMode", consumerData.getString("paymentMode"));
                            checkoutConsumerData.put("merchantLogoUrl", consumerData.getString("merchantLogoUrl"));
                            checkoutConsumerData.put("merchantId", consumerData.getString("merchantId"));
                            checkoutConsumerData.put("currency", consumerData.getString("currency"));
                            checkoutConsumerData.put("consumerId", consumerData.getString("consumerId"));
                            checkoutConsumerData.put("consumerMobileNo", consumerData.getString("consumerMobileNo"));
                            checkoutConsumerData.put("consumerEmailId", consumerData.getString("consumerEmailId"));
                            checkoutConsumerData.put("txnId", consumerData.getString("txnId"));
                            // Stored before the checkout opens because CallBack reads it when the
                            // checkout reports back.
                            CALLBACK_URL = consumerData.getString("returnUrl");
                            // Only the first item is copied. This has its own catch, and the items
                            // array is added only after all three fields are read, so a missing or
                            // bad item leaves the payload without items instead of half-filled,
                            // and the checkout still opens.
                            try {
                                JSONObject firstItem = consumerData.getJSONArray("items").getJSONObject(0);
                                JSONArray checkoutItems = new JSONArray();
                                JSONObject checkoutItem = new JSONObject();
                                checkoutItem.put("itemId", firstItem.getString("itemId"));
                                checkoutItem.put("amount", firstItem.getString("amount"));
                                checkoutItem.put("comAmt", firstItem.getString("comAmt"));

                                checkoutItems.put(checkoutItem);
                                checkoutConsumerData.put("items", checkoutItems);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Fixed colour codes passed to the checkout as its style; they do not
                            // come from the server reply.
                            JSONObject customStyle = new JSONObject();
                            customStyle.put("PRIMARY_COLOR_CODE", "#147aa2");
                            customStyle.put("SECONDARY_COLOR_CODE", "#ffffff");
                            customStyle.put("BUTTON_COLOR_CODE_1", "#147aa2");
                            customStyle.put("BUTTON_COLOR_CODE_2", "#ffffff");
                            checkoutConsumerData.put("customStyle", customStyle);
                            checkoutPayload.put("consumerData", checkoutConsumerData);
                            // The result arrives later in wlCheckoutPaymentResponse or
                            // wlCheckoutPaymentError, both of which call CallBack.
                            WLCheckoutActivity.open(CONTEXT, checkoutPayload);
                        } else {
                            Toast.makeText(CONTEXT, "" + msg, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(CONTEXT, "" + msg, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }
            } else if (status.equals("SUCCESS")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                        .setTitle(status)
                        .setMessage(response)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Icon.Visible)
                        .OnPositiveClicked(() -> {
                        })
                        .OnNegativeClicked(() -> {
                        })
                        .build();
                load_amount.setText("");

            } else if (status.equals("PENDING")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(status)
                        .setMessage(response)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Icon.Visible)
                        .OnPositiveClicked(() -> {
                            ((Activity) CONTEXT).finish();

                        })
                        .OnNegativeClicked(() -> {
                            ((Activity) CONTEXT).finish();
                        })
                        .build();
            } else if (status.equals("FAILED")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(status)
                        .setMessage(response)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(() -> {
                            ((Activity) CONTEXT).finish();

                        })
                        .OnNegativeClicked(() -> {
                            ((Activity) CONTEXT).finish();
                        })
                        .build();
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(status)
                        .setMessage(response)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(() -> {
                            ((Activity) CONTEXT).finish();

                        })
                        .OnNegativeClicked(() -> {
                            ((Activity) CONTEXT).finish();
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
     * Guards against showing twice when a second order is requested before the first reply.
     */
    private void showDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    /**
     * Guards against dismissing a dialog that is not showing, which onStatus relies on for
     * callback replies.
     */
    private void hideDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * A checkout error follows the same path as a response: its msg is posted to the return URL,
     * and the server reply decides which dialog appears.
     */
    @Override
    public void wlCheckoutPaymentError(@NonNull JSONObject jsonObject) {
        if (AppConfig.LOG)
            Log.e("Response", " " + jsonObject.toString());
        CallBack(jsonObject);
    }

    @Override
    public void wlCheckoutPaymentResponse(@NonNull JSONObject jsonObject) {
        if (AppConfig.LOG)
            Log.e("Response", " " + jsonObject.toString());
        CallBack(jsonObject);

    }

    /**
     * Live hint for the amount field. Unlike validateAmount it also hides the notice once the
     * amount is in range, and it never blocks submission.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            // Keyed on the view passed in; only the amount field is handled, and other views are
            // ignored.
            switch (view.getId()) {

                case R.id.load_amount:
                    try {
                        // A lone "0" is cleared; setText re-enters onTextChanged with empty text,
                        // which shows the default notice, and this call then shows it again. "00"
                        // or "0.5" is not matched.
                        if (load_amount.getText().toString().trim().equals("0")) {
                            load_amount.setText("");
                        }

                        // Trace with min 100, max 5000: typing 1, 12, 120 shows the default notice
                        // for "1" and "12" and hides it at "120"; going on to 12000 shows the max
                        // notice.
                        if (load_amount.getText().toString().trim().length() < 1) {
                            valid.setVisibility(View.VISIBLE);
                            valid.setText("Paying Default Amount \u20B9 " + session.getPrefPgminamt());
                        } else if (Double.parseDouble(load_amount.getText().toString().trim()) < Double.parseDouble(session.getPrefPgminamt())) {
                            valid.setVisibility(View.VISIBLE);
                            valid.setText("Paying Default Amount \u20B9 " + session.getPrefPgminamt());
                        } else if (Double.parseDouble(load_amount.getText().toString().trim()) > Double.parseDouble(session.getPrefPgmaxamt())) {
                            valid.setVisibility(View.VISIBLE);
                            valid.setText("Paying Max Amount \u20B9 " + session.getPrefPgmaxamt());
                        } else {
                            valid.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                    break;
            }
        }

        public void afterTextChanged(Editable editable) {
        }
    }
}
