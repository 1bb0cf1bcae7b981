package com.beldero.activity;

import static com.beldero.TestSupport.next;
import static com.beldero.activity.Recharging.tapText;
import static com.beldero.activity.Reporting.dialogWith;
import static com.beldero.activity.Reporting.texts;
import static com.beldero.activity.Reporting.transfer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.beldero.R;
import com.beldero.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * FOS outstanding and collections and the per-user day report from the home screen against the
 * stand-in: a master distributor with credit on opens its field officer's FOS report from the
 * panel's dealer list; the outstanding tab lists the credit the officer gave its retailer with less
 * cash than the amount, the details collect cash against it, which lowers the outstanding; the day
 * report tab is the officer's own.
 */
@RunWith(RobolectricTestRunner.class)
public class FosTest {

    /**
     * The master distributor, its field officer, and the officer's retailer.
     */
    static final String MDEALER = "9876500003", FOS = "9876500004", RETAILER = "9876500005";

    @Before
    public void setUp() {
        TestSupport.backend();
        // The officer credits the retailer 2000 with 500 in cash, leaving 1500 outstanding, which
        // every test starts from.
        transfer(FOS, RETAILER, "2000", "500");
    }

    /** The master distributor's panel, its dealer list, and the officer's FOS report. */
    static FosReportActivity report() {
        UserListActivity dealers = Reporting.panel(MDEALER, R.string.DEALER_LIST, UserListActivity.class);
        View screen = dealers.getWindow().getDecorView();
        // Waits for the dealer list to show the officer's agency before tapping its FOS report.
        texts(screen, "Mehta Agency");
        tapText(screen, dealers.getString(R.string.fos_report));
        return next(dealers, FosReportActivity.class).get();
    }

    @Test
    public void outstandingListsTheCreditGivenAndACollectionLowersIt() {
        FosReportActivity report = report();
        View screen = report.getWindow().getDecorView();
        List<String> outstanding = texts(screen, "Kumar Mobiles (" + RETAILER + ")");
        // Credit 2000.00, cash 500.00, outstanding 1500.00.
        assertTrue(outstanding.containsAll(List.of("2000.00", "500.00", "1500.00")));
        tapText(screen, report.getString(R.string.View_Details));
        FosOutDetailsActivity details = next(report, FosOutDetailsActivity.class).get();
        View detail = details.getWindow().getDecorView();
        texts(detail, "1500.00");

        tapText(detail, details.getString(R.string.Collect_Amount));
        Dialog collect = ShadowDialog.getLatestDialog();
        EditText amount = collect.findViewById(R.id.input_amount);
        assertEquals("1500", amount.getText().toString()); // what is pending
        // Above the 1500 pending, so the submit is refused with the field error.
        amount.setText("1600");
        collect.findViewById(R.id.submit).performClick();
        assertEquals(View.VISIBLE, collect.findViewById(R.id.errorinputAmount).getVisibility());
        amount.setText("600");
        // Within the pending amount: pending becomes 1500 - 600 = 900, and received becomes 500 +
        // 600 = 1100.
        collect.findViewById(R.id.submit).performClick();
        // The collection names the transfer's transaction, the first entry in the officer's
        // statement.
        dialogWith("\u20B9600.00 collected against Txn " + TestSupport.backend.account(FOS).statement.get(0).get("tranid").getAsString());
        texts(detail, "900.00"); // pending after the collection
        texts(detail, "1100.00"); // received: the cash with the credit and the collection
    }

    @Test
    public void dayReportTabIsTheOfficersOwn() {
        FosReportActivity report = report();
        ((ViewPager) report.findViewById(R.id.viewpager)).setCurrentItem(1);
        List<String> day = texts(report.getWindow().getDecorView(), "Anil Mehta (" + FOS + ")");
        // 2000.00 is the transfer made in setUp; 18000.00 is 20000.00 less it.
        assertTrue(day.containsAll(List.of("20000.00", "2000.00", "18000.00")));
    }
}
