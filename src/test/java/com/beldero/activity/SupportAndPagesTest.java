/*
 * Checks the support, referral, certificate, about and policy screens reached from the home
 * screen, mostly through the intent each tap starts or the screen it opens, read from Robolectric
 * shadows. drawer() opens a screen by menu id the way a user would, and started() names the class
 * of the last started activity. fetch() requests a page or file from the backend server over HTTP,
 * so tests check the content behind the app's links and not only the address. DEALER, VENDOR and
 * drawer() are also imported by SettingsAndLanguageTest.
 */
package com.beldero.activity;

import static com.beldero.TestSupport.text;
import static com.beldero.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.appsession.SessionManager;
import com.beldero.model.MenuTabBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import im.crisp.client.external.ChatActivity;

/**
 * Support and the app's pages from the home screen against the stand-in server: support and
 * contact, refer a friend, the certificate, about and the policy pages (each page fetched from the
 * server the app points at).
 */
@RunWith(RobolectricTestRunner.class)
public class SupportAndPagesTest {

    /**
     * The mobile numbers the tests log in with.
     */
    static final String DEALER = "9876500001";
    static final String VENDOR = "9876500002";

    BackendServer backend;
    SessionManager session;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        session = new SessionManager(RuntimeEnvironment.getApplication());
    }

    /** Opens the home screen's drawer, taps the grid item with the menu id as a user does, returns the screen it opens. */
    static <T extends Activity> T drawer(CustomMain home, int id, Class<T> screen) {
        // Opens the drawer first, as a user does, before its grid is used.
        home.findViewById(R.id.slide_menu).performClick();
        GridView grid = home.gridviewmenu;
        // An id's grid position depends on the account's menu, so it is looked up in the menu list
        // rather than fixed.
        List<MenuTabBean> items = home.getMenuList();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) {
                // Builds the item's view from the adapter, so the click passes a real view with
                // the position as both position and id.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return next(home, screen).get();
            }
        }
        // An id that is missing from this account's menu fails the test here.
        throw new AssertionError("no drawer item " + id);
    }

    /** The class of the screen the activity started last (the chat screen is tested in ChatTest). */
    static String started(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call returns
        // the next started intent.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }


    /** The page or file at the address, as a browser gets it: {status, body}. */
    static String[] fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        int code = c.getResponseCode();
        // A non-200 reply carries its body on the error stream, and for a 404 the callers use only
        // the status.
        try (InputStream in = code == 200 ? c.getInputStream() : c.getErrorStream()) {
            // ISO-8859-1 maps each byte to one char, so binary PDF bytes survive the conversion
            // and the "%PDF" prefix can be checked.
            return new String[]{String.valueOf(code), new String(in.readAllBytes(), StandardCharsets.ISO_8859_1)};
        }
    }

    @Test
    public void supportFromTheHomeTilesAndTheDrawer() {
        CustomMain home = TestSupport.home(DEALER);
        home.findViewById(R.id.talk).performClick();
        // The talk tile starts a view intent on a tel: URI of the support number rather than
        // placing the call.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:9876500100", dial.getDataString());
        home.findViewById(R.id.whatsapp).performClick();
        assertEquals(ChatActivity.class.getName(), started(home));

        // Menu id 16 opens the contact screen, whose fields show the server's support settings.
        ContactUsActivity contact = drawer(home, 16, ContactUsActivity.class);
        assertEquals("9876500100", text(contact, R.id.customer_care_no));
        assertEquals("9876500100", text(contact, R.id.whatsapp_chat));
        assertEquals("support@beldero.example", text(contact, R.id.support_email));
        assertEquals("2nd Floor, Market Road, Jaipur, Rajasthan 302001", text(contact, R.id.support_address));
        assertTrue(text(contact, R.id.support_hour).endsWith("10:00 AM - 7:00 PM (Mon-Sat)"));
        contact.findViewById(R.id.customer_view).performClick();
        assertEquals("tel:9876500100", shadowOf(contact).getNextStartedActivity().getDataString());
        contact.findViewById(R.id.customer_email).performClick();
        assertEquals("mailto:support@beldero.example", shadowOf(contact).getNextStartedActivity().getDataString());
        contact.findViewById(R.id.whatsapp_view).performClick();
        assertEquals(ChatActivity.class.getName(), started(contact));
        contact.findViewById(R.id.btn_pp).performClick();
        // The privacy button opens PolicyActivity with the page's full address in its type field.
        assertEquals(session.getDomain() + "/privacy-policy", next(contact, PolicyActivity.class).get().type);
    }

    @Test
    public void talkTileDoesNothingWithoutASupportNumber() {
        // With the support call number setting at "100", a tap on the talk tile must start no
        // activity.
        backend.setting("supportcallbuttonnumber", "100");
        CustomMain home = TestSupport.home(DEALER);
        home.findViewById(R.id.talk).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void vendorRefersAFriend() throws Exception {
        // The dealer's menu has no id 15, so only the vendor can reach the refer screen.
        assertFalse(TestSupport.home(DEALER).getMenuList().stream().anyMatch(m -> m.getId() == 15));
        ReferActivity refer = drawer(TestSupport.home(VENDOR), 15, ReferActivity.class);
        assertEquals("Refer and earn", text(refer, R.id.ref_title));
        assertEquals("BEL1002", text(refer, R.id.refer_code));
        assertEquals(3, refer.gridviewstep.getAdapter().getCount());
        assertEquals("Your friend registers with the code", refer.adapter.LIST[1]);
        assertEquals(2, refer.gridviewnotes.getAdapter().getCount());

        // Copying puts only the code on the clipboard, which is read back as the first item of the
        // primary clip.
        refer.findViewById(R.id.refer_copy).performClick();
        ClipboardManager clipboard = refer.getSystemService(ClipboardManager.class);
        assertEquals("BEL1002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        refer.findViewById(R.id.refer_panel).performClick();
        // The share tap starts a chooser that wraps the send intent, and the message must end with
        // the referral link on a line of its own.
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String message = share.getStringExtra(Intent.EXTRA_TEXT);
        String link = session.getDomain() + "/refer/BEL1002";
        assertTrue(message, message.endsWith("\n" + link));
        // The link is fetched, so the server's referral page must carry the code and the
        // referrer's name, and an unknown code must give 404.
        String[] page = fetch(link);
        assertEquals("200", page[0]);
        assertTrue(page[1], page[1].contains("BEL1002") && page[1].contains("Sunita"));
        assertEquals("404", fetch(session.getDomain() + "/refer/NOSUCHCODE")[0]);
    }

    @Test
    public void certificateImageAndPdf() throws Exception {
        CertificateActivity certificate = drawer(TestSupport.home(DEALER), 3, CertificateActivity.class);
        ImageView image = certificate.findViewById(R.id.cert);
        // Picasso batches its results for 200 ms on its own looper, on the test's clock
        TestSupport.idleUntil("the certificate image", () -> {
            // Each check advances the main looper's clock by 100 ms, so the batch delay elapses
            // and the bitmap is delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return image.getDrawable() != null;
        });
        // A width of 1200 shows the delivered drawable is the server's certificate bitmap.
        assertEquals(1200, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        certificate.findViewById(R.id.down_cert).performClick();
        // The download starts a view intent on the PDF address, and the fetched file must begin
        // with the PDF header and name the account.
        Intent pdf = shadowOf(certificate).getNextStartedActivity();
        assertEquals(session.getDomain() + "/certificate/1001.pdf", pdf.getDataString());
        String[] file = fetch(pdf.getDataString());
        assertTrue(file[1].startsWith("%PDF") && file[1].contains("Ramesh Gupta") && file[1].contains("Gupta Telecom"));
        // A certificate id the server does not know gives 404.
        assertEquals("404", fetch(session.getDomain() + "/certificate/9999.png")[0]);
    }

    @Test
    public void aboutAndPolicyPages() throws Exception {
        CustomMain home = TestSupport.home(DEALER);
        AboutUsActivity about = drawer(home, 11, AboutUsActivity.class);
        assertEquals("Update available", text(about, R.id.title));
        about.findViewById(R.id.bottom_panel).performClick();
        // The bottom panel opens the store listing through a market: URI.
        assertEquals("market://details?id=com.beldero", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.img).performClick();
        WebViewActivity web = next(about, WebViewActivity.class).get();
        // Compares the web view's last loaded address, then fetches the screen's url to check that
        // the page has content.
        assertEquals(session.getDomain() + "/about-us", shadowOf(web.mWebView).getLastLoadedUrl());
        assertTrue(fetch(web.url)[1].contains("Beldero"));

        // Pairs drawer ids 7, 8 and 9 with the path each should load, and every page must answer
        // 200 and carry the support contact.
        String[][] policies = {{"7", "/privacy-policy"}, {"8", "/refund-policy"}, {"9", "/terms-conditions"}};
        for (String[] p : policies) {
            PolicyActivity policy = drawer(home, Integer.parseInt(p[0]), PolicyActivity.class);
            String url = shadowOf((WebView) policy.findViewById(R.id.content)).getLastLoadedUrl();
            assertEquals(session.getDomain() + p[1], url);
            String[] page = fetch(url);
            assertEquals("200", page[0]);
            assertTrue(page[1], page[1].contains("support@beldero.example"));
        }
        // The header's terms button and the profile menu's delete entry also open PolicyActivity,
        // with the page address in its type field.
        home.headerLayout.findViewById(R.id.btn_tc).performClick();
        assertEquals(session.getDomain() + "/terms-conditions", next(home, PolicyActivity.class).get().type);

        home.findViewById(R.id.profile).performClick();
        ProfileMenuActivity profile = next(home, ProfileMenuActivity.class).get();
        profile.findViewById(R.id.delete_title).performClick();
        String delete = next(profile, PolicyActivity.class).get().type;
        assertEquals(session.getDomain() + "/deletemyaccount", delete);
        assertTrue(fetch(delete)[1].contains("Delete"));
    }
}
