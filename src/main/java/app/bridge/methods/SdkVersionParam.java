/*
 * Bridge param keyed "sdkVersion" whose value is a fixed string set in the constructor.
 */
package app.bridge.methods;

public final class SdkVersionParam extends BridgeParam {

    public final String value;

    @Override // app.bridge.methods.BridgeParam
    public final Object getValue() {
        return this.value;
    }

    public SdkVersionParam() {
        super("sdkVersion", "5.0.1");
        this.value = "5.0.1";
    }
}
