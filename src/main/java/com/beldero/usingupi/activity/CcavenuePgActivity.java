/*
 * Lets the user load money into the "main" or "dmr" wallet through a payment gateway. onCreate
 * shows or hides each wallet choice from session flags. The text watcher and validateAmount check
 * the typed amount against the session minimum and maximum. A valid click sends the amount and the
 * selected type to the server, with the progress dialog showing, and this activity is passed as
 * the listener. When onStatus receives "ORDERID", it hides the dialog, builds a URL from the
 * returned encRequest and access_code, and opens WebViewCcPgActivity with it. Any other status
 * except "SUCCESS" shows a dialog whose buttons close this screen.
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
import com.beldero.requestmanager.UPIOrderIDRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CcavenuePgActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = "CcavenuePgActivity";
    public static long BACK_PRESS;
    /**
     * Wallet sent as the type parameter. It is kept in step with the radio group by the setup code
     * in onCreate and by the checked-change listener.
     */
    public String type = "main";
    /**
     * These start as "0" and are overwritten in onStatus from each order response.
     */
    public String ORDER_ID = "0", URL = "0", encRequest = "0", access_code = "0", endpoint = "0";
    public CoordinatorLayout coordinatorLayout;
    public Button btn_load;
    public TextInputLayout inputLayoutNumber, inputLayoutName, inputLayoutEmail;
    public EditText amt;
    public Snackbar snackbar;
    public Intent intent;
    public TextView load_amount,valid,load_username,load_user;
    public Toolbar toolbar;
    public SessionManager session;
    public ProgressDialog pDialog;
    public Context CONTEXT;
    public RequestListener requestListener;
    public BalUpdateListener balUpdateListener;
    public RadioGroup radioGroup;
    public RadioButton main, dmr;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the keyboard hidden when the screen opens. requestFocus at the end of onCreate can
        // switch it back to visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_ccavenuepg);
        CONTEXT = CcavenuePgActivity.this;
        // CheckOrderID hands this field to the request, so server replies arrive in this class's
        // onStatus.
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        pDialog = new ProgressDialog(this);
        // A non-cancelable dialog cannot be dismissed by the user. It goes away only through
        // hideDialog.
        pDialog.setCancelable(false);
        coordinatorLayout = findViewById(R.id.coordinator);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before leaving so it does not stay open over the previous
                // screen.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                finish();
            }
        });

        load_amount = findViewById(R.id.load_amount);
        load_amount.addTextChangedListener(new MyTextWatcher(load_amount));

        load_user = findViewById(R.id.name);
        load_user.setText(session.getUSER_FIRST()+" "+session.getUSER_LAST());
        load_username = findViewById(R.id.userid);
        load_username.setText(session.getUSER_NAME());

        valid=findViewById(R.id.valid);

        // load_user is reassigned here. The R.id.name view keeps the full name set above, and the
        // field from now on refers to R.id.load_user.
        load_user = findViewById(R.id.load_user);
        load_user.setText("to "+session.getUSER_FIRST()+" "+session.getUSER_LAST()+"( "+session.getUSER_NAME()+" )");

        radioGroup = findViewById(R.id.radiogroup);
        radioGroup.check(R.id.main);
        main = findViewById(R.id.main);
        dmr = findViewById(R.id.dmr);

        // Only the exact string "true" shows the main option. Anything else hides it and moves the
        // selection and type to dmr.
        if (session.getPrefenablepgmain().equals("true")) {
            main.setVisibility(View.VISIBLE);
        } else {
            main.setVisibility(View.INVISIBLE);
            radioGroup.check(R.id.dmr);
            type = "dmr";
        }

        // This block runs after the main block, so its choice wins. If both flags are not "true",
        // the main block sets "dmr" and this block then resets the selection and type to "main".
        if (session.getPrefenablepgdmr().equals("true")) {
            dmr.setVisibility(View.VISIBLE);
        } else {
            dmr.setVisibility(View.INVISIBLE);
            radioGroup.check(R.id.main);
            type = "main";
        }

        // Only the exact value "false" removes dmr_view. Any other value that is not "true" leaves
        // the row in place with an invisible button.
        if (session.getPrefenablepgdmr().equals("false")) {
            findViewById(R.id.dmr_view).setVisibility(View.GONE);
        }

        // The listener is attached after the initial check calls, so those calls never reach it.
        // type is therefore set next to each of those calls instead.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.main){
                    type= "main";
                }else if(checkedId == R.id.dmr) {
                    type= "dmr";
                }
            }
        });
        // If the amount field takes focus, the keyboard mode switches to always visible, which
        // overrides the hidden mode set at the top.
        requestFocus(load_amount);

        findViewById(R.id.btn_load).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        String msg = null;
        try {
            switch (v.getId()) {

                case R.id.btn_load:
                    try {
                        if (validateAmount()) {
                            // The trimmed text is sent as is. An empty field passes validation, so
                            // an empty string is sent as the amount.
                            msg = load_amount.getText().toString().trim();
                            CheckOrderID(type,msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;


            }
        } catch (Exception ex) {
            // Failures are logged to Crashlytics under TAG and the screen stays open.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException( ex);
            ex.printStackTrace();
        }
    }

    /**
     * Holds the watched view so onTextChanged can switch on its id. Only the amount field is
     * handled.
     */
    public class MyTextWatcher implements TextWatcher {
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @SuppressLint("SetTextI18n")
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()) {

                case R.id.load_amount:
                    try {
                        // A lone "0" is cleared. The setText call fires this watcher again with
                        // empty text, and that pass shows the default-amount hint.
                        if (load_amount.getText().toString().trim().equals("0")) {
                            load_amount.setText("");
                        }
                        if(load_amount.getText().toString().trim().length() < 1){
                            valid.setVisibility(View.VISIBLE);
                            valid.setText( "Paying Default Amount ₹ " + session.getPrefPgminamt());

                        }else if (Double.parseDouble(load_amount.getText().toString().trim()) < Double.parseDouble(session.getPrefPgminamt())) {
                            valid.setVisibility(View.VISIBLE);
                            valid.setText( "Paying Default Amount ₹ " + session.getPrefPgminamt());
                        }else if (Double.parseDouble(load_amount.getText().toString().trim()) > Double.parseDouble(session.getPrefPgmaxamt())) {
                            valid.setVisibility(View.VISIBLE);
                            valid.setText( "Paying Max Amount ₹ " + session.getPrefPgmaxamt());
                        }else {
                            valid.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException( ex);
                        ex.printStackTrace();

                    }
                    break;
            }
        }

        public void afterTextChanged(Editable s) {
        }
    }

    @SuppressLint("SetTextI18n")
    private boolean validateAmount() {
        try {
            if (load_amount.getText().toString().trim().length() < 1) {
                // An empty amount is accepted; the default amount gets paid
                valid.setVisibility(View.VISIBLE);
                valid.setText( "Paying Default Amount ₹ " + session.getPrefPgminamt());
                return true;

            } else if (Double.parseDouble(load_amount.getText().toString().trim()) < Double.parseDouble(session.getPrefPgminamt())) {
                valid.setVisibility(View.VISIBLE);
                valid.setText( "Paying Default Amount ₹ " + session.getPrefPgminamt());
                return false;

            } else if(Double.parseDouble(load_amount.getText().toString().trim()) > Double.parseDouble(session.getPrefPgmaxamt())) {
                valid.setVisibility(View.VISIBLE);
                valid.setText( "Paying Max Amount ₹ " + session.getPrefPgmaxamt());
                return false;

            }else {
                return true;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException( e);
            e.printStackTrace();
        }

        // Reached only after an exception, for example when the amount or a session limit does not
        // parse as a number. The click is then ignored.
        return false;
    }

    private void requestFocus(View view) {
        // requestFocus can refuse, for example when the view is not focusable. In that case the
        // keyboard mode is left unchanged.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Builds the order request when the network check passes. Otherwise it shows a no-internet
     * dialog whose buttons do nothing and sends no request.
     */
    private void CheckOrderID(final String type,final String amount) {
        try {

            if ((CommonsObjects.networkCheck).checkNow( getApplicationContext())) {
                pDialog.setMessage("Please wait....");
                // The dialog is shown before sending. onStatus hides it at the start of every
                // reply.
                showDialog();

                Map<String, String> params = new HashMap<>();
                // Parameter keys come from the session, and the values are the API token, the
                // wallet type, the amount and a format value.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_TYPE(), type);
                params.put(session.PARAM_AMOUNT(), amount);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The endpoint is the session domain, then getV5(), then AppConfig.CCAVENUE_URL,
                // joined with no separator.
                UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain()+session.getV5()+AppConfig.CCAVENUE_URL, params);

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
            // An exception here is recorded to Crashlytics, and no dialog is hidden or shown by
            // this catch.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException( e);
        }

    }

    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
            if (status.equals("ORDERID")) {
                // The literal strings "null" and "[]" and an empty body are treated as no data,
                // and a toast is shown instead.
                if (!message.equals("null") && !message.equals("") && !message.equals("[]")) {

                    JSONObject jsonObject = new JSONObject(message);
                    // "data" is read as a string and parsed again. org.json turns a nested object
                    // into its JSON text, so both a nested object and a JSON string work.
                    JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                    // A missing key becomes an empty string, so it adds nothing to the URL.
                    encRequest = jsonObject1.has("encRequest") ? jsonObject1.getString("encRequest") : "";
                    access_code = jsonObject1.has("access_code") ? jsonObject1.getString("access_code") : "";
                    endpoint = jsonObject1.has("endpoint") ? jsonObject1.getString("endpoint") : "";

                    // The URL is AppConfig.ENCREQUEST, the encRequest value, AppConfig.ACCESS_CODE
                    // and the access_code value, joined in that order.
                    URL = AppConfig.ENCREQUEST + encRequest + AppConfig.ACCESS_CODE + access_code;
                    Intent intent = new Intent(CONTEXT, WebViewCcPgActivity.class);
                    // The built URL travels under the AppConfig.TYPE key, and AppConfig.SELECTTYPE
                    // is set to "0".
                    intent.putExtra(AppConfig.TYPE, URL);
                    intent.putExtra(AppConfig.SELECTTYPE,"0");
                    CONTEXT.startActivity(intent);
                } else {
                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                }
                // The amount is cleared after both outcomes. This runs the watcher, which then
                // shows the default-amount hint.
                load_amount.setText("");

            }else if (status.equals("SUCCESS")) {

            } else if (status.equals("PENDING")) {
                // "PENDING" uses the success colour and icon. Both buttons close this screen.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(status)
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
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
            }else if (status.equals("FAILED")) {
                // "FAILED" shows the server message with warning styling, and either button closes
                // the screen.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(status)
                        .setMessage(message)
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
                // Any other status is shown as the title, with the message as the body, and either
                // button closes the screen.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(status)
                        .setMessage(message)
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
        }catch(Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException( e);
            e.printStackTrace();
        }
    }

    /**
     * The isShowing check makes repeated calls harmless.
     */
    private void showDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    /**
     * Dismisses only when showing, so onStatus can call it even when no dialog was opened.
     */
    private void hideDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }
}
