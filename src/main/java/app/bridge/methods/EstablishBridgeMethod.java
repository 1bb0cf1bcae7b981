/*
 * Request with no params, so toJsonString yields "{}"; the static instance can be shared because
 * it holds no state.
 */
package app.bridge.methods;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EstablishBridgeMethod extends BridgeMethod {
    public static final EstablishBridgeMethod instance = new EstablishBridgeMethod();

    public EstablishBridgeMethod() {
        super("establishBridge");
    }

    @Override // app.bridge.methods.BridgeMethod
    public final List getParams() {
        return CollectionsKt.emptyList();
    }
}
