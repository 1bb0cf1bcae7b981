/*
 * Shows the signed-in user's profile menu: picture, outlet name, wallet balances, and links to
 * reports, commission, support, bank details, policy pages, account deletion and logout. onCreate
 * loads the session and its cached login response, asks the server for a fresh balance unless the
 * default payment mode is "gateway", then fills the views through UIload. getBalance and
 * DeleteAccount post the user's API token with this activity as the RequestListener, so every
 * reply comes back through onStatus. onStatus reloads the UI on "SUCCESS", forces a full logout on
 * "07" and shows an alert otherwise. Both logout actions go through
 * AppConfig.BALUPDATELISTENER_CUST instead of being handled here.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.crop.ImageViewExtensionKt;
import com.beldero.listener.BalUpdateListener;
import com.beldero.listener.RequestListener;
import com.beldero.model.login.LoginResponse;
import com.beldero.popupdialoglib.PopupDialog;
import com.beldero.popupdialoglib.Styles;
import com.beldero.popupdialoglib.listener.OnDialogButtonClickListener;
import com.beldero.requestmanager.GetBalanceRequest;
import com.beldero.requestmanager.LogoutRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class ProfileMenuActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = "ProfileMenuActivity";
    public static long BACK_PRESS;
    public SessionManager session;
    /**
     * Read once in onCreate; UIload takes the wallet flags and wallet names from this copy, but
     * reads the payment mode from the session again.
     */
    public LoginResponse LOGINRESPONSE;
    /**
     * Only getBalance assigns this progress dialog, and onStatus dismisses it when it is non-null.
     */
    public PopupDialog dialog;
    public TextView bal, name, dmtbal, note, vpa, appversion, primary_bank;
    public ImageView profileimg;
    /**
     * Always this activity, passed to the request managers so their results arrive in onStatus.
     */
    public RequestListener requestListener;
    public Toolbar toolbar;
    public Context CONTEXT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_profilemenu);
        CONTEXT = ProfileMenuActivity.this;
        // CONTEXT is set on the line above so SessionManager and every later call get a non-null
        // context.
        session = new SessionManager(CONTEXT);
        requestListener = ProfileMenuActivity.this;
        LOGINRESPONSE = session.LOGIN_RESPONSE();
        // The payment mode string is dereferenced without a null check and onCreate has no catch,
        // so it must be non-null. In gateway mode no balance is fetched, and UIload hides the
        // balance block to match.
        if (!session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("gateway")) {
            getBalance();
        }
        // Runs after getBalance starts, so the view first shows balances already stored in the
        // session; a "SUCCESS" reply calls UIload again, which reads the session once more.
        UIload();
        onBackPressed(new Runnable() {
            @Override
            public void run() {
                ProfileMenuActivity.this.finish();

            }
        });
    }

    /**
     * Wraps the runnable in an enabled callback bound to this activity's lifecycle, so it is
     * removed when the activity is destroyed. If registration throws, the error is only logged and
     * the default back behaviour stays.
     */
    public void onBackPressed(final Runnable runnable) {
        try {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    runnable.run();
                }
            });
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    @SuppressLint("SetTextI18n")
    public void UIload() {
        try {
            profileimg = (ImageView) findViewById(R.id.profileimg);
            // An empty picture path shows the bundled placeholder. A non-empty one is appended to
            // filesdomain, and if that load fails Picasso shows the launcher icon.
            if (!session.getKycProfilepicturepath().isEmpty()) {
                Picasso.get().load(session.filesdomain() + session.getKycProfilepicturepath()).error(com.beldero.R.mipmap.ic_launcher_round).into(profileimg);
            } else {
                ImageViewExtensionKt.setDrawableImage(profileimg, R.drawable.reg_bearded_man, true);
            }
            name = (TextView) findViewById(R.id.name);
            name.setText(session.getUSER_OUTLETNAME());
            bal = (TextView) findViewById(R.id.bal);
            dmtbal = (TextView) findViewById(R.id.dmtbal);
            note = (TextView) findViewById(R.id.note);
            appversion = (TextView) findViewById(R.id.appversion);
            appversion.setText("App Version : 2.0");
            // With separate wallets both lines carry a name prefix, for example main wallet "Main"
            // with balance 500 gives "Main : " + RUPEE_SIGN + "500". Otherwise only the main
            // balance is shown, with no name, and the note is made visible.
            if (LOGINRESPONSE.isSeparatedmrbalance()) {
                dmtbal.setVisibility(View.VISIBLE);
                bal.setText(LOGINRESPONSE.getMainwalletname() + " : " + AppConfig.RUPEE_SIGN + session.getUSER_BALANCE());
                dmtbal.setText(LOGINRESPONSE.getDmrwalletname() + " : " + AppConfig.RUPEE_SIGN + session.getDMRBAL());
                note.setVisibility(View.GONE);
            } else {
                dmtbal.setVisibility(View.GONE);
                bal.setText(AppConfig.RUPEE_SIGN + session.getUSER_BALANCE());
                note.setVisibility(View.VISIBLE);
            }
            if (session.LOGIN_RESPONSE().getDefaultpaymentmode().equals("gateway")) {
                findViewById(R.id.balance).setVisibility(View.GONE);
                findViewById(R.id.balance_line).setVisibility(View.GONE);
            } else {
                findViewById(R.id.balance).setVisibility(View.VISIBLE);
                findViewById(R.id.balance_line).setVisibility(View.VISIBLE);
            }
            findViewById(R.id.back).setOnClickListener(this);
            findViewById(R.id.report_title).setOnClickListener(this);
            findViewById(R.id.comm_title).setOnClickListener(this);
            findViewById(R.id.support_title).setOnClickListener(this);
            findViewById(R.id.bank_title).setOnClickListener(this);
            findViewById(R.id.delete_title).setOnClickListener(this);
            findViewById(R.id.delete_account_title).setOnClickListener(this);
            findViewById(R.id.logout_title).setOnClickListener(this);
            findViewById(R.id.logoutall_title).setOnClickListener(this);
            findViewById(R.id.btn_tc).setOnClickListener(this);
            findViewById(R.id.btn_pp).setOnClickListener(this);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            // Branches on the clicked view's id. Navigation branches start an activity and keep
            // this one open; back and both logout branches finish it.
            if (v.getId() == R.id.back) {
                finish();
            } else if (v.getId() == R.id.report_title) {
                startActivity(new Intent(CONTEXT, BalanceReportsActivity.class));
            } else if (v.getId() == R.id.comm_title) {
                startActivity(new Intent(CONTEXT, CommActivity.class));
            } else if (v.getId() == R.id.support_title) {
                Intent intent = new Intent(CONTEXT, ContactUsActivity.class);
                CONTEXT.startActivity(intent);
            } else if (v.getId() == R.id.bank_title) {
                Intent intent = new Intent(CONTEXT, BankDetailsActivity.class);
                CONTEXT.startActivity(intent);
            } else if (v.getId() == R.id.delete_title) {
                // The delete-policy, terms and privacy buttons all open PolicyActivity with a
                // display title and a page address made of the session domain plus a fixed path.
                Intent intent = new Intent(CONTEXT, PolicyActivity.class);
                intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.delete_policy_menu));
                intent.putExtra(AppConfig.TYPE, session.getDomain() + "/deletemyaccount");
                CONTEXT.startActivity(intent);
            } else if (v.getId() == R.id.delete_account_title) {
                // The confirmation cannot be cancelled by tapping outside. Only the positive
                // button calls DeleteAccount; the negative button just runs the default handling.
                PopupDialog.getInstance(CONTEXT)
                        .setStyle(Styles.STANDARD)
                        .setHeading(getString(R.string.delete_ac_title))
                        .setDescription(getString(R.string.delete_ac_msg))
                        .setPopupDialogIcon(R.drawable.delete_profile)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveClicked(Dialog dialog) {
                                super.onPositiveClicked(dialog);
                                DeleteAccount();
                            }

                            @Override
                            public void onNegativeClicked(Dialog dialog) {
                                super.onNegativeClicked(dialog);
                            }
                        });
            } else if (v.getId() == R.id.logout_title) {
                // Logout is done by the shared listener with action "log". If no listener is
                // registered the tap does nothing and the activity stays open.
                if (AppConfig.BALUPDATELISTENER_CUST != null) {
                    AppConfig.BALUPDATELISTENER_CUST.onUpdate(session, null, "log", "");
                    finish();
                }
            } else if (v.getId() == R.id.logoutall_title) {
                if (AppConfig.BALUPDATELISTENER_CUST != null) {
                    // Same as the logout branch but with action "logall".
                    AppConfig.BALUPDATELISTENER_CUST.onUpdate(session, null, "logall", "");
                    finish();
                }
            } else if (v.getId() == R.id.btn_tc) {
                Intent intent = new Intent(CONTEXT, PolicyActivity.class);
                intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.terms_menu));
                intent.putExtra(AppConfig.TYPE, session.getDomain() + "/terms-conditions");
                CONTEXT.startActivity(intent);

            } else if (v.getId() == R.id.btn_pp) {
                Intent intent = new Intent(CONTEXT, PolicyActivity.class);
                intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.privacy_policy_menu));
                intent.putExtra(AppConfig.TYPE, session.getDomain() + "/privacy-policy");
                CONTEXT.startActivity(intent);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    /**
     * Shows the progress dialog before the request so onStatus can dismiss it. When offline only
     * an alert is shown and no dialog or request is created.
     */
    public final void getBalance() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> sendParams = new HashMap<>();
                sendParams.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                sendParams.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The endpoint is the session domain, then the version segment, then the balance
                // path. The token is sent under the key named by PARAM_API and the format under
                // PARAM_FORMAT.
                GetBalanceRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.GETBALANCE_URL, sendParams);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getString(R.string.oops), getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Builds the same parameters as getBalance but sends them through LogoutRequest to the
     * delete-account path. It shows no progress dialog of its own.
     */
    public void DeleteAccount() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> sendParams = new HashMap<>();
                sendParams.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                sendParams.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                LogoutRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.DELETEACCOUNT_URL, sendParams);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getString(R.string.oops), getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Handles replies to both the balance request and the delete request, and has no way to tell
     * them apart.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            // Dismisses whatever dialog getBalance last stored. A reply to DeleteAccount may
            // therefore dismiss an older dialog again.
            if (dialog != null) dialog.dismissDialog();
            // A null status throws here; the catch logs it and records it to Crashlytics, and no
            // alert is shown.
            if (status.equals("SUCCESS")) {
                UIload();
            } else if (status.equals("07")) {
                // Status "07" puts AppConfig.USER_TOKEN into the session in place of the user's
                // token, then requests a "logall" logout. The toast is shown even when no listener
                // is registered and the activity stays open.
                session.setApiToken(AppConfig.USER_TOKEN);
                if (AppConfig.BALUPDATELISTENER_CUST != null) {
                    AppConfig.BALUPDATELISTENER_CUST.onUpdate(session, null, "logall", "");
                    finish();
                }
                Toast.makeText(CONTEXT, "" + message, Toast.LENGTH_LONG).show();
            } else if (status.equals("FAILED")) {
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, getString(R.string.oops), message);
            } else if (status.equals("ERROR")) {
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, getString(R.string.oops), message);
            } else {
                // Any status not matched above is used as the alert heading, with the server
                // message as its body.
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, status, message);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
