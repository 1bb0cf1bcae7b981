/*
 * Turns text wrapped in double underscores into an UnderlineNode while commonmark parses inline
 * content.
 */
package im.crisp.client.internal.underline;

import org.commonmark.node.Node;
import org.commonmark.node.Text;
import org.commonmark.parser.delimiter.DelimiterProcessor;
import org.commonmark.parser.delimiter.DelimiterRun;

final class UnderlineDelimiterProcessor implements DelimiterProcessor {

    private static final char UNDERSCORE = '_';

    public UnderlineDelimiterProcessor() {
    }

    @Override
    public char getOpeningCharacter() {
        return UNDERSCORE;
    }

    @Override
    public char getClosingCharacter() {
        return UNDERSCORE;
    }

    @Override
    public int getMinLength() {
        // Runs shorter than two underscores are left alone, and each match consumes exactly two
        // underscores from each side.
        return 2;
    }

    @Override
    public int getDelimiterUse(DelimiterRun openingRun, DelimiterRun closingRun) {
        return 2;
    }

    @Override
    public void process(Text opener, Text closer, int delimiterUse) {
        if (delimiterUse == 2) {
            Node node = new UnderlineNode();
            Node tmp = opener.getNext();
            // The next sibling is saved before appendChild, because moving tmp unlinks it from the
            // sibling chain.
            while (tmp != null && tmp != closer) {
                Node next = tmp.getNext();
                node.appendChild(tmp);
                tmp = next;
            }
            opener.insertAfter(node);
        }
    }
}
