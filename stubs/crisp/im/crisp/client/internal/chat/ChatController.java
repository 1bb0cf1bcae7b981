/*
 * Stand-in for the Crisp SDK's chat controller (ChannelSet, DebouncedTextWatcher, ChatActivity), written
 * from its callers. It talks to the chat server (Crisp.getServerUrl) over HTTP with JSON, off the main
 * thread: joining the website's chat (its settings, then the session kept in the preferences, with the
 * conversation so far), sending a message (Message.toJSON) and taking the answers, reporting typing.
 * The screen attached as Listener hears of each change on the main thread.
 */
package im.crisp.client.internal.chat;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.data.message.Message;
import im.crisp.client.external.data.message.User;
import im.crisp.client.external.data.message.content.AnimationContent;
import im.crisp.client.external.data.message.content.AudioContent;
import im.crisp.client.external.data.message.content.CarouselContent;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.data.message.content.FieldContent;
import im.crisp.client.external.data.message.content.FileContent;
import im.crisp.client.external.data.message.content.PickerContent;
import im.crisp.client.external.data.message.content.TextContent;
import im.crisp.client.internal.channel.LinkPreview;
import im.crisp.client.internal.json.GsonProvider;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.store.SessionStore;
import im.crisp.client.internal.ui.ThreadUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike the SDK, which keeps a live socket connection and hears operator messages whenever they
 * come, this stub only makes HTTP requests, so replies reach the screen only as answers to a
 * message the user sent.
 */
public final class ChatController {

    private static final String TAG = "Crisp";
    private static final String SESSION = "session_";
    private static final int TIMEOUT_MS = 15000;
    private static final Type LINK_PREVIEWS = new TypeToken<List<LinkPreview>>() {}.getType();
    private static final Map<Message.Type, Class<? extends Content>> CONTENTS = new EnumMap<>(Message.Type.class);

    static {
        CONTENTS.put(Message.Type.TEXT, TextContent.class);
        CONTENTS.put(Message.Type.FILE, FileContent.class);
        CONTENTS.put(Message.Type.ANIMATION, AnimationContent.class);
        CONTENTS.put(Message.Type.AUDIO, AudioContent.class);
        CONTENTS.put(Message.Type.PICKER, PickerContent.class);
        CONTENTS.put(Message.Type.FIELD, FieldContent.class);
        CONTENTS.put(Message.Type.CAROUSEL, CarouselContent.class);
    }

    /** The chat screen. */
    public interface Listener {
        void onChatReady(@NonNull SettingsEvent settings, @NonNull List<Message> messages);

        void onMessages(@NonNull List<Message> messages);

        void onChatError(@NonNull String error);

        void onOpenHelpdesk();
    }

    @Nullable
    private static ChatController instance;

    private final Gson gson = GsonProvider.getGson();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final SecureRandom random = new SecureRandom();
    @Nullable
    private Listener listener;
    @Nullable
    private String draft;

    private ChatController() {
    }

    @NonNull
    public static synchronized ChatController getInstance() {
        if (instance == null) {
            instance = new ChatController();
        }
        return instance;
    }

    public static synchronized void reset() {
        if (instance != null) {
            instance.executor.shutdown();
            instance = null;
        }
    }

    public void attach(@NonNull Listener listener) {
        this.listener = listener;
    }

