/*
 * Stand-in for PayU's servers (which cannot be had here): a small HTTP server on 127.0.0.1 that the
 * checkout's api layer (com.payu.checkoutpro.layers.PayUServerApiLayer) reaches at the address of the
 * "payu_server_url" setting. It knows the merchants a test registers (key and salt), serves their
 * payment options (payu-options.json on the class path), checks each request's SHA-512 hash with the
 * merchant's salt and a payment's instrument (a bank or wallet it offers, a card number by the Luhn
 * sum with an expiry not yet past or a card the user saved, a UPI handle of a provider it knows, an EMI
 * tenure the payer's mobile is eligible for with a valid PAN, an offer that applies), and answers UNPAID
 * (status "failure") unless the gateway stand-in reports the transaction paid (gateway.PaymentGateway,
 * which only a test's own markPaid call sets). Its users (payu-accounts.json) log in with an OTP sent to
 * their mobile and get a token for their saved options; a card of a bin that asks for an OTP is paid
 * once the OTP sent for it is given back. Runs in the tests' JVM.
 *
 * POST /merchant/postservice  key, command, var1 (var2-4), hash  (commands payment_related_details_for_mobile_sdk,
 *                             validateVPA, get_checkout_details: var1 {"userToken"} or {"eligibility":
 *                             {"bankCode", "mobile"}}, check_offer_details: var1 offer keys, var2 amount,
 *                             var3 category, var4 bank code)
 * POST /_payment              the payment form (key, txnid, amount, productinfo, firstname, email, udf1-5,
 *                             surl, furl, hash, pg, bankcode, ccnum, ccexpmon, ccexpyr, ccvv, vpa, phone,
 *                             pan, store_card_token, user_token, offer_key)
 * POST /otp/submit            key, txnid, otp: the OTP of a card payment that asked for one
 * POST /sdk/transaction       {"txnId": [txnid]}, signed in its authorization header: the payment's status
 * POST /gv/otp, /gv/login     key, mobile (otp): a user's OTP, then the token of the user's saved options
 */
package payuserver;

