/*
 * Lets the signed-in user enter an amount, asks the server for a payment order, hands the payment
 * to a second activity, and then reports the final status the server returns. onCreate fills in
 * the user details from SessionManager, shows only the wallet options the session enables, and
 * wires the amount watcher and the load button. onClick validates the amount and calls
 * CheckOrderID. The server's reply comes back through onStatus because the activity passes itself
 * as the RequestListener. An ORDERID reply stores ORDER_ID and starts the payment activity with
 * request code 4400, and onActivityResult then posts ORDER_ID to the callback path and shows the
 * status the server returns.
 */
package com.beldero.usingupi.activity;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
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
import com.beldero.requestmanager.UPIOrderIDRequest;
import com.beldero.utils.OkhttpUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the load button and as the RequestListener that receives the
 * order-ID reply. The type field carries the chosen wallet from the radio group to the request.
 * ORDER_ID carries the server's order ID from onStatus to onActivityResult, so those two callbacks
 * must run in that order for the status check to send the ID from the reply.
 */
public class HdfcPgActivity extends AppCompatActivity implements View.OnClickListener, RequestListener{

    /**
     * Tag written to the Crashlytics log before each recorded exception.
     */
    public static final String TAG = HdfcPgActivity.class.getSimpleName();
    public static long BACK_PRESS;
    public EditText amt;
    public Toolbar toolbar;
    public TextView load_username,load_user,rs,load_amount,valid;
    public Button btn_load;
    public Context CONTEXT;
    public SessionManager session;
    public Snackbar snackbar;
    public Intent intent;
    /**
     * Wallet sent as the type parameter; only "main" or "dmr" is ever assigned, and onCreate or
     * the radio listener keeps it in step with the checked option.
     */
    public String type = "main";
    /**
     * Holds "0" until an ORDERID reply sets it; a reply without "orderid" sets it to the empty
     * string, and the status check in onActivityResult sends whatever value it holds at that
     * moment.
     */
    public String ORDER_ID = "0";
    public String URL = "0";
    /**
     * Path appended directly to session.getDomain() for the status check, without the getV5()
     * segment that the order request uses.
     */
    public String CALLBACK_URL = "/integrations/UPINative/callback_v3.ashx";
    /**
     * Set to this activity in onCreate and handed to UPIOrderIDRequest, so server replies arrive
     * in onStatus.
     */
    public RequestListener requestListener;
    public RadioButton main,dmr;
    public RadioGroup radioGroup;
    /**
     * One progress dialog shared by the order request, the status check and the payment events;
     * showDialog and hideDialog guard against showing or dismissing it twice.
     */
    public ProgressDialog pDialog;
    public TextInputLayout inputLayoutNumber,inputLayoutName,inputLayoutEmail;
    public CoordinatorLayout coordinatorLayout;
    public BalUpdateListener balUpdateListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the keyboard hidden; requestFocus near the end switches it to visible once
        // the amount field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_hdfcpg);
        // CONTEXT is this activity itself; the dialog callbacks in onStatus cast it back to
        // Activity to finish it.
        CONTEXT = HdfcPgActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        pDialog = new ProgressDialog(this);
        // The user cannot dismiss the dialog, so only hideDialog ends the wait state.
        pDialog.setCancelable(false);

