package com.beldero.usingupi.activity;

import static com.beldero.TestSupport.alert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.WalletTest;
import com.valdano.intent.sdk.ui.belreBex.BelreBexActivity;
import com.valdano.intent.sdk.widgets.PhWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.error.NativeSdkBridge;
import gateway.PaymentGateway;
import intentpay.IntentPayServer;
import intentpay.PaymentApp;

/**
 * Adding money through the PhonePe PG tile of Add money, which pays the server's order through the
 * intent SDK (the SDK's screen, the payment app, its checkout page) against the gateway and payment
 * app stand-ins; the status the screen then asks the server for credits the wallet once, and only
 * for an order the gateway reports paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PhonePePgTest extends WalletTest {

    /**
     * Each test installs whichever of these packages it needs; a test that installs neither gets
     * no UPI app at all.
     */
    static final String PHONEPE = "com.valdano.app";
    static final String UPI_APP = "org.example.upi";

    final Context context = RuntimeEnvironment.getApplication();
    Intent sdkRequest;

    /** Home, Add money, the PhonePe PG tile, the amount and Load: the screen once the server's order is in. */
    PhonePePgActivity load(String amount) {
        PhonePePgActivity screen = tile(addMoney(TestSupport.home(DEALER)), "PhonePe PG", PhonePePgActivity.class);
        pay(screen, amount);
        // ORDER_ID holds "0" until the server's order reply sets it; the pay link and the checkout
        // page carry this id, so the checks after load need it set.
        TestSupport.idleUntil("the server's order", () -> !screen.ORDER_ID.equals("0"));
        return screen;
    }

    /** The SDK's payment screen the PhonePe PG screen started. */
    BelreBexActivity sdkScreen(Activity from) {
        // Taking the intent consumes it. It is kept because returnTo must hand the result back
        // with this same intent, which is how Robolectric finds the request code.
        sdkRequest = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(BelreBexActivity.class.getName(), sdkRequest.getComponent().getClassName());
        // Robolectric does not start the activity itself, so the SDK's screen is built from the
        // request by hand.
        return Robolectric.buildActivity(BelreBexActivity.class, sdkRequest).setup().get();
    }

    /** The pay link the SDK's screen opened in a payment app (after its pay API call). */
    static Intent paymentAppOpened(Activity pay) {
        // Peeked, so the wait does not consume the intent the next line takes.
        TestSupport.idleUntil("the payment app", () -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        return shadowOf(pay).getNextStartedActivityForResult().intent;
    }

    /** The checkout page's web view, once the SDK's screen shows it. */
    static PhWebView checkoutPage(BelreBexActivity pay) {
        TestSupport.idleUntil("the checkout page", () -> pay.findViewById(R.id.webView) != null);
        return pay.findViewById(R.id.webView);
    }

    /** Hands the SDK screen's result back to the PhonePe PG screen, which asks the app's server for the status. */
    int returnTo(PhonePePgActivity screen, BelreBexActivity pay) {
        // Result code and intent are read only after the SDK's screen finishes, so they are final.
        TestSupport.idleUntil("the SDK's result", pay::isFinishing);
        int code = shadowOf(pay).getResultCode();
        shadowOf(screen).receiveResult(sdkRequest, code, shadowOf(pay).getResultIntent());
        // Checked showing first: otherwise the wait below would pass at once with no status
        // request made.
        assertTrue("status request", screen.pDialog.isShowing());
        TestSupport.idleUntil("the status reply", () -> !screen.pDialog.isShowing());
        return code;
    }

    static String result(Activity pay) {
        return shadowOf(pay).getResultIntent().getStringExtra("key_txn_result");
    }

    @Test
    public void paidInThePhonePeAppCreditsTheWalletOnce() throws Exception {
        PaymentApp.install(context, PHONEPE, "PhonePe");
        PhonePePgActivity screen = load("900");
        // the PhonePe app is installed: the SDK pays the gateway's order in it straight away
        BelreBexActivity pay = sdkScreen(screen);
        Intent link = paymentAppOpened(pay);
        assertEquals(PHONEPE, link.getPackage());
        // The pay link's tr parameter carries the server's order id.
        assertEquals(screen.ORDER_ID, link.getData().getQueryParameter("tr"));

        // Marked paid before the payment app answers, so the status the screen then asks for finds
        // the order paid.
        PaymentGateway.markPaid(backend.lastOrder(DEALER));
        shadowOf(pay).receiveResult(link, Activity.RESULT_OK, PaymentApp.answer(IntentPayServer.running(), link));
        assertEquals(Activity.RESULT_OK, returnTo(screen, pay));
        assertTrue(result(pay), result(pay).contains("\"Status\":\"SUCCESS\""));
        assertEquals("SUCCESS", title(alert()));
        // 25000.00 before, plus the 900 loaded: 25900.00.
        assertEquals("25900.00", backend.balance(DEALER));
        // the status asked again adds nothing
        assertTrue(post(screen.CALLBACK_URL, "{\"orderId\":\"" + screen.ORDER_ID + "\"}").contains("SUCCESS"));
        assertEquals("25900.00", backend.balance(DEALER));
    }

    @Test
    public void upiAppsAreOfferedWithoutThePhonePeApp() {
        PaymentApp.install(context, UPI_APP, "Example UPI");
        PhonePePgActivity screen = load("500");
        // the SDK finds no PhonePe app; its UPI apps list is offered, with the checkout page
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = chooser.getListView().getAdapter();
        // One entry per installed UPI app, then the checkout page: item 0 is the app, item 1 the
        // page.
        assertEquals(2, items.getCount());
        assertEquals("Example UPI", items.getItem(0).toString());
        chooser.getListView().performItemClick(null, 0, 0);

        BelreBexActivity pay = sdkScreen(screen);
        assertEquals(UPI_APP, paymentAppOpened(pay).getPackage());
    }

    @Test
    public void unpaidOnTheCheckoutPageLeavesTheBalance() {
        PaymentApp.install(context, UPI_APP, "Example UPI");
        PhonePePgActivity screen = load("750");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        BelreBexActivity pay = sdkScreen(screen);
        ShadowWebView web = shadowOf(checkoutPage(pay));
        assertEquals(IntentPayServer.CHECKOUT_PAGE + screen.ORDER_ID, web.getLastLoadedUrl());

        // the page's script pays with the UPI app through the SDK's bridge and hears back from it
        NativeSdkBridge bridge = (NativeSdkBridge) web.getJavascriptInterface("NativeSDK");
        // The last argument names the page's callback; the payment app's answer comes back as a
        // call to it, checked below.
        bridge.invokeAppIntent("ctx", "upi://pay?pa=gateway@upi&am=750.00&tr=" + screen.ORDER_ID, UPI_APP, "onAppResult");
        Intent link = paymentAppOpened(pay);
        shadowOf(pay).receiveResult(link, Activity.RESULT_OK, PaymentApp.answer(IntentPayServer.running(), link));
        TestSupport.idleUntil("the answer to the page", () -> web.getLastEvaluatedJavascript() != null);
        assertTrue(web.getLastEvaluatedJavascript().startsWith("javascript:onAppResult("));
        // the page asks its server, which has the order unpaid, and ends the payment
        bridge.onTransactionResult(IntentPayServer.running().state(screen.ORDER_ID), false);
        assertEquals(Activity.RESULT_OK, returnTo(screen, pay));
        // The SDK reports PENDING, yet the screen titles it FAILED and the balance stays at
        // 25000.00.
        assertEquals("PENDING", result(pay));
        assertEquals("FAILED", title(alert()));
        assertEquals("25000.00", backend.balance(DEALER));
    }

    @Test
    public void cancelledOnTheCheckoutPage() {
        PhonePePgActivity screen = load("300");
        // no UPI app at all: the checkout page opens; the user leaves it
        BelreBexActivity pay = sdkScreen(screen);
        checkoutPage(pay);
        pay.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Activity.RESULT_CANCELED, returnTo(screen, pay));
        assertEquals("FAILED", title(alert()));
        assertFalse(screen.isFinishing());
        assertEquals("25000.00", backend.balance(DEALER));
    }
}
