/*
 * Models one chat message as an immutable value put together by Message.Builder, whose constructor
 * derives the message Type from the runtime class of the given Content and rejects classes that
 * have no mapping. An Origin is made from a raw string or from a Type through factory methods that
 * log a failure and return null instead of throwing. Field names map to JSON keys through
 * @SerializedName, and toJSON hands the whole object to the shared Gson instance from
 * GsonProvider.
 */
package im.crisp.client.external.data.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.data.message.content.AnimationContent;
import im.crisp.client.external.data.message.content.AudioContent;
import im.crisp.client.external.data.message.content.CarouselContent;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.data.message.content.FieldContent;
import im.crisp.client.external.data.message.content.FileContent;
import im.crisp.client.external.data.message.content.PickerContent;
import im.crisp.client.external.data.message.content.TextContent;
import im.crisp.client.internal.json.GsonProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class Message {
    @SerializedName("website_id")
    @NonNull
    private final String websiteId;

    @SerializedName("session_id")
    @NonNull
    private final String sessionId;

    @SerializedName("fingerprint")
    private final long fingerprint;

    @SerializedName("type")
    @NonNull
    private final Type type;

    @SerializedName("from")
    @NonNull
    private final From from;

    @SerializedName("origin")
    @NonNull
    private final Origin origin;

    @SerializedName("content")
    @NonNull
    private final Content content;

    // Stays null when Builder.setPreview is never called.
    @SerializedName("preview")
    @Nullable
    private final List<Preview> preview;

    // False unless Builder.setRead(true) was called before build.
    @SerializedName("read")
    private final boolean read;

    @SerializedName("timestamp")
    private final long timestamp;

    @SerializedName("user")
    @NonNull
    private final User user;

    // Copies every value from the builder, and only Builder.build calls it, so type comes from the
    // content-class lookup done in the Builder constructor.
    private Message(@NonNull Builder builder) {
        websiteId = builder.websiteId;
        sessionId = builder.sessionId;
        fingerprint = builder.fingerprint;
        type = builder.type;
        from = builder.from;
        origin = builder.origin;
        content = builder.content;
        preview = builder.preview;
        read = builder.read;
        timestamp = builder.timestamp;
        user = builder.user;
    }

    @NonNull
    public Content getContent() {
        return content;
    }

    public long getFingerprint() {
        return fingerprint;
    }

    @NonNull
    public From getFrom() {
        return from;
    }

    @NonNull
    public Origin getOrigin() {
        return origin;
    }

    @Nullable
    public List<Preview> getPreview() {
        return preview;
    }

    @NonNull
    public String getSessionId() {
        return sessionId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @NonNull
    public Type getType() {
        return type;
    }

    @NonNull
    public User getUser() {
        return user;
    }

    @NonNull
    public String getWebsiteId() {
        return websiteId;
    }

    /**
     * Indicates if message was sent by user.
     *
     * @return true if sent by user, false otherwise
     */
    public boolean isMe() {
        // Compares by identity against the From enum, so OPERATOR gives false.
        return from == From.USER;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Serialize message to JSON.
     *
     * @return The JSON presentation of the message
     */
    @NonNull
    public String toJSON() {
        // Gson writes each field under its @SerializedName key, so the nested Origin, User,
        // Preview and Content objects appear as nested JSON.
        return GsonProvider.getGson().toJson(this);
    }

    public enum Type {
        @SerializedName("text")
        TEXT,

        @SerializedName("file")
        FILE,

        @SerializedName("animation")
        ANIMATION,

        @SerializedName("audio")
        AUDIO,

        @SerializedName("picker")
        PICKER,

        @SerializedName("field")
        FIELD,

        @SerializedName("carousel")
        CAROUSEL;

        /**
         * Maps each supported Content class to its Type. The Builder looks up content.getClass()
         * here, so a match needs the exact class: a TextContent instance gives TEXT. The static
         * block below fills it once when the enum is initialized.
         */
        private static final Map<Class<? extends Content>, Type> TO_TYPE = new HashMap<>();

        static {
            TO_TYPE.put(TextContent.class, TEXT);
            TO_TYPE.put(FileContent.class, FILE);
            TO_TYPE.put(AnimationContent.class, ANIMATION);
            TO_TYPE.put(AudioContent.class, AUDIO);
            TO_TYPE.put(PickerContent.class, PICKER);
            TO_TYPE.put(FieldContent.class, FIELD);
            TO_TYPE.put(CarouselContent.class, CAROUSEL);
        }
    }

    // Pairs the raw origin string with its parsed Type. value holds the full string, so a urn
    // origin keeps its suffix, for example "urn:abc".
    public static final class Origin {
        @NonNull
        private Type type;

        @NonNull
        private final String value;

        /**
         * Any string the constructor rejects is logged through Crisp.logError and turned into
         * null. For example "chat" gives CHAT, "urn:x" gives URN, and "foo" gives null.
         */
        @Nullable
        public static Origin fromString(@NonNull String origin) {
            try {
                return new Origin(origin);
            } catch (IllegalArgumentException e) {
                Crisp.logError("Crisp", e);
            }
            return null;
        }

        /**
         * URN is rejected, logged and turned into null, since a urn origin needs its full string.
         * Any other type yields an Origin whose value is that type's string, so EMAIL gives
         * "email".
         */
        @Nullable
        public static Origin fromType(@NonNull Type type) {
            try {
                return new Origin(type);
            } catch (IllegalArgumentException e) {
                Crisp.logError("Crisp", e);
            }
            return null;
        }

        private Origin(@NonNull String value) throws IllegalArgumentException {
            // A string starting with "urn:" is URN. Anything else must equal one non-URN type's
            // value exactly, so a bare "urn" or "Chat" matches nothing.
            if (!value.startsWith("urn:")) {
                for (Type type : Type.values()) {
                    if (type != Type.URN && value.equals(type.getValue())) {
                        this.type = type;
                        break;
                    }
                }
            } else {
                this.type = Type.URN;
            }
            // type is still null only when no branch above assigned it, which is how a failed
            // parse is detected.
            if (this.type == null) {
                throw new IllegalArgumentException("Expected one of chat, email or urn:* origin, " + " received " + value + " instead.");
            }
            this.value = value;
        }

        private Origin(@NonNull Type type) throws IllegalArgumentException {
            if (type == Type.URN) {
                throw new IllegalArgumentException("Expected one of chat, email or urn:* origin, " + " received " + type + " instead.");
            }
            this.type = type;
            value = type.getValue();
        }

        @NonNull
        public String getValue() {
            return value;
        }

        public enum Type {
            @SerializedName("chat")
            CHAT("chat"),
            @SerializedName("email")
            EMAIL("email"),
            @SerializedName("urn")
            URN("urn"),
            @SerializedName("diff")
            DIFF("diff"),
            @SerializedName("history")
            HISTORY("history"),
            @SerializedName("local")
            LOCAL("local"),
            @SerializedName("network")
            NETWORK("network"),
            @SerializedName("update")
            UPDATE("update");

            @NonNull
            private final String value;

            Type(@NonNull String value) {
                this.value = value;
            }

            @NonNull
            private String getValue() {
                return value;
            }
        }
    }

    public enum From {
        @SerializedName("user")
        USER,

        @SerializedName("operator")
        OPERATOR
    }

    // Required values go through the constructor. preview and read are optional and default to
    // null and false.
    public static final class Builder {
        @NonNull
        private final String websiteId;

        @NonNull
        private final String sessionId;

        private final long fingerprint;

        @NonNull
        private final Type type;

        @NonNull
        private final From from;

        @NonNull
        private final Origin origin;

        @NonNull
        private final Content content;

        @Nullable
        private List<Preview> preview;

        private boolean read;

        private final long timestamp;

        @NonNull
        private final User user;

        @SuppressWarnings({"WeakerAccess", "unused"})
        public Builder(@NonNull String websiteId, @NonNull String sessionId, long fingerprint, @NonNull From from, @NonNull Origin origin, @NonNull Content content, long timestamp, @NonNull User user) throws IllegalArgumentException {
            // The check runs before any field is assigned, so unsupported content fails fast with
            // IllegalArgumentException naming the class.
            Class<?> type = content.getClass();
            Type messageType = Type.TO_TYPE.get(type);
            if (messageType == null) {
                throw new IllegalArgumentException("Unsupported content " + type.getSimpleName() + " class");
            }
            this.websiteId = websiteId;
            this.sessionId = sessionId;
            this.fingerprint = fingerprint;
            this.from = from;
            this.origin = origin;
            this.content = content;
            this.type = messageType;
            this.timestamp = timestamp;
            this.user = user;
        }

        /**
         * Each call creates a new Message from the builder's current preview reference and read
         * flag.
         */
        public Message build() {
            return new Message(this);
        }

        public Builder setPreview(@Nullable List<Preview> preview) {
            this.preview = preview;
            return this;
        }

        public Builder setRead(boolean read) {
            this.read = read;
            return this;
        }
    }
}
