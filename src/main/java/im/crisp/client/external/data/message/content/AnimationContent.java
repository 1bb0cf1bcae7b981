package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.Message;

@SuppressWarnings("unused")
public final class AnimationContent extends Content {
    @SerializedName("type")
    @NonNull
    private final String type;

    @SerializedName("url")
    @NonNull
    private final String url;

    /**
     * Builds animation content with URL and type
     *
     * @param url  URL of the animation
     * @param type MIME type of animation content
     */
    @SuppressWarnings("WeakerAccess")
    public AnimationContent(@NonNull String url, @NonNull String type) {
        this.type = type;
        this.url = url;
    }

    /**
     * Builds animation content with URL and GIF type
     *
     * @param url URL of the gif animation
     */
    @NonNull
    public static AnimationContent gif(@NonNull String url) {
        // Fixes the MIME type to "image/gif".
        return new AnimationContent(url, "image/gif");
    }

    /**
     * @return MIME type of animation content
     */
    @NonNull
    public String getType() {
        return type;
    }

    /**
     * @return URL of the animation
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
        return "[" + Message.Type.ANIMATION + ", {type: \"" + type + "\", url: \"" + url + "\"}]";
    }
}
