/*
 * Stand-in backend (replaces the app's server): the wallet. Gateway settings (getpgsettings), the
 * gateway orders and their completion callbacks, payment modes, company banks, fund requests to the
 * upline (stored, listed, deleted) and credit / reverse of balance to a downline user, working on
 * the accounts BackendServer holds. A callback credits the order's wallet only when the gateway
 * stand-in (gateway.PaymentGateway) reports the order paid, and only once. A PhonePe PG order is made
 * at the intent SDK's gateway (intentpay.IntentPayServer) under the server's order id. Every wallet
 * movement is a row of the account's statement.
 */
package backend;

import static backend.BackendServer.money;
import static backend.BackendServer.now;
import static backend.BackendServer.reply;
import static backend.BackendServer.sha512;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import gateway.PaymentGateway;
import intentpay.IntentPayServer;

final class Wallet {

    /** What an order reply carries beside the order id: a UPI deeplink, or what a checkout SDK or page needs. */
    private enum Kind { UPI, PAYU, RAZORPAY, CCAVENUE, WORLDLINE, CASHFREE, HDFCPG, PHONEPEPG }

    /** The gateways the app groups under native UPI (enableupinative); the others are PGs (enablepg). */
    private static final List<String> UPI_NATIVE = List.of("hdfc", "payumoney", "phonepe", "cashfreeintent", "icici",
            "clareinfotech", "razorpay", "getepay", "airpay");
    static final String CALLBACK = "/integrations/upinative/callback_v3.ashx";
    static final String WORLDLINE_RETURN = "/integrations/worldline/callback.ashx";
    static final String CCAVENUE_RETURN = "/integrations/ccavenue/response.ashx";
    static final String PHONEPE_STATUS = "/integrations/phonepe/status.ashx";
    /** The fields of PayU's response hash after salt|status|||||, in order. */
    private static final String[] PAYU_SIGNED = {"udf5", "udf4", "udf3", "udf2", "udf1", "email", "firstname",
            "productinfo", "amount", "txnid", "key"};
    /** Order and transaction ids go on across resets of the server, so a gateway never sees one twice. */
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

    private final BackendServer server;

    Wallet(BackendServer server) {
        this.server = server;
        server.route("getpgsettings", this::pgSettings);
        order("generatororderupinative_v3", Kind.UPI, "icici");
        order("generatororderupinative_v5", Kind.UPI, "razorpay");
        order("generatedeeplinkdynamic", Kind.UPI, "clareinfotech");
        order("generatororderupinative_v7", Kind.UPI, "hdfc");
        order("generatororderupinative_v8", Kind.UPI, "payumoney");
        order("generatororderupinative_phonepenew", Kind.UPI, "phonepe");
        order("generatororderupinative_v9", Kind.UPI, "phonepe");
        order("generatororderupinative_getepay", Kind.UPI, "getepay");
        order("generatororderupinative_airpay", Kind.UPI, "airpay");
        order("generatororderpayumoney", Kind.PAYU, "payumoneypg");
        order("generatororderrazorpay", Kind.RAZORPAY, "razorpaypg");
        order("generateorderccavenue", Kind.CCAVENUE, "ccavenuepg");
        order("generatororderworlline", Kind.WORLDLINE, "worldlinepg");
        order("generatorordercashfree", Kind.CASHFREE, "cashfreepg", "cashfreeintent");
        order("generatororderhdfcpg", Kind.HDFCPG, "hdfcpg");
        order("generatororderphonepeforsdknew", Kind.PHONEPEPG, "phonepepg");
        // the completion callbacks: each names the order its own way
        server.path(CALLBACK, p -> complete(p.get("orderId")));
        server.path("/integrations/UPINative/callback_v3.ashx", p -> complete(p.get("orderId")));
        server.path("/integrations/Razorpay/razorpay.ashx", p -> complete(p.get("razorpay_order_id")));
        server.path("/integrations/PayUMoney/callbackPayUSuccess.ashx", this::payuReturn);
        server.path("/integrations/PayUMoney/callbackPayUFail.ashx", this::payuReturn);
        // the PhonePe PG status: the app names the gateway's order, which carries the server's order id
        server.path(PHONEPE_STATUS, p -> {
            IntentPayServer.Order payment = IntentPayServer.running().order(p.getOrDefault("orderId", ""));
            return complete(payment == null ? "" : payment.merchantOrderId);
        });
        // Worldline's msg is "<status>|<txnId>|<text>"; the gateway is asked, not the msg
        server.path(WORLDLINE_RETURN, p -> {
            String[] msg = p.getOrDefault("msg", "").split("\\|", 3);
            return complete(msg.length > 1 ? msg[1] : "");
        });
        server.page(CCAVENUE_RETURN, this::ccavenueReturn);
        server.route("paymentmodes", p -> server.seed.get("paymentmodes").deepCopy());
        server.route("bank", p -> server.seed.get("banks").deepCopy());
        server.route("paymentrequest", this::fundRequest);
        server.route("mypaymentrequest_list", this::fundRequests);
        server.route("mypaymentrequest_listdelete", this::deleteFundRequest);
        server.route("userlist", this::userList);
        server.route("addbalance", p -> transfer(p, false));
        server.route("reversebalance", p -> transfer(p, true));
    }

