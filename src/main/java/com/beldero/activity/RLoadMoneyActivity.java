/*
 * Lets the signed-in user load money into a wallet through Razorpay checkout, choosing a "main" or
 * "dmr" wallet type; session flags can hide either option. Tapping load with an accepted amount
 * sends the amount and type to the server through RazorPayRequest. That reply comes back to
 * onStatus with tag "RAZOR", and its message is stored in ORDER_ID and used to open Checkout.
 * Checkout reports through onPaymentSuccess or onPaymentError, and both pass the order to
 * CheckStatus, which posts to the server callback through RazorOrderIDRequest. That reply also
 * lands in onStatus, where every tag except SUCCESS and RAZOR shows a dialog whose buttons finish
 * the activity; type and ORDER_ID are shared between these steps.
 */
package com.beldero.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.beldero.requestmanager.RazorOrderIDRequest;
import com.beldero.requestmanager.RazorPayRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity is its own click listener, the request listener for both server requests
 * (requestListener is set to this), and the Razorpay result listener, so every async result
 * returns to this instance and reads the same fields.
 */
public class RLoadMoneyActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, PaymentResultWithDataListener {

    /**
     * Logged to Crashlytics just before each recorded exception, so reports from this screen can
     * be grouped.
     */
    public static final String TAG = "RLoadMoneyActivity";
    /**
     * Always this activity; the dialog callbacks cast it back to Activity to close the screen.
     */
    public Context CONTEXT;
    public RequestListener requestListener;
    public BalUpdateListener balUpdateListener;
    /**
     * Created non-cancelable in onCreate, shown while a server request runs and dismissed first
     * thing in onStatus.
     */
    public ProgressDialog pDialog;
    public Snackbar snackbar;
    public Toolbar toolbar;
    public SessionManager session;
    public Intent intent;
    public CoordinatorLayout coordinatorLayout;
    public Button btn_load;
    public TextView load_amount, load_user, load_username, rs, valid;
    public TextInputLayout inputLayoutNumber, inputLayoutEmail, inputLayoutName;
    public EditText amt;
    public RadioButton main, dmr;
    public static long BACK_PRESS;
    public RadioGroup radioGroup;
    /**
     * Wallet type, "main" or "dmr". It is sent with both server requests and chooses the Razorpay
     * key in startPayment, so it must not change between order creation and checkout.
     */
    public String type = "main";
    /**
     * Stays "0" until a "RAZOR" status supplies the order ID; onPaymentError reads it because it
     * takes nothing from the payment data.
     */
    public String ORDER_ID = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_rloadmoney);
        CONTEXT = RLoadMoneyActivity.this;
        requestListener = this;
        // Preloads Razorpay's checkout ahead of the first startPayment call.
        Checkout.preload(getApplicationContext());
        session = new SessionManager(getApplicationContext());
        pDialog = new ProgressDialog(this);
        // With cancel disabled, back cannot dismiss the wait dialog; only hideDialog closes it.
        pDialog.setCancelable(false);
        coordinatorLayout = findViewById(R.id.coordinator);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        RLoadMoneyActivity.this.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));

        // The back arrow hides the keyboard and finishes at once, even if a request is still
        // running.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                RLoadMoneyActivity.this.finish();
            }
        });

        load_amount = findViewById(R.id.load_amount);
        load_amount.addTextChangedListener(new MyTextWatcher(load_amount));
        // The field first points at the name view to fill in the full name and is then rebound to
        // the load_user view, so afterwards it refers only to that second view; the name view
        // keeps this text.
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
        // Only the exact string "true" shows the main option; any other value hides it. INVISIBLE
        // still keeps its space in the layout.
        if (session.getPrefenablepgmain().equals("true")) {
            main.setVisibility(View.VISIBLE);
        } else {
            main.setVisibility(View.INVISIBLE);
            // The check() calls run before the change listener is attached below, so type is set
            // here to match the checked option.
            radioGroup.check(R.id.dmr);
            type = "dmr";
        }
        // Runs after the main block, so the last branch taken decides. With both flags off, the
        // main block checks dmr and sets type to "dmr", then this block checks main and sets type
        // to "main"; the final state is main with type "main", and the section is hidden below.
        if (session.getPrefenablepgdmr().equals("true")) {
            dmr.setVisibility(View.VISIBLE);
        } else {
            dmr.setVisibility(View.INVISIBLE);
            radioGroup.check(R.id.main);
            type = "main";
        }

        // Both flags must be exactly "false" for the whole option section to be removed from the
        // layout.
        if (session.getPrefenablepgmain().equals("false") && session.getPrefenablepgdmr().equals("false")) {
            findViewById(R.id.dmr_view).setVisibility(View.GONE);
        }
        // Attached after the initial check() calls, so from here on user selection alone updates
        // type.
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

        // Puts the cursor in the amount field at start and asks for the keyboard.
        requestFocus(load_amount);

        findViewById(R.id.btn_load).setOnClickListener(this);
    }

    /**
     * Only the load button is handled. When validateAmount returns false no order request is made;
     * an empty field passes and sends an empty amount.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_load:
                    try {
                        if (validateAmount()) {
                            generatororderrazorpay(load_amount.getText().toString().trim());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;


            }
        } catch (Exception e) {
            // The outer catch records to Crashlytics; the inner catch around the load step only
            // prints the trace.
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.log(TAG);
            crashlytics.recordException(e);
            e.printStackTrace();
        }

    }

    /**
     * Decides whether an order may be requested, using the session minimum and maximum as
     * decimals. With min "10" and max "5000": "" returns true, "5" returns false, "6000" returns
     * false, and "100" returns true.
     */
    private boolean validateAmount() {
        try {
            if (load_amount.getText().toString().trim().length() < 1) {
                // an empty amount is allowed: the default amount is paid
                valid.setVisibility(View.VISIBLE);
                valid.setText("Paying Default Amount ₹ " + session.getPrefPgminamt());
                return true;
            } else if (Double.parseDouble(load_amount.getText().toString().trim()) < Double.parseDouble(session.getPrefPgminamt())) {
                valid.setVisibility(View.VISIBLE);
                valid.setText("Paying Default Amount ₹ " + session.getPrefPgminamt());
                return false;
            } else if (Double.parseDouble(load_amount.getText().toString().trim()) > Double.parseDouble(session.getPrefPgmaxamt())) {
                valid.setVisibility(View.VISIBLE);
                valid.setText("Paying Max Amount ₹ " + session.getPrefPgmaxamt());
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.log(TAG);
            crashlytics.recordException(e);
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Forces the keyboard visible only if the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Opens Razorpay checkout for the order the server created. amountm is the trimmed field text
     * and ORDER_ID is the server's order ID. The key comes from type, the same value sent when the
     * order was created.
     */
    public void startPayment(String amountm, String ORDER_ID) {
        final Checkout co = new Checkout();
        try {
            final JSONObject options = new JSONObject();
            if (type.equals("dmr")) {
                // The dmr wallet uses its own Razorpay key from the session; the display name is
                // the same in both branches.
                co.setKeyID(session.getPrefrazorpay_key_dmr());
                options.put("name", getString(R.string.app_name));
            } else {
                co.setKeyID(session.getPrefrazorpay_key());
                options.put("name", getString(R.string.app_name));
            }
            options.put("description", "Load Wallet");
            options.put("order_id", ORDER_ID);
            // The checkout logo is loaded from the session domain.
            options.put("image", session.getDomain() + "/Images/logo.png");
            options.put("currency", "INR");
            options.put("amount", amountm);
            options.put("theme.color", getColor(R.color.colorPrimary));
            JSONObject preFill = new JSONObject();
            preFill.put("email", session.getUSER_EMAIL());
            // The USER_NAME session value is prefilled as the contact.
            preFill.put("contact", session.getUSER_NAME());
            options.put("prefill", preFill);
            // The result arrives later through onPaymentSuccess or onPaymentError; this call does
            // not block.
            co.open(this, options);
        } catch (Exception e) {
            // Any failure while building options or opening checkout shows the exception message
            // as a toast, and the screen stays open.
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.log(TAG);
            crashlytics.recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        try {
            CheckStatus(paymentData.getPaymentId(), paymentData.getOrderId(), paymentData.getSignature());
        } catch (Exception e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.log(TAG);
            crashlytics.recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        try {
            CheckStatus("", ORDER_ID, "");
        } catch (Exception e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.log(TAG);
            crashlytics.recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Posts the payment result to the session domain plus RAZORPAY_GET_CALLBACKPGAPP; the reply
     * returns to onStatus, which hides the progress dialog. When offline, only a warning dialog
     * with empty button actions is shown.
     */
    public final void CheckStatus(String razorpay_payment_id, String razorpay_order_id, String razorpay_signature) {
        try {
            // check net connection
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getString(R.string.msg_verifying_status));
                showDialog();
                Map<String, String> map = new HashMap();
                map.put(AppConfig.RAZORPAY_PAYMENT_ID, razorpay_payment_id);
                // Type is sent again so the callback matches the wallet the order was created for.
                map.put(AppConfig.TYPE, type);
                map.put(AppConfig.RAZORPAY_ORDER_ID, razorpay_order_id);
                map.put(AppConfig.RAZORPAY_SIGNATURE, razorpay_signature);
                RazorOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + AppConfig.RAZORPAY_GET_CALLBACKPGAPP, map);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  // Don't pass an hexadecimal color code
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  // Don't pass an hexadecimal color code
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  // Don't pass an hexadecimal color code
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
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.log(TAG);
            crashlytics.recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to create a Razorpay order, sending the user API token, amount, type and
     * format to domain plus V5 plus RAZORPAY_URL. onStatus treats a "RAZOR" reply's message as the
     * order ID.
     */
    public final void generatororderrazorpay(String amt) {
        try {
            // check net connection
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage("Please wait....");
                showDialog();
                Map<String, String> map = new HashMap<>();
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                // May be an empty string, because validateAmount accepts an empty field.
                map.put(AppConfig.AMT, amt);
                map.put(AppConfig.TYPE, type);
                map.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                RazorPayRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.RAZORPAY_URL, map);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  // Don't pass an hexadecimal color code
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  // Don't pass an hexadecimal color code
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  // Don't pass an hexadecimal color code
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
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.log(TAG);
            crashlytics.recordException(e);

        }
    }

    @Override
    public void onStatus(String tag, String message) {
        try {
            hideDialog();
            // The ORDERID reply from the callback is shown as a completed payment, and either
            // button closes the screen.
            if (tag.equals("ORDERID")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  // Don't pass an hexadecimal color code
                        .setTitle("Payment Successful")
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  // Don't pass an hexadecimal color code
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))  // Don't pass an hexadecimal color code
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
            } else if (tag.equals("SUCCESS")) {
                // nothing is shown for this status
            } else if (tag.equals("PENDING")) {
                // PENDING keeps the warning background but uses the success icon and
                // success-coloured button; either button finishes the activity.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  // Don't pass an hexadecimal color code
                        .setTitle(tag)
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  // Don't pass an hexadecimal color code
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))  // Don't pass an hexadecimal color code
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
            } else if (tag.equals("FAILED")) {
                // FAILED shows the server message with warning styling and closes the screen on
                // either button.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  // Don't pass an hexadecimal color code
                        .setTitle(tag)
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  // Don't pass an hexadecimal color code
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  // Don't pass an hexadecimal color code
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
            } else if (tag.equals("RAZOR")) {
                // The amount is read again from the field at this moment, not taken from the order
                // request. The order ID is stored before checkout opens so a later onPaymentError
                // can report it.
                String amt = load_amount.getText().toString().trim();
                this.ORDER_ID = message;
                startPayment(amt, message);
            } else {
                // Any other tag is shown as the dialog title with the message as body, and either
                // button finishes the activity.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  // Don't pass an hexadecimal color code
                        .setTitle(tag)
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  // Don't pass an hexadecimal color code
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  // Don't pass an hexadecimal color code
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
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
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.log(TAG);
            crashlytics.recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The guard keeps show() from being called on a dialog already showing, for example when a
     * second request starts.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * The guard makes it harmless to call on every status, even when no dialog was shown.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Updates the amount hint as the user types. It uses the same thresholds and messages as
     * validateAmount but never blocks input.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The view check limits the watcher to the amount field, though it is only attached
            // there.
            if (view.getId() == R.id.load_amount) {
                try {
                    // A lone "0" is cleared. setText runs onTextChanged again with empty text,
                    // which then shows the default-amount hint. "05" stays, since only the exact
                    // text "0" matches.
                    if (load_amount.getText().toString().trim().equals("0")) {
                        load_amount.setText("");
                    }
                    // An empty field shows the default-amount hint, just as validateAmount does
                    // before accepting it.
                    if (load_amount.getText().toString().trim().length() < 1) {
                        valid.setVisibility(View.VISIBLE);
                        valid.setText("Paying Default Amount ₹ " + session.getPrefPgminamt());
                    } else if (Double.parseDouble(load_amount.getText().toString().trim()) < Double.parseDouble(session.getPrefPgminamt())) {
                        valid.setVisibility(View.VISIBLE);
                        valid.setText("Paying Default Amount ₹ " + session.getPrefPgminamt());
                    } else if (Double.parseDouble(load_amount.getText().toString().trim()) > Double.parseDouble(session.getPrefPgmaxamt())) {
                        valid.setVisibility(View.VISIBLE);
                        valid.setText("Paying Max Amount ₹ " + session.getPrefPgmaxamt());
                    } else {
                        // An amount inside the limits hides the hint and removes its space.
                        valid.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Non-numeric text such as "." throws here; the exception is recorded and the
                    // hint keeps its previous state.
                    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                    crashlytics.log(TAG);
                    crashlytics.recordException(e);
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
