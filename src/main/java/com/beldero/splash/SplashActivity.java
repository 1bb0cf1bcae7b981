/*
 * Shows a splash screen, optionally loads a configured remote splash image, and after a fixed
 * delay sends the user to the next screen. First-run users are sent to language selection instead.
 * A one-shot Timer fires MyTimerTask after AppConfig.TIME_SEC. The task moves onto the UI thread,
 * stops the timer and calls loadLogin, which picks the main screen or login from the stored token
 * and session flags. onDestroy and onBackPressed cancel the timer so the delayed route does not
 * fire once the screen is gone.
 */
package com.beldero.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.beldero.R;
import com.beldero.activity.CustomMain;
import com.beldero.activity.LoginActivity;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.Common;
import com.beldero.language.LanguageSwitch;
import com.beldero.utils.ImageUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    public Timer timer;
    public MyTimerTask myTimerTask;
    public Context CONTEXT;
    public Timer splashTimer = new Timer();
    public SessionManager session;
    public Common common;
    public ImageView mLogo;
    public TextView welcomeText;
    public ImageView mKenBurns;
    public static final String TAG = "SplashActivity";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        CONTEXT = SplashActivity.this;
        common = new Common(getApplicationContext());

        session = new SessionManager(CONTEXT);
        // The first-run check comes before the layout is set, so language selection opens ahead of
        // any splash content.
        if (session.getFirstTimeUser()) {
            startActivity(new Intent(CONTEXT, LanguageSwitch.class));
            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            finish();
        }
        setContentView(R.layout.abc_android_loading);


        mKenBurns = (ImageView) findViewById(R.id.ken_burns_images);
        try {
            // The image loads only when the enable flag is exactly the string "true" and the
            // stored path is present, non-empty and not "NO". The full address is the stored
            // domain and path joined with no separator added.
            if (session.getSplashImageEnable().equals("true")) {
                if (session.getSplashImage() != null && !session.getSplashImage().equals("") && !session.getSplashImage().equals("NO")) {
                    if (session.getSplashImage() != null) {
                        String splashImage = session.getDomain() + session.getSplashImage();
                        ImageUtil.displayImage(mKenBurns, splashImage, null);
                    }
                }
            }

        } catch (Exception e) {
            // Any failure while reading settings or loading the image is logged to Crashlytics,
            // and the splash carries on without the image.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        try {
            mLogo = (ImageView) findViewById(R.id.logo);
            welcomeText = (TextView) findViewById(R.id.loading);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }


        timer = new Timer();
        myTimerTask = new MyTimerTask();
        try {
            // TIME_SEC is passed as the millisecond delay that Timer.schedule(task, long) expects,
            // and the task runs once.
            timer.schedule(myTimerTask, AppConfig.TIME_SEC);
        } catch (Exception e) {
            timer.schedule(myTimerTask, AppConfig.TIME_SEC);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending task from routing after destruction, but a runnable already
        // posted through runOnUiThread still runs.
        timer.cancel();
    }

    public static final int PERMISSION_REQUEST_CODE = 1;

    // Fires once after the splash delay and moves on to the next screen on the UI thread.
    public class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The task runs only once, so cancelling here releases the Timer's background
                    // thread.
                    timer.cancel();
                    loadLogin();
                }
            });
        }
    }

    /**
     * A stored token of "00" always leads to login. Any other token leads to the main screen only
     * when every session check passes, and each route uses its own slide animation.
     */
    public void loadLogin() {
        try {
            if (!session.getUSER_API_TOKEN().equals("00")) {
                // All seven flags must be true. For example, if getRbl() alone returns false, a
                // user with a valid token still goes to login.
                if (session.getDevHit() && session.getDevParam() && session.getSpaisa() && session.getEko() && session.getRbl() && session.getTariffsMplan() && session.getCLARE()) {
                    startActivity(new Intent(this, CustomMain.class));
                    finish();
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    ((Activity) CONTEXT).finish();
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                }
            } else {

                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            }
        } catch (Exception e) {
            // If the failure happens before either startActivity call, nothing is opened and the
            // splash stays on screen.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public static long BACK_PRESS;

    @Override
    public void onBackPressed() {
        // The base call already finishes the activity by default. Cancelling the timer keeps the
        // delayed route from opening a screen after the user has left.
        super.onBackPressed();
        if (timer != null) {
            timer.cancel();
        }

        finish();
    }

}
