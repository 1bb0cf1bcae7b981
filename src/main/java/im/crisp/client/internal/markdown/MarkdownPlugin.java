/*
 * Markwon plugin that adds smiley and link handling to Markwon's pipeline. It adds
 * MarkdownExtension to the commonmark parser, sets LinkResolver, maps SmileyNode to a
 * SmileySpanFactory, and renders those nodes through a visitor. Separately, a SmileyTextListener
 * attached to CorePlugin lays image spans over emoticons found in each piece of plain text.
 * processMarkdown must run for each input before rendering, because it stores the trimmed input
 * length in the listener, which uses that length to pick large or small smileys.
 */
package im.crisp.client.internal.markdown;

import android.content.Context;

import androidx.annotation.NonNull;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.SpannableBuilder;
import io.noties.markwon.core.CorePlugin;

import java.lang.ref.WeakReference;
import java.util.Collections;

import org.commonmark.parser.Parser;

import im.crisp.client.internal.node.SmileyNode;
import im.crisp.client.internal.node.SmileyRenderProps;
import im.crisp.client.internal.node.SmileySpanFactory;
import im.crisp.client.internal.link.LinkResolver;
import im.crisp.client.internal.smiley.Smiley;
import im.crisp.client.internal.smiley.SmileySpan;

public final class MarkdownPlugin extends AbstractMarkwonPlugin {
    /**
     * Passed unchanged to SmileySpanFactory; the factories without an alignment argument pass -1.
     */
    private int alignment;
    private final SmileyTextListener textListener;
    private final boolean enablePostProcessor;

    private MarkdownPlugin(@NonNull Context context, int alignment, boolean enablePostProcessor) {
        this.textListener = new SmileyTextListener(context);
        this.alignment = alignment;
        this.enablePostProcessor = enablePostProcessor;
    }

    @NonNull
    public static MarkdownPlugin create(@NonNull Context context) {
        return new MarkdownPlugin(context, -1, false);
    }

    @NonNull
    public static MarkdownPlugin create(@NonNull Context context, int alignment) {
        return new MarkdownPlugin(context, alignment, false);
    }

    @NonNull
    public static MarkdownPlugin create(@NonNull Context context, boolean enablePostProcessor) {
        return new MarkdownPlugin(context, -1, enablePostProcessor);
    }

    @NonNull
    public static MarkdownPlugin create(@NonNull Context context, int alignment, boolean enablePostProcessor) {
        return new MarkdownPlugin(context, alignment, enablePostProcessor);
    }

    @Override
    public void configure(@NonNull MarkwonPlugin.Registry registry) {
        // require makes CorePlugin a dependency and registers the listener on it, so text that
        // CorePlugin reports as added reaches onTextAdded.
        registry.require(CorePlugin.class, corePlugin -> corePlugin.addOnTextAddedListener(this.textListener));
    }

    @Override
    public void configureConfiguration(@NonNull MarkwonConfiguration.Builder builder) {
        builder.linkResolver(new LinkResolver());
    }

    @Override
    public void configureParser(@NonNull Parser.Builder builder) {
        builder.extensions(Collections.singleton(MarkdownExtension.create(this.enablePostProcessor)));
    }

    @Override
    public void configureSpansFactory(@NonNull MarkwonSpansFactory.Builder builder) {
        builder.setFactory(SmileyNode.class, new SmileySpanFactory(this.alignment));
    }

    @Override
    public void configureVisitor(@NonNull MarkwonVisitor.Builder builder) {
        builder.on(
                SmileyNode.class,
                (visitor, smileyNode) -> {
                    // Recording the builder length before the children are visited lets the span
                    // start there and cover exactly the text the children append. The SMILEY prop
                    // is set before setSpansForNodeOptional so the span factory can read this
                    // node's smiley, and no span is added if no factory is registered for
                    // SmileyNode.
                    int length = visitor.length();
                    visitor.visitChildren(smileyNode);
                    SmileyRenderProps.SMILEY.set(visitor.renderProps(), smileyNode.getSmiley());
                    visitor.setSpansForNodeOptional(smileyNode, length);
                });
    }

    @NonNull
    @Override
    public String processMarkdown(@NonNull String markdown) {
        // Trimming makes an input like " :) " count as length 2, so a lone ":)" produces a match
        // of length 2, which equals this value and is drawn LARGE.
        this.textListener.setEmojiLength(markdown.trim().length());
        return super.processMarkdown(markdown);
    }

    public static final class SmileyTextListener implements CorePlugin.OnTextAddedListener {
        private final WeakReference<Context> contextRef;
        private int emojiLength;

        private SmileyTextListener(@NonNull Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        private void setEmojiLength(int emojiLength) {
            this.emojiLength = emojiLength;
        }

        @Override
        public void onTextAdded(
                @NonNull MarkwonVisitor markwonVisitor,
                @NonNull String text,
                int textStart) {
            SpannableBuilder spannableBuilder = markwonVisitor.builder();
            // The Context is held through a WeakReference, so the listener does not keep it alive;
            // once it is cleared, text is added without smiley spans.
            Context context = this.contextRef.get();
            if (context != null) {
                for (SmileySpan s : Smiley.getSmileySpans(context, text, this.emojiLength)) {
                    // SmileySpan offsets are relative to text, so textStart shifts them into the
                    // builder: a smiley at 3–5 in text added at 10 is spanned at 13–15.
                    spannableBuilder.setSpan(s.getSpan(), s.getStart() + textStart, s.getEnd() + textStart, s.getFlags());
                }
            }
        }
    }
}