    private boolean enabled(Account a, String gateway) {
        String flag = server.field(a, UPI_NATIVE.contains(gateway) ? "enableupinative" : "enablepg");
        return flag.equals("true") && List.of(server.field(a, "upinativeapi").split(",")).contains(gateway);
    }

    static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String label(String gateway) {
        JsonElement name = server.settings.get(gateway);
        return name == null ? gateway : name.getAsString();
    }

    /** E-PGS: the account's gateway switches and the PG amount limits. */
    private JsonObject pgSettings(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        JsonObject r = reply("SUCCESS", "PG settings");
        for (String key : new String[]{"enablepg", "enableupinative", "upinativeapi", "pgminamt", "pgmaxamt"}) {
            r.addProperty(key, server.field(a, key));
        }
        return r;
    }

    private void order(String name, Kind kind, String... gateways) {
        server.route(name, p -> createOrder(p, kind, gateways));
    }

    /**
     * A gateway order of the account for an amount within the gateway's limits, to be credited to
     * its main or dmr wallet; the screens send the amount and wallet as amount/type or amt/TYPE.
     */
    private JsonObject createOrder(Map<String, String> p, Kind kind, String[] gateways) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        String gateway = null;
        for (String g : gateways) if (gateway == null && enabled(a, g)) gateway = g;
        if (gateway == null) return reply("FAILED", "This payment gateway is not enabled for your account");
        boolean upi = kind == Kind.UPI;
        BigDecimal min = new BigDecimal(server.field(a, upi ? "pgupinativeminamt" : "pgminamt"));
        BigDecimal max = new BigDecimal(server.field(a, upi ? "pgupinativemaxamt" : "pgmaxamt"));
        BigDecimal amount = amount(p.getOrDefault("amount", p.getOrDefault("amt", "")));
        if (amount == null || amount.compareTo(min) < 0 || amount.compareTo(max) > 0) {
            return reply("FAILED", "Enter an amount from \u20B9" + money(min) + " to \u20B9" + money(max));
        }
        String wallet = "dmr".equals(p.getOrDefault("type", p.get("TYPE"))) ? "dmr" : "main";
        String id = "ORD" + NEXT_ID.incrementAndGet();
        JsonObject order = new JsonObject();
        order.addProperty("orderid", id);
        order.addProperty("gateway", gateway);
        order.addProperty("amt", money(amount));
        order.addProperty("type", wallet);
        order.addProperty("status", "PENDING");
        order.addProperty("timestamp", now());
        a.orders.add(order);

