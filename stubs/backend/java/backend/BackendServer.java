/*
 * Stand-in backend (replaces the app's server, which cannot be had): a small HTTP server on
 * 127.0.0.1 answering the app's POST form requests under /api/<endpoint> with JSON (and the web
 * pages its WebViews open with HTML), state in memory, seed data from /backend-seed.json on the
 * class path. The endpoints of each area of the app are registered by their own class (Security,
 * Profile, Pages, Recharges, Wallet). Runs inside the tests' JVM (BackendServer.start(0)) or alone (main,
 * port argument, default 8080).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    /** One endpoint: takes the form parameters, returns the reply (an object, or an array for the lists). */
    interface Endpoint {
        JsonElement handle(Map<String, String> p);
    }

    /** One web page the app's WebViews open: takes the form (or query) parameters, returns the HTML. */
    interface Page {
        String html(Map<String, String> p);
    }

    /** Files served under a path prefix (e.g. /certificate/<userid>.png): takes the rest of the path, returns the file or null. */
    interface Files {
        Served get(String name);
    }

    /** A file as served: its content type and bytes. */
    record Served(String type, byte[] bytes) {
        static Served html(String body) {
            return new Served("text/html; charset=utf-8", document(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An issued OTP, found by its hash reference. */
    static class Otp {
        String mobile, otp;
        long expires;
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final long OTP_VALID_MILLIS = 10 * 60 * 1000L;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Map<String, Files> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    JsonObject seed, settings, template;
    private JsonArray notices;
    final Map<String, Account> accounts = new LinkedHashMap<>(); // by mobile
    final Map<String, Account> tokens = new HashMap<>();         // apiToken -> account
    private final Map<String, Otp> otps = new HashMap<>();               // hash -> OTP
    private final Map<String, String> lastOtps = new HashMap<>();        // mobile -> last OTP sent
    private int nextUserId;

    private BackendServer(int port) throws IOException {
        load();
        route("user_otp", this::userOtp);
        route("user_otp_verify", this::userOtpVerify);
        route("verifytoken", this::verifyToken);
        route("settings", this::settings);
        route("getbalance", this::getBalance);
        route("acceptagreement", this::acceptAgreement);
        route("operators_list", p -> seed.get("operators").deepCopy());
        route("providertypes", p -> seed.get("providertypes").deepCopy());
        route("user_getslider", this::slider);
        files("/images/slider/", this::sliderImage);
        page("/agreement", p -> "<h3>Retailer agreement</h3><p>By tapping Accept you agree to provide recharge "
                + "and bill payment services to your customers at the published rates, to keep your wallet "
                + "funded, and to follow the terms and conditions of the service.</p>");
        new Security(this);
        new Profile(this);
        new Pages(this);
        new Recharges(this);
        new Wallet(this);
        new Reports(this);
        new Network(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Serves the endpoint at getV5() + name. */
    void route(String name, Endpoint endpoint) {
        path("/api/" + name, endpoint);
    }

    /** Serves the endpoint at a path on the domain, outside the API (the payment callbacks). */
    void path(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** Serves a web page at the path (on the domain, outside the API). */
    void page(String path, Page page) {
        pages.put(path, page);
    }

    /** Serves the files under the path prefix (ending in "/"). */
    void files(String prefix, Files source) {
        files.put(prefix, source);
    }

    static String document(String body) {
        return "<html><body>" + body + "</body></html>";
    }

    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address the app's domain setting should hold, e.g. "http://127.0.0.1:18080". */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend listening on " + backend.url());
        Thread.currentThread().join();
    }

    // ---- state ------------------------------------------------------------------------------

    private void load() throws IOException {
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("/backend-seed.json"),
                StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        settings = seed.getAsJsonObject("settings");
        notices = seed.getAsJsonArray("notices");
        template = seed.getAsJsonObject("accountTemplate");
        nextUserId = 1001;
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            Account account = Account.fromSeed(e.getAsJsonObject());
            accounts.put(account.mobile, account);
            nextUserId = Math.max(nextUserId, Integer.parseInt(account.userid) + 1);
        }
    }

    /** The account whose apiToken the request carries, or null. */
    Account byToken(Map<String, String> p) {
        return tokens.get(p.getOrDefault("api", ""));
    }

    Account byReferralCode(String code) {
        for (Account account : accounts.values()) {
            if (account.referralcode.equalsIgnoreCase(code)) return account;
        }
        return null;
    }

    private Account register(String mobile, String name, String email, String pincode, String referralcode) {
        Account referrer = byReferralCode(referralcode);
        JsonObject profile = named(name);
        profile.addProperty("email", email);
        profile.addProperty("pincode", pincode);
        return create(mobile, "Vendor", referrer == null ? "" : referrer.mobile, profile);
    }

    /** The account's reply field: its own profile's value, else the template's. */
    String field(Account a, String key) {
        JsonElement e = a.profile.has(key) ? a.profile.get(key) : template.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The account's first and last name. */
    String name(Account a) {
        return (field(a, "firstname") + " " + field(a, "lastname")).trim();
    }

    /** A new profile with the name split into first and last name. */
    static JsonObject named(String name) {
        JsonObject profile = new JsonObject();
        int space = name.indexOf(' ');
        profile.addProperty("firstname", space < 0 ? name : name.substring(0, space));
        profile.addProperty("lastname", space < 0 ? "" : name.substring(space + 1).trim());
        return profile;
    }

    /** A new account with empty wallets, no PIN and the next user id. */
    Account create(String mobile, String role, String parent, JsonObject profile) {
        String userid = String.valueOf(nextUserId++);
        Account account = new Account(mobile, userid, "", role, parent, "BEL" + userid, BigDecimal.ZERO, BigDecimal.ZERO, profile);
        accounts.put(mobile, account);
        return account;
    }

    private String newToken(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static JsonObject reply(String statuscode, String status) {
        JsonObject r = new JsonObject();
        r.addProperty("statuscode", statuscode);
        r.addProperty("status", status);
        return r;
    }

    // ---- endpoints --------------------------------------------------------------------------

    /**
     * Issues a new OTP to the mobile under a fresh reference (the hash the app sends back), replacing the
     * ones sent before to the same mobile; prints it as the SMS would carry it.
     */
    String issueOtp(String mobile) {
        StringBuilder otp = new StringBuilder();
        for (int i = settings.get("otplength").getAsInt(); i > 0; i--) otp.append(random.nextInt(10));
        Otp issued = new Otp();
        issued.mobile = mobile;
        issued.otp = otp.toString();
        issued.expires = System.currentTimeMillis() + OTP_VALID_MILLIS;
        otps.values().removeIf(o -> o.mobile.equals(mobile));
        String hash = UUID.randomUUID().toString().replace("-", "");
        otps.put(hash, issued);
        lastOtps.put(mobile, issued.otp);
        System.out.println("OTP for " + mobile + ": " + issued.otp);
        return hash;
    }

    /** Checks an OTP sent under the reference to the mobile: null when right (it is used up), else the FAILED reply. */
    JsonObject checkOtp(String hash, String mobile, String given) {
        Otp otp = otps.get(hash);
        if (otp == null || !otp.mobile.equals(mobile) || !otp.otp.equals(given.trim())) {
            return reply("FAILED", "Invalid OTP");
        }
        otps.remove(hash);
        if (otp.expires < System.currentTimeMillis()) return reply("FAILED", "OTP expired, please resend OTP");
        return null;
    }

    /** E-OTPS: issues a new OTP for the mobile, bound to a fresh hash reference. */
    private JsonObject userOtp(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "").trim();
        if (!mobile.matches("\\d{10}")) return reply("FAILED", "Please enter a valid 10 digit mobile number");
        JsonObject r = reply("LOGINOTP", "OTP sent to your mobile number " + mobile);
        r.addProperty("hash", issueOtp(mobile));
        // the login screen sends a new number on to registration
        r.addProperty("isregistered", String.valueOf(accounts.containsKey(mobile)));
        return r;
    }

    /** E-OTPV: checks the OTP; logs a known mobile in or registers a new one (name and e-mail given). */
    private JsonObject userOtpVerify(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "").trim();
        JsonObject refused = checkOtp(p.getOrDefault("hash", ""), mobile, p.getOrDefault("otp", ""));
        if (refused != null) return refused;
        Account account = accounts.get(mobile);
        String status = "Login successful";
        if (account == null) {
            String name = p.getOrDefault("name", "").trim();
            String email = p.getOrDefault("emailid", "").trim();
            if (name.isEmpty() || email.isEmpty()) return reply("FAILED", "Mobile number is not registered");
            account = register(mobile, name, email, p.getOrDefault("pincode", "").trim(),
                    p.getOrDefault("referralcode", "").trim());
            status = "Registration successful";
        }
        account.lastlogin = now();
        JsonObject login = new JsonObject();
        login.addProperty("device", p.getOrDefault("devicename", ""));
        login.addProperty("ip", p.getOrDefault("ip_address", ""));
        login.addProperty("location", p.getOrDefault("location", ""));
        login.addProperty("type", p.getOrDefault("TYPE", ""));
        login.addProperty("timestamp", account.lastlogin);
        account.logins.add(login);
        JsonObject r = reply("SUCCESS", status);
        r.addProperty("apiToken", newToken(account));
        return r;
    }

    /** E-VT: the account's profile: template, then the account's own fields, then computed values. */
    private JsonObject verifyToken(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        a.lastactivity = now();
        JsonObject r = template.deepCopy();
        for (Map.Entry<String, JsonElement> e : a.profile.entrySet()) r.add(e.getKey(), e.getValue().deepCopy());
        r.addProperty("statuscode", "SUCCESS");
        r.addProperty("status", "Token verified");
        r.addProperty("apiToken", p.get("api"));
        r.addProperty("otpstatus", "false");
        r.addProperty("username", a.mobile);
        r.addProperty("userid", a.userid);
        r.addProperty("role", a.role);
        r.addProperty("referralcode", a.referralcode);
        r.addProperty("createpin", a.pin.isEmpty());
        r.addProperty("balance", money(a.balance));
        r.addProperty("dmrbalance", money(a.dmrbalance));
        r.addProperty("lastlogin", a.lastlogin);
        r.addProperty("lastactivity", a.lastactivity);
        r.addProperty("filesdomain", url());
        r.addProperty("certificateurlpng", "/certificate/" + a.userid + ".png");
        r.addProperty("certificateurlpdf", "/certificate/" + a.userid + ".pdf");
        JsonObject kyc = r.getAsJsonObject("kyc");
        for (String key : new String[]{"aadhaarnumber", "pancard", "gstin"}) kyc.add(key, r.get(key).deepCopy());
        r.add("notices", notices.deepCopy());
        r.add("lastrecharge", a.history.isEmpty() ? JsonNull.INSTANCE : a.history.get(a.history.size() - 1).deepCopy());
        Map<String, BigDecimal> totals = new HashMap<>();
        for (JsonObject t : a.history) {
            totals.merge(t.get("status").getAsString(), new BigDecimal(t.get("amt").getAsString()), BigDecimal::add);
        }
        BigDecimal sales = totals.getOrDefault("SUCCESS", BigDecimal.ZERO);
        r.addProperty("totalsuccess", money(sales));
        r.addProperty("totalfailed", money(totals.getOrDefault("FAILED", BigDecimal.ZERO)));
        r.addProperty("totalpending", money(totals.getOrDefault("PENDING", BigDecimal.ZERO)));
        r.addProperty("totalrefund", money(totals.getOrDefault("REFUND", BigDecimal.ZERO)));
        r.addProperty("totalsales", money(sales));
        r.addProperty("remainingtarget", money(new BigDecimal(r.get("saletarget").getAsString()).subtract(sales).max(BigDecimal.ZERO)));
        return r;
    }

    /** E-SETA / E-SET: the app settings (the login screens read them before a token exists), with the account's own PIN switch. */
    private JsonObject settings(Map<String, String> p) {
        JsonObject r = settings.deepCopy();
        Account a = byToken(p);
        if (a != null && a.enablepin != null) r.addProperty("enablepin", a.enablepin);
        r.addProperty("statuscode", "SUCCESS");
        r.addProperty("status", "Settings");
        return r;
    }

    /** E-BAL: both balances; the app reads all four keys even on FAILED. */
    private JsonObject getBalance(Map<String, String> p) {
        Account a = byToken(p);
        JsonObject r = a == null ? reply("FAILED", "LOGIN FAILED") : reply("SUCCESS", "Balance fetched");
        r.addProperty("balance", money(a == null ? BigDecimal.ZERO : a.balance));
        r.addProperty("dmrbalance", money(a == null ? BigDecimal.ZERO : a.dmrbalance));
        return r;
    }

    /** E-AGR: marks the account's terms accepted; verifytoken then reports istermsaccepted "true". */
    private JsonObject acceptAgreement(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        a.profile.addProperty("istermsaccepted", "true");
        return reply("SUCCESS", "Agreement accepted");
    }

    /** E-SLD: the slider images, full addresses on this server. */
    private JsonArray slider(Map<String, String> p) {
        JsonArray banners = new JsonArray();
        for (JsonElement path : seed.getAsJsonArray("slider")) {
            JsonObject banner = new JsonObject();
            banner.addProperty("bannerurl", url() + path.getAsString());
            banners.add(banner);
        }
        return banners;
    }

    /** A slider image named in the seed, from the stand-in's data. */
    private Served sliderImage(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/images/slider/" + name)) {
            return in == null ? null : new Served("image/png", in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Endpoint endpoint = routes.get(path);
        Page page = pages.get(path);
        Files source = files.get(path.substring(0, path.lastIndexOf('/') + 1));
        Served file = null;
        int code = 404;
        String body = "Not found: " + path;
        String type = "text/plain; charset=utf-8";
        if (endpoint != null || page != null) {
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (form.startsWith("{")) {
                // the payment callbacks post a raw JSON object
                JsonParser.parseString(form).getAsJsonObject().entrySet().forEach(e -> params.put(e.getKey(), e.getValue().getAsString()));
            } else {
                parseForm(form, params);
            }
            try {
                if (endpoint != null) {
                    body = GSON.toJson(endpoint.handle(params));
                    type = "application/json; charset=utf-8";
                } else {
                    body = document(page.html(params));
                    type = "text/html; charset=utf-8";
                }
                code = 200;
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                body = e.toString();
            }
        } else if (source != null && (file = source.get(path.substring(path.lastIndexOf('/') + 1))) != null) {
            code = 200;
            type = file.type();
        }
        byte[] bytes = file != null ? file.bytes() : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** SHA-512 of the text as lower-case hex (the payment gateways' hashes). */
    public static String sha512(String text) {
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

    // ---- test hooks -------------------------------------------------------------------------

    /** The last OTP issued to the mobile (as the SMS would carry it), or null. */
    public synchronized String lastOtp(String mobile) {
        return lastOtps.get(mobile);
    }

    /** Logs the account in as a finished OTP login would; returns its new apiToken, or null. */
    public synchronized String login(String mobile) {
        Account account = accounts.get(mobile);
        if (account == null) return null;
        account.lastlogin = now();
        return newToken(account);
    }

    public synchronized boolean hasAccount(String mobile) {
        return accounts.containsKey(mobile);
    }

    /** Whether the account has accepted the agreement, as verifytoken reports it. */
    public synchronized boolean termsAccepted(String mobile) {
        JsonElement accepted = accounts.get(mobile).profile.get("istermsaccepted");
        return (accepted == null ? template.get("istermsaccepted") : accepted).getAsString().equals("true");
    }

    /** The account's main wallet balance as the app shows it ("1500.00"), or null. */
    public synchronized String balance(String mobile) {
        Account account = accounts.get(mobile);
        return account == null ? null : money(account.balance);
    }

    public synchronized String dmrBalance(String mobile) {
        Account account = accounts.get(mobile);
        return account == null ? null : money(account.dmrbalance);
    }

    /** The account as the server holds it (PIN, KYC profile...), or null. */
    public synchronized Account account(String mobile) {
        return accounts.get(mobile);
    }

    public synchronized void setBalance(String mobile, String amount) {
        accounts.get(mobile).balance = new BigDecimal(amount);
    }

    /** Copies of the account's history rows (recharges, bill payments...), oldest first. */
    public synchronized List<JsonObject> history(String mobile) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : accounts.get(mobile).history) rows.add(row.deepCopy());
        return rows;
    }

    /** Sets a field of the account's profile (e.g. enablepg, upinativeapi) as the server's administrator would. */
    public synchronized void accountSetting(String mobile, String key, String value) {
        accounts.get(mobile).profile.addProperty(key, value);
    }

    /** The id of the account's latest gateway order, or null. */
    public synchronized String lastOrder(String mobile) {
        List<JsonObject> orders = accounts.get(mobile).orders;
        return orders.isEmpty() ? null : orders.get(orders.size() - 1).get("orderid").getAsString();
    }

    /** The account's fund requests as stored, slips included (JSON). */
    public synchronized String fundRequests(String mobile) {
        return GSON.toJson(accounts.get(mobile).fundRequests);
    }

    /** Sets an app setting as the server's administrator would (the settings reply carries it from then on). */
    public synchronized void setting(String key, boolean value) {
        settings.addProperty(key, value);
    }

    public synchronized void setting(String key, String value) {
        settings.addProperty(key, value);
    }

    /** Back to the seed: settings, accounts, balances, tokens and OTPs as at start. */
    public synchronized void reset() {
        accounts.clear();
        tokens.clear();
        otps.clear();
        lastOtps.clear();
        try {
            load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
