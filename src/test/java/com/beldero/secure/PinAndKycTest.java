/*
 * Drives the app's screens through the home drawer and checks results in three places: the
 * screen's views, the stored session, and the backend's account record for one number. setUp gives
 * each test a fresh backend handle, session reader and account. The tests open screens by drawer
 * index, type into fields and tap, wait with idleUntil for replies, and take the expected OTP from
 * backend.lastOtp. The wrong-OTP cases reuse that code with one digit changed.
 */
package com.beldero.secure;

import static com.beldero.TestSupport.alert;
import static com.beldero.TestSupport.awaitNext;
import static com.beldero.TestSupport.idleUntil;
import static com.beldero.TestSupport.menu;
import static com.beldero.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.activity.CustomMain;
import com.beldero.activity.KycPanAadhActivity;
import com.beldero.activity.KycPanAadhDoneActivity;
import com.beldero.activity.KycPanAadhVerifyActivity;
import com.beldero.activity.PrepaidActivity;
import com.beldero.activity.Recharging;
import com.beldero.appsession.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Account;
import backend.BackendServer;

/**
 * KYC and the transaction PIN from the home screen's drawer against the stand-in server: the PAN
 * and Aadhaar KYC, setting the transaction PIN and turning it off and on, each confirmed with the
 * OTP sent to the account's mobile; then the refusals they rest on (formats, wrong OTPs) and the
 * PIN screen a new account gets.
 */
@RunWith(RobolectricTestRunner.class)
public class PinAndKycTest {

    /**
     * Every test logs in as this number and reads its OTPs, balance and account record under it.
     */
    static final String VENDOR = "9876500002";

    BackendServer backend;
    SessionManager session;
    Account account;

    @Before
    public void setUp() {
        // Reassigned before each test, along with session and account.
        backend = TestSupport.backend();
        // Built on the same application the screens use, so the tests see the KYC status and
        // settings the screens store.
        session = new SessionManager(RuntimeEnvironment.getApplication());
        // Tests read pin, enablepin and profile from this record after the flows, and one clears
        // pin before logging in.
        account = backend.account(VENDOR);
    }

    /**
     * The view must be an EditText, or the cast throws ClassCastException.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types the text into the field and taps the button. */
    static void enter(Activity screen, int field, String text, int button) {
        type(screen, field, text);
        screen.findViewById(button).performClick();
    }

    /**
     * INVISIBLE and GONE both count as not shown.
     */
    static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    /** An OTP other than the one the server sent. */
    static String wrong(String otp) {
        // Swaps a leading '1' for '2', and any other first character for '1', keeping the length.
        // So "123456" becomes "223456" and "987654" becomes "187654", and only the value check can
        // fail. The OTP must not be empty.
        return (otp.charAt(0) == '1' ? "2" : "1") + otp.substring(1);
    }

    /** Opens the KYC from the drawer and sends the PAN and Aadhaar; returns the screen showing the OTP entry. */
    KycPanAadhVerifyActivity kycUpToTheOtp(CustomMain home, String pan) {
        // Drawer item 1 is the entry that starts KycPanAadhActivity.
        menu(home, 1);
        KycPanAadhActivity intro = next(home, KycPanAadhActivity.class).get();
        intro.findViewById(R.id.btn_begin).performClick();
        KycPanAadhVerifyActivity verify = next(intro, KycPanAadhVerifyActivity.class).get();
        type(verify, R.id.input_pancard, pan);
        // The PAN is typed without a tap, so one tap sends PAN and Aadhaar together. The method
        // returns before the reply, so callers wait for the OTP entry.
        enter(verify, R.id.input_aadhaar, "234567890123", R.id.btn_begin);
        return verify;
    }

