/*
 * Stand-in for the entry class of the Crisp chat SDK (im.crisp:crisp-sdk, which no registry serves),
 * written from its callers: configure(..) keeps the application context and the website id the chat
 * opens with (and starts a fresh chat state for them), the log calls write to Android's log. The chat
 * server's address is a setting: the preference SERVER in the preference file PREFERENCES, else the
 * string resource crisp_sdk_server.
 */
package im.crisp.client.external;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.R;
import im.crisp.client.internal.chat.ChatController;
import im.crisp.client.internal.store.SessionStore;

public final class Crisp {

    public static final String PREFERENCES = "crisp_sdk";
    public static final String SERVER = "server";

    @Nullable
    private static Context context;
    @Nullable
    private static String websiteId;

    private Crisp() {
    }

    /** Binds the chat to a website; the conversation state starts anew. */
    public static void configure(@NonNull Context context, @NonNull String websiteId) {
        Crisp.context = context.getApplicationContext();
        Crisp.websiteId = websiteId;
        SessionStore.reset();
        ChatController.reset();
    }

    @Nullable
    public static Context getContext() {
        return context;
    }

    @Nullable
    public static String getWebsiteId() {
        return websiteId;
    }

    /** The chat server's address, e.g. "http://127.0.0.1:8081" (no trailing slash). */
    @NonNull
    public static String getServerUrl(@NonNull Context context) {
        String url = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(SERVER, context.getString(R.string.crisp_sdk_server));
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static void log(@NonNull String tag, @NonNull Exception e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }

    public static void log(@NonNull Logger.Level level, @NonNull String tag, @NonNull String message) {
        Log.println(level.priority, tag, message);
    }

    public static void logError(@NonNull String tag, @NonNull Exception e) {
        log(tag, e);
    }
}
