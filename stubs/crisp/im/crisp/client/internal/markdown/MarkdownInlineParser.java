/*
 * Stand-in for the Crisp SDK's inline parser (MarkdownExtension), written from its callers: commonmark's
 * own inline parsing (with the custom delimiters, e.g. underline), plus the video links
 * "${provider}[title](id)" (VideoLink.PATTERN), which become VideoLink nodes.
 */
package im.crisp.client.internal.markdown;

import androidx.annotation.NonNull;

import org.commonmark.internal.InlineParserImpl;
import org.commonmark.node.Document;
import org.commonmark.node.Node;
import org.commonmark.parser.InlineParser;
import org.commonmark.parser.InlineParserContext;

import java.util.regex.Matcher;

import im.crisp.client.internal.video.VideoLink;

public final class MarkdownInlineParser implements InlineParser {

    private static final String VIDEO_START = "${";

    @NonNull
    private final InlineParser inlineParser;

    public MarkdownInlineParser(@NonNull InlineParserContext context) {
        inlineParser = new InlineParserImpl(context);
    }

    @Override
    public void parse(@NonNull String input, @NonNull Node block) {
        Matcher matcher = VideoLink.PATTERN.matcher(input);
        int start = 0;
        int at = input.indexOf(VIDEO_START);
        while (at >= 0) {
            // the pattern is anchored (^): it matches at the start of the region only
            matcher.region(at, input.length());
            if (matcher.lookingAt()) {
                parseText(input.substring(start, at), block);
                block.appendChild(VideoLink.toNode(new VideoLink(matcher.group(1), matcher.group(2), matcher.group(3))));
                start = matcher.end();
            }
            at = input.indexOf(VIDEO_START, Math.max(start, at + 1));
        }
        parseText(input.substring(start), block);
    }

    private void parseText(@NonNull String text, @NonNull Node block) {
        if (text.isEmpty()) {
            return;
        }
        Node parsed = new Document();
        inlineParser.parse(text, parsed);
        Node child = parsed.getFirstChild();
        while (child != null) {
            Node next = child.getNext();
            block.appendChild(child);
            child = next;
        }
    }
}
