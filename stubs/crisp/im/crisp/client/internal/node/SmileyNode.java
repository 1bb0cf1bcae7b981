/*
 * Stand-in for the Crisp SDK's smiley node (MarkdownPlugin), written from its callers: an inline node
 * holding one smiley, whose child is the smiley's text; MarkdownPostProcessor makes it.
 */
package im.crisp.client.internal.node;

import androidx.annotation.NonNull;

import org.commonmark.node.CustomNode;

import im.crisp.client.internal.smiley.Smiley;

public final class SmileyNode extends CustomNode {
    @NonNull
    private final Smiley smiley;

    public SmileyNode(@NonNull Smiley smiley) {
        this.smiley = smiley;
    }

    @NonNull
    public Smiley getSmiley() {
        return smiley;
    }
}
