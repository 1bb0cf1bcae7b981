/*
 * Bridge param keyed "merchantAppId" whose getValue returns the string given to the constructor.
 */
package app.bridge.methods;

public final class MerchantAppIdParam extends BridgeParam {

    public final String value;

    @Override // app.bridge.methods.BridgeParam
    public final Object getValue() {
        return this.value;
    }

    public MerchantAppIdParam(String str) {
        super("merchantAppId", str);
        this.value = str;
    }
}
