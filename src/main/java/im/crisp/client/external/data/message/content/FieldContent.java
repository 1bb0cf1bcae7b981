/*
 * Message content for a single input field: an id, a label text, an explain help text, an optional
 * current value and a required flag. Instances come from Builder, which takes the three strings up
 * front and defaults value to null and required to false. value is the only field that can change
 * after building, through setValue.
 */
package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.Message;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class FieldContent extends Content {
    @SerializedName("id")
    @NonNull
    private final String id;

    @SerializedName("text")
    @NonNull
    private final String text;

    @SerializedName("explain")
    @NonNull
    private final String explain;

    // Not final, unlike the other fields, because setValue replaces it after construction.
    @SerializedName("value")
    @Nullable
    private String value;

    @SerializedName("required")
    private final boolean required;

    private FieldContent(@NonNull Builder builder) {
        id = builder.id;
        text = builder.text;
        explain = builder.explain;
        value = builder.value;
        required = builder.required;
    }

    /**
     * @return Help text of the field
     */
    @NonNull
    public String getExplain() {
        return explain;
    }

    /**
     * @return Field content identifier
     */
    @NonNull
    public String getId() {
        return id;
    }

    /**
     * @return Field description
     */
    @NonNull
    public String getText() {
        return text;
    }

    /**
     * @return Current value of the field
     */
    @Nullable
    public String getValue() {
        return value;
    }

    /**
     * @return true if field is mandatory, false otherwise
     */
    public boolean isRequired() {
        return required;
    }

    /**
     * @param value New value for the field
     */
    public void setValue(@Nullable String value) {
        // Replaces the value in place; setting null makes toString drop the value part.
        this.value = value;
    }

    @NonNull
    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        // The closing quote after explain is shared with the value branch. With value null this
        // prints explain: "X", and with value "v" it prints explain: "X", value: "v", so the
        // quotes balance either way.
        return "[" + Message.Type.FIELD + ", {" +
                "id: \"" + id + "\"" +
                ", text: \"" + text + "\"" +
                ", explain: \"" + explain +
                (value != null ? "\", value: \"" + value : "") + "\"" +
                ", required: " + required +
                "}]";
    }

    // id, text and explain are required at construction; value and required are optional and can
    // be set in any order before build.
    public static final class Builder {
        @NonNull
        private final String id;

        @NonNull
        private final String text;

        @NonNull
        private final String explain;

        @Nullable
        private String value;

        private boolean required;

        @SuppressWarnings("WeakerAccess")
        public Builder(@NonNull String id, @NonNull String text, @NonNull String explain) {
            this.id = id;
            this.text = text;
            this.explain = explain;
        }

        @SuppressWarnings("WeakerAccess")
        public FieldContent build() {
            return new FieldContent(this);
        }

        @SuppressWarnings("unused")
        public Builder setRequired(boolean required) {
            this.required = required;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setValue(@Nullable String value) {
            this.value = value;
            return this;
        }
    }
}
