/*
 * Each step opens a plan screen from a recharge screen, taps one row by its visible text and then
 * reads the amount field of the screen underneath. `next` fetches the activity the last screen
 * started, so every plan screen is looked up right after the click that opens it. The order
 * matters: the mobile plans and R-offers share one prepaid screen and overwrite its amount, first
 * with 99 and then with 179. The DTH case starts from the home screen's DTH tile and an operator
 * grid.
 */
package com.beldero.plan;

import static com.beldero.TestSupport.next;
import static com.beldero.activity.Recharging.DEALER;
import static com.beldero.activity.Recharging.operators;
import static com.beldero.activity.Recharging.prepaid;
import static com.beldero.activity.Recharging.tap;
import static com.beldero.activity.Recharging.tapText;
import static com.beldero.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.activity.CustomMain;
import com.beldero.activity.DthActivity;
import com.beldero.activity.OperatorsPDActivity;
import com.beldero.activity.PrepaidActivity;
import com.beldero.config.AppConfig;
import com.beldero.plan.activity.PlanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Browsing plans and R-offers through the app's screens against the stand-in: the plans of the
 * number's operator in its circle, the R-offers for the number and the DTH plans; a tapped plan
 * closes the plan screen and fills the recharge amount.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    @Before
    public void setUp() {
        // The returned server is not kept, because these tests check only screen contents and no
        // balances.
        TestSupport.backend();
    }

    @Test
    public void pickedPlansAndOffersFillTheAmount() {
        CustomMain home = TestSupport.home(DEALER);
        // The number is entered here, so the plan lookups below know its operator and circle
        // without any typing on the plan screen.
        PrepaidActivity prepaid = prepaid(home, "9829012345");

        prepaid.findViewById(R.id.mdi_browseplan).performClick();
        PlanActivity plans = next(prepaid, PlanActivity.class).get();
        tapText(plans.getWindow().getDecorView(), "99"); // the Rajasthan data pack
        // Tapping a plan must close the plan screen, so the prepaid screen is back in front
        // holding the amount.
        assertTrue(plans.isFinishing());
        assertEquals("99", text(prepaid.getWindow().getDecorView(), R.id.input_amount));

        // The R-offer button opens the same PlanActivity type, and its chosen offer replaces the
        // 99 set above.
        prepaid.findViewById(R.id.mdi_roffer).performClick();
        PlanActivity offers = next(prepaid, PlanActivity.class).get();
        tapText(offers.getWindow().getDecorView(), "179");
        assertEquals("179", text(prepaid.getWindow().getDecorView(), R.id.input_amount));

        // The DTH operators come from the operator grid opened by the home screen's DTH tile, not
        // from the prepaid screen.
        OperatorsPDActivity dthOperators = operators(home, R.id.dth_rech);
        tap((GridView) dthOperators.findViewById(R.id.gridview), "Tata Play");
        DthActivity dth = next(dthOperators, DthActivity.class).get();
        ((EditText) dth.findViewById(R.id.input_number)).setText("1012345678");
        dth.findViewById(R.id.mdi_dthplan).performClick();
        PlanActivity dthPlans = next(dth, PlanActivity.class).get();
        // DTH rows show the price with the rupee sign, unlike the bare "99" and "179" rows. The
        // amount field still receives only the digits.
        tapText(dthPlans.getWindow().getDecorView(), AppConfig.RUPEE_SIGN + "1020"); // Hindi Basic, 3 months
        assertEquals("1020", text(dth.getWindow().getDecorView(), R.id.input_amount));
    }

    @Test
    public void offersForANumberTypedOnThePlanScreen() {
        // A prepaid screen is opened first. The offer picked on the directly built plan screen
        // below is then checked against its amount field.
        PrepaidActivity prepaid = prepaid(TestSupport.home(DEALER), "9829012345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanActivity.class)
                .putExtra(AppConfig.SELECTTYPE, AppConfig.TYPE_MOBILE).putExtra(AppConfig.SIMPLE_ROFFER, AppConfig.ROFFER)
                .putExtra(AppConfig.OPCODE, "AT").putExtra(AppConfig.OPNAME, "Airtel").putExtra(AppConfig.INPUT_NUMBER, "");
        PlanActivity offers = Robolectric.buildActivity(PlanActivity.class, intent).setup().get();
        // Work posted during setup is run before the number is typed.
        ShadowLooper.idleMainLooper();
        ((EditText) offers.findViewById(R.id.input_number)).setText("9829012345");
        tapText(offers.getWindow().getDecorView(), "179");
        assertTrue(offers.isFinishing());
        assertEquals("179", text(prepaid.getWindow().getDecorView(), R.id.input_amount));
    }
}
