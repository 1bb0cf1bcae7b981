/*
 * Bridge param keyed "merchantId" whose getValue returns the string given to the constructor.
 */
package app.bridge.methods;

public final class MerchantIdParam extends BridgeParam {

    public final String value;

    @Override // app.bridge.methods.BridgeParam
    public final Object getValue() {
        return this.value;
    }

    public MerchantIdParam(String str) {
        super("merchantId", str);
        this.value = str;
    }
}
