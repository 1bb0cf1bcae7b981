/*
 * Stand-in for the Cashfree PG SDK UPI-intent settings (com.cashfree.pg:api): no registry serves
 * it. The app order only ranked UPI apps in the gateway's chooser, which does not exist here.
 */
package com.cashfree.pg.ui.api.upi.intent;

import java.util.List;

public class CFUPIIntentCheckout {

    public enum CFUPIApps {
        BHIM,
        PHONEPE,
        YES_BANK,
        IDFC_BANK,
        AMAZON_PAY,
        GOOGLE_PAY,
        ICICI_IMOBILE,
        AXIS_PAY,
        CRED
    }

    public static class CFUPIIntentBuilder {

        public CFUPIIntentBuilder setOrder(List<CFUPIApps> order) {
            return this;
        }

        public CFUPIIntentCheckout build() {
            return new CFUPIIntentCheckout();
        }
    }
}
