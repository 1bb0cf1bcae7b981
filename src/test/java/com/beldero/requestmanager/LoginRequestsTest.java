/*
 * Each test calls one request class's singleton through `TestSupport.answer`, which hands back the
 * two strings its listener received: a code at index 0 and a message at index 1. URLs and
 * parameter names come from a fresh `SessionManager` on the application context. Besides the
 * codes, the tests check what each request leaves in that session, namely the API token, balance,
 * role, username and settings. A path the server does not serve stands in for the HTTP-error case.
 */
package com.beldero.requestmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.beldero.TestSupport;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

/**
 * The request classes of the login endpoints against the stand-in server: a good reply, a FAILED
 * reply and an HTTP error each reach the listener with the codes the classes give.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestsTest {

    static final String DEALER = "9876500001";

    Context context;
    SessionManager session;
    BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        context = RuntimeEnvironment.getApplication();
        session = new SessionManager(context);
    }

    String url(String path) {
        // The path is appended after the session's domain and v5 parts, so "no_such_endpoint"
        // lands on the same server and yields an HTTP error.
        return session.getDomain() + session.getV5() + path;
    }

    /** The parameters OTPActivity sends, with the format param every call carries. */
    Map<String, String> otpParams(String mobile) {
        Map<String, String> p = new HashMap<>();
        p.put(session.PARAM_MOBILE(), mobile);
        // The IP-address parameter carries the device ID, not an address.
        p.put(session.PARAM_IP_ADDRESS(), session.getDeviceID());
        p.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
        return p;
    }

    Map<String, String> apiParams() {
        Map<String, String> p = new HashMap<>();
        // The token is read when the map is built, so the map must be built after `setApiToken`.
        // The lambdas below do this by calling `apiParams()` inside.
        p.put(session.PARAM_API(), session.getUSER_API_TOKEN());
        p.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
        return p;
    }

    String sendOtp(String mobile) throws Exception {
        String[] sent = TestSupport.answer(l -> MobileOtpSendRequest.getInstance(context)
                .serverRequest(l, url(session.USER_OTP_URL()), otpParams(mobile)));
        // A sent OTP comes back as LOGINOTP, with a JSON message whose "hash" field the verify
        // call must echo.
        assertEquals("LOGINOTP", sent[0]);
        return new JSONObject(sent[1]).getString("hash");
    }

    String[] verifyOtp(String mobile, String otp, String hash, Map<String, String> extra) {
        Map<String, String> p = otpParams(mobile);
        p.put(session.PARAM_OTP(), otp);
        p.put(AppConfig.HASH, hash);
        // The extra entries go in last, so they can override any parameter set above.
        p.putAll(extra);
        return TestSupport.answer(l -> MobileOtpVerifyRequest.getInstance(context)
                .serverRequest(l, url(session.USER_OTP_VERIFY_URL()), p));
    }

    @Test
    public void otpLoginStoresTheTokenOnlyForTheIssuedOtp() throws Exception {
        String hash = sendOtp(DEALER);
        String otp = backend.lastOtp(DEALER);

        // Only the first digit is changed, so the OTP keeps its length but differs from the issued
        // one. For example, "482913" becomes "182913", and "193" becomes "293".
        String wrong = otp.startsWith("1") ? "2" + otp.substring(1) : "1" + otp.substring(1);
        assertEquals("FAILED", verifyOtp(DEALER, wrong, hash, new HashMap<>())[0]);
        // After a refused verify the token is still "00", its value before any login.
        assertEquals("00", session.getUSER_API_TOKEN());

        assertEquals("OTP", verifyOtp(DEALER, otp, hash, new HashMap<>())[0]);
        // A token longer than two characters tells a stored login apart from the "00" placeholder.
        assertTrue(session.getUSER_API_TOKEN().length() > 2);

        // an HTTP error reaches either listener as ERROR
        assertEquals("ERROR", TestSupport.answer(l -> MobileOtpSendRequest.getInstance(context)
                .serverRequest(l, url("no_such_endpoint"), otpParams(DEALER)))[0]);
        assertEquals("ERROR", TestSupport.answer(l -> MobileOtpVerifyRequest.getInstance(context)
                .serverRequest(l, url("no_such_endpoint"), otpParams(DEALER)))[0]);
    }

    @Test
    public void verifyTokenLoadsTheProfileOrFails() {
        session.setApiToken(backend.login(DEALER));
        String[] ok = TestSupport.answer(l -> VerifyTokenRequest.getInstance(context)
                .serverRequest(l, "", url(AppConfig.VERIFYTOKE_URL), apiParams()));
        assertEquals("SUCCESS", ok[0]);
        // A good token verification stores the profile's balance, role and username in the
        // session.
        assertEquals("25000.00", session.getUSER_BALANCE());
        assertEquals("Dealer", session.getUSER_ROLE());
        assertEquals(DEALER, session.LOGIN_RESPONSE().getUsername());

        session.setApiToken("not-a-token");
        String[] failed = TestSupport.answer(l -> VerifyTokenRequest.getInstance(context)
                .serverRequest(l, "", url(AppConfig.VERIFYTOKE_URL), apiParams()));
        assertEquals("FAILED", failed[0]);
        // A bad token is refused with the code FAILED and the message "LOGIN FAILED", not with an
        // HTTP error.
        assertEquals("LOGIN FAILED", failed[1]);

        String[] error = TestSupport.answer(l -> VerifyTokenRequest.getInstance(context)
                .serverRequest(l, "", url("no_such_endpoint"), apiParams()));
        assertEquals("ERROR", error[0]);
        assertEquals(AppConfig.ERROR404, error[1]);
    }

    @Test
    public void balanceIsTheAccountsOwn() {
        session.setApiToken(backend.login(DEALER));
        backend.setBalance(DEALER, "321.5");
        String[] ok = TestSupport.answer(l -> GetBalanceRequest.getInstance(context)
                .serverRequest(l, url(AppConfig.GETBALANCE_URL), apiParams()));
        assertEquals("SUCCESS", ok[0]);
        assertEquals("321.50", session.getUSER_BALANCE());

        session.setApiToken("not-a-token");
        assertEquals("FAILED", TestSupport.answer(l -> GetBalanceRequest.getInstance(context)
                .serverRequest(l, url(AppConfig.GETBALANCE_URL), apiParams()))[0]);
        // A refused balance request leaves the balance stored by the earlier success unchanged.
        assertEquals("321.50", session.getUSER_BALANCE());

        assertEquals("ERROR", TestSupport.answer(l -> GetBalanceRequest.getInstance(context)
                .serverRequest(l, url("no_such_endpoint"), apiParams()))[0]);
    }

    @Test
    public void settingsAreStoredForTheScreens() {
        String[] ok = TestSupport.answer(l -> SettingsRequest.getInstance(context)
                .serverRequest(l, url(session.SETTINGS_URL()), apiParams()));
        assertEquals("SET", ok[0]);
        // A successful settings reply is stored, so the OTP length of 6 is read back from the
        // session.
        assertEquals(6, session.SETTINGS_RESPONSE().getOtplength());

        String[] error = TestSupport.answer(l -> SettingsRequest.getInstance(context)
                .serverRequest(l, url("no_such_endpoint"), apiParams()));
        assertEquals("ERROR", error[0]);
        assertEquals(AppConfig.ERROR404, error[1]);
    }
}
