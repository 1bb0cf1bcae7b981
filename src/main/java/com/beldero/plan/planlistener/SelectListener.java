/*
 * Callback that receives one selection as three string values.
 */
package com.beldero.plan.planlistener;

public interface SelectListener {
    void onSelect(String param1, String param2, String param3);
}
