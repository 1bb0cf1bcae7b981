package com.beldero.activity;

import static com.beldero.TestSupport.alert;
import static com.beldero.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.WalletTest;
import com.beldero.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import gateway.PaymentGateway;

/**
 * The commission package upgrade from the drawer against the stand-in: the upgrade's agreement, its
 * fee (the upgrade operator's price) paid through the gateway the dealer has on, then the upgrade
 * the server applies once the order is paid: the fee comes back out of the wallet the payment
 * topped up, and the upgrade is done.
 */
@RunWith(RobolectricTestRunner.class)
public class ComUpgradeTest extends WalletTest {

    @Test
    public void feeIsPaidThroughTheGatewayAndTheUpgradeApplied() {
        backend.accountSetting(DEALER, "defaultpaymentmode", "gateway");
        backend.accountSetting(DEALER, "upinativeapi", "phonepe");
        CustomMain home = TestSupport.home(DEALER);
        // The fee is the upgrade operator's price, so the operators must have loaded before the
        // upgrade is started.
        TestSupport.idleUntil("the operators", () -> Constant.OP.size() == 12);
        TestSupport.menu(home, 17);
        ComAgreementActivity language = next(home, ComAgreementActivity.class).get();
        language.findViewById(R.id.cont_btn).performClick();
        AgentAgreeActivity agreement = next(language, AgentAgreeActivity.class).get();
        // Cleared so that the next activity read below is the one the payment starts.
        shadowOf(agreement).clearNextStartedActivities();
        agreement.findViewById(R.id.cont_btn).performClick();
        Dialog fee = alert();
        assertEquals("Commission Upgrade\nFee \u20B9 499", title(fee));
        // Reset so the latest dialog after the click is the gateway choice, not the fee dialog.
        ShadowDialog.reset();
        fee.findViewById(R.id.positiveBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay).performClick(); // the only gateway on

        TestSupport.idleUntil("the UPI app", () -> shadowOf(agreement).peekNextStartedActivityForResult() != null);
        IntentForResult upiApp = shadowOf(agreement).getNextStartedActivityForResult();
        // The started intent carries the UPI intent in EXTRA_INTENT. Its link holds the amount
        // (am) and the order reference (tr).
        Uri link = ((Intent) upiApp.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("499.00", link.getQueryParameter("am"));
        // Marked paid before the result comes back, since the server applies the upgrade only once
        // the order is paid.
        PaymentGateway.markPaid(link.getQueryParameter("tr"));
        ShadowDialog.reset();
        shadowOf(agreement).receiveResult(upiApp.intent, Activity.RESULT_OK, new Intent());

        assertEquals("Commission package upgraded", message(alert()));
        // Unchanged at 25000.00: the 499 paid in tops up the wallet, and the fee takes it back
        // out.
        assertEquals("25000.00", backend.balance(DEALER));
        assertEquals("true", backend.account(DEALER).profile.get("comupgradedone").getAsString());
    }
}
