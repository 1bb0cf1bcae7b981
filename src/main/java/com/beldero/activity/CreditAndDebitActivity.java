/*
 * Runs a screen where the signed-in account adds balance to, or takes balance back from, another
 * user's account. onCreate reads session flags to pick the caller role, the visible radio options
 * and the shown balances, then starts the user-list and payment-mode fetches. Tapping the submit
 * button runs the validators in a fixed order and, if all pass, add_reverseBalance posts the form
 * to the add or the reverse endpoint. Every request reports back through onStatus on this same
 * activity, which branches on the message key. The listeners write selectRadio, type, paymentmode
 * and id, and the submit path reads them.
 */
package com.beldero.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.beldero.listener.BalUpdateListener;
import com.beldero.listener.RequestListener;
import com.beldero.requestmanager.Add_ReverseBalanceRequest;
import com.beldero.requestmanager.GetBalanceRequest;
import com.beldero.requestmanager.PaymentModeRequest;
import com.beldero.requestmanager.UserListRequest;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers itself as the RequestListener for every request it starts, so all server replies
 * arrive in onStatus. As the click listener it handles only the submit button.
 */
public class CreditAndDebitActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Only used as a Crashlytics log label when GetBalance fails.
     */
    public static final String TAG = "CreditAndDebitActivity";
    /**
     * onCreate overwrites this default from the session role. onClick reads it only to stop
     * submission when it is null or equals "user".
     */
    public String role = "Vendor";
    /**
     * 0 means credit (add) and 1 means debit (reverse). The credit/debit radio listener sets it,
     * and add_reverseBalance uses it to pick the URL. It starts at 0, so a form sent before any
     * radio change is a credit.
     */
    public int selectRadio = 0;
    /**
     * paymentmode holds the spinner's selected text, and id holds the id that Common.paymentMode
     * resolves from it. respoperator is the placeholder put first in the spinner, which
     * validatePayment rejects. type is sent as PARAM_TYPE and switches between "main" and "dmr"
     * only when the separate DMR balance is enabled.
     */
    public String paymentmode = null, id = null, respoperator = "Payment Mode", type = "main";
    /**
     * Suggestions for the amount field's dropdown only. The user can still type any value, and
     * validateAmount checks only that the field is not empty.
     */
    public String[] rs = {"10", "50", "100", "200", "500", "1000", "1500", "2000", "2500", "3000", "3500", "4000", "4500", "5000", "5500", "10000", "15000", "20000", "25000"};
    public Toolbar toolbar;
    public AutoCompleteTextView inputUserName, inputAmount;
    public TextView dmr_current, main_text, bal_current, errorinputReceAmount;
    public TextView errorinputInfo, errorinputUserName, errorinputAmount;
    public EditText inputReceAmount, inputInfo;
    public RadioGroup radioGroup, radiogroupdmr;
    public RadioButton main, dmr, credit, debit;
    public LinearLayout dmr_view;
    public SessionManager session;
    public Common common;
    public Spinner payment;
    public ProgressDialog pDialog;
    public Button btn_credit_debit;
    /**
     * The activity itself, kept as the Context for dialogs, adapters and the network check.
     */
    public Context CONTEXT;
    /**
     * Set to this in onCreate and passed to each request singleton, which calls onStatus with the
     * result.
     */
    public RequestListener requestListener;
    public String UserName;
    /**
     * setAuto rebuilds it from Constant.USELIST each time a "USER" reply comes in.
     */
    public ArrayList<String> userlist;
    /**
     * Null until loadMode finds cached payment modes. While it is null, the spinner listener skips
     * resolving id, so id keeps its previous value.
     */
    public ArrayList<String> modelist;
    public CoordinatorLayout coordinatorLayout;

    /**
     * Copied once from AppConfig.BALUPDATELISTENER in onCreate. A later change to that static
     * field is not seen by this instance.
     */
    public BalUpdateListener balUpdateListener;

    static {
        // Runs once when the class loads, before any instance exists, so AppCompat can inflate
        // vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens. requestFocus switches this to always
        // visible once a validator moves focus to a field with an error.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_credit_debit);
        CONTEXT = CreditAndDebitActivity.this;
        requestListener = this;
        balUpdateListener = AppConfig.BALUPDATELISTENER;
        session = new SessionManager(getApplicationContext());
        common = new Common(CONTEXT);
        // Not cancelable, so the user cannot dismiss it while a request is pending. hideDialog
        // dismisses it, from onStatus or from the invalid-type branch of add_reverseBalance.
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);

        // Each of the five listed session roles selects a different AppConfig role constant. Any
        // other value falls through to ROLE_USER. The result is read only in onClick.
        if (session.getUSER_ROLE().equals("Vendor")) {
            role = AppConfig.ROLE_MEMBER;
        } else if (session.getUSER_ROLE().equals("Dealer")) {
            role = AppConfig.ROLE_VENDOR;
        } else if (session.getUSER_ROLE().equals("MDealer")) {
            role = AppConfig.ROLE_DEALER;
        } else if (session.getUSER_ROLE().equals("SDealer")) {
            role = AppConfig.ROLE_MDEALER;
        } else if (session.getUSER_ROLE().equals("Franchise")) {
            role = AppConfig.ROLE_SDEALER;
        } else {
            role = AppConfig.ROLE_USER;
        }

        toolbar = findViewById(R.id.toolbar);
        // This title can be replaced below by the credit-only label when reversing is not allowed.
        toolbar.setTitle(getResources().getString(R.string.CR_DR));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toolbar back arrow behaves the same as the system back action.
                onBackPressed();
            }
        });

        coordinatorLayout = findViewById(R.id.coordinatorabout);
        inputUserName = findViewById(R.id.input_username);
        errorinputUserName = findViewById(R.id.errorinputUserName);
        // Called right after inputUserName is found, because the "USER" reply goes to setAuto,
        // which sets an adapter on that field. The fetch runs without the progress dialog.
        getUser_2();
        inputAmount = findViewById(R.id.input_amount);
        // Binds the fixed rs values as dropdown suggestions for the amount field.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, rs);
        inputAmount.setAdapter(adapter);
        errorinputAmount = findViewById(R.id.errorinputAmount);
        inputReceAmount = findViewById(R.id.input_receamount);
        errorinputReceAmount = findViewById(R.id.errorinputReceAmount);
        inputInfo = findViewById(R.id.input_info);
        errorinputInfo = findViewById(R.id.errorinputInfo);
        btn_credit_debit = findViewById(R.id.btn_credit_debit);
        main_text = findViewById(R.id.main_text);
        bal_current = findViewById(R.id.bal_current);
        // Shows the session's cached main balance. Double.valueOf normalises the stored text, so a
        // stored "250" is shown as the rupee sign followed by "250.0".
        bal_current.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getUSER_BALANCE()).toString());
        debit = findViewById(R.id.debit);
        // When the session disallows reversing, the debit radio is hidden and the title shows the
        // credit label. selectRadio then stays 0, because debit can no longer be checked.
        if (session.getAllowReverse().equals("false")) {
            debit.setVisibility(View.GONE);
            toolbar.setTitle(getResources().getString(R.string.hint_credit_bal));
        }
        radioGroup = findViewById(R.id.radiogroup);
        // Keeps selectRadio and the submit button's label in step with the checked radio. Ids
        // other than credit and debit leave both unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.credit) {
                    selectRadio = 0;
                    btn_credit_debit.setText(getResources().getString(R.string.hint_credit_bal));
                } else if (checkedId == R.id.debit) {
                    selectRadio = 1;
                    btn_credit_debit.setText(getResources().getString(R.string.hint_debit_bal));
                }
            }
        });

        dmr_view = findViewById(R.id.dmr_view);
        dmr_current = findViewById(R.id.dmr_current);
        radiogroupdmr = findViewById(R.id.radiogroupdmr);
        // With separate DMR balances enabled, the DMR balance and the main/DMR radio group are
        // shown. Only then is the listener attached that can set type to "dmr". Otherwise type
        // stays "main" for every request.
        if (session.getPrefEnableSeparatedmrbalance().equals("true")) {
            dmr_view.setVisibility(View.VISIBLE);
            findViewById(R.id.view).setVisibility(View.VISIBLE);
            findViewById(R.id.dmrtext).setVisibility(View.VISIBLE);
            dmr_current.setVisibility(View.VISIBLE);
            // Same formatting as the main balance: the stored DMR value is parsed as a double and
            // shown after the rupee sign.
            dmr_current.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getDMRBAL()).toString());

            radiogroupdmr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId == R.id.main) {
                        type = "main";
                    } else if (checkedId == R.id.dmr) {
                        type = "dmr";
                    }
                }
            });
        } else {
            dmr_view.setVisibility(View.GONE);
            // With only one balance, the main label is renamed to the generic account balance
            // text.
            main_text.setText(getResources().getString(R.string.acount_balance));
            findViewById(R.id.view).setVisibility(View.GONE);
            findViewById(R.id.dmrtext).setVisibility(View.GONE);
            dmr_current.setVisibility(View.GONE);
        }

        payment = findViewById(R.id.select_paymentmode);
        // When AppConfig.PAYMENT_MODE is true the modes are fetched from the server. The "MODE"
        // branch of onStatus then sets the flag to false and calls loadMode, so later openings
        // build the spinner from the cached Constant.PAYMENTMODE without a request.
        if (AppConfig.PAYMENT_MODE) {
            getPaymentMode();
        } else {
            loadMode();
        }
        payment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                try {

                    // When the placeholder entry is selected, this text equals "Payment Mode",
                    // which validatePayment rejects at submit.
                    paymentmode = payment.getSelectedItem().toString();
                    // The text is resolved to an id only after loadMode has built modelist from
                    // real modes. With only the fallback placeholder, id stays null and
                    // validatePaymentID blocks submission.
                    if (modelist != null)
                        id = Common.paymentMode(CONTEXT, paymentmode);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Fills the username field from an optional intent extra keyed by
        // session.PARAM_USERNAME(), and moves the cursor to the end of the text. A missing bundle
        // or a missing key leaves the field empty.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                UserName = (String) bundle.get(session.PARAM_USERNAME());
                if (UserName != null) {
                    inputUserName.setText(UserName);
                    inputUserName.setSelection(inputUserName.getText().length());

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        //Listeners
        findViewById(R.id.btn_credit_debit).setOnClickListener(this);
        // Each watcher keeps its own field so afterTextChanged can tell by view id which validator
        // to run.
        inputUserName.addTextChangedListener(new MyTextWatcher(inputUserName));
        inputAmount.addTextChangedListener(new MyTextWatcher(inputAmount));
        inputReceAmount.addTextChangedListener(new MyTextWatcher(inputReceAmount));
        inputInfo.addTextChangedListener((new MyTextWatcher(inputInfo)));

    }

    /**
     * Rejects the placeholder choice: it shows a warning dialog and returns false when paymentmode
     * equals the literal "Payment Mode", the same text used by respoperator and by the fallback
     * spinner item. Both dialog button handlers are empty, so the dialog only informs. A null
     * paymentmode throws inside the try, which logs and returns false without showing a dialog.
     */
    public final boolean validatePayment() {
        try {
            if (paymentmode.equals("Payment Mode")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.select_payment))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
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

                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Returns false and shows a warning when no payment-mode id has been resolved. This covers the
     * case where the spinner holds only the fallback placeholder, because modelist is then null
     * and the spinner listener never assigns id.
     */
    public final boolean validatePaymentID() {
        try {
            if (id == null) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.select_payment_id))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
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

                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Checks the trimmed username length in two steps. Empty text shows the required message. One
     * to nine characters show the second message. Ten or more pass. For example, "98765" (5
     * characters) fails the second check, while "9876543210" (10 characters) passes. On failure
     * the field gets focus, which can bring up the keyboard.
     */
    private boolean validateUserName() {
        try {
            if (inputUserName.getText().toString().trim().length() < 1) {
                errorinputUserName.setText(getString(R.string.err_msg_userid));
                errorinputUserName.setVisibility(View.VISIBLE);
                requestFocus(inputUserName);
                return false;
            } else if (inputUserName.getText().toString().trim().length() <= 9) {
                errorinputUserName.setText(getString(R.string.err_v_msg_userid));
                errorinputUserName.setVisibility(View.VISIBLE);
                requestFocus(inputUserName);
                return false;
            } else {
                errorinputUserName.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Checks only that the trimmed amount is not empty, so "0" or non-numeric text passes here.
     * When the check passes, the error label is hidden.
     */
    public final boolean validateAmount() {
        try {
            if (inputAmount.getText().toString().trim().length() < 1) {
                errorinputAmount.setText(getString(R.string.err_msg_amount));
                errorinputAmount.setVisibility(View.VISIBLE);
                requestFocus(inputAmount);
                return false;
            } else {
                errorinputAmount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return true;
        }
        return true;
    }

    /**
     * Same non-empty check for the received-amount field, with its own error label and message.
     */
    public final boolean validateReceviedAmount() {
        try {
            if (inputReceAmount.getText().toString().trim().length() < 1) {
                errorinputReceAmount.setText(getString(R.string.err_msg_receivedamount));
                errorinputReceAmount.setVisibility(View.VISIBLE);
                requestFocus(inputReceAmount);
                return false;
            } else {
                errorinputReceAmount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return true;
        }
        return true;
    }

    /**
     * Same non-empty check for the payment-info field. The trimmed text is sent as
     * PARAM_PAYMENTINFO.
     */
    public final boolean validateInfo() {
        try {
            if (inputInfo.getText().toString().trim().length() < 1) {
                errorinputInfo.setText(getString(R.string.err_v_msg_info));
                errorinputInfo.setVisibility(View.VISIBLE);
                requestFocus(inputInfo);
                return false;
            } else {
                errorinputInfo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return true;
        }
        return true;
    }

    /**
     * If the field accepts focus, the window's soft-input mode is set to always visible, replacing
     * the hidden mode set in onCreate. The mode then stays visible for the rest of the activity.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Runs the validators as nested checks in this order: username, payment mode, payment id,
     * amount, received amount, info. The first one that fails stops the chain, so only one error
     * is flagged per tap. The form values are trimmed before being passed on.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.btn_credit_debit) {
                try {
                    if (role != null) {
                        // A role equal to "user" stops submission without any message.
                        if (!role.equals("user")) {
                            if (validateUserName()) {
                                if (validatePayment()) {
                                    if (validatePaymentID()) {
                                        if (validateAmount()) {
                                            if (validateReceviedAmount()) {
                                                if (validateInfo()) {

                                                    add_reverseBalance(selectRadio, inputUserName.getText().toString().trim(), inputAmount.getText().toString().trim(), inputReceAmount.getText().toString().trim(), inputInfo.getText().toString().trim(), id);

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows the progress dialog and posts the API token and response format to the payment-modes
     * URL built from the session's domain and version. The reply reaches onStatus, where "MODE"
     * fills the spinner. When offline, a warning is shown and no adapter is set, so the spinner
     * has no entries.
     */
    public void getPaymentMode() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                PaymentModeRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + session.PAYMENTMODES_URL(), params);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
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
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Posts the API token and format to the user-list URL, without a progress dialog. onStatus
     * receives "USER" to fill the suggestions, or "NOUSER", which changes nothing. When offline,
     * only the warning dialog is shown.
     */
    public void getUser_2() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                UserListRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + session.USERLIST_URL(), params);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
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
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds one parameter map for both operations: token, target user, amount, received amount,
     * payment mode id, info, wallet type and format. selectType then picks the add or the reverse
     * URL. The result arrives in onStatus, where "CRDR" marks success.
     */
    public final void add_reverseBalance(final int selectType, String user, String amount, String cash, String info, String payment) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_USERID(), user);
                params.put(session.PARAM_AMOUNT(), amount);
                params.put(session.PARAM_AMTRCVD(), cash);
                // The denomination parameter is always sent as an empty string.
                params.put(session.PARAM_DENOM(), "");
                params.put(session.PARAM_PAYMENTMODEID(), payment);
                params.put(session.PARAM_PAYMENTINFO(), info);
                params.put(session.PARAM_TYPE(), type);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // 0 posts to the add-balance URL and 1 to the reverse-balance URL. Any other value
                // stops without a request.
                if (selectType == 0) {
                    Add_ReverseBalanceRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + session.ADDBALANCE_URL(), params);
                } else if (selectType == 1) {
                    Add_ReverseBalanceRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + session.REVERSEBALANCE_URL(), params);
                } else {
                    // The progress dialog was already shown above, before selectType was checked,
                    // so it is dismissed here before the error dialog appears.
                    hideDialog();
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                            .setTitle(getString(R.string.oops))
                            .setMessage(getString(R.string.something))
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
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
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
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
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Get Balance from server
     * <br></br>
     * Only for refresh latest balance
     */
    private void GetBalance() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The balance path comes from AppConfig.GETBALANCE_URL, while the other requests
                // take their paths from session methods. Only the domain and version prefix come
                // from the session.
                GetBalanceRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GETBALANCE_URL, params);

            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(CONTEXT.getResources().getString(R.string.oops))
                        .setMessage(CONTEXT.getResources().getString(R.string.no_internet_connection))
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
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
            // Adds this activity's tag to the Crashlytics log before recording the exception, so
            // the report shows where it came from.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the progress dialog first for every reply, then branches on the message key. Each
     * request started here ends in this method, so a new reply key needs its own branch. Unmatched
     * keys fall to the final warning dialog, which shows the server text.
     */
    @Override
    public void onStatus(String message, String text) {
        try {
            hideDialog();
            if (message.equals("SUCCESS")) {
                // Redraws both balance labels from whatever the session now holds. It then
                // notifies the shared listener, if one was set, so other screens can refresh.
                bal_current.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getUSER_BALANCE()).toString());
                dmr_current.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getDMRBAL()).toString());
                if (balUpdateListener != null) {
                    balUpdateListener.onUpdate(session, null, "1", "2");
                }
            } else if (message.equals("CRDR")) {
                // After a successful credit or debit, a balance refresh is started (showing the
                // progress dialog again) while the success dialog shows the server's message.
                GetBalance();
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.success))
                        .setMessage(text)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))  //Don't pass R.color.colorvalue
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
                // Clearing these fields fires their text watchers. Because the text is now empty,
                // the watchers hide the error labels instead of showing "required" messages.
                inputUserName.setText("");
                inputAmount.setText("");
                inputInfo.setText("");
                // Rebuilding the adapter puts the spinner back on its first entry, the
                // placeholder, so the next submission needs a new mode choice.
                loadMode();

            } else if (message.equals("MODE")) {
                // Marks the modes as loaded so later openings skip the network fetch, then builds
                // the spinner from Constant.PAYMENTMODE.
                AppConfig.PAYMENT_MODE = false;
                loadMode();
            } else if (message.equals("USER")) {
                // The user list has arrived, so the username suggestions are rebuilt from
                // Constant.USELIST.
                setAuto();
            } else if (message.equals("NOUSER")) {

            } else if (message.equals("FAILED")) {
                // A failure reply uses the failure colour and icon, with the server's text as the
                // message.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.FAILED))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(text)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))  //Don't pass R.color.colorvalue
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed), Icon.Visible)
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

            } else if (message.equals("ERROR")) {
                // Error replies and unknown keys get the warning style. Both show the server's
                // text unchanged.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(text)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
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

            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(getString(R.string.oops))
                        .setMessage(text)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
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
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows the dialog only if it is not already visible, so two requests started in a row don't
     * stack it.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Can be called when no dialog is showing. onStatus calls it for every reply, including the
     * one from getUser_2, which never showed it.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Builds the spinner list with the placeholder first, followed by each cached mode's name. For
     * example, two cached modes give three entries: the placeholder at index 0 and the modes at 1
     * and 2, since index always equals i + 1. With no cached modes, the spinner gets a single
     * placeholder item and modelist is left as it was.
     */
    public final void loadMode() {
        try {
            if (Constant.PAYMENTMODE != null && Constant.PAYMENTMODE.size() > 0) {
                modelist = new ArrayList<String>();

                modelist.add(0, respoperator);
                int index = 1;
                for (int i = 0; i < Constant.PAYMENTMODE.size(); i++) {
                    modelist.add(index, Constant.PAYMENTMODE.get(i).getPaymentmode());
                    index++;
                }
                ArrayAdapter<String> adapterChoice = new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, modelist);
                adapterChoice.setDropDownViewResource(android.R.layout.simple_list_item_1);
                payment.setAdapter(adapterChoice);
            } else {
                String[] item = new String[]{"Payment Mode"};
                ArrayAdapter<String> adapterChoice = new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, item);
                adapterChoice.setDropDownViewResource(android.R.layout.simple_list_item_1);
                payment.setAdapter(adapterChoice);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Fills the username suggestions from the cached user list's usernames. If the list is null or
     * empty, the adapter holds one empty string, which replaces any suggestions shown before.
     */
    public final void setAuto() {
        try {

            if (Constant.USELIST != null && !Constant.USELIST.isEmpty()) {
                userlist = new ArrayList<>();
                for (int i = 0; i < Constant.USELIST.size(); i++) {
                    userlist.add(Constant.USELIST.get(i).getUsername());
                }
                ArrayAdapter<String> adapterChoice = new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, userlist);
                inputUserName.setAdapter(adapterChoice);
            } else {
                String[] item = new String[]{""};
                ArrayAdapter<String> adapterChoice = new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, item);
                inputUserName.setAdapter(adapterChoice);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Gives live feedback per field. Only afterTextChanged does any work: it re-runs the matching
     * validator when the trimmed text is not empty.
     */
    public class MyTextWatcher implements TextWatcher {
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // Non-empty text is validated on every change, so a username shows the
                // short-length error until the tenth character is typed. Emptying a field only
                // hides its error; the required message appears only when submitting.
                if (view.getId() == R.id.input_username) {
                    if (!inputUserName.getText().toString().trim().isEmpty()) {
                        validateUserName();
                    } else {
                        errorinputUserName.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_amount) {
                    if (!inputAmount.getText().toString().trim().isEmpty()) {
                        validateAmount();
                    } else {
                        errorinputAmount.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_receamount) {
                    if (!inputReceAmount.getText().toString().trim().isEmpty()) {
                        validateReceviedAmount();
                    } else {
                        errorinputReceAmount.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_info) {
                    if (!inputInfo.getText().toString().trim().isEmpty()) {
                        validateInfo();
                    } else {
                        errorinputInfo.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }
}
