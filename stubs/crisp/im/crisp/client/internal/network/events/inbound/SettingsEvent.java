/*
 * Stand-in for the Crisp SDK's website settings event (ChannelSet, ChatController), written from its
 * callers: the chat server's settings of the website: the e-mail domain of conversation addresses, the
 * contact channels and the chat theme (each may be missing).
 */
package im.crisp.client.internal.network.events.inbound;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.channel.ChannelSet;
import im.crisp.client.internal.theme.ChatTheme;

public final class SettingsEvent {

    @SerializedName("email_domain")
    @Nullable
    public String emailDomain;

    @SerializedName("channels")
    @Nullable
    public ChannelSet channels;

    @SerializedName("theme")
    @Nullable
    public ChatTheme theme;

    private SettingsEvent() {
    }
}
