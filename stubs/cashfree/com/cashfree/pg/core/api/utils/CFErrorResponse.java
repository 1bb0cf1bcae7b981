/*
 * Stand-in for the Cashfree PG SDK error object (com.cashfree.pg:api): no registry serves it.
 * Carries the message CashFreePgActivity logs on a payment failure.
 */
package com.cashfree.pg.core.api.utils;

public class CFErrorResponse {

    private final String message;

    public CFErrorResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
