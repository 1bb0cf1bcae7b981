/*
 * Sends a fund request from the Add money hub with a mode, a bank, an amount, a remark and a slip
 * from the gallery. It then checks the request stored in the backend and the my-requests list, and
 * deletes the request. The gallery pick is answered through Robolectric's shadow with one of the
 * app's drawables, so the slip image shows and is sent. Dialog resets before the submit and the
 * delete keep alert() on the reply to each action.
 */
package com.beldero.activity;

import static com.beldero.TestSupport.text;
import static com.beldero.TestSupport.alert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldero.R;
import com.beldero.TestSupport;
import com.beldero.WalletTest;
import com.beldero.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * A dealer's fund request to the upline from the Add money hub: payment mode and company bank
 * from the server, amount, remark and a payment slip from the gallery; the request shows in "my
 * requests", where it is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class FundRequestTest extends WalletTest {


    @Test
    public void fundRequestWithASlipIsListedAndDeleted() {
        PaymentRequestActivity requests = tile(addMoney(TestSupport.home(DEALER)), "Payment reports", PaymentRequestActivity.class);
        Spinner modes = requests.findViewById(R.id.select_paymentmode);
        Spinner banks = requests.findViewById(R.id.select_bank);
        // The modes and banks come from the server; both adapters must exist before select can
        // pick NEFT and HDFC Bank.
        TestSupport.idleUntil("the payment modes and banks", () -> modes.getAdapter() != null && banks.getAdapter() != null);
        select(modes, "NEFT");
        select(banks, "HDFC Bank");
        ((EditText) requests.findViewById(R.id.input_amount)).setText("5000");
        ((EditText) requests.findViewById(R.id.input_info)).setText("UTR 4455667788");

        // the slip, picked from the gallery
        requests.findViewById(R.id.btn_slip).performClick();
        // The slip button starts the picker for a result; the test takes that intent and answers
        // it itself.
        Intent gallery = shadowOf(requests).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // (a picture among the app's own: Robolectric's ImageView decodes no picked file on this machine)
        Uri picture = Uri.parse("android.resource://" + requests.getPackageName() + "/" + R.drawable.logo);
        shadowOf(requests).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));
        // The slip image becoming visible shows that the result was handled.
        assertEquals(View.VISIBLE, requests.findViewById(R.id.slip_img).getVisibility());

        ShadowDialog.reset();
        requests.findViewById(R.id.btn_payment_request).performClick();
        assertEquals("Payment request of \u20B95000.00 sent", message(alert()));
        // The stored request must carry a slip of at least 20 characters from the Base64 alphabet,
        // showing that the picture was encoded and sent.
        assertTrue(backend.fundRequests(DEALER).matches(".*\"slip\":\"[A-Za-z0-9+/=]{20,}\".*"));

        // my requests, refreshed
        RecyclerView mine = requests.findViewById(R.id.activity_listview);
        // The list refreshes after the request; a single child row means the request has arrived.
        TestSupport.idleUntil("my request listed", () -> mine.getChildCount() == 1);
        View row = mine.getChildAt(0);
        assertEquals(AppConfig.RUPEE_SIGN + "5000.00", text(row, R.id.amt));
        assertEquals("NEFT", text(row, R.id.mode));
        // A new request is listed as PENDING, with the amount, mode and remark as they were sent.
        assertEquals("PENDING", text(row, R.id.status));
        assertEquals("UTR 4455667788", text(row, R.id.info));

        ShadowDialog.reset();
        row.findViewById(R.id.delete).performClick();
        // Deleting asks for confirmation first, and the positive button sends the delete.
        alert().findViewById(R.id.positiveBtn).performClick();
        assertEquals("Payment request deleted", message(alert()));
        TestSupport.idleUntil("my requests emptied", () -> mine.getAdapter().getItemCount() == 0);
        // The backend holds no requests for the dealer afterwards, so the delete reached the
        // server and did not only clear the list.
        assertEquals("[]", backend.fundRequests(DEALER));
    }
}
