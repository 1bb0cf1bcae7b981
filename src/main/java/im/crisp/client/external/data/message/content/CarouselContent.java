/*
 * Message content that shows introductory text followed by a list of Target cards, each with a
 * title, a description, a list of link Actions and an optional image. Targets are assembled
 * through Target.Builder, where title, description and actions are required and image is set
 * afterwards; an Action is a plain label and URL pair. The toString methods nest: the carousel
 * prints its target list, which prints each Target, which prints its actions. Message.Type maps
 * this class to CAROUSEL, the tag that toString also prints.
 */
package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.Message;

import java.util.List;

public final class CarouselContent extends Content {
    @SerializedName("text")
    @NonNull
    private final String text;

    @SerializedName("targets")
    @NonNull
    private final List<Target> targets;

    /**
     * Builds carousel content with introduction text and list of targets
     *
     * @param text    Text introducing the carousel targets
     * @param targets List of targets of the carousel
     */
    @SuppressWarnings("WeakerAccess")
    public CarouselContent(@NonNull String text, @NonNull List<Target> targets) {
        // Keeps the given list object itself, so later changes to that list show up through
        // getTargets and in serialization.
        this.text = text;
        this.targets = targets;
    }

    /**
     * @return List of targets of the carousel
     */
    @SuppressWarnings("unused")
    @NonNull
    public List<Target> getTargets() {
        return targets;
    }

    /**
     * @return Text introducing the carousel targets
     */
    @SuppressWarnings("unused")
    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints, for example, [CAROUSEL, {text: "Pick one", targets: [...]}], where the bracketed
        // list comes from List.toString calling Target.toString on each entry.
        return "[" + Message.Type.CAROUSEL + ", {text: \"" + text + "\", targets: " + targets + "}]";
    }

    public static final class Target {
        @SerializedName("title")
        @NonNull
        private final String title;

        @SerializedName("description")
        @NonNull
        private final String description;

        @SerializedName("actions")
        @NonNull
        private final List<Action> actions;

        @SerializedName("image")
        @Nullable
        private final String image;

        /**
         * Private, so Targets come only from Builder.build; image is null unless setImage was
         * called.
         */
        private Target(@NonNull Builder builder) {
            title = builder.title;
            description = builder.description;
            actions = builder.actions;
            image = builder.image;
        }

        /**
         * @return List of actions of the target
         */
        @NonNull
        public List<Action> getActions() {
            return actions;
        }

        /**
         * @return Description of the target
         */
        @NonNull
        public String getDescription() {
            return description;
        }

        /**
         * @return Image of the target
         */
        @Nullable
        public String getImage() {
            return image;
        }

        /**
         * @return Title of the target
         */
        @NonNull
        public String getTitle() {
            return title;
        }

        @NonNull
        @Override
        public String toString() {
            // The image part is added only when image is non-null. For example, {title: "A",
            // description: "B", actions: []} without one, and the same ending with , image:
            // "i.png"} with one.
            return "{title: \"" + title + "\"" +
                    ", description: \"" + description + "\"" +
                    ", actions: " + actions +
                    (image != null ? ", image: \"" + image + "\"" : "") +
                    "}";
        }

        /**
         * Title, description and actions are fixed at construction. Only image can be changed
         * before build, and build may be called repeatedly.
         */
        public static final class Builder {
            @NonNull
            private final String title;

            @NonNull
            private final String description;

            @NonNull
            private final List<Action> actions;

            @Nullable
            private String image;

            /**
             * @param title       Title of the target
             * @param description Description of the target
             * @param actions     Actions of the target
             */
            @SuppressWarnings("WeakerAccess")
            public Builder(@NonNull String title, @NonNull String description, @NonNull List<Action> actions) {
                this.title = title;
                this.description = description;
                this.actions = actions;
            }

            @SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
            public Target build() {
                return new Target(this);
            }

            /**
             * @param image Image of the target
             */
            @SuppressWarnings({"unused", "RedundantSuppression"})
            public Builder setImage(@Nullable String image) {
                this.image = image;
                return this;
            }
        }

        public static final class Action {
            @SerializedName("label")
            @NonNull
            private final String label;

            @SerializedName("url")
            @NonNull
            private final String url;

            @SuppressWarnings("WeakerAccess")
            public Action(@NonNull String label, @NonNull String url) {
                this.label = label;
                this.url = url;
            }

            @NonNull
            public String getLabel() {
                return label;
            }

            @NonNull
            public String getUrl() {
                return url;
            }

            @NonNull
            @Override
            public String toString() {
                return "{label: \"" + label + "\", url: \"" + url + "\"}";
            }
        }
    }
}
