/*
 * Shows the support contact details kept in SessionManager preferences (phone, support hours,
 * WhatsApp number, email, address) along with the installed app version. Taps on those rows become
 * a dialer intent, an email intent, the in-app chat screen, or PolicyActivity pages for the terms
 * and the privacy policy. The activity registers itself as the RequestListener for CallMeRequest
 * and SettingsRequest, so both report back through onStatus. There a "SET" status re-reads the
 * same preferences into the views, and any other status shows a FancyAlertDialogs message. callMe
 * shows the progress dialog before sending, and onStatus hides it first thing. Both request
 * methods check connectivity first and, when offline, show a no-internet alert instead of sending.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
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
import com.beldero.requestmanager.CallMeRequest;
import com.beldero.requestmanager.SettingsRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import im.crisp.client.external.ChatActivity;

import java.util.HashMap;
import java.util.Map;

public class ContactUsActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = "ContactUsActivity";
    /**
     * Source of every displayed support value and of the request keys, token and URL parts; it is
     * created in onCreate before any view reads from it.
     */
    public SessionManager session;
    /**
     * Non-cancellable wait dialog that callMe shows through showDialog and onStatus dismisses
     * through hideDialog.
     */
    public ProgressDialog pDialog;
    public Toolbar toolbar;
    /**
     * Set to this activity in onCreate and passed to both request singletons, so their replies
     * arrive in onStatus.
     */
    public RequestListener requestListener;
    public Spanned result;
    /**
     * The activity itself. Because it is an Activity context, the startActivity calls and the
     * alert builders below work without a new-task flag.
     */
    public Context CONTEXT;
    public TextView customer_care_no, whatsapp_chat, whatsapp_chat_time, support_email, support_address, appversion, support_hour;

    static {
        // Runs once when the class is loaded, before any instance inflates its layout, so
        // AppCompat can load vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_contactus);
        CONTEXT = ContactUsActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());

        pDialog = new ProgressDialog(this);
        // The back key cannot dismiss the dialog while a request is pending; only hideDialog
        // closes it.
        pDialog.setCancelable(false);

        TextView toolbar_title = (TextView) findViewById(R.id.text);
        toolbar_title.setText(CONTEXT.getResources().getText(R.string.title_nav_contact_us));
        // The toolbar back icon goes through onBackPressed, so it behaves the same as the system
        // back key.
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        /*Customer TextView*/
        customer_care_no = (TextView) findViewById(R.id.customer_care_no);
        customer_care_no.setText(session.getPrefSettingsSupportcontact());

        support_hour = (TextView) findViewById(R.id.support_hour);
        // Builds a label, two line breaks, then the stored hours. support_hour and
        // whatsapp_chat_time show the same hours value under different labels.
        support_hour.setText(getResources().getString(R.string.support_time) + "\n\n" + session.getPrefSettingsSupporthrs());

        whatsapp_chat_time = (TextView) findViewById(R.id.whatsapp_chat_time);
        whatsapp_chat_time.setText(getResources().getString(R.string.chat) + "\n\n" + session.getPrefSettingsSupporthrs());

        whatsapp_chat = (TextView) findViewById(R.id.whatsapp_chat);
        whatsapp_chat.setText(session.getPrefSettingsWhatsappNo());

        support_email = (TextView) findViewById(R.id.support_email);
        support_email.setText(session.getPrefSettingsSupportemail());

        support_address = (TextView) findViewById(R.id.support_address);
        support_address.setText(session.getPrefSettingsSupportaddress());

        appversion = (TextView) findViewById(R.id.appversion);
        // Reads this app's own package info. If the lookup throws, the version view keeps its
        // layout text and the error goes to Crashlytics and logcat instead of aborting onCreate.
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pinfo.versionName;
            appversion.setText("App Version: " + versionName);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

        // The address view has no branch in onClick; a click on it does nothing.
        findViewById(R.id.customer_view).setOnClickListener(this);
        findViewById(R.id.whatsapp_view).setOnClickListener(this);
        findViewById(R.id.customer_email).setOnClickListener(this);
        findViewById(R.id.address_view).setOnClickListener(this);
        // The terms and privacy buttons share onClick with the contact rows and are told apart by
        // view id.
        findViewById(R.id.btn_tc).setOnClickListener(this);
        findViewById(R.id.btn_pp).setOnClickListener(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Dispatches on the clicked view's id. An exception from building or starting an intent, such
     * as ActivityNotFoundException when no dialer or mail app is installed, is caught by the outer
     * block and recorded instead of crashing the screen.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.whatsapp_view) {
                try {
                    // The chat launch has its own catch, which records the exception without the
                    // TAG log line that the outer catch adds.
                    startActivity(new Intent(CONTEXT, ChatActivity.class));
                } catch (Exception e) {
                    e.fillInStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.customer_view) {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed. The number is read from the session
                // at click time, so a value refreshed by onStatus is the one used.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + session.getPrefSettingsSupportcontact())));
            } else if (v.getId() == R.id.customer_email) {
                // A mailto URI with ACTION_SENDTO limits the chooser to apps that handle email,
                // with the stored support address as recipient.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + session.getPrefSettingsSupportemail())));
            } else if (v.getId() == R.id.btn_tc) {
                Intent policy = new Intent(CONTEXT, PolicyActivity.class);
                policy.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_term));
                // PolicyActivity gets a title and, under TYPE, a full address built as the session
                // domain plus a fixed path: a domain value D becomes D + "/terms-conditions".
                policy.putExtra(AppConfig.TYPE, session.getDomain() + "/terms-conditions");
                CONTEXT.startActivity(policy);
            } else if (v.getId() == R.id.btn_pp) {
                Intent policy = new Intent(CONTEXT, PolicyActivity.class);
                policy.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_privacy_policy));
                // Same pattern as the terms page, with the privacy title and D +
                // "/privacy-policy".
                policy.putExtra(AppConfig.TYPE, session.getDomain() + "/privacy-policy");
                CONTEXT.startActivity(policy);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /**
     * Sends the call-back request. With a connection it shows the wait dialog and posts the API
     * token and format parameter; the reply arrives in onStatus, which hides the dialog. Without a
     * connection only the warning alert appears and nothing is sent.
     */
    public final void callMe() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage(getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<>();
                // The map keys come from the session as well as the values, so the parameter names
                // depend on stored configuration.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The URL is three session values joined with no separator, so any slashes between
                // them must already be in the stored parts.
                CallMeRequest.getInstance(getApplicationContext()).serverRequest(requestListener, session.getDomain() + session.getV5() + session.CALLME_URL(), params);
            } else {
                // isCancellable(false) means the user must press one of the two buttons. Both
                // handlers are empty, so either button just closes the alert.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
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
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Same flow as callMe for the settings endpoint, but no wait dialog is shown, so the
     * hideDialog at the top of onStatus does nothing for this reply. It uses CONTEXT rather than
     * the application context for the network check and the request singleton.
     */
    public final void userSettings() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                SettingsRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + session.SETTINGS_URL(), params);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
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
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Single callback for both request types, which it tells apart only by the status string.
     * "SET" refreshes the views. "SUCCESS" and "FAILED" show dialogs titled with the status.
     * "ERROR" and any other status show the warning dialog with the oops title. hideDialog runs
     * first for every status. A null status makes equals throw, and the catch records that instead
     * of crashing.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
            // Repeats the preference reads from onCreate, so contact details changed by a settings
            // reply appear without reopening the screen.
            if (status.equals("SET")) {
                /*Customer TextView*/
                customer_care_no = (TextView) findViewById(R.id.customer_care_no);
                customer_care_no.setText(session.getPrefSettingsSupportcontact());

                support_hour = (TextView) findViewById(R.id.support_hour);
                support_hour.setText(getResources().getString(R.string.support_time) + "\n\n" + session.getPrefSettingsSupporthrs());

                whatsapp_chat_time = (TextView) findViewById(R.id.whatsapp_chat_time);
                whatsapp_chat_time.setText(getResources().getString(R.string.chat) + "\n\n" + session.getPrefSettingsSupporthrs());

                whatsapp_chat = (TextView) findViewById(R.id.whatsapp_chat);
                whatsapp_chat.setText(session.getPrefSettingsWhatsappNo());

                support_email = (TextView) findViewById(R.id.support_email);
                support_email.setText(session.getPrefSettingsSupportemail());

                support_address = (TextView) findViewById(R.id.support_address);
                support_address.setText(session.getPrefSettingsSupportaddress());

            } else if (status.equals("SUCCESS")) {
                // Success alert: green-styled buttons, the server message as body, and both
                // buttons only close it.
                new FancyAlertDialogs.Builder(ContactUsActivity.this)
                        .setBackgroundColor(Color.parseColor(AppConfig.SUCCESS))
                        .setTitle(status)
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.CONTINUE))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_success), Icon.Visible)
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
            } else if (status.equals("FAILED")) {
                // Failure alert uses the FAILED color for both the background and the positive
                // button, with the failed icon.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.FAILED))
                        .setTitle(status)
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.FAILED))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_failed), Icon.Visible)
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
            } else if (status.equals("ERROR")) {
                // An ERROR reply keeps the server message but replaces the raw status title with
                // the oops string.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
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
            } else {
                // Any status other than the four known ones, for example an unexpected server
                // value, looks the same as ERROR.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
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
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The isShowing check keeps a second callMe from calling show on a dialog that is already
     * visible.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Guarded because onStatus calls this for every reply, including settings replies when the
     * dialog was never shown.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Reached from both the toolbar back icon and the system back key.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
