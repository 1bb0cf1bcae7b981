/*
 * Stand-in for the Worldline (WEIPL) checkout SDK (com.weipl.checkout, a vendor file no registry
 * serves). Only what WorldLinePgActivity uses. No checkout screen opens: open() answers through
 * the listener with an error response whose "msg" says the payment was cancelled, unpaid, unless
 * the gateway stand-in (gateway.PaymentGateway) reports the txnId paid, which only a test's own
 * call does: then the answer is a paid response.
 * "msg" is "<status>|<txnId>|<text>", status "cancelled" or "paid"; the app posts it unchanged to
 * the order's returnUrl.
 */
package com.weipl.checkout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import gateway.PaymentGateway;

public class WLCheckoutActivity {

    public interface PaymentResponseListener {
        void wlCheckoutPaymentError(JSONObject jsonObject);

        void wlCheckoutPaymentResponse(JSONObject jsonObject);
    }

    private static PaymentResponseListener paymentResponseListener;

    public static void setPaymentResponseListener(PaymentResponseListener listener) {
        paymentResponseListener = listener;
    }

    // Nothing to load ahead: there is no checkout page.
    public static void preloadData(Context context) {
    }

    /**
     * The answer comes later on the main thread, as it would when the checkout screen closes, to
     * the listener set at that moment.
     */
    public static void open(Context context, JSONObject data) {
        JSONObject consumerData = data.optJSONObject("consumerData");
        final String txnId = consumerData != null ? consumerData.optString("txnId") : "";
        final boolean paid = PaymentGateway.isPaid(txnId);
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
