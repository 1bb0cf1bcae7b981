/*
 * Stand-in for PayU's servers (which cannot be had here): a small HTTP server on 127.0.0.1 that the
 * checkout's api layer (com.payu.checkoutpro.layers.PayUServerApiLayer) reaches at the address of the
 * "payu_server_url" setting. It knows the merchants a test registers (key and salt), serves their
 * payment options (payu-options.json on the class path), checks each request's SHA-512 hash with the
 * merchant's salt and a payment's instrument (a bank or wallet it offers, a card number by the Luhn
 * sum with an expiry not yet past, a UPI handle of a provider it knows), and answers UNPAID (status
 * "failure") unless the test's own call marked the transaction paid (markPaid). Runs in the tests' JVM.
 *
 * POST /merchant/postservice  key, command, var1, hash  (commands payment_related_details_for_mobile_sdk,
 *                             validateVPA)
 * POST /_payment              the payment form (key, txnid, amount, productinfo, firstname, email, udf1-5,
 *                             surl, furl, hash, pg, bankcode, ccnum, ccexpmon, ccexpyr, ccvv, vpa)
 */
package payuserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import backend.BackendServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class PayUServer {

    /** A request PayU refuses (HTTP 400, {"message": ...}). */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private static final Pattern VPA = Pattern.compile("[A-Za-z0-9._-]{2,256}@[A-Za-z]{2,64}");

    private final HttpServer server;
    private final JsonObject options;
    private final Map<String, String> salts = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final Map<String, JsonObject> payments = new HashMap<>();
    private long nextPaymentId = 1;

    private PayUServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(PayUServer.class.getResourceAsStream("/payu-options.json"),
                StandardCharsets.UTF_8)) {
            options = JsonParser.parseReader(in).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static PayUServer start(int port) {
        try {
            PayUServer payu = new PayUServer(port);
            payu.server.start();
            return payu;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The address the "payu_server_url" setting should hold. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // ---- test hooks -------------------------------------------------------------------------

    /** Registers a merchant account as PayU's onboarding would: its key and salt. */
    public synchronized void merchant(String key, String salt) {
        salts.put(key, salt);
    }

    /** Marks the transaction paid: its payment then succeeds (the payer completed it at the bank). */
    public synchronized void markPaid(String txnid) {
        paid.add(txnid);
    }

    /** PayU's reply to the last payment of the transaction, or null. */
    public synchronized JsonObject payment(String txnid) {
        return payments.get(txnid);
    }

    /** Forgets merchants, payments and paid marks. */
    public synchronized void reset() {
        salts.clear();
        paid.clear();
        payments.clear();
    }

    // ---- API --------------------------------------------------------------------------------

    private JsonElement postService(Map<String, String> p) {
        String command = p.getOrDefault("command", "");
        String var1 = p.getOrDefault("var1", "");
        checkHash(p, p.get("key") + "|" + command + "|" + var1 + "|");
        switch (command) {
            case "payment_related_details_for_mobile_sdk":
                return options.deepCopy();
            case "validateVPA": {
                JsonObject r = new JsonObject();
                r.addProperty("vpa", var1);
                r.addProperty("isVPAValid", knownVpa(var1) ? 1 : 0);
                return r;
            }
            default:
                throw new Refused("Unknown command " + command);
        }
    }

    private JsonElement payment(Map<String, String> p) {
        String[] fields = {"key", "txnid", "amount", "productinfo", "firstname", "email", "udf1", "udf2", "udf3", "udf4", "udf5"};
        StringBuilder hashString = new StringBuilder();
        for (String f : fields) hashString.append(p.getOrDefault(f, "")).append('|');
        checkHash(p, hashString + "|||||");
        String txnid = p.getOrDefault("txnid", "");
        if (txnid.isEmpty()) throw new Refused("Transaction id is missing");
        String pg = p.getOrDefault("pg", "");
        String problem = instrumentProblem(pg, p);
        boolean success = problem == null && paid.contains(txnid);
        JsonObject r = new JsonObject();
        r.addProperty("mihpayid", String.valueOf(nextPaymentId++));
        r.addProperty("status", success ? "success" : "failure");
        r.addProperty("unmappedstatus", success ? "captured" : "failed");
        for (String f : fields) r.addProperty(f, p.getOrDefault(f, ""));
        r.addProperty("phone", p.getOrDefault("phone", ""));
        r.addProperty("mode", pg);
        r.addProperty("bankcode", "UPI".equals(pg) ? "UPI" : p.getOrDefault("bankcode", pg));
        String message = problem != null ? problem : success ? "Transaction Completed Successfully" : "The payment was not completed";
        r.addProperty("field9", message);
        r.addProperty("error_Message", success ? "No Error" : message);
        // PayU's response hash: salt|status||||||udf5|udf4|udf3|udf2|udf1|email|firstname|productinfo|amount|txnid|key
        StringBuilder reverse = new StringBuilder(salts.get(p.get("key"))).append('|').append(r.get("status").getAsString())
                .append("||||||");
        for (int i = fields.length - 1; i >= 0; i--) reverse.append(p.getOrDefault(fields[i], "")).append(i > 0 ? "|" : "");
        r.addProperty("hash", sha512(reverse.toString()));
        payments.put(txnid, r);
        return r;
    }

    /** Why PayU would decline the instrument, or null when it takes it. */
    private String instrumentProblem(String pg, Map<String, String> p) {
        switch (pg) {
            case "NB":
                return offers("netBanks", p.get("bankcode")) ? null : "Bank not available: " + p.get("bankcode");
            case "CASH":
                return offers("wallets", p.get("bankcode")) ? null : "Wallet not available: " + p.get("bankcode");
            case "CC":
            case "DC":
                return cardProblem(p.getOrDefault("ccnum", ""), p.getOrDefault("ccexpmon", ""),
                        p.getOrDefault("ccexpyr", ""), p.getOrDefault("ccvv", ""));
            case "UPI":
                return knownVpa(p.getOrDefault("vpa", "")) ? null : "Invalid VPA";
            default:
                throw new Refused("Unknown payment mode " + pg);
        }
    }

    private boolean offers(String list, String bankCode) {
        for (JsonElement e : options.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("bankCode").getAsString().equals(bankCode)) return true;
        }
        return false;
    }

    private boolean knownVpa(String vpa) {
        if (!VPA.matcher(vpa).matches()) return false;
        String handle = vpa.substring(vpa.indexOf('@'));
        JsonArray handles = options.getAsJsonArray("upiHandles");
        for (JsonElement e : handles) {
            if (e.getAsString().equalsIgnoreCase(handle)) return true;
        }
        return false;
    }

    private static String cardProblem(String number, String month, String year, String cvv) {
        if (!number.matches("[0-9]{13,19}") || !luhn(number)) return "Invalid card number";
        if (!month.matches("[0-9]{1,2}") || !year.matches("[0-9]{4}")) return "Invalid expiry";
        int m = Integer.parseInt(month);
        if (m < 1 || m > 12 || YearMonth.of(Integer.parseInt(year), m).isBefore(YearMonth.now())) return "Card expired";
        boolean amex = number.startsWith("34") || number.startsWith("37");
        if (!cvv.matches(amex ? "[0-9]{4}" : "[0-9]{3}")) return "Invalid CVV";
        return null;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private void checkHash(Map<String, String> p, String hashString) {
        String salt = salts.get(p.get("key"));
        if (salt == null) throw new Refused("Merchant key is not registered");
        if (!sha512(hashString + salt).equalsIgnoreCase(p.getOrDefault("hash", ""))) throw new Refused("Invalid hash");
    }

    static String sha512(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        BackendServer.parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        int code = 200;
        JsonElement body;
        try {
            if (path.equals("/merchant/postservice")) {
                body = postService(params);
            } else if (path.equals("/_payment")) {
                body = payment(params);
            } else {
                code = 404;
                body = message("Not found: " + path);
            }
        } catch (Refused e) {
            code = 400;
            body = message(e.getMessage());
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static JsonObject message(String text) {
        JsonObject r = new JsonObject();
        r.addProperty("message", text);
        return r;
    }
}
