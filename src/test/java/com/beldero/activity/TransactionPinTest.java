package com.beldero.activity;

import static com.beldero.TestSupport.next;
import static com.beldero.activity.Recharging.DEALER;
import static com.beldero.activity.Recharging.alertAfter;
import static com.beldero.activity.Recharging.enterPin;
import static com.beldero.activity.Recharging.prepaid;
import static com.beldero.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.secure.TransactionPinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * PIN-authorised transactions through the app's screens against the stand-in: with PINs on for
 * prepaid recharges the confirmed recharge goes to the PIN screen, which sends it at the fourth
 * digit; a wrong PIN is refused without a debit, the account's PIN pays.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionPinTest {

    BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    /** The PIN screen of a recharge of the amount to 9829012345 from the mobile tile (previous: the last dialog seen). */
    static TransactionPinActivity pinScreen(CustomMain home, String amount, Dialog previous) {
        // Always the same number; the PIN screen's text is checked for it.
        PrepaidActivity prepaid = prepaid(home, "9829012345");
        ((EditText) prepaid.findViewById(R.id.input_amount)).setText(amount);
        prepaid.findViewById(R.id.recharge).performClick();
        // Passing the previous dialog makes the confirmation found the new one, not a dialog
        // already seen.
        alertAfter(previous).findViewById(R.id.positiveBtn).performClick();
        return next(prepaid, TransactionPinActivity.class).get();
    }

    @Test
    public void wrongPinIsRefusedAndTheAccountsPinPays() {
        CustomMain home = TestSupport.home(DEALER);
        // No dialog has been shown yet, so there is none to skip.
        TransactionPinActivity pin = pinScreen(home, "199", null);
        assertTrue(text(pin.getWindow().getDecorView(), R.id.rech_text).contains("9829012345"));
        // Four digits: the screen sends at the fourth without a submit.
        enterPin(pin, "4321");
        Dialog refused = alertAfter(null);
        assertEquals("FAILED", text(refused, R.id.title));
        assertEquals("Invalid PIN", text(refused, R.id.message));
        // The refused PIN leaves the balance unchanged.
        assertEquals("25000.00", backend.balance(DEALER));

        // Dismissing the refusal finishes the PIN screen, so the retry starts again from the
        // mobile tile.
        refused.findViewById(R.id.positiveBtn).performClick();
        assertTrue(pin.isFinishing());
        // The refusal is passed as previous so that the new confirmation dialog is the one
        // clicked.
        enterPin(pinScreen(home, "199", refused), "1234");
        Dialog paid = alertAfter(refused);
        assertEquals("SUCCESS", text(paid, R.id.title));
        // 25000.00 − 199 = 24801.00.
        assertEquals("24801.00", backend.balance(DEALER));
        // A single history entry: the refused attempt is not recorded.
        assertEquals(1, backend.history(DEALER).size());
    }
}
