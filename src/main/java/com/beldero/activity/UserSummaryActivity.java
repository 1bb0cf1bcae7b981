/*
 * Shows the total, active and inactive counts of the user's downline and opens follow-up lists
 * from three buttons. onCreate binds the views and calls userdownline. If a network check passes,
 * userdownline shows a blocking progress dialog and sends the stored API token and format to a URL
 * built from session values. It passes this activity as the RequestListener, so its onStatus gets
 * the reply. onStatus closes the dialog, then either fills the three counts from JSON or shows the
 * reply text as a warning.
 */
package com.beldero.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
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
import com.beldero.requestmanager.DownlineUserActiveInRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserSummaryActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Holds this activity; onClick casts it back to Activity to override the screen transition.
     */
    public Context CONTEXT;
    /**
     * Set to this before userdownline runs, because that method hands this field to the request
     * manager.
     */
    public RequestListener requestListener;
    public SessionManager session;
    /**
     * The one progress dialog shared by showDialog and hideDialog; it is not cancellable, so only
     * hideDialog closes it.
     */
    public ProgressDialog pDialog;
    public TextView total_down_line, active, inactive;

    public static final String TAG = "UserSummaryActivity";

    static {
        // Runs once when the class loads, before any instance exists, so vector drawables from
        // resources work for every screen built later.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_diruserssumm);
        // Any failure in setup is only printed, so the fields set after the failing step stay
        // null.
        try {
            CONTEXT = UserSummaryActivity.this;
            requestListener = this;
            session = new SessionManager(getApplicationContext());

            TextView title = (TextView) findViewById(R.id.text);
            title.setText(CONTEXT.getResources().getText(R.string.title_user_summary));

            findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // The dialog and the three count views must exist before userdownline runs, since it
            // shows the dialog and the reply fills the views.
            pDialog = new ProgressDialog(UserSummaryActivity.this);
            pDialog.setCancelable(false);

            total_down_line = (TextView) findViewById(R.id.total_down_line);
            active = (TextView) findViewById(R.id.active);
            inactive = (TextView) findViewById(R.id.inactive);

            // The request starts before the buttons get their listeners, so it runs on every
            // creation, including recreation after rotation.
            userdownline();

            findViewById(R.id.btn_active).setOnClickListener(this);
            findViewById(R.id.btn_inactive).setOnClickListener(this);
            findViewById(R.id.btn_list).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        try {
            // All three buttons use the same extra key from the session; only the value differs:
            // "ACTIVE", "INACTIVE" or "Vendor". The transition override comes right after
            // startActivity so it applies to that launch.
            if (v.getId() == R.id.btn_active) {
                Intent dashboard = new Intent(CONTEXT, DownlineUserActiveInActivity.class);
                dashboard.putExtra(session.PARAM_ROLE(), "ACTIVE");
                startActivity(dashboard);
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            } else if (v.getId() == R.id.btn_inactive) {
                Intent dashboard = new Intent(CONTEXT, DownlineUserActiveInActivity.class);
                dashboard.putExtra(session.PARAM_ROLE(), "INACTIVE");
                startActivity(dashboard);
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            } else if (v.getId() == R.id.btn_list) {
                Intent dashboard = new Intent(CONTEXT, UserListActivity.class);
                dashboard.putExtra(session.PARAM_ROLE(), "Vendor");
                startActivity(dashboard);
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the downline counts, or warns the user when the network check fails; any
     * thrown error is logged to Crashlytics and printed.
     */
    public final void userdownline() {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                // Sends two form fields: the user's API token and the response format, both named
                // by the session.
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The URL is domain, then V5 segment, then the config path, joined by plain
                // concatenation with no separator added here.
                DownlineUserActiveInRequest.getInstance(getApplicationContext()).serverRequest(requestListener, (session.getDomain() + session.getV5() + AppConfig.GET_DOWNLINE_ACTIVE_INACTIVE_USER_URL), params);
            } else {
                // Both button handlers are empty, so the dialog only informs the user; nothing
                // retries the request.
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
     * Handles the reply to userdownline, whether it succeeded or failed.
     */
    @Override
    public void onStatus(String status, String result) {
        try {
            // Runs first, so the progress dialog closes even when the later parsing throws.
            hideDialog();

            String msg;
            // Each count starts or falls back to "0", so a reply missing a key shows zero rather
            // than failing.
            String totaldown = "0", active_user, inactive_user;

            // A null status throws here and lands in the catch, with the dialog already hidden.
            if (status.equals("DOWN_USERS")) {
                // Malformed JSON throws JSONException, which is logged, and the views keep their
                // earlier text. For example, {"totaldownline":"12","totalactive":9} shows 12, 9
                // and 0; getString also returns a number such as 9 as the text "9".
                JSONObject jobject = new JSONObject(result);
                if (jobject.has("totaldownline")) {
                    totaldown = jobject.getString("totaldownline");
                }
                if (jobject.has("totalactive")) {
                    active_user = jobject.getString("totalactive");
                } else {
                    active_user = "0";
                }
                if (jobject.has("totalinactive")) {
                    inactive_user = jobject.getString("totalinactive");
                } else {
                    inactive_user = "0";
                }
                total_down_line = (TextView) findViewById(R.id.total_down_line);
                total_down_line.setText(totaldown);

                active = (TextView) findViewById(R.id.active);
                active.setText(active_user);

                inactive = (TextView) findViewById(R.id.inactive);
                inactive.setText(inactive_user);

            } else {
                // For any other status, the result string itself becomes the dialog message, and
                // the counts are not touched.
                msg = result;
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(msg)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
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
     * The isShowing check stops a second call from showing the dialog twice.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * The isShowing check makes this a no-op when the dialog is already closed.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
