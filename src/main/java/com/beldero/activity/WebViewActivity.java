/*
 * Opens a full-screen web view on a URL taken from the intent extras. When the second extra is
 * "true" and the URL's scheme and host match the session domain, it loads the page by POST with
 * the user's URL-encoded API token. Otherwise it loads the page by plain GET. The activity
 * forwards lifecycle calls and activity results to the view, and all page callbacks are no-ops.
 */
package com.beldero.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;

import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import im.delight.android.webview.AdvancedWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebViewActivity extends AppCompatActivity implements AdvancedWebView.Listener {

    public AdvancedWebView mWebView;
    public static final String TAG = "WebViewActivity";
    public static long BACK_PRESS;
    public Context CONTEXT;
    /**
     * Defaults used when the intent has no extras; when extras exist but lack a key, the field
     * becomes null.
     */
    public String url = "https://www.google.com/", post = "post";
    public SessionManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new SessionManager(this);

        try {

            // The extras are cast to String, so a value of another type throws ClassCastException,
            // which is caught and logged.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                url = (String) extras.get(AppConfig.INTENT_BID);
                post = (String) extras.get(AppConfig.INTENT_NAME);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        mWebView = new AdvancedWebView(this);
        mWebView.setListener(this, this);
        // Insecure subresources are blocked on secure pages, and every load bypasses the cache.
        mWebView.setMixedContentAllowed(false);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


        // The "true" literal comes first, so a null flag is simply false. The token goes only to
        // the session's own domain.
        if ("true".equals(post) && isDomainUrl(url)) {
            try {
                // The token is form-encoded, so "a+b" is sent as "api_token=a%2Bb".
                String postData = "api_token=" + URLEncoder.encode(session.getUSER_API_TOKEN(), "UTF-8");
                mWebView.postUrl(url, postData.getBytes());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            mWebView.loadUrl(url);
        }
        setContentView(mWebView);
    }

    private boolean isDomainUrl(String target) {
        if (target == null || session.getDomain() == null) {
            return false;
        }
        Uri targetUri = Uri.parse(target);
        Uri domainUri = Uri.parse(session.getDomain());
        return targetUri.getHost() != null && targetUri.getScheme() != null
                && targetUri.getHost().equalsIgnoreCase(domainUri.getHost())
                && targetUri.getScheme().equalsIgnoreCase(domainUri.getScheme());
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        // The view is paused before the superclass, and in onDestroy it is destroyed before the
        // superclass.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mWebView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes results on so the web view receives the outcome of activities it started.
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }


    /**
     * None of the listener callbacks act, so page errors, downloads and external links are
     * ignored.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
    }

    @Override
    public void onExternalPageRequest(String url) {
    }
}
