/*
 * Shows the signed-in user's name, user id and current balance from the session and takes an
 * amount to load. The load button sends that amount, with the user's first name, user name, email
 * and API token, to PayuMActivity as intent extras. The activity registers itself as its own
 * balance listener and in the static AppConfig.BALUPDATELISTENER_WALLET slot, so code holding that
 * slot can call onUpdate to refresh the balance line. The text watcher on the amount field and
 * validateAmount both drive the same valid label that carries the default-amount prompt.
 */
package com.beldero.payu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.BalUpdateListener;
import com.beldero.listener.RequestListener;
import com.beldero.model.RechargeBean;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class LoadMoneyPActivity extends AppCompatActivity implements View.OnClickListener, BalUpdateListener {

    public static final String TAG = LoadMoneyPActivity.class.getSimpleName();
    public static long BACK_PRESS;
    public Context CONTEXT;
    public TextInputLayout inputLayoutName, inputLayoutNumber, inputLayoutEmail;
    public TextView load_user, load_username, rs, valid;
    public SessionManager session;
    public CoordinatorLayout coordinatorLayout;
    public EditText load_amount;
    public Button btn_load;
    public Snackbar snackbar;
    public ProgressDialog pDialog;
    public Toolbar toolbar;
    public String Amount = "0";
    public Intent intent;
    public RequestListener requestListener;
    public BalUpdateListener balUpdateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden; requestFocus at the end of onCreate switches it to always
        // visible once the amount field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_ploadmoney);
        CONTEXT = LoadMoneyPActivity.this;
        balUpdateListener = this;
        // The static slot keeps a reference to this activity after creation, so a balance change
        // reported through AppConfig reaches this screen's onUpdate.
        AppConfig.BALUPDATELISTENER_WALLET = this;
        session = new SessionManager(getApplicationContext());
        //Progress Bar
        pDialog = new ProgressDialog(LoadMoneyPActivity.this);
        pDialog.setCancelable(false);
        coordinatorLayout = findViewById(R.id.coordinator);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the hidden keyboard mode before finishing, overriding the
                // always-visible mode that requestFocus may have set.
                LoadMoneyPActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                LoadMoneyPActivity.this.finish();
            }
        });
        load_amount = findViewById(R.id.load_amount);
        load_amount.addTextChangedListener(new MyTextWatcher(load_amount));
        load_user = findViewById(R.id.name);
        load_user.setText(session.getUSER_FIRST() + " " + session.getUSER_LAST());

        load_username = findViewById(R.id.userid);
        load_username.setText(session.getUSER_NAME());
        rs = findViewById(R.id.pre_amt);
        // The balance goes through Double, so a stored balance of 250 is shown as the rupee sign
        // followed by 250.0.
        rs.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getUSER_BALANCE()).toString());
        valid = findViewById(R.id.valid);
        // The load_user field is reused: it first pointed at the name header and from here on
        // points at the load_user view, so the header is written only once above.
        load_user = findViewById(R.id.load_user);
        load_user.setText("to " + session.getUSER_FIRST() + " " + session.getUSER_LAST() + "( " + session.getUSER_NAME() + " )");
        requestFocus(load_amount);
        findViewById(R.id.btn_load).setOnClickListener(LoadMoneyPActivity.this);
    }

    /**
     * Only the balance text changes; the recharge bean, user name and mode are ignored, and a null
     * session leaves the label as it is. A balance that does not parse as a number is logged to
     * Crashlytics instead of ending the screen.
     */
    @Override
    public void onUpdate(SessionManager sessionManage, RechargeBean rechargeBean, String username, String REQMODE) {
        if (sessionManage != null) {
            try {
                rs.setText(AppConfig.RUPEE_SIGN + Double.valueOf(sessionManage.getUSER_BALANCE()).toString());
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }

    private void requestFocus(View view) {
        // requestFocus returns false when the view cannot take focus, and then the keyboard mode
        // stays hidden.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_load:
                    try {
                        // validateAmount rejects only an empty field, so any non-empty trimmed
                        // text is sent as typed.
                        if (validateAmount()) {
                            String amt = load_amount.getText().toString().trim();
                            Intent intent = new Intent(CONTEXT, PayuMActivity.class);
                            intent.putExtra(AppConfig.AMT, amt);
                            intent.putExtra(AppConfig.NAME, session.getUSER_FIRST());
                            intent.putExtra(AppConfig.MOBILE, session.getUSER_NAME());
                            intent.putExtra(AppConfig.EMAIL, session.getUSER_EMAIL());
                            // The key for the token extra comes from session.PARAM_API() instead
                            // of an AppConfig constant, so the receiver has to read it with that
                            // same key.
                            intent.putExtra(session.PARAM_API(), session.getUSER_API_TOKEN());
                            // CONTEXT is this activity, so the cast below succeeds and the
                            // transition animates the new screen in.
                            CONTEXT.startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            // Clearing the field runs the text watcher again with empty text,
                            // which hides the valid label, so the screen is blank on return.
                            load_amount.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Empty input shows the default-amount message and returns false, so onClick opens no payment
     * screen; non-empty input hides the label. An exception while reading the field is logged and
     * still returns true.
     */
    private boolean validateAmount() {

        try {
            if (load_amount.getText().toString().trim().length() < 1) {
                valid.setText("Paying Default Amount \u20B9 1");
                valid.setVisibility(View.VISIBLE);
                return false;
            } else {
                valid.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Keeps the watched view so it can switch on its id; only the amount field has a case, so on
     * any other view it does nothing.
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
            switch (view.getId()) {
                case R.id.load_amount:
                    try {
                        // A lone 0, after trimming, is wiped. The setText call fires this callback
                        // again with empty text, and that call's else branch hides the label, so
                        // the label is shown only after the clear; swapping these lines would
                        // leave it hidden. Text such as 00 or 05 is not equal to 0 and is kept.
                        if (load_amount.getText().toString().trim().equals("0")) {
                            load_amount.setText("");
                            valid.setVisibility(View.VISIBLE);
                            valid.setText("Paying Default Amount \u20B9 1");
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

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


}
