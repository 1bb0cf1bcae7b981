/*
 * Settings screen for switching the app between English ("en") and Hindi ("hi"). onCreate reads
 * the saved language from SessionManager to choose the prompt text and the starting pending code,
 * then wires the two language buttons and the continue button. The language buttons only retext
 * the screen and change the pending ENGLISH_LOCALE. Nothing is saved until DoneButton calls
 * Changelanguage, which stores the code, switches the application locale and returns to
 * CustomMain. The back arrow and the system back key return to CustomMain without saving.
 */
package com.beldero.language;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beldero.R;
import com.beldero.activity.CustomMain;
import com.beldero.appsession.SessionManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

public class ChangeLanguage extends AppCompatActivity {
    public Context CONTEXT;
    public SessionManager session;
    public TextView button_english;
    public TextView button_hindi;
    public TextView next_action_button;
    public TextView language_select_hi;

    public Locale locale;
    /**
     * Pending language code, either "en" or "hi" despite the name. Defaults to "en", and is set to
     * "hi" in onCreate when that is the saved language, so pressing continue without a pick keeps it.
     */
    public String
            ENGLISH_LOCALE = "en";

    public static final String TAG = "ChangeLanguage";

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);

        // Holds this activity, so the later casts of CONTEXT to Activity in the listeners and in
        // Changelanguage always succeed.
        CONTEXT = this;
        session = new SessionManager(getApplicationContext());

        TextView textView = findViewById(R.id.text);
        textView.setText(CONTEXT.getResources().getText(R.string.title_nav_language));

        findViewById(R.id.menu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CONTEXT, CustomMain.class));
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            }
        });
        button_english = findViewById(R.id.button_english);
        button_hindi = findViewById(R.id.button_hindi);

        next_action_button = findViewById(R.id.next_action_button);
        language_select_hi = findViewById(R.id.language_select_hi);

        // All three branches attach the same listeners; they differ only in the prompt and button
        // text and, for "hi", in the pending code. A saved value other than "en" or "hi" falls
        // through to the last branch and shows English.
        if (session.getChangelanguage().equals("en")) {
            language_select_hi.setText("Please select your preferred language");
            next_action_button.setText("Continue");
            button_english.setOnClickListener(new ChangeLanguage.LanguageEn(ChangeLanguage.this));
            button_hindi.setOnClickListener(new ChangeLanguage.LanguageHi(ChangeLanguage.this));
            next_action_button.setOnClickListener(new ChangeLanguage.DoneButton(ChangeLanguage.this));
        } else if (session.getChangelanguage().equals("hi")) {
            // Seeds the pending code with the saved language, so tapping continue straight away
            // re-applies Hindi instead of the default "en".
            ENGLISH_LOCALE = "hi";
            language_select_hi.setText("आपकी पसन्द की भाषा चुनिए");
            next_action_button.setText("जारी रखना");
            button_english.setOnClickListener(new ChangeLanguage.LanguageEn(ChangeLanguage.this));
            button_hindi.setOnClickListener(new ChangeLanguage.LanguageHi(ChangeLanguage.this));
            next_action_button.setOnClickListener(new ChangeLanguage.DoneButton(ChangeLanguage.this));

        } else {
            language_select_hi.setText("Please select your preferred language");
            next_action_button.setText("Continue");
            button_english.setOnClickListener(new ChangeLanguage.LanguageEn(ChangeLanguage.this));
            button_hindi.setOnClickListener(new ChangeLanguage.LanguageHi(ChangeLanguage.this));
            next_action_button.setOnClickListener(new ChangeLanguage.DoneButton(ChangeLanguage.this));
        }
    }

    /**
     * Built with ChangeLanguage.this, so languageSwitch_en and the outer instance are the same
     * activity, and onClick uses both interchangeably.
     */
    public class LanguageEn implements View.OnClickListener {
        public final ChangeLanguage languageSwitch_en;

        @SuppressLint("SetTextI18n")
        public void onClick(View param1View) {
            this.languageSwitch_en.language_select_hi.setText("Please select your preferred language");
            ChangeLanguage.this.next_action_button.setText("Continue");
            // Passing 0 for all four sides removes any compound drawables from the Hindi button;
            // LanguageHi does the same to the English button.
            ChangeLanguage.this.button_hindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ChangeLanguage.this.ENGLISH_LOCALE = "en";
        }

        public LanguageEn(ChangeLanguage languageSwitch_en) {
            this.languageSwitch_en = languageSwitch_en;
        }
    }

    public class LanguageHi implements View.OnClickListener {
        public final ChangeLanguage languageSwitch_hi;

        public void onClick(View param1View) {
            this.languageSwitch_hi.language_select_hi.setText("आपकी पसन्द की भाषा चुनिए");
            ChangeLanguage.this.next_action_button.setText("जारी रखना");
            ChangeLanguage.this.button_english.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ChangeLanguage.this.ENGLISH_LOCALE = "hi";
        }

        public LanguageHi(ChangeLanguage languageSwitch_hi) {
            this.languageSwitch_hi = languageSwitch_hi;
        }
    }

    /**
     * Applies whatever language is pending when tapped, which is the saved language ("en" if unset)
     * if no button was pressed.
     */
    public class DoneButton implements View.OnClickListener {
        public final ChangeLanguage _languageSwitch;

        public void onClick(View param1View) {
            ChangeLanguage.this.Changelanguage(ChangeLanguage.this.ENGLISH_LOCALE);
        }

        public DoneButton(ChangeLanguage languageSwitch) {
            this._languageSwitch = languageSwitch;
        }
    }

    /**
     * Persists the code first, then sets the JVM default Locale and pushes a Configuration
     * carrying it into the application resources, so screens created afterwards, starting with
     * CustomMain, load strings for that language. For "hi" this builds new Locale("hi"). If any
     * step throws, the remaining steps are skipped, the error goes to Crashlytics under TAG, and
     * this screen stays open.
     */
    public final void Changelanguage(String ENGLISH_LOCALE) {
        try {
            session.setChangelanguage(ENGLISH_LOCALE);
            locale = new Locale(ENGLISH_LOCALE);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getApplicationContext().getResources().updateConfiguration(configuration, getApplicationContext().getResources().getDisplayMetrics());

            // Opens CustomMain and finishes this screen with the same animation pair as the back
            // arrow, after the new locale is in place.
            Intent intent = new Intent(CONTEXT,
                    CustomMain.class);
            startActivity(intent);
            ((Activity) CONTEXT).finish();
            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first; CustomMain is then started explicitly so back lands on
        // the main screen, and any failure is only logged.
        super.onBackPressed();
        try {
            startActivity(new Intent(CONTEXT, CustomMain.class));
            ((Activity) CONTEXT).finish();
            ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

}
