package core.result;

/**
 * The pay API's reply could not be read or named no step; errMsg is the reply.
 */
public final class FlowFailureResult extends SdkResult {
    public final String errMsg;

    public FlowFailureResult(String errMsg) {
        this.errMsg = errMsg;
    }
}
