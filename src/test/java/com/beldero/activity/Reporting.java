package com.beldero.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.beldero.R;
import com.beldero.TestSupport;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Steps the report and network tests share: the reports hub, its tiles, the texts a screen shows. */
public final class Reporting {

    /**
     * The class holds only static steps and is never instantiated.
     */
    private Reporting() {
    }

    /** Taps the home screen's History tile and returns the reports hub it opens. */
    public static BalanceReportsActivity hub(CustomMain home) {
        home.findViewById(R.id.history).performClick();
        return TestSupport.next(home, BalanceReportsActivity.class).get();
    }

    /** Taps the hub's tile with the label (a string resource) and returns the screen it opens. */
    public static <T extends Activity> T open(BalanceReportsActivity hub, int label, Class<T> screen) {
        // The label is resolved through the hub, so it matches the text in the app's current
        // language.
        Recharging.tap(hub.gridviewmenu, hub.getString(label));
        return TestSupport.next(hub, screen).get();
    }

    /** Logs the account in, opens the panel from the drawer and taps its tile with the label (a string resource). */
    public static <T extends Activity> T panel(String mobile, int label, Class<T> screen) {
        CustomMain home = TestSupport.home(mobile);
        // Drawer entry 18 is the one that opens PanelActivity, as the next line asserts.
        TestSupport.menu(home, 18);
        PanelActivity panel = TestSupport.next(home, PanelActivity.class).get();
        Recharging.tap((GridView) panel.findViewById(R.id.gridview), panel.getString(label));
        return TestSupport.next(panel, screen).get();
    }

    /** Pays a recharge for the account as another device of its user would (a request to the stand-in with a token of its own). */
    public static void recharge(String mobile, String number, String code, String amount) {
        // The values are joined into the form unencoded, so they must hold no '&', '=' or spaces.
        // The PIN is fixed at 1234.
        post(mobile, "recharge", "mobile_number=" + number + "&code=" + code + "&amount=" + amount + "&pin=1234");
    }

    /** Credits the account's downline user from the main wallet, with the cash received for it, as CreditAndDebitActivity does. */
    public static void transfer(String mobile, String user, String amount, String cash) {
        // The values are joined into the form unencoded. The denomination is sent empty, and the
        // transfer goes to the main wallet.
        post(mobile, "addbalance", "userid=" + user + "&amount=" + amount + "&amtrcvd=" + cash + "&denom=&type=main"
                + "&paymentmodeid=7ae8d48c-e6ea-4b60-9d9e-c97979f4ebfa&paymentinfo=Credit");
    }

    private static void post(String mobile, String path, String form) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(TestSupport.backend.url() + "/api/" + path).openConnection();
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                // The token comes from a fresh login for the account, so the app's own session is
                // left as it is.
                out.write(("api=" + TestSupport.backend.login(mobile) + "&format=json&" + form).getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, http.getResponseCode());
            String reply = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // A reply without "SUCCESS" in quotes fails, and the assertion message carries the
            // whole reply.
            assertEquals(reply, true, reply.contains("\"SUCCESS\""));
        } catch (IOException e) {
            // Rethrown unchecked so tests can call these steps without declaring IOException.
            throw new UncheckedIOException(e);
        }
    }

    /** The texts of the shown text views under the view, once the screen has idled until one of them is the text expected. */
    public static List<String> texts(View root, String expected) {
        List<String> found = new ArrayList<>();
        TestSupport.idleUntil(expected, () -> {
            // The list is cleared on each poll, so the result holds only the last pass's texts.
            found.clear();
            collect(root, found);
            return found.contains(expected);
        });
        return found;
    }

    private static void collect(View v, List<String> into) {
        // Only shown text views count, and they are collected depth-first in screen order.
        if (v instanceof TextView && v.isShown()) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
        }
    }

    /** The dialog showing the text, once it shows. */
    public static Dialog dialogWith(String text) {
        Dialog[] found = new Dialog[1];
        try {
            TestSupport.idleUntil("a dialog with " + text, () -> {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    // When several shown dialogs hold the text, the last one in the list wins.
                    if (d.isShowing() && Recharging.find(d.getWindow().getDecorView(), text) != null) found[0] = d;
                }
                return found[0] != null;
            });
        } catch (AssertionError e) {
            // On a timeout, the failure lists the texts of every shown dialog to show what came up
            // instead.
            List<String> shown = new ArrayList<>();
            for (Dialog d : ShadowDialog.getShownDialogs()) collect(d.getWindow().getDecorView(), shown);
            throw new AssertionError(e.getMessage() + "; the dialogs show " + shown);
        }
        return found[0];
    }

    /**
     * The id must name a TextView, or the cast throws.
     */
    public static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
