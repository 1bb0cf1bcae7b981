/*
 * Each test signs an account in through TestSupport.home, opens a screen from the home screen,
 * then polls that screen's adapterSocial field, because the server replies arrive asynchronously.
 * awaitList compares adapter identity so that every step waits for the list built from the newest
 * reply. message inflates a detached row to read its text. setUp calls TestSupport.backend()
 * before each test and ignores its result.
 */
package com.beldero.activity;

import static com.beldero.TestSupport.alert;
import static com.beldero.TestSupport.next;
import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.notificationAdapter.NotificationAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Notifications and login devices through the app's screens against the stand-in server: the
 * account's own notifications (delete one, clear all, then an empty list) and its own login
 * history.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsAndLoginsTest {

    static final String DEALER = "9876500001";
    static final String VENDOR = "9876500002";

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** Waits for the screen to bind a new list (each reply builds a new adapter) and returns it. */
    static NotificationAdapter awaitList(NotificationsActivity screen, NotificationAdapter shown) {
        // With shown null any adapter ends the wait. Otherwise only a different adapter object
        // does, so a count is never read from the list the previous reply built.
        TestSupport.idleUntil("the notifications", () -> screen.adapterSocial != null && screen.adapterSocial != shown);
        return screen.adapterSocial;
    }

    static String message(NotificationAdapter list, int position) {
        // A null convertView and null parent inflate a fresh row, so the text is read without the
        // ListView laying anything out.
        return ((TextView) list.getView(position, null, null).findViewById(R.id.text_msg)).getText().toString();
    }

    @Test
    public void notificationsAreTheAccountsOwnAndCanBeDeletedOrCleared() {
        CustomMain home = TestSupport.home(DEALER);
        home.findViewById(R.id.notification).performClick();
        NotificationsActivity screen = next(home, NotificationsActivity.class).get();
        NotificationAdapter list = awaitList(screen, null);
        assertEquals(3, list.getCount());
        assertEquals("Airtel recharge of Rs 299.00 for 9812345678 succeeded", message(list, 0));

        // delete one: the row's bin, confirmed
        View row = list.getView(0, null, screen.findViewById(R.id.activity_stickylistheaders_listview));
        // The row is inflated against the on-screen list view and its bin is clicked directly; the
        // positive button then confirms the delete.
        row.findViewById(R.id.ic_delete).performClick();
        alert().findViewById(R.id.positiveBtn).performClick();
        // Passing the old list skips past it. The rebuilt list has gone from 3 rows to 2, and the
        // message that was second is now at position 0.
        list = awaitList(screen, list);
        assertEquals(2, list.getCount());
        assertEquals("Rs 1000.00 reversed from Sharma Mobile Shop", message(list, 0));

        // clear all: the list shows empty
        screen.findViewById(R.id.btn_clear).performClick();
        list = awaitList(screen, list);
        assertEquals(0, list.getCount());
        StickyListHeadersListView shown = screen.findViewById(R.id.activity_stickylistheaders_listview);
        // The adapter the list view holds is checked as well, so the empty list is the one
        // actually shown and not only the one stored in the field.
        assertEquals(0, shown.getAdapter().getCount());
    }

    @Test
    public void loginHistoryListsTheAccountsOwnLogins() {
        // Signing the vendor in first puts a second account's login on the server, so the single
        // row below shows that the dealer's list leaves it out.
        TestSupport.home(VENDOR);
        CustomMain home = TestSupport.home(DEALER);
        HomeAndProfileTest.drawer(home, 10);
        LoginDeviceActivity screen = next(home, LoginDeviceActivity.class).get();
        TestSupport.idleUntil("the login history", () -> screen.adapterSocial != null);
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        // The RecyclerView adds child views only after a layout pass, so the test waits for one
        // before calling getChildAt(0).
        TestSupport.idleUntil("the rows", () -> list.getChildCount() > 0);
        assertEquals(1, screen.adapterSocial.getItemCount());
        View row = list.getChildAt(0);
        // Under Robolectric the row must show this device's Build values, which ties the listed
        // login to the sign-in the test just made.
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL,
                ((TextView) row.findViewById(R.id.device_name)).getText().toString());
    }
}
