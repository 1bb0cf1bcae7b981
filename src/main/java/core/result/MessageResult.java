/*
 * Result that carries a single text message, stored as passed in.
 */
package core.result;

public final class MessageResult extends SdkResult {
    public final String message;

    public MessageResult(String message) {
        this.message = message;
    }
}
