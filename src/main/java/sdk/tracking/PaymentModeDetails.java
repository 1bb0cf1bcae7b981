package sdk.tracking;

public final class PaymentModeDetails {
    private PaymentModeDetails() {
    }

    /**
     * The payment mode variant a code stands for (see BelreBexV2SimpleStrategy): 1 PhonePe intent with
     * instrument constraints, 2 without, 3 UPI intent, 4 one-click pay; null for any other code.
     */
    public static String fromCode(int code) {
        // Any code outside 1 to 4, including 0 and negatives, gives null, so callers must handle a
        // missing name.
        switch (code) {
            case 1:
                return "PPE_INTENT_WITH_INSTRUMENT_CONSTRAINTS";
            case 2:
                return "PPE_INTENT";
            case 3:
                return "UPI_INTENT";
            case 4:
                return "PPE_INTENT_ONE_CLICK_PAY";
            default:
                return null;
        }
    }
}
