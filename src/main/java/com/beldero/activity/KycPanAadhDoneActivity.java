/*
 * Displays the result of a KYC verification passed in through intent extras (status code, message,
 * title) and refreshes the user's token on the server. onCreate reads the extras, calls userLogin,
 * which posts a token-verification request when the network is up or else shows a warning dialog,
 * and then picks the success or failure image and text by checking the status code. The request is
 * given this activity as listener, so its reply arrives in onStatus, which only hides the progress
 * dialog.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import com.beldero.requestmanager.VerifyTokenRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

public class KycPanAadhDoneActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = KycPanAadhDoneActivity.class.getSimpleName();
    public ImageView status_pic;
    public RequestListener requestListener;
    public Context CONTEXT;
    public ProgressDialog pDialog;
    public SessionManager session;
    /**
     * Filled from intent extras in onCreate; they stay null when the intent carries no extras.
     */
    public String status_code, status_msg, title;
    public TextView msg, title_text, outletname, errordistrict, errorpincode;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_kyc_pan_done);
        CONTEXT = this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());

        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onBackPressed();
            }
        });

        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Each extra is cast to String; a non-String value throws ClassCastException,
                // which the catch below records, and userLogin is then skipped because the call
                // comes after these reads.
                status_code = (String) extras.get(AppConfig.TYPE);
                status_msg = (String) extras.get(AppConfig.SELECTTYPE);
                title = (String) extras.get(AppConfig.TITLE);

            }
            // Runs whether or not extras were present.
            userLogin();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        outletname = (TextView) findViewById(R.id.text);
        // A null title leaves the toolbar text empty, since TextView shows null as an empty
        // string.
        outletname.setText(title);

        title_text = (TextView) findViewById(R.id.title_text);
        msg = (TextView) findViewById(R.id.status_msg);
        status_pic = (ImageView) findViewById(R.id.status_pic);

        // The match is exact and case-sensitive: "SUCCESS" gets the verified image and the title,
        // while any other value, such as "FAILED" or "success", gets the declined image and an
        // empty title.
        if (status_code.equals("SUCCESS")) {
            status_pic.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.dir_pan_aadh_verify));
            title_text.setText(title);
            msg.setText("Your KYC Successfully Verified.");
        } else {
            status_pic.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.dir_pan_aadh_failed));
            title_text.setText("");
            msg.setText("Your KYC has been declined Please try again.");
        }

    }

    /**
     * Sends the user's API token and the response format to the token-verification endpoint,
     * naming the user, with this activity as the listener whose onStatus receives the outcome.
     */
    public final void userLogin() {


        try {
            // When the network check fails, no request is sent and only the warning dialog is
            // shown.
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {

                Map<String, String> QCData = new HashMap<>();

                // Parameter names and values both come from the session, so the key names the
                // server expects are kept there.
                QCData.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                QCData.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The URL is built by joining domain, version segment and endpoint with no
                // separator added, so any slashes must already be in those strings.
                VerifyTokenRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getUSER_NAME(), session.getDomain() + session.getV5() + AppConfig.VERIFYTOKE_URL, QCData);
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
                            // No action is attached to either button; the dialog only tells the
                            // user they are offline.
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
     * Nothing is registered with this handler in onCreate, and it does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Both status and message are ignored; the callback only closes the progress dialog if it is
     * showing.
     */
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
     * Runs the default back handling and then finishes the activity explicitly.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
