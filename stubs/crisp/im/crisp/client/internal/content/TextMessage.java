/*
 * Stand-in for the Crisp SDK's internal text content (MessageContent looks up fromExternal by
 * reflection), written from its callers and the content classes beside it.
 */
package im.crisp.client.internal.content;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.data.message.content.TextContent;

public final class TextMessage extends MessageContent {

    @NonNull
    public static TextMessage fromExternal(@NonNull TextContent content) {
        return new TextMessage(content.getText());
    }

    @SerializedName("text")
    @NonNull
    private final String text;

    private TextMessage(@NonNull String text) {
        this.text = text;
    }

    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    @Override
    public Content toContent() {
        return new TextContent(text);
    }

    /** A message of white space only has nothing to show. */
    @Override
    public boolean isEmpty() {
        return text.trim().isEmpty();
    }
}
