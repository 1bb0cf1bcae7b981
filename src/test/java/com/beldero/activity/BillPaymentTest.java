/*
 * Drives the app from the dealer's home screen through the BBPS electricity flow and then the OTT
 * tile, checking the screens and afterwards the backend's balance and history. The form helper
 * walks from the home tile, through an optional category grid and the operator grid, to the shared
 * bill form. One home activity serves both payments. Balances are asserted in sequence, so the OTT
 * check builds on the bill payment: 23760.00 less the 199 subscription gives 23561.00.
 */
package com.beldero.activity;

import static com.beldero.TestSupport.next;
import static com.beldero.activity.Recharging.DEALER;
import static com.beldero.activity.Recharging.alertAfter;
import static com.beldero.activity.Recharging.confirm;
import static com.beldero.activity.Recharging.enterPin;
import static com.beldero.activity.Recharging.tap;
import static com.beldero.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.secure.TransactionPinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * Bill payments and OTT subscriptions through the app's screens against the stand-in: an
 * electricity bill fetched for the K number fills the bill panel and the amount and is paid through
 * the PIN screen (the category asks for the PIN), after which no bill is due; an OTT subscription
 * is paid from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest {

    /**
     * The bill is fetched for this K number twice, before and after payment, so the second fetch
     * shows that the backend no longer has a bill due once it is paid.
     */
    static final String K_NUMBER = "210012345678";

    BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    /** The bill form of the operator, reached from the home tile through the category's operator list. */
    static DyanmicActivity form(CustomMain home, int tile, String category, String operator) {
        home.findViewById(tile).performClick();
        OperatorsListActivity operators;
        // A null category means the home tile leads straight to the operator list, as the OTT tile
        // does; otherwise the BBPS category grid is tapped first.
        if (category == null) {
            operators = next(home, OperatorsListActivity.class).get();
        } else {
            BbpsActivity bbps = next(home, BbpsActivity.class).get();
            tap((GridView) bbps.findViewById(R.id.gridviewmenu), category);
            operators = next(bbps, OperatorsListActivity.class).get();
        }
        tap((GridView) operators.findViewById(R.id.gridview), operator);
        return next(operators, DyanmicActivity.class).get();
    }

    @Test
    public void electricityBillIsFetchedAndPaidAndOttFromTheWallet() {
        CustomMain home = TestSupport.home(DEALER);
        DyanmicActivity bill = form(home, R.id.bbps, "Electricity", "Jaipur Vidyut Vitran Nigam");
        View screen = bill.getWindow().getDecorView();
        ((EditText) bill.findViewById(R.id.mnlabel)).setText(K_NUMBER);
        bill.findViewById(R.id.view_bill).performClick();
        // The fetch replies asynchronously, so the test idles until the bill panel is visible
        // before it reads the customer name and the amount the bill filled in.
        TestSupport.idleUntil("the bill", () -> bill.findViewById(R.id.txt).getVisibility() == View.VISIBLE);
        assertTrue(text(screen, R.id.bill_cust_name).contains("Suresh Meena"));
        assertEquals("1240.00", text(screen, R.id.input_amount));

        bill.findViewById(R.id.recharge).performClick();
        // The first dialog after Recharge asks for confirmation, and accepting it is what opens
        // the PIN screen for this category.
        alertAfter(null).findViewById(R.id.positiveBtn).performClick();
        TransactionPinActivity pin = next(bill, TransactionPinActivity.class).get();
        enterPin(pin, "1234");
        Dialog paid = alertAfter(null);
        assertEquals("SUCCESS", text(paid, R.id.title));
        // The dealer's wallet shows the 1240.00 bill taken, and the first history entry carries
        // the K number in its mn field.
        assertEquals("23760.00", backend.balance(DEALER));
        assertEquals(K_NUMBER, backend.history(DEALER).get(0).get("mn").getAsString());

        ((EditText) bill.findViewById(R.id.mnlabel)).setText(K_NUMBER);
        bill.findViewById(R.id.view_bill).performClick();
        // alertAfter is handed the success dialog still on record; the message asserted is the
        // no-bill reply to this second fetch.
        Dialog none = alertAfter(paid);
        assertEquals("No bill due for " + K_NUMBER, text(none, R.id.message));

        DyanmicActivity ott = form(home, R.id.ott, null, "Netflix");
        ((EditText) ott.findViewById(R.id.mnlabel)).setText("9829012345");
        ((EditText) ott.findViewById(R.id.input_amount)).setText("199");
        // No PIN step follows here: the confirmation is accepted by confirm, and the success title
        // is read from the dialog that comes back.
        ott.findViewById(R.id.recharge).performClick();
        assertEquals("SUCCESS", text(confirm(alertAfter(none)), R.id.title));
        assertEquals("23561.00", backend.balance(DEALER));
    }
}
