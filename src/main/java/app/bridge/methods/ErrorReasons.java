package app.bridge.methods;

/**
 * Why a call to the payment app's bridge failed, as sent in its "failureReason".
 */
public final class ErrorReasons {
    private ErrorReasons() {
    }

    /**
     * Codes 1 to 3 have names. Any other code, including 0 or a negative one, gives "UNKNOWN".
     */
    public static String reason(int code) {
        switch (code) {
            case 1:
                return "SERVICE_DISCONNECTED";
            case 2:
                return "BIND_FAILED";
            case 3:
                return "UNTRUSTED_APP_SIGNATURE";
            default:
                return "UNKNOWN";
        }
    }
}
