/*
 * Adds underline support to Markwon: the parser gains the underscore extension, UnderlineNode gets
 * a span factory, and the visitor applies spans over the node's rendered text.
 */
package im.crisp.client.internal.underline;

import androidx.annotation.NonNull;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;

import java.util.Collections;

import org.commonmark.parser.Parser;

public final class UnderlinePlugin extends AbstractMarkwonPlugin {

    @NonNull
    public static UnderlinePlugin create() {
        return new UnderlinePlugin();
    }

    @Override
    public void configureParser(@NonNull Parser.Builder builder) {
        builder.extensions(Collections.singleton(UnderlineExtension.create()));
    }

    @Override
    public void configureSpansFactory(@NonNull MarkwonSpansFactory.Builder builder) {
        builder.setFactory(UnderlineNode.class, new UnderlineSpanFactory());
    }

    @Override
    public void configureVisitor(@NonNull MarkwonVisitor.Builder builder) {
        builder.on(UnderlineNode.class, (visitor, node) -> {
            // The length is recorded before the children are visited, so the span covers exactly
            // the text they append.
            final int length = visitor.length();
            visitor.visitChildren(node);
            visitor.setSpansForNodeOptional(node, length);
        });
    }
}