        JsonObject r = reply("SUCCESS", "Order created");
        r.addProperty("orderid", id);
        String callback = server.url() + CALLBACK;
        switch (kind) {
            case UPI:
                r.addProperty("deeplink", "upi://pay?pa=beldero." + gateway + "@upi&pn=Beldero&tr=" + id + "&am="
                        + money(amount) + "&cu=INR&tn=Wallet%20top-up");
                r.addProperty("callback", callback);
                break;
            case CCAVENUE:
                JsonObject data = new JsonObject();
                String request = "order_id=" + id + "&amount=" + money(amount) + "&currency=INR&redirect_url="
                        + URLEncoder.encode(server.url() + CCAVENUE_RETURN, StandardCharsets.UTF_8);
                data.addProperty("encRequest", Base64.getUrlEncoder().encodeToString(request.getBytes(StandardCharsets.UTF_8)));
                data.addProperty("access_code", "AVBELDERO00000");
                data.addProperty("endpoint", server.url() + CCAVENUE_RETURN);
                r.add("data", data);
                break;
            case WORLDLINE:
                r.add("data", worldline(a, id, amount));
                break;
            case CASHFREE:
                r.addProperty("cf_order_id", String.valueOf(NEXT_ID.incrementAndGet()));
                r.addProperty("environment", "sandbox");
                r.addProperty("order_token", "session_" + id);
                break;
            case HDFCPG:
                JsonObject payload = new JsonObject();
                payload.addProperty("action", "paymentPage");
                payload.addProperty("clientId", "beldero");
                payload.addProperty("merchantId", "beldero");
                payload.addProperty("environment", "sandbox");
                payload.addProperty("orderId", id);
                payload.addProperty("amount", money(amount));
                payload.addProperty("customerId", a.userid);
                JsonObject sdk = new JsonObject();
                sdk.addProperty("requestId", id);
                sdk.addProperty("service", "in.dortarix.hyperpay");
                sdk.add("payload", payload);
                r.add("sdk_payload", sdk);
                break;
            case PHONEPEPG:
                // the SDK pays the gateway's order with its token
                IntentPayServer.Order payment = IntentPayServer.running().createOrder(id, money(amount));
                r.addProperty("orderid", payment.orderId);
                r.addProperty("token", payment.token);
                r.addProperty("merchantid", "BELDERO");
                r.addProperty("callback", server.url() + PHONEPE_STATUS);
                break;
            default: // PayU and Razorpay take the order id alone
        }
        return r;
    }

    private JsonObject worldline(Account a, String id, BigDecimal amount) {
        JsonObject features = new JsonObject();
        features.addProperty("enableExpressPay", false);
        features.addProperty("enableInstrumentDeRegistration", false);
        features.addProperty("enableAbortResponse", true);
        features.addProperty("enableMerTxnDetails", true);
        JsonObject item = new JsonObject();
        item.addProperty("itemId", "first");
        item.addProperty("amount", money(amount));
        item.addProperty("comAmt", "0");
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject consumer = new JsonObject();
        consumer.addProperty("deviceId", "AndroidSH2");
        consumer.addProperty("token", id);
        consumer.addProperty("paymentMode", "all");
        consumer.addProperty("merchantLogoUrl", server.url() + "/Images/logo.png");
        consumer.addProperty("merchantId", "BELDERO");
        consumer.addProperty("currency", "INR");
        consumer.addProperty("consumerId", a.userid);
        consumer.addProperty("consumerMobileNo", a.mobile);
        consumer.addProperty("consumerEmailId", server.field(a, "email"));
        consumer.addProperty("txnId", id);
        consumer.addProperty("returnUrl", server.url() + WORLDLINE_RETURN);
        consumer.add("items", items);
        JsonObject data = new JsonObject();
        data.add("features", features);
        data.add("consumerData", consumer);
        return data;
    }

    /**
     * Completes an order: credits its wallet when the gateway reports it paid, once; the reply
     * carries the wallet and its balance (the CCAvenue page hands them to the app).
     */
    private JsonObject complete(String orderId) {
        Account a = owner(orderId);
        if (a == null) return reply("FAILED", "Order " + orderId + " not found");
        JsonObject order = a.orders.stream().filter(o -> o.get("orderid").getAsString().equals(orderId)).findFirst().get();
        String wallet = order.get("type").getAsString();
        String added = "\u20B9" + order.get("amt").getAsString() + " added to your " + wallet + " wallet";
        JsonObject r;
        if (order.get("status").getAsString().equals("SUCCESS")) {
            r = reply("SUCCESS", added + " (order " + orderId + ")");
        } else if (!PaymentGateway.isPaid(orderId)) {
            r = reply("FAILED", "Payment not received for order " + orderId);
        } else {
            order.addProperty("status", "SUCCESS");
            String gateway = label(order.get("gateway").getAsString());
            move(a, wallet, new BigDecimal(order.get("amt").getAsString()), orderId, gateway,
                    "Wallet top-up through " + gateway, null, a, "");
            r = reply("SUCCESS", added);
        }
        r.addProperty("type", wallet);
        r.addProperty("balance", money(wallet.equals("dmr") ? a.dmrbalance : a.balance));
        return r;
    }

    /** The account that made the order, or null. */
    private Account owner(String orderId) {
        for (Account a : server.accounts.values()) {
            for (JsonObject order : a.orders) {
                if (order.get("orderid").getAsString().equals(orderId)) return a;
            }
        }
        return null;
    }

    /**
     * PayU posts the payment's reply to the success or failure address with its response hash, made
     * with the merchant's key and salt; a reply that does not check is refused, else the order
     * completes as the gateway reports it (the posted status is not taken on trust).
     */
    private JsonObject payuReturn(Map<String, String> p) {
        String txnid = p.getOrDefault("txnid", "");
        Account a = owner(txnid);
        if (a == null) return reply("FAILED", "Order " + txnid + " not found");
        StringBuilder signed = new StringBuilder(server.field(a, "payumerchantsalt")).append('|')
                .append(p.getOrDefault("status", "")).append("|||||");
        for (String f : PAYU_SIGNED) signed.append('|').append(p.getOrDefault(f, ""));
        if (!server.field(a, "payumerchantkey").equals(p.get("key")) || !sha512(signed.toString()).equals(p.get("hash"))) {
            return reply("FAILED", "Invalid hash for order " + txnid);
        }
        return complete(txnid);
    }

    /** The merchant page CCAvenue returns the payer to: it hands the outcome to the app's JavaScript bridge. */
    private String ccavenueReturn(Map<String, String> p) {
        String result = BackendServer.GSON.toJson(complete(p.getOrDefault("order_id", "")));
        return "<p>Returning to the app...</p><script>Interface.showMsg('"
                + result.replace("\\", "\\\\").replace("'", "\\'") + "');</script>";
    }

    /**
     * Moves money into (change > 0) or out of one wallet of the account and records the row the
     * fund received / fund transfer statements list: the other party (null for a gateway), who
     * made the movement, the mode and the remark.
     */
    private void move(Account a, String wallet, BigDecimal change, String tranid, String mode, String info,
                             Account other, Account by, String cash) {
        BigDecimal balance = (wallet.equals("dmr") ? a.dmrbalance : a.balance).add(change);
        if (wallet.equals("dmr")) a.dmrbalance = balance;
        else a.balance = balance;
        JsonObject row = new JsonObject();
        row.addProperty("CREDIT", money(change.max(BigDecimal.ZERO)));
        row.addProperty("DEBIT", money(change.negate().max(BigDecimal.ZERO)));
        row.addProperty("UserId", other == null ? "" : other.userid);
        row.addProperty("UserName", other == null ? "" : other.mobile);
        row.addProperty("FirstName", other == null ? "" : server.field(other, "firstname"));
        row.addProperty("Balance", money(balance));
        row.addProperty("paymentinfo", info);
        row.addProperty("tranid", tranid);
        row.addProperty("timestamp", now());
        row.addProperty("PaymentMode", mode);
        row.addProperty("paymentby", by.mobile);
        row.addProperty("src_vpa", "");
        row.addProperty("amtrcvd", cash);
        row.addProperty("wallet", wallet);
        a.statement.add(row);
    }

    private JsonObject paymentMode(String id) {
        for (JsonElement mode : server.seed.getAsJsonArray("paymentmodes")) {
            if (mode.getAsJsonObject().get("id").getAsString().equals(id)) return mode.getAsJsonObject();
        }
        return null;
    }

    /** E-PRQ: a request to the upline to fund the wallet, with the bank paid into and the slip. */
    private JsonObject fundRequest(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        BigDecimal amount = amount(p.getOrDefault("amount", ""));
        if (amount == null || amount.signum() <= 0) return reply("FAILED", "Enter a valid amount");
        JsonObject mode = paymentMode(p.getOrDefault("paymentmodeid", ""));
        if (mode == null) return reply("FAILED", "Select a payment mode");
        JsonObject bank = null;
        for (JsonElement b : server.seed.getAsJsonArray("banks")) {
            if (b.getAsJsonObject().get("id").getAsString().equals(p.getOrDefault("bankid", ""))) bank = b.getAsJsonObject();
        }
        if (bank == null) return reply("FAILED", "Select the bank you paid into");
        JsonObject r = new JsonObject();
        r.addProperty("prid", "PR" + NEXT_ID.incrementAndGet());
        r.addProperty("amt", money(amount));
        r.addProperty("paymentmode", mode.get("paymentmode").getAsString());
        r.addProperty("paymentmodeid", mode.get("id").getAsString());
        r.addProperty("paymentinfo", p.getOrDefault("paymentinfo", ""));
        r.addProperty("timestamp", now());
        r.addProperty("type", "dmr".equals(p.get("type")) ? "dmr" : "main");
        r.addProperty("status", "PENDING");
        r.addProperty("declinereason", "");
        r.addProperty("bankid", bank.get("id").getAsString());
        r.addProperty("upline", a.parent);
        r.addProperty("slip", p.getOrDefault("slip", ""));
        a.fundRequests.add(r);
        return reply("SUCCESS", "Payment request of \u20B9" + money(amount) + " sent");
    }

    /** E-MRL: the account's fund requests, newest first (without the slip image). */
    private JsonArray fundRequests(Map<String, String> p) {
        JsonArray list = new JsonArray();
        Account a = server.byToken(p);
        if (a == null) return list;
        for (int i = a.fundRequests.size() - 1; i >= 0; i--) {
            JsonObject r = a.fundRequests.get(i).deepCopy();
            r.remove("slip");
            list.add(r);
        }
        return list;
    }

    /** E-MRD: deletes one of the account's fund requests while it is pending. */
    private JsonObject deleteFundRequest(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        for (JsonObject r : a.fundRequests) {
            if (!r.get("prid").getAsString().equals(p.getOrDefault("prid", ""))) continue;
            if (!r.get("status").getAsString().equals("PENDING")) return reply("FAILED", "Only a pending request can be deleted");
            a.fundRequests.remove(r);
            return reply("SUCCESS", "Payment request deleted");
        }
        return reply("FAILED", "Payment request not found");
    }

    /** E-USL: the account's direct downline users, of one role when the role is given. */
    private JsonArray userList(Map<String, String> p) {
        return users(server, server.byToken(p), p.getOrDefault("role", ""), "");
    }

    /** The account's direct downline users, of the role (any when ""), whose username, name or outlet holds the text. */
    static JsonArray users(BackendServer server, Account a, String role, String text) {
        JsonArray list = new JsonArray();
        if (a == null) return list;
        for (Account u : server.accounts.values()) {
            if (!u.parent.equals(a.mobile) || !(role.isEmpty() || u.role.equals(role))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("username", u.mobile);
            row.addProperty("name", server.name(u));
            row.addProperty("balance", money(u.balance));
            row.addProperty("dmrbalance", money(u.dmrbalance));
            row.addProperty("userid", u.userid);
            row.addProperty("outletname", server.field(u, "outletname"));
            if ((u.mobile + " " + server.name(u) + " " + server.field(u, "outletname")).toLowerCase().contains(text.toLowerCase())) list.add(row);
        }
        return list;
    }

    /**
     * E-ADD / E-REV: moves money from the user's wallet to the downline's (credit) or back
     * (reverse); refused beyond the paying wallet's balance.
     */
    private JsonObject transfer(Map<String, String> p, boolean reverse) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        Account user = server.accounts.get(p.getOrDefault("userid", ""));
        if (user == null || !user.parent.equals(a.mobile)) return reply("FAILED", "No such user in your downline");
        BigDecimal amount = amount(p.getOrDefault("amount", ""));
        if (amount == null || amount.signum() <= 0) return reply("FAILED", "Enter a valid amount");
        JsonObject mode = paymentMode(p.getOrDefault("paymentmodeid", ""));
        if (mode == null) return reply("FAILED", "Select a payment mode");
        String wallet = "dmr".equals(p.get("type")) ? "dmr" : "main";
        Account payer = reverse ? user : a;
        Account payee = reverse ? a : user;
        BigDecimal available = wallet.equals("dmr") ? payer.dmrbalance : payer.balance;
        if (available.compareTo(amount) < 0) {
            return reply("FAILED", (reverse ? user.mobile + " has" : "You have") + " only \u20B9" + money(available)
                    + " in the " + wallet + " wallet");
        }
        String tranid = "TR" + NEXT_ID.incrementAndGet();
        String info = p.getOrDefault("paymentinfo", "");
        String cash = p.getOrDefault("amtrcvd", "");
        move(payer, wallet, amount.negate(), tranid, mode.get("paymentmode").getAsString(), info, payee, a, cash);
        move(payee, wallet, amount, tranid, mode.get("paymentmode").getAsString(), info, payer, a, cash);
        return reply("SUCCESS", "\u20B9" + money(amount) + (reverse ? " reversed from " : " credited to ") + user.mobile);
    }
}
