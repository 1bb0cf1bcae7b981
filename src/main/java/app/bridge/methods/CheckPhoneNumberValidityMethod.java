/*
 * Builds the checkPhoneNumberValidity request: the five common params plus a hashedPhoneNumber
 * param holding phoneNumber exactly as passed in.
 */
package app.bridge.methods;

import java.util.List;

import app.core.ObjectFactory;

public final class CheckPhoneNumberValidityMethod extends BridgeMethod {
    public final ObjectFactory context;
    public final String phoneNumber;

    public CheckPhoneNumberValidityMethod(ObjectFactory objectFactory, String str) {
        super("checkPhoneNumberValidity");
        this.context = objectFactory;
        this.phoneNumber = str;
    }

    @Override // app.bridge.methods.BridgeMethod
    public final List getParams() {
        List commonParams = BridgeMethod.getCommonParams(this.context);
        // Added after the common params, so it becomes the sixth key in the JSON.
        commonParams.add(new HashedPhoneNumberParam(this.phoneNumber));
        return commonParams;
    }
}
