/*
 * Stand-in for the Crisp SDK's contact labels (ChannelSet), written from its callers: the labels of
 * the phone and e-mail channels, from the string resources.
 */
package im.crisp.client.internal.ui2;

import android.content.Context;

import androidx.annotation.NonNull;

import im.crisp.client.R;

public final class ContactStrings {

    private ContactStrings() {
    }

    public static final class Channels {

        private Channels() {
        }

        @NonNull
        public static String phone(@NonNull Context context) {
            return context.getString(R.string.crisp_sdk_channel_phone);
        }

        @NonNull
        public static String email(@NonNull Context context) {
            return context.getString(R.string.crisp_sdk_channel_email);
        }
    }
}
