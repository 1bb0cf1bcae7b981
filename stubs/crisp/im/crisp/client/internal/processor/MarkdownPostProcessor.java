/*
 * Stand-in for the Crisp SDK's markdown post-processor (MarkdownExtension, when MarkdownPlugin is made
 * with it), written from its callers: a smiley written as a word of its own (its text form, e.g. ":)")
 * in plain text becomes a SmileyNode holding that text.
 */
package im.crisp.client.internal.processor;

import androidx.annotation.NonNull;

import org.commonmark.node.AbstractVisitor;
import org.commonmark.node.Node;
import org.commonmark.node.Text;
import org.commonmark.parser.PostProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import im.crisp.client.internal.node.SmileyNode;
import im.crisp.client.internal.smiley.Smiley;

public final class MarkdownPostProcessor implements PostProcessor {

    private static final Pattern WORD = Pattern.compile("\\S+");

    @Override
    public Node process(@NonNull Node document) {
        List<Text> texts = new ArrayList<>();
        document.accept(new AbstractVisitor() {
            @Override
            public void visit(Text text) {
                texts.add(text);
            }
        });
        for (Text text : texts) {
            split(text);
        }
        return document;
    }

    private static void split(@NonNull Text text) {
        String literal = text.getLiteral();
        Matcher word = WORD.matcher(literal);
        Node last = text;
        int start = 0;
        while (word.find()) {
            Smiley smiley = find(word.group());
            if (smiley == null) {
                continue;
            }
            last = insert(last, new Text(literal.substring(start, word.start())));
            SmileyNode node = new SmileyNode(smiley);
            node.appendChild(new Text(word.group()));
            last = insert(last, node);
            start = word.end();
        }
        if (start > 0) {
            insert(last, new Text(literal.substring(start)));
            text.unlink();
        }
    }

    private static Node insert(@NonNull Node after, @NonNull Node node) {
        if (node instanceof Text && ((Text) node).getLiteral().isEmpty()) {
            return after;
        }
        after.insertAfter(node);
        return node;
    }

    private static Smiley find(@NonNull String word) {
        for (Smiley smiley : Smiley.getList()) {
            if (smiley.toText().equals(word)) {
                return smiley;
            }
        }
        return null;
    }
}
