/*
 * Holds the socket settings that Gson reads from JSON: an on/off flag, a buster number and the
 * socket endpoints. getSocketUrl turns the client endpoint into an https URL.
 */
package im.crisp.client.internal.channel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SocketConfig {

    private static final String httpsScheme = "https";

    private static final Pattern wsPattern = Pattern.compile("(^ws{1,2})://");

    @SerializedName("socket")
    private boolean socketEnabled;

    @SerializedName("endpoints")
    private Endpoints endpoints;

    @SerializedName("buster")
    private long buster;

    public final long getBuster() {
        return buster;
    }

    @Nullable
    public final URL getSocketUrl() {
        String clientUrl = endpoints.socket.client;

        Matcher wsMatcher = wsPattern.matcher(clientUrl);

        if (wsMatcher.find()) {
            int wsStart = wsMatcher.start(1);
            int wsEnd = wsMatcher.end(1);

            if (wsStart > -1 && wsEnd > -1 && clientUrl.length() > wsEnd) {
                clientUrl = httpsScheme + clientUrl.substring(wsEnd);
            }
        }

        try {
            return new URL(clientUrl);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public final boolean isSocketEnabled() {
        return socketEnabled;
    }

    public static final class Endpoints {
        @SuppressWarnings("unused")
        public static final class SocketEndpoints {
            @SerializedName("stream")
            private String stream;

            @SerializedName("client")
            private String client;

            private SocketEndpoints() {
            }
        }

        @SerializedName("socket")
        private SocketEndpoints socket;

        private Endpoints() {
        }
    }
}
