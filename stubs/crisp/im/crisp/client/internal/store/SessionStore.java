/*
 * Stand-in for the Crisp SDK's session store (ChannelSet, ChatController), written from its callers:
 * the events of the chat session joined last; empty again when Crisp is configured anew.
 */
package im.crisp.client.internal.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;

public final class SessionStore {

    @Nullable
    private static SessionStore instance;

    @Nullable
    private SessionJoinedEvent sessionJoinedEvent;
    @Nullable
    private SettingsEvent settingsEvent;

    private SessionStore() {
    }

    @NonNull
    public static synchronized SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    @Nullable
    public SessionJoinedEvent getSessionJoinedEvent() {
        return sessionJoinedEvent;
    }

    @Nullable
    public SettingsEvent getSettingsEvent() {
        return settingsEvent;
    }

    public void setEvents(@NonNull SettingsEvent settingsEvent, @NonNull SessionJoinedEvent sessionJoinedEvent) {
        this.settingsEvent = settingsEvent;
        this.sessionJoinedEvent = sessionJoinedEvent;
    }
}
