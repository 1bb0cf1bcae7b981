/*
 * Stand-in for the Crisp SDK's internal picker content (see TextMessage), written from its callers.
 */
package im.crisp.client.internal.content;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.data.message.content.PickerContent;

import java.util.List;

public final class PickerMessage extends MessageContent {

    @NonNull
    public static PickerMessage fromExternal(@NonNull PickerContent content) {
        return new PickerMessage(content.getId(), content.getText(), content.getChoices(), content.isRequired());
    }

    @SerializedName("id")
    @NonNull
    private final String id;

    @SerializedName("text")
    @NonNull
    private final String text;

    @SerializedName("choices")
    @NonNull
    private final List<PickerContent.Choice> choices;

    @SerializedName("required")
    private final boolean required;

    private PickerMessage(@NonNull String id, @NonNull String text, @NonNull List<PickerContent.Choice> choices,
                          boolean required) {
        this.id = id;
        this.text = text;
        this.choices = choices;
        this.required = required;
    }

    @NonNull
    public String getText() {
        return text;
    }

    @NonNull
    public List<PickerContent.Choice> getChoices() {
        return choices;
    }

    @NonNull
    @Override
    public Content toContent() {
        return new PickerContent.Builder(id, text, choices).setRequired(required).build();
    }
}