    @Test
    public void kycApprovesPanAndAadhaarWithTheOtp() {
        CustomMain home = TestSupport.home(VENDOR);
        // A fresh login stores the pending status.
        assertEquals("PENDING", session.getKycStatus());
        KycPanAadhVerifyActivity verify = kycUpToTheOtp(home, "ABCDE1234F");
        idleUntil("the OTP entry", () -> shown(verify, R.id.otp_screen));

        enter(verify, R.id.input_otp, backend.lastOtp(VENDOR), R.id.btn_verify);
        KycPanAadhDoneActivity done = awaitNext(verify, KycPanAadhDoneActivity.class).get();
        assertEquals("Your KYC Successfully Verified.", ((TextView) done.findViewById(R.id.status_msg)).getText().toString());
        // the done screen's token check brings the approved KYC into the session
        idleUntil("the KYC status", () -> session.getKycStatus().equals("APPROVED"));
        // The session's login reply is refreshed with the approved KYC details.
        assertEquals("ABCDE1234F", session.LOGIN_RESPONSE().getPancard());
        // The Aadhaar "234567890123" comes back with only its last four digits kept.
        assertEquals("XXXXXXXX0123", session.LOGIN_RESPONSE().getAadhaarnumber());

        // Once KYC is approved, the same drawer item shows an alert titled with the status.
        menu(home, 1);
        assertEquals("APPROVED", ((TextView) alert().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void kycRefusesAWrongPanAndAWrongOtp() {
        CustomMain home = TestSupport.home(VENDOR);
        KycPanAadhVerifyActivity verify = kycUpToTheOtp(home, "ABCDE12345");
        // "ABCDE12345" ends in a digit, and the screen rejects it itself. The hidden progress
        // dialog shows that no request went out.
        assertTrue(shown(verify, R.id.errorinputpancard));
        assertFalse(verify.pDialog.isShowing());

        enter(verify, R.id.input_pancard, "ABCDE1234F", R.id.btn_begin);
        idleUntil("the OTP entry", () -> shown(verify, R.id.otp_screen));
        enter(verify, R.id.input_otp, wrong(backend.lastOtp(VENDOR)), R.id.btn_verify);
        KycPanAadhDoneActivity done = awaitNext(verify, KycPanAadhDoneActivity.class).get();
        assertEquals("Your KYC has been declined Please try again.",
                ((TextView) done.findViewById(R.id.status_msg)).getText().toString());
        // After a wrong OTP the backend profile stays PENDING.
        assertEquals("PENDING", account.profile.get("kycstatus").getAsString());
    }

    /** Opens the set-PIN screen from the drawer. */
    static ForgotMpinActivity pinScreen(CustomMain home) {
        // Drawer item 14 opens the set-PIN screen.
        menu(home, 14);
        return next(home, ForgotMpinActivity.class).get();
    }

    @Test
    public void setsANewPinWithTheOtp() {
        CustomMain home = TestSupport.home(VENDOR);
        ForgotMpinActivity reset = pinScreen(home);
        enter(reset, R.id.input_pin, "4321", R.id.btn_forgot);
        idleUntil("the OTP entry", () -> shown(reset, R.id.otp_verify));

        enter(reset, R.id.input_otp, backend.lastOtp(VENDOR), R.id.btn_verify);
        Dialog done = alert();
        assertEquals(reset.getString(R.string.success), ((TextView) done.findViewById(R.id.title)).getText().toString());
        // The backend takes the new PIN only once the OTP is confirmed.
        assertEquals("4321", account.pin);
        done.findViewById(R.id.positiveBtn).performClick();
        assertTrue(reset.isFinishing());
    }

    @Test
    public void turnsThePinOffAndOnWithTheOtp() {
        CustomMain home = TestSupport.home(VENDOR);
        // Drawer item 5 opens the enable/disable screen.
        menu(home, 5);
        PinEnableDisActivity pin = next(home, PinEnableDisActivity.class).get();
        // The PIN starts enabled for this account.
        assertTrue(session.SETTINGS_RESPONSE().getEnablepin());

        pin.labeledSwitch.performClick();
        alert().findViewById(R.id.positiveBtn).performClick(); // "are you sure" to turn it off
        idleUntil("the OTP entry", () -> shown(pin, R.id.otp_screen));
        enter(pin, R.id.input_otp, backend.lastOtp(VENDOR), R.id.btn_verify);
        // the success, then the settings reply with this account's switch
        idleUntil("the PIN to be off", () -> !session.SETTINGS_RESPONSE().getEnablepin());
        assertEquals(Boolean.FALSE, account.enablepin);
        // The OTP panel is hidden again after the change succeeds.
        assertFalse(shown(pin, R.id.otp_screen));
        // with the PIN off the recharge goes on without the PIN screen, and the server takes it
        String before = backend.balance(VENDOR);
        PrepaidActivity prepaid = Recharging.prepaid(home, "9829012345");
        type(prepaid, R.id.input_amount, "199");
        // Kept so alertAfter can find the dialog the recharge shows after this one.
        Dialog shown = ShadowDialog.getLatestDialog();
        prepaid.findViewById(R.id.recharge).performClick();
        assertEquals("SUCCESS", TestSupport.text(Recharging.confirm(Recharging.alertAfter(shown)), R.id.title));
        // BigDecimal.equals compares scale too, so the difference and the backend's new balance
        // string must have the same number of decimals.
        assertEquals(new BigDecimal(before).subtract(new BigDecimal("199")), new BigDecimal(backend.balance(VENDOR)));

        // Turning the PIN back on goes through the button, with no confirmation dialog before the
        // OTP.
        pin.findViewById(R.id.btn_en_dis).performClick();
        idleUntil("the OTP entry", () -> shown(pin, R.id.otp_screen));
        enter(pin, R.id.input_otp, backend.lastOtp(VENDOR), R.id.btn_verify);
        idleUntil("the PIN to be on", () -> session.SETTINGS_RESPONSE().getEnablepin());
        assertEquals(Boolean.TRUE, account.enablepin);
    }

    @Test
    public void pinScreensRefuseWrongFormatsAndOtps() {
        CustomMain home = TestSupport.home(VENDOR);
        ForgotMpinActivity reset = pinScreen(home);
        enter(reset, R.id.input_pin, "12", R.id.btn_forgot);
        // Two digits fail the screen's own check, and no request is shown in progress.
        assertTrue(shown(reset, R.id.errorinputpin));
        assertFalse(reset.pDialog.isShowing());

        // the server takes 4 digits only
        enter(reset, R.id.input_pin, "12345", R.id.btn_forgot);
        assertEquals("PIN must be 4 digits", message(alert()));
        // The refusal comes before any OTP, so the OTP panel never appears.
        assertFalse(shown(reset, R.id.otp_verify));

        enter(reset, R.id.input_pin, "4321", R.id.btn_forgot);
        idleUntil("the OTP entry", () -> shown(reset, R.id.otp_verify));
        enter(reset, R.id.input_otp, wrong(backend.lastOtp(VENDOR)), R.id.btn_verify);
        assertEquals("Invalid OTP", message(alert()));
        // The account's PIN stays at its starting value, 1234.
        assertEquals("1234", account.pin);

        menu(home, 5);
        PinEnableDisActivity pin = next(home, PinEnableDisActivity.class).get();
        pin.findViewById(R.id.btn_en_dis).performClick();
        idleUntil("the OTP entry", () -> shown(pin, R.id.otp_screen));
        enter(pin, R.id.input_otp, wrong(backend.lastOtp(VENDOR)), R.id.btn_verify);
        assertEquals("Invalid OTP", message(alert()));
        // Without a successful toggle, the account's enablepin is still null.
        assertEquals(null, account.enablepin);
        // A wrong OTP clears the field for another try.
        assertEquals("", ((EditText) pin.findViewById(R.id.input_otp)).getText().toString());
    }

    @Test
    public void anAccountWithoutAPinIsSentToSetOne() {
        // An empty PIN makes the login reply ask for one to be created.
        account.pin = "";
        // This home screen is only used to log in and store the reply. The next one is built from
        // that stored session.
        TestSupport.home(VENDOR);
        // the home screen opens the PIN screen while the login reply says createpin
        CustomMain home = Robolectric.buildActivity(CustomMain.class).setup().get();
        // No assertion follows: the test relies on next finding a started ForgotMpinActivity.
        next(home, ForgotMpinActivity.class);
    }
}
