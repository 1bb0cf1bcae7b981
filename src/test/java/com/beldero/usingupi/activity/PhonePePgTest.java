package com.beldero.usingupi.activity;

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
import com.valdano.intent.sdk.ui.belreBex.BelreBexActivity;
import com.valdano.intent.sdk.widgets.PhWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.error.NativeSdkBridge;
import intentpay.IntentPayServer;
import intentpay.PaymentApp;

/**
 * J14o: adding money through the PhonePe PG screen, which pays its order through the intent SDK (the
 * SDK's screen, the payment app, its checkout page) against the gateway and payment app stand-ins.
 * The order is the one the app's server would give the screen for GENERATE_PHONEPE_SDK_NEW_URL, made
 * here at the gateway stand-in; the screen's status request after the payment is the app server's.
 */
@RunWith(RobolectricTestRunner.class)
public class PhonePePgTest {

    static final String DEALER = "9876500001";
    static final String PHONEPE = "com.valdano.app";
    static final String UPI_APP = "org.example.upi";

    IntentPayServer gateway;
    Context context;
    Intent sdkRequest;

    @Before
    public void setUp() {
        TestSupport.backend();
        gateway = IntentPayServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    /** The logged-in PhonePe PG screen, given the server's reply to its order request for the gateway order. */
    PhonePePgActivity screenWith(IntentPayServer.Order order) {
        TestSupport.home(DEALER);
        PhonePePgActivity screen = Robolectric.buildActivity(PhonePePgActivity.class).setup().get();
        screen.onStatus("ORDERID", "{\"statuscode\":\"SUCCESS\",\"orderid\":\"" + order.orderId + "\",\"token\":\""
                + order.token + "\",\"merchantid\":\"BELDERO\",\"callback\":\"" + TestSupport.backend.url()
                + "/api/phonepesdkstatus\"}");
        return screen;
    }

    /** The SDK's payment screen the PhonePe PG screen started. */
    BelreBexActivity sdkScreen(Activity from) {
        sdkRequest = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(BelreBexActivity.class.getName(), sdkRequest.getComponent().getClassName());
        return Robolectric.buildActivity(BelreBexActivity.class, sdkRequest).setup().get();
    }

    /** The pay link the SDK's screen opened in a payment app (after its pay API call). */
    static Intent paymentAppOpened(Activity pay) {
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
        TestSupport.idleUntil("the SDK's result", pay::isFinishing);
        int code = shadowOf(pay).getResultCode();
        shadowOf(screen).receiveResult(sdkRequest, code, shadowOf(pay).getResultIntent());
        assertTrue("status request", screen.pDialog.isShowing());
        TestSupport.idleUntil("the status reply", () -> !screen.pDialog.isShowing());
        return code;
    }

    static String result(Activity pay) {
        return shadowOf(pay).getResultIntent().getStringExtra("key_txn_result");
    }

    @Test
    public void paidInThePhonePeApp() {
        PaymentApp.install(context, PHONEPE, "PhonePe");
        IntentPayServer.Order order = gateway.createOrder("BEL1", "100.00");
        PhonePePgActivity screen = screenWith(order);
        // the PhonePe app is installed: the SDK pays in it straight away
        BelreBexActivity pay = sdkScreen(screen);
        Intent link = paymentAppOpened(pay);
        assertEquals(PHONEPE, link.getPackage());
        assertEquals(order.orderId, link.getData().getQueryParameter("tr"));

        gateway.markPaid(order.orderId);
        shadowOf(pay).receiveResult(link, Activity.RESULT_OK, PaymentApp.answer(gateway, link));
        assertEquals(Activity.RESULT_OK, returnTo(screen, pay));
        assertTrue(result(pay), result(pay).contains("\"Status\":\"SUCCESS\""));
    }

    @Test
    public void upiAppsAreOfferedWithoutThePhonePeApp() {
        PaymentApp.install(context, UPI_APP, "Example UPI");
        PhonePePgActivity screen = screenWith(gateway.createOrder("BEL2", "50.00"));
        // the SDK finds no PhonePe app; its UPI apps list is offered, with the checkout page
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = chooser.getListView().getAdapter();
        assertEquals(2, items.getCount());
        assertEquals("Example UPI", items.getItem(0).toString());
        chooser.getListView().performItemClick(null, 0, 0);

        BelreBexActivity pay = sdkScreen(screen);
        assertEquals(UPI_APP, paymentAppOpened(pay).getPackage());
    }

    @Test
    public void unpaidOnTheCheckoutPage() {
        PaymentApp.install(context, UPI_APP, "Example UPI");
        IntentPayServer.Order order = gateway.createOrder("BEL3", "75.00");
        PhonePePgActivity screen = screenWith(order);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        BelreBexActivity pay = sdkScreen(screen);
        PhWebView page = checkoutPage(pay);
        ShadowWebView web = shadowOf(page);
        assertEquals(IntentPayServer.CHECKOUT_PAGE + order.orderId, web.getLastLoadedUrl());

        // the page's script pays with the UPI app through the SDK's bridge and hears back from it
        NativeSdkBridge bridge = (NativeSdkBridge) web.getJavascriptInterface("NativeSDK");
        bridge.invokeAppIntent("ctx", "upi://pay?pa=gateway@upi&am=75.00&tr=" + order.orderId, UPI_APP, "onAppResult");
        Intent link = paymentAppOpened(pay);
        shadowOf(pay).receiveResult(link, Activity.RESULT_OK, PaymentApp.answer(gateway, link));
        TestSupport.idleUntil("the answer to the page", () -> web.getLastEvaluatedJavascript() != null);
        assertTrue(web.getLastEvaluatedJavascript().startsWith("javascript:onAppResult("));
        // the page asks its server, which has the order unpaid, and ends the payment
        bridge.onTransactionResult(gateway.state(order.orderId), false);
        assertEquals(Activity.RESULT_OK, returnTo(screen, pay));
        assertEquals("PENDING", result(pay));
    }

    @Test
    public void cancelledOnTheCheckoutPage() {
        PhonePePgActivity screen = screenWith(gateway.createOrder("BEL4", "20.00"));
        // no UPI app at all: the checkout page opens; the user leaves it
        BelreBexActivity pay = sdkScreen(screen);
        checkoutPage(pay);
        pay.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Activity.RESULT_CANCELED, returnTo(screen, pay));
        assertFalse(screen.isFinishing());
    }
}
