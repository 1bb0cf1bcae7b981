/*
 * Creates a progress dialog and opens the SDK payment page from the payload, with the dialog
 * showing. The dialog stays up until the SDK sends the "hide_loader" event through the adapter
 * below. The "process_result" event then closes this screen.
 */
package com.beldero.usingupi.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.dortarix.hypercheckoutlite.HyperCheckoutLite;
import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONObject;

/**
 * Opens the Dortarix HyperCheckoutLite payment page with a JSON payload taken from the intent extra
 * AppConfig.TYPE. It reports back to the caller through setResult with a "keyName" extra.
 */
public class HdfcPgLiteActivity extends AppCompatActivity {

    public static final String TAG = "HdfcPgLiteActivity";
    public static long BACK_PRESS;
    public Context CONTEXT;
    public ProgressDialog pDialog;
    public SessionManager session;
    public String sdk_payload = "0";

    /**
     * Handles two event names. "backpressed" and "user_aborted" give "USER_CANCELLED", and every
     * other status gives "PROCESS". Both use RESULT_OK, so the caller has to read the extra to
     * tell them apart.
     */
    public HyperPaymentsCallbackAdapter HYPERPAYMENTSCALLBACKADAPTER = new HyperPaymentsCallbackAdapter() {
        @Override
        public void onEvent(JSONObject jsonObject, DortarixResponseHandler jsonObject1) {
            try {
                String event = jsonObject.getString("event");
                if(event.equals("hide_loader")){
                    hideDialog();
                }
                if(event.equals("process_result")){
                    // If "payload" is missing or has no "status", an exception is thrown and only
                    // printed, and the screen stays open.
                    String status = jsonObject.optJSONObject("payload").getString("status");

                    if (status.equals("backpressed") || status.equals("user_aborted")) {

                        Intent back = new Intent();
                        back.putExtra("keyName", "USER_CANCELLED");
                        setResult(RESULT_OK, back);
                        finish();

                    } else {

                        Intent back = new Intent();
                        back.putExtra("keyName", "PROCESS");
                        setResult(RESULT_OK, back);
                        finish();

                    }
                }
            } catch (Exception e) {
                // Exceptions here are printed only and are not sent to Crashlytics.
                e.printStackTrace();
            }
        }};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_hdfcpglite);
        CONTEXT = HdfcPgLiteActivity.this;

        session = new SessionManager(getApplicationContext());

        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        try {
            Bundle bundle = getIntent().getExtras();
            // With no extras, nothing opens and no dialog is shown.
            if (bundle != null) {
                sdk_payload = (String) bundle.get(AppConfig.TYPE);
                // A payload that is not valid JSON throws here, before the dialog is shown. The
                // exception is recorded to Crashlytics.
                JSONObject payload = new JSONObject(sdk_payload);
                pDialog.setMessage("Opening Payment Page....");
                showDialog();
                // This activity is passed as the host, and results come back only through
                // HYPERPAYMENTSCALLBACKADAPTER.
                HyperCheckoutLite.openPaymentPage(this, payload,HYPERPAYMENTSCALLBACKADAPTER);


            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }
    private void showDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    private void hideDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }
}
