/*
 * Stand-in for the Cashfree PG SDK session (com.cashfree.pg:api): no registry serves it. Of what
 * CashFreePgActivity builds it with, only the order id is kept: the payment session id and the
 * environment would address the real gateway, which is not here.
 */
package com.cashfree.pg.core.api;

public class CFSession {

    public enum Environment {
        SANDBOX,
        PRODUCTION
    }

    private final String orderId;

    private CFSession(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public static class CFSessionBuilder {
        private String orderId;

        public CFSessionBuilder setEnvironment(Environment environment) {
            return this;
        }

        public CFSessionBuilder setPaymentSessionID(String paymentSessionID) {
            return this;
        }

        public CFSessionBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public CFSession build() {
            return new CFSession(orderId);
        }
    }
}
