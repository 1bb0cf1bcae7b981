package app.bridge.methods;

/**
 * Bridge parameter sent under the key "timestamp".
 */
public final class TimestampParam extends BridgeParam {
    /**
     * The long is boxed to Long. No unit is fixed by this class.
     */
    public TimestampParam(long value) {
        super("timestamp", value);
    }
}
