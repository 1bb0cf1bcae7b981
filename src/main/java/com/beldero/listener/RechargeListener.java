/*
 * Callback contract that hands an implementer two strings and the RechargeBean they belong with.
 */
package com.beldero.listener;

import com.beldero.model.RechargeBean;

public interface RechargeListener {
    void onRecharge(String numer,String operator,RechargeBean model);
}
