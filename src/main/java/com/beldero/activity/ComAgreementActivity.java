/*
 * Asks the user to choose Hindi or English for the agreement, then opens AgentAgreeActivity with
 * that choice. TYPE_LANG holds the current choice and starts as English. The two language buttons
 * swap colours so the selected one has white text on the theme background and the other has black
 * text on white. The continue button passes TYPE_LANG in the intent under the session's type key
 * and finishes this screen.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ComAgreementActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = ComAgreementActivity.class.getSimpleName();
    public Context CONTEXT;
    public SessionManager session;
    public Button hindi, eng;
    /**
     * Holds only "eng" or "hi". It is set by the language buttons and read when continuing.
     */
    public String TYPE_LANG = "eng";

    static {
        // Runs once at class load, before layouts are inflated, so AppCompat can resolve vector
        // drawables.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_comagree);
        try {
            CONTEXT = ComAgreementActivity.this;
            session = new SessionManager(getApplicationContext());

            TextView txt = (TextView) findViewById(R.id.text);
            txt.setText(CONTEXT.getResources().getText(R.string.title_nav_comm_agreement));

            findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            hindi = (Button) findViewById(R.id.hindi);
            eng = (Button) findViewById(R.id.eng);

            // The starting styling marks English as selected, matching the initial TYPE_LANG value
            // of "eng".
            hindi.setTextColor(Color.BLACK);
            hindi.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.curved_shape_white));
            eng.setTextColor(Color.WHITE);
            eng.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.curved_shape_apptheme));

            // The views found here are the same ones held in hindi and eng, so these clicks reach
            // onClick with matching ids.
            findViewById(R.id.hindi).setOnClickListener(this);
            findViewById(R.id.eng).setOnClickListener(this);
            findViewById(R.id.cont_btn).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.hindi) {
                try {

                    // Set before the restyling, so a later tap on continue sends Hindi even if a
                    // styling call throws.
                    TYPE_LANG = "hi";

                    hindi.setTextColor(Color.WHITE);
                    findViewById(R.id.hindi).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.curved_shape_apptheme));
                    eng.setTextColor(Color.BLACK);
                    // Selected button: white text on the theme background. Unselected button:
                    // black text on white. The eng branch below applies the mirror image.
                    findViewById(R.id.eng).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.curved_shape_white));

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.eng) {
                try {
                    TYPE_LANG = "eng";

                    hindi.setTextColor(Color.BLACK);
                    findViewById(R.id.hindi).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.curved_shape_white));
                    eng.setTextColor(Color.WHITE);
                    findViewById(R.id.eng).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.curved_shape_apptheme));

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.cont_btn) {
                try {
                    Intent intent = new Intent(CONTEXT, AgentAgreeActivity.class);
                    // The next screen receives "eng" or "hi" under the key supplied by the
                    // session.
                    intent.putExtra(session.PARAM_TYPE(), TYPE_LANG);
                    // This screen is finished right after the new one starts, so going back from
                    // AgentAgreeActivity does not return here.
                    CONTEXT.startActivity(intent);
                    ((Activity) CONTEXT).finish();
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // finish() after the superclass call ends this screen whether or not the superclass has
        // already finished it.
        super.onBackPressed();
        finish();
    }
}
