package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;

import im.crisp.client.external.data.message.Message;

/**
 * Plain text only; it has no SerializedName, so its JSON key is the field name.
 */
public final class TextContent extends Content {
    @NonNull
    private final String text;

    /**
     * Builds text content with plain text only
     *
     * @param text Plain text message
     */
    public TextContent(@NonNull String text) {
        this.text = text;
    }

    /**
     * @return Plain text put in message
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    @Override
    public String toString() {
        // Format is [text, "<text>"], with no escaping of quotes inside the text.
        return "[" + Message.Type.TEXT + ", \"" + text + "\"]";
    }
}
