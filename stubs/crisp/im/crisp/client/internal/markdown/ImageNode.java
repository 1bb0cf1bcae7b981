/*
 * Stand-in for the Crisp SDK's image node (VideoLink: the thumbnail of a video link), written from its
 * caller: the image URL, its title and whether it stands for a video (shown in its debug form). The
 * title is its child text, so a renderer that shows no images shows the title.
 */
package im.crisp.client.internal.markdown;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.commonmark.node.CustomNode;
import org.commonmark.node.Text;

public final class ImageNode extends CustomNode {
    @NonNull
    private final String destination;
    @Nullable
    private final String title;
    private final boolean video;

    public ImageNode(@NonNull String destination, @Nullable String title, boolean video) {
        this.destination = destination;
        this.title = title;
        this.video = video;
        if (title != null) {
            appendChild(new Text(title));
        }
    }

    @Override
    protected String toStringAttributes() {
        return "destination=" + destination + ", title=" + title + ", video=" + video;
    }
}
