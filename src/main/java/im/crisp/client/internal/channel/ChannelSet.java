/*
 * Turns the channel handles that Gson reads from JSON into Channel objects that the UI can label,
 * give an icon and open. getChannels builds the contact list in a fixed order, while helpdesk and
 * status have their own getters. Each Channel builds its URL from its type and handle. Email is
 * the exception: its address comes from the session and settings held by SessionStore. open dials,
 * composes an email, opens the helpdesk through ChatController, or passes the URL to LinkOpener.
 */
package im.crisp.client.internal.channel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.chat.ChatController;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.store.SessionStore;
import im.crisp.client.internal.ui2.ContactStrings;
import im.crisp.client.internal.ui.LinkOpener;

import java.util.ArrayList;
import java.util.Locale;

public final class ChannelSet {

    /**
     * Each lowercase value matches the JSON key of the field with the same name, is capitalized by
     * toString and ends the icon resource name.
     */
    public enum ChannelType {
        HELPDESK("helpdesk"),
        EMAIL("email"),
        PHONE("phone"),
        TWITTER("twitter"),
        MESSENGER("messenger"),
        TELEGRAM("telegram"),
        STATUS("status"),
        INSTAGRAM("instagram"),
        WHATSAPP("whatsapp");

        private final String value;

        ChannelType(String value) {
            this.value = value;
        }
    }

    public static final class Channel {

        private final ChannelType type;
        private final String value;
        /**
         * Only getHelpdesk sets this explicitly; every other channel gets true, and only the
         * helpdesk case of open reads it.
         */
        private final boolean inApp;

        private Channel(ChannelType type, String value) {
            this(type, value, true);
        }

        private Channel(ChannelType type, String value, boolean inApp) {
            this.type = type;
            this.value = value;
            this.inApp = inApp;
        }

        /**
         * Get the type of this channel.
         *
         * @return The type that identifies the {@link Channel}.
         */
        public ChannelType getType() {
            return type;
        }

        /**
         * Get the url to use when the view is clicked.
         *
         * @return The URL generated from the underlying type, or null if none is available.
         */
        @Nullable
        public String getUrl() {
            // A channel with no handle has no URL, except email, whose address does not depend on
            // value; e.g. a status channel built from a null status gives null.
            if (!(type == ChannelType.EMAIL || value != null)) {
                return null;
            }

            switch (type) {
                case PHONE:
                    return "tel:" + value;
                case MESSENGER:
                    return "https://m.me/" + value;
                case TELEGRAM:
                    return "https://telegram.me/" + value;
                case TWITTER:
                    return "https://twitter.com/" + value;
                case WHATSAPP:
                    return "https://wa.me/" + value;
                case INSTAGRAM:
                    return "https://www.instagram.com/" + value;
                case HELPDESK:
                case STATUS:
                    return "https://" + value;
                case EMAIL:
                    // Builds the address s.<session id>.i@<email domain>; if the session join or
                    // the settings have not arrived yet, the case falls through to default and
                    // returns null.
                    SessionStore sessionStore = SessionStore.getInstance();
                    SessionJoinedEvent sessionJoinedEvent = sessionStore.getSessionJoinedEvent();
                    SettingsEvent settingsEvent = sessionStore.getSettingsEvent();

                    if (sessionJoinedEvent != null && settingsEvent != null) {
                        String toEmail = "s." + sessionJoinedEvent.getSessionId() + ".i@" + settingsEvent.emailDomain;
                        return "mailto:" + toEmail;
                    }
                    // falls through
                default:
                    return null;
            }
        }

        /**
         * Get the label that should be used when displaying the view
         *
         * @param context The context.
         * @return The label to show in the view.
         */
        @NonNull
        public String getLabel(@NonNull Context context) {
            // Only phone and email get localized labels; every other type falls back to the
            // capitalized type name.
            switch (type) {
                case PHONE:
                    return ContactStrings.Channels.phone(context);
                case EMAIL:
                    return ContactStrings.Channels.email(context);
                default:
                    return toString();
            }
        }

        /**
         * Specify the default fallbacks.
         *
         * @return A beautified version of the pure {@link ChannelType}.
         */
        @Override
        @NonNull
        public String toString() {
            // Upper-cases only the first letter using the root locale so the result does not
            // depend on device language, e.g. telegram becomes Telegram.
            return type.value.substring(0, 1).toUpperCase(Locale.ROOT) + type.value.substring(1);
        }

