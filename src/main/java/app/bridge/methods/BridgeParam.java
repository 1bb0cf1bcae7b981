package app.bridge.methods;

/**
 * One named parameter of a bridge method's JSON (see BridgeMethod.toJsonString).
 */
public abstract class BridgeParam {
    public final String name;
    private final Object value;

    /**
     * The name is the JSON key, so each subclass fixes it. Primitive values are kept boxed.
     */
    public BridgeParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
