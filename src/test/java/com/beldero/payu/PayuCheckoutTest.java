package com.beldero.payu;

import static com.beldero.TestSupport.idleUntil;
import static com.beldero.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldero.TestSupport;
import com.beldero.config.AppConfig;
import com.google.gson.JsonObject;
import com.payu.ui.R;
import com.payu.ui.view.activities.CheckoutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import payuserver.PayUServer;

/**
 * PayU payments (issue 10) through PayuPGActivity, started as the recharge screens start it (amount
 * and order id, their AddMoneyListener set), against the stand-in server and PayU's stand-in: the
 * checkout PayUCheckoutPro.open shows is made of the tree's PayU parts; each job's outcome reaches
 * the app's listener; then the checks the card and UPI handlers make.
 */
@RunWith(RobolectricTestRunner.class)
public class PayuCheckoutTest {

    static final String DEALER = "9876500001";
    static final String KEY = "mKey01", SALT = "mSalt01";
    static PayUServer payu;
    /** what reached the recharge screen's AddMoneyListener: "status gateway message" */
    final List<String> updates = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.backend();
        if (payu == null) payu = PayUServer.start(0);
        payu.reset();
        payu.merchant(KEY, SALT);
        // the merchant's PayU key and salt, as the app's server hands them out with the account
        TestSupport.backend.account(DEALER).profile.addProperty("payumerchantkey", KEY);
        TestSupport.backend.account(DEALER).profile.addProperty("payumerchantsalt", SALT);
        RuntimeEnvironment.getApplication().getSharedPreferences("payu_checkout", 0).edit()
                .putString("payu_server_url", payu.url()).commit();
        AppConfig.ADDMONEYLISTENER = (status, gateway, title, message, number) -> updates.add(status + " " + gateway + " " + message);
    }

    /** Logs in, opens PayU for Rs 500 under the order id and returns the checkout once PayU's options show. */
    static CheckoutActivity checkout(String txnid) {
        TestSupport.home(DEALER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayuPGActivity.class)
                .putExtra(AppConfig.AMT, "500.00").putExtra(AppConfig.ID, txnid);
        PayuPGActivity pg = Robolectric.buildActivity(PayuPGActivity.class, intent).setup().get();
        CheckoutActivity checkout = next(pg, CheckoutActivity.class).get();
        RecyclerView modes = checkout.findViewById(R.id.rv_other_options);
        idleUntil("the payment options", () -> modes.getAdapter() != null && modes.getAdapter().getItemCount() > 0);
        return checkout;
    }

    /** Types the text as a user does, one character at a time. */
    static void type(EditText field, String text) {
        field.requestFocus();
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
        ShadowLooper.idleMainLooper();
    }

    static List<String> rows(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(((TextView) list.getChildAt(i)).getText().toString());
        return rows;
    }

    static void click(RecyclerView list, String row) {
        int i = rows(list).indexOf(row);
        if (i < 0) throw new AssertionError("no row " + row + " in " + rows(list));
        list.getChildAt(i).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the card form and types the card; returns its pay button. */
    static View card(CheckoutActivity checkout, String number, String expiry, String cvv) {
        click(checkout.findViewById(R.id.rv_other_options), "Cards");
        type(checkout.findViewById(R.id.et_add_card), number);
        type(checkout.findViewById(R.id.etExpiry), expiry);
        type(checkout.findViewById(R.id.etCvv), cvv);
        return checkout.findViewById(R.id.btnProceed);
    }

    String outcome() {
        idleUntil("the payment's outcome", () -> !updates.isEmpty());
        assertEquals(1, updates.size());
        return updates.get(0);
    }

    @Test
    public void netBankingPaysWithTheChosenBank() {
        CheckoutActivity checkout = checkout("NB1");
        assertEquals(List.of("UPI", "Wallets", "Cards", "Net Banking"), rows(checkout.findViewById(R.id.rv_other_options)));
        payu.markPaid("NB1");
        click(checkout.findViewById(R.id.rv_other_options), "Net Banking");
        click(checkout.findViewById(R.id.nbRecyclerView), "HDFC Bank");
        TextView pay = checkout.findViewById(R.id.btnPay);
        assertEquals("Pay ₹500.00", pay.getText().toString());
        pay.performClick();
        assertEquals("DONE payumoneypg Payment Success", outcome());
        JsonObject paid = payu.payment("NB1");
        assertEquals("NB HDFB success", paid.get("mode").getAsString() + " " + paid.get("bankcode").getAsString() + " " + paid.get("status").getAsString());
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void cardPaymentLeftUnpaidReachesTheAppAsFailed() {
        CheckoutActivity checkout = checkout("CC1");
        View pay = card(checkout, "4111111111111111", "1230", "123");
        assertEquals("4111 1111 1111 1111 12/30", ((TextView) checkout.findViewById(R.id.et_add_card)).getText() + " "
                + ((TextView) checkout.findViewById(R.id.etExpiry)).getText());
        assertTrue(pay.isEnabled());
        pay.performClick();
        assertEquals("FAILED payumoneypg Payment Failed", outcome());
        assertEquals("CC failure", payu.payment("CC1").get("mode").getAsString() + " " + payu.payment("CC1").get("status").getAsString());
    }

    @Test
    public void upiHandlePaysWithTheHandleItCompletes() {
        CheckoutActivity checkout = checkout("UPI1");
        payu.markPaid("UPI1");
        // no UPI app on the device: the UPI list opens the handle entry
        click(checkout.findViewById(R.id.rv_other_options), "UPI");
        EditText handle = checkout.findViewById(R.id.etPhoneAndUPI);
        type(handle, "ramesh@ok");
        assertEquals(List.of("@okaxis", "@okhdfcbank", "@oksbi"), rows(checkout.findViewById(R.id.rvHandles)));
        click(checkout.findViewById(R.id.rvHandles), "@okaxis");
        assertEquals("ramesh@okaxis", handle.getText().toString());
        checkout.findViewById(R.id.btnProceed).performClick();
        assertEquals("DONE payumoneypg Payment Success", outcome());
        assertEquals("UPI", payu.payment("UPI1").get("mode").getAsString());
    }

    @Test
    public void walletPaymentLeftUnpaidReachesTheAppAsFailed() {
        CheckoutActivity checkout = checkout("W1");
        click(checkout.findViewById(R.id.rv_other_options), "Wallets");
        click(checkout.findViewById(R.id.nbRecyclerView), "PhonePe");
        checkout.findViewById(R.id.btnPay).performClick();
        assertEquals("FAILED payumoneypg Payment Failed", outcome());
        assertEquals("CASH PHONEPE", payu.payment("W1").get("mode").getAsString() + " " + payu.payment("W1").get("bankcode").getAsString());
    }

    @Test
    public void leavingTheCheckoutCancelsThePayment() {
        CheckoutActivity checkout = checkout("X1");
        click(checkout.findViewById(R.id.rv_other_options), "Net Banking");
        checkout.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(updates.isEmpty());
        checkout.onBackPressed();
        assertEquals("FAILED payumoneypg Transaction cancelled by user", outcome());
        assertNull(payu.payment("X1"));
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void cardFormRefusesAnInvalidNumberAndAPastExpiry() {
        CheckoutActivity checkout = checkout("CC2");
        View pay = card(checkout, "4111111111111112", "0120", "123");
        TextView numberError = checkout.findViewById(R.id.tvOfferText);
        TextView expiryError = checkout.findViewById(R.id.tvErrorExpiry);
        assertEquals(View.VISIBLE + " Invalid card number", numberError.getVisibility() + " " + numberError.getText());
        assertEquals(View.VISIBLE + " Invalid expiry", expiryError.getVisibility() + " " + expiryError.getText());
        assertFalse(pay.isEnabled());
        assertNull(payu.payment("CC2"));
    }

    @Test
    public void malformedUpiHandlesAreRefused() {
        CheckoutActivity checkout = checkout("UPI2");
        click(checkout.findViewById(R.id.rv_other_options), "UPI");
        EditText handle = checkout.findViewById(R.id.etPhoneAndUPI);
        TextView error = checkout.findViewById(R.id.tvMobileNumberError);
        View proceed = checkout.findViewById(R.id.btnProceed);
        // no handle part: refused before PayU is asked
        type(handle, "ramesh");
        proceed.performClick();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Invalid vpa", error.getText().toString());
        // a handle PayU does not know: its check refuses it
        type(handle, "@nobank");
        proceed.performClick();
        idleUntil("PayU's check", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("Invalid vpa", error.getText().toString());
        assertNull(payu.payment("UPI2"));
        assertTrue(updates.isEmpty());
    }
}
