/*
 * Stand-in for the Cashfree PG SDK (com.cashfree.pg:api): no registry serves it. Only what
 * CashFreePgActivity uses. There is no gateway here: every payment ends unpaid, reported through
 * onPaymentFailure for the order id, unless the gateway stand-in (gateway.PaymentGateway) reports
 * the order paid, which only a test's own call does: then it reports onPaymentVerify.
 */
package com.cashfree.pg.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.api.upi.intent.CFUPIIntentCheckoutPayment;

import gateway.PaymentGateway;

public class CFPaymentGatewayService {

    private static CFPaymentGatewayService mInstance;
    private CFCheckoutResponseCallback checkoutCallback;

    public static synchronized CFPaymentGatewayService getInstance() {
        if (mInstance == null) {
            mInstance = new CFPaymentGatewayService();
        }
        return mInstance;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) {
        this.checkoutCallback = callback;
    }

    // Drop checkout: the theme only coloured the gateway's own screen, so only the session counts.
    public void doPayment(Context context, CFDropCheckoutPayment payment) {
        pay(payment.getSession());
    }

    // UPI intent checkout: no UPI app is opened.
    public void doPayment(Context context, CFUPIIntentCheckoutPayment payment) {
        pay(payment.getSession());
    }

    /**
     * The answer comes later on the main thread, as it would after the checkout screen closes, to
     * the callback set at that moment.
     */
    private void pay(CFSession session) {
        final String orderId = session.getOrderId();
        final boolean paid = PaymentGateway.isPaid(orderId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (checkoutCallback == null) {
                    return;
                }
                if (paid) {
                    checkoutCallback.onPaymentVerify(orderId);
                } else {
                    checkoutCallback.onPaymentFailure(new CFErrorResponse("Payment not completed: no payment gateway is available here"), orderId);
                }
            }
        });
    }
}
