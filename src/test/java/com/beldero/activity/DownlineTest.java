/*
 * Exercises the dealer's downline screens against the backend: the summary counts, the user list
 * with its search and a password reset, the downline history filter, and user creation from the
 * panel. Reporting's helpers open screens from the hub and collect the texts shown, and its
 * recharge helper makes sales through the backend so that activity appears. Each test builds its
 * own home screen on the backend set up in setUp, so counts such as a single downline user hold
 * within each test.
 */
package com.beldero.activity;

import static com.beldero.TestSupport.idleUntil;
import static com.beldero.TestSupport.next;
import static com.beldero.activity.Recharging.DEALER;
import static com.beldero.activity.Recharging.VENDOR;
import static com.beldero.activity.Recharging.tapText;
import static com.beldero.activity.Reporting.dialogWith;
import static com.beldero.activity.Reporting.hub;
import static com.beldero.activity.Reporting.open;
import static com.beldero.activity.Reporting.recharge;
import static com.beldero.activity.Reporting.shown;
import static com.beldero.activity.Reporting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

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
 * The downline from the home screen against the stand-in: the downline summary with its
 * active and inactive users, the user list with its search and a password reset, a downline
 * user's history, and the panel's user creation, after which the new user logs in; the users
 * listed are the ones the account created.
 */
@RunWith(RobolectricTestRunner.class)
public class DownlineTest {

    BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    @Test
    public void summaryCountsTheUsersCreatedAndListsThemByTheirSales() {
        CustomMain home = TestSupport.home(DEALER);
        UserSummaryActivity summary = open(hub(home), R.string.title_user_summary, UserSummaryActivity.class);
        // The totals load asynchronously; once the total reads 1, the vendor is counted as
        // inactive because it has made no sale yet.
        idleUntil("the totals", () -> shown(summary, R.id.total_down_line).equals("1"));
        assertEquals("0", shown(summary, R.id.active));
        assertEquals("1", shown(summary, R.id.inactive));
        summary.findViewById(R.id.btn_inactive).performClick();
        texts(next(summary, DownlineUserActiveInActivity.class).get().getWindow().getDecorView(), "Sharma Mobile Shop");

        // A 199 recharge by the vendor makes it active, and the active list then shows 199.00 as
        // its sales.
        recharge(VENDOR, "9829033333", "AT", "199");
        summary.findViewById(R.id.btn_active).performClick();
        List<String> active = texts(next(summary, DownlineUserActiveInActivity.class).get().getWindow().getDecorView(), "Sunita Sharma");
        assertTrue(active.contains("199.00"));
    }

    @Test
    public void userListSearchesTheUsersCreatedAndSendsOneANewPassword() {
        UserSummaryActivity summary = open(hub(TestSupport.home(DEALER)), R.string.title_user_summary, UserSummaryActivity.class);
        summary.findViewById(R.id.btn_list).performClick();
        UserListActivity users = next(summary, UserListActivity.class).get();
        View screen = users.getWindow().getDecorView();
        // The texts collected with the shop's row must include the vendor's 1500.00 balance.
        assertTrue(texts(screen, "Sharma Mobile Shop").contains("1500.00"));
        EditText search = users.findViewById(R.id.user_name);
        search.setText("Mehta"); // another network's user
        users.findViewById(R.id.search).performClick();
        // A name from outside the dealer's network gets an error dialog instead of results; the
        // lowercase search that follows still finds Sunita Sharma.
        dialogWith("Server not Responding!");
        search.setText("sunita");
        users.findViewById(R.id.search).performClick();
        texts(screen, "Sunita Sharma");

        tapText(screen, users.getString(R.string.forgot_user));
        // The reset asks for confirmation first; afterwards the vendor's most recent notification
        // must carry the new password.
        Recharging.confirm(Recharging.alertAfter(null));
        dialogWith("A new password has been sent to " + VENDOR);
        List<JsonObject> sent = backend.account(VENDOR).notifications;
        assertTrue(sent.get(sent.size() - 1).get("message").getAsString().startsWith("Your new password is "));
    }

    @Test
    public void downlineHistoryListsThePickedUsersTransactions() {
        recharge(VENDOR, "9829033333", "AT", "199");
        recharge(DEALER, "9829044444", "AT", "299"); // the dealer's own: not the vendor's
        DownActivity down = open(hub(TestSupport.home(DEALER)), R.string.R_DOWNLINE_HISTORY, DownActivity.class);
        Spinner users = down.findViewById(R.id.status);
        // Two entries load, with the vendor at position 1; the test waits until the spinner
        // reports the vendor selected before it searches.
        idleUntil("the downline users", () -> users.getCount() == 2);
        users.setSelection(1);
        idleUntil("the pick", () -> users.getSelectedItem().equals("Sunita Sharma"));
        down.findViewById(R.id.icon_search).performClick();
        List<String> rows = texts(down.getWindow().getDecorView(), "9829033333");
        assertTrue(rows.contains("Airtel ( Prepaid ) "));
        // Only the vendor's recharge is listed; the dealer's own recharge to 9829044444 must not
        // appear.
        assertTrue(!rows.contains("9829044444"));
    }

    @Test
    public void panelCreatesAUserWhoThenLogsIn() {
        CreateUsersActivity create = Reporting.panel(DEALER, R.string.ADD_USERS, CreateUsersActivity.class);
        ((Spinner) create.findViewById(R.id.role)).setSelection(1, false); // Vendor, picked once (plain setSelection reports it twice here)
        Spinner packages = create.findViewById(R.id.packages);
        // The packages load after the role is picked; four are expected, and selecting index 2
        // sets the activity's id to PK102.
        idleUntil("the packages", () -> packages.getCount() == 4);
        packages.setSelection(2);
        idleUntil("the package", () -> create.id.equals("PK102"));
        EditText username = create.findViewById(R.id.input_username), mobile = create.findViewById(R.id.input_number);
        username.setText(VENDOR);
        mobile.setText(VENDOR);
        ((EditText) create.findViewById(R.id.input_first)).setText("Mohan Lal");
        ((EditText) create.findViewById(R.id.input_address)).setText("3 Tonk Road");
        ((EditText) create.findViewById(R.id.input_email)).setText("mohan@example.com");
        create.findViewById(R.id.btn_add).performClick();
        // Reusing the vendor's number is rejected as already registered, so no account is created.
        dialogWith(VENDOR + " is already registered");

        // The same form is submitted again with a new number, used for both the username and the
        // mobile.
        username.setText("9876500077");
        mobile.setText("9876500077");
        create.findViewById(R.id.btn_add).performClick();
        dialogWith("Vendor 9876500077 created");
        // The new account's parent is the dealer who created it.
        assertEquals(DEALER, backend.account("9876500077").parent);

        // the new user logs in with its mobile and is asked to accept the agreement first
        TestSupport.awaitNext(TestSupport.signIn("9876500077"), CertificateViewActivity.class);
    }
}
