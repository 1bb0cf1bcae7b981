/*
 * Stand-in for the Crisp SDK's shared Gson instance (Message.toJSON and the chat's server replies),
 * written from its callers.
 */
package im.crisp.client.internal.json;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonProvider {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private GsonProvider() {
    }

    @NonNull
    public static Gson getGson() {
        return GSON;
    }
}
