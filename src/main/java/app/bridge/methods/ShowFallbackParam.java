package app.bridge.methods;

/**
 * Bridge parameter sent under the key "showFallback".
 */
public final class ShowFallbackParam extends BridgeParam {
    /**
     * The boolean is boxed to Boolean and sent under the fixed key.
     */
    public ShowFallbackParam(boolean value) {
        super("showFallback", value);
    }
}
