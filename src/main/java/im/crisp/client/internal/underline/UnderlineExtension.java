/*
 * A commonmark parser extension that registers the double-underscore processor; UnderlinePlugin
 * installs it through create.
 */
package im.crisp.client.internal.underline;

import org.commonmark.Extension;
import org.commonmark.parser.Parser;

final class UnderlineExtension implements Parser.ParserExtension {

    public UnderlineExtension() {

    }

    public static Extension create() {
        return new UnderlineExtension();
    }

    @Override
    public void extend(Parser.Builder parserBuilder) {
        parserBuilder.customDelimiterProcessor(new UnderlineDelimiterProcessor());
    }
}
