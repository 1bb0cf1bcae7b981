package im.crisp.client.internal.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

import im.crisp.client.internal.markdown.ImageNode;

import org.commonmark.node.Link;
import org.commonmark.node.Node;
import org.commonmark.node.Text;

/**
 * Parsed form of a video embed such as "${youtube}[Title](abc123)", turned into a Markdown node.
 */
public final class VideoLink {

    @NonNull
    private static final String DAILYMOTION_THUMBNAIL_URL = "https://www.dailymotion.com/thumbnail/video/";
    @NonNull
    private static final String YOUTUBE_THUMBNAIL_URL = "https://img.youtube.com/vi/";
    @NonNull
    private static final String YOUTUBE_THUMBNAIL_SUFFIX = "/hqdefault.jpg";
    @NonNull
    private static final String DAILYMOTION_VIDEO_URL = "https://www.dailymotion.com/video/";
    @NonNull
    private static final String VIMEO_VIDEO_URL = "https://vimeo.com/";
    @NonNull
    private static final String YOUTUBE_VIDEO_URL = "https://www.youtube.com/watch?v=";

    public enum VideoProvider {
        DAILYMOTION("dailymotion"),
        VIMEO("vimeo"),
        YOUTUBE("youtube");

        @NonNull
        private final String value;

        /**
         * @param value The provider {@link String} representation
         */
        VideoProvider(@NonNull final String value) {
            this.value = value;
        }

        /**
         * Get a {@link VideoProvider} from a {@link String} input.
         *
         * @param value The provider {@link String} representation
         * @return The matching {@link VideoProvider} or <code>null</code> if not found
         */
        @Nullable
        private static VideoProvider fromValue(@NonNull final String value) {
            // Matches the lowercase names exactly; any other text yields null.
            for (final VideoProvider provider : values()) {
                if (provider.getValue().equals(value)) {
                    return provider;
                }
            }
            return null;
        }

        /**
         * @return The provider {@link String} representation
         */
        @NonNull
        private String getValue() {
            return value;
        }
    }

    // Video link template is ${<provider>}[<title>](<video_id>)
    public static final Pattern PATTERN = Pattern.compile("^\\$\\{(dailymotion|vimeo|youtube)\\}\\[(.*)\\]\\(([a-zA-Z0-9\\-_]+)\\)");

    private static final String DAILYMOTION_NAME = "dailymotion";
    private static final String VIMEO_NAME = "vimeo";
    private static final String YOUTUBE_NAME = "youtube";

    @Nullable
    private final VideoProvider provider;
    @NonNull
    private final String title;
    @NonNull
    private final String videoId;

    /**
     * @param provider The video provider as {@link String}
     * @param title    A video title
     * @param videoId  The video id
     */
    public VideoLink(@NonNull final String provider, @NonNull final String title, @NonNull final String videoId) {
        // An unknown provider is kept as null, not rejected; both URL getters then return null.
        this.provider = VideoProvider.fromValue(provider);
        this.title = title;
        this.videoId = videoId;
    }

    /**
     * Generate a video thumbnail URL from a video provider.
     *
     * @return The URL as a {@link String} or <code>null</code> if it cannot be generated
     */
    @Nullable
    private String getThumbnailUrl() {
        if (provider != null) {
            switch (provider) {
                case YOUTUBE:
                    return YOUTUBE_THUMBNAIL_URL + videoId + YOUTUBE_THUMBNAIL_SUFFIX;
                case DAILYMOTION:
                    return DAILYMOTION_THUMBNAIL_URL + videoId;
                case VIMEO:
                    // Vimeo has no thumbnail, so toNode falls back to a text link.
                    return null;
            }
        }
        return null;
    }

    /**
     * Get the {@link VideoLink} title.
     *
     * @return The title or <code>null</code> if it is empty.
     */
    @Nullable
    private String getTitle() {
        return !title.isEmpty() ? title : null;
    }

    /**
     * Generate a video URL from a video provider and a video id.
     *
     * @return The URL as a {@link String} or <code>null</code> if it cannot be generated
     */
    @Nullable
    private String getVideoUrl() {
        if (provider == null) {
            return null;
        }

        switch (provider) {
            case YOUTUBE:
                return YOUTUBE_VIDEO_URL + videoId;
            case DAILYMOTION:
                return DAILYMOTION_VIDEO_URL + videoId;
            case VIMEO:
                return VIMEO_VIDEO_URL + videoId;
            default:
                return null;
        }
    }

    /**
     * Generate a video {@link Node} from a {@link VideoLink}.
     *
     * @param videoLink A {@link VideoLink}
     * @return A {@link Node}
     */
    @NonNull
    public static Node toNode(@NonNull final VideoLink videoLink) {
        final String thumbnailUrl = videoLink.getThumbnailUrl();
        final String videoUrl = videoLink.getVideoUrl();
        final String nonEmptyTitle = videoLink.getTitle();
        // With an empty title the video URL is shown instead; both may be null for an unknown
        // provider.
        final String validTitle = nonEmptyTitle != null ? nonEmptyTitle : videoUrl;

        // Thumbnail present: the link wraps an image node; otherwise the link text is the title.
        if (thumbnailUrl != null) {
            Node link = new Link(videoUrl, null);
            link.appendChild(new ImageNode(thumbnailUrl, validTitle, true));
            return link;
        } else {
            // No thumbnail available: render a plain text link
            Node link = new Link(videoUrl, validTitle);
            link.appendChild(new Text(validTitle));
            return link;
        }
    }

}
