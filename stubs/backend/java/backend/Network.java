/*
 * Stand-in backend (replaces the app's server): the agent network. A user's downline is the users
 * it created (their parent is its mobile): its active and inactive users (a sale in the last 30
 * days or not), their transaction history, a new password sent to one of them, the packages and
 * the creation of a user (who can then log in with its mobile), working on the accounts
 * BackendServer holds and the seed's "packages".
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
        server.route("user_password_forgot", this::forgot);
        server.route("packages_list", this::packages);
        server.route("create", this::create);
    }

    /** A profile field of the account, the template's value when the account has none of its own. */
    String field(Account a, String key) {
        JsonElement e = a.profile.has(key) ? a.profile.get(key) : server.template.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    String name(Account a) {
        return (field(a, "firstname") + " " + field(a, "lastname")).trim();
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
            row.addProperty("FirstName", name(u));
            row.addProperty("username", u.mobile);
            row.addProperty("outletname", field(u, "outletname"));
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
            row.addProperty("name", name(u));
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
            row.addProperty("uname", name(u));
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
        if (!field(a, "allowcreate" + role.toLowerCase()).equals("true")) return reply("FAILED", "You cannot create a " + role);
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
}
