package app.bridge.methods;

/**
 * Bridge parameter sent under the key "showPhonePe".
 */
public final class ShowPhonePeParam extends BridgeParam {
    /**
     * The boolean is boxed to Boolean and sent under the fixed key.
     */
    public ShowPhonePeParam(boolean value) {
        super("showPhonePe", value);
    }
}
