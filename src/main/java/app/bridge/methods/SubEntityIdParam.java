/*
 * Bridge param keyed "subEntityId" whose getValue returns the string given to the constructor.
 */
package app.bridge.methods;

public final class SubEntityIdParam extends BridgeParam {

    public final String value;

    @Override // app.bridge.methods.BridgeParam
    public final Object getValue() {
        return this.value;
    }

    public SubEntityIdParam(String str) {
        super("subEntityId", str);
        this.value = str;
    }
}
