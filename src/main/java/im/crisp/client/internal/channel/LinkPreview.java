package im.crisp.client.internal.channel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.Preview;
import im.crisp.client.internal.ui.LinkOpener;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Website metadata of a link.
 */
public final class LinkPreview {

    /**
     * Compared against the lowercased host with no subdomain matching beyond the listed www
     * variants.
     */
    private static final List<String> embedHosts = Arrays.asList("youtube.com", "www.youtube.com",
            "dailymotion.com", "www.dailymotion.com");

    /**
     * Preview data extracted from a URL.
     */
    public static final class PreviewData {
        @SerializedName("excerpt")
        @Nullable
        private String excerpt;

        @SerializedName("image")
        @Nullable
        private URL image;

        @SerializedName("embed")
        @Nullable
        private URL embed;

        private PreviewData() {}

        @NonNull
        private Preview.EmbeddedPreview toEmbeddedPreview() {
            return new Preview.EmbeddedPreview.Builder()
                    .setExcerpt(excerpt)
                    .setImage(image != null ? image.toExternalForm() : null)
                    .setEmbed(embed != null ? embed.toExternalForm() : null)
                    .build();
        }
    }

    /**
     * The URL of the link.
     */
    @NonNull
    @SerializedName("url")
    private URL url;

    /**
     * The website of the link.
     */
    @NonNull
    @SerializedName("website")
    private String website;

    /**
     * The title of the linked document.
     */
    @NonNull
    @SerializedName("title")
    private String title;

    /**
     * Object holding the related preview data for that URL.
     */
    @NonNull
    @SerializedName("preview")
    private PreviewData preview;

    @NonNull
    private Preview toPreview() {
        return new Preview(
            url.toExternalForm(),
            website, title,
            preview.toEmbeddedPreview()
        );
    }

    /**
     * The image URL.
     *
     * @return An URL object or null if there is no image.
     */
    @Nullable
    public URL getImageUrl() {
        // Null when the preview data has no image.
        return hasImage() ? preview.image : null;
    }

    /**
     * The Title associated with this LinkPreview.
     *
     * @return The title.
     */
    @NonNull
    public String getTitle() {
        return title;
    }

    /**
     * The URL associated to this LinkPreview.
     *
     * @return The URL.
     */
    @NonNull
    public URL getUrl() {
        return url;
    }

    /**
     * Gets the information if the link has an image or not.
     *
     * @return {@code true} if there is an image associated, {@code false} otherwise.
     */
    public boolean hasImage() {
        return preview.image != null;
    }

    /**
     * Determines if the URL is embeddable, i.e. its host is a known video host.
     *
     * @return {@code true} if is embeddable, {@code false} otherwise.
     */
    public boolean isEmbeddable() {
        // Host is lowercased with Locale.ROOT so the check does not depend on the device locale.
        return embedHosts.contains(url.getHost().toLowerCase(Locale.ROOT));
    }

    /**
     * Opens the URL using the open link routine provided from the SDK.
     *
     * @param context The current context.
     */
    public void open(@NonNull final Context context) {
        LinkOpener.open(context, url.toExternalForm());
    }

    @Nullable
    public static List<Preview> toPreviews(@Nullable List<LinkPreview> linkPreviews) {
        // Null input gives null, not an empty list.
        if (linkPreviews == null) {
            return null;
        }

        final ArrayList<Preview> previews = new ArrayList<>(linkPreviews.size());

        for (LinkPreview linkPreview : linkPreviews) {
            previews.add(linkPreview.toPreview());
        }

        return previews;
    }
}
