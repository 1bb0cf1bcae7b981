package com.beldero.payu;

import static com.beldero.TestSupport.alert;
import static com.beldero.TestSupport.idleUntil;
import static com.beldero.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.WalletTest;
import com.google.gson.JsonObject;
import com.payu.otpassist.OtpAssistSheet;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.view.activities.CheckoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import gateway.PaymentGateway;

/**
 * Adding money through PayU from the home screen (Add money, the PayU tile, the amount, Pay now) in
 * the checkout PayUCheckoutPro.open shows, made of the tree's PayU parts, against the stand-in
 * server and PayU's stand-in: each way of paying (net banking, card, a card whose bank asks for an
 * OTP, UPI handle, wallet, cardless EMI, the saved options unlocked with an OTP, an offer) reaches
 * the app's listener and, through PayU's post to the app's success or failure address, the wallet;
 * then the checks the card and UPI handlers make.
 */
@RunWith(RobolectricTestRunner.class)
// a screen tall enough for every payment mode (the options screen's lists are laid out only as far as it shows)
@Config(qualifiers = "h1000dp")
public class PayuCheckoutTest extends WalletTest {

    PayuMActivity screen;
    String order;

    /** Home, Add money, the PayU tile, the amount, Load and Pay now: PayU's checkout of the server's order. */
    CheckoutActivity checkout() {
        LoadMoneyPActivity load = tile(addMoney(TestSupport.home(DEALER)), "PayU", LoadMoneyPActivity.class);
        pay(load, "500");
        screen = next(load, PayuMActivity.class).get();
        // Drops intents started before Pay now, so the next one found is PayU's checkout.
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(R.id.pay_now_button).performClick();
        CheckoutActivity checkout = payuCheckout(screen);
        // The server creates the order on Pay now, so it is read only after the checkout opens.
        order = backend.lastOrder(DEALER);
        // Dialogs from the way here are cleared, so alert() finds only the outcome dialog.
        ShadowDialog.reset();
        return checkout;
    }

    /** The app's dialog for the payment's outcome ("title: message"), which comes after PayU's post to the app's server. */
    static String outcome() {
        Dialog dialog = alert();
        return title(dialog) + ": " + message(dialog);
    }