        /**
         * Get the resource id that should be used as icon.
         *
         * @param context The Context to use when accessing the inner resources.
         * @return The resource id or <code>0</code> if there is no drawable resource
         * for this channel.
         */
        @SuppressLint("DiscouragedApi")
        @DrawableRes
        public int getIconRes(@NonNull Context context) {
            // Helpdesk and status return 0 directly; other types look up a drawable such as
            // crisp_sdk_header_channel_phone, and getIdentifier also returns 0 when the app
            // package has no such drawable.
            switch (type) {
                case STATUS:
                case HELPDESK:
                    return 0;
                default:
                    Resources resources = context.getResources();
                    String viewName = "crisp_sdk_header_channel_" + type.value;
                    return resources.getIdentifier(viewName, "drawable", context.getPackageName());
            }
        }

        /**
         * Opens the URI that is generated by the underlying type.
         *
         * @param context The context to use to fire the intent.
         */
        public void open(@NonNull Context context) {
            if (!(type == ChannelType.EMAIL || value != null)) return;

            switch (type) {
                case PHONE:
                    String uriPhone = getUrl();
                    // ACTION_DIAL only fills in the number in a dialer; the resolveActivity checks
                    // here and below skip the launch when no app handles the intent, which would
                    // otherwise make startActivity throw.
                    Intent intentPhone = new Intent(Intent.ACTION_DIAL);
                    Uri uriForCall = Uri.parse(uriPhone);
                    intentPhone.setData(uriForCall);
                    if (intentPhone.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intentPhone);
                    }
                    break;
                case EMAIL:
                    SessionStore sessionStore = SessionStore.getInstance();
                    SessionJoinedEvent sessionJoinedEvent = sessionStore.getSessionJoinedEvent();
                    SettingsEvent settingsEvent = sessionStore.getSettingsEvent();

                    if (sessionJoinedEvent != null && settingsEvent != null) {
                        String toEmail = "s." + sessionJoinedEvent.getSessionId() + ".i@" + settingsEvent.emailDomain;
                        // The bare mailto: data keeps SENDTO to email apps while the address
                        // travels in EXTRA_EMAIL; without session or settings nothing opens.
                        Intent intentEmail = new Intent(Intent.ACTION_SENDTO);
                        intentEmail.setData(Uri.parse("mailto:"));
                        intentEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{ toEmail });
                        if (intentEmail.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intentEmail);
                        }
                    }
                    break;
                case HELPDESK:
                    // With inApp false, which is what findHelpdesk gives, the helpdesk opens
                    // through ChatController; with inApp true it falls through and opens its https
                    // URL like the link channels.
                    if (!inApp) {
                        ChatController.getInstance().openHelpdesk();
                        break;
                    }
                    // otherwise opened as a link
                default:
                    LinkOpener.open(context, getUrl());
                    break;
            }
        }
    }

    /**
     * Handles filled by Gson; a null one is skipped by getChannels and makes getUrl and open do
     * nothing for that channel.
     */
    @SerializedName("helpdesk")
    private String helpdesk;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("twitter")
    private String twitter;

    @SerializedName("messenger")
    private String messenger;

    @SerializedName("telegram")
    private String telegram;

    @SerializedName("status")
    private String status;

    @SerializedName("instagram")
    private String instagram;

    @SerializedName("whatsapp")
    private String whatsapp;

    @Nullable
    public Channel getHelpdesk(boolean inApp) {
        if (!hasHelpdesk()) {
            return null;
        }

        return new Channel(ChannelType.HELPDESK, helpdesk, inApp);
    }

    @Nullable
    public Channel findHelpdesk() {
        return getHelpdesk(false);
    }

    public boolean hasHelpdesk() {
        return helpdesk != null;
    }

    /**
     * Email is added first even when its field is null, because its address comes from the
     * session; the others follow only when set, so there are at most seven entries, the initial
     * capacity. Helpdesk and status are never in this list.
     */
    public ArrayList<Channel> getChannels() {
        ArrayList<Channel> channels = new ArrayList<>(7);

        channels.add(new Channel(ChannelType.EMAIL, email));

        if (phone != null) {
            channels.add(new Channel(ChannelType.PHONE, phone));
        }

        if (messenger != null) {
            channels.add(new Channel(ChannelType.MESSENGER, messenger));
        }

        if (telegram != null) {
            channels.add(new Channel(ChannelType.TELEGRAM, telegram));
        }

        if (twitter != null) {
            channels.add(new Channel(ChannelType.TWITTER, twitter));
        }

        if (whatsapp != null) {
            channels.add(new Channel(ChannelType.WHATSAPP, whatsapp));
        }

        if (instagram != null) {
            channels.add(new Channel(ChannelType.INSTAGRAM, instagram));
        }

        return channels;
    }

    /**
     * Never null, unlike getHelpdesk; with no status handle, getUrl gives null and open does
     * nothing.
     */
    public Channel getStatusChannel() {
        return new Channel(ChannelType.STATUS, status);
    }
}
