/*
 * Stand-in for the Crisp SDK's internal audio content (see TextMessage), written from its callers.
 */
package im.crisp.client.internal.content;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.content.AudioContent;
import im.crisp.client.external.data.message.content.Content;

public final class AudioMessage extends MessageContent {

    @NonNull
    public static AudioMessage fromExternal(@NonNull AudioContent content) {
        return new AudioMessage(content.getUrl(), content.getType(), content.getDuration());
    }

    @SerializedName("url")
    @NonNull
    private final String url;

    @SerializedName("type")
    @NonNull
    private final String type;

    @SerializedName("duration")
    private final int duration;

    private AudioMessage(@NonNull String url, @NonNull String type, int duration) {
        this.url = url;
        this.type = type;
        this.duration = duration;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }

    @NonNull
    @Override
    public Content toContent() {
        return new AudioContent(url, type, duration);
    }
}
