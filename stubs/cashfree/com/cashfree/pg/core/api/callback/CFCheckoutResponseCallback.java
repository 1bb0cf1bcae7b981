/*
 * Stand-in for the Cashfree PG SDK checkout callback (com.cashfree.pg:api): no registry serves it.
 * CashFreePgActivity implements it; both answers carry the order id.
 */
package com.cashfree.pg.core.api.callback;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

public interface CFCheckoutResponseCallback {

    void onPaymentVerify(String orderID);

    void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderID);
}
