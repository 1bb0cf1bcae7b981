/*
 * Stand-in for the Crisp SDK's smiley match (Smiley.getSmileySpans, MarkdownPlugin), written from its
 * callers: the image span of one smiley and the text range it covers.
 */
package im.crisp.client.internal.smiley;

import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public final class SmileySpan {
    @NonNull
    private final ImageSpan span;
    private final int start;
    private final int end;

    public SmileySpan(@NonNull ImageSpan span, int start, int end) {
        this.span = span;
        this.start = start;
        this.end = end;
    }

    @NonNull
    public ImageSpan getSpan() {
        return span;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getFlags() {
        return Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    }
}
