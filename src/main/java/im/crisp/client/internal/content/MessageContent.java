/*
 * Base type for the internal message contents and the bridge from public Content objects to them.
 * A static table pairs each public content class with its internal class. fromContent looks up
 * that class and calls its static fromExternal method by reflection. Subclasses provide toContent
 * and may override merging and emptiness.
 */
package im.crisp.client.internal.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.data.message.content.AnimationContent;
import im.crisp.client.external.data.message.content.AudioContent;
import im.crisp.client.external.data.message.content.CarouselContent;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.data.message.content.FieldContent;
import im.crisp.client.external.data.message.content.FileContent;
import im.crisp.client.external.data.message.content.PickerContent;
import im.crisp.client.external.data.message.content.TextContent;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public abstract class MessageContent {

    private static final Map<Class<? extends Content>, Class<? extends MessageContent>>
            PRIVATE_CONTENTS = new HashMap<>();

    static {
        PRIVATE_CONTENTS.put(AnimationContent.class, AnimationMessage.class);
        PRIVATE_CONTENTS.put(AudioContent.class, AudioMessage.class);
        PRIVATE_CONTENTS.put(CarouselContent.class, CarouselMessage.class);
        PRIVATE_CONTENTS.put(FieldContent.class, FieldMessage.class);
        PRIVATE_CONTENTS.put(FileContent.class, FileMessage.class);
        PRIVATE_CONTENTS.put(PickerContent.class, PickerMessage.class);
        PRIVATE_CONTENTS.put(TextContent.class, TextMessage.class);
    }

    @Nullable
    public static MessageContent fromContent(@NonNull Content content) throws IllegalArgumentException {
        Class<? extends Content> valueClass = content.getClass();
        // The lookup uses the exact runtime class, so a subclass of a listed content class finds
        // no entry and is rejected.
        Class<? extends MessageContent> internalClass = PRIVATE_CONTENTS.get(valueClass);

        if (internalClass == null) {
            throw new IllegalArgumentException("Unknown " + valueClass.getSimpleName() + " content. Ignoring...");
        }

        MessageContent messageContent;
        try {
            // getMethod finds only a public fromExternal whose parameter is exactly the content
            // class. Any failure, including an exception thrown inside fromExternal, is rethrown
            // as IllegalArgumentException with the cause attached.
            Method method = internalClass.getMethod("fromExternal", valueClass);
            messageContent = (MessageContent) method.invoke(null, content);
        } catch (Exception e) {
            throw new IllegalArgumentException("Unknown " + valueClass.getSimpleName() + " content. Ignoring...", e);
        }

        return messageContent;
    }

    /**
     * Does nothing by default, and isEmpty below is false by default; subclasses may override
     * either.
     */
    public void mergeWith(@NonNull MessageContent content) {

    }

    @Nullable
    public abstract Content toContent();
    public boolean isEmpty() {
        return false;
    }
}
