/*
 * Describes who sent a message (type, id, nickname, avatar). Every field is nullable and is set
 * through a chaining Builder. Fields never set on the Builder stay null in the built User, and
 * @SerializedName supplies the JSON keys.
 */
package im.crisp.client.external.data.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class User {
    @SerializedName("type")
    @Nullable
    private final Type type;

    @SerializedName("user_id")
    @Nullable
    private final String userId;

    @SerializedName("nickname")
    @Nullable
    private final String nickname;

    @SerializedName("avatar")
    @Nullable
    private final String avatar;

    // Public, so a User can also be made from a Builder without calling build. Either way, it
    // copies the four builder fields as they are at that moment.
    public User(@NonNull Builder builder) {
        type = builder.type;
        userId = builder.userId;
        nickname = builder.nickname;
        avatar = builder.avatar;
    }

    @Nullable
    public String getAvatar() {
        return avatar;
    }

    @Nullable
    public String getNickname() {
        return nickname;
    }

    @Nullable
    public Type getType() {
        return type;
    }

    @Nullable
    public String getUserId() {
        return userId;
    }

    // Serialized as "website" or "participant" through the @SerializedName values.
    public enum Type {
        @SerializedName("website")
        WEBSITE,

        @SerializedName("participant")
        PARTICIPANT
    }

    // All fields start null, and each setter returns this so calls can be chained before build.
    public static final class Builder {
        @Nullable
        private Type type;

        @Nullable
        private String userId;

        @Nullable
        private String nickname;

        @Nullable
        private String avatar;

        @SuppressWarnings("WeakerAccess")
        public User build() {
            return new User(this);
        }

        @SuppressWarnings("unused")
        public Builder setAvatar(@Nullable String avatar) {
            this.avatar = avatar;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setNickname(@Nullable String nickname) {
            this.nickname = nickname;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setType(@Nullable Type type) {
            this.type = type;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setUserId(@Nullable String userId) {
            this.userId = userId;
            return this;
        }
    }
}
