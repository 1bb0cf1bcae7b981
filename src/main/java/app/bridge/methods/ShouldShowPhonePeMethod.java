/*
 * Builds the shouldShowPhonePe request from the common params plus two boolean flags, both set to
 * true.
 */
package app.bridge.methods;

import java.util.List;

import app.core.ObjectFactory;
import kotlin.collections.CollectionsKt;

public final class ShouldShowPhonePeMethod extends BridgeMethod {
    public final ObjectFactory context;

    @Override // app.bridge.methods.BridgeMethod
    public final List getParams() {
        List commonParams = BridgeMethod.getCommonParams(this.context);
        commonParams.add(new ShowPhonePeParam(true));
        commonParams.add(new ShowFallbackParam(true));
        // Returns a copy made by toList rather than the working list that the flags were added to.
        return CollectionsKt.toList(commonParams);
    }

    public ShouldShowPhonePeMethod(ObjectFactory objectFactory) {
        super("shouldShowPhonePe");
        this.context = objectFactory;
    }
}
