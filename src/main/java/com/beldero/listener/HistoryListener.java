/*
 * Callback contract with two entry points: one takes a HistoryBean alone, the other adds type and
 * message strings.
 */
package com.beldero.listener;

import com.beldero.model.HistoryBean;

public interface HistoryListener {
    void onHistory(HistoryBean historyBean);
    void onRefershlist(String type,String msg, HistoryBean historyBean);
}
