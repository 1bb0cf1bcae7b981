package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.Message;

public final class AudioContent extends Content {
    @SerializedName("type")
    @NonNull
    private final String type;

    @SerializedName("url")
    @NonNull
    private final String url;

    /**
     * Stored as given; the class places no range check on it, so zero or negative values are kept.
     */
    @SerializedName("duration")
    private final int duration;

    /**
     * Builds audio content with URL, type and duration
     *
     * @param url      URL of the sound
     * @param type     MIME type of the audio
     * @param duration Duration of the audio
     */
    @SuppressWarnings("WeakerAccess")
    public AudioContent(@NonNull String url, @NonNull String type, int duration) {
        this.type = type;
        this.url = url;
        this.duration = duration;
    }

    /**
     * @return Duration of the audio
     */
    public int getDuration() {
        return duration;
    }

    /**
     * @return MIME type of the audio
     */
    @NonNull
    public String getType() {
        return type;
    }

    /**
     * @return URL of the audio
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    @Override
    public String toString() {
        // The text form is a debug string, not JSON.
        return "[" + Message.Type.AUDIO + ", {type: \"" + type + "\", url: \"" + url + "\", duration: " + duration + "}]";
    }
}
