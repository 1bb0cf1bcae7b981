package app.callback;

import app.core.ObjectFactory;

/**
 * The screen hosting the payment page: its SDK factory, and the way answers go back to the page's
 * script (the JavaScript function named by action, called with code, errorCode, context and data).
 */
public interface BridgeCallback {
    ObjectFactory getObjectFactory();

    /**
     * action names the page's function; the other four are passed to it in this order.
     */
    void sendBridgeCallback(String action, String code, String errorCode, String context, String data);
}
