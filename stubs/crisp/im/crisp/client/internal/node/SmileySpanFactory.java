/*
 * Stand-in for the Crisp SDK's span factory of smiley nodes (MarkdownPlugin), written from its
 * callers: the smiley's drawable (small size) as an image span with the given vertical alignment, or
 * the image span's own alignment for -1. No span without a smiley, a configured chat or a drawable.
 */
package im.crisp.client.internal.node;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import im.crisp.client.external.Crisp;
import im.crisp.client.internal.smiley.Smiley;
import im.crisp.client.internal.ui.ResourceUtils;

public final class SmileySpanFactory implements SpanFactory {

    private static final int SIZE_DP = 16;

    private final int alignment;

    public SmileySpanFactory(int alignment) {
        this.alignment = alignment;
    }

    @Override
    public Object getSpans(@NonNull MarkwonConfiguration configuration, @NonNull RenderProps props) {
        Smiley smiley = SmileyRenderProps.SMILEY.get(props);
        Context context = Crisp.getContext();
        if (smiley == null || context == null) {
            return null;
        }
        int id = smiley.getDrawableResId(context);
        Drawable drawable = id != 0 ? ContextCompat.getDrawable(context, id) : null;
        if (drawable == null) {
            return null;
        }
        int size = ResourceUtils.dpToPx(context, SIZE_DP);
        drawable.setBounds(0, 0, size, size);
        return alignment < 0 ? new ImageSpan(drawable) : new ImageSpan(drawable, alignment);
    }
}
