/*
 * Stand-in for Crisp's chat server (the SDK's server cannot be had): a small HTTP server on 127.0.0.1
 * (the JDK's com.sun.net.httpserver) speaking JSON with the chat's ChatController. It serves each
 * website's settings (seed data in /crisp-seed.json on the class path), keeps the conversations in
 * memory, answers each message the user sends with an operator's reply made from that message (in
 * markdown: its ticket number in bold, the message underlined, a smiley, a link to the conversation's
 * page with a preview of it; a message asking for the transcript also gets the transcript as a file),
 * records who is typing, and serves the conversation page and transcript file. Runs inside the tests'
 * JVM (CrispServer.start(0)) or alone (main, port argument, default 8081).
 */
package crispserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Answers every user message at once with an operator reply that it writes itself, and keeps
 * conversations only in this process's memory, so they are gone after reset or a restart. Crisp's
 * hosted service does neither: operators or configured bots write its replies, and it stores
 * conversations on its own side.
 */
public class CrispServer {

    /** One conversation of a website. */
    static class Session {
        final String id;
        final String websiteId;
        final JsonArray messages = new JsonArray();
        String composing; // what the user is typing ("" when typing without an excerpt), null when not

        Session(String id, String websiteId) {
            this.id = id;
            this.websiteId = websiteId;
        }
    }

    /** An answer: HTTP status and JSON body. */
    private record Reply(int status, String type, String body) {
        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", body.toString());
        }

        static Reply error(int status, String reason) {
            JsonObject body = new JsonObject();
            body.addProperty("error", reason);
            return json(status, body);
        }
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private JsonObject websites;
    private final Map<String, Session> sessions = new LinkedHashMap<>();

    private CrispServer(int port) throws IOException {
        reset();
        // Listens only on the loopback address, so only clients on the same machine can reach it,
        // unlike Crisp's public hosted endpoints.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static CrispServer start(int port) {
        try {
            CrispServer crisp = new CrispServer(port);
            crisp.server.start();
            return crisp;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        CrispServer crisp = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("Crisp chat server listening on " + crisp.url());
        Thread.currentThread().join();
    }

    /** The address the chat's server setting should hold, e.g. "http://127.0.0.1:18081". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seed data: no conversations. */
    public synchronized void reset() {
        try (Reader in = new InputStreamReader(CrispServer.class.getResourceAsStream("/crisp-seed.json"),
                StandardCharsets.UTF_8)) {
            websites = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("websites");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        sessions.clear();
    }

    /** Test hook: what the user of the session is typing ("" without an excerpt), or null. */
    public synchronized String composing(String sessionId) {
        return sessions.get(sessionId).composing;
    }

    /** Test hook: the stored conversation of the session. */
    public synchronized JsonArray messages(String sessionId) {
        return sessions.get(sessionId).messages.deepCopy();
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                reply = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath().split("/"), body);
            }
        } catch (RuntimeException e) {
            reply = Reply.error(400, "invalid_request: " + e.getMessage());
        }
        byte[] bytes = reply.body().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Paths: /website/{id}/settings, /website/{id}/session[/{sid}/message|compose], /conversation/{sid}, /files/{sid}/transcript.txt */
    private Reply route(String method, String[] path, String body) {
        if (path.length >= 4 && path[1].equals("website")) {
            JsonObject website = websites.getAsJsonObject(path[2]);
            if (website == null) return Reply.error(404, "website_not_found");
            if (path.length == 4 && path[3].equals("settings") && method.equals("GET")) {
                return Reply.json(200, website.get("settings"));
            }
            if (path.length == 4 && path[3].equals("session") && method.equals("POST")) {
                return join(path[2], website, JsonParser.parseString(body).getAsJsonObject());
            }
            if (path.length == 6 && path[3].equals("session") && method.equals("POST")) {
                Session session = sessions.get(path[4]);
                if (session == null || !session.websiteId.equals(path[2])) return Reply.error(404, "session_not_found");
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                if (path[5].equals("message")) return message(session, website, json);
                if (path[5].equals("compose")) return compose(session, json);
            }
        } else if (path.length == 3 && path[1].equals("conversation") && sessions.containsKey(path[2])) {
            return new Reply(200, "text/html; charset=utf-8", page(sessions.get(path[2])));
        } else if (path.length == 4 && path[1].equals("files") && path[3].equals("transcript.txt")
                && sessions.containsKey(path[2])) {
            return new Reply(200, "text/plain; charset=utf-8", transcript(sessions.get(path[2])));
        }
        return Reply.error(404, "not_found");
    }

