/*
 * Stand-in backend (replaces the app's server, which cannot be had): one user account held in
 * memory. The server keeps the fields it computes with in typed members; every other per-account
 * reply field (name, e-mail, feature flags...) lives in profile and is merged over the seed's
 * accountTemplate when the account's profile is sent.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Account {

    public String mobile, userid, role, referralcode;
    /** Transaction PIN, "" until the user creates one. */
    public String pin;
    /** The account's own PIN switch (enablepin / disablepin with OTP); null until used: the settings' enablepin holds. */
    public Boolean enablepin;
    /** Mobile number of the upline account, "" when the account has none. */
    public String parent;
    public BigDecimal balance, dmrbalance;
    public String lastlogin = "", lastactivity = "";
    /** Per-account reply fields, merged over the account template. */
    public JsonObject profile;
    /** Transactions, oldest first: {providername, mn, amt, timestamp, status, ...}. */
    public final List<JsonObject> history = new ArrayList<>();
    /** Notifications, oldest first: {id, message, timestamp, opname}. */
    public final List<JsonObject> notifications = new ArrayList<>();
    /** OTP logins, oldest first: {device, ip, location, type, timestamp}. */
    public final List<JsonObject> logins = new ArrayList<>();
    /** The profile photo (JPEG) the user uploaded, served at /Images/<mobile>.jpg; null until then. */
    public byte[] photo;
    /** Wallet movements, oldest first: {CREDIT, DEBIT, Balance, wallet, tranid, PaymentMode, UserName, ...}. */
    public final List<JsonObject> statement = new ArrayList<>();
    /** Gateway orders, oldest first: {orderid, gateway, amt, type, status, timestamp}. */
    public final List<JsonObject> orders = new ArrayList<>();
    /** Fund requests to the upline, oldest first: {prid, amt, paymentmode, bankid, type, status, slip, ...}. */
    public final List<JsonObject> fundRequests = new ArrayList<>();

    public Account(String mobile, String userid, String pin, String role, String parent, String referralcode,
                   BigDecimal balance, BigDecimal dmrbalance, JsonObject profile) {
        this.mobile = mobile;
        this.userid = userid;
        this.pin = pin;
        this.role = role;
        this.parent = parent;
        this.referralcode = referralcode;
        this.balance = balance;
        this.dmrbalance = dmrbalance;
        this.profile = profile;
    }

    /** Builds an account from a seed entry; the typed keys are taken out, the rest is the profile. */
    public static Account fromSeed(JsonObject seed) {
        JsonObject profile = seed.deepCopy();
        JsonElement notifications = profile.remove("notifications");
        Account account = new Account(take(profile, "mobile"), take(profile, "userid"), take(profile, "pin"),
                take(profile, "role"), take(profile, "parent"), take(profile, "referralcode"),
                new BigDecimal(take(profile, "balance")), new BigDecimal(take(profile, "dmrbalance")), profile);
        if (notifications != null) {
            for (JsonElement n : notifications.getAsJsonArray()) account.notifications.add(n.getAsJsonObject());
        }
        return account;
    }

    private static String take(JsonObject o, String key) {
        JsonElement e = o.remove(key);
        return e == null ? "" : e.getAsString();
    }
}
