/*
 * Stand-in for the Worldline (WEIPL) checkout SDK (com.weipl.checkout, a vendor file no registry
 * serves). Only what WorldLinePgActivity uses. No checkout screen opens: open() answers through
 * the listener with an error response whose "msg" says the payment was cancelled, unpaid. Only a
 * test's own call to markPaid turns the answer for that txnId into a paid response.
 * "msg" is "<status>|<txnId>|<text>", status "cancelled" or "paid"; the app posts it unchanged to
 * the order's returnUrl.
 */
package com.weipl.checkout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class WLCheckoutActivity {

    public interface PaymentResponseListener {
        void wlCheckoutPaymentError(JSONObject jsonObject);

        void wlCheckoutPaymentResponse(JSONObject jsonObject);
    }

    private static PaymentResponseListener paymentResponseListener;
    private static final Set<String> PAID_TXNS = new HashSet<>();

    public static void setPaymentResponseListener(PaymentResponseListener listener) {
        paymentResponseListener = listener;
    }

    // Nothing to load ahead: there is no checkout page.
    public static void preloadData(Context context) {
    }

    /**
     * Test hook: the next checkout for this txnId answers paid. Nothing else marks a payment paid.
     */
    public static synchronized void markPaid(String txnId) {
        PAID_TXNS.add(txnId);
    }

    /**
     * The answer comes later on the main thread, as it would when the checkout screen closes, to
     * the listener set at that moment.
     */
    public static void open(Context context, JSONObject data) {
        JSONObject consumerData = data.optJSONObject("consumerData");
        final String txnId = consumerData != null ? consumerData.optString("txnId") : "";
        final boolean paid;
        synchronized (WLCheckoutActivity.class) {
            paid = PAID_TXNS.remove(txnId);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paymentResponseListener == null) {
                    return;
                }
                JSONObject result = new JSONObject();
                try {
                    if (paid) {
                        result.put("msg", "paid|" + txnId + "|Payment successful");
                    } else {
                        result.put("msg", "cancelled|" + txnId + "|Payment cancelled: no payment gateway is available here");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (paid) {
                    paymentResponseListener.wlCheckoutPaymentResponse(result);
                } else {
                    paymentResponseListener.wlCheckoutPaymentError(result);
                }
            }
        });
    }
}
