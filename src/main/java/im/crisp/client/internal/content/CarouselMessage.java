/*
 * Stores a carousel message: a text and a list of targets, each with title, description, optional
 * image and a list of label/URL actions. Gson reads and writes these fields. fromExternal and
 * toContent convert the whole tree to and from the public CarouselContent types, one nested level
 * at a time. MessageContent.fromContent finds fromExternal by reflection, so it must stay public
 * and static and take CarouselContent.
 */
package im.crisp.client.internal.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.content.CarouselContent;
import im.crisp.client.external.data.message.content.Content;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CarouselMessage extends MessageContent {
    /**
     * Builds a fixed demo message of two targets that share the same one-action list.
     * Arrays.asList makes the target list fixed in size.
     */
    public static CarouselMessage createSample() {
        final CarouselTarget.CarouselAction action = new CarouselTarget.CarouselAction("Whats The Story", "https://brand.example/");
        final List<CarouselTarget.CarouselAction> actions = Collections.singletonList(action);

        final CarouselTarget target1 = new CarouselTarget("Acme Works", "See how they leverage our features to scale globally", "https://media.example/carousel/mockup_carousel_1.jpg", actions);
        final CarouselTarget target2 = new CarouselTarget("Example Keys", "See how they leverage our features to scale globally", "https://media.example/carousel/mockup_carousel_2.gif", actions);

        final List<CarouselTarget> targets = Arrays.asList(target1, target2);

        String text = "Here are 3 other brands that are using our feature";

        return new CarouselMessage(text, targets);
    }

    /**
     * Converts each target, and within it each action, into new internal objects.
     */
    @NonNull
    public static CarouselMessage fromExternal(@NonNull CarouselContent content) {
        return new CarouselMessage(content.getText(), CarouselTarget.fromExternalList(content.getTargets()));
    }

    @SerializedName("targets")
    @NonNull
    private List<CarouselTarget> targets;

    @SerializedName("text")
    @NonNull
    private String text;

    private CarouselMessage(@NonNull String text, @NonNull List<CarouselTarget> targets) {
        this.text = text;
        this.targets = targets;
    }

    @NonNull
    @Override
    public Content toContent() {
        // The reverse of fromExternal, producing new external objects from the stored lists.
        return new CarouselContent(text, CarouselTarget.toExternalList(targets));
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this message.
     */
    @NonNull
    public List<CarouselTarget> getTargets() {
        return targets;
    }

    @NonNull
    public String getText() {
        return text;
    }

    public static final class CarouselTarget {

        public static final class CarouselAction {

            /**
             * Copies each external action's label and URL into a new list, presized to the input
             * and in the same order.
             */
            @NonNull
            public static List<CarouselAction> fromExternalList(@NonNull List<CarouselContent.Target.Action> actions) {
                ArrayList<CarouselAction> carouselActions = new ArrayList<>(actions.size());

                for (CarouselContent.Target.Action action : actions) {
                    carouselActions.add(new CarouselAction(action.getLabel(), action.getUrl()));
                }

                return carouselActions;
            }

            @NonNull
            private static List<CarouselContent.Target.Action> toExternalList(@NonNull List<CarouselAction> actions) {
                ArrayList<CarouselContent.Target.Action> contentActions = new ArrayList<>(actions.size());

                for (CarouselAction action : actions) {
                    contentActions.add(action.toExternal());
                }

                return contentActions;
            }

            @NonNull
            private CarouselContent.Target.Action toExternal() {
                return new CarouselContent.Target.Action(label, url);
            }

            @SerializedName("label")
            @NonNull
            private String label;

            @SerializedName("url")
            @NonNull
            private String url;

            private CarouselAction(@NonNull String label, @NonNull String url) {
                this.label = label;
                this.url = url;
            }

            /**
             * Leaves both fields unset; Gson can use it to create an action before filling the
             * fields from JSON.
             */
            private CarouselAction() {

            }

            @NonNull
            public String getLabel() {
                return label;
            }

            @NonNull
            public String getUrl() {
                return url;
            }
        }

        /**
         * Keeps input order; each target's actions are converted through
         * CarouselAction.fromExternalList.
         */
        @NonNull
        public static List<CarouselTarget> fromExternalList(@NonNull List<CarouselContent.Target> targets) {
            ArrayList<CarouselTarget> carouselTargets = new ArrayList<>(targets.size());

            for (CarouselContent.Target target : targets) {
                carouselTargets.add(new CarouselTarget(target.getTitle(), target.getDescription(), target.getImage(), CarouselAction.fromExternalList(target.getActions())));
            }

            return carouselTargets;
        }

        @NonNull
        private static List<CarouselContent.Target> toExternalList(@NonNull List<CarouselTarget> targets) {
            ArrayList<CarouselContent.Target> contentTargets = new ArrayList<>(targets.size());

            for (CarouselTarget target : targets) {
                contentTargets.add(target.toExternal());
            }

            return contentTargets;
        }

        @NonNull
        private CarouselContent.Target toExternal() {
            // The image is set only through the builder, as it is optional; title, description and
            // actions go to the constructor.
            return new CarouselContent.Target.Builder(title, description, CarouselAction.toExternalList(actions))
                    .setImage(image)
                    .build();
        }

        @NonNull
        @SerializedName("title")
        private String title;
        @NonNull
        @SerializedName("description")
        private String description;
        /**
         * May be null when a target has no picture; it is passed on unchanged in both directions.
         */
        @SerializedName("image")
        @Nullable
        private String image;
        @NonNull
        @SerializedName("actions")
        private List<CarouselAction> actions;

        private CarouselTarget(@NonNull String title, @NonNull String description, @Nullable String image, @NonNull List<CarouselAction> actions) {
            this.title = title;
            this.description = description;
            this.image = image;
            this.actions = actions;
        }

        @Nullable
        public String getImage() {
            return image;
        }

        @NonNull
        public String getTitle() {
            return title;
        }

        @NonNull
        public String getDescription() {
            return description;
        }

        @NonNull
        public List<CarouselAction> getActions() {
            return actions;
        }
    }
}