import static backend.BackendServer.sha512;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import backend.BackendServer;
import gateway.PaymentGateway;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayUServer {

    /** A request PayU refuses (HTTP 400, {"message": ...}). */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private static final Pattern VPA = Pattern.compile("[A-Za-z0-9._-]{2,256}@[A-Za-z]{2,64}");
    /** The payment's fields its hash signs, in order. */
    private static final String[] FIELDS = {"key", "txnid", "amount", "productinfo", "firstname", "email", "udf1", "udf2",
            "udf3", "udf4", "udf5"};
    private static final Pattern HMAC = Pattern.compile("username=\"([^\"]*)\".*signature=\"([^\"]*)\"");

    private final HttpServer server;
    private final JsonObject options;
    /** PayU's own records: its users' saved options, EMI eligibility, the bins that ask for an OTP. */
    private final JsonObject accounts;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> salts = new HashMap<>();
    private final Map<String, JsonObject> payments = new HashMap<>();
    /** card payments waiting for their OTP, by transaction id, and the OTPs sent */
    private final Map<String, Map<String, String>> awaitingOtp = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    /** the tokens of logged-in users: token -> mobile */
    private final Map<String, String> users = new HashMap<>();
    private long nextPaymentId = 1;

    private PayUServer(int port) throws IOException {
        options = read("/payu-options.json");
        accounts = read("/payu-accounts.json");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    private static JsonObject read(String resource) throws IOException {
        try (Reader in = new InputStreamReader(PayUServer.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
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

    /** PayU's reply to the last payment of the transaction, or null. */
    public synchronized JsonObject payment(String txnid) {
        return payments.get(txnid);
    }

    /** The last OTP sent to the mobile (login) or for the transaction (card payment), as the SMS carries it. */
    public synchronized String otp(String mobileOrTxnid) {
        return otps.get(mobileOrTxnid);
    }

    /** Forgets merchants, payments, OTPs and logins. */
    public synchronized void reset() {
        salts.clear();
        payments.clear();
        awaitingOtp.clear();
        otps.clear();
        users.clear();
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
            case "get_checkout_details":
                return checkoutDetails(JsonParser.parseString(var1).getAsJsonObject());
            case "check_offer_details":
                return offerDetails(var1.split(","), p.getOrDefault("var2", "0"), p.get("var3"), p.get("var4"));
            default:
                throw new Refused("Unknown command " + command);
        }
    }

    /**
     * Unlike PayU, which answers this form with pages that take the payer through the bank and
     * then posts the result to surl or furl, this stub answers in JSON at once and never calls
     * surl or furl.
     */
    private JsonElement payment(Map<String, String> p) {
        StringBuilder hashString = new StringBuilder();
        for (String f : FIELDS) hashString.append(p.getOrDefault(f, "")).append('|');
        checkHash(p, hashString + "|||||");
        String txnid = p.getOrDefault("txnid", "");
        if (txnid.isEmpty()) throw new Refused("Transaction id is missing");
        String pg = p.getOrDefault("pg", "");
        String problem = instrumentProblem(pg, p);
        if (problem == null && p.containsKey("offer_key")) problem = offerProblem(offer(p.get("offer_key")), category(pg),
                p.getOrDefault("bankcode", pg), p.getOrDefault("amount", "0"));
        if (problem == null && pg.matches("CC|DC") && asksOtp(p.getOrDefault("ccnum", ""))) {
            // the card's bank asks for an OTP first, sent to the card holder
            awaitingOtp.put(txnid, p);
            otps.put(txnid, newOtp());
            JsonObject r = new JsonObject();
            r.addProperty("status", "pending");
            r.addProperty("txnid", txnid);
            r.addProperty("otpPostUrl", url() + "/otp/submit");
            return r;
        }
        return complete(p, problem);
    }

    /** The payment's reply, signed with PayU's response hash: paid only when the gateway stand-in reports it. */
    private JsonObject complete(Map<String, String> p, String problem) {
        String txnid = p.get("txnid");
        String pg = p.getOrDefault("pg", "");
        boolean success = problem == null && PaymentGateway.isPaid(txnid);
        JsonObject r = new JsonObject();
        r.addProperty("mihpayid", String.valueOf(nextPaymentId++));
        r.addProperty("status", success ? "success" : "failure");
        r.addProperty("unmappedstatus", success ? "captured" : "failed");
        for (String f : FIELDS) r.addProperty(f, p.getOrDefault(f, ""));
        r.addProperty("phone", p.getOrDefault("phone", ""));
        r.addProperty("mode", pg);
        r.addProperty("bankcode", "UPI".equals(pg) ? "UPI" : p.getOrDefault("bankcode", pg));
        if (problem == null && p.containsKey("offer_key")) {
            BigDecimal discount = offer(p.get("offer_key")).get("discount").getAsBigDecimal();
            r.addProperty("offer_key", p.get("offer_key"));
            r.addProperty("discount", discount.toPlainString());
            r.addProperty("net_amount_debit", new BigDecimal(p.get("amount")).subtract(discount).toPlainString());
        }
        String message = problem != null ? problem : success ? "Transaction Completed Successfully" : "The payment was not completed";
        r.addProperty("field9", message);
        r.addProperty("error_Message", success ? "No Error" : message);
        // PayU's response hash: salt|status||||||udf5|udf4|udf3|udf2|udf1|email|firstname|productinfo|amount|txnid|key
        StringBuilder reverse = new StringBuilder(salts.get(p.get("key"))).append('|').append(r.get("status").getAsString())
                .append("||||||");
        for (int i = FIELDS.length - 1; i >= 0; i--) reverse.append(p.getOrDefault(FIELDS[i], "")).append(i > 0 ? "|" : "");
        r.addProperty("hash", sha512(reverse.toString()));
        // A txnid used again replaces the earlier reply here, while PayU takes each txnid only
        // once.
        payments.put(txnid, r);
        return r;
    }

    /** The OTP of a card payment that asked for one: once right, the payment completes. */
    private JsonElement submitOtp(Map<String, String> p) {
        String txnid = p.getOrDefault("txnid", "");
        Map<String, String> payment = awaitingOtp.get(txnid);
        if (payment == null || !payment.get("key").equals(p.get("key"))) throw new Refused("No payment waits for an OTP: " + txnid);
        if (!otps.get(txnid).equals(p.getOrDefault("otp", "").trim())) throw new Refused("Invalid OTP");
        awaitingOtp.remove(txnid);
        otps.remove(txnid);
        complete(payment, null);
        return message("OTP verified");
    }

    /**
     * The status API: the body {"txnId": [id]} signed with the merchant's salt over body|date|, the
     * date and the signature in the request's headers. A payment still waiting for its OTP is pending.
     */
    private JsonElement transaction(String body, String date, String authorization) {
        Matcher m = HMAC.matcher(authorization == null ? "" : authorization);
        if (!m.find() || !salts.containsKey(m.group(1))) throw new Refused("Merchant key is not registered");
        if (!sha512(body + "|" + date + "|" + salts.get(m.group(1))).equalsIgnoreCase(m.group(2))) throw new Refused("Invalid hash");
        String txnid = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("txnId").get(0).getAsString();
        JsonObject r = new JsonObject();
        JsonObject result = payments.get(txnid);
        if (result == null && awaitingOtp.containsKey(txnid)) {
            result = new JsonObject();
            result.addProperty("status", "pending");
        }
        r.addProperty("status", result == null ? 0 : 1);
        r.addProperty("message", result == null ? "Transaction not found" : "Transaction fetched");
        if (result != null) {
            JsonArray list = new JsonArray();
            list.add(result);
            r.add("result", list);
        }
        return r;
    }

    /** The saved options of a logged-in user (by the user's token), or whether a mobile may pay by a bank's EMI. */
    private JsonElement checkoutDetails(JsonObject var1) {
        JsonObject r = new JsonObject();
        if (var1.has("eligibility")) {
            JsonObject asked = var1.getAsJsonObject("eligibility");
            String bank = asked.get("bankCode").getAsString();
            r.addProperty("bankCode", bank);
            r.addProperty("eligible", eligible(bank, asked.get("mobile").getAsString()));
            return r;
        }
        String mobile = users.get(var1.has("userToken") ? var1.get("userToken").getAsString() : "");
        if (mobile == null) throw new Refused("Invalid user token");
        JsonArray saved = new JsonArray();
        for (JsonElement e : savedOptions(mobile)) {
            JsonObject option = e.getAsJsonObject().deepCopy();
            option.remove("card");
            option.addProperty("phoneNumber", mobile);
            option.addProperty("isPgUP", true);
            saved.add(option);
        }
        r.add("savedOptions", saved);
        return r;
    }

    private JsonArray savedOptions(String mobile) {
        JsonObject all = accounts.getAsJsonObject("users");
        return all.has(mobile) ? all.getAsJsonArray(mobile) : new JsonArray();
    }

    private boolean eligible(String bank, String mobile) {
        JsonObject all = accounts.getAsJsonObject("emiEligible");
        return all.has(bank) && all.getAsJsonArray(bank).contains(new JsonPrimitive(mobile));
    }

    /** The first of the offers that applies to the amount, category and bank; else why the first does not. */
    private JsonElement offerDetails(String[] keys, String amount, String category, String bankCode) {
        JsonObject r = new JsonObject();
        String reason = null;
        for (String key : keys) {
            JsonObject offer = offer(key.trim());
            String problem = offerProblem(offer, category, bankCode, amount);
            if (problem == null) {
                r.addProperty("isValid", true);
                for (String f : new String[] {"offerKey", "title", "description", "discount"}) r.add(f, offer.get(f));
                return r;
            }
            if (reason == null) reason = problem;
        }
        r.addProperty("isValid", false);
        r.addProperty("failureReason", reason);
        return r;
    }

    private JsonObject offer(String key) {
        for (JsonElement e : options.getAsJsonArray("offers")) {
            if (e.getAsJsonObject().get("offerKey").getAsString().equals(key)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String offerProblem(JsonObject offer, String category, String bankCode, String amount) {
        if (offer == null) return "No such offer";
        if (!offer.get("category").getAsString().equals(category)
                || !offer.getAsJsonArray("bankCodes").contains(new JsonPrimitive(String.valueOf(bankCode)))) {
            return "Offer not applicable on this payment option";
        }
        if (new BigDecimal(amount).compareTo(offer.get("minAmount").getAsBigDecimal()) < 0) {
            return "The offer needs an amount of ₹" + offer.get("minAmount").getAsString() + " at least";
        }
        return null;
    }

    /** The offer category of a payment mode. */
    private static String category(String pg) {
        switch (pg) {
            case "NB": return "NETBANKING";
            case "CC": case "DC": return "CREDITCARD";
            case "CASH": return "CASHCARD";
            default: return pg;
        }
    }

    private boolean asksOtp(String number) {
        for (JsonElement bin : accounts.getAsJsonArray("nativeOtpBins")) {
            if (number.startsWith(bin.getAsString())) return true;
        }
        return false;
    }

    /** Sends the mobile an OTP for logging in to its saved options. */
    private JsonElement loginOtp(Map<String, String> p) {
        if (!salts.containsKey(p.get("key"))) throw new Refused("Merchant key is not registered");
        String mobile = p.getOrDefault("mobile", "");
        if (!mobile.matches("[6-9][0-9]{9}")) throw new Refused("Invalid mobile number");
        otps.put(mobile, newOtp());
        // PayU sends this OTP to the mobile by SMS. Here it is printed and read back through
        // otp().
        System.out.println("PayU OTP for " + mobile + ": " + otps.get(mobile));
        return message("OTP sent to " + mobile);
    }

    /** Checks the mobile's OTP (used up once right) and answers the token of the user's saved options. */
    private JsonElement login(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        String otp = otps.get(mobile);
        if (otp == null || !otp.equals(p.getOrDefault("otp", "").trim())) throw new Refused("Invalid OTP");
        otps.remove(mobile);
        String token = UUID.randomUUID().toString();
        users.put(token, mobile);
        JsonObject r = new JsonObject();
        r.addProperty("userToken", token);
        r.addProperty("mobile", mobile);
        return r;
    }

    private String newOtp() {
        return String.format("%06d", random.nextInt(1000000));
    }

    /** Why PayU would decline the instrument, or null when it takes it. */
    private String instrumentProblem(String pg, Map<String, String> p) {
        switch (pg) {
            case "EMI":
                return emiProblem(p);
            case "NB":
                return offers("netBanks", p.get("bankcode")) ? null : "Bank not available: " + p.get("bankcode");
            case "CASH":
                return offers("wallets", p.get("bankcode")) ? null : "Wallet not available: " + p.get("bankcode");
            case "CC":
            case "DC":
                if (p.containsKey("store_card_token")) return savedCardProblem(p);
                return cardProblem(p.getOrDefault("ccnum", ""), p.getOrDefault("ccexpmon", ""),
                        p.getOrDefault("ccexpyr", ""), p.getOrDefault("ccvv", ""));
            case "UPI":
                return knownVpa(p.getOrDefault("vpa", "")) ? null : "Invalid VPA";
            default:
                throw new Refused("Unknown payment mode " + pg);
        }
    }

    /** A card the logged-in user saved, paid by its token (its number and expiry are PayU's). */
    private String savedCardProblem(Map<String, String> p) {
        String mobile = users.get(p.getOrDefault("user_token", ""));
        if (mobile == null) return "Invalid user token";
        for (JsonElement e : savedOptions(mobile)) {
            JsonObject saved = e.getAsJsonObject();
            if (saved.has("card") && saved.get("pgDetails").getAsString().equals(p.get("store_card_token"))) {
                JsonObject card = saved.getAsJsonObject("card");
                // its bin decides whether its bank asks for an OTP
                p.put("ccnum", card.get("number").getAsString());
                return cardProblem(card.get("number").getAsString(), card.get("month").getAsString(), card.get("year").getAsString(), null);
            }
        }
        return "Saved card not found";
    }

    /** An EMI tenure of a bank PayU offers, for an amount it takes, a mobile eligible there and, where asked, a PAN. */
    private String emiProblem(Map<String, String> p) {
        String tenure = p.getOrDefault("bankcode", "");
        for (JsonElement e : options.getAsJsonArray("emi")) {
            JsonObject bank = e.getAsJsonObject();
            for (JsonElement t : bank.getAsJsonArray("tenures")) {
                if (!t.getAsJsonObject().get("bankCode").getAsString().equals(tenure)) continue;
                String code = bank.get("bankCode").getAsString();
                if (new BigDecimal(p.getOrDefault("amount", "0")).compareTo(bank.get("minAmount").getAsBigDecimal()) < 0) {
                    return "Amount below the EMI minimum";
                }
                if (!eligible(code, p.getOrDefault("phone", ""))) return "Mobile not eligible for EMI";
                boolean panAsked = accounts.getAsJsonArray("emiPanRequired").contains(new JsonPrimitive(code));
                if (panAsked && !p.getOrDefault("pan", "").matches("[A-Z]{5}[0-9]{4}[A-Z]")) return "Invalid PAN";
                return null;
            }
        }
        return "EMI not available: " + tenure;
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
        // a saved card paid by its token needs no CVV
        if (cvv != null && !cvv.matches(amex ? "[0-9]{4}" : "[0-9]{3}")) return "Invalid CVV";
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

    // ---- HTTP -------------------------------------------------------------------------------

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        if (!path.equals("/sdk/transaction")) BackendServer.parseForm(text, params);
        int code = 200;
        JsonElement body;
        try {
            switch (path) {
                case "/merchant/postservice": body = postService(params); break;
                case "/_payment": body = payment(params); break;
                case "/otp/submit": body = submitOtp(params); break;
                case "/sdk/transaction":
                    body = transaction(text, exchange.getRequestHeaders().getFirst("date"),
                            exchange.getRequestHeaders().getFirst("authorization"));
                    break;
                case "/gv/otp": body = loginOtp(params); break;
                case "/gv/login": body = login(params); break;
                default:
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
