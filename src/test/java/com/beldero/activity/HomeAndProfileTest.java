/*
 * Robolectric tests drive the home screen (CustomMain) and the profile screens it opens, and check
 * the results against the BackendServer fetched in setUp and the stored session read through
 * SessionManager. Each test signs in with one of two account numbers through TestSupport, acts on
 * views, then waits on the main looper with idleUntil or awaitNext before asserting. The drawer
 * and button helpers find a control by menu id or label, so the tests do not depend on layout
 * positions. balanceCode asks getbalance directly with a given token, which shows whether the
 * server still accepts that token after logout or logout from all devices.
 */
package com.beldero.activity;

import static com.beldero.TestSupport.text;
import static com.beldero.TestSupport.alert;
import static com.beldero.TestSupport.awaitNext;
import static com.beldero.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.language.ChangeLanguage;
import com.beldero.requestmanager.GetBalanceRequest;
import com.beldero.secure.ForgotMpinActivity;
import com.beldero.secure.PinEnableDisActivity;
import com.beldero.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * The home dashboard, the balance, the profile and its menu through the app's screens against the
 * stand-in server: the home screen's sync and drawer, the balance popup, the profile edit with a
 * photo, logout, logout from all devices and account deletion; an expired token sends the user to
 * login.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndProfileTest {

    /**
     * Account numbers the tests sign in with; DEALER's balance is asserted as 25000.00 on the
     * profile menu, and VENDOR's balance is set by the balance test.
     */
    static final String DEALER = "9876500001";
    static final String VENDOR = "9876500002";

    /**
     * Fetched again before each test; reset() ends every session on it, which the expired-token
     * test relies on.
     */
    BackendServer backend;
    SessionManager session;
    Context context;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        context = RuntimeEnvironment.getApplication();
        // Built on the application context so it reads the same stored values the screens write,
        // such as the token, profile fields and settings string.
        session = new SessionManager(context);
    }


    /** Clicks the drawer item with the menu id (the drawer grid dispatches on it). */
    static void drawer(CustomMain home, int id) {
        // Matches by menu id rather than grid position; an id that is not in the menu list clicks
        // nothing, and a caller's getNextStartedActivity then returns null.
        GridView grid = home.gridviewmenu;
        for (int i = 0; i < home.getMenuList().size(); i++) {
            // The position passed is the list index, which the grid's click listener uses to look
            // up the item; the view argument is null because no cell view is needed.
            if (home.getMenuList().get(i).getId() == id) grid.performItemClick(null, i, i);
        }
    }

    /** What getbalance answers for the token (SUCCESS, or FAILED once the token has ended). */
    String balanceCode(String token) {
        // Uses the same parameter names and URL the app builds, so the answer depends only on
        // whether the server still accepts the token.
        Map<String, String> p = new HashMap<>();
        p.put(session.PARAM_API(), token);
        p.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
        // TestSupport.answer yields the response fields, and element 0 is the status code compared
        // against SUCCESS or FAILED.
        return TestSupport.answer(l -> GetBalanceRequest.getInstance(context).serverRequest(l,
                session.getDomain() + session.getV5() + AppConfig.GETBALANCE_URL, p))[0];
    }

    @Test
    public void homeSyncsItsDataAndEachDrawerItemOpensItsScreen() {
        CustomMain home = TestSupport.home(VENDOR);
        // Waits until the first sync has filled every collection to its expected size and stored
        // the settings string; asserting earlier could catch a half-finished sync.
        TestSupport.idleUntil("the first sync", () -> Constant.OP.size() == 12
                && Constant.PROVIDER_TYPES.size() == 6 && Constant.BANNER.size() == 2
                && !session.getSettingString().isEmpty());
        assertEquals("Sunita Sharma", home.name.getText().toString());
        assertEquals("sunita.sharma@example.com", home.email.getText().toString());

        // Keyed by drawer id; 12 is left out, and 13 (logout from all devices) is tested
        // separately because it leaves for login. Iteration order does not matter because each
        // click's started intent is taken off the queue before the next click.
        Map<Integer, Class<?>> screens = new HashMap<>();
        screens.put(1, KycPanAadhActivity.class);
        screens.put(2, CertificateViewActivity.class);
        screens.put(3, CertificateActivity.class);
        screens.put(4, ChangeLanguage.class);
        screens.put(5, PinEnableDisActivity.class);
        screens.put(6, SettingsActivity.class);
        screens.put(7, PolicyActivity.class);
        screens.put(8, PolicyActivity.class);
        screens.put(9, PolicyActivity.class);
        screens.put(10, LoginDeviceActivity.class);
        screens.put(11, AboutUsActivity.class);
        screens.put(14, ForgotMpinActivity.class);
        screens.put(15, ReferActivity.class);
        screens.put(16, ContactUsActivity.class);
        screens.put(17, ComAgreementActivity.class);
        for (Map.Entry<Integer, Class<?>> item : screens.entrySet()) {
            drawer(home, item.getKey());
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals("drawer item " + item.getKey(), item.getValue().getName(), started.getComponent().getClassName());
        }

        // a later start with nothing new to fetch restores the data from what the sync stored
        Constant.OP = new ArrayList<>();
        Robolectric.buildActivity(CustomMain.class).setup();
        assertEquals(12, Constant.OP.size());
    }

    @Test
    public void anExpiredTokenSendsTheUserToLogin() {
        // the balance button: getbalance FAILED
        CustomMain home = TestSupport.home(DEALER);
        // With every session ended, getbalance answers FAILED for the current token, and the
        // screen must leave for login.
        backend.reset(); // the server has ended every session
        home.findViewById(R.id.balance).performClick();
        awaitNext(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        // After the forced logout, the session's token is back to AppConfig.USER_TOKEN.
        assertEquals(AppConfig.USER_TOKEN, session.getUSER_API_TOKEN());

        // the home screen's refresh (a push set the flag): verifytoken FAILED "LOGIN FAILED"
        TestSupport.home(DEALER);
        backend.reset();
        // The flag makes the next CustomMain check its token on start, which fails with the
        // sessions reset.
        session.setAutoNotification("true");
        CustomMain again = Robolectric.buildActivity(CustomMain.class).setup().get();
        awaitNext(again, LoginActivity.class);
        assertTrue(again.isFinishing());
        assertEquals(AppConfig.USER_TOKEN, session.getUSER_API_TOKEN());
    }

    @Test
    public void balanceButtonShowsTheAccountsOwnBalanceForFiveSeconds() {
        ActivityController<CustomMain> screen = awaitNext(TestSupport.signIn(VENDOR), CustomMain.class);
        CustomMain home = screen.get();
        // Changed after sign-in so the popup can only show 1234.50 by asking the server; "1234.5"
        // is displayed with two decimals after the rupee sign.
        backend.setBalance(VENDOR, "1234.5"); // credited since the login
        home.findViewById(R.id.balance).performClick();
        TestSupport.idleUntil("the balance popup", () -> home.findViewById(R.id.bal_sep).getVisibility() == View.VISIBLE);
        assertEquals(AppConfig.RUPEE_SIGN + "1234.50", text(home, R.id.bal_current));
        assertEquals(View.GONE, home.findViewById(R.id.balance_text).getVisibility());

        // Advancing five seconds runs the delayed step that hides the popup and brings back the
        // balance label.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, home.findViewById(R.id.balance_text).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.bal_sep).getVisibility());

        // the home screen closed while the balance shows: its five seconds run out without it
        home.findViewById(R.id.balance).performClick();
        TestSupport.idleUntil("the balance popup", () -> home.findViewById(R.id.bal_sep).getVisibility() == View.VISIBLE);
        // Destroying the screen while the hide is still pending; the idle that follows runs that
        // step against a destroyed activity, and the test passes only if nothing throws.
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded and encoded for real
    public void profileEditWithAPhotoIsWhatTheServerReturnsNext() throws Exception {
        CustomMain home = TestSupport.home(DEALER);
        home.photo.performClick();
        MainProfileActivity profile = next(home, MainProfileActivity.class).get();
        assertEquals("Ramesh", text(profile, R.id.input_first));
        assertEquals("12-03-1984", text(profile, R.id.input_dbo));

        // the picker opens the system's image chooser; the user picks a photo
        profile.findViewById(R.id.imageView).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(context.getCacheDir(), "photo.jpg");
        // A small solid image written as a real JPEG file, whose file Uri is returned as the
        // chooser's result.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpegOut = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpegOut);
        Files.write(photo.toPath(), jpegOut.toByteArray());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // a birth date in the future is refused on the screen
        ((EditText) profile.findViewById(R.id.input_dbo)).setText("01012099");
        profile.findViewById(R.id.btn_reg).performClick();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.errorinputDBO).getVisibility());
        // The refusal happens before any request, so the progress dialog never opens.
        assertFalse(profile.pDialog.isShowing());

        ((EditText) profile.findViewById(R.id.input_first)).setText("Rakesh");
        ((EditText) profile.findViewById(R.id.input_email)).setText("rakesh.gupta@example.com");
        ((EditText) profile.findViewById(R.id.input_dbo)).setText("01011985");
        assertEquals("01-01-1985", text(profile, R.id.input_dbo));
        profile.findViewById(R.id.btn_reg).performClick();
        Dialog done = alert();
        assertEquals(profile.getString(R.string.success), ((TextView) done.findViewById(R.id.title)).getText().toString());

        // the screen reloads the profile (verifytoken) and shows what the server now holds
        TestSupport.idleUntil("the reloaded profile", () -> session.getUSER_FIRST().equals("Rakesh"));
        assertEquals("rakesh.gupta@example.com", session.getUSER_EMAIL());
        assertEquals("01-01-1985", text(profile, R.id.input_dbo));
        assertEquals("/Images/" + DEALER + ".jpg", session.getKycProfilepicturepath());
        // The stored path is relative, so it is fetched from the session's domain to prove the
        // server really holds the image.
        HttpURLConnection served = (HttpURLConnection) new URL(session.getDomain() + session.getKycProfilepicturepath()).openConnection();
        assertEquals("image/jpeg", served.getContentType());
        byte[] jpeg = served.getInputStream().readAllBytes();
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the server kept a JPEG rather than some
        // other encoding.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    /** The button with the text in the dialog's views. */
    static Button button(View root, String label) {
        // Depth-first search over the view tree; it returns the first button whose text matches
        // exactly, or null if none does.
        if (root instanceof Button && ((Button) root).getText().toString().equals(label)) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void logoutEndsTheTokenLogoutAllEveryTokenAndDeleteTheAccount() {
        // logout from the profile menu ends this device's token only
        CustomMain home = TestSupport.home(DEALER);
        String token = session.getUSER_API_TOKEN();
        // A second token for the same account plays another device; only the first should stop
        // working after a plain logout.
        String otherDevice = backend.login(DEALER);
        home.findViewById(R.id.profile).performClick();
        ProfileMenuActivity menu = next(home, ProfileMenuActivity.class).get();
        // Waiting for 25000.00 ensures the menu's balance request is done before logout starts a
        // new request.
        TestSupport.idleUntil("the balance", () -> text(menu, R.id.bal).equals(AppConfig.RUPEE_SIGN + "25000.00"));
        menu.findViewById(R.id.logout_title).performClick();
        awaitNext(home, LoginActivity.class);
        assertEquals(AppConfig.USER_TOKEN, session.getUSER_API_TOKEN());
        assertEquals("FAILED", balanceCode(token));
        assertEquals("SUCCESS", balanceCode(otherDevice));

        // logout from all devices (drawer) ends the other device's token too
        home = TestSupport.home(DEALER);
        // Menu id 13 is logout from all devices, which must also end the token from the second
        // sign-in.
        drawer(home, 13);
        awaitNext(home, LoginActivity.class);
        assertEquals("FAILED", balanceCode(otherDevice));

        // delete account (profile menu, confirmed) removes the account and leaves for login
        home = TestSupport.home(DEALER);
        home.findViewById(R.id.profile).performClick();
        ProfileMenuActivity again = next(home, ProfileMenuActivity.class).get();
        // The latest dialog is the one shown while the menu loads; waiting for it to close makes
        // the next getLatestDialog return the delete confirmation.
        TestSupport.idleUntil("the balance", () -> !ShadowDialog.getLatestDialog().isShowing());
        again.findViewById(R.id.delete_account_title).performClick();
        // The confirmation's OK button is found by its localized text in the dialog's window,
        // since the test has no id for it.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), again.getString(R.string.ok)).performClick();
        awaitNext(home, LoginActivity.class);
        assertFalse(backend.hasAccount(DEALER));
        assertTrue(again.isFinishing());
    }
}
