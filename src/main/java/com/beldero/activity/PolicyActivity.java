/*
 * Displays a web page under a heading, both taken from the launching intent's extras. onCreate
 * reads the title and the address, wires the back button and loads the address into a WebView. The
 * WebView's client keeps link navigation inside the same view and shows a non-cancelable progress
 * dialog while each page loads.
 */
package com.beldero.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PolicyActivity extends AppCompatActivity {
    public Toolbar toolbar;

    public Context CONTEXT;
    public SessionManager session;

    public TextView text;

    public WebView mWebview;

    public ProgressDialog pDialog;
    public String title, type;

    public static final String TAG = "PolicyActivity";

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_policy);

        CONTEXT = PolicyActivity.this;
        session = new SessionManager(getApplicationContext());

        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);

        try {
            // Extras are read as plain objects and cast; a non-String value throws
            // ClassCastException, which is recorded. When no extras are present, title and type
            // stay null.
            Bundle intent = getIntent().getExtras();
            if (intent != null) {
                title = (String) intent.get(AppConfig.TITLE);
                type = (String) intent.get(AppConfig.TYPE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        ((TextView) findViewById(R.id.text)).setText(title);

        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mWebview = (WebView) findViewById(R.id.content);
        mWebview.setWebViewClient(new MyBrowser());
        mWebview.getSettings().setLoadsImagesAutomatically(true);
        mWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // type holds the address to display, not a category.
        mWebview.loadUrl(type);

    }

    public class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every followed link is loaded in this WebView; returning true tells the WebView the
            // app handled the navigation itself.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown on every page start and hidden on finish. The guarded helpers below stop
            // repeated start or finish callbacks from showing or dismissing twice.
            pDialog.setMessage(AppConfig.PLEASEWAIT);
            showDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideDialog();
        }
    }

    /**
     * Shows the dialog only if it isn't already visible.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
