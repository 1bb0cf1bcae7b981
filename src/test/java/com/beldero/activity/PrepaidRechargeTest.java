package com.beldero.activity;

import static com.beldero.activity.Recharging.DEALER;
import static com.beldero.activity.Recharging.alertAfter;
import static com.beldero.activity.Recharging.confirm;
import static com.beldero.activity.Recharging.prepaid;
import static com.beldero.activity.Recharging.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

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
 * J8 through the app's screens against the stand-in: the number typed on the operator screen
 * finds its operator, the prepaid form takes the amount, the confirm dialog sends the recharge
 * and the result dialog reports it; the wallet is debited and the recharge is in the history.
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
        backend.setting("enablepin", false); // no PIN screen here (J13)
        PrepaidActivity prepaid = prepaid(TestSupport.home(DEALER), "9829012345");
        assertEquals("AT", prepaid.opCode);
        assertEquals("Rajasthan", prepaid.circle);
        assertEquals("9829012345", text(prepaid.getWindow().getDecorView(), R.id.input_prepaidnumber));
        ((EditText) prepaid.findViewById(R.id.input_amount)).setText("299");
        prepaid.findViewById(R.id.recharge).performClick();

        Dialog result = confirm(alertAfter(null));
        assertEquals("SUCCESS", text(result, R.id.title));
        assertEquals("24701.00", backend.balance(DEALER));
        List<JsonObject> history = backend.history(DEALER);
        assertEquals(1, history.size());
        assertEquals("Airtel", history.get(0).get("providername").getAsString());
        assertEquals("9829012345", history.get(0).get("mn").getAsString());
        assertEquals("299.00", history.get(0).get("amt").getAsString());
    }
}
