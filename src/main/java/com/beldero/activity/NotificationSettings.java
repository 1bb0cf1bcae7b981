/*
 * Settings screen for spoken payment notifications: a switch that turns voice notifications on or
 * off, and a choice between two notification languages. Both settings are stored in the session as
 * strings. The switch value is "true" or "false", and the language value is either AppConfig.ENG
 * or AppConfig.HIN. A TextToSpeech engine is created when the screen opens. Tapping a language
 * marks it, stores it and speaks a sample phrase in it. The engine is stopped and shut down in
 * onDestroy.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

public class NotificationSettings extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    public static final String TAG = "NotificationSettings";
    public static long BACK_PRESS;
    public boolean isInit;
    public Context CONTEXT;
    public Switch onoff;
    public String ON_OFF = "true";
    public SessionManager session;
    public Toolbar toolbar;
    public TextToSpeech tts;
    public TextView eng_text, hin_text;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_notificationsettings);
        CONTEXT = NotificationSettings.this;
        session = new SessionManager(CONTEXT);
        // The engine is requested by its package name. onInit is called back later, once that
        // engine is ready or has failed.
        tts = new TextToSpeech(getApplicationContext(), this, "com.google.android.tts");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(CONTEXT.getResources().getString(R.string.payment_voice_settings));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        onoff = (Switch) findViewById(R.id.onoff);
        // The switch starts checked only when the stored value is exactly "true"; any other stored
        // value leaves it unchecked.
        if (session.getVoiceNotification().equals("true")) {
            onoff.setChecked(true);
        }
        onoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is decided by the stored value rather than the switch's own state,
                // and setChecked then forces the switch to match what was just saved.
                if (session.getVoiceNotification().equals("true")) {
                    session.setVoiceNotification("false");
                    onoff.setChecked(false);
                } else {
                    session.setVoiceNotification("true");
                    onoff.setChecked(true);
                }
            }
        });

        eng_text = findViewById(R.id.eng_text);
        hin_text = findViewById(R.id.hin_text);

        findViewById(R.id.eng).setOnClickListener(this);
        findViewById(R.id.hin).setOnClickListener(this);

        // If the stored language is neither AppConfig.ENG nor AppConfig.HIN, no check mark is
        // shown and nothing is saved.
        if (session.getNotificationLang().equals(AppConfig.ENG)) {
            findViewById(R.id.eng_check).setVisibility(View.VISIBLE);
            eng_text.setTextColor(getColor(R.color.colorPrimary));

            findViewById(R.id.hin_check).setVisibility(View.INVISIBLE);
            hin_text.setTextColor(Color.BLACK);
            session.setNotificationLang(AppConfig.ENG);
        } else if (session.getNotificationLang().equals(AppConfig.HIN)) {
            findViewById(R.id.hin_check).setVisibility(View.VISIBLE);
            hin_text.setTextColor(getColor(R.color.colorPrimary));

            findViewById(R.id.eng_check).setVisibility(View.INVISIBLE);
            eng_text.setTextColor(Color.BLACK);
            session.setNotificationLang(AppConfig.HIN);
        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            try {
                // The stored language value is used directly as a BCP 47 language tag for the
                // engine.
                int result = tts.setLanguage(Locale.forLanguageTag(session.getNotificationLang()));
                // isInit becomes true only when the engine reports that the language has both data
                // and support; any other result leaves it false.
                if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                    isInit = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void speak(String msg) {
        try {
            if (tts != null) {
                // The pitch is set slightly above the normal 1.0 and the speech rate slightly
                // below it.
                tts.setPitch(1.05f);
                tts.setSpeechRate(0.95f);
                // The engine voice is switched to the stored language before the sample is spoken.
                tts.setLanguage(Locale.forLanguageTag(session.getNotificationLang()));
                // QUEUE_ADD adds the sample after anything already queued, so tapping both
                // languages quickly plays both samples in order.
                tts.speak(msg, TextToSpeech.QUEUE_ADD, null, "tts2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (tts != null) {
                // The engine is stopped before it is shut down, so queued speech is dropped and
                // the engine is released while the activity is being destroyed.
                tts.stop();
                tts.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.eng) {
                findViewById(R.id.eng_check).setVisibility(View.VISIBLE);
                eng_text.setTextColor(getColor(R.color.colorPrimary));

                findViewById(R.id.hin_check).setVisibility(View.INVISIBLE);
                hin_text.setTextColor(Color.BLACK);
                // The language is saved before speak is called, because speak reads the language
                // back from the session.
                session.setNotificationLang(AppConfig.ENG);
                speak(getString(R.string.en_tts_notification_example));
            } else if (id == R.id.hin) {
                findViewById(R.id.hin_check).setVisibility(View.VISIBLE);
                hin_text.setTextColor(getColor(R.color.colorPrimary));

                findViewById(R.id.eng_check).setVisibility(View.INVISIBLE);
                eng_text.setTextColor(Color.BLACK);
                session.setNotificationLang(AppConfig.HIN);
                speak(getString(R.string.hi_tts_notification_example));

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
