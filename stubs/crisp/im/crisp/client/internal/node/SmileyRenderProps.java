/*
 * Stand-in for the Crisp SDK's render property of a smiley node (MarkdownPlugin, SmileySpanFactory).
 */
package im.crisp.client.internal.node;

import io.noties.markwon.Prop;

import im.crisp.client.internal.smiley.Smiley;

public final class SmileyRenderProps {

    public static final Prop<Smiley> SMILEY = Prop.of("crisp-smiley");

    private SmileyRenderProps() {
    }
}
