/*
 * Callback for reporting a PIN authentication result with session, code, message and values.
 */
package com.beldero.secure;

import com.beldero.appsession.SessionManager;

import java.util.Map;

public interface PinListener {

    void PinAuth(SessionManager session, String code, String message, Map<String, String> valores);
}
