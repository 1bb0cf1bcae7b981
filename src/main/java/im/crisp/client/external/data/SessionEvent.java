package im.crisp.client.external.data;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Carries a description and a color, plus a free-form JSON payload that starts empty and is filled
 * through the typed setters.
 */
@SuppressWarnings("unused")
public final class SessionEvent {
    @SerializedName("data")
    private final JsonObject data = new JsonObject();

    @SerializedName("text")
    private final String text;

    @SerializedName("color")
    private final Color color;

    /**
     * Creates a new session event.
     *
     * @param text  Description of the session event
     * @param color Color of the session event
     */
    public SessionEvent(@NonNull String text, @NonNull Color color) {
        this.text = text;
        this.color = color;
    }

    /**
     * Adds a boolean value to the event payload.
     *
     * @param key   Key of the payload field
     * @param value Boolean value assigned to the payload field
     */
    @SuppressWarnings("WeakerAccess")
    public void setBool(@NonNull String key, boolean value) {
        // Reusing a key replaces the earlier value, whatever its type, so the payload keeps one
        // value per key.
        data.addProperty(key, value);
    }

    /**
     * Adds a numeric value to the event payload.
     *
     * @param key   Key of the payload field
     * @param value Numeric value assigned to the payload field
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public void setInt(@NonNull String key, int value) {
        data.addProperty(key, value);
    }

    /**
     * Adds a string value to the event payload.
     *
     * @param key   Key of the payload field
     * @param value String value assigned to the payload field
     */
    @SuppressWarnings("WeakerAccess")
    public void setString(@NonNull String key, String value) {
        // A null value is stored as a JSON null under the key rather than being skipped.
        data.addProperty(key, value);
    }

    @NonNull
    @Override
    public String toString() {
        return "{color: " + color + ", text: " + text + ", data: " + data + "}";
    }

    /**
     * Gson writes each color as its lowercase serialized name, so renaming a constant does not
     * change the wire value.
     */
    public enum Color {
        @SerializedName("black")
        BLACK,

        @SerializedName("blue")
        BLUE,

        @SerializedName("brown")
        BROWN,

        @SerializedName("green")
        GREEN,

        @SerializedName("grey")
        GREY,

        @SerializedName("orange")
        ORANGE,

        @SerializedName("pink")
        PINK,

        @SerializedName("purple")
        PURPLE,

        @SerializedName("red")
        RED,

        @SerializedName("yellow")
        YELLOW
    }
}
