/*
 * Callback contract that delivers a payment update to an implementer as five strings.
 */
package com.beldero.listener;

public interface AddMoneyListener {
    void PaymentUpdate(String name, String property, String address, String msg, String id);
}
