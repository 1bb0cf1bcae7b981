/*
 * Builds the getUserMappingId request, which sends only the five common params taken from the
 * given ObjectFactory.
 */
package app.bridge.methods;

import java.util.List;

import app.core.ObjectFactory;

public final class GetUserMappingIdMethod extends BridgeMethod {
    public final ObjectFactory context;

    public GetUserMappingIdMethod(ObjectFactory objectFactory) {
        super("getUserMappingId");
        this.context = objectFactory;
    }

    @Override // app.bridge.methods.BridgeMethod
    public final List getParams() {
        return getCommonParams(this.context);
    }
}
