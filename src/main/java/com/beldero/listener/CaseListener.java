/*
 * Callback contract that passes a title, a block ID and a mobile string to an implementer.
 */
package com.beldero.listener;

public interface CaseListener {
    void onCaseCall(String title,String blockID,String mobile);
}
