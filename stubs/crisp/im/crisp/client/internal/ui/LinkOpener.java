/*
 * Stand-in for the Crisp SDK's link opener (channels, link previews, files, message links), written
 * from its callers: hands the URL to the app that views it; nothing happens for a missing URL or when
 * no app can view it.
 */
package im.crisp.client.internal.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.Crisp;

public final class LinkOpener {

    private LinkOpener() {
    }

    public static void open(@NonNull Context context, @Nullable String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Crisp.log("Crisp", e);
        }
    }
}
