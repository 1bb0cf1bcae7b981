/*
 * Callback contract that delivers a raw API response string along with a type string.
 */
package com.beldero.listener;

public interface RequestListener {
    void onStatus( String apiResponse, String type);
}
