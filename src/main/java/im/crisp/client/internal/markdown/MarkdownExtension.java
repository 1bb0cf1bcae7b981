/*
 * Parser extension that swaps in MarkdownInlineParser for inline parsing and, when the flag is
 * set, adds MarkdownPostProcessor to run on each parsed document.
 */
package im.crisp.client.internal.markdown;

import org.commonmark.Extension;
import org.commonmark.parser.Parser;

import im.crisp.client.internal.processor.MarkdownPostProcessor;

final class MarkdownExtension implements Parser.ParserExtension {

    private final boolean enablePostProcessor;

    private MarkdownExtension(boolean enablePostProcessor) {
        this.enablePostProcessor = enablePostProcessor;
    }

    public static Extension create(boolean enablePostProcessor) {
        return new MarkdownExtension(enablePostProcessor);
    }

    @Override
    public void extend(Parser.Builder parserBuilder) {
        parserBuilder.inlineParserFactory(MarkdownInlineParser::new);
        // The flag is fixed at creation, so every parser built from one instance either always or
        // never gets the post-processor.
        if (enablePostProcessor) {
            parserBuilder.postProcessor(new MarkdownPostProcessor());
        }
    }
}
