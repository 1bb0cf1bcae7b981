package com.beldero.activity;

import static com.beldero.TestSupport.alert;
import static com.beldero.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.appsession.SessionManager;
import com.beldero.language.LanguageSwitch;
import com.beldero.secure.ForgotMpinActivity;
import com.beldero.secure.PinActivity;
import com.beldero.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

import backend.BackendServer;

/**
 * Launch and routing, OTP login and the login PIN lock through the app's screens against the
 * stand-in server: the first launch (PIN gate, language, intro slides, splash, login screen), an
 * OTP login that reaches the home screen, after which a relaunch goes straight home, and the login
 * PIN lock.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndLoginTest {

    static final String DEALER = "9876500001";

    BackendServer backend;
    SessionManager session;
    Locale locale;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        session = new SessionManager(RuntimeEnvironment.getApplication());
        // kept because picking Hindi changes the JVM-wide default, which would leak into later
        // tests.
        locale = Locale.getDefault();
    }

    @After
    public void tearDown() {
        // the language screen sets the JVM's default locale
        Locale.setDefault(locale);
    }

    /** Where the splash goes after its 1 s timer (a real Timer thread posting to the main looper). */
    static String routeFromSplash(SplashActivity splash) {
        // the timer fires on another thread, so the main looper is idled repeatedly until the
        // splash finishes.
        TestSupport.idleUntil("the splash timer", splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchChoosesLanguageThenSlidesThenLogin() {
        // the launcher is the PIN gate: with no login yet it goes on to the splash and closes
        PinActivity gate = Robolectric.buildActivity(PinActivity.class).setup().get();
        // with no login stored, the gate hands over to the splash at once rather than asking for a
        // PIN.
        assertTrue(gate.isFinishing());
        ActivityController<SplashActivity> splash = next(gate, SplashActivity.class);
        LanguageSwitch language = next(splash.get(), LanguageSwitch.class).get();
        // the splash finished; the system destroys it, which stops its timer
        splash.pause().stop().destroy();

        language.findViewById(R.id.button_hindi).performClick();
        // the button reads in Hindi before continuing, so the choice takes effect on this screen
        // already.
        assertEquals("जारी रखना", ((TextView) language.findViewById(R.id.next_action_button)).getText().toString());
        language.findViewById(R.id.next_action_button).performClick();
        assertEquals("hi", session.getChangelanguage());

        WelcomeActivity welcome = next(language, WelcomeActivity.class).get();
        TextView button = welcome.findViewById(R.id.btn_next);
        // slides 0 to 4. Four clicks reach the last slide, whose button reads done.
        for (int slide = 1; slide < 5; slide++) {
            button.performClick();
            assertEquals(slide, welcome.view_pager.getCurrentItem());
        }
        assertEquals(welcome.getString(R.string.done), button.getText().toString());
        // the first-launch flag is cleared only by done on the last slide.
        assertTrue(session.getFirstTimeUser());
        button.performClick();
        assertFalse(session.getFirstTimeUser());

        assertEquals(LoginActivity.class.getName(), routeFromSplash(next(welcome, SplashActivity.class).get()));
    }

    @Test
    public void otpLoginReachesHomeAndARelaunchGoesStraightThere() {
        session.setFirstTimeUser(false); // past the first launch
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText(DEALER);
        ((CheckBox) login.findViewById(R.id.agree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // the OTP request is answered asynchronously. The OTP screen starts only after the reply.
        TestSupport.idleUntil("the OTP screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        OTPActivity otp = next(login, OTPActivity.class).get();
        // the sent-to text ends with the number's last two digits, 01.
        assertTrue(((TextView) otp.findViewById(R.id.textView_send)).getText().toString().endsWith("01"));

        String sent = backend.lastOtp(DEALER);
        // changes only the first digit, so the code always differs from the sent one: "4821"
        // becomes "1821", and "1821" becomes "2821".
        String wrong = sent.startsWith("1") ? "2" + sent.substring(1) : "1" + sent.substring(1);
        otp.firstPinView.setText(wrong);
        otp.findViewById(R.id.btn_otp).performClick();
        Dialog error = alert();
        assertEquals("Invalid OTP", ((TextView) error.findViewById(R.id.message)).getText().toString());
        // the token stays "00" and the OTP screen stays open, so a wrong code stores no login.
        assertEquals("00", session.getUSER_API_TOKEN());
        assertFalse(otp.isFinishing());
        error.dismiss();

        otp.firstPinView.setText(sent);
        otp.findViewById(R.id.btn_otp).performClick();
        TestSupport.idleUntil("the home screen", () -> shadowOf(otp).peekNextStartedActivity() != null);
        CustomMain home = next(otp, CustomMain.class).get();
        assertFalse(home.isFinishing());
        assertEquals(DEALER, session.LOGIN_RESPONSE().getUsername());

        // the home screen asked for the notification permission
        shadowOf(home).clearNextStartedActivities();
        // a relaunch with a stored login and no PIN setting passes the gate and the splash
        // straight to home.
        PinActivity gate = Robolectric.buildActivity(PinActivity.class).setup().get();
        assertTrue(gate.isFinishing());
        assertEquals(CustomMain.class.getName(), routeFromSplash(next(gate, SplashActivity.class).get()));
    }

    /** Types the PIN on the lock screen's own keypad (the fourth digit submits it). */
    static void typePin(PinActivity lock, String pin) {
        // indexed by digit value, so a pin must contain only the characters 0 to 9.
        int[] keys = {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
                R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9};
        for (char digit : pin.toCharArray()) {
            lock.findViewById(keys[digit - '0']).performClick();
        }
    }

    @Test
    public void pinLockAsksForTheAccountsPinBeforeTheApp() {
        // set before the login, so the login carries the PIN requirement to the gate.
        backend.setting("enablepinforlogin", true);
        TestSupport.home(DEALER);

        PinActivity lock = Robolectric.buildActivity(PinActivity.class).setup().get();
        assertFalse(lock.isFinishing());
        typePin(lock, "4321");
        Dialog refused = alert();
        assertEquals("Invalid PIN", ((TextView) refused.findViewById(R.id.message)).getText().toString());
        refused.dismiss();
        assertFalse(lock.isFinishing());
        // a refused PIN is cleared from the keypad, so the next attempt starts empty.
        assertEquals("", lock.mCodeView.getCode());

        lock.findViewById(R.id.title_resetpin).performClick();
        next(lock, ForgotMpinActivity.class);
        // opening reset-PIN leaves the lock in place underneath.
        assertFalse(lock.isFinishing());

        // 1234 is the PIN the account's login accepts; it opens the lock and goes on to the
        // splash.
        typePin(lock, "1234");
        TestSupport.idleUntil("the lock to open", lock::isFinishing);
        assertEquals(CustomMain.class.getName(), routeFromSplash(next(lock, SplashActivity.class).get()));
    }
}
