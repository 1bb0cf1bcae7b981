package com.beldero;

import static com.beldero.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldero.activity.AddMoneyActivity;
import com.beldero.activity.CustomMain;
import com.beldero.config.AppConfig;
import com.beldero.usingupi.activity.WebViewCcPgActivity;
import com.beldero.utils.OkhttpUtil;
import com.payu.ui.view.activities.CheckoutActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import backend.BackendServer;
import gateway.PaymentGateway;

/**
 * The wallet tests' shared steps. Each test starts on the stand-in server's seed with every gateway
 * on for the dealer, and ends the payment callbacks' threads.
 */
public abstract class WalletTest {

    /**
     * The seed balances the tests count on: main wallet 25000.00 (adding 1000 gives 26000.00) and
     * DMR wallet 5000.00.
     */
    public static final String DEALER = "9876500001";
    public static final String VENDOR = "9876500002";

    protected BackendServer backend;

    @Before
    public void startServer() {
        // Reset first: the reset restores the seed, which would wipe the account settings written
        // below.
        backend = TestSupport.backend();
        // the app's payment callbacks (OkhttpUtil) on threads that end with their call
        OkhttpUtil.getInstance().client = new OkHttpClient.Builder().dispatcher(new Dispatcher(
                new ThreadPoolExecutor(0, Integer.MAX_VALUE, 0, TimeUnit.SECONDS, new SynchronousQueue<>()))).build();
        // every gateway on for the dealer, as the server's administrator would set it, with the merchant's SDK keys
        backend.accountSetting(DEALER, "enableupinative", "true");
        backend.accountSetting(DEALER, "enablepg", "true");
        backend.accountSetting(DEALER, "upinativeapi", "icici,razorpay,clareinfotech,hdfc,phonepe,getepay,airpay,"
                + "payumoney,payumoneypg,razorpaypg,ccavenuepg,worldlinepg,cashfreepg,cashfreeintent,hdfcpg,phonepepg");
        backend.accountSetting(DEALER, "razorpay_key", "rzp_test_beldero");
        backend.accountSetting(DEALER, "payumerchantkey", "beldero");
        // Key and salt must equal those registered with TestSupport.payu.merchant just below.
        backend.accountSetting(DEALER, "payumerchantsalt", "salt");
        // and the same merchant account at PayU
        TestSupport.payu.merchant("beldero", "salt");
    }

