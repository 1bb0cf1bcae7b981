/*
 * Shows the KYC intro screen and, when the begin button is tapped, opens the KYC verification
 * screen and closes this one. onCreate hides the keyboard, sets the title from a string resource,
 * wires the back arrow to close the screen and registers the activity itself as the begin button's
 * click handler. onStatus, the request callback, only dismisses the progress dialog created in
 * onCreate.
 */
package com.beldero.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.listener.RequestListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class KycPanAadhActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = KycPanAadhActivity.class.getSimpleName();
    public RequestListener requestListener;
    public Context CONTEXT;
    public ProgressDialog pDialog;
    public SessionManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, even if a field would take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_kyc_pan);
        CONTEXT = this;
        // The activity serves as its own request listener, so any request started with this field
        // reports back through onStatus.
        requestListener = this;
        session = new SessionManager(getApplicationContext());

        TextView title = findViewById(R.id.text);
        title.setText(CONTEXT.getResources().getText(R.string.title_nav_kyc));

        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onBackPressed();
            }
        });

        pDialog = new ProgressDialog(this);
        // Non-cancelable, so the back key does not dismiss the dialog while it is showing.
        pDialog.setCancelable(false);

        findViewById(R.id.btn_begin).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        try {


            // Only the begin button is handled; a click from any other view id does nothing.
            if (view.getId() == R.id.btn_begin) {
                // Finishing right after starting the next screen removes this one from the back
                // stack, so going back from verification skips the intro; the transition override
                // is applied after both calls so it animates this switch.
                startActivity(new Intent(CONTEXT, KycPanAadhVerifyActivity.class));
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

            }
        } catch (Exception e) {
            // Failures are logged to Crashlytics under the class tag and printed, not rethrown, so
            // a bad click cannot crash the screen.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Replaces the default back handling with a plain finish.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


}
