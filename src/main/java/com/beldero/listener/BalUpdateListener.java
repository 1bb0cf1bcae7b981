/*
 * Callback contract that hands an implementer the session manager, a RechargeBean and two strings
 * named type and stat.
 */
package com.beldero.listener;

import com.beldero.appsession.SessionManager;
import com.beldero.model.RechargeBean;

public interface BalUpdateListener {
    void onUpdate(SessionManager sessionman, RechargeBean rechargeBean, String type, String stat) ;
}
