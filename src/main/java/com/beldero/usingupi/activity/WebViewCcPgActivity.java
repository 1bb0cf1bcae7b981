/*
 * Runs a card payment page inside a WebView and turns the page's final message into an app-side
 * payment result. onCreate reads the target URL and a mode flag from the launching Intent,
 * registers WebviewInterface under the JavaScript name "Interface", then loads the URL. The page
 * reports its outcome by calling showMsg with a JSON string, which may update a stored balance and
 * shows a dialog. Pressing either dialog button, the toolbar arrow or back closes the screen, and
 * when SELECTTYPE is "PG" it first reports DONE or FAILED to the shared
 * AppConfig.ADDMONEYLISTENER.
 */
package com.beldero.usingupi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.Common;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewCcPgActivity extends AppCompatActivity {

    public static final String TAG = "WebViewCcPgActivity";
    public WebView mWebView;
    public Toolbar toolbar;
    /**
     * Defaults used when the Intent carries no extras; with SELECTTYPE left at "0" no outcome is
     * ever sent to the listener.
     */
    public String PAYMENT_URL = "https://secure.ccavenue.com/", SELECTTYPE = "0";
    /**
     * Holds this activity, so the later casts of CONTEXT to Activity in dialog callbacks always
     * succeed.
     */
    public Context CONTEXT;
    public SessionManager session;
    public Common common;

    static {
        // Lets AppCompat load vector drawable resources on older platform versions; runs once,
        // when the class is loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Builds the toolbar, prepares the WebView and then loads the payment URL, so the JavaScript
     * bridge is in place before the page runs.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard closed when the screen opens; the page's fields can still bring
        // it up.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_ccapg);

        CONTEXT = WebViewCcPgActivity.this;
        session = new SessionManager(CONTEXT);
        common = new Common(CONTEXT);

        toolbar = findViewById(R.id.toolbar);
        // The title comes from the stored settings response, not from a string resource.
        toolbar.setTitle(session.SETTINGS_RESPONSE().getCcavenuepg());
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the toolbar arrow through onBackPressed so it reports the same FAILED
                // outcome as the hardware back button.
                onBackPressed();
            }
        });

        mWebView = findViewById(R.id.pg_webview);
        // Must run before loadUrl: objects added with addJavascriptInterface are only visible to
        // pages loaded after the call.
        initWebView();

        try {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                // A non-String extra makes the cast throw before assignment, so the field keeps
                // its default and the exception is logged and sent to Crashlytics.
                PAYMENT_URL = (String) b.get(AppConfig.TYPE);
                SELECTTYPE = (String) b.get(AppConfig.SELECTTYPE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Loads either the URL from the Intent or the default when no extras were passed.
        mWebView.loadUrl(PAYMENT_URL);

    }

    /**
     * Turns on JavaScript and exposes a WebviewInterface as the global object "Interface", so page
     * script can call Interface.showMsg(jsonText).
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.addJavascriptInterface(new WebviewInterface(), "Interface");

    }

    @Override
    public void onBackPressed() {
        // Leaving before the page reports counts as a failure, with "BackPressed" as the status
        // text; without "PG" mode the screen just closes.
        if (AppConfig.ADDMONEYLISTENER != null && SELECTTYPE.equals("PG")) {
            AppConfig.ADDMONEYLISTENER.PaymentUpdate("FAILED", "ccavenuepg", CONTEXT.getString(R.string.oops), "BackPressed", "");
        }
        finish();
    }

    /**
     * Inner class so its methods can reach session, SELECTTYPE and CONTEXT of the enclosing
     * activity.
     */
    public class WebviewInterface {

        /**
         * Receives the page's result as JSON text, for example
         * {"statuscode":"SUCCESS","status":"Added","type":"dmr","balance":"150.00"}, which stores
         * 150.00 as the DMR balance and shows a success dialog.
         */
        @JavascriptInterface
        public void showMsg(final String msg) {

            // Logs the raw message only when the app-wide LOG flag is on.
            if (AppConfig.LOG) {
                Log.e("showMsg", " == " + msg);
            }

            JSONObject object;
            try {
                // Malformed text or a missing statuscode or status key raises JSONException, which
                // is rethrown below as an unchecked exception.
                object = new JSONObject(msg);
                final String statuscode = object.getString("statuscode");
                final String status = object.getString("status");
                // type and balance are read only in this branch, so FAILED messages need just
                // statuscode and status.
                if (statuscode.equals("SUCCESS")) {
                    String type = object.getString("type");
                    String balance = object.getString("balance");
                    // Any type other than "main" or "dmr" leaves both stored balances unchanged,
                    // but the success dialog is still shown.
                    if (type.equals("main")) {
                        session.setBalance(balance);
                    } else if (type.equals("dmr")) {
                        session.setDMRBalance(balance);
                    }
                    // Marked not cancellable so the user closes it with a button; both buttons do
                    // the same thing, sending the outcome and closing the screen.
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                            .setTitle(statuscode)
                            .setMessage(status)
                            .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.SUCCESS))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Icon.Visible)
                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    // The success outcome is passed on as "DONE" with the page's
                                    // own statuscode and status.
                                    if (AppConfig.ADDMONEYLISTENER != null && SELECTTYPE.equals("PG")) {
                                        AppConfig.ADDMONEYLISTENER.PaymentUpdate("DONE", "ccavenuepg", statuscode, status, "");
                                    }
                                    ((Activity) CONTEXT).finish();
                                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                }
                            })
                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    if (AppConfig.ADDMONEYLISTENER != null && SELECTTYPE.equals("PG")) {
                                        AppConfig.ADDMONEYLISTENER.PaymentUpdate("DONE", "ccavenuepg", statuscode, status, "");
                                    }
                                    ((Activity) CONTEXT).finish();
                                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                }
                            })
                            .build();
                } else if (statuscode.equals("FAILED")) {
                    // Same dialog layout as success but with the failure colour and icon; no
                    // balance is touched.
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                            .setTitle(statuscode)
                            .setMessage(status)
                            .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed), Icon.Visible)
                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    if (AppConfig.ADDMONEYLISTENER != null && SELECTTYPE.equals("PG")) {
                                        // Forwards the page's failure text unchanged to the
                                        // listener.
                                        AppConfig.ADDMONEYLISTENER.PaymentUpdate("FAILED", "ccavenuepg", statuscode, status, "");
                                    }
                                    ((Activity) CONTEXT).finish();
                                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                }
                            })
                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    if (AppConfig.ADDMONEYLISTENER != null && SELECTTYPE.equals("PG")) {
                                        AppConfig.ADDMONEYLISTENER.PaymentUpdate("FAILED", "ccavenuepg", statuscode, status, "");
                                    }
                                    ((Activity) CONTEXT).finish();
                                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                }
                            })
                            .build();
                } else {
                    // Any other statuscode, such as "PENDING", is shown as the raw JSON message
                    // under the generic oops title.
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                            .setTitle(CONTEXT.getString(R.string.oops))
                            .setMessage(msg)
                            .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                            .setAnimation(Animation.POP)
                            .isCancellable(false)
                            .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed), Icon.Visible)
                            .OnPositiveClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    if (AppConfig.ADDMONEYLISTENER != null && SELECTTYPE.equals("PG")) {
                                        // Reported as FAILED, with the whole JSON text as the
                                        // status so the listener still sees what the page sent.
                                        AppConfig.ADDMONEYLISTENER.PaymentUpdate("FAILED", "ccavenuepg", CONTEXT.getString(R.string.oops), msg, "");
                                    }
                                    ((Activity) CONTEXT).finish();
                                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                }
                            })
                            .OnNegativeClicked(new FancyAlertDialogListener() {
                                @Override
                                public void OnClick() {
                                    if (AppConfig.ADDMONEYLISTENER != null && SELECTTYPE.equals("PG")) {
                                        AppConfig.ADDMONEYLISTENER.PaymentUpdate("FAILED", "ccavenuepg", CONTEXT.getString(R.string.oops), msg, "");
                                    }
                                    ((Activity) CONTEXT).finish();
                                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                }
                            })
                            .build();
                }
            } catch (JSONException e) {
                // Wraps the checked JSONException as a RuntimeException, so malformed input raises
                // an exception rather than being ignored.
                throw new RuntimeException(e);
            }

        }

    }

}