        coordinatorLayout = findViewById(R.id.coordinator);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        // The back arrow hides the keyboard and closes the screen without sending anything.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                finish();
            }
        });

        load_amount = findViewById(R.id.load_amount);
        // The watcher updates the hint line under the amount as the user types, using the
        // session's minimum and maximum.
        load_amount.addTextChangedListener(new HdfcPgActivity.MyTextWatcher(load_amount));

        load_user = findViewById(R.id.name);
        // The field is reassigned a few lines below, so this text stays on the name view while the
        // field ends up pointing at the load_user view.
        load_user.setText(session.getUSER_FIRST()+" "+session.getUSER_LAST());

        load_username = findViewById(R.id.userid);
        load_username.setText(session.getUSER_NAME());

        valid = findViewById(R.id.valid);


        load_user = findViewById(R.id.load_user);
        load_user.setText("to "+session.getUSER_FIRST()+" "+session.getUSER_LAST() +"( "+session.getUSER_NAME()+" )");

        radioGroup = findViewById(R.id.radiogroup);
        // Main is checked by default; the two blocks below may move the check and set type to
        // match.
        radioGroup.check(R.id.main);
        main = findViewById(R.id.main);
        dmr = findViewById(R.id.dmr);

        // Only the exact string "true" shows the main option; any other value hides it and falls
        // back to dmr.
        if(session.getPrefenablepgmain().equals("true")){
            main.setVisibility(View.VISIBLE);
        }else{
            main.setVisibility(View.INVISIBLE);
            radioGroup.check(R.id.dmr);
            type = "dmr";
        }


        // Runs after the main check, so when both options are disabled this block wins: main ends
        // up checked and type is "main", with both buttons invisible. With main disabled and dmr
        // enabled, dmr stays checked and type is "dmr".
        if(session.getPrefenablepgdmr().equals("true")){
            dmr.setVisibility(View.VISIBLE);
        }else{
            dmr.setVisibility(View.INVISIBLE);
            radioGroup.check(R.id.main);
            type = "main";
        }

        // Only the exact string "false" removes the dmr section from the layout; any other value
        // that is not "true" leaves the section in place while the button stays invisible.
        if(session.getPrefenablepgdmr().equals("false")){
            findViewById(R.id.dmr_view).setVisibility(View.GONE);
        }


        // The listener is attached after the initial check() calls above, so those calls do not
        // change type; the blocks above set type to match the option they check.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Ids other than the two options leave type unchanged.
                if (checkedId == R.id.main) {
                    type = "main";
                } else if (checkedId == R.id.dmr) {
                    type = "dmr";
                }
            }
        });

        // Focuses the amount field so the keyboard appears for entry.
        requestFocus(load_amount);

        findViewById(R.id.btn_load).setOnClickListener(this);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Exceptions inside the load case are caught by the inner handler and only printed; this
        // outer handler records anything else to Crashlytics.
        try {
            switch (view.getId()) {
                // Only the load button is handled. A failed validation stops here, and
                // validateAmount has already set the hint text.
                case R.id.btn_load:
                    try {
                        if (validateAmount()) {
                            // An empty field passes validation, so an empty string can be sent as
                            // the amount; the hint tells the user the session minimum will be
                            // paid.
                            String amount_load = load_amount.getText().toString().trim();
                            // Uses type as it stands at click time, so the radio choice made just
                            // before the click is what gets sent.
                            CheckOrderID(type,amount_load);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private boolean validateAmount() {
        try {
            if (load_amount.getText().toString().trim().length() < 1) {
                // an empty amount is accepted; the default amount is paid
                valid.setVisibility(View.VISIBLE);
                // Same text the watcher shows for an empty field, so the hint matches on submit.
                valid.setText("Paying Default Amount ₹ " + session.getPrefPgminamt());
            } else {
                // Both the typed text and the session minimum are parsed as doubles; text such as
                // "1,000" or a non-numeric session value throws, and the catch returns false.
                if (Double.parseDouble(load_amount.getText().toString().trim()) < Double.parseDouble(session.getPrefPgminamt())) {
                    valid.setVisibility(View.VISIBLE);
                    valid.setText("Paying Default Amount ₹ " + session.getPrefPgminamt());
                    return false;
                } else if (Double.parseDouble(load_amount.getText().toString().trim()) > Double.parseDouble(session.getPrefPgmaxamt())) {
                    valid.setVisibility(View.VISIBLE);
                    valid.setText("Paying Max Amount ₹ " + session.getPrefPgmaxamt());
                    return false;
                }
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            // A parse failure blocks the request instead of sending an unchecked amount.
            return false;
        }
        return true;
    }

    private void requestFocus(View view) {
        // Switches the keyboard to visible only if the view actually accepted focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Sends the order-ID request for the given wallet type and amount and returns at once; the
     * reply is delivered to onStatus, which hides the progress dialog. With no network, only the
     * warning dialog is shown and the progress dialog is never opened.
     */
    private void CheckOrderID(String type,String amt){
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage("Please wait....");
                showDialog();
                Map<String, String> map = new HashMap<>();
                // Parameter keys come from SessionManager, so the names sent depend on its values,
                // not on literals here.
                map.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                map.put(session.PARAM_TYPE(), type);
                map.put(session.PARAM_AMOUNT(), amt);
                map.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The URL is the domain, then the getV5() segment, then the configured order path,
                // concatenated with no separator added here.
                UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener,
                        session.getDomain() + session.getV5() + AppConfig.GENERATE_HDFC_PG_URL, map);
            } else {
                // Both buttons only close the dialog, leaving the user on this screen to try
                // again.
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
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.beldero.fancydialog.Icon.Visible)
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
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onStatus(String Status, String Message) {
        try {
            // Hidden first, so every branch ends the wait state.
            hideDialog();
            if (Status.equals("ORDERID")) {
                // The literal texts "null", "" and "[]" count as an empty reply and only show a
                // toast.
                if (Message.equals("null") || Message.equals("") || Message.equals("[]")) {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                } else {
                    JSONObject jsonObject = new JSONObject(Message);
                    // A missing orderid gives the empty string, which later becomes the orderId
                    // sent in the status check.
                    ORDER_ID = jsonObject.has("orderid")?jsonObject.getString("orderid"):"";
                    // sdk_payload is itself a JSON string inside the reply, so it is parsed a
                    // second time. A missing or malformed value throws JSONException, which the
                    // outer catch records; in that case the payment screen does not start and the
                    // field is not cleared.
                    JSONObject jsonObjectSdk = new JSONObject(jsonObject.getString("sdk_payload"));
                    Intent intent = new Intent(CONTEXT,HdfcPgLiteActivity.class);
                    intent.putExtra(AppConfig.TYPE,jsonObjectSdk.toString());
                    // Request code 4400 is the value onActivityResult checks before reading the
                    // payment outcome.
                    startActivityForResult(intent, 4400);

                }
                // Clears the amount whether or not payment started; the watcher then shows the
                // default-amount hint for the empty field.
                load_amount.setText("");

            }else if (Status.equals("SUCCESS")) {
                // nothing to show on success
            } else if (Status.equals("PENDING")) {
                // Warning background with the success icon and a success-coloured OK button;
                // either button finishes the activity.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(Status)
                        .setMessage(Message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                        .setAnimation(com.beldero.fancydialog.Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), com.beldero.fancydialog.Icon.Visible)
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

            } else if (Status.equals("FAILED")) {
                // Either button finishes the activity, so the user must reopen the screen to try
                // again.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(Status)
                        .setMessage(Message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(com.beldero.fancydialog.Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.beldero.fancydialog.Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                ((Activity)CONTEXT).finish();
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                ((Activity)CONTEXT).finish();
                            }
                        })
                        .build();
            } else {
                // Catch-all for any other status text, shown the same way as FAILED.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(Status)
                        .setMessage(Message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(com.beldero.fancydialog.Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.beldero.fancydialog.Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                ((Activity)CONTEXT).finish();
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                                ((Activity)CONTEXT).finish();
                            }
                        })
                        .build();
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Shows only if not already showing, so repeated requests do not stack calls.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Dismisses only if showing, so the several reply paths can safely call it more than once.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Keeps the hint line under the amount in step with the text on every change, using the same
     * bounds as validateAmount but without blocking anything. It is an inner class because it
     * reads load_amount, valid and session from the activity.
     */
    public class MyTextWatcher implements TextWatcher {

        /**
         * The watched view; its id selects the case in onTextChanged.
         */
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Only the amount field is handled; a watcher on any other view does nothing.
            switch (view.getId()) {
                case R.id.load_amount:
                    try {
                        // A lone "0" is cleared; setText re-enters this method with empty text,
                        // which then shows the default-amount hint. Text such as "00" or "0.0" is
                        // not cleared and is compared against the minimum instead.
                        if(load_amount.getText().toString().trim().equals("0")){
                            load_amount.setText("");
                        }
                        if (load_amount.getText().toString().trim().length() < 1) {
                            valid.setVisibility(View.VISIBLE);
                            valid.setText("Paying Default Amount ₹ " + session.getPrefPgminamt());
                        } else {
                            // Same bounds as validateAmount: with min 10 and max 5000, typing 5
                            // shows the default hint, 6000 shows the max hint, and 100 hides the
                            // hint.
                            if (Double.parseDouble(load_amount.getText().toString().trim()) < Double.parseDouble(session.getPrefPgminamt())) {
                                valid.setVisibility(View.VISIBLE);
                                valid.setText("Paying Default Amount ₹ " + session.getPrefPgminamt());
                            } else if (Double.parseDouble(load_amount.getText().toString().trim()) > Double.parseDouble(session.getPrefPgmaxamt())) {
                                valid.setVisibility(View.VISIBLE);
                                valid.setText("Paying Max Amount ₹ " + session.getPrefPgmaxamt());
                            } else {
                                // An in-range amount hides the line entirely, removing its space
                                // from the layout.
                                valid.setVisibility(View.GONE);
                            }
                        }
                    }catch (Exception e){
                        // Text that is not a number, such as a lone "." or "-", throws while
                        // parsing, and the hint keeps its previous state.
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Receives events from the payment SDK as JSON objects with an event field. hide_loader ends
     * the progress dialog. process_result reads payload.status and shows either an abort dialog
     * that finishes the activity or a dialog whose buttons only close it.
     */
    public HyperPaymentsCallbackAdapter hyperPaymentsCallbackAdapter = new HyperPaymentsCallbackAdapter() {
        @Override
        public void onEvent(JSONObject jsonObject, DortarixResponseHandler dortarixResponseHandler) {

            try {
                // A missing event field throws JSONException and skips all handling; the catch
                // only prints it.
                String event = jsonObject.getString("event");
                if (event.equals("hide_loader")) {
                    hideDialog();
                }
                if (event.equals("process_result")) {
                    // optJSONObject returns null when payload is missing or not an object, so the
                    // next line throws and the exception is caught below.
                    JSONObject payload = jsonObject.optJSONObject("payload");
                    String status = payload.getString("status");

                    // Both backpressed and user_aborted count as an abort.
                    if (status.equals("backpressed") || status.equals("user_aborted")) { // back press or user abort
                        new FancyAlertDialogs.Builder(CONTEXT)
                                .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                .setTitle(getString(R.string.oops))
                                .setMessage("User Aborted!")
                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(getResources().getString(R.string.ok))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                                .setAnimation(com.beldero.fancydialog.Animation.POP)
                                .isCancellable(false)
                                .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.beldero.fancydialog.Icon.Visible)
                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        finish();
                                    }
                                })
                                .OnNegativeClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        finish();
                                    }
                                })
                                .build();

                    } else {
                        // Every status that is not an abort, whatever its value, shows this
                        // dialog; its buttons only close it, and the screen stays open.
                        new FancyAlertDialogs.Builder(CONTEXT)
                                .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                .setTitle(getString(R.string.submit))
                                .setMessage("hello")
                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(getResources().getString(R.string.ok))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                                .setAnimation(com.beldero.fancydialog.Animation.POP)
                                .isCancellable(false)
                                .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.beldero.fancydialog.Icon.Visible)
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


                // Logged for every event that parses, whatever its type, and regardless of
                // AppConfig.LOG.
                Log.e("RAVI", "=" + event);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (AppConfig.LOG) {
                Log.e("Payment", requestCode + " resultCode = " + resultCode + " data = " + data.getDataString());
            }
            if (resultCode == RESULT_OK) {
                // keyName is the extra the payment activity sets to report how it ended; PROCESS
                // and USER_CANCELLED are the values handled below.
                String keyName = data.getStringExtra("keyName");
                if (AppConfig.LOG) {
                    Log.e("keyName", keyName);
                }
                // 4400 matches the code used in onStatus, so results from any other started
                // activity are ignored.
                if (requestCode == 4400) {

                    if (keyName.equals("PROCESS")) {

                        // Without a connection, only the warning dialog is shown and the status is
                        // never requested.
                        if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {

                            // onActivityResult already runs on the UI thread, so runOnUiThread
                            // runs this at once, before the worker thread below starts.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pDialog.setMessage("Please wait....");
                                    showDialog();
                                }
                            });

                            // The worker thread only builds the body and enqueues the call;
                            // enqueue runs the request on OkHttp's own dispatcher, so this thread
                            // ends right after.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    JSONObject object = new JSONObject();
                                    try {
                                        // The body is {"orderId": ORDER_ID}, using the ID stored
                                        // by the last ORDERID reply.
                                        object.put("orderId",ORDER_ID);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    if (AppConfig.LOG) {
                                        Log.e("map : ", object.toString());
                                    }

                                    // Sent through OkhttpUtil's RawRequest to the domain plus
                                    // CALLBACK_URL.
                                    OkhttpUtil.getInstance().RawRequest(session.getDomain()+CALLBACK_URL, object.toString())
                                            .enqueue(new Callback() {
                                                // A network failure only ends the wait state; the
                                                // user gets no dialog.
                                                @Override
                                                public void onFailure(Call call, IOException e) {
                                                    // OkHttp calls back on its own worker thread, so the
                                                    // dialog work is posted to the UI thread.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            hideDialog();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onResponse(Call call, Response response) throws IOException {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            hideDialog();
                                                        }
                                                    });
                                                    // The body is read on OkHttp's thread before posting
                                                    // to the UI thread, so the network read never blocks
                                                    // the UI; string() consumes the body and can be
                                                    // called only once.
                                                    final String res = response.body().string();
                                                    if (AppConfig.LOG) {
                                                        Log.e("success........", "success" + res);
                                                    }
                                                    // For "null", "" or "[]" no dialog is shown. The
                                                    // dialogs are built on the UI thread.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                    if (res.equals("null") || res.equals("") || res.equals("[]")) {
                                                        // empty response: nothing to show

                                                    } else {
                                                        try {

                                                            String stsmsg = "";
                                                            String stscode = "";
                                                            // A body that is not a JSON object throws
                                                            // JSONException, which is only printed, so no dialog
                                                            // appears.
                                                            JSONObject jsonObject = new JSONObject(res);

                                                            // Both fields default to the empty string when
                                                            // absent, which sends the reply to the warning
                                                            // dialog below with an empty title.
                                                            if(jsonObject.has("statuscode")){
                                                                stscode = jsonObject.getString("statuscode");
                                                            }

                                                            if(jsonObject.has("status")){
                                                                stsmsg = jsonObject.getString("status");
                                                            }

                                                            // Only SUCCESS and PENDING get the success styling;
                                                            // FAILED or any other code uses the warning styling.
                                                            // Unlike in onStatus, the buttons here leave the
                                                            // screen open.
                                                            if (stscode.equals("SUCCESS") || stscode.equals("PENDING")) {
                                                                new FancyAlertDialogs.Builder(CONTEXT)
                                                                        .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                                                        .setTitle(stscode)
                                                                        .setMessage(stsmsg)
                                                                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                                                                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                                                        .setPositiveBtnText(getResources().getString(R.string.ok))
                                                                        .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                                                                        .setAnimation(com.beldero.fancydialog.Animation.POP)
                                                                        .isCancellable(false)
                                                                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), com.beldero.fancydialog.Icon.Visible)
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
                                                                        .setTitle(stscode)
                                                                        .setMessage(stsmsg)
                                                                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                                                                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                                                        .setPositiveBtnText(getResources().getString(R.string.ok))
                                                                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                                                                        .setAnimation(com.beldero.fancydialog.Animation.POP)
                                                                        .isCancellable(false)
                                                                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.beldero.fancydialog.Icon.Visible)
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
                        } else {
                            // Offline: nothing is sent and the progress dialog was never shown, so
                            // there is nothing to hide.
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
                                    .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.beldero.fancydialog.Icon.Visible)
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
                    } else if (keyName.equals("USER_CANCELLED")) {
                        // USER_CANCELLED only shows a notice whose buttons close it; ORDER_ID is
                        // kept, and the screen stays open.
                        new FancyAlertDialogs.Builder(CONTEXT)
                                .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                .setTitle(getString(R.string.oops))
                                .setMessage("User cancelled.")
                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(getResources().getString(R.string.ok))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                                .setAnimation(com.beldero.fancydialog.Animation.POP)
                                .isCancellable(false)
                                .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), com.beldero.fancydialog.Icon.Visible)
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
            }
        }catch (Exception e){
            // Any exception in this method, including a result without keyName throwing at the
            // first equals, is recorded here.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
