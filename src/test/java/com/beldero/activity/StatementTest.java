/*
 * Seeds 51 wallet credits from the dealer to the vendor through Reporting.transfer, then opens the
 * fund statements from the reports hub as either side. It checks the statement paging and the
 * oldest row on each side. pages() holds the shared paging check: a first page of 50 rows, then a
 * second page that adds the 51st once the list reaches its last loaded row. The bank account test
 * goes through the profile menu instead and filters the list with its search field.
 */
package com.beldero.activity;

import static com.beldero.TestSupport.idleUntil;
import static com.beldero.activity.Recharging.DEALER;
import static com.beldero.activity.Recharging.VENDOR;
import static com.beldero.activity.Reporting.dialogWith;
import static com.beldero.activity.Reporting.hub;
import static com.beldero.activity.Reporting.open;
import static com.beldero.activity.Reporting.texts;
import static com.beldero.activity.Reporting.transfer;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fund statements and company bank accounts from the home screen against the stand-in: the fund
 * received and fund transfer statements list the wallet movements the stand-in recorded for the
 * account, fifty at a time, and say so for a range without any; the company bank accounts are
 * listed and searched.
 */
@RunWith(RobolectricTestRunner.class)
public class StatementTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** The dealer credits the vendor 51 times, ₹1 to ₹51. */
    static void credits() {
        // Each credit's amount and cash received equal its index, so the oldest credit is ₹1,
        // shown as "₹ 1.0", and 51 credits are one more than a 50-row page.
        for (int i = 1; i <= 51; i++) transfer(DEALER, VENDOR, String.valueOf(i), String.valueOf(i));
    }

    /** Waits for the statement's first page, scrolls to its end and waits for the second. */
    static RecyclerView pages(Activity statement) {
        RecyclerView list = statement.findViewById(R.id.activity_listview);
        // The adapter is null until the first reply, hence the null check before the count.
        idleUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 50);
        // Position 49 is the last row of the first page, and reaching it makes the list ask for
        // the next page.
        list.scrollToPosition(49);
        idleUntil("the second page", () -> list.getAdapter().getItemCount() == 51);
        // Scrolls to the 51st row so that its text views are laid out and shown for texts() to
        // read.
        list.scrollToPosition(50);
        return list;
    }

    @Test
    public void paymentHistoryListsTheCreditsReceivedFiftyAtATime() {
        credits();
        FundReceivedActivity received = open(hub(TestSupport.home(VENDOR)), R.string.title_payment_hist, FundReceivedActivity.class);
        pages(received);
        List<String> oldest = texts(received.getWindow().getDecorView(), "\u20B9 1.0");
        // The ₹1 row arrives only with the second page, and it must name the payer by the dealer's
        // mobile.
        assertTrue(oldest.contains(DEALER)); // paid by
    }

    @Test
    public void fundTransferListsTheTransfersMadeAndSaysWhenARangeHasNone() {
        credits();
        FundTransferActivity transfers = open(hub(TestSupport.home(DEALER)), R.string.fund_transfer, FundTransferActivity.class);
        pages(transfers);
        List<String> oldest = texts(transfers.getWindow().getDecorView(), "\u20B9 1.0");
        assertTrue(oldest.contains(VENDOR));
        assertTrue(oldest.contains("Sunita"));

        // Yesterday as dd-MM-yyyy, 86400000 ms (one day) before now; all the transfers were made
        // today, so this one-day range holds none.
        String yesterday = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - 86400000L));
        ((EditText) transfers.findViewById(R.id.inputDate1)).setText(yesterday);
        ((EditText) transfers.findViewById(R.id.inputDate2)).setText(yesterday);
        transfers.findViewById(R.id.icon_search).performClick();
        dialogWith("No Record Found User!");
    }

    @Test
    public void bankAccountsAreListedAndSearched() {
        CustomMain home = TestSupport.home(VENDOR);
        home.findViewById(R.id.profile).performClick();
        ProfileMenuActivity menu = TestSupport.next(home, ProfileMenuActivity.class).get();
        menu.findViewById(R.id.bank_title).performClick();
        BankDetailsActivity banks = TestSupport.next(menu, BankDetailsActivity.class).get();
        View screen = banks.getWindow().getDecorView();
        assertTrue(texts(screen, "State Bank of India").contains("HDFC Bank"));
        // The search is opened before typing, and the list filters on the typed text alone, with
        // no submit click.
        banks.findViewById(R.id.search_btn).performClick();
        ((EditText) banks.findViewById(R.id.search_field)).setText("hdfc");
        // Waits until the non-matching bank has left the screen, then waits for a text of the
        // matching row.
        idleUntil("the search", () -> Recharging.find(screen, "State Bank of India") == null);
        texts(screen, "HDFC0000054");
    }
}
