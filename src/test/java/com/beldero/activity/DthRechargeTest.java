/*
 * Runs a DTH flow from one dealer home screen with the PIN turned off: the toll-free screen's dial
 * intent, a customer info fetch, a heavy refresh and a wallet recharge. The subscriber number is
 * typed in twice, because the second info fetch reads back the balance the recharge added: 120.50
 * + 349 = 469.50.
 */
package com.beldero.activity;

import static com.beldero.TestSupport.next;
import static com.beldero.activity.Recharging.DEALER;
import static com.beldero.activity.Recharging.alertAfter;
import static com.beldero.activity.Recharging.confirm;
import static com.beldero.activity.Recharging.operators;
import static com.beldero.activity.Recharging.tap;
import static com.beldero.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.beldero.R;
import com.beldero.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * DTH recharge through the app's screens against the stand-in: the toll-free screen dials an
 * operator, the subscriber's customer info fills the panel and the amount, the heavy refresh is
 * sent, and the recharge is paid from the wallet; the subscriber's balance then shows the recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class DthRechargeTest {

    static final String SUBSCRIBER = "1012345678";

    BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    @Test
    public void customerInfoHeavyRefreshAndRecharge() {
        backend.setting("enablepin", false); // no PIN screen here
        CustomMain home = TestSupport.home(DEALER);
        // The DTH operator grid opened here is where both the toll-free screen and the Tata Play
        // form start.
        OperatorsPDActivity operators = operators(home, R.id.dth_rech);

        operators.findViewById(R.id.tollfree).performClick();
        DthTollfreeActivity tollfree = next(operators, DthTollfreeActivity.class).get();
        tollfree.findViewById(R.id.tatasky_one).performClick();
        // The operator button starts a VIEW intent on a tel: URI, which the shadow records as the
        // next started activity.
        Intent dial = shadowOf(tollfree).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertTrue(dial.getData().toString().startsWith("tel:"));

        tap((GridView) operators.findViewById(R.id.gridview), "Tata Play");
        DthActivity dth = next(operators, DthActivity.class).get();
        View screen = dth.getWindow().getDecorView();
        ((EditText) dth.findViewById(R.id.input_number)).setText(SUBSCRIBER);
        dth.findViewById(R.id.mdi_customerinfo).performClick();
        // Customer info arrives asynchronously; once the name is shown, the test checks the plan
        // panel, the 120.50 balance and the 349 amount it filled in.
        TestSupport.idleUntil("the customer info", () -> text(screen, R.id.dth_plancustname).contains("Mahesh Verma"));
        assertEquals(View.VISIBLE, dth.findViewById(R.id.plan).getVisibility());
        assertTrue(text(screen, R.id.dth_planbal).endsWith("120.50"));
        assertEquals("349", text(screen, R.id.input_amount));

        dth.findViewById(R.id.mdi_dthheavy).performClick();
        // The refresh first asks for confirmation in a dialog that names the customer; accepting
        // it sends the refresh.
        Dialog refresh = alertAfter(null);
        assertTrue(text(refresh, R.id.message).contains("Mahesh Verma"));
        refresh.findViewById(R.id.positiveBtn).performClick();

        dth.findViewById(R.id.recharge).performClick();
        // The recharge raises a dialog after the refresh one; confirm accepts it, and the result
        // dialog must carry SUCCESS.
        Dialog result = confirm(alertAfter(refresh));
        assertEquals("SUCCESS", text(result, R.id.title));
        // The dealer's wallet has dropped by the 349 amount, to 24651.00.
        assertEquals("24651.00", backend.balance(DEALER));

        ((EditText) dth.findViewById(R.id.input_number)).setText(SUBSCRIBER);
        dth.findViewById(R.id.mdi_customerinfo).performClick();
        // The number is typed in again before the second fetch, and the wait ends once the balance
        // read back includes the recharge.
        TestSupport.idleUntil("the new balance", () -> text(screen, R.id.dth_planbal).endsWith("469.50"));
    }
}
