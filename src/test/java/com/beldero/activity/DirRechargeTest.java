/*
 * Checks the direct recharge grid reached from the home screen's heading. A new DTH connection is
 * booked and paid from the wallet, and plans are browsed by operator and then circle, where
 * picking one closes the plans screen. A single grid activity is kept and tapped twice, so the
 * plans flow starts from the same grid after the booking.
 */
package com.beldero.activity;

import static com.beldero.TestSupport.next;
import static com.beldero.activity.Recharging.DEALER;
import static com.beldero.activity.Recharging.alertAfter;
import static com.beldero.activity.Recharging.confirm;
import static com.beldero.activity.Recharging.tap;
import static com.beldero.activity.Recharging.tapText;
import static com.beldero.TestSupport.text;
import static com.beldero.activity.Recharging.touchRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.plan.activity.PlanActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The direct recharge grid and a new DTH connection through the app's screens against the stand-in:
 * the home screen's "Recharges" heading opens the recharge grid; its DTH connection tile lists the
 * connection operators, whose packages are booked and paid from the wallet; its plans tile picks
 * the operator, then the circle, and shows that circle's plans.
 */
@RunWith(RobolectricTestRunner.class)
public class DirRechargeTest {

    BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    @Test
    public void newDthConnectionAndPlansByOperatorAndCircle() {
        CustomMain home = TestSupport.home(DEALER);
        // The home screen's title view is what opens the grid; its tiles are then matched by their
        // string resources rather than by literal text.
        home.findViewById(R.id.title).performClick();
        DirRechargeActivity grid = next(home, DirRechargeActivity.class).get();

        tap((GridView) grid.findViewById(R.id.gridviewmenu), grid.getString(R.string.TITLE_DTH_CONN_HOME));
        OperatorsListActivity operators = next(grid, OperatorsListActivity.class).get();
        tap((GridView) operators.findViewById(R.id.gridview), "Tata Play Connection");
        DTHCActivity connection = next(operators, DTHCActivity.class).get();
        Spinner boxes = connection.findViewById(R.id.drop_field_box);
        // The package spinner fills from the server; three entries mean the list is loaded, and
        // the loop selects the entry labelled Tata Play HD.
        TestSupport.idleUntil("the packages", () -> boxes.getCount() == 3);
        for (int i = 0; i < boxes.getCount(); i++) {
            if (boxes.getItemAtPosition(i).equals("Tata Play HD")) boxes.setSelection(i);
        }
        View screen = connection.getWindow().getDecorView();
        // Selecting the package fills in the amount asynchronously, so the test waits for 1499
        // before it fills the customer fields.
        TestSupport.idleUntil("the package", () -> "1499".equals(text(screen, R.id.input_amount)));
        ((EditText) connection.findViewById(R.id.text_field_name)).setText("Meena Devi");
        ((EditText) connection.findViewById(R.id.text_field_mobile)).setText("9829012345");
        ((EditText) connection.findViewById(R.id.text_field_pin)).setText("302001");
        ((EditText) connection.findViewById(R.id.text_field_add)).setText("5 Nehru Marg, Jaipur");
        connection.findViewById(R.id.proceed_btn).performClick();
        // The booking goes through the confirmation dialog, and the success title and the 23501.00
        // balance show that the package was paid from the dealer's wallet.
        assertEquals("SUCCESS", text(confirm(alertAfter(null)), R.id.title));
        assertEquals("23501.00", backend.balance(DEALER));
        JsonObject booked = backend.history(DEALER).get(0);
        // field1 holds the package code. field2 holds the pin code, name and address joined by
        // pipes with a trailing one, form-encoded so that spaces become + and the comma becomes
        // %2C; the mobile number is not part of it.
        assertEquals("TSC-HD", booked.get("field1").getAsString());
        assertEquals("302001|Meena+Devi|5+Nehru+Marg%2C+Jaipur|", booked.get("field2").getAsString());

        tap((GridView) grid.findViewById(R.id.gridviewmenu), grid.getString(R.string.browseplan));
        SelectOpActivity operator = next(grid, SelectOpActivity.class).get();
        // touchRow picks list rows by their text, so the operator and the circle are chosen by
        // name.
        touchRow(operator.findViewById(R.id.activity_listview), "Airtel");
        SelectStatesActivity circle = next(operator, SelectStatesActivity.class).get();
        touchRow(circle.findViewById(R.id.activity_listview), "Rajasthan");
        PlanActivity plans = next(circle, PlanActivity.class).get();
        tapText(plans.getWindow().getDecorView(), "99"); // Rajasthan's data pack
        // Picking a plan ends the plans screen, which isFinishing confirms.
        assertTrue(plans.isFinishing());
    }
}
