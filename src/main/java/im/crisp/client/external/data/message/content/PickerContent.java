/*
 * Message content for a choice prompt: an id, a text, a list of Choice options and a required
 * flag. Each Choice is built with Choice.Builder from a value and a label, and can optionally be
 * marked selected or given an icon or an Action pointing at a link or frame target.
 * PickerContent.Builder takes the id, text and choices list and defaults required to false.
 * toString nests the picker, its choices and their actions.
 */
package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.Message;

import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class PickerContent extends Content {
    @SerializedName("id")
    @NonNull
    private final String id;

    @SerializedName("text")
    @NonNull
    private final String text;

    @SerializedName("choices")
    @NonNull
    private final List<Choice> choices;

    @SerializedName("required")
    private final boolean required;

    private PickerContent(@NonNull Builder builder) {
        id = builder.id;
        text = builder.text;
        // Stores the builder's list object itself, so changes to that list are visible through
        // getChoices.
        choices = builder.choices;
        required = builder.required;
    }

    /**
     * @return List of choices to display in picker
     */
    @NonNull
    public List<Choice> getChoices() {
        return choices;
    }

    /**
     * @return Picker content identifier
     */
    @NonNull
    public String getId() {
        return id;
    }

    /**
     * @return Picker description
     */
    @NonNull
    public String getText() {
        return text;
    }

    /**
     * @return true if the picker is required, false otherwise
     */
    public boolean isRequired() {
        return required;
    }

    @NonNull
    @Override
    public String toString() {
        return "[" + Message.Type.PICKER + ", {" +
                "id: \"" + id + "\"" +
                ", text: \"" + text + "\"" +
                ", choices: " + choices +
                ", required: " + required +
                "}]";
    }

    public static final class Choice {
        @SerializedName("value")
        @NonNull
        private final String value;

        @SerializedName("label")
        @NonNull
        private final String label;

        /**
         * Copied from the builder and false when setSelected is never called.
         */
        @SerializedName("selected")
        private boolean selected;

        @SerializedName("icon")
        @Nullable
        private final String icon;

        @SerializedName("action")
        @Nullable
        private final Action action;

        private Choice(@NonNull Builder builder) {
            value = builder.value;
            label = builder.label;
            selected = builder.selected;
            icon = builder.icon;
            action = builder.action;
        }

        /**
         * @return Action of the choice if defined
         */
        @Nullable
        public Action getAction() {
            return action;
        }

        /**
         * @return Icon of the choice, or null if none or empty
         */
        @Nullable
        public String getIcon() {
            // Treats an empty icon the same as a missing one: "" and null both give null.
            if (icon == null || icon.isEmpty()) {
                return null;
            }
            return icon;
        }

        /**
         * @return Label of the choice
         */
        @NonNull
        public String getLabel() {
            return label;
        }

        /**
         * @return Value of the choice
         */
        @NonNull
        public String getValue() {
            return value;
        }

        /**
         * @return true if the choice is selected, false otherwise
         */
        public boolean isSelected() {
            return selected;
        }

        @Override
        @NonNull
        public String toString() {
            // Reads the raw icon field, so an empty icon still prints icon: "" even though getIcon
            // returns null. The action part is added only when action is non-null.
            return "{" + "value: \"" + value + "\"" +
                    ", label: \"" + label + "\"" +
                    ", selected: " + selected +
                    (icon != null ? ", icon: \"" + icon + "\"" : "") +
                    (action != null ? ", action: " + action : "") +
                    '}';
        }

        /**
         * value and label are required. action and icon default to null and selected to false, and
         * each setter returns this for chaining.
         */
        public static final class Builder {
            @Nullable
            private Action action;

            @Nullable
            private String icon;

            private boolean selected;

            @NonNull
            private final String value;

            @NonNull
            private final String label;

            public Builder(@NonNull String value, @NonNull String label) {
                this.value = value;
                this.label = label;
            }

            public Choice build() {
                return new Choice(this);
            }

            public Builder setAction(@Nullable Action action) {
                this.action = action;
                return this;
            }

            public Builder setIcon(@Nullable String icon) {
                this.icon = icon;
                return this;
            }

            public Builder setSelected(boolean selected) {
                this.selected = selected;
                return this;
            }
        }

        /**
         * Immutable pair of an action kind and its target string.
         */
        public static final class Action {
            @SerializedName("type")
            @NonNull
            private final Type type;

            @SerializedName("target")
            @NonNull
            private final String target;

            @SuppressWarnings("WeakerAccess")
            public Action(@NonNull Type type, @NonNull String target) {
                this.type = type;
                this.target = target;
            }

            /**
             * @return Target of the action
             */
            @NonNull
            public String getTarget() {
                return target;
            }

            /**
             * @return Action type
             */
            @NonNull
            public Type getType() {
                return type;
            }

            @Override
            @NonNull
            public String toString() {
                // type prints as the enum constant name, so FRAME appears as type: "FRAME" rather
                // than the serialized "frame".
                return "{" + "type: \"" + type + "\"" +
                        ", target: \"" + target + "\"" +
                        '}';
            }

            public enum Type {
                @SerializedName("frame")
                FRAME,

                @SerializedName("link")
                LINK
            }
        }
    }

    // id, text and choices are fixed at construction. required stays false unless setRequired is
    // called before build.
    public static final class Builder {
        @NonNull
        private final String id;

        @NonNull
        private final String text;

        @NonNull
        private final List<Choice> choices;

        private boolean required;

        /**
         * @param id      Picker content identifier
         * @param text    Picker description
         * @param choices List of choices to display in picker
         */
        @SuppressWarnings("WeakerAccess")
        public Builder(@NonNull String id, @NonNull String text, @NonNull List<Choice> choices) {
            this.id = id;
            this.text = text;
            this.choices = choices;
        }

        @SuppressWarnings("WeakerAccess")
        public PickerContent build() {
            return new PickerContent(this);
        }

        /**
         * @param required true if the picker is required, false otherwise
         */
        @SuppressWarnings({"unused", "RedundantSuppression"})
        public Builder setRequired(boolean required) {
            this.required = required;
            return this;
        }
    }
}
