/*
 * Callback that EnterPinAPI calls with the entered code and two empty strings.
 */
package com.beldero.secure;

public interface EnterPinListener {
    public void currentPin(String pin,String info1,String info2);
}
