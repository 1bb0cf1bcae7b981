package im.crisp.client.internal.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Builds URLs for the image service at BASE_URL and checks whether loaded images can be shown.
 */
public final class ImageUrls {

    public enum AvatarType {
        OPERATOR("operator"),
        VISITOR("visitor"),
        WEBSITE("website");

        private final String value;

        /**
         * @param value The {@link AvatarType} {@link String} representation
         */
        AvatarType(@NonNull final String value) {
            this.value = value;
        }

        /**
         * @return The {@link AvatarType} {@link String} representation
         */
        @NonNull
        private String getValue() {
            return value;
        }
    }

    @NonNull
    private static final String BASE_URL = "https://image.crisp.chat";

    @NonNull
    private static final String ENCODING = StandardCharsets.UTF_8.name();

    @NonNull
    private static final String UNKNOWN = "unknown";

    private static final int DEFAULT_SIZE = 200;

    /**
     * Get the default avatar URL
     *
     * @param type The avatar type.
     * @param id   The avatar ID.
     * @param name The avatar's name.
     * @return The avatar's URL.
     */
    @NonNull
    public static String avatarUrl(
            @NonNull final AvatarType type,
            @NonNull final String id,
            @Nullable final String name
    ) {
        return avatarUrl(type, id, name, DEFAULT_SIZE);
    }

    /**
     * Get the custom sized avatar URL
     *
     * @param type The avatar type.
     * @param id   The avatar ID.
     * @param name The avatar's name.
     * @param size The requested size.
     * @return The avatar's URL.
     */
    @NonNull
    public static String avatarUrl(
            @NonNull final AvatarType type,
            @NonNull final String id,
            @Nullable final String name,
            int size
    ) {
        // Used when name is null or encoding fails.
        String safeName = UNKNOWN;

        try {
            // Form encoding turns spaces into '+', for example "Jo Ann" becomes "Jo+Ann".
            safeName = name != null ? URLEncoder.encode(name, ENCODING) : UNKNOWN;
        } catch (UnsupportedEncodingException ignored) {
            // nop
        }

        return BASE_URL + "/avatar/" + type.getValue() + "/" + id + "/" + size + "/?avatar=" + safeName;
    }

    /**
     * Get a resized image URL.
     *
     * @param url    The image URL.
     * @param width  The requested width.
     * @param height The requested height.
     * @return The resized URL.
     */
    @NonNull
    public static String resizeUrl(
            @NonNull String url,
            int width,
            int height
    ) {
        // If encoding fails the input URL is returned unchanged.
        String resizedUrl = url;

        try {
            // The source URL is encoded so that its own query string stays inside the url
            // parameter.
            resizedUrl = BASE_URL + "/process/resize/?url=" + URLEncoder.encode(url, ENCODING) + "&width=" + width + "&height=" + height;
        } catch (UnsupportedEncodingException ignored) {
            // nop
        }

        return resizedUrl;
    }

    /**
     * Get the original image URL.
     *
     * @param url The image URL.
     * @return The original URL.
     */
    @NonNull
    public static String originalUrl(@NonNull String url) {
        // The URL is encoded so that its own query string stays inside the url parameter.
        // If encoding fails it is appended as given.
        String encodedUrl = url;

        try {
            encodedUrl = URLEncoder.encode(url, ENCODING);
        } catch (UnsupportedEncodingException ignored) {
            // nop
        }

        return BASE_URL + "/process/original/?url=" + encodedUrl;
    }

    /**
     * @param drawable A {@link Drawable}
     * @return <code>false</code> if the {@link Drawable} is a gif or is 1px or less in height or width,
     * <code>true</code> otherwise.
     */
    public static boolean isValidDrawable(@NonNull final Drawable drawable) {
        // GIFs are rejected whatever their size, and sizes of 1 px or less are treated as
        // placeholders. An unknown intrinsic size (-1) is also rejected.
        return !(drawable instanceof GifDrawable)
                && drawable.getIntrinsicHeight() > 1
                && drawable.getIntrinsicWidth() > 1;
    }

    /**
     * @param bitmap A {@link Bitmap}
     * @return <code>false</code> if the image bitmap is 1px or less in height or width,
     * <code>true</code> otherwise.
     */
    public static boolean isValidBitmap(@NonNull final Bitmap bitmap) {
        return bitmap.getHeight() > 1 && bitmap.getWidth() > 1;
    }

}
