/*
 * Holds a link preview attached to a message: the linked URL, its website, its title, and an
 * EmbeddedPreview with an optional excerpt, image and embed string. Preview is created directly
 * through its constructor, while EmbeddedPreview can only be created through its Builder, whose
 * chaining setters leave unset fields null. @SerializedName gives the JSON keys, with the embedded
 * part nested under "preview".
 */
package im.crisp.client.external.data.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class Preview {
    @SerializedName("url")
    @NonNull
    private final String url;

    @SerializedName("website")
    @NonNull
    private final String website;

    @SerializedName("title")
    @NonNull
    private final String title;

    @SerializedName("preview")
    @NonNull
    private final EmbeddedPreview preview;

    public Preview(@NonNull String url, @NonNull String website, @NonNull String title, @NonNull EmbeddedPreview preview) {
        this.url = url;
        this.website = website;
        this.title = title;
        this.preview = preview;
    }

    @NonNull
    public EmbeddedPreview getPreview() {
        return preview;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public String getWebsite() {
        return website;
    }

    public static final class EmbeddedPreview {
        @SerializedName("excerpt")
        @Nullable
        private final String excerpt;

        @SerializedName("image")
        @Nullable
        private final String image;

        @SerializedName("embed")
        @Nullable
        private final String embed;

        /**
         * Private, so EmbeddedPreview instances come only from Builder.build, and any of the three
         * fields may be null.
         */
        private EmbeddedPreview(@NonNull Builder builder) {
            excerpt = builder.excerpt;
            image = builder.image;
            embed = builder.embed;
        }

        /**
         * @return Embedded content
         */
        @Nullable
        public String getEmbed() {
            return embed;
        }

        /**
         * @return Content excerpt
         */
        @Nullable
        public String getExcerpt() {
            return excerpt;
        }

        /**
         * @return Image of the content
         */
        @Nullable
        public String getImage() {
            return image;
        }

        /**
         * Each setter returns this for chaining. build can be called more than once, and each call
         * yields a new EmbeddedPreview from the values set so far.
         */
        public static final class Builder {
            private String excerpt;

            private String image;

            private String embed;

            @SuppressWarnings("WeakerAccess")
            public EmbeddedPreview build() {
                return new EmbeddedPreview(this);
            }

            @SuppressWarnings("unused")
            public Builder setEmbed(@Nullable String embed) {
                this.embed = embed;
                return this;
            }

            @SuppressWarnings("unused")
            public Builder setExcerpt(@Nullable String excerpt) {
                this.excerpt = excerpt;
                return this;
            }

            @SuppressWarnings({"unused", "RedundantSuppression"})
            public Builder setImage(@Nullable String image) {
                this.image = image;
                return this;
            }
        }
    }
}
