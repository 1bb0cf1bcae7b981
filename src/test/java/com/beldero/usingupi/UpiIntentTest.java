package com.beldero.usingupi;

import static com.beldero.TestSupport.alert;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;

import com.beldero.WalletTest;
import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.activity.AddMoneyActivity;
import com.beldero.usingupi.activity.UsingUPIActivity;
import com.beldero.usingupi.activity.UsingUPIAirpayActivity;
import com.beldero.usingupi.activity.UsingUPIClareActivity;
import com.beldero.usingupi.activity.UsingUPIGatePayActivity;
import com.beldero.usingupi.activity.UsingUPIHdfcActivity;
import com.beldero.usingupi.activity.UsingUPIPayuActivity;
import com.beldero.usingupi.activity.UsingUPIPhonepeActivity;
import com.beldero.usingupi.activity.UsingUPIRazorPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import gateway.PaymentGateway;

/**
 * Adding money through each UPI-intent screen from the home screen's Add money tiles:
 * the server's order opens the UPI app, whose answer comes back to the screen, which asks the
 * server's callback; the wallet is credited only for an order the gateway reports paid, once.
 */
@RunWith(RobolectricTestRunner.class)
public class UpiIntentTest extends WalletTest {

    static final Object[][] SCREENS = {
            {"ICICI UPI", UsingUPIActivity.class}, {"Razorpay UPI", UsingUPIRazorPayActivity.class},
            {"Clare UPI", UsingUPIClareActivity.class}, {"HDFC UPI", UsingUPIHdfcActivity.class},
            {"PhonePe UPI", UsingUPIPhonepeActivity.class}, {"Getepay", UsingUPIGatePayActivity.class},
            {"Airpay", UsingUPIAirpayActivity.class}, {"PayU UPI", UsingUPIPayuActivity.class}};

    /** Enters the amount and taps pay; returns the UPI app's intent once the server's order opened it. */
    static IntentForResult payInUpiApp(Activity screen, String amount) {
        ((EditText) screen.findViewById(R.id.input_amount)).setText(amount);
        if (screen.findViewById(R.id.btn_add) != null) {
            screen.findViewById(R.id.btn_add).performClick();
        } else { // the PhonePe screen: the UPI app is picked on the screen
            ((GridView) screen.findViewById(R.id.gridviewtab_upi)).performItemClick(null, 0, 0);
        }
        TestSupport.idleUntil("the UPI app", () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /** The upi://pay link the UPI app got (through the chooser, or addressed to the app itself). */
    static Uri link(IntentForResult upiApp) {
        Intent chooser = upiApp.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return (chooser != null ? chooser : upiApp.intent).getData();
    }

    /** The UPI app returns to the screen as the system delivers it; returns the screen's dialog. */
    static Dialog answer(Activity screen, IntentForResult upiApp) {
        ShadowDialog.reset();
        shadowOf(screen).receiveResult(upiApp.intent, Activity.RESULT_OK,
                new Intent().putExtra("response", "Status=SUCCESS&txnRef=" + link(upiApp).getQueryParameter("tr")));
        return alert();
    }

    @Test
    public void eachUpiScreenCreditsThePaidOrder() {
        AddMoneyActivity addMoney = addMoney(TestSupport.home(DEALER));
        BigDecimal balance = new BigDecimal(backend.balance(DEALER));
        for (Object[] screen : SCREENS) {
            Activity upi = tile(addMoney, (String) screen[0], (Class<? extends Activity>) screen[1]);
            IntentForResult upiApp = payInUpiApp(upi, "500");
            Uri link = link(upiApp);
            assertEquals("upi", link.getScheme());
            assertEquals("500.00", link.getQueryParameter("am"));
            PaymentGateway.markPaid(link.getQueryParameter("tr"));
            assertEquals(screen[0].toString(), "SUCCESS", title(answer(upi, upiApp)));
            balance = balance.add(new BigDecimal("500"));
            assertEquals(screen[0].toString(), balance.toPlainString(), backend.balance(DEALER));
        }
    }

    @Test
    public void aUpiAppMissingFromTheDeviceIsToldToTheUser() {
        Activity upi = tile(addMoney(TestSupport.home(DEALER)), "PhonePe UPI", UsingUPIPhonepeActivity.class);
        shadowOf(upi.getApplication()).checkActivities(true);
        ((EditText) upi.findViewById(R.id.input_amount)).setText("500");
        ((GridView) upi.findViewById(R.id.gridviewtab_upi)).performItemClick(null, 0, 0);
        TestSupport.idleUntil("the message", () -> upi.getString(R.string.something_try).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnpaidOrderLeavesTheBalanceAndAPaidOneIsCreditedOnce() {
        UsingUPIActivity upi = tile(addMoney(TestSupport.home(DEALER)), "ICICI UPI", UsingUPIActivity.class);
        IntentForResult upiApp = payInUpiApp(upi, "750");
        assertEquals("FAILED", title(answer(upi, upiApp)));
        assertEquals("25000.00", backend.balance(DEALER));

        PaymentGateway.markPaid(link(upiApp).getQueryParameter("tr"));
        assertEquals("SUCCESS", title(answer(upi, upiApp)));
        assertEquals("25750.00", backend.balance(DEALER));
        assertEquals("SUCCESS", title(answer(upi, upiApp)));
        assertEquals("25750.00", backend.balance(DEALER));
    }
}
