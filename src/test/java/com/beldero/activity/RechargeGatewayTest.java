/*
 * These tests play the gateway's part of a recharge. operator opens the recharge screen for a
 * named operator, and payAndConfirm taps pay and then the confirmation. The test then marks the
 * order paid through PaymentGateway.markPaid and either returns the UPI app's result or taps net
 * banking in PayU's checkout. It then waits for the transaction PIN screen and reads the wallet
 * balance. backend, DEALER, netBanking and payuCheckout come from WalletTest.
 */
package com.beldero.activity;

import static com.beldero.TestSupport.alert;
import static com.beldero.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.WalletTest;
import com.beldero.config.AppConfig;
import com.beldero.secure.TransactionPinActivity;
import com.beldero.payu.PayuPGActivity;
import com.payu.base.models.PayUPaymentParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;


import gateway.PaymentGateway;

/**
 * Mobile and DTH recharges in the gateway payment modes: the recharge is paid through a gateway of
 * the payment dialog (PaymentSession's list in GatewayAdapter); once the gateway reports the
 * payment, the recharge goes on (to the transaction PIN screen, the PIN being on for these
 * services).
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeGatewayTest extends WalletTest {

    /** Home's tile, then the operator: the recharge screen. */
    static <T extends Activity> T operator(CustomMain home, int tile, String name, Class<T> cls) {
        home.findViewById(tile).performClick();
        OperatorsPDActivity operators = next(home, OperatorsPDActivity.class).get();
        GridView grid = operators.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // The cell index is matched against operators.OPERATOR, so the grid's order has to
            // follow that list. The loop does not break, so every cell with the name is clicked.
            if (operators.OPERATOR.get(i).getProvidername().equals(name)) grid.performItemClick(null, i, i);
        }
        T screen = next(operators, cls).get();
        // Clearing the started-activity queue leaves later next and awaitNext calls to see only
        // what the recharge starts.
        shadowOf(screen).clearNextStartedActivities();
        return screen;
    }

    /** Taps pay on the payment dialog, then Continue on the confirmation. */
    static void payAndConfirm(Dialog payment) {
        // With the recorded dialogs reset, the confirmation shown after pay is the dialog that
        // alert finds.
        ShadowDialog.reset();
        payment.findViewById(R.id.pay).performClick();
        alert().findViewById(R.id.positiveBtn).performClick();
    }

    @Test
    public void prepaidPaidThroughTheOnlyGatewayOn() {
        backend.accountSetting(DEALER, "defaultpaymentmode", "gateway");
        backend.accountSetting(DEALER, "upinativeapi", "phonepe");
        PrepaidActivity prepaid = operator(TestSupport.home(DEALER), R.id.mob_rech, "Airtel", PrepaidActivity.class);
        ((EditText) prepaid.findViewById(R.id.input_prepaidnumber)).setText("9812345678");
        ((EditText) prepaid.findViewById(R.id.input_amount)).setText("199");
        // The reset makes getLatestDialog below return the payment dialog opened by this click,
        // not an earlier one.
        ShadowDialog.reset();
        prepaid.findViewById(R.id.recharge).performClick();
        // the only gateway on is chosen already
        Dialog payment = ShadowDialog.getLatestDialog();
        RecyclerView gateways = payment.findViewById(R.id.recycler_view);
        // With a single gateway there is exactly one row, already selected, so pay can be tapped
        // without choosing.
        assertEquals(1, gateways.getAdapter().getItemCount());
        payAndConfirm(payment);

        TestSupport.idleUntil("the UPI app", () -> shadowOf(prepaid).peekNextStartedActivityForResult() != null);
        IntentForResult upiApp = shadowOf(prepaid).getNextStartedActivityForResult();
        shadowOf(prepaid).clearNextStartedActivities();
        // The UPI app is started through a wrapper intent; the inner EXTRA_INTENT carries the UPI
        // link, where am is the amount with two decimals and tr is the order reference.
        Uri link = ((Intent) upiApp.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("199.00", link.getQueryParameter("am"));
        // The order is marked paid before the result is delivered, so the app's check on return
        // finds it settled.
        PaymentGateway.markPaid(link.getQueryParameter("tr"));
        shadowOf(prepaid).receiveResult(upiApp.intent, Activity.RESULT_OK, new Intent());

        Intent pin = TestSupport.awaitNext(prepaid, TransactionPinActivity.class).getIntent();
        assertEquals("9812345678", pin.getStringExtra(AppConfig.MN));
        assertEquals("199", pin.getStringExtra(AppConfig.AMT));
        // The same dealer ends at 24701.00 after a 299 wallet recharge in PrepaidRechargeTest, so
        // it starts at 25000.00. Here the 199 paid through the gateway is credited: 25000.00 + 199
        // = 25199.00.
        assertEquals("25199.00", backend.balance(DEALER));
    }

    /** Taps the row of the payment dialog's gateway list showing this name. */
    static void choose(RecyclerView gateways, String name) {
        for (int i = 0; i < gateways.getChildCount(); i++) {
            View row = gateways.getChildAt(i);
            if (!((TextView) row.findViewById(R.id.text)).getText().toString().equals(name)) continue;
            // The list takes taps through a touch listener rather than click listeners, so the
            // test sends a down event and an up event at the row's centre, 50 ms apart.
            float x = row.getLeft() + row.getWidth() / 2f;
            float y = row.getTop() + row.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            gateways.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            gateways.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            return;
        }
        // Only rows already laid out as children are searched, so a row not yet on screen ends up
        // here.
        throw new AssertionError("no gateway " + name);
    }

    @Test
    public void dthPaidThroughAChosenPgWithItsHash() {
        backend.accountSetting(DEALER, "defaultpaymentmode", "walletandgatewayseparate");
        DthActivity dth = operator(TestSupport.home(DEALER), R.id.dth_rech, "Tata Play", DthActivity.class);
        ((EditText) dth.findViewById(R.id.input_number)).setText("1234567890");
        ((EditText) dth.findViewById(R.id.input_amount)).setText("350");
        ShadowDialog.reset();
        dth.findViewById(R.id.recharge).performClick();
        Dialog payment = ShadowDialog.getLatestDialog();
        // In this mode the gateway list fills in after the dialog opens, so the test waits for a
        // child row before choose searches the rows.
        TestSupport.idleUntil("the gateway list", () -> ((RecyclerView) payment.findViewById(R.id.recycler_view)).getChildCount() > 0);
        choose(payment.findViewById(R.id.recycler_view), "PayU");
        payAndConfirm(payment);

        PayuPGActivity payu = TestSupport.awaitNext(dth, PayuPGActivity.class).get();
        PayUPaymentParams params = payu.getPaymentParams();
        String order = backend.lastOrder(DEALER);
        // The PayU transaction id has to be the order the server recorded last, which is the
        // reference markPaid settles below.
        assertEquals(order, params.getTransactionId());
        assertEquals("350.00", params.getAmount());
        // the payer pays by net banking in PayU's checkout, which has the screen sign the payment (PayU checks
        // the hash), posts PayU's reply to the app's success address and tells the screen
        PaymentGateway.markPaid(order);
        netBanking(payuCheckout(payu), "HDFC Bank").performClick();

        Intent pin = TestSupport.awaitNext(dth, TransactionPinActivity.class).getIntent();
        assertEquals("1234567890", pin.getStringExtra(AppConfig.MN));
        // As in the prepaid test, the 350 paid by net banking is credited: 25000.00 + 350 =
        // 25350.00.
        assertEquals("25350.00", backend.balance(DEALER));
    }
}
