/*
 * Language picker that always opens with English text and "en" pending, whatever language is
 * saved. The English and Hindi buttons retext the prompt and set ENGLISH_LOCALE. NextButton
 * applies it through Changelanguage and then routes to WelcomeActivity for a first-time user or to
 * SplashActivity otherwise. onCreate also calls eventCall, which configures the Facebook SDK and
 * logs an app-activation event.
 */
package com.beldero.language;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.beldero.R;
import com.beldero.activity.WelcomeActivity;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.splash.SplashActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

public class LanguageSwitch extends AppCompatActivity {
    public SessionManager session;
    public TextView button_english;
    public TextView button_hindi;
    public TextView next_action_button;
    public TextView language_select_hi;

    public Locale locale;
    /**
     * Pending language code, "en" or "hi"; stays "en" if neither button is tapped before
     * NextButton.
     */
    public String
            ENGLISH_LOCALE = "en";

    public static final String TAG = "LanguageSwitch";

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when this screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_language);
        session = new SessionManager(getApplicationContext());
        button_english = findViewById(R.id.button_english);
        button_hindi = findViewById(R.id.button_hindi);
        next_action_button = findViewById(R.id.next_action_button);
        language_select_hi = findViewById(R.id.language_select_hi);

        language_select_hi.setText("Please select your preferred language");
        next_action_button.setText("Continue");
        button_english.setOnClickListener(new LanguageSwitch.LanguageEn(LanguageSwitch.this));
        button_hindi.setOnClickListener(new LanguageSwitch.LanguageHi(LanguageSwitch.this));
        next_action_button.setOnClickListener(new LanguageSwitch.NextButton(LanguageSwitch.this));

// Runs on every creation of this activity, so the activation event is logged each time the picker
// is created, including after re-creation.
eventCall();
    }

    /**
     * Retexts the prompt and continue button in English and sets the pending code to "en";
     * languageSwitch_en and the outer instance are the same activity.
     */
    @SuppressLint("SetTextI18n")
    public class LanguageEn implements View.OnClickListener {
        public final LanguageSwitch languageSwitch_en;

        public void onClick(View param1View) {
            this.languageSwitch_en.language_select_hi.setText("Please select your preferred language");
            LanguageSwitch.this.next_action_button.setText("Continue");
            LanguageSwitch.this.ENGLISH_LOCALE = "en";
        }

        public LanguageEn(LanguageSwitch languageSwitch_en) {
            this.languageSwitch_en = languageSwitch_en;
        }
    }

    public class LanguageHi implements View.OnClickListener {
        public final LanguageSwitch languageSwitch_hi;

        public void onClick(View param1View) {
            this.languageSwitch_hi.language_select_hi.setText("आपकी पसन्द की भाषा चुनिए");
            LanguageSwitch.this.next_action_button.setText("जारी रखना");
            LanguageSwitch.this.ENGLISH_LOCALE = "hi";
        }

        public LanguageHi(LanguageSwitch languageSwitch_hi) {
            this.languageSwitch_hi = languageSwitch_hi;
        }
    }

    public class NextButton implements View.OnClickListener {
        public final LanguageSwitch _languageSwitch;

        public void onClick(View param1View) {
            // Changelanguage catches its own exceptions, so the navigation below still happens if
            // saving or applying the locale failed. The locale is applied before the next activity
            // starts so that activity inflates with the chosen language.
            LanguageSwitch.this.Changelanguage(LanguageSwitch.this.ENGLISH_LOCALE);
            // Both branches start the next screen, play the same slide animation and finish this
            // one; only the target differs.
            if (session.getFirstTimeUser()) {
                Intent intent = new Intent(_languageSwitch, WelcomeActivity.class);
                startActivity(intent);
                _languageSwitch.overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                LanguageSwitch.this.finish();
            } else {
                Intent intent = new Intent(_languageSwitch, SplashActivity.class);
                startActivity(intent);
                _languageSwitch.overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                LanguageSwitch.this.finish();
            }
        }

        public NextButton(LanguageSwitch languageSwitch) {
            this._languageSwitch = languageSwitch;
        }
    }

    /**
     * Saves the code to the session, sets the default Locale and updates the application resources
     * configuration, but does not navigate; NextButton handles that. Errors are logged to
     * Crashlytics under TAG and printed.
     */
    private void Changelanguage(String ENGLISH_LOCALE) {
        try {
            session.setChangelanguage(ENGLISH_LOCALE);
            locale = new Locale(ENGLISH_LOCALE);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getApplicationContext().getResources().updateConfiguration(configuration, getApplicationContext().getResources().getDisplayMetrics());

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public final void eventCall() {
        try {
            // Turns on advertiser ID collection, SDK auto-initialisation and automatic app-event
            // logging before the logger is created.
            FacebookSdk.setAdvertiserIDCollectionEnabled(true);
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.setAutoLogAppEventsEnabled(true);
            // Debug output and the app-events logging behavior are enabled only when AppConfig.LOG
            // is true.
            if (AppConfig.LOG) {
                FacebookSdk.setIsDebugEnabled(true);
                FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
            }

            AppEventsLogger logger = AppEventsLogger.newLogger(this);
            Bundle parameters = new Bundle();
            // Sends the literal "2.0" under the AppConfig.VERNAME key and "APP_INSTALL" under
            // AppConfig.INSATLL with the "fb_mobile_activate_app" event. Any SDK exception is
            // caught below, so a failure here never interrupts onCreate.
            parameters.putString(AppConfig.VERNAME, "2.0");
            parameters.putString(AppConfig.INSATLL, "APP_INSTALL");
            logger.logEvent("fb_mobile_activate_app", parameters);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
