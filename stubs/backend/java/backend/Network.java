/*
 * Stand-in backend (replaces the app's server): the agent network. A user's downline is the users
 * it created (their parent is its mobile): its active and inactive users (a sale in the last 30
 * days or not), their transaction history, a search among them, a new password sent to one of
 * them, the packages and the creation of a user (who can then log in with its mobile), and a field
 * officer's (FOS) outstanding: the credit it gave its users with less cash received than the
 * amount (Account.statement rows with amtrcvd), and the collections that lower it; working on the
 * accounts BackendServer holds and the seed's "packages".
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Network {

    static final int ACTIVE_DAYS = 30;

    private final BackendServer server;
    private final Random random = new Random();

    Network(BackendServer server) {
        this.server = server;
        server.route("getdownlineactiveinactiveuserscount", this::summary);
        server.route("getdownlineactiveusers", p -> users(p, true));
        server.route("getdownlineinactiveusers", p -> users(p, false));
        server.route("downline_users", this::downlineUsers);
        server.route("downline", this::downlineHistory);
        server.route("searchuserlist", p -> Wallet.users(server, server.byToken(p), p.getOrDefault("role", ""),
                p.getOrDefault("input", "").trim()));
        server.route("user_password_forgot", this::forgot);
        server.route("packages_list", this::packages);
        server.route("create", this::create);
        server.route("outstandingsfos", this::outstanding);
        server.route("outstandingdetailfos", this::outstandingDetails);
        server.route("collectamount", this::collect);
    }

    /** The users the account created, oldest first. */
    List<Account> downline(Account a) {
        List<Account> users = new ArrayList<>();
        for (Account u : server.accounts.values()) {
            if (a != null && u.parent.equals(a.mobile)) users.add(u);
        }
        return users;
    }

    /** The user's successful sales in the last ACTIVE_DAYS days; zero makes the user inactive. */
    private BigDecimal recentSales(Account u) {
        LocalDate from = LocalDate.now().minusDays(ACTIVE_DAYS);
        BigDecimal sales = BigDecimal.ZERO;
        for (JsonObject row : u.history) {
            if (text(row, "status").equals("SUCCESS") && !Reports.day(row).isBefore(from)) sales = sales.add(new BigDecimal(text(row, "amt")));
        }
        return sales;
    }

    /** E-DSUM: how many users the account created, and how many of them are active. */
    private JsonObject summary(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        List<Account> users = downline(a);
        int active = 0;
        for (Account u : users) {
            if (recentSales(u).signum() > 0) active++;
        }
        JsonObject r = reply("SUCCESS", "Downline users");
        r.addProperty("totaldownline", String.valueOf(users.size()));
        r.addProperty("totalactive", String.valueOf(active));
        r.addProperty("totalinactive", String.valueOf(users.size() - active));
        return r;
    }

    /** E-DACT / E-DINACT: the account's active (or inactive) users with their sales of the last ACTIVE_DAYS days. */
    private JsonArray users(Map<String, String> p, boolean active) {
        JsonArray list = new JsonArray();
        for (Account u : downline(server.byToken(p))) {
            BigDecimal sales = recentSales(u);
            if ((sales.signum() > 0) != active) continue;
            JsonObject row = new JsonObject();
            row.addProperty("FirstName", server.name(u));
            row.addProperty("username", u.mobile);
            row.addProperty("outletname", server.field(u, "outletname"));
            row.addProperty("totalsale", money(sales));
            list.add(row);
        }
        return list;
    }

    /** E-DLU: the users the account created, by username and name. */
    private JsonArray downlineUsers(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (Account u : downline(server.byToken(p))) {
            JsonObject row = new JsonObject();
            row.addProperty("username", u.mobile);
            row.addProperty("name", server.name(u));
            list.add(row);
        }
        return list;
    }

    /** E-DLH: the transactions of one of the account's users in the date range, newest first, paged. */
    private JsonObject downlineHistory(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        Account u = server.accounts.get(p.getOrDefault("username", ""));
        if (u == null || !u.parent.equals(a.mobile)) return reply("FAILED", "No such user in your downline");
        LocalDate[] range = Reports.range(p);
        if (range == null) return reply("FAILED", "Invalid date");
        List<JsonObject> rows = Reports.newestFirst(u.history, row -> Reports.within(row, range));
        for (JsonObject row : rows) {
            row.addProperty("username", u.mobile);
            row.addProperty("uname", server.name(u));
            row.addProperty("amountcharged", text(row, "deduction"));
        }
        JsonObject r = reply("SUCCESS", rows.size() + " transactions");
        r.add("data", Reports.page(rows, p));
        return r;
    }

    /** E-FGT: a new password for the user (the username given), sent to it as a notification. */
    private JsonObject forgot(Map<String, String> p) {
        Account u = server.accounts.get(p.getOrDefault("userid", "").trim());
        if (u == null) return reply("FAILED", "User not found");
        String password = String.format("%08d", random.nextInt(100000000));
        u.profile.addProperty("password", password);
        JsonObject n = new JsonObject();
        n.addProperty("id", "N" + u.userid + "-" + (u.notifications.size() + 1));
        n.addProperty("message", "Your new password is " + password);
        n.addProperty("timestamp", now());
        n.addProperty("opname", "PASSWORD");
        u.notifications.add(n);
        return reply("SUCCESS", "A new password has been sent to " + u.mobile);
    }

    /** E-PKG: the commission packages a new user can be given. */
    private JsonArray packages(Map<String, String> p) {
        return server.byToken(p) == null ? new JsonArray() : server.seed.getAsJsonArray("packages").deepCopy();
    }

    /**
     * E-CRU: a new user of a role the account may create (its allowcreate&lt;role&gt; flag), with a
     * package, in the account's downline; its mobile is its login (usernames are mobiles here, so
     * neither may be registered yet).
     */
    private JsonObject create(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        String role = p.getOrDefault("role", ""), mobile = p.getOrDefault("mobile", "").trim();
        if (!server.field(a, "allowcreate" + role.toLowerCase()).equals("true")) return reply("FAILED", "You cannot create a " + role);
        String packageid = p.getOrDefault("packageid", "");
        boolean known = false;
        for (JsonElement pk : server.seed.getAsJsonArray("packages")) known |= text(pk.getAsJsonObject(), "id").equals(packageid);
        if (!known) return reply("FAILED", "Select a package");
        if (!mobile.matches("\\d{10}")) return reply("FAILED", "Please enter a valid 10 digit mobile number");
        for (String login : new String[]{mobile, p.getOrDefault("username", "").trim()}) {
            if (server.accounts.containsKey(login)) return reply("FAILED", login + " is already registered");
        }
        JsonObject profile = BackendServer.named(p.getOrDefault("name", "").trim());
        profile.addProperty("email", p.getOrDefault("emailid", "").trim());
        profile.addProperty("address", p.getOrDefault("addressadd", "").trim());
        profile.addProperty("package", packageid);
        server.create(mobile, role, a.mobile, profile);
        return reply("SUCCESS", role + " " + mobile + " created");
    }

    /** Cash received against a credit the FOS gave: the cash taken with it, and each collection since. */
    private static BigDecimal received(JsonObject credit) {
        BigDecimal received = Wallet.amount(text(credit, "amtrcvd"));
        received = received == null ? BigDecimal.ZERO : received;
        for (JsonElement c : credit.has("collections") ? credit.getAsJsonArray("collections") : new JsonArray()) {
            received = received.add(new BigDecimal(text(c.getAsJsonObject(), "amtreceived")));
        }
        return received;
    }

    /** The credits the FOS gave the user from its main wallet in the date range, oldest first, as the details list them. */
    private static JsonArray credits(Account fos, Account user, LocalDate[] range) {
        JsonArray rows = new JsonArray();
        for (JsonObject credit : fos.statement) {
            if (!text(credit, "UserName").equals(user.mobile) || !text(credit, "paymentby").equals(fos.mobile)
                    || !text(credit, "wallet").equals("main") || new BigDecimal(text(credit, "DEBIT")).signum() == 0
                    || !Reports.within(credit, range)) continue;
            BigDecimal amount = new BigDecimal(text(credit, "DEBIT")), cash = received(credit);
            JsonObject row = new JsonObject();
            row.addProperty("amtgiven", money(amount));
            row.addProperty("amtpending", money(amount.subtract(cash)));
            row.addProperty("amtreceived", money(cash));
            row.addProperty("decamtgiven", amount.intValue());
            row.addProperty("decamtpending", amount.subtract(cash).intValue());
            row.addProperty("decamtreceived", cash.intValue());
            row.addProperty("denoms", "");
            row.addProperty("timestamp", text(credit, "timestamp"));
            row.addProperty("tranid", text(credit, "tranid"));
            row.add("amtcollection", credit.has("collections") ? credit.get("collections").deepCopy() : new JsonArray());
            rows.add(row);
        }
        return rows;
    }

    /** The reply listing the rows, with the totals of their amounts given and received (and, whole, given and outstanding). */
    private static JsonObject sheet(JsonArray data) {
        BigDecimal given = BigDecimal.ZERO, received = BigDecimal.ZERO;
        for (JsonElement row : data) {
            given = given.add(new BigDecimal(text(row.getAsJsonObject(), "amtgiven")));
            received = received.add(new BigDecimal(text(row.getAsJsonObject(), "amtreceived")));
        }
        JsonObject r = new JsonObject();
        r.addProperty("totalamtgiven", money(given));
        r.addProperty("totalamtreceived", money(received));
        r.addProperty("totalamtoutstanding", money(given.subtract(received)));
        r.addProperty("dectotalamtgiven", given.intValue());
        r.addProperty("dectotalamtoutstanding", given.subtract(received).intValue());
        r.add("data", data);
        return r;
    }

    /** The account in the caller's network (the caller, or below it) with the username, or null. */
    private Account reached(Map<String, String> p, Account user) {
        Account a = server.byToken(p);
        for (Account u = user; a != null && u != null; u = server.accounts.get(u.parent)) {
            if (u == a) return user;
        }
        return null;
    }

    /** E-OUT: per user of the FOS (username), the credit the FOS gave it in the date range, the cash received and what is outstanding. */
    private JsonObject outstanding(Map<String, String> p) {
        Account fos = reached(p, server.accounts.get(p.getOrDefault("username", "")));
        LocalDate[] range = Reports.range(p);
        if (fos == null || range == null) return reply("FAILED", fos == null ? "No such user in your network" : "Invalid date");
        JsonArray data = new JsonArray();
        for (Account u : downline(fos)) {
            JsonObject credit = sheet(credits(fos, u, range));
            if (new BigDecimal(text(credit, "totalamtgiven")).signum() == 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("user", server.field(u, "outletname") + " (" + u.mobile + ")");
            row.addProperty("userid", u.userid);
            row.addProperty("rolename", u.role);
            row.addProperty("amtgiven", text(credit, "totalamtgiven"));
            row.addProperty("amtoutstanding", text(credit, "totalamtoutstanding"));
            row.addProperty("amtreceived", text(credit, "totalamtreceived"));
            row.addProperty("parent", server.field(fos, "outletname"));
            data.add(row);
        }
        return sheet(data);
    }

    /** E-OUTD: each credit the user (user_id) was given by its upline in the date range, with the cash received and the collections. */
    private JsonObject outstandingDetails(Map<String, String> p) {
        Account user = null;
        for (Account u : server.accounts.values()) {
            if (u.userid.equals(p.getOrDefault("user_id", ""))) user = u;
        }
        Account fos = user == null ? null : reached(p, server.accounts.get(user.parent));
        LocalDate[] range = Reports.range(p);
        if (fos == null || range == null) return reply("FAILED", fos == null ? "No such user in your network" : "Invalid date");
        return sheet(credits(fos, user, range));
    }

    /** E-COL: cash collected against a credit given in the caller's network (tranid), up to what is pending on it. */
    private JsonObject collect(Map<String, String> p) {
        BigDecimal amount = Wallet.amount(p.getOrDefault("amount", ""));
        for (Account fos : server.accounts.values()) {
            for (JsonObject credit : fos.statement) {
                if (!text(credit, "tranid").equals(p.getOrDefault("tranid", "")) || !text(credit, "paymentby").equals(fos.mobile)
                        || new BigDecimal(text(credit, "DEBIT")).signum() == 0) continue;
                if (reached(p, fos) == null) return reply("FAILED", "No such transaction in your network");
                BigDecimal pending = new BigDecimal(text(credit, "DEBIT")).subtract(received(credit));
                if (amount == null || amount.signum() <= 0 || amount.compareTo(pending) > 0) {
                    return reply("FAILED", "Enter an amount up to \u20B9" + money(pending));
                }
                JsonObject collection = new JsonObject();
                collection.addProperty("amtreceived", money(amount));
                collection.addProperty("timestamp", now());
                if (!credit.has("collections")) credit.add("collections", new JsonArray());
                credit.getAsJsonArray("collections").add(collection);
                return reply("SUCCESS", "\u20B9" + money(amount) + " collected against Txn " + text(credit, "tranid"));
            }
        }
        return reply("FAILED", "Transaction not found");
    }
}
