/*
 * Stand-in for the Crisp SDK's internal animation content (see TextMessage), written from its callers.
 */
package im.crisp.client.internal.content;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.content.AnimationContent;
import im.crisp.client.external.data.message.content.Content;

public final class AnimationMessage extends MessageContent {

    @NonNull
    public static AnimationMessage fromExternal(@NonNull AnimationContent content) {
        return new AnimationMessage(content.getUrl(), content.getType());
    }

    @SerializedName("url")
    @NonNull
    private final String url;

    @SerializedName("type")
    @NonNull
    private final String type;

    private AnimationMessage(@NonNull String url, @NonNull String type) {
        this.url = url;
        this.type = type;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    @Override
    public Content toContent() {
        return new AnimationContent(url, type);
    }
}
