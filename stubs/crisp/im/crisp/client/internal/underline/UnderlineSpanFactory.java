/*
 * Stand-in for the Crisp SDK's span factory of underlined text (UnderlinePlugin), written from its
 * caller: an underline span over the node's text.
 */
package im.crisp.client.internal.underline;

import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

final class UnderlineSpanFactory implements SpanFactory {

    @Override
    public Object getSpans(@NonNull MarkwonConfiguration configuration, @NonNull RenderProps props) {
        return new UnderlineSpan();
    }
}
