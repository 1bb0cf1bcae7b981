/*
 * Lets the user load an amount into one of two wallets through the Cashfree payment SDK, in three
 * network-driven stages. A button click validates the amount against session limits and posts an
 * order request; onStatus reads the server reply into the order fields and launches either the
 * drop-in checkout or the UPI intent checkout, depending on the type passed in the launching
 * intent. The SDK then reports back through onPaymentVerify or onPaymentFailure, both of which
 * post the order id to a callback URL and show the server's verdict. The order fields must be
 * filled by onStatus before either checkout method runs, and the one progress dialog is shown
 * before each request and hidden when its reply arrives.
 */
package com.beldero.usingupi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.api.upi.intent.CFIntentTheme;
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckout;
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckoutPayment;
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
import com.beldero.requestmanager.CashFreeRequest;
import com.beldero.utils.OkhttpUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three listeners on one object: clicks on the load button, RequestListener replies
 * from CashFreeRequest delivered to onStatus, and CFCheckoutResponseCallback results from the
 * payment SDK.
 */
public class CashFreePgActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, CFCheckoutResponseCallback {

    public static final String TAG = "CashFreePgActivity";
    public Context CONTEXT;
    public SessionManager session;
    public TextView load_amount, load_username, load_user, name, valid;
    /**
     * Wallet choice, "main" or "dmr", sent under AppConfig.TYPE in the order request; onCreate and
     * the radio group listener keep it matched to the checked button.
     */
    public String type = "main";
    public RadioGroup radioGroup;
    public RadioButton main, dmr;
    public RequestListener requestListener;
    public ProgressDialog pDialog;
    public Toolbar toolbar;
    /**
     * Placeholder until a successful "CASHFREE" reply in onStatus overwrites it together with
     * ORDER_TOKEN, CF_ORDER_ID and ENVIRONMENT.
     */
    public String ORDER_ID = "0";
    public String ENVIRONMENT = "sandbox";
    public String CF_ORDER_ID = "";
    public String ORDER_TOKEN = "";
    /**
     * Selects the checkout flow in onStatus: "pg" opens the drop-in checkout, "intent" opens the
     * UPI intent checkout, and any other value launches nothing after the order is created.
     */
    public String CASHFREE_TYPE = "pg";
    /**
     * Stays SANDBOX until onStatus reads the server's "environment" value, and both checkout
     * builders read it when they build their session.
     */
    public CFSession.Environment cfEnvironment = CFSession.Environment.SANDBOX;
    public BalUpdateListener balUpdateListener;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden while the screen opens; requestFocus near the end of onCreate
        // can switch this to always visible.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_cashfreepg);
        CONTEXT = CashFreePgActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Replaces the default "pg" whenever the launching intent carries extras.
                CASHFREE_TYPE = (String) bundle.get(AppConfig.TYPE);
            }
            // Registers this activity as the SDK's checkout callback, so the SDK's verify and
            // failure results reach onPaymentVerify and onPaymentFailure; a failure here is logged
            // to Crashlytics and setup continues.
            CFPaymentGatewayService.getInstance().setCheckoutCallback(this);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // A single non-cancelable progress dialog serves both the order request and the payment
        // callback request; showDialog and hideDialog check isShowing so repeated calls are
        // harmless.
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before the activity closes from the toolbar back arrow.
                CashFreePgActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                CashFreePgActivity.this.finish();
            }
        });

        (load_amount = (TextView) this.findViewById(R.id.load_amount)).addTextChangedListener(new MyTextWatcher(load_amount));

        name = findViewById(R.id.name);
        name.setText(session.getUSER_FIRST() + " " + session.getUSER_LAST());

        load_username = findViewById(R.id.userid);
        load_username.setText(session.getUSER_NAME());

        valid = findViewById(R.id.valid);

        load_user = findViewById(R.id.load_user);
        // Builds a line such as "to First Last( username )" from the session's stored name fields.
        load_user.setText("to " + session.getUSER_FIRST() + " " + session.getUSER_LAST() + "( " + session.getUSER_NAME() + " )");
        radioGroup = findViewById(R.id.radiogroup);
        // main is checked by default; each block below can override this when one option is
        // disabled, and sets type to match. If both are disabled, the final check leaves main
        // selected and type "main".
        radioGroup.check(R.id.main);
        main = findViewById(R.id.main);
        dmr = findViewById(R.id.dmr);
        // The session flags are compared as strings, so only the exact text "true" shows an
        // option; INVISIBLE hides the button but still keeps its space in the layout.
        if (session.getPrefenablepgmain().equals("true")) {
            main.setVisibility(View.VISIBLE);
        } else {
            main.setVisibility(View.INVISIBLE);
            radioGroup.check(R.id.dmr);
            type = "dmr";
        }
        if (session.getPrefenablepgdmr().equals("true")) {
            dmr.setVisibility(View.VISIBLE);
        } else {
            dmr.setVisibility(View.INVISIBLE);
            radioGroup.check(R.id.main);
            type = "main";
        }
        // The whole choice row is removed only when both flags are exactly "false"; other
        // non-"true" values hide both buttons but leave the row in place.
        if (session.getPrefenablepgmain().equals("false") && session.getPrefenablepgdmr().equals("false")) {
            findViewById(R.id.dmr_view).setVisibility(View.GONE);
        }

        // The radioGroup.check calls above ran before this listener was attached, so they set
        // type themselves; from here on the listener keeps it in step with the user's choice.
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
        // Focusing the amount field also switches the keyboard mode to always visible if the focus
        // request succeeds.
        requestFocus(load_amount);

        findViewById(R.id.btn_load).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        try {
            // Only the load button is handled, and the order request is sent only after
            // validateAmount returns true, using the trimmed field text as the amount.
            if (v.getId() == R.id.btn_load) {
                try {
                    if (validateAmount()) {
                        generatororder_cashfree(load_amount.getText().toString().trim());
                    }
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

    @SuppressLint("SetTextI18n")
    private boolean validateAmount() {
        try {
            if (load_amount.getText().toString().trim().length() > 0) {

                // The limits are re-read from the session and parsed on every call, so changed
                // preferences take effect without restarting the screen.
                if (Double.parseDouble(load_amount.getText().toString().trim()) < (Double.parseDouble(session.getPrefPgminamt()))) {
                    valid.setVisibility(View.VISIBLE);
                    valid.setText("Paying Default Amount ₹ " + session.getPrefPgminamt());
                    return false;
                } else if (Double.parseDouble(load_amount.getText().toString().trim()) > (Double.parseDouble(session.getPrefPgmaxamt()))) {
                    valid.setVisibility(View.VISIBLE);
                    valid.setText("Paying Max Amount ₹ " + session.getPrefPgmaxamt());
                    return false;
                } else {
                    valid.setVisibility(View.GONE);
                }

                return true;
            } else {
                valid.setVisibility(View.VISIBLE);
                valid.setText("Paying Default Amount ₹ " + session.getPrefPgminamt());
                return false;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        // Reached only when parsing or a session read throws inside the try block.
        return false;
    }

    /**
     * Gives live feedback while typing, using the same limits and messages as validateAmount, but
     * it never blocks submission itself; the click handler still calls validateAmount.
     */
    public class MyTextWatcher implements TextWatcher {
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @SuppressLint("SetTextI18n")
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The id check means that attaching this watcher to any view other than load_amount
            // makes it do nothing.
            int i = view.getId();
            if (i == R.id.load_amount) {
                try {
                    // A lone "0" is cleared. The setText call re-enters onTextChanged with empty
                    // text, which shows the minimum message, and the outer call then sees the same
                    // empty text and shows it again.
                    if (load_amount.getText().toString().trim().equals("0")) {
                        load_amount.setText("");
                    }
                    // An empty field shows the minimum-amount message rather than hiding the
                    // label.
                    if (load_amount.getText().toString().trim().length() < 1) {
                        valid.setVisibility(View.VISIBLE);
                        valid.setText("Paying Default Amount ₹ " + session.getPrefPgminamt());
                    } else if (Double.parseDouble(load_amount.getText().toString().trim()) < (Double.parseDouble(session.getPrefPgminamt()))) {
                        valid.setVisibility(View.VISIBLE);
                        valid.setText("Paying Default Amount ₹ " + session.getPrefPgminamt());
                    } else if (Double.parseDouble(load_amount.getText().toString().trim()) > (Double.parseDouble(session.getPrefPgmaxamt()))) {
                        valid.setVisibility(View.VISIBLE);
                        valid.setText("Paying Max Amount ₹ " + session.getPrefPgmaxamt());
                    } else {
                        valid.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }
        }

        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Switches the keyboard to always visible only when the view actually takes focus, overriding
     * the hidden mode set at the start of onCreate.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * When offline, shows a warning whose buttons run no extra action, so the user stays on the
     * screen. When online, shows the progress dialog and posts a form of API token, amount, wallet
     * type and response format; the reply comes back asynchronously through requestListener to
     * onStatus. An exception here is recorded to Crashlytics only.
     */
    public final void generatororder_cashfree(final String amount) {
        try {
            if (!CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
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
            } else {
                pDialog.setMessage("Please wait....");
                showDialog();

                Map<String, String> map = new HashMap<>();
                // The parameter key names come from the session rather than from constants, so the
                // request form follows whatever names the session returns.
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put(AppConfig.AMT, amount);
                map.put(AppConfig.TYPE, type);
                map.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The order URL is domain plus the V5 path segment plus the order endpoint; the
                // payment callback request later uses domain plus its endpoint with no V5 segment.
                CashFreeRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.CASH_FREE_PG_URL, map);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Hides the progress dialog first, so it closes for every status, then branches on the status
     * text. "CASHFREE" carries the order-creation reply, "SUCCESS" does nothing, and "PENDING",
     * "FAILED" and any other status each show a dialog whose buttons close the activity.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
            if (status.equals("CASHFREE")) {
                // Clearing the amount fires MyTextWatcher, which then shows the minimum-amount
                // message.
                load_amount.setText("");
                // For an empty, "null" or "[]" body, the toast shows that same raw text, and no
                // checkout starts.
                if (message.equals("null") || message.equals("") || message.equals("[]")) {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                } else {
                    JSONObject jsonObject = new JSONObject(message);
                    // getString throws JSONException when a key is missing; the outer catch then
                    // logs it, and no dialog or checkout appears.
                    String statuscode = jsonObject.getString("statuscode");
                    String msg = jsonObject.getString("status");
                    // Any statuscode other than exactly "SUCCESS" shows the server's status text
                    // in a warning dialog, and either button closes the activity.
                    if (!statuscode.equals("SUCCESS")) {
                        new FancyAlertDialogs.Builder(CONTEXT)
                                .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                .setTitle(statuscode)
                                .setMessage(msg)
                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(getResources().getString(R.string.ok))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                                .setAnimation(Animation.POP).isCancellable(false)
                                .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        ((Activity) CONTEXT).finish();
                                    }
                                })
                                .OnNegativeClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        ((Activity) CONTEXT).finish();
                                    }
                                })
                                .build();
                    } else {
                        // All four fields must be present, or getString throws before any checkout
                        // starts; the fields are stored on the activity so later steps read the
                        // same order.
                        CF_ORDER_ID = jsonObject.getString("cf_order_id");
                        ENVIRONMENT = jsonObject.getString("environment");
                        // Only the exact value "sandbox" selects SANDBOX, and every other value,
                        // including an empty one, selects PRODUCTION.
                        if (ENVIRONMENT.equals("sandbox")) {
                            cfEnvironment = CFSession.Environment.SANDBOX;
                        } else {
                            cfEnvironment = CFSession.Environment.PRODUCTION;
                        }
                        ORDER_ID = jsonObject.getString("orderid");
                        ORDER_TOKEN = jsonObject.getString("order_token");

                        // Checkout starts only when both the order id and the token are non-empty;
                        // otherwise the reply is dropped silently after the field is cleared.
                        if (!ORDER_ID.equals("") && !ORDER_TOKEN.equals("")) {
                            if (CASHFREE_TYPE.equals("pg")) {
                                DropCheckoutPaymentPg(ORDER_ID, ORDER_TOKEN);
                            } else if (CASHFREE_TYPE.equals("intent")) {
                                DropCheckoutPaymentIntent(ORDER_ID, ORDER_TOKEN);
                            }
                        }
                    }
                }
            } else if (status.equals("SUCCESS")) {
            } else if (status.equals("PENDING")) {
                // PENDING uses the success icon and the success-colored OK button, but it still
                // closes the activity from either button.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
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
                                ((Activity) CONTEXT).finish();
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                ((Activity) CONTEXT).finish();
                            }
                        })
                        .build();
            } else if (status.equals("FAILED")) {
                // FAILED shows the message with warning styling, and either button closes the
                // activity.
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
                                ((Activity) CONTEXT).finish();
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                ((Activity) CONTEXT).finish();
                            }
                        })
                        .build();
            } else {
                // Catches any status not matched above, such as error codes from the request
                // layer, with the same warning dialog that closes the activity.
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
                                ((Activity) CONTEXT).finish();
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                ((Activity) CONTEXT).finish();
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
     * Checking isShowing avoids showing the dialog a second time while a request is already in
     * progress.
     */
    private void showDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    /**
     * Safe to call from every reply path, even when the dialog was never shown.
     */
    private void hideDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Builds an SDK session from the environment chosen in onStatus, passing the order token as
     * the payment session id, and opens the SDK's drop-in checkout UI. The payment result comes
     * back later through the callbacks registered in onCreate, not as a return value. Builder or
     * launch exceptions show a toast and are recorded.
     */
    public void DropCheckoutPaymentPg(String orderId, String orderToken) {
        try {
            CFSession cfSession = new CFSession.CFSessionBuilder()
                    .setEnvironment(cfEnvironment)
                    .setPaymentSessionID(orderToken)
                    .setOrderId(orderId)
                    .build();

            // The drop-in checkout's navigation bar, buttons and text colors are passed to the
            // theme builder as hex color strings.
            CFTheme cfTheme = new CFTheme.CFThemeBuilder()
                    .setNavigationBarBackgroundColor("#147aa2")
                    .setNavigationBarTextColor("#000000")
                    .setButtonBackgroundColor("#147aa2")
                    .setButtonTextColor("#000000")
                    .setPrimaryTextColor("#000000")
                    .setSecondaryTextColor("#000000")
                    .build();
            // The session and theme are bundled into the payment object that doPayment receives.
            CFDropCheckoutPayment cfDropCheckoutPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                    .setSession(cfSession)
                    .setCFNativeCheckoutUITheme(cfTheme)
                    .build();
            CFPaymentGatewayService gatewayService = CFPaymentGatewayService.getInstance();
            gatewayService.doPayment(this, cfDropCheckoutPayment);
        } catch (Exception exception) {
            Toast.makeText(this, "Error in payment: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
        }
    }

    /**
     * Same session setup as DropCheckoutPaymentPg, but it opens the UPI intent checkout, which
     * hands the payment to an installed UPI app; results come back through the same callbacks.
     */
    public void DropCheckoutPaymentIntent(String orderId, String orderToken) {
        try {
            CFSession cfSession = new CFSession.CFSessionBuilder()
                    .setEnvironment(cfEnvironment)
                    .setPaymentSessionID(orderToken)
                    .setOrderId(orderId)
                    .build();

            CFIntentTheme intentTheme = new CFIntentTheme.CFIntentThemeBuilder()
                    .setBackgroundColor("#147aa2")
                    .setPrimaryTextColor("#000000")
                    .build();
            // Passes a fixed list of nine UPI apps to the checkout builder's setOrder.
            CFUPIIntentCheckout intentCheckout = new CFUPIIntentCheckout.CFUPIIntentBuilder()
                    .setOrder(Arrays.asList(CFUPIIntentCheckout.CFUPIApps.BHIM,
                            CFUPIIntentCheckout.CFUPIApps.PHONEPE,
                            CFUPIIntentCheckout.CFUPIApps.YES_BANK,
                            CFUPIIntentCheckout.CFUPIApps.IDFC_BANK,
                            CFUPIIntentCheckout.CFUPIApps.AMAZON_PAY,
                            CFUPIIntentCheckout.CFUPIApps.GOOGLE_PAY,
                            CFUPIIntentCheckout.CFUPIApps.ICICI_IMOBILE,
                            CFUPIIntentCheckout.CFUPIApps.AXIS_PAY,
                            CFUPIIntentCheckout.CFUPIApps.CRED
                    ))
                    .build();

            CFUPIIntentCheckoutPayment cfupiIntentCheckoutPayment = new CFUPIIntentCheckoutPayment.CFUPIIntentPaymentBuilder()
                    .setSession(cfSession)
                    .setCfUPIIntentCheckout(intentCheckout)
                    .setCfIntentTheme(intentTheme)
                    .build();
            CFPaymentGatewayService gatewayService = CFPaymentGatewayService.getInstance();
            gatewayService.doPayment(this, cfupiIntentCheckoutPayment);
        } catch (Exception exception) {
            Toast.makeText(this, "Error in payment: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
        }
    }

    /**
     * The SDK signals that the order should be verified; the final outcome is taken from the
     * server's callback reply rather than from this callback alone.
     */
    @Override
    public void onPaymentVerify(String orderID) {
        if (AppConfig.LOG)
            Log.e("onPaymentVerify", "verifyPayment triggered");
        callbackOrderID(orderID);
    }

    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderID) {
        if (AppConfig.LOG)
            Log.e("onPaymentFailure " + orderID, cfErrorResponse.getMessage());
        callbackOrderID(orderID);
    }


    /**
     * When offline, shows a warning and sends nothing, so the order is not reported again unless
     * the SDK calls back again. When online, shows the progress dialog and, on a new thread, posts
     * {"orderId": id} as a raw JSON body. The OkHttp callbacks then hide the dialog and show
     * either the error text or the server's status on the main thread.
     */
    public void callbackOrderID(final String orderID) {
        try {

            if (!CommonsObjects.networkCheck.checkNow(CONTEXT)) {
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
            } else {
                pDialog.setMessage("Please wait....");
                showDialog();

                // The thread only builds the body and enqueues the call; enqueue returns at once,
                // and OkHttp delivers the result on its own worker thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject map = new JSONObject();
                        try {
                            map.put("orderId", orderID);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (AppConfig.LOG) {
                            Log.e("map : ", map.toString());
                        }

                        // The callback endpoint is appended directly to the domain, without the V5
                        // segment that the order request uses.
                        OkhttpUtil.getInstance().RawRequest(session.getDomain() + AppConfig.CASH_FREE_CALL_BACK_URL, map.toString()).enqueue(new Callback() {
                            @Override
                            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                // OkHttp runs this callback on its own worker thread, which has no
                                // Looper, so the dialog and Toast work is posted to the main thread.
                                if (AppConfig.LOG) {
                                    Log.e("IOException : ", e.toString());
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideDialog();
                                        // The toast shows the IOException text, and no dialog
                                        // follows.
                                        Toast.makeText(CashFreePgActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                // Same as onFailure: the response arrives on an OkHttp worker
                                // thread, so the progress dialog is hidden and the result dialog
                                // built on the main thread. An empty body or a JSON parse error
                                // shows nothing.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideDialog();
                                    }
                                });
                                // Reading the body blocks, so it happens here on the OkHttp worker
                                // thread before the result is handed to the main thread.
                                final String res = response.body().string();
                                if (AppConfig.LOG) {
                                    Log.e("success........", "success" + res);
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                // An empty, "null" or "[]" reply shows nothing; the progress
                                // dialog was already hidden by the earlier post.
                                if (res.equals("null") || res.equals("") || res.equals("[]")) {

                                } else {
                                    try {
                                        JSONObject jsonObject = new JSONObject(res);
                                        // Missing keys default to empty strings instead of
                                        // throwing. With neither key present, statuscode is "" and
                                        // the reply falls into the warning branch with an empty
                                        // title and message.
                                        String statuscode = "";
                                        if (jsonObject.has("statuscode")) {
                                            statuscode = jsonObject.getString("statuscode");
                                        }
                                        String msg = "";
                                        if (jsonObject.has("status")) {
                                            msg = jsonObject.getString("status");
                                        }
                                        // SUCCESS and PENDING both get the success-styled dialog.
                                        // Unlike the dialogs in onStatus, these buttons leave the
                                        // activity open, so the user can load another amount.
                                        if (statuscode.equals("SUCCESS") || statuscode.equals("PENDING")) {
                                            new FancyAlertDialogs.Builder(CONTEXT)
                                                    .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                                    .setTitle(statuscode)
                                                    .setMessage(msg)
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
                                            // Any other statuscode, including an empty one, shows
                                            // the server's status text in a warning dialog that
                                            // also leaves the activity open.
                                            new FancyAlertDialogs.Builder(CONTEXT)
                                                    .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                                    .setTitle(statuscode)
                                                    .setMessage(msg)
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
                                        e.printStackTrace();
                                    }
                                }
                                    }
                                });
                            }
                        });
                    }
                }).start();
            }

        } catch (Exception exception) {
            // Covers exceptions raised before the thread starts, such as in the network check or
            // the dialog setup; failures inside the thread or the OkHttp callbacks are not caught
            // here.
            Toast.makeText(this, "Error in payment: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(exception);
            exception.printStackTrace();
        }
    }
}