    /** Joins the session the device names (when it is one of this website's), else opens a new one with a welcome. */
    private Reply join(String websiteId, JsonObject website, JsonObject request) {
        JsonElement asked = request.get("session_id");
        Session session = asked == null || asked.isJsonNull() ? null : sessions.get(asked.getAsString());
        if (session == null || !session.websiteId.equals(websiteId)) {
            session = new Session("session_" + UUID.randomUUID(), websiteId);
            sessions.put(session.id, session);
            session.messages.add(operatorMessage(session, website, text(website.get("welcome").getAsString()), null));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("session_id", session.id);
        reply.add("messages", session.messages.deepCopy());
        return Reply.json(200, reply);
    }

    /** Stores the user's text message and answers it. */
    private Reply message(Session session, JsonObject website, JsonObject message) {
        JsonObject content = message.getAsJsonObject("content");
        if (!"text".equals(string(message, "type")) || !"user".equals(string(message, "from"))
                || content == null || string(content, "text") == null || string(content, "text").isBlank()) {
            return Reply.error(400, "unsupported_message");
        }
        String text = string(content, "text").trim();
        JsonObject stored = message.deepCopy();
        stored.addProperty("session_id", session.id);
        stored.addProperty("website_id", session.websiteId);
        stored.addProperty("timestamp", System.currentTimeMillis());
        session.messages.add(stored);
        session.composing = null;

        int ticket = 0;
        for (JsonElement m : session.messages) {
            if ("user".equals(string(m.getAsJsonObject(), "from"))) ticket++;
        }
        String page = url() + "/conversation/" + session.id;
        JsonObject preview = new JsonObject();
        preview.addProperty("url", page);
        preview.addProperty("website", "127.0.0.1:" + server.getAddress().getPort());
        preview.addProperty("title", "Conversation, ticket " + ticket);
        JsonObject embedded = new JsonObject();
        embedded.addProperty("excerpt", text);
        preview.add("preview", embedded);
        JsonArray previews = new JsonArray();
        previews.add(preview);
        JsonArray replies = new JsonArray();
        // The whole reply is generated from the user's own text and ticket count. With three user
        // messages stored, the third gets "**Ticket 3** is open for __…__". A real Crisp
        // conversation gets no such automatic answer.
        replies.add(operatorMessage(session, website, text("**Ticket " + ticket + "** is open for __" + escape(text)
                + "__ :) Follow it on [your conversation page](" + page + ")"), previews));
        if (text.toLowerCase(Locale.ROOT).contains("transcript")) {
            JsonObject file = new JsonObject();
            file.addProperty("name", "transcript-" + ticket + ".txt");
            file.addProperty("url", url() + "/files/" + session.id + "/transcript.txt");
            file.addProperty("type", "text/plain");
            replies.add(operatorMessage(session, website, file, null));
        }
        session.messages.addAll(replies);
        JsonObject reply = new JsonObject();
        reply.add("messages", replies);
        return Reply.json(200, reply);
    }

    /** The user started typing (with an excerpt or none) or stopped. */
    private Reply compose(Session session, JsonObject request) {
        String type = string(request, "type");
        if (!"start".equals(type) && !"stop".equals(type)) return Reply.error(400, "unsupported_compose");
        String excerpt = string(request, "excerpt");
        session.composing = type.equals("stop") ? null : excerpt == null ? "" : excerpt;
        return Reply.json(200, new JsonObject());
    }

    private JsonObject operatorMessage(Session session, JsonObject website, JsonElement content, JsonArray preview) {
        JsonObject message = new JsonObject();
        message.addProperty("website_id", session.websiteId);
        message.addProperty("session_id", session.id);
        message.addProperty("fingerprint", random.nextLong() & Long.MAX_VALUE);
        message.addProperty("type", content.getAsJsonObject().has("text") ? "text" : "file");
        message.addProperty("from", "operator");
        JsonObject origin = new JsonObject();
        origin.addProperty("type", "chat");
        origin.addProperty("value", "chat");
        message.add("origin", origin);
        message.add("content", content);
        message.add("preview", preview == null ? JsonNull.INSTANCE : preview);
        message.addProperty("read", false);
        message.addProperty("timestamp", System.currentTimeMillis());
        message.add("user", website.get("operator").deepCopy());
        return message;
    }

    private String transcript(Session session) {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : session.messages) {
            JsonObject m = e.getAsJsonObject();
            JsonObject content = m.getAsJsonObject("content");
            String line = content.has("text") ? string(content, "text") : "[file] " + string(content, "name");
            out.append(string(m, "from")).append(": ").append(line).append('\n');
        }
        return out.toString();
    }

    private String page(Session session) {
        StringBuilder html = new StringBuilder("<h3>Conversation</h3>");
        for (String line : transcript(session).split("\n")) {
            html.append("<p>").append(line.replace("&", "&amp;").replace("<", "&lt;")).append("</p>");
        }
        return html.toString();
    }

    private static JsonObject text(String text) {
        JsonObject content = new JsonObject();
        content.addProperty("text", text);
        return content;
    }

    /** The user's text inside markdown: its markdown characters are escaped. */
    private static String escape(String text) {
        return text.replaceAll("([\\\\`*_\\[\\]<>#!$])", "\\\\$1").replaceAll("\\s+", " ");
    }

    private static String string(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
