package com.valdano.intent.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.beldero.TestSupport;
import com.valdano.intent.sdk.api.PhonePeInitException;
import com.valdano.intent.sdk.api.PhonePeKt;
import com.valdano.intent.sdk.api.models.transaction.TransactionRequest;
import com.valdano.intent.sdk.api.models.transaction.paymentMode.PaymentMode;
import com.valdano.intent.sdk.api.models.transaction.paymentMode.UpiCollectDetails;
import com.valdano.intent.sdk.api.models.transaction.paymentMode.UpiCollectPaymentMode;
import com.valdano.intent.sdk.api.models.transaction.paymentMode.UpiIntentPaymentMode;
import com.valdano.intent.sdk.ui.belreBex.BelreBexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.SdkContainer;
import intentpay.IntentPayServer;
import intentpay.PaymentApp;

/**
 * The intent SDK's own error paths: calls made before init, pay API replies its payment screen cannot act
 * on, and the other ways that screen ends (a UPI collect, the user backing out of the payment app).
 */
@RunWith(RobolectricTestRunner.class)
public class IntentSdkTest {

    IntentPayServer gateway;
    Activity host;

    @Before
    public void setUp() {
        gateway = IntentPayServer.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The SDK's payment screen for the request, started from the host as a merchant app does. */
    BelreBexActivity pay(String token, PaymentMode mode, String givenReply) throws Exception {
        // Request code 9; the SDK's screen is then built by hand from the intent it started.
        PhonePeKt.startTransaction(host, new TransactionRequest("OMO0", token, mode), 9);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        // With a reply in this extra the screen acts on it as the pay API's answer, so replies the
        // server never gives can be fed in.
        if (givenReply != null) intent.putExtra("B2B_PG_Response", givenReply);
        return Robolectric.buildActivity(BelreBexActivity.class, intent).setup().get();
    }

    /** The result the screen ended with; the result code is checked. */
    static Intent ended(BelreBexActivity pay, int resultCode) {
        TestSupport.idleUntil("the SDK's screen to end", pay::isFinishing);
        // The code is checked before the intent is read, so a wrong ending fails here.
        assertEquals(resultCode, shadowOf(pay).getResultCode());
        return shadowOf(pay).getResultIntent();
    }

    @Test
    public void callsBeforeInitAreRefused() {
        // SdkContainer.instance is static, so an init from another test would otherwise still be
        // in place.
        SdkContainer.instance = null;
        try {
            PhonePeKt.getUpiApps();
            fail("no init");
        } catch (PhonePeInitException expected) {
            // the merchant must call init first
        }
    }

    @Test
    public void payRepliesTheScreenCannotActOnEndWithAnErrorCode() throws Exception {
        PhonePeKt.init(host, "BELDERO", "flow");
        String token = gateway.createOrder("BEL9", "10.00").token;

        // "expired" was never issued by the gateway, which refuses it with INVALID_TOKEN.
        Intent refused = ended(pay("expired", new UpiIntentPaymentMode("org.example.upi"), null), Activity.RESULT_CANCELED);
        assertEquals("ERROR_B2B_API_RETURNED_ERROR", refused.getStringExtra("key_error_code"));
        assertTrue(refused.getStringExtra("key_error_result").contains("INVALID_TOKEN"));

        // A valid token, but no app with that package is installed at this point.
        Intent noApp = ended(pay(token, new UpiIntentPaymentMode("org.example.upi"), null), Activity.RESULT_CANCELED);
        assertEquals("ERROR_APP_NOT_FOUND_WITH_GIVEN_PACKAGE_NAME", noApp.getStringExtra("key_error_code"));

        Intent unreadable = ended(pay(token, new UpiIntentPaymentMode("org.example.upi"), "<html>"), Activity.RESULT_CANCELED);
        assertEquals("ERROR_SDK_NOT_ABLE_TO_PARSE_B2B_RESPONSE", unreadable.getStringExtra("key_error_code"));

        // A redirect to a page off the gateway's site is refused rather than opened in the web
        // view.
        Intent foreignPage = ended(pay(token, new UpiIntentPaymentMode("org.example.upi"),
                "{\"redirectUrl\":\"http://pay.example.org/\"}"), Activity.RESULT_CANCELED);
        assertEquals("ERROR_UNSUPPORTED_WEB_VIEW_URL_ERROR", foreignPage.getStringExtra("key_error_code"));
    }

    @Test
    public void collectRequestsAndAppsLeftWithoutPayingEndTheScreen() throws Exception {
        PhonePeKt.init(host, "BELDERO", "flow");
        String token = gateway.createOrder("BEL10", "10.00").token;

        // a UPI collect request waits in the user's UPI app: nothing to open, the screen returns at once
        Intent collect = ended(pay(token, new UpiCollectPaymentMode(new UpiCollectDetails.VPA("user@upi"), null), null),
                Activity.RESULT_OK);
        assertEquals("OK", collect.getStringExtra("key_txn_result"));

        // the user backs out of the UPI app: cancelled, reported as FAILED
        PaymentApp.install(RuntimeEnvironment.getApplication(), "org.example.upi", "Example UPI");
        BelreBexActivity pay = pay(token, new UpiIntentPaymentMode("org.example.upi"), null);
        TestSupport.idleUntil("the payment app", () -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("{\"Status\":\"FAILED\"}", ended(pay, Activity.RESULT_CANCELED).getStringExtra("key_txn_result"));
    }
}
