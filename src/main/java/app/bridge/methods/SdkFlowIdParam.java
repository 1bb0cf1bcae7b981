/*
 * Bridge param keyed "sdkFlowId" whose getValue returns the string given to the constructor.
 */
package app.bridge.methods;

public final class SdkFlowIdParam extends BridgeParam {

    public final String value;

    @Override // app.bridge.methods.BridgeParam
    public final Object getValue() {
        return this.value;
    }

    public SdkFlowIdParam(String str) {
        super("sdkFlowId", str);
        this.value = str;
    }
}
