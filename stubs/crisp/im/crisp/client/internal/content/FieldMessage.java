/*
 * Stand-in for the Crisp SDK's internal form field content (see TextMessage), written from its callers.
 */
package im.crisp.client.internal.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.data.message.content.FieldContent;

public final class FieldMessage extends MessageContent {

    @NonNull
    public static FieldMessage fromExternal(@NonNull FieldContent content) {
        return new FieldMessage(content.getId(), content.getText(), content.getExplain(), content.getValue(),
                content.isRequired());
    }

    @SerializedName("id")
    @NonNull
    private final String id;

    @SerializedName("text")
    @NonNull
    private final String text;

    @SerializedName("explain")
    @NonNull
    private final String explain;

    @SerializedName("value")
    @Nullable
    private final String value;

    @SerializedName("required")
    private final boolean required;

    private FieldMessage(@NonNull String id, @NonNull String text, @NonNull String explain, @Nullable String value,
                         boolean required) {
        this.id = id;
        this.text = text;
        this.explain = explain;
        this.value = value;
        this.required = required;
    }

    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    public String getExplain() {
        return explain;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    @NonNull
    @Override
    public Content toContent() {
        return new FieldContent.Builder(id, text, explain).setValue(value).setRequired(required).build();
    }
}
