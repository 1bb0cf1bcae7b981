/*
 * Settings screen with a reset action and a notification-settings entry that is shown only when
 * the session enables voice notification. The header back button and the system back gesture both
 * start CustomMain and finish this activity. System back goes through onBackPressed(), whose super
 * call hands it to the dispatcher callback registered in onCreate. Reset asks for confirmation,
 * clears application data through AppController, shows a progress dialog, and a one-second timer
 * ends the process once TimeCounter reaches 15.
 */
package com.beldero.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.network.AppController;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Timer;
import java.util.TimerTask;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener{
    public static final String TAG = AboutUsActivity.class.getSimpleName();
    public static long BACK_PRESS;
    public ProgressDialog pDialog;
    public Context CONTEXT;
    /**
     * Counts timer ticks after a confirmed reset; it starts at 0 and is compared with 15.
     */
    public int TimeCounter=0;
    public SessionManager sessionManager;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public SettingsActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_settings);
        CONTEXT = SettingsActivity.this;
        sessionManager= new SessionManager(CONTEXT);
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
        TextView mActionBarTitle =  findViewById(R.id.text);
        mActionBarTitle.setText(CONTEXT.getResources().getText(R.string.title_nav_settings));
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    Intent newIntent = new Intent(CONTEXT, CustomMain.class);
                    CONTEXT.startActivity(newIntent);
                    ((Activity)CONTEXT).finish();
                    ((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

            }
        });
        findViewById(R.id.reset).setOnClickListener(this);
        findViewById(R.id.notification).setOnClickListener(this);

       // The row is shown only when the session returns exactly the string "true"; any other value
       // hides it.
       if (sessionManager.enablevoicenotification().equals("true"))
            findViewById(R.id.notification).setVisibility(View.VISIBLE);
        else {findViewById(R.id.notification).setVisibility(View.GONE);}


        // Registers an enabled back callback tied to this activity's lifecycle, so system back
        // goes to CustomMain instead of only popping this screen.
        onBackPressed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(CONTEXT, CustomMain.class));
                ((Activity)CONTEXT).finish();
            }
        });
    }
    /**
     * Wraps the Runnable in an OnBackPressedCallback created enabled (true). Registration failures
     * are only logged.
     */
    public void onBackPressed(Runnable callback) {
        try {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    callback.run();
                }
            });
        }
        catch (Exception e){
            Log.e("Exception"," == "+e);
        }
    }
    @Override
    public void onClick(View v) {
        try {
            // Notification settings open on top of this screen without finishing it, so back
            // returns here.
            if (v.getId() == R.id.notification) {
                Intent newIntent = new Intent(CONTEXT, NotificationSettings.class);
                CONTEXT.startActivity(newIntent);
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            } else if (v.getId() == R.id.reset) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.are))
                        .setMessage(getString(R.string.are_yo_sure_you_want_to_delete))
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
                                // The message is set before the dialog is shown, so it appears
                                // with the text already in place.
                                pDialog.setMessage(getString(R.string.please_wait_loading));
                                showDialog();
                                // Data clearing runs on the UI thread before the timer starts,
                                // while the progress dialog is up.
                                AppController.getInstance().clearApplicationData();
                                final Timer t = new Timer();
                                // Delay 0 and period 1000 ms. Each tick posts to the UI thread
                                // because the dialog and finish() must run there. Trace: the tick
                                // at 0 s sees 0 and raises it to 1, and the tick at about 15 s
                                // sees 15, so the process exits.
                                t.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                if (TimeCounter == 15) {
                                                    // Cancelling first stops further ticks from being
                                                    // queued while the activity is torn down.
                                                    t.cancel();
                                                    hideDialog();
                                                    ((Activity) CONTEXT).finish();
                                                    // Ends the whole process, not just this activity, so
                                                    // the app restarts fresh after the reset.
                                                    System.exit(0);
                                                }
                                                // Incremented after the check, so the exit happens
                                                // on the sixteenth tick.
                                                TimeCounter++;
                                            }
                                        });
                                    }
                                }, 0, 1000);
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
     * The isShowing guard stops a second call from showing the dialog again.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Dismisses only a dialog that is showing, so calling it twice is harmless.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // The super call passes the press to the dispatcher, which runs the CustomMain callback.
        // The slide animation is then applied to that transition.
        super.onBackPressed();
        ((Activity)CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
    }

}
