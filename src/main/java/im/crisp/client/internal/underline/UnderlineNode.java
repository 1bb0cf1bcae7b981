/*
 * A parse-tree node that holds the underlined children built by UnderlineDelimiterProcessor and
 * reports "__" as both of its delimiters.
 */
package im.crisp.client.internal.underline;

import org.commonmark.node.CustomNode;
import org.commonmark.node.Delimited;

final class UnderlineNode extends CustomNode implements Delimited {

    private static final String DELIMITER = "__";

    public UnderlineNode() {
    }

    @Override
    public String getOpeningDelimiter() {
        return DELIMITER;
    }

    @Override
    public String getClosingDelimiter() {
        return DELIMITER;
    }
}
