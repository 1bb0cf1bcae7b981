/*
 * About screen that shows the installed version name plus an update title and description taken
 * from the stored settings response. The logo forwards the launching intent, extras included, to
 * WebViewActivity. The bottom panel opens the log viewer when AppConfig.LOG is set, and the store
 * listing for this package otherwise. Any exception in the click handler falls back to opening the
 * AppConfig.PLAY_STORE link and reporting the error to Crashlytics.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.beldero.MainActivity;
import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView ver, log;
    public static final String TAG = "AboutUsActivity";
    /**
     * Assigned this activity in onCreate; it is null before then.
     */
    public Context CONTEXT;
    public static long BACK_PRESS;
    public Toolbar toolbar;


    static {
        // A static initializer runs once at class load, before any instance's onCreate, so vector
        // drawables referenced from resources can inflate on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden whenever this window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_aboutus);
        CONTEXT = this;
        TextView title = (TextView) findViewById(R.id.text);
        title.setText(CONTEXT.getResources().getText(R.string.title_nav_about_us));
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The version and settings lookups share one try block. If getPackageInfo or the settings
        // response throws, the remaining text views keep their layout text, but the click
        // listeners below are still attached.
        try {
            ver = (TextView) findViewById(R.id.ver);
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            ver.setText(CONTEXT.getResources().getString(R.string.version) + " " + pinfo.versionName);
            // String concatenation turns a null description into the bold text null, and the HTML
            // tags are parsed by Html.fromHtml on the next line.
            String desc = "<b>" + new SessionManager(CONTEXT).SETTINGS_RESPONSE().getAppupdatewindowdescription() + "</b>";
            ((TextView) findViewById(R.id.titledesc)).setText(Html.fromHtml(desc));
            ((TextView) findViewById(R.id.title)).setText("" + new SessionManager(CONTEXT).SETTINGS_RESPONSE().getAppupdatewindowtitle());
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.bottom_panel).setOnClickListener(this);
        // The logo opens the About page the drawer handed on (its address and post flag).
        findViewById(R.id.img).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.img) {
                // Copying getIntent keeps its data and extras, and setClass retargets the copy, so
                // WebViewActivity receives exactly what this activity was started with.
                startActivity(new Intent(getIntent()).setClass(CONTEXT, WebViewActivity.class));
            } else if (v.getId() == R.id.bottom_panel) {
                // AppConfig.LOG decides whether the panel leads to the in-app log viewer or to the
                // store page.
                if (AppConfig.LOG) {
                    Intent i = new Intent(CONTEXT, MainActivity.class);
                    startActivity(i);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // The URI is the MARKET_PLAY_STORE prefix followed by this package name.
                    i.setData(Uri.parse(AppConfig.MARKET_PLAY_STORE + CONTEXT.getPackageName()));
                    startActivity(i);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                }
            }
        } catch (Exception e) {
            // If starting an activity throws, for example ActivityNotFoundException when nothing
            // handles the market link, this retries with the PLAY_STORE prefix. An exception
            // thrown here is not caught and propagates.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(AppConfig.PLAY_STORE + CONTEXT.getPackageName()));
            startActivity(i);
            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            // Reporting runs after the fallback has started, so the store still opens even if the
            // report fails.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
