/*
 * Tests adding money to the dealer's wallet through each gateway screen behind the Add money
 * tiles. WalletTest resets the server before each test and turns every gateway on. Each test logs
 * the dealer in, taps one tile and enters an amount. It marks the server's order paid through
 * PaymentGateway, passes the gateway's answer to the screen where needed, then checks the alert
 * title and the balance the server holds. The expected figures imply a seed main balance of
 * 25000.00 and a DMR balance of 5000.00.
 */
package com.beldero.activity;

import static com.beldero.TestSupport.alert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.beldero.WalletTest;
import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.appsession.SessionManager;
import com.beldero.usingupi.activity.CashFreePgActivity;
import com.beldero.usingupi.activity.CcavenuePgActivity;
import com.beldero.usingupi.activity.HdfcPgActivity;
import com.beldero.usingupi.activity.HdfcPgLiteActivity;
import com.beldero.usingupi.activity.UsingUPIActivity;
import com.beldero.usingupi.activity.WebViewCcPgActivity;
import com.beldero.usingupi.activity.WorldLinePgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

import gateway.PaymentGateway;

/**
 * Adding money through each payment gateway screen from the home screen's Add money
 * tiles, against the gateways' stand-ins (the real Razorpay SDK): the server's order, the gateway's
 * answer, the server's callback, which credits the wallet for an order the gateway reports paid.
 * PayU is in payu.PayuCheckoutTest, PhonePe PG in usingupi.activity.PhonePePgTest.
 */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyGatewaysTest extends WalletTest {

    @Test
    public void razorpay() {
        RLoadMoneyActivity razorpay = tile(addMoney(TestSupport.home(DEALER)), "Razorpay", RLoadMoneyActivity.class);
        pay(razorpay, "1000");
        // Passing null accepts the first order the server makes. The helper polls the server
        // without running the app's looper.
        String order = awaitOrder(null);
        // Razorpay's checkout is started for a result, so only the for-result queue is polled
        // while the looper idles.
        TestSupport.idleUntil("the checkout", () -> shadowOf(razorpay).peekNextStartedActivityForResult() != null);
        Intent checkout = shadowOf(razorpay).getNextStartedActivityForResult().intent;
        // The order is marked paid before the result arrives, so the callback the result triggers
        // finds the order paid and credits the wallet.
        PaymentGateway.markPaid(order);
        // Razorpay's checkout screen answers "payment success" (result code 1) with the payment
        shadowOf(razorpay).receiveResult(checkout, 1, new Intent().putExtra("RESULT", "{\"razorpay_payment_id\":\"pay_1\","
                + "\"razorpay_order_id\":\"" + order + "\",\"razorpay_signature\":\"signature\"}"));
        assertEquals("Payment Successful", title(alert()));
        // 25000.00 seed plus 1000 paid.
        assertEquals("26000.00", backend.balance(DEALER));
    }

    @Test
    public void ccavenue() {
        CcavenuePgActivity ccavenue = tile(addMoney(TestSupport.home(DEALER)), "CCAvenue", CcavenuePgActivity.class);
        pay(ccavenue, "1500");
        // The decoded request carries the amount as "1500.00", formatted from the "1500" that was
        // typed.
        assertEquals("1500.00", payOnCcavenue(TestSupport.awaitNext(ccavenue, WebViewCcPgActivity.class).get())
                .getQueryParameter("amount"));
        assertEquals("SUCCESS", title(alert()));
        // Both the balance cached in the app's session and the server's balance must show 25000.00
        // + 1500.
        assertEquals("26500.00", new SessionManager(RuntimeEnvironment.getApplication()).getUSER_BALANCE());
        assertEquals("26500.00", backend.balance(DEALER));
    }

    @Test
    public void ccavenueLoadsTheDmrWalletWhenItIsTheOnlyOneOffered() {
        // With the main wallet off and the DMR wallet on, the credit goes to DMR: main stays at
        // 25000.00 and DMR rises from 5000.00 to 6500.00.
        backend.accountSetting(DEALER, "enablepgmain", "false");
        backend.accountSetting(DEALER, "enablepgdmr", "true");
        CcavenuePgActivity ccavenue = tile(addMoney(TestSupport.home(DEALER)), "CCAvenue", CcavenuePgActivity.class);
        pay(ccavenue, "1500");
        payOnCcavenue(TestSupport.awaitNext(ccavenue, WebViewCcPgActivity.class).get());
        assertEquals("SUCCESS", title(alert()));
        assertEquals("25000.00", backend.balance(DEALER));
        assertEquals("6500.00", backend.dmrBalance(DEALER));
    }

    @Test
    public void worldline() {
        WorldLinePgActivity worldline = tile(addMoney(TestSupport.home(DEALER)), "Worldline", WorldLinePgActivity.class);
        pay(worldline, "1200");
        // the payer pays on Worldline's checkout, which answers the app with the payment
        PaymentGateway.markPaid(awaitOrder(null));
        // No result is fed to the screen here; the SUCCESS alert follows from the order being
        // marked paid.
        assertEquals("SUCCESS", title(alert()));
        assertEquals("26200.00", backend.balance(DEALER));
    }

    @Test
    public void cashfreeCheckoutAndUpiIntent() {
        AddMoneyActivity addMoney = addMoney(TestSupport.home(DEALER));
        String order = null;
        // Both tiles open CashFreePgActivity. Passing the previous order id makes the second pass
        // wait for a new order rather than reuse the first one. Two payments of 300 give 25000.00
        // + 600 = 25600.00.
        for (String label : new String[]{"Cashfree", "Cashfree UPI"}) {
            pay(tile(addMoney, label, CashFreePgActivity.class), "300");
            order = awaitOrder(order);
            PaymentGateway.markPaid(order);
            // The label is the assertion message, so a failure names the tile that failed.
            assertEquals(label, "SUCCESS", title(alert()));
        }
        assertEquals("25600.00", backend.balance(DEALER));
    }

    @Test
    public void hdfcPaymentPage() {
        HdfcPgActivity hdfc = tile(addMoney(TestSupport.home(DEALER)), "HDFC PG", HdfcPgActivity.class);
        pay(hdfc, "800");
        TestSupport.idleUntil("the payment page", () -> shadowOf(hdfc).peekNextStartedActivity() != null);
        Intent opened = shadowOf(hdfc).getNextStartedActivity();
        // the payer pays on the payment page the SDK opens, which answers the page's screen
        PaymentGateway.markPaid(backend.lastOrder(DEALER));
        // The page is built from the intent the SDK opened. Its result code and intent are then
        // handed back to the HDFC screen, as the platform would do when the page finishes.
        HdfcPgLiteActivity page = Robolectric.buildActivity(HdfcPgLiteActivity.class, opened).setup().get();
        TestSupport.idleUntil("the payment page's answer", page::isFinishing);
        shadowOf(hdfc).receiveResult(opened, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals("SUCCESS", title(alert()));
        assertEquals("25800.00", backend.balance(DEALER));
    }

    @Test
    public void anAmountOutsideTheGatewayLimitsGetsNoOrder() {
        AddMoneyActivity addMoney = addMoney(TestSupport.home(DEALER));
        // a UPI screen leaves the limits to the server
        UsingUPIActivity upi = tile(addMoney, "ICICI UPI", UsingUPIActivity.class);
        ((EditText) upi.findViewById(R.id.input_amount)).setText("50");
        // 50 is below the server's minimum of 100.00, so the server refuses the order and the
        // screen shows its message in a FAILED alert.
        upi.findViewById(R.id.btn_add).performClick();
        Dialog refused = alert();
        assertEquals("FAILED", title(refused));
        assertEquals("Enter an amount from \u20B9100.00 to \u20B950000.00", message(refused));
        // a PG screen holds its own
        RLoadMoneyActivity razorpay = tile(addMoney, "Razorpay", RLoadMoneyActivity.class);
        // 60000 is above the screen's own maximum of 50000.00, so the screen shows that maximum
        // and starts no checkout.
        pay(razorpay, "60000");
        assertEquals("Paying Max Amount \u20B9 50000.00", ((TextView) razorpay.findViewById(R.id.valid)).getText().toString());
        // Idling first lets any posted start or request run before the null checks.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(razorpay).peekNextStartedActivity());
        // The server holds no order at all, so neither refusal created one.
        assertNull(backend.lastOrder(DEALER));
    }
}
