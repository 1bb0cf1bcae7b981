/*
 * Walks a dealer from the home screen's history tile through the reports grid, the user summary
 * and the downline list to one user's credit and debit form. There it submits a credit, a refused
 * reverse and an accepted reverse, and checks each reply against both wallets in the backend.
 * creditAndDebit reaches the screen, and submit fills and posts the form. The three submissions
 * run in order on one screen, and each balance assertion builds on the one before it.
 */
package com.beldero.activity;

import static com.beldero.TestSupport.alert;
import static com.beldero.TestSupport.next;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.WalletTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dealer credits balance to a downline user reached from the reports' user summary and
 * list, then reverses it; a reverse beyond the user's balance is refused and moves nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditAndDebitTest extends WalletTest {

    /** Reports, user summary, the downline list, and the user's add/reverse button. */
    static CreditAndDebitActivity creditAndDebit(CustomMain home, String user) {
        home.findViewById(R.id.history).performClick();
        BalanceReportsActivity reports = next(home, BalanceReportsActivity.class).get();
        GridView menu = reports.findViewById(R.id.gridviewmenu);
        // The reports grid is searched by menu id rather than by position; the entry with id 10 is
        // the one whose click leads to the user summary.
        for (int i = 0; i < menu.getCount(); i++) {
            if (reports.getMenuList().get(i).getId() == 10) menu.performItemClick(null, i, i);
        }
        UserSummaryActivity summary = next(reports, UserSummaryActivity.class).get();
        summary.findViewById(R.id.btn_list).performClick();
        UserListActivity users = next(summary, UserListActivity.class).get();
        View list = users.findViewById(R.id.activity_stickylistheaders_listview);
        // The list loads from the server, so the test waits until a username row exists;
        // findViewById returns the first such row, which must be the given user.
        TestSupport.idleUntil("the downline listed", () -> list.findViewById(R.id.list_username) != null);
        assertEquals(user, ((TextView) list.findViewById(R.id.list_username)).getText().toString());
        // The row's add/reverse button opens the form with this user already filled in, as the
        // test checks right after.
        list.findViewById(R.id.list_add_reverse).performClick();
        return next(users, CreditAndDebitActivity.class).get();
    }

    /** Fills the form (the user is chosen already, or typed) and submits; returns the reply shown. */
    static String submit(CreditAndDebitActivity screen, String user, String amount, String remark) {
        ((EditText) screen.findViewById(R.id.input_username)).setText(user);
        select((Spinner) screen.findViewById(R.id.select_paymentmode), "Cash");
        ((EditText) screen.findViewById(R.id.input_amount)).setText(amount);
        ((EditText) screen.findViewById(R.id.input_receamount)).setText(amount);
        ((EditText) screen.findViewById(R.id.input_info)).setText(remark);
        // Clearing Robolectric's dialog record first leaves alert() only the dialog this submit
        // raises, not one from an earlier submission.
        ShadowDialog.reset();
        screen.findViewById(R.id.btn_credit_debit).performClick();
        return message(alert());
    }

    @Test
    public void creditThenReverseWithinTheUsersBalance() {
        CreditAndDebitActivity screen = creditAndDebit(TestSupport.home(DEALER), VENDOR);
        assertEquals(VENDOR, ((EditText) screen.findViewById(R.id.input_username)).getText().toString());
        Spinner modes = screen.findViewById(R.id.select_paymentmode);
        // The payment modes fill in asynchronously; more than one entry means the server's list
        // has arrived, so submit can select Cash.
        TestSupport.idleUntil("the payment modes", () -> modes.getAdapter() != null && modes.getAdapter().getCount() > 1);

        // Crediting 1000 moves it from the dealer to the vendor: the dealer ends at 24000.00 and
        // the vendor at 2500.00.
        assertEquals("\u20B91000.00 credited to " + VENDOR, submit(screen, VENDOR, "1000", "Cash at the counter"));
        assertEquals("24000.00", backend.balance(DEALER));
        assertEquals("2500.00", backend.balance(VENDOR));

        ((RadioButton) screen.findViewById(R.id.debit)).setChecked(true);
        // With Debit checked, asking for 3000 against the vendor's 2500.00 is refused, and both
        // balances stay as they were.
        assertEquals(VENDOR + " has only \u20B92500.00 in the main wallet", submit(screen, VENDOR, "3000", "Reverse"));
        assertEquals("24000.00", backend.balance(DEALER));
        assertEquals("2500.00", backend.balance(VENDOR));

        // A 500 reverse moves money back: the vendor goes from 2500.00 to 2000.00 and the dealer
        // from 24000.00 to 24500.00.
        assertEquals("\u20B9500.00 reversed from " + VENDOR, submit(screen, VENDOR, "500", "Reverse"));
        assertEquals("24500.00", backend.balance(DEALER));
        assertEquals("2000.00", backend.balance(VENDOR));
    }
}
