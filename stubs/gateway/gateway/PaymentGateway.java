/*
 * Stand-in for the payment gateways' servers (UPI collect, PayU, Razorpay, CCAvenue, Worldline,
 * Cashfree, HDFC, PhonePe): none can be reached here. It keeps the one thing a gateway knows that
 * the app and its server ask about: whether the payer paid an order, by the order id the
 * merchant's server gave the gateway. Every order is unpaid; only a test's own call to markPaid
 * pays one. The checkout stand-ins (Cashfree, Worldline, HyperSDK) answer the app from it, and
 * the app's server (stubs/backend) asks it before it credits a wallet.
 */
package gateway;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PaymentGateway {

    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();

    private PaymentGateway() {
    }

    /** Test hook: the payer has paid this order. Nothing else marks an order paid. */
    public static void markPaid(String orderId) {
        PAID.add(orderId);
    }

    public static boolean isPaid(String orderId) {
        return orderId != null && PAID.contains(orderId);
    }
}
