/*
 * Callback contract that reports a delete as three strings, with isAdmin passed as text rather
 * than a boolean.
 */
package com.beldero.listener;

public interface DeleteListener {
    void onDelete(String deleteType, String id,String isAdmin);
}
