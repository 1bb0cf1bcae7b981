/*
 * Shows a payment page in a WebView and closes when that page reports back through a JavaScript
 * bridge. onCreate loads the URL passed in the intent extras, or the default in PAYMENT_URL when
 * there are no extras. initWebView enables JavaScript and registers the bridge before the page
 * loads. Either bridge method just finishes the activity, so this screen returns no result to its
 * caller.
 */
package com.beldero.usingupi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.Common;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class WebViewActivity extends AppCompatActivity {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static final String TAG = "WebViewActivity";
    public Context CONTEXT;
    public Common common;
    public SessionManager session;
    public Toolbar toolbar;

    public WebView mWebView;

    public String PAYMENT_URL = "https://merchant.upigateway.com";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(com.beldero.R.layout.activity_webview);
        CONTEXT = this;
        session = new SessionManager(getApplicationContext());
        common = new Common(getApplicationContext());
        toolbar = findViewById(com.beldero.R.id.toolbar);
        toolbar.setTitle("Add Wallet");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(CONTEXT, com.beldero.R.drawable.ic_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mWebView = findViewById(com.beldero.R.id.payment_webview);
        // The bridge is registered before loadUrl so that scripts on the first page can reach it.
        initWebView();

        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // When any extras exist, the value under AppConfig.TYPE replaces the default URL.
                PAYMENT_URL = (String) extras.get(AppConfig.TYPE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        mWebView.loadUrl(PAYMENT_URL);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // Page scripts reach the bridge as the global object named Interface; only methods marked
        // @JavascriptInterface can be called from them.
        mWebView.addJavascriptInterface(new WebviewInterface(), "Interface");
    }

    public class WebviewInterface {

        @JavascriptInterface
        public void paymentResponse(String orderId, String status) {
            finish();
        }

        @JavascriptInterface
        public void errorResponse() {
            finish();
        }
    }

}
