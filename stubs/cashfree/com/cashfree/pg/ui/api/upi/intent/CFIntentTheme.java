/*
 * Stand-in for the Cashfree PG SDK UPI-intent theme (com.cashfree.pg:api): no registry serves it.
 * There is no UPI app chooser to colour, so the builder keeps nothing.
 */
package com.cashfree.pg.ui.api.upi.intent;

public class CFIntentTheme {

    public static class CFIntentThemeBuilder {

        public CFIntentThemeBuilder setBackgroundColor(String color) {
            return this;
        }

        public CFIntentThemeBuilder setPrimaryTextColor(String color) {
            return this;
        }

        public CFIntentTheme build() {
            return new CFIntentTheme();
        }
    }
}
