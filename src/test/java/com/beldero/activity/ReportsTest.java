/*
 * Drives the report screens reached from the home screen, mostly through the reports hub, by
 * tapping tiles and waiting on the main looper until the expected text shows. Most tests first
 * seed data on the backend server, either with direct API posts through Reporting or with a
 * recharge made in the app. They then read the rows back from the screen's view tree and compare
 * them with what the server recorded. setUp gets the server from TestSupport.backend() and turns
 * off its enablepin setting before any screen opens.
 */
package com.beldero.activity;

import static com.beldero.TestSupport.idleUntil;
import static com.beldero.activity.Recharging.DEALER;
import static com.beldero.activity.Recharging.VENDOR;
import static com.beldero.activity.Recharging.alertAfter;
import static com.beldero.activity.Recharging.confirm;
import static com.beldero.activity.Recharging.tapText;
import static com.beldero.activity.Reporting.dialogWith;
import static com.beldero.activity.Reporting.hub;
import static com.beldero.activity.Reporting.open;
import static com.beldero.activity.Reporting.recharge;
import static com.beldero.activity.Reporting.shown;
import static com.beldero.activity.Reporting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.appsession.SessionManager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;

/**
 * Reports from the home screen against the stand-in: the reports hub (balance,
 * refresh, incentives), the history of the day with a complaint on a row, its paging and an
 * empty range, the search by number, the day report of both wallets, cashback winners, held
 * recharges and the commission rates; each list is what the stand-in computes from the
 * account's recorded recharges.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Kept so tests can change balances, settings and profiles on the server and read back its
     * recorded history.
     */
    BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        backend.setting("enablepin", false);
    }

    @Test
    public void hubShowsTheBalanceRefreshesItAndOffersTheIncentives() {
        CustomMain home = TestSupport.home(DEALER);
        BalanceReportsActivity reports = hub(home);
        // The hub shows the balance as a float with the rupee sign, so the opening 25000 reads
        // "25000.0", and below 24500.50 reads "24500.5" with its trailing zero dropped.
        assertEquals("\u20B9 25000.0", shown(reports, R.id.balance));
        // Changes the balance only on the server; the hub keeps the old figure until the refresh
        // button asks again.
        backend.setBalance(DEALER, "24500.50");
        reports.findViewById(R.id.btn_refresh).performClick();
        // The refresh reply arrives asynchronously, so the test idles until the label changes
        // instead of asserting right after the click.
        idleUntil("the new balance", () -> shown(reports, R.id.balance).equals("\u20B9 24500.5"));
        // the offers the hub loaded on opening are offered from the next visit
        idleUntil("the offers", () -> new SessionManager(RuntimeEnvironment.getApplication()).getPrefEnableOffers().equals("true"));
        // A second visit to the hub, after the first visit's offers flag has been stored in the
        // session.
        BalanceReportsActivity again = hub(home);
        Recharging.tap(again.gridviewmenu, again.getString(R.string.title_incentives));
        // The incentives tile opens a dialog rather than a screen, so the title is read from the
        // latest shown dialog.
        assertEquals("Festive season incentive", TestSupport.text(ShadowDialog.getLatestDialog(), R.id.title));
    }

    @Test
    public void historyListsTheDaysRechargeAndAComplaintIsRecordedOnIt() {
        CustomMain home = TestSupport.home(DEALER);
        // Recharges through the prepaid screen, so this row is recorded by the app's own request
        // rather than by a direct post.
        PrepaidActivity prepaid = Recharging.prepaid(home, "9829012345");
        ((EditText) prepaid.findViewById(R.id.input_amount)).setText("299");
        prepaid.findViewById(R.id.recharge).performClick();
        confirm(alertAfter(null));
        HistoryActivity history = open(hub(home), R.string.title_all_trans_reports, HistoryActivity.class);
        View screen = history.getWindow().getDecorView();
        // The server's history holds only this one recharge, so index 0 gives its transaction id
        // without assuming how ids are made.
        String tranid = backend.history(DEALER).get(0).get("tranid").getAsString();
        // Waits until the dialled number shows, then checks that the row also carries the server's
        // transaction id.
        assertTrue(texts(screen, "9829012345").contains("Txn. ID : " + tranid));

        // The complaint flow runs as a refund prompt, then a reason dialog titled with the
        // operator and number, then a confirmation naming the transaction.
        tapText(screen, "Complain");
        tapText(dialogWith(history.getString(R.string.refund)).getWindow().getDecorView(), history.getString(R.string.submit));
        Dialog reason = dialogWith("Recharge of Airtel 9829012345");
        ((EditText) reason.findViewById(R.id.input_reason)).setText("Balance not received");
        reason.findViewById(R.id.btn_submit).performClick();
        // The server row is read only after this confirmation shows, so the complaint has been
        // stored by then.
        dialogWith("Complaint registered for Txn " + tranid);
        JsonObject row = backend.history(DEALER).get(0);
        assertEquals("Balance not received", row.get("complaint").getAsString());
        // the list reloads: the complaint is pending
        texts(screen, "Pending...");
    }

    @Test
    public void historyPagesFiftyRowsAtATimeAndAnEmptyRangeSaysSo() {
        // Makes 51 recharges to the numbers 9829010000 up to 9829010050, one more than a page of
        // 50, so exactly one row needs a second page.
        for (int i = 0; i < 51; i++) recharge(DEALER, "98290" + (10000 + i), "AT", "10");
        HistoryActivity history = open(hub(TestSupport.home(DEALER)), R.string.title_all_trans_reports, HistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.activity_listview);
        // The adapter is null until the first reply, so both the null check and the count of 50
        // are needed.
        idleUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 50);
        // Scrolling to position 49, the last row of the first page, makes the list load the next
        // page, which brings the count to 51.
        list.scrollToPosition(49);
        idleUntil("the second page", () -> list.getAdapter().getItemCount() == 51);
        list.scrollToPosition(50);
        // After scrolling to position 50, the screen must show 9829010000, the first of the 51
        // recharges.
        assertTrue(texts(history.getWindow().getDecorView(), "9829010000").contains("9829010000"));

        ((Spinner) history.findViewById(R.id.date)).setSelection(1); // Yesterday
        // A range without recharges gives a dialog instead of an empty list, and the search
        // animation view is left visible.
        dialogWith("No record found!");
        assertEquals(View.VISIBLE, history.findViewById(R.id.search_anim).getVisibility());
    }

    @Test
    public void searchFindsTheNumbersRechargesAndSaysWhenNoneMatch() {
        // Two recharges on different numbers, so the prefix search for 98290 must match the first
        // and leave out the second.
        recharge(DEALER, "9829012345", "AT", "199");
        recharge(DEALER, "9414012345", "VI", "110");
        TransactionActivity search = open(hub(TestSupport.home(DEALER)), R.string.title_searchany, TransactionActivity.class);
        EditText number = search.findViewById(R.id.search_trans);
        number.setText("98290");
        search.findViewById(R.id.search_btn1).performClick();
        List<String> shown = texts(search.getWindow().getDecorView(), "9829012345");
        assertFalse(shown.contains("9414012345"));

        // A number with no recharges gives a dialog, and its message view must carry the same
        // text.
        number.setText("9000000000");
        search.findViewById(R.id.search_btn1).performClick();
        assertEquals("No Record Found!", TestSupport.text(dialogWith("No Record Found!"), R.id.message));
    }

    @Test
    public void dayReportSumsTheDaysRechargesOnTheMainAndDmrWallets() {
        // Turns on the separate DMR balance in the profile before login, so the report shows a DMR
        // wallet block with its own figures.
        backend.account(DEALER).profile.addProperty("separatedmrbalance", true);
        // These recharges total 299 + 201 = 500 on the main wallet, so opening 25000.00 minus
        // 500.00 leaves a closing 24500.00, while the DMR wallet stays at 5000.00.
        recharge(DEALER, "9829012345", "AT", "299");
        recharge(DEALER, "9829012346", "JO", "201");
        TodayReportActivity report = open(hub(TestSupport.home(DEALER)), R.string.title_detailed, TodayReportActivity.class);
        // The DMR block fills in last, so the test waits on it before reading the main wallet
        // figures.
        idleUntil("the DMR wallet", () -> shown(report, R.id.dmr_openingbal).equals("5000.00"));
        assertEquals("25000.00", shown(report, R.id.main_openingbal));
        assertEquals("500.00", shown(report, R.id.main_totalrecharge));
        assertEquals("24500.00", shown(report, R.id.main_closingbalance));
        assertEquals("0.00", shown(report, R.id.dmr_totalrecharge));
        assertEquals("5000.00", shown(report, R.id.dmr_closingbalance));
    }

    @Test
    public void cashbackListsTheNetworksWinnersAndHoldListsTheAccountsQueuedRecharges() {
        CustomMain home = TestSupport.home(DEALER);
        CashBackActivity cashback = open(hub(home), R.string.title_cashback, CashBackActivity.class);
        // Winners come from the server's cashback list for the dealer's network; account
        // 9876500005 is outside that network and must not show.
        List<String> winners = texts(cashback.getWindow().getDecorView(), "Sharma Mobile Shop (9876500002)");
        assertTrue(winners.contains("Gupta Telecom (9876500001)"));
        assertFalse(winners.toString().contains("9876500005")); // not in this network

        // The hold screen lists only the logged-in account's queued recharges, so a held recharge
        // of the vendor's must not appear.
        QRechargeActivity hold = open(hub(home), R.string.title_hold, QRechargeActivity.class);
        List<String> held = texts(hold.getWindow().getDecorView(), "Jio 9829011111 held: operator down");
        assertTrue(held.contains("Tata Play 1012345678 held: duplicate within 5 minutes"));
        assertFalse(held.contains("Vi 9829022222 held: operator down")); // the vendor's
    }

    @Test
    public void commissionListsTheRolesRatesByProviderType() {
        // Commission is reached from the profile menu rather than the hub, and shows the vendor's
        // rates.
        CustomMain home = TestSupport.home(VENDOR);
        home.findViewById(R.id.profile).performClick();
        ProfileMenuActivity menu = TestSupport.next(home, ProfileMenuActivity.class).get();
        menu.findViewById(R.id.comm_title).performClick();
        CommActivity comm = TestSupport.next(menu, CommActivity.class).get();
        View screen = comm.getWindow().getDecorView();
        ExpandableListView groups = comm.findViewById(R.id.expandable_lv_social_list_view);
        assertTrue(texts(screen, "Electricity").containsAll(List.of("Prepaid", "DTH")));
        // Clicking group position 2 expands that group, after which its providers' rows become
        // shown text views.
        groups.performItemClick(null, 2, 2); // Electricity
        List<String> rates = texts(screen, "Jaipur Vidyut Vitran Nigam");
        // A flat rate shows as the rupee sign and amount with a leading space, while a percentage
        // below shows as "3.00 % " with a trailing space, and both spacings are part of the
        // expected text.
        assertTrue(rates.contains(" \u20B9 2.00"));
        groups.performItemClick(null, 0, 0); // Prepaid
        assertTrue(texts(screen, "Vi").contains("3.00 % "));
    }
}
