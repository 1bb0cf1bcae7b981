/*
 * Opens a web page whose address and loading mode come from the launching intent, and lets a user
 * who has not yet accepted the terms accept them. onCreate reads the extras and loads the page,
 * either by posting the user id as form data or by a plain GET. It shows the bottom accept panel
 * only when the session says terms are not accepted. The accept button checks the network, shows a
 * progress dialog and sends the API token and format to the agreement endpoint. On success it
 * marks terms accepted and shows a dialog whose buttons navigate according to the type extra. The
 * lifecycle overrides forward each event to the AdvancedWebView, which must exist once onCreate
 * has run.
 */
package com.beldero.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;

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
import com.beldero.requestmanager.AgreementRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import im.delight.android.webview.AdvancedWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class CertificateViewActivity extends AppCompatActivity implements AdvancedWebView.Listener {
    public static final String TAG = CertificateViewActivity.class.getSimpleName();
    public Context CONTEXT;
    public AdvancedWebView mWebView;
    /**
     * These are the defaults when the intent has no extras. Since "post" is not "true", the page
     * loads by GET, and an empty type makes the success dialog simply finish.
     */
    public String url = "https://www.google.com/", post = "post", type = "";
    public SessionManager session;
    public static long BACK_PRESS;
    /**
     * Not cancelable, so the user cannot dismiss it while the accept request runs. Only onStatus
     * hides it.
     */
    public ProgressDialog pDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must be called before setContentView, or Android throws
        // AndroidRuntimeException.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_agreement);
        CONTEXT = CertificateViewActivity.this;
        session = new SessionManager(CONTEXT);

        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);


        try {

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The three extras replace the defaults only when the intent carries a bundle. The
                // URL, the post flag and the navigation type are read under separate keys.
                url = (String) extras.get(AppConfig.INTENT_BID);
                post = (String) extras.get(AppConfig.INTENT_NAME);
                type = (String) extras.get(AppConfig.TYPE);
            }

            mWebView = (AdvancedWebView) findViewById(R.id.view_pager);
            // The activity is both the host and the listener for page events. Its callbacks below
            // are all empty.
            mWebView.setListener(this, this);
            mWebView.setMixedContentAllowed(false);
            // With caching off, each visit fetches the page again from the network instead of
            // reusing stored content.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            // Only the exact string "true" chooses a POST; any other value, such as the default
            // "post", loads with GET.
            if (post.equals("true")) {
                try {
                    // send the user id as form data with the page request
                    String postData = "uid=" + URLEncoder.encode(session.LOGIN_RESPONSE().getUserid(), "UTF-8");
                    // URL encoding leaves only ASCII characters, so the platform charset used by
                    // getBytes() gives the same bytes. For example, a user id "a b" is sent as
                    // "uid=a+b".
                    mWebView.postUrl(url, postData.getBytes());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                mWebView.loadUrl(url);
            }

            // Only the exact string "false" shows the accept panel. "true" or any other value
            // hides it.
            if(session.LOGIN_RESPONSE().istermsaccepted().equals("false")){
                findViewById(R.id.bottom_panel).setVisibility(View.VISIBLE);
            }else {
                findViewById(R.id.bottom_panel).setVisibility(View.GONE);
            }
            findViewById(R.id.btn_accept).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // When the check fails, no request is sent and the offline warning dialog
                        // below is shown instead.
                        if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                            pDialog.setMessage(CONTEXT.getString(R.string.please_wait));
                            // The dialog stays up until onStatus calls hideDialog, whatever status
                            // the request returns.
                            showDialog();

                            Map<String, String> postParam = new HashMap<String, String>();

                            // Both the parameter names and their values come from the session, so
                            // this screen holds no request keys of its own.
                            postParam.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                            postParam.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                            // The endpoint is the session domain, then the segment from getV5(),
                            // then the agreement path from AppConfig, joined with no separator
                            // added.
                            AgreementRequest.getInstance(getApplicationContext()).serverRequest(new RequestListener() {
                                @Override
                                public void onStatus(String status, String msg) {
                                    hideDialog();

                                    // Only the exact status "SUCCESS" counts as accepted. Any
                                    // other status shows the warning dialog with the server's
                                    // message.
                                    if (status.equals("SUCCESS")) {

                                        // Sets the same flag that onCreate reads to decide whether
                                        // the accept panel is shown.
                                        session.LOGIN_RESPONSE().settermsaccepted("true");

                                        // Not cancellable, so the user must tap one of the two
                                        // buttons, and both lead to the same navigation below.
                                        new FancyAlertDialogs.Builder(CONTEXT)
                                                .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                                                .setTitle(status)
                                                .setMessage(msg)
                                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                                .setPositiveBtnText(getResources().getString(R.string.ok))
                                                .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                                                .setAnimation(Animation.POP)
                                                .isCancellable(false)
                                                .setIcon(ContextCompat.getDrawable(CertificateViewActivity.this.CONTEXT, R.drawable.ic_success), Icon.Visible)
                                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                                    @Override
                                                    public void OnClick() {
                                                        // With type "Yes", the app moves on to CustomMain
                                                        // and removes this screen with a slide animation.
                                                        // Any other type just finishes, returning to the
                                                        // previous screen.
                                                        if (type.equals("Yes")) {
                                                            startActivity(new Intent(CertificateViewActivity.this, CustomMain.class));
                                                            ((Activity) CONTEXT).finish();
                                                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                                                        } else {
                                                            finish();
                                                        }
                                                    }
                                                })
                                                .OnNegativeClicked(new FancyAlertDialogListener() {
                                                    @Override
                                                    public void OnClick() {
                                                        if (type.equals("Yes")) {
                                                            startActivity(new Intent(CertificateViewActivity.this, CustomMain.class));
                                                            ((Activity) CONTEXT).finish();
                                                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                                                        } else {
                                                            finish();
                                                        }
                                                    }
                                                })
                                                .build();

                                    } else {
                                        // On failure, both button handlers are empty, so the user
                                        // stays on this page with the accept panel and can try
                                        // again.
                                        new FancyAlertDialogs.Builder(CONTEXT)
                                                .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                                .setTitle(status)
                                                .setMessage(msg)
                                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                                .setPositiveBtnText(getResources().getString(R.string.ok))
                                                .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                                                .setAnimation(Animation.POP)
                                                .isCancellable(false)
                                                .setIcon(ContextCompat.getDrawable(CertificateViewActivity.this.CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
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
                            }, session.getDomain() + session.getV5() + AppConfig.ACEPTAGREEMENT_URL, postParam);
                        } else {
                            // The same warning style is used for the offline case, with fixed
                            // title and message strings instead of a server reply.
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
                                    .setIcon(ContextCompat.getDrawable(CertificateViewActivity.this.CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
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
                        // Anything thrown while building the request or dialogs in this click
                        // handler is logged under TAG and recorded, not rethrown.
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }


    }

    /**
     * Checking isShowing avoids calling show() on a dialog that is already visible.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Checking isShowing makes a second call, or a call before any show, do nothing.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The web view resumes after the activity does and pauses before it, so it is never active
        // while the activity is paused.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the superclass call, while the activity is still valid.
        mWebView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are forwarded so the web view can receive the outcome of activities it started
        // itself.
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * These five callbacks are required by AdvancedWebView.Listener. All of them are empty, so
     * page events have no effect on this screen.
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
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition,
                                    String userAgent) {
    }

    @Override
    public void onExternalPageRequest(String url) {
    }

}
