/*
 * Shows a static screen of twelve buttons, each tied to one fixed phone number. onCreate sets the
 * header text, wires the back button and registers this activity as click listener for the twelve
 * buttons. onClick matches the clicked view id and opens a tel: URI for that button's number. Any
 * failure while launching, such as no installed app handling tel: URIs, is logged to Crashlytics
 * instead of crashing the screen.
 */
package com.beldero.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class DthTollfreeActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = DthTollfreeActivity.class.getSimpleName();
    public Toolbar toolbar;
    public Context CONTEXT;
    public SessionManager session;

    static {
        // A process-wide AppCompat switch that allows vector drawables from resources; the static
        // block runs once, when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard stays hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_dthtollfree);
        CONTEXT = DthTollfreeActivity.this;
        session = new SessionManager(getApplicationContext());

        ((TextView) findViewById(R.id.text)).setText(CONTEXT.getResources().getText(R.string.title_nav_tollfree));
        // The layout's own header back button gives the same result as the system back key.
        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each of these twelve ids needs a matching branch in onClick; a button registered here
        // without one does nothing when tapped.
        findViewById(R.id.airteldth_one).setOnClickListener(this);
        findViewById(R.id.airteldth_two).setOnClickListener(this);
        findViewById(R.id.bigtv_one).setOnClickListener(this);
        findViewById(R.id.bigtv_two).setOnClickListener(this);
        findViewById(R.id.dishtv_one).setOnClickListener(this);
        findViewById(R.id.dishtv_two).setOnClickListener(this);
        findViewById(R.id.videocon_one).setOnClickListener(this);
        findViewById(R.id.videocon_two).setOnClickListener(this);
        findViewById(R.id.sundirect_one).setOnClickListener(this);
        findViewById(R.id.sundirect_two).setOnClickListener(this);
        findViewById(R.id.tatasky_one).setOnClickListener(this);
        findViewById(R.id.tatasky_two).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        try {

            if (view.getId() == R.id.airteldth_one) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + "12150"));
                // Starts the handling app in its own task rather than on top of this activity's
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no installed app handles tel: URIs, startActivity throws; the catch below
                // logs this to Crashlytics and the screen stays open.
                CONTEXT.startActivity(intent);
            } else if (view.getId() == R.id.airteldth_two) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + "18605006500"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(intent);
            } else if (view.getId() == R.id.bigtv_one) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + "18002009001"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(intent);

            } else if (view.getId() == R.id.bigtv_two) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + "08030332249"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(intent);
            } else if (view.getId() == R.id.dishtv_one) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + "18602583474"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(intent);
            } else if (view.getId() == R.id.dishtv_two) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + "18002583474"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(intent);
            }
            else if (view.getId() == R.id.videocon_one) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + "18001370444"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(intent);
            }
            else if (view.getId() == R.id.videocon_two) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + "09115691156"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(intent);
            }
            else if (view.getId() == R.id.sundirect_one) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + "18001037575"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(intent);
            }
            else if (view.getId() == R.id.sundirect_two) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + "08213940757"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(intent);
            }
            else if (view.getId() == R.id.tatasky_one) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + "18002086633"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(intent);
            }
            else if (view.getId() == R.id.tatasky_two) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tel:" + "18601206633"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CONTEXT.startActivity(intent);
            }

        } catch (Exception e) {
            // Only exceptions thrown while building or launching an intent reach here; they are
            // logged rather than rethrown.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