    /** Types the text as a user does, one character at a time. */
    static void type(EditText field, String text) {
        field.requestFocus();
        // Appending one character at a time fires the text watchers per keystroke, so formatting
        // such as card grouping applies as it does for a user.
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
        // Runs the work the watchers posted before the caller reads the field.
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

    /** PayU's reply to the order's payment: "mode bankcode status". */
    String payment() {
        // Null until PayU has a payment for the order.
        JsonObject paid = TestSupport.payu.payment(order);
        return paid.get("mode").getAsString() + " " + paid.get("bankcode").getAsString() + " " + paid.get("status").getAsString();
    }

    /** Pays with the button once the payer has paid: the app hears of it and the wallet gets the amount; returns payment(). */
    String paid(View pay) {
        // Without this mark the payment ends as failed, as in the unpaid card case.
        PaymentGateway.markPaid(order);
        pay.performClick();
        assertEquals("SUCCESS: Payment Success", outcome());
        // 25000.00 + 500 = 25500.00.
        assertEquals("25500.00", backend.balance(DEALER));
        return payment();
    }

    /** PayU's reply posted to the app's success address again, with the field changed: the server's answer. */
    String postAgain(String field, String value) throws Exception {
        JsonObject reply = TestSupport.payu.payment(order);
        reply.addProperty(field, value);
        StringBuilder form = new StringBuilder();
        // Every field of the reply is form-encoded; the trailing '&' is left on.
        for (String key : reply.keySet()) {
            form.append(key).append('=').append(URLEncoder.encode(reply.get(key).getAsString(), StandardCharsets.UTF_8)).append('&');
        }
        // Posted to the success address (surl) the app gave PayU.
        return post(screen.getPaymentParams().getSurl(), form.toString());
    }

    @Test
    public void netBankingPaysWithTheChosenBankAndCreditsTheWalletOnce() throws Exception {
        CheckoutActivity checkout = checkout();
        // The checkout lists the other options in this order.
        assertEquals(List.of("UPI", "Wallets", "Cards", "Net Banking", "EMI"), rows(checkout.findViewById(R.id.rv_other_options)));
        TextView pay = netBanking(checkout, "HDFC Bank");
        assertEquals("Pay ₹500.00", pay.getText().toString());
        assertEquals("NB HDFB success", paid(pay));
        assertTrue(checkout.isFinishing());
        // PayU's reply once more adds nothing; a reply whose hash does not check is refused
        assertTrue(postAgain("status", "success").contains("SUCCESS"));
        assertTrue(postAgain("amount", "5000").contains("Invalid hash"));
        // Still 25500.00 after both posts: the wallet was credited once.
        assertEquals("25500.00", backend.balance(DEALER));
    }

    @Test
    public void cardPaymentLeftUnpaidReachesTheAppAsFailed() {
        CheckoutActivity checkout = checkout();
        View pay = card(checkout, "4111111111111111", "1230", "123");
        // Typed digits are grouped in fours and a slash is put into the expiry.
        assertEquals("4111 1111 1111 1111 12/30", ((TextView) checkout.findViewById(R.id.et_add_card)).getText() + " "
                + ((TextView) checkout.findViewById(R.id.etExpiry)).getText());
        assertTrue(pay.isEnabled());
        // The order was not marked paid, so this payment fails.
        pay.performClick();
        assertEquals("FAILED: Payment Failed", outcome());
        assertEquals("CC CC failure", payment());
        assertEquals("25000.00", backend.balance(DEALER));
    }

    @Test
    public void upiHandlePaysWithTheHandleItCompletes() {
        CheckoutActivity checkout = checkout();
        // Marked paid first because the UPI handle payment completes without any further step.
        PaymentGateway.markPaid(order);
        // no UPI app on the device: the UPI list opens the handle entry
        click(checkout.findViewById(R.id.rv_other_options), "UPI");
        EditText handle = checkout.findViewById(R.id.etPhoneAndUPI);
        type(handle, "ramesh@ok");
        // Typing "ramesh@ok" suggests only the handles that begin with "@ok".
        assertEquals(List.of("@okaxis", "@okhdfcbank", "@oksbi"), rows(checkout.findViewById(R.id.rvHandles)));
        click(checkout.findViewById(R.id.rvHandles), "@okaxis");
        assertEquals("ramesh@okaxis", handle.getText().toString());
        checkout.findViewById(R.id.btnProceed).performClick();
        assertEquals("SUCCESS: Payment Success", outcome());
        assertEquals("UPI UPI success", payment());
        assertEquals("25500.00", backend.balance(DEALER));
    }

    @Test
    public void cardWhoseBankAsksForAnOtpIsPaidOnceTheOtpIsGiven() {
        CheckoutActivity checkout = checkout();
        PaymentGateway.markPaid(order);
        card(checkout, "5555555555554444", "1230", "123").performClick();
        idleUntil("OTP assist", () -> checkout.getSupportFragmentManager().findFragmentByTag(OtpAssistSheet.TAG) != null);
        DialogFragment otp = (DialogFragment) checkout.getSupportFragmentManager().findFragmentByTag(OtpAssistSheet.TAG);
        EditText field = otp.requireView().findViewById(R.id.etOtp);
        TextView error = otp.requireView().findViewById(R.id.tvOtpError);
        // Clears the earlier dialogs so that outcome() later finds the payment's dialog.
        ShadowDialog.reset();
        type(field, "12345");
        otp.requireView().findViewById(R.id.btnSubmitOtp).performClick();
        idleUntil("PayU's refusal", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("Invalid OTP", error.getText().toString());
        // A wrong OTP leaves no payment at PayU.
        assertNull(TestSupport.payu.payment(order));
        // the bank's OTP: PayU takes it, and the payment's status is polled until it is known
        field.setText(TestSupport.payu.otp(order));
        otp.requireView().findViewById(R.id.btnSubmitOtp).performClick();
        assertEquals("SUCCESS: Payment Success", outcome());
        assertEquals("CC CC success", payment());
        assertTrue(checkout.isFinishing());
        assertEquals("25500.00", backend.balance(DEALER));
    }

    @Test
    public void offerOnTheBankLowersWhatIsPaidAndGoesWithThePayment() {
        CheckoutActivity checkout = checkout();
        // the merchant's offer is for ICICI Bank: PayU says why it does not apply to Axis Bank
        TextView pay = netBanking(checkout, "Axis Bank");
        idleUntil("the offer check", () -> checkout.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Offer not applicable on this payment option",
                ((TextView) checkout.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals("Pay ₹500.00", pay.getText().toString());
        click(checkout.findViewById(R.id.nbRecyclerView), "ICICI Bank");
        // 500 − 50 = 450 once the ICICI offer applies.
        idleUntil("the offer", () -> pay.getText().toString().equals("Pay ₹450.00"));
        assertEquals("NB ICIB success", paid(pay));
        JsonObject reply = TestSupport.payu.payment(order);
        // The offer key and the reduced debit go with PayU's reply.
        assertEquals("ICICINB50 450.00", reply.get("offer_key").getAsString() + " " + reply.get("net_amount_debit").getAsString());
    }

    @Test
    public void cardlessEmiIsPaidByAnEligibleMobileWithAValidPan() {
        CheckoutActivity checkout = checkout();
        click(checkout.findViewById(R.id.rv_other_options), "EMI");
        click(checkout.findViewById(R.id.nbRecyclerView), "ZestMoney");
        EditText mobile = checkout.findViewById(R.id.etMobileNumber);
        EditText pan = checkout.findViewById(R.id.etPanNumber);
        TextView panError = checkout.findViewById(R.id.tvPanError);
        View banner = checkout.findViewById(R.id.clErrorBanner);
        View pay = checkout.findViewById(R.id.btnProceed);
        // The mobile is filled in with the account's number.
        assertEquals(DEALER, mobile.getText().toString());
        // a PAN of the wrong form is refused once the field is left
        type(pan, "ABCDE1234");
        // Moving focus away from the PAN field is what runs its check.
        mobile.requestFocus();
        assertEquals(View.VISIBLE + " Invalid pan number", panError.getVisibility() + " " + panError.getText());
        // The added "F" makes ABCDE1234F: five letters, four digits, a letter.
        type(pan, "F");
        idleUntil("the form checked", pay::isEnabled);
        // a mobile PayU does not find eligible for the bank's EMI
        mobile.setText("");
        type(mobile, VENDOR);
        idleUntil("PayU's eligibility check", () -> banner.getVisibility() == View.VISIBLE);
        assertEquals("Mobile not eligible error", ((TextView) checkout.findViewById(R.id.tvMobileNumberError)).getText().toString());
        assertFalse(pay.isEnabled());
        mobile.setText("");
        type(mobile, DEALER);
        // The pay button stays disabled until a tenure is chosen and PayU finds the mobile
        // eligible.
        click(checkout.findViewById(R.id.rvTenures), "6 months, 14.0% interest");
        idleUntil("PayU's eligibility check", pay::isEnabled);
        // ZESTMON06 is the six-month tenure chosen above.
        assertEquals("EMI ZESTMON06 success", paid(pay));
    }

    @Test
    public void savedOptionsUnlockedWithAnOtpArePaidFromTheQuickPaySheet() {
        CheckoutActivity checkout = checkout();
        click(checkout.findViewById(R.id.rvrecommendedoptions), "Unlock saved options");
        assertEquals(DEALER, ((TextView) checkout.findViewById(R.id.etGvMobile)).getText().toString());
        checkout.findViewById(R.id.btnGvOtp).performClick();
        EditText otp = checkout.findViewById(R.id.etGvOtp);
        idleUntil("PayU's OTP", () -> otp.getVisibility() == View.VISIBLE);
        TextView error = checkout.findViewById(R.id.tvGvError);
        type(otp, "12345");
        checkout.findViewById(R.id.btnGvVerify).performClick();
        idleUntil("PayU's refusal", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("Invalid OTP", error.getText().toString());
        // The OTP for saved options is keyed by the mobile, not by the order.
        otp.setText(TestSupport.payu.otp(DEALER));
        checkout.findViewById(R.id.btnGvVerify).performClick();
        RecyclerView quick = checkout.findViewById(R.id.rv_quick_options);
        idleUntil("the saved options", () -> quick.getAdapter() != null && quick.getAdapter().getItemCount() == 2);
        assertEquals(List.of("HDFC Bank 411111XXXXXX1111", "UPI ramesh@okaxis"), rows(quick));
        // the next payment offers them first, over the app's screen
        checkout.onBackPressed();
        // Lets the checkout close before Pay now is tapped again on the app's screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String before = order;
        screen.findViewById(R.id.pay_now_button).performClick();
        idleUntil("the quick pay sheet", () -> screen.getSupportFragmentManager().findFragmentByTag(SdkUiInitializer.QUICK_PAY) != null);
        order = backend.lastOrder(DEALER);
        // Each Pay now makes a new order, so the next payment is checked against it.
        assertFalse(order.equals(before));
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(SdkUiInitializer.QUICK_PAY);
        RecyclerView saved = sheet.requireView().findViewById(R.id.rv_main);
        assertEquals(List.of("HDFC Bank 411111XXXXXX1111", "UPI ramesh@okaxis", "Other payment options"), rows(saved));
        PaymentGateway.markPaid(order);
        ShadowDialog.reset();
        click(saved, "HDFC Bank 411111XXXXXX1111");
        assertEquals("SUCCESS: Payment Success", outcome());
        assertEquals("CC CC success", payment());
        assertEquals("25500.00", backend.balance(DEALER));
    }

    @Test
    public void leavingTheCheckoutCancelsThePayment() {
        CheckoutActivity checkout = checkout();
        click(checkout.findViewById(R.id.rv_other_options), "Net Banking");
        // back from the bank list to the options, then out of the checkout
        checkout.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The first back only leaves the bank list, with no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        checkout.onBackPressed();
        // The second back leaves the checkout, and the app reports a cancellation.
        assertEquals(screen.getString(R.string.oops) + ": " + screen.getString(R.string.transaction_cancelled_by_user), outcome());
        assertNull(TestSupport.payu.payment(order));
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void malformedUpiHandlesAreRefused() {
        CheckoutActivity checkout = checkout();
        click(checkout.findViewById(R.id.rv_other_options), "UPI");
        EditText handle = checkout.findViewById(R.id.etPhoneAndUPI);
        TextView error = checkout.findViewById(R.id.tvMobileNumberError);
        View proceed = checkout.findViewById(R.id.btnProceed);
        // no handle part: refused before PayU is asked
        type(handle, "ramesh");
        proceed.performClick();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Invalid vpa", error.getText().toString());
        // The malformed handle is refused on the device: no payment reaches PayU and no dialog is
        // shown.
        assertNull(TestSupport.payu.payment(order));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
