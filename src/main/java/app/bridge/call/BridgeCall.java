/*
 * Holds one bridge call: a method name, its string arguments and the ObjectFactory context, stored
 * as given, so later changes to the args array show through.
 */
package app.bridge.call;

import app.core.ObjectFactory;

public final class BridgeCall {
    public final ObjectFactory context;
    public final String name;
    public final String[] args;

    public BridgeCall(String str, String[] strArr, ObjectFactory objectFactory) {
        this.name = str;
        this.args = strArr;
        this.context = objectFactory;
    }
}