    /**
     * A payment callback ends with its call: none leaves its OkHttp thread looping. Any left is
     * stopped, so that Robolectric does not wait on it when the test ends, and fails the test.
     */
    @After
    public void noCallbackLeftLooping() {
        int left = 0;
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // Only loopers on OkHttp's call threads; the main looper and others are left alone.
            if (!looper.getThread().getName().startsWith("OkHttp")) continue;
            left++;
            // quitSafely lets messages that are already due run before the loop ends.
            looper.quitSafely();
            try {
                // Bounded join: a thread that will not stop holds the test for 10 s at most, and
                // it counts as left either way.
                looper.getThread().join(10000);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertEquals("callbacks left looping", 0, left);
    }

    /** Home's Add money tile: the gateway hub. */
    public static AddMoneyActivity addMoney(CustomMain home) {
        home.findViewById(R.id.addmoney).performClick();
        return next(home, AddMoneyActivity.class).get();
    }

    /** Taps the hub's tile with this label and returns the screen it opens, its started activities cleared. */
    public static <T extends Activity> T tile(AddMoneyActivity addMoney, String label, Class<T> cls) {
        for (int i = 0; i < addMoney.adapter.getCount(); i++) {
            // Labels are trimmed before an exact match.
            if (addMoney.getMenuList().get(i).getName().trim().equals(label)) {
                // Drops earlier dialogs so that alert() waits for one this tile's flow shows.
                ShadowDialog.reset();
                addMoney.gridviewmenu.performItemClick(null, i, i);
                T screen = next(addMoney, cls).get();
                // Cleared so that next() from this screen sees only what the payment starts.
                shadowOf(screen).clearNextStartedActivities();
                return screen;
            }
        }
        throw new AssertionError("no tile " + label);
    }

    /** Enters the amount on a PG screen and taps its load button. */
    public static void pay(Activity screen, String amount) {
        ((TextView) screen.findViewById(R.id.load_amount)).setText(amount);
        screen.findViewById(R.id.btn_load).performClick();
    }

    /** PayU's checkout the screen opened (PayUCheckoutPro.open), once PayU's payment options show. */
    public static CheckoutActivity payuCheckout(Activity from) {
        CheckoutActivity checkout = TestSupport.awaitNext(from, CheckoutActivity.class).get();
        RecyclerView modes = checkout.findViewById(R.id.rv_other_options);
        TestSupport.idleUntil("PayU's payment options", () -> modes.getAdapter() != null && modes.getAdapter().getItemCount() > 0);
        return checkout;
    }

    /** The texts of the checkout list's rows. */
    public static List<String> rows(RecyclerView list) {
        // Idles first so that the list has laid out rows for its latest data.
        ShadowLooper.idleMainLooper();
        List<String> rows = new ArrayList<>();
        // Only attached children are read: rows out of view are not listed, and each row must
        // itself be a TextView.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(((TextView) list.getChildAt(i)).getText().toString());
        return rows;
    }

    /** Taps the row of the checkout list showing this text. */
    public static void click(RecyclerView list, String row) {
        int i = rows(list).indexOf(row);
        if (i < 0) throw new AssertionError("no row " + row + " in " + rows(list));
        list.getChildAt(i).performClick();
        // Idles so that the tap's handling has run before the next lookup.
        ShadowLooper.idleMainLooper();
    }

    /** Chooses the bank under Net Banking on PayU's checkout; returns the pay button. */
    public static TextView netBanking(CheckoutActivity checkout, String bank) {
        click(checkout.findViewById(R.id.rv_other_options), "Net Banking");
        click(checkout.findViewById(R.id.nbRecyclerView), bank);
        return checkout.findViewById(R.id.btnPay);
    }

    /** Picks the spinner's item, as a tap on it would. */
    public static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // No break: with duplicate items the last match wins; an absent item leaves the
            // selection unchanged.
            if (spinner.getAdapter().getItem(i).equals(item)) spinner.setSelection(i);
        }
        // Idles so that the selection listener runs.
        ShadowLooper.idleMainLooper();
    }

    /** The id of the dealer's next gateway order, once the server has made it (the app's looper is not run meanwhile). */
    public String awaitOrder(String before) {
        long end = System.currentTimeMillis() + 20000;
        // A null before takes any order; otherwise only a different id counts, e.g. with before
        // "A" it waits while the last order is still A.
        while (backend.lastOrder(DEALER) == null || backend.lastOrder(DEALER).equals(before)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no order");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend.lastOrder(DEALER);
    }

    /**
     * Pays on the CCAvenue page the screen loaded: CCAvenue takes the payment and sends the page to
     * the request's return address, whose script hands the outcome to the app's bridge. Returns
     * the request the page carried.
     */
    public static Uri payOnCcavenue(WebViewCcPgActivity page) {
        Uri loaded = Uri.parse(shadowOf(page.mWebView).getLastLoadedUrl());
        // The page must be the encRequest address; its encRequest parameter is a URL-safe Base64
        // form.
        assertTrue(loaded.toString().startsWith(AppConfig.ENCREQUEST));
        Uri request = Uri.parse("?" + new String(Base64.getUrlDecoder().decode(loaded.getQueryParameter("encRequest")),
                StandardCharsets.UTF_8));
        // The form was decoded behind "?" so Uri reads it as a query: "order_id=7&amount=1500.00"
        // gives order_id 7.
        String order = request.getQueryParameter("order_id");
        // Marked paid before the return page is fetched, so that its script reports the outcome of
        // a paid order.
        PaymentGateway.markPaid(order);
        String html = get(request.getQueryParameter("redirect_url") + "?order_id=" + order);
        // 9 is the length of "showMsg('"; the argument runs to the first "');" in the page, so it
        // must not contain that sequence.
        ShadowDialog.reset();
        ((WebViewCcPgActivity.WebviewInterface) shadowOf(page.mWebView).getJavascriptInterface("Interface"))
                .showMsg(html.substring(html.indexOf("showMsg('") + 9, html.indexOf("');")));
        return request;
    }

    /** Posts the form to the address as a gateway's page does; returns the reply. */
    public static String post(String url, String form) throws IOException {
        // setDoOutput turns the request into a POST; the form is sent as given, so the caller
        // encodes it.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an error status, so only successful replies are
        // returned.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The page at the address, as a WebView loads it. */
    public static String get(String url) {
        try {
            return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The dialog's title: the app's alert has one by id, the popup dialog's heading is its first text. */
    public static String title(Dialog dialog) {
        TextView title = dialog.findViewById(R.id.title);
        return title != null ? title.getText().toString() : firstText(dialog.getWindow().getDecorView());
    }

    private static String firstText(View view) {
        // Depth-first: returns the first non-empty text in view order, or null when no view has
        // text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    public static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }
}
