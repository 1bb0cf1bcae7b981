/*
 * Stand-in for the intent payment SDK's servers (the payment gateway, which cannot be had): a small
 * HTTP server on 127.0.0.1 in the tests' JVM serving what the SDK calls - the pay API of its payment
 * screen, its config API and its event ingestion (taken and dropped) - on orders held in memory. Orders are made by
 * createOrder (as the app's server asks the gateway for one, under its own order id); whether one is paid
 * is the gateway stand-in's answer (gateway.PaymentGateway, by the merchant's order id), so an order is
 * unpaid until a test's own PaymentGateway.markPaid call pays it. The SDK finds it through the system
 * property valdano.sdk.baseurl, which start() sets.
 */
package intentpay;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import gateway.PaymentGateway;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IntentPayServer {

    /** A gateway order: what the app's server asked for and the token the SDK pays it with. */
    public static final class Order {
        public final String orderId, merchantOrderId, token, amount;

        Order(String orderId, String merchantOrderId, String token, String amount) {
            this.orderId = orderId;
            this.merchantOrderId = merchantOrderId;
            this.token = token;
            this.amount = amount;
        }
    }

    /** The page the checkout pay mode opens (it must be an https page of the gateway's domain). */
    public static final String CHECKOUT_PAGE = "https://checkout.paymentgateway.example/pay/";
    private static final Pattern CONFIG = Pattern.compile("/apis/pg-meta/apis/sdk/v3/merchants/([^/]+)/config");
    private static IntentPayServer running;

    private final HttpServer server;
    private final Map<String, Order> orders = new ConcurrentHashMap<>(); // by orderId
    private final AtomicInteger nextOrder = new AtomicInteger(1);

    private IntentPayServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The server (started once per JVM), with no orders; the SDK is pointed at it. */
    public static synchronized IntentPayServer start() {
        try {
            if (running == null) running = new IntentPayServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        running.orders.clear();
        System.setProperty("valdano.sdk.baseurl", running.url());
        return running;
    }

    /** The running server (started when none is), its orders kept: the app's server makes its orders there. */
    public static synchronized IntentPayServer running() {
        return running != null ? running : start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Order createOrder(String merchantOrderId, String amount) {
        String orderId = "OMO" + nextOrder.getAndIncrement();
        Order order = new Order(orderId, merchantOrderId, UUID.randomUUID().toString().replace("-", ""), amount);
        orders.put(orderId, order);
        return order;
    }

    /** The order by the gateway's id, or null. */
    public Order order(String orderId) {
        return orders.get(orderId);
    }

    private static boolean paid(Order order) {
        return PaymentGateway.isPaid(order.merchantOrderId);
    }

    /** The order's state as the gateway reports it to the merchant: COMPLETED once paid, else PENDING. */
    public String state(String orderId) {
        Order order = orders.get(orderId);
        if (order == null) return "NOT_FOUND";
        return paid(order) ? "COMPLETED" : "PENDING";
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher config = CONFIG.matcher(path);
        if (path.endsWith("/v2/sdk/pay") && "POST".equals(exchange.getRequestMethod())) {
            pay(exchange, body);
        } else if (config.matches()) {
            send(exchange, 200, config(config.group(1)));
        } else if (path.equals("/apis/pg-ingestion/client/v1/events/batch")) {
            // the SDK's analytics: taken and dropped
            send(exchange, 200, new JsonObject());
        } else {
            send(exchange, 404, error("NOT_FOUND", "No such API: " + path));
        }
    }

    /** The pay API: what the SDK's screen does next for the order the token belongs to. */
    private void pay(HttpExchange exchange, String body) throws IOException {
        String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        String token = auth.substring(auth.indexOf(' ') + 1);
        Order order = null;
        for (Order o : orders.values()) {
            if (o.token.equals(token)) order = o;
        }
        if (order == null) {
            send(exchange, 401, error("INVALID_TOKEN", "The order token is invalid or has expired"));
            return;
        }
        if (paid(order)) {
            send(exchange, 400, error("ORDER_COMPLETED", "The order is already paid"));
            return;
        }
        JsonObject mode = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("paymentMode");
        String type = mode == null || !mode.has("type") ? "" : mode.get("type").getAsString();
        JsonObject reply = new JsonObject();
        switch (type) {
            case "PAY_PAGE":
            case "NET_BANKING":
                reply.addProperty("redirectUrl", CHECKOUT_PAGE + order.orderId);
                break;
            case "PPE_INTENT":
            case "UPI_INTENT":
                reply.addProperty("intentUrl", "upi://pay?pa=gateway@upi&pn=" + URLEncoder.encode("Payment Gateway", StandardCharsets.UTF_8)
                        + "&am=" + order.amount + "&tr=" + order.orderId + "&cu=INR");
                break;
            case "UPI_COLLECT":
                reply.addProperty("paymentModeType", "UPI_COLLECT");
                break;
            default:
                send(exchange, 400, error("BAD_REQUEST", "Unknown payment mode " + type));
                return;
        }
        send(exchange, 200, reply);
    }

    /** The SDK config the gateway holds for a merchant. */
    private static JsonObject config(String merchantId) {
        JsonObject batching = new JsonObject();
        batching.addProperty("enabled", true);
        batching.addProperty("eventIngestionEnabled", true);
        batching.addProperty("delayMs", 1000);
        batching.addProperty("timeoutMs", 5000);
        batching.addProperty("batchSize", 6);
        JsonObject startup = new JsonObject();
        startup.add("eventBatching", batching);
        startup.addProperty("validForMs", 600000);
        JsonObject data = new JsonObject();
        data.add("sdkStartupConfig", startup);
        data.addProperty("merchantId", merchantId);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "SUCCESS");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject error(String code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    private static void send(HttpExchange exchange, int code, JsonObject reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
