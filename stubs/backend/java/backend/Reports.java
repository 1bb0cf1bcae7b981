/*
 * Stand-in backend (replaces the app's server): the report endpoints (offers of the reports hub,
 * transaction history with its filters and paging, complaints on a transaction, search by number,
 * the day report of the main and DMR wallets, the fund received and fund transfer statements, the
 * account statement, cashback winners, held recharges, commission rates and the commission
 * package upgrade), working on the accounts
 * BackendServer holds: each answer is computed from the account's recorded transactions
 * (Account.history), its wallet movements (Account.statement) and the seed's "offers", "winners",
 * "heldrecharges" and "commissions".
 */
package backend;

import static backend.BackendServer.money;
import static backend.BackendServer.now;
import static backend.BackendServer.reply;
import static backend.Recharges.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Reports {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final BackendServer server;

    Reports(BackendServer server) {
        this.server = server;
        server.route("offerdata", this::offers);
        server.route("history", this::history);
        server.route("complaint", this::complaint);
        server.route("transaction", this::search);
        server.route("todaysreport", p -> dayReport(p, "main"));
        server.route("todaysreport_dmr", p -> dayReport(p, "dmr"));
        server.route("winnersdata2", p -> seeded("winners", server.byToken(p), true));
        server.route("user_getqrecharges", p -> seeded("heldrecharges", server.byToken(p), false));
        server.route("commission", this::commission);
        server.route("upgradecompack", this::upgrade);
        server.route("fundreceivedstatement", p -> statement(p, false));
        server.route("fundtransferstatement", p -> statement(p, true));
        server.route("mystatementnew_list", this::accountStatement);
    }

    /** The day range the request asks for (date_one to date_two, dd-MM-yyyy), or null when a date is not one. */
    static LocalDate[] range(Map<String, String> p) {
        try {
            return new LocalDate[]{LocalDate.parse(p.getOrDefault("date_one", "").trim(), DAY),
                    LocalDate.parse(p.getOrDefault("date_two", "").trim(), DAY)};
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The day a recorded row (history or statement) was made on. */
    static LocalDate day(JsonObject row) {
        return LocalDateTime.parse(text(row, "timestamp"), BackendServer.TIME).toLocalDate();
    }

    static boolean within(JsonObject row, LocalDate[] range) {
        LocalDate day = day(row);
        return !day.isBefore(range[0]) && !day.isAfter(range[1]);
    }

    /** Copies of the rows that pass, newest first. */
    static List<JsonObject> newestFirst(List<JsonObject> rows, Predicate<JsonObject> keep) {
        List<JsonObject> kept = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (keep.test(rows.get(i))) kept.add(rows.get(i).deepCopy());
        }
        return kept;
    }

    /** The page the request asks for: row rows from offset on. */
    static JsonArray page(List<JsonObject> rows, Map<String, String> p) {
        int offset = Integer.parseInt(p.getOrDefault("offset", "0")), count = Integer.parseInt(p.getOrDefault("row", "50"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(rows.size(), offset + count); i++) page.add(rows.get(i));
        return page;
    }

    /** E-OFR: the offers shown in the reports hub. */
    private JsonObject offers(Map<String, String> p) {
        if (server.byToken(p) == null) return reply("FAILED", "LOGIN FAILED");
        return server.seed.getAsJsonObject("offers").deepCopy();
    }

    /** E-HIS: the account's transactions in the date range, of the number and status asked for (all when ""), newest first, paged. */
    private JsonObject history(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        LocalDate[] range = range(p);
        if (range == null) return reply("FAILED", "Invalid date");
        String mn = p.getOrDefault("mobile_number", "").trim(), status = p.getOrDefault("status", "").trim();
        List<JsonObject> rows = newestFirst(a.history, row -> within(row, range) && text(row, "mn").contains(mn)
                && (status.isEmpty() || text(row, "status").equals(status)));
        JsonObject r = reply("SUCCESS", rows.size() + " transactions");
        r.add("data", page(rows, p));
        return r;
    }

    /**
     * E-CMP: records a complaint with its reason on the account's transaction (reqid is its
     * tranid), once: isrefundrequest "true" with isrefundprocessed still "0" (not yet processed;
     * "1" accepted, "2" solved) is what the app shows as pending.
     */
    private JsonObject complaint(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        String reason = p.getOrDefault("reason", "").trim();
        for (JsonObject row : a.history) {
            if (!text(row, "tranid").equals(p.getOrDefault("reqid", ""))) continue;
            if (text(row, "isrefundrequest").equals("true")) return reply("FAILED", "A complaint is already registered for Txn " + text(row, "tranid"));
            if (reason.isEmpty()) return reply("FAILED", "Please enter the reason");
            row.addProperty("isrefundrequest", "true");
            row.addProperty("complaint", reason);
            row.addProperty("complainttime", now());
            return reply("SUCCESS", "Complaint registered for Txn " + text(row, "tranid"));
        }
        return reply("FAILED", "Transaction not found");
    }

    /** E-TRX: the account's transactions whose number holds the text searched for, newest first. */
    private JsonElement search(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        String mn = p.getOrDefault("mobile_number", "").trim();
        JsonArray list = new JsonArray();
        newestFirst(a.history, row -> !mn.isEmpty() && text(row, "mn").contains(mn)).forEach(list::add);
        return list;
    }

    /** The account the report is for: the caller, or the user named (username) when it is in the caller's downline. */
    private Account reported(Account a, Map<String, String> p) {
        String username = p.getOrDefault("username", "").trim();
        if (a == null || username.isEmpty()) return a;
        return upline(a, username) ? server.accounts.get(username) : null;
    }

    /**
     * E-RPM / E-RPD: one wallet's movements in the date range, from the recorded transactions and
     * wallet movements: the balance before the first and after the last day, what was added
     * (credits in) and transferred (debits out), the recharges (with the commission and surcharge
     * in their deduction), and the closing balance those imply.
     */
    private JsonObject dayReport(Map<String, String> p, String wallet) {
        Account a = reported(server.byToken(p), p);
        LocalDate[] range = range(p);
        if (a == null || range == null) return reply("FAILED", a == null ? "No such user in your downline" : "Invalid date");
        BigDecimal after = BigDecimal.ZERO, since = BigDecimal.ZERO, recharge = BigDecimal.ZERO, commission = BigDecimal.ZERO,
                surcharge = BigDecimal.ZERO;
        for (JsonObject row : wallet.equals("main") ? a.history : List.<JsonObject>of()) {
            BigDecimal amt = new BigDecimal(text(row, "amt")), deduction = new BigDecimal(text(row, "deduction"));
            if (day(row).isAfter(range[1])) after = after.subtract(deduction);
            if (day(row).isBefore(range[0])) continue;
            since = since.subtract(deduction);
            if (day(row).isAfter(range[1])) continue;
            recharge = recharge.add(amt);
            commission = commission.add(amt.subtract(deduction).max(BigDecimal.ZERO));
            surcharge = surcharge.add(deduction.subtract(amt).max(BigDecimal.ZERO));
        }
        BigDecimal added = BigDecimal.ZERO, transferred = BigDecimal.ZERO, refunds = BigDecimal.ZERO;
        for (JsonObject row : a.statement) {
            if (!text(row, "wallet").equals(wallet)) continue;
            BigDecimal credit = new BigDecimal(text(row, "CREDIT")), debit = new BigDecimal(text(row, "DEBIT"));
            if (day(row).isAfter(range[1])) after = after.add(credit).subtract(debit);
            if (day(row).isBefore(range[0])) continue;
            since = since.add(credit).subtract(debit);
            if (day(row).isAfter(range[1])) continue;
            added = added.add(credit);
            transferred = transferred.add(debit);
        }
        BigDecimal balance = wallet.equals("main") ? a.balance : a.dmrbalance;
        BigDecimal opening = balance.subtract(since), closing = balance.subtract(after);
        BigDecimal expected = opening.add(added).subtract(transferred).add(refunds).subtract(recharge).add(commission).subtract(surcharge);
        JsonObject r = new JsonObject();
        r.addProperty("user", (text(a.profile, "firstname") + " " + text(a.profile, "lastname")).trim() + " (" + a.mobile + ")");
        r.addProperty("Rolename", a.role);
        r.addProperty("openingbal", money(opening));
        r.addProperty("addbalance", money(added));
        r.addProperty("baltransfer", money(transferred));
        r.addProperty("addoldrefund", money(refunds));
        r.addProperty("commission", money(commission));
        r.addProperty("surcharge", money(surcharge));
        r.addProperty("totalrecharge", money(recharge));
        r.addProperty("closingbalance", money(closing));
        r.addProperty("expectedclosing", money(expected));
        r.addProperty("diff", money(closing.subtract(expected)));
        return r;
    }

    /**
     * Whether the statement row is a transfer the account made to or took back from another user
     * (fund transfer statement); the others (credits from the upline, gateway top-ups) are funds
     * received.
     */
    static boolean transferred(Account a, JsonObject row) {
        return !text(row, "UserName").isEmpty() && text(row, "paymentby").equals(a.mobile);
    }

    /** E-FRS / E-FTS: the account's main wallet movements received (or transferred) in the date range, newest first, paged. */
    private JsonArray statement(Map<String, String> p, boolean transfers) {
        Account a = server.byToken(p);
        LocalDate[] range = range(p);
        if (a == null || range == null) return new JsonArray();
        return page(newestFirst(a.statement, row -> text(row, "wallet").equals("main") && within(row, range)
                && transferred(a, row) == transfers), p);
    }

    /** E-STM: every movement of the main wallet in the date range (recharges and transfers), newest first, paged. */
    private JsonObject accountStatement(Map<String, String> p) {
        Account a = server.byToken(p);
        LocalDate[] range = range(p);
        if (a == null || range == null) return reply("FAILED", a == null ? "LOGIN FAILED" : "Invalid date");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : a.history) {
            JsonObject row = new JsonObject();
            row.addProperty("id", text(t, "tranid"));
            row.addProperty("credit", "0.00");
            row.addProperty("debit", text(t, "deduction"));
            row.addProperty("balance", text(t, "balance"));
            row.addProperty("summary", text(t, "summary"));
            row.addProperty("timestamp", text(t, "timestamp"));
            row.addProperty("src_vpa", "");
            rows.add(row);
        }
        for (JsonObject s : a.statement) {
            if (!text(s, "wallet").equals("main")) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", text(s, "tranid"));
            row.addProperty("credit", text(s, "CREDIT"));
            row.addProperty("debit", text(s, "DEBIT"));
            row.addProperty("balance", text(s, "Balance"));
            row.addProperty("summary", text(s, "PaymentMode") + " " + text(s, "paymentinfo"));
            row.addProperty("timestamp", text(s, "timestamp"));
            row.addProperty("src_vpa", text(s, "src_vpa"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "timestamp")));
        JsonObject r = reply("SUCCESS", "Account statement");
        r.add("data", page(newestFirst(rows, row -> within(row, range)), p));
        return r;
    }

    /** Whether the account is the user or above it in the network. */
    boolean upline(Account a, String mobile) {
        for (Account u = server.accounts.get(mobile); u != null; u = server.accounts.get(u.parent)) {
            if (u == a) return true;
        }
        return false;
    }

    /**
     * E-WIN / E-QRC: the seed list's entries (by the account's mobile) of the account, or of the
     * account and its downline with the user and its upline named, newest first.
     */
    private JsonArray seeded(String key, Account a, boolean network) {
        JsonArray list = new JsonArray();
        JsonArray rows = server.seed.getAsJsonArray(key);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject().deepCopy();
            Account user = server.accounts.get(text(row, "mobile"));
            if (a == null || user == null || !(network ? upline(a, user.mobile) : user == a)) continue;
            row.remove("mobile");
            if (network) {
                Account parent = server.accounts.get(user.parent);
                row.addProperty("user", text(user.profile, "outletname") + " (" + user.mobile + ")");
                row.addProperty("parent", parent == null ? "" : text(parent.profile, "outletname"));
            }
            list.add(row);
        }
        return list;
    }

    /**
     * E-COM: the commission of the account's role (seed "commissions", by operator code) on each
     * enabled operator, grouped by provider type in the order of the provider types.
     */
    private JsonArray commission(Map<String, String> p) {
        Account a = server.byToken(p);
        JsonArray list = new JsonArray();
        JsonObject rates = a == null ? null : server.seed.getAsJsonObject("commissions").getAsJsonObject(a.role);
        for (JsonElement t : rates == null ? new JsonArray() : server.seed.getAsJsonArray("providertypes")) {
            String type = text(t.getAsJsonObject(), "providertype");
            JsonArray data = new JsonArray();
            for (JsonElement e : server.seed.getAsJsonArray("operators")) {
                JsonObject op = e.getAsJsonObject();
                JsonObject rate = rates.getAsJsonObject(text(op, "providercode"));
                if (rate == null || !text(op, "providertype").equals(type) || !text(op, "isenabled").equals("true")) continue;
                JsonObject row = rate.deepCopy();
                row.addProperty("providername", text(op, "providername"));
                row.addProperty("providercode", text(op, "providercode"));
                row.addProperty("isslab", row.has("slab"));
                row.addProperty("slabcount", row.has("slab") ? row.getAsJsonArray("slab").size() : 0);
                data.add(row);
            }
            if (data.isEmpty()) continue;
            JsonObject group = new JsonObject();
            group.addProperty("providertype", type);
            group.addProperty("icon", type.substring(0, 1));
            group.addProperty("providerscount", data.size());
            group.add("data", data);
            list.add(group);
        }
        return list;
    }

    /**
     * E-UPG: the commission package upgrade, once: its fee (the price of the account's
     * comupgradeopcode operator) is paid from the main wallet and recorded as a transaction, and
     * the account's comupgradedone turns true.
     */
    private JsonObject upgrade(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        if (server.field(a, "comupgradedone").equals("true")) return reply("FAILED", "Your commission package is already upgraded");
        JsonObject op = null;
        for (JsonElement e : server.seed.getAsJsonArray("operators")) {
            if (text(e.getAsJsonObject(), "providercode").equals(server.field(a, "comupgradeopcode"))) op = e.getAsJsonObject();
        }
        if (op == null) return reply("FAILED", "No upgrade is offered");
        BigDecimal fee = new BigDecimal(text(op, "price"));
        if (a.balance.compareTo(fee) < 0) return reply("FAILED", "Insufficient balance for the upgrade fee of \u20B9" + money(fee));
        a.balance = a.balance.subtract(fee);
        JsonObject row = new JsonObject();
        for (String key : new String[]{"tranid", "reqid", "optranid"}) row.addProperty(key, "UPG" + a.userid);
        for (String key : new String[]{"providername", "opname", "summary"}) row.addProperty(key, text(op, "providername"));
        row.addProperty("providertype", text(op, "providertype"));
        row.addProperty("mn", a.mobile);
        row.addProperty("amt", money(fee));
        row.addProperty("deduction", money(fee));
        row.addProperty("balance", money(a.balance));
        row.addProperty("status", "SUCCESS");
        row.addProperty("timestamp", now());
        row.addProperty("isrefundrequest", "false");
        row.addProperty("isrefundprocessed", "0");
        a.history.add(row);
        a.profile.addProperty("comupgradedone", true);
        return reply("SUCCESS", "Commission package upgraded");
    }
}
