package com.beldero.activity;

import static com.beldero.TestSupport.next;
import static com.beldero.activity.Recharging.DEALER;
import static com.beldero.activity.Recharging.VENDOR;
import static com.beldero.activity.Recharging.alertAfter;
import static com.beldero.activity.Recharging.confirm;
import static com.beldero.activity.Recharging.operators;
import static com.beldero.activity.Recharging.prepaid;
import static com.beldero.activity.Recharging.tap;
import static com.beldero.TestSupport.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.beldero.R;
import com.beldero.TestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/**
 * Mobile prepaid recharge through the app's screens against the stand-in: the number typed on the
 * operator screen finds its operator, the prepaid form takes the amount, the confirm dialog sends
 * the recharge and the result dialog reports it; the wallet is debited and the recharge is in the
 * history. Then, from an operator picked on the grid, the typed number finding its circle, and the
 * operator's rules: the number's length, a mandatory extra field (its picked value is sent), the
 * amount range, and the balance the server checks.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepaidRechargeTest {

    BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    @Test
    public void numberFindsItsOperatorAndTheRechargeIsPaidFromTheWallet() {
        backend.setting("enablepin", false); // no PIN screen here
        PrepaidActivity prepaid = prepaid(TestSupport.home(DEALER), "9829012345");
        // the number alone finds the operator code and the circle; no operator is picked on the
        // grid.
        assertEquals("AT", prepaid.opCode);
        assertEquals("Rajasthan", prepaid.circle);
        assertEquals("9829012345", text(prepaid.getWindow().getDecorView(), R.id.input_prepaidnumber));
        ((EditText) prepaid.findViewById(R.id.input_amount)).setText("299");
        prepaid.findViewById(R.id.recharge).performClick();

        Dialog result = confirm(alertAfter(null));
        assertEquals("SUCCESS", text(result, R.id.title));
        // 25000.00 opening balance − 299 = 24701.00.
        assertEquals("24701.00", backend.balance(DEALER));
        List<JsonObject> history = backend.history(DEALER);
        assertEquals(1, history.size());
        assertEquals("Airtel", history.get(0).get("providername").getAsString());
        assertEquals("9829012345", history.get(0).get("mn").getAsString());
        assertEquals("299.00", history.get(0).get("amt").getAsString());
    }

    @Test
    public void numberLengthExtraFieldAmountRangeAndBalanceAreChecked() {
        backend.setting("enablepin", false);
        OperatorsPDActivity operators = operators(TestSupport.home(VENDOR), R.id.mob_rech);
        tap((GridView) operators.findViewById(R.id.gridview), "BSNL"); // asks for the recharge type
        PrepaidActivity prepaid = next(operators, PrepaidActivity.class).get();
        View screen = prepaid.getWindow().getDecorView();
        EditText number = prepaid.findViewById(R.id.input_prepaidnumber);
        EditText amount = prepaid.findViewById(R.id.input_amount);
        // nine digits fail the operator's length check before any request.
        number.setText("941401234");
        amount.setText("110");
        prepaid.findViewById(R.id.recharge).performClick();
        assertEquals("invalid Mobile Number", text(screen, R.id.errorprepaidNumber));

        number.setText("9414012345");
        // the circle lookup for the number runs asynchronously. Recharging before it is found
        // would send no circle.
        TestSupport.idleUntil("the number's circle", () -> prepaid.circle.equals("Rajasthan"));
        prepaid.findViewById(R.id.recharge).performClick();
        // the recharge type is mandatory for BSNL, so the first recharge is refused until one is
        // picked.
        Dialog type = alertAfter(null);
        assertEquals("Recharge Type", text(type, R.id.message));
        type.findViewById(R.id.positiveBtn).performClick();
        prepaid.findViewById(R.id.search).performClick();
        Dialog types = alertAfter(type);
        ((ListView) types.findViewById(R.id.banklist)).performItemClick(null, 1, 1); // Special Tariff
        types.dismiss();

        // 5001 is outside BSNL's amount range and is refused on the screen.
        amount.setText("5001");
        prepaid.findViewById(R.id.recharge).performClick();
        assertEquals("invalid Amount", text(screen, R.id.errorinputAmount));
        amount.setText("2000");
        prepaid.findViewById(R.id.recharge).performClick();
        // 2000 passes the range but exceeds the vendor's 1500.00. The server refuses it and leaves
        // the balance as it was.
        Dialog refused = confirm(alertAfter(types));
        assertEquals("Insufficient balance", text(refused, R.id.message));
        assertEquals("1500.00", backend.balance(VENDOR));

        number.setText("9414012345");
        amount.setText("110");
        prepaid.findViewById(R.id.recharge).performClick();
        assertEquals("SUCCESS", text(confirm(alertAfter(refused)), R.id.title));
        // the picked Special Tariff is sent as field1 with the value STV.
        assertEquals("STV", backend.history(VENDOR).get(0).get("field1").getAsString());
    }

    @Test
    public void anOperatorPickedOnTheFormBringsItsOwnFields() {
        backend.setting("enablepin", false);
        PrepaidActivity prepaid = prepaid(TestSupport.home(VENDOR), "9829012345"); // Airtel: no extra field
        prepaid.findViewById(R.id.icon).performClick();
        OperatorsPDActivity operators = next(prepaid, OperatorsPDActivity.class).get();
        // the operator picked from the form replaces Airtel's fields. So the form now needs a
        // recharge type that was never asked for.
        tap((GridView) operators.findViewById(R.id.gridview), "BSNL"); // asks for the recharge type
        ((EditText) prepaid.findViewById(R.id.input_amount)).setText("110");
        prepaid.findViewById(R.id.recharge).performClick();
        assertEquals("Recharge Type", text(alertAfter(null), R.id.message));
    }
}