    public void detach(@NonNull Listener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    /** The composer's text when it was last left (DebouncedTextWatcher), or null. */
    @Nullable
    public String getDraft() {
        return draft;
    }

    public void updateText(@Nullable String text) {
        draft = text;
    }

    /** Joins the website's chat: its settings, then the session this device had (or a new one). */
    public void connect(@NonNull Context context) {
        String websiteId = Crisp.getWebsiteId();
        if (websiteId == null) {
            notifyError("The chat is not configured.");
            return;
        }
        String website = Crisp.getServerUrl(context) + "/website/" + websiteId;
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences(Crisp.PREFERENCES, Context.MODE_PRIVATE);
        executor.execute(() -> {
            try {
                SettingsEvent settings = gson.fromJson(request("GET", website + "/settings", null), SettingsEvent.class);
                JsonObject join = new JsonObject();
                join.addProperty("session_id", preferences.getString(SESSION + websiteId, null));
                SessionJoinedEvent joined = gson.fromJson(request("POST", website + "/session", join.toString()),
                        SessionJoinedEvent.class);
                preferences.edit().putString(SESSION + websiteId, joined.getSessionId()).apply();
                List<Message> messages = toMessages(joined.getMessages());
                ThreadUtils.runOnUiThread(() -> {
                    SessionStore.getInstance().setEvents(settings, joined);
                    if (listener != null) {
                        listener.onChatReady(settings, messages);
                    }
                });
            } catch (IOException | RuntimeException e) {
                Crisp.log(TAG, e);
                notifyError(e.getMessage());
            }
        });
    }

    /** Shows the text as the user's message at once and sends it; the server's answers follow. */
    public void send(@NonNull Context context, @NonNull String text) {
        SessionJoinedEvent session = SessionStore.getInstance().getSessionJoinedEvent();
        String websiteId = Crisp.getWebsiteId();
        if (session == null || websiteId == null) {
            return;
        }
        Message message = new Message.Builder(websiteId, session.getSessionId(), random.nextLong() & Long.MAX_VALUE,
                Message.From.USER, Message.Origin.fromType(Message.Origin.Type.CHAT), new TextContent(text),
                System.currentTimeMillis(), new User.Builder().setType(User.Type.PARTICIPANT).build()).build();
        if (listener != null) {
            listener.onMessages(Collections.singletonList(message));
        }
        String url = sessionUrl(context, websiteId, session) + "/message";
        executor.execute(() -> {
            try {
                JsonArray replies = JsonParser.parseString(request("POST", url, message.toJSON()))
                        .getAsJsonObject().getAsJsonArray("messages");
                List<Message> messages = toMessages(replies);
                ThreadUtils.runOnUiThread(() -> {
                    if (listener != null) {
                        listener.onMessages(messages);
                    }
                });
            } catch (IOException | RuntimeException e) {
                Crisp.log(TAG, e);
                notifyError(e.getMessage());
            }
        });
    }

    /** Tells the server the user is typing (with what was typed, when given) or stopped. */
    public void updateComposing(@Nullable String value, boolean composing) {
        SessionJoinedEvent session = SessionStore.getInstance().getSessionJoinedEvent();
        Context context = Crisp.getContext();
        String websiteId = Crisp.getWebsiteId();
        if (session == null || context == null || websiteId == null) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("type", composing ? "start" : "stop");
        body.addProperty("excerpt", value);
        String url = sessionUrl(context, websiteId, session) + "/compose";
        executor.execute(() -> {
            try {
                request("POST", url, body.toString());
            } catch (IOException | RuntimeException e) {
                Crisp.log(TAG, e);
            }
        });
    }

    public void openHelpdesk() {
        ThreadUtils.runOnUiThread(() -> {
            if (listener != null) {
                listener.onOpenHelpdesk();
            }
        });
    }

    private void notifyError(@Nullable String error) {
        ThreadUtils.runOnUiThread(() -> {
            if (listener != null) {
                listener.onChatError(error != null ? error : "");
            }
        });
    }

    @NonNull
    private static String sessionUrl(@NonNull Context context, @NonNull String websiteId,
                                     @NonNull SessionJoinedEvent session) {
        return Crisp.getServerUrl(context) + "/website/" + websiteId + "/session/" + session.getSessionId();
    }

    /** Messages of the server's JSON form; one that does not fit the message model is left out. */
    @NonNull
    private List<Message> toMessages(@NonNull JsonArray array) {
        List<Message> messages = new ArrayList<>();
        for (JsonElement element : array) {
            try {
                messages.add(toMessage(element.getAsJsonObject()));
            } catch (IllegalArgumentException | IllegalStateException | NullPointerException e) {
                Crisp.log(TAG, e);
            }
        }
        return messages;
    }

    @NonNull
    private Message toMessage(@NonNull JsonObject json) {
        Message.Type type = gson.fromJson(json.get("type"), Message.Type.class);
        Class<? extends Content> contentClass = CONTENTS.get(type);
        if (contentClass == null) {
            throw new IllegalArgumentException("Unsupported message type " + json.get("type"));
        }
        Content content = gson.fromJson(json.get("content"), contentClass);
        Message.Origin origin = Message.Origin.fromString(json.getAsJsonObject("origin").get("value").getAsString());
        if (origin == null) {
            throw new IllegalArgumentException("Unsupported origin " + json.get("origin"));
        }
        User user = json.has("user") ? gson.fromJson(json.get("user"), User.class) : new User.Builder().build();
        List<LinkPreview> previews = gson.fromJson(json.get("preview"), LINK_PREVIEWS);
        return new Message.Builder(json.get("website_id").getAsString(), json.get("session_id").getAsString(),
                json.get("fingerprint").getAsLong(), gson.fromJson(json.get("from"), Message.From.class), origin, content,
                json.get("timestamp").getAsLong(), user)
                .setPreview(LinkPreview.toPreviews(previews))
                .setRead(json.has("read") && json.get("read").getAsBoolean())
                .build();
    }

    /** One HTTP exchange with the chat server: the answer's body, or an IOException for an error status. */
    @NonNull
    private static String request(@NonNull String method, @NonNull String url, @Nullable String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("Accept", "application/json");
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String answer = in == null ? "" : read(in);
            if (code >= 400) {
                throw new IOException("Chat server answered " + code + ": " + answer);
            }
            return answer;
        } finally {
            connection.disconnect();
        }
    }

    @NonNull
    private static String read(@NonNull InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
