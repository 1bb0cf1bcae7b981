/*
 * Stand-in for the Crisp SDK's thread helper (AudioPlayer, ChatController), written from its callers:
 * runs the task on the main thread, at once when already there.
 */
package im.crisp.client.internal.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnUiThread(@NonNull Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
