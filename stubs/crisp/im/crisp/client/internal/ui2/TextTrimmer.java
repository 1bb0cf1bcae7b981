/*
 * Stand-in for the Crisp SDK's composer text trimmer (DebouncedTextWatcher), written from its caller:
 * the text without the white space around it.
 */
package im.crisp.client.internal.ui2;

import androidx.annotation.NonNull;

public final class TextTrimmer {

    private TextTrimmer() {
    }

    @NonNull
    public static String trim(@NonNull String text) {
        return text.trim();
    }
}
