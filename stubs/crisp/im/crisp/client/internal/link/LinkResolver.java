/*
 * Stand-in for the Crisp SDK's Markwon link resolver (MarkdownPlugin): a tapped link in a message is
 * opened the way the chat opens every link (LinkOpener).
 */
package im.crisp.client.internal.link;

import android.view.View;

import androidx.annotation.NonNull;

import im.crisp.client.internal.ui.LinkOpener;

public final class LinkResolver implements io.noties.markwon.LinkResolver {

    @Override
    public void resolve(@NonNull View view, @NonNull String link) {
        LinkOpener.open(view.getContext(), link);
    }
}
