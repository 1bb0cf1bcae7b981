package com.beldero.activity;

import static com.beldero.TestSupport.text;
import static com.beldero.TestSupport.alert;
import static com.beldero.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.appsession.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/**
 * Registration with OTP and accepting the agreement through the app's screens against the stand-in
 * server: a new number goes from the login screen to registration, the filled form with the OTP
 * creates the account, and the new account (terms not yet accepted) lands on the agreement, whose
 * Accept opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndAgreementTest {

    /**
     * This number has no account at the start, so login must send it to registration.
     */
    static final String NEW_NUMBER = "9876512345";

    BackendServer backend;
    SessionManager session;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        session = new SessionManager(RuntimeEnvironment.getApplication());
    }


    /** Posts uid to the agreement page as the agreement screen's WebView does; returns the page. */
    static String page(String url, String uid) throws Exception {
        // setDoOutput makes this a POST, and uid goes as the form body, as the WebView sends it.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("uid=" + uid).getBytes(StandardCharsets.UTF_8));
        }
        // Anything but 200 fails here, before the body is read.
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void newNumberRegistersWithOtpAndAcceptsTheAgreement() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText(NEW_NUMBER);
        ((CheckBox) login.findViewById(R.id.agree)).setChecked(true);
        // The agree box is checked first, since the tap is tested only with it ticked.
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.idleUntil("the registration screen", () -> shadowOf(login).peekNextStartedActivity() != null);

        // the registration form, first without a name, then filled with the OTP the server sent
        RegisterActivity register = next(login, RegisterActivity.class).get();
        assertEquals(NEW_NUMBER, text(register.getWindow().getDecorView(), R.id.input_number));
        // The OTP is the one the backend last sent to this number on the login tap.
        register.firstPinView.setText(backend.lastOtp(NEW_NUMBER));
        register.findViewById(R.id.btn_reg).performClick();
        // Without a name the form shows its error and creates no account.
        assertEquals(View.VISIBLE, register.findViewById(R.id.error_username).getVisibility());
        assertFalse(backend.hasAccount(NEW_NUMBER));

        ((EditText) register.findViewById(R.id.input_name)).setText("Asha Verma");
        ((EditText) register.findViewById(R.id.input_email)).setText("asha@example.com");
        ((EditText) register.findViewById(R.id.input_pincode)).setText("110001");
        register.findViewById(R.id.btn_reg).performClick();
        TestSupport.idleUntil("the agreement screen", () -> shadowOf(register).peekNextStartedActivity() != null);
        assertTrue(backend.hasAccount(NEW_NUMBER));
        // A new account starts with the terms not accepted, and the session keeps this as the
        // string "false".
        assertFalse(backend.termsAccepted(NEW_NUMBER));
        assertEquals(NEW_NUMBER, session.LOGIN_RESPONSE().getUsername());
        assertEquals("false", session.LOGIN_RESPONSE().istermsaccepted());

        // the agreement page (POST uid) with the Accept panel
        CertificateViewActivity agreement = next(register, CertificateViewActivity.class).get();
        assertEquals(session.getDomain() + "/agreement", agreement.url);
        // The screen gets these flags as strings: "true" for a POST and "Yes" for the type.
        assertEquals("true", agreement.post);
        assertEquals("Yes", agreement.type);
        // The page must be served to the new account's uid, as the WebView would ask for it.
        assertTrue(page(agreement.url, session.LOGIN_RESPONSE().getUserid()).contains("agreement"));
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.bottom_panel).getVisibility());

        agreement.findViewById(R.id.btn_accept).performClick();
        Dialog done = alert();
        assertEquals("SUCCESS", text(done.getWindow().getDecorView(), R.id.title));
        // Accept records the terms on the backend and also flips the session's copy to "true".
        assertTrue(backend.termsAccepted(NEW_NUMBER));
        assertEquals("true", session.LOGIN_RESPONSE().istermsaccepted());

        done.findViewById(R.id.positiveBtn).performClick();
        CustomMain home = next(agreement, CustomMain.class).get();
        // The agreement screen finishes as home opens, so back does not return to it.
        assertTrue(agreement.isFinishing());
        assertFalse(home.isFinishing());
    }
}
