/*
 * Walks the drawer's settings and language screens as the logged-in dealer, then checks what they
 * store in SessionManager and what they show or speak. setUp makes sure the backend server is in
 * place, keeps a SessionManager over the application, and saves the JVM default locale for
 * tearDown to put back. The reset test ends by setting the settings screen's timer counter, so the
 * screen's timer does not act on the test's JVM.
 */
package com.beldero.activity;

import static com.beldero.TestSupport.alert;
import static com.beldero.TestSupport.next;
import static com.beldero.activity.SupportAndPagesTest.DEALER;
import static com.beldero.activity.SupportAndPagesTest.drawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.appsession.SessionManager;
import com.beldero.language.ChangeLanguage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Locale;

/**
 * Settings and the language change from the home screen's drawer: the voice alert settings with
 * their spoken sample, resetting the app's data, and changing the app's language.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndLanguageTest {

    /**
     * Reads the same preferences the screens write, so the assertions check stored values rather
     * than widget state.
     */
    SessionManager session;
    Locale locale;

    @Before
    public void setUp() {
        TestSupport.backend();
        session = new SessionManager(RuntimeEnvironment.getApplication());
        locale = Locale.getDefault();
    }

    @After
    public void tearDown() {
        // the language screen sets the JVM's default locale
        Locale.setDefault(locale);
    }

    @Test
    public void voiceAlertSettingsThenResetClearsTheAppData() {
        CustomMain home = TestSupport.home(DEALER);
        // Menu id 6 opens settings, and opening it from the drawer finishes the home screen.
        SettingsActivity settings = drawer(home, 6, SettingsActivity.class);
        assertTrue(home.isFinishing());
        // the account's enablevoicenotification is "true", so the voice settings entry shows
        assertEquals(View.VISIBLE, settings.findViewById(R.id.notification).getVisibility());
        settings.findViewById(R.id.notification).performClick();
        NotificationSettings voice = next(settings, NotificationSettings.class).get();
        // The switch flips a stored string flag: "true" after the first tap and "false" after the
        // second.
        voice.findViewById(R.id.onoff).performClick();
        assertEquals("true", session.getVoiceNotification());
        // Picking Hindi stores the tag hi-IN and speaks a sample through the screen's
        // text-to-speech, which is read back from its shadow.
        voice.findViewById(R.id.hin).performClick();
        assertEquals("hi-IN", session.getNotificationLang());
        assertEquals("Bhugtan prapt hua 100 rupaye", shadowOf(voice.tts).getLastSpokenText());
        voice.findViewById(R.id.onoff).performClick();
        assertEquals("false", session.getVoiceNotification());

        // The shared preferences folder sits beside the cache folder in the app's data folder, so
        // its removal shows that the reset deleted the stored data.
        File prefs = new File(settings.getCacheDir().getParent(), "shared_prefs");
        assertTrue(prefs.exists());
        settings.findViewById(R.id.reset).performClick();
        // The reset asks for confirmation first, and the data is removed only after the positive
        // button.
        alert().findViewById(R.id.positiveBtn).performClick();
        assertFalse(prefs.exists());
        // The progress dialog keeps showing while the screen's timer counts.
        assertTrue(settings.pDialog.isShowing());
        // the screen ends the process on the timer's 16th tick; the test's JVM must go on
        settings.TimeCounter = 16;
    }

    @Test
    public void changeLanguageSavesItAndReopensHome() {
        CustomMain home = TestSupport.home(DEALER);
        // Menu id 4 opens the language screen, and this too finishes the home screen.
        ChangeLanguage language = drawer(home, 4, ChangeLanguage.class);
        assertTrue(home.isFinishing());
        language.findViewById(R.id.button_hindi).performClick();
        language.findViewById(R.id.next_action_button).performClick();
        assertEquals("hi", session.getChangelanguage());
        // The application's resource configuration switches to Hindi as well as the saved
        // preference.
        assertEquals("hi", RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.getLanguage());
        assertTrue(language.isFinishing());
        // Continuing finishes the language screen and starts a new home screen, which must show
        // its add money label in Hindi.
        CustomMain again = next(language, CustomMain.class).get();
        assertFalse(again.isFinishing());
        assertNotNull(Recharging.find(again.getWindow().getDecorView(), "पैसे जोड़ें"));

        // back from the language screen returns home without changing the choice
        ChangeLanguage back = drawer(again, 4, ChangeLanguage.class);
        // On the second visit the continue button itself is in Hindi, so the choice held across
        // the new home screen.
        assertEquals("जारी रखना", ((TextView) back.findViewById(R.id.next_action_button)).getText().toString());
        back.findViewById(R.id.button_english).performClick();
        // Going back drops the English tap, so the stored choice stays "hi".
        back.findViewById(R.id.menu_back).performClick();
        assertEquals("hi", session.getChangelanguage());

        // A third visit, from the home screen that back started, picks English and continues, and
        // the new home screen shows the English label.
        ChangeLanguage english = drawer(next(back, CustomMain.class).get(), 4, ChangeLanguage.class);
        english.findViewById(R.id.button_english).performClick();
        english.findViewById(R.id.next_action_button).performClick();
        assertEquals("en", session.getChangelanguage());
        assertNotNull(Recharging.find(next(english, CustomMain.class).get().getWindow().getDecorView(), "Add money"));
    }
}
