/*
 * Stand-in for the Crisp SDK's "session joined" event (ChannelSet, ChatController), written from its
 * callers: the chat server's answer to joining the chat, with the session id and the conversation so
 * far (raw messages, turned into Message objects by ChatController).
 */
package im.crisp.client.internal.network.events.inbound;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

public final class SessionJoinedEvent {

    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("messages")
    private JsonArray messages;

    private SessionJoinedEvent() {
    }

    @NonNull
    public String getSessionId() {
        return sessionId;
    }

    @NonNull
    public JsonArray getMessages() {
        return messages != null ? messages : new JsonArray();
    }
}
