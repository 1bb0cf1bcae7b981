/*
 * Bridge param keyed "hashedPhoneNumber" whose getValue returns the string given to the
 * constructor.
 */
package app.bridge.methods;

public final class HashedPhoneNumberParam extends BridgeParam {

    public final String value;

    @Override // app.bridge.methods.BridgeParam
    public final Object getValue() {
        return this.value;
    }

    public HashedPhoneNumberParam(String str) {
        super("hashedPhoneNumber", str);
        this.value = str;
    }
}
