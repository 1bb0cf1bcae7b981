/*
 * Bridge param keyed "merchantAppVersion" whose getValue returns the string given to the
 * constructor.
 */
package app.bridge.methods;

public final class MerchantAppVersionParam extends BridgeParam {

    public final String value;

    @Override // app.bridge.methods.BridgeParam
    public final Object getValue() {
        return this.value;
    }

    public MerchantAppVersionParam(String str) {
        super("merchantAppVersion", str);
        this.value = str;
    }
}
