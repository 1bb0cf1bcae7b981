/*
 * Stand-in backend (replaces the app's server): the recharge and bill payment endpoints
 * (operator auto-detect, recharge and bill pay, bill fetch, the tariff and plan lookups, DTH
 * customer info and heavy refresh, DTH connection packages), working on the accounts
 * BackendServer holds and on the seed's "recharges" data (number series, plans, R-offers, DTH
 * customers, DTH connection packages, bills).
 */
package backend;

import static backend.BackendServer.money;
import static backend.BackendServer.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class Recharges {

    private final BackendServer server;
    private final AtomicLong nextTranid = new AtomicLong(System.currentTimeMillis() % 1000000000L);

    Recharges(BackendServer server) {
        this.server = server;
        server.route("auto_load_operators", this::autoLoad);
        server.route("recharge", this::recharge);
        server.route("viewbill", this::viewBill);
        server.route("user_plans", this::dthPackages);
        server.route("tariffs_simple", p -> plans("mobileplans", p, "rs", "desc", "validity"));
        server.route("tariffs_roffer", this::rOffers);
        server.route("tariffs_dth", p -> plans("dthplans", p, "rs", "desc", "plan_name"));
        server.route("tariffs_dthinfo", this::dthInfo);
        server.route("tariffs_dthheavy", this::dthHeavy);
    }

    private JsonArray data(String key) {
        return server.seed.getAsJsonObject("recharges").getAsJsonArray(key);
    }

    /** The first entry of the seed list whose keys hold the given values (key, value, key, value...), or null. */
    private JsonObject find(JsonArray list, String... keyValues) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                JsonElement v = o.get(keyValues[i]);
                match &= v != null && v.getAsString().equals(keyValues[i + 1]);
            }
            if (match) return o;
        }
        return null;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** E-ALO: operator and circle of a mobile number from its series (longest matching prefix). */
    private JsonObject autoLoad(Map<String, String> p) {
        String mn = p.getOrDefault("mn", "");
        JsonObject best = null;
        for (JsonElement e : data("numberseries")) {
            String series = text(e.getAsJsonObject(), "series");
            if (mn.startsWith(series) && (best == null || series.length() > text(best, "series").length())) {
                best = e.getAsJsonObject();
            }
        }
        JsonObject op = best == null ? null : find(server.seed.getAsJsonArray("operators"), "providercode", text(best, "opid"));
        JsonObject circle = best == null ? null
                : find(server.settings.getAsJsonArray("tariffsmplancircle"), "code", text(best, "circle"));
        JsonObject r = new JsonObject();
        r.addProperty("code", best == null ? "" : text(best, "circle"));
        r.addProperty("provider", op == null ? "" : text(op, "providername"));
        r.addProperty("state", circle == null ? "" : text(circle, "title"));
        r.addProperty("opid", op == null ? "" : text(op, "providercode"));
        r.addProperty("cname", circle == null ? "" : text(circle, "title"));
        return r;
    }

    /**
     * E-RCH: a recharge or bill payment, from either key set (mobile_number/code/amount, or the PIN
     * screen's mn/op/amt/pin). Checks the operator's rules, the PIN where the provider type asks
     * for one and the account has one, and the balance; debits the wallet and records one history
     * row per request id: a request id seen before gets its first reply again, charged once.
     */
    private JsonObject recharge(Map<String, String> p) {
        String reqid = p.getOrDefault("reqid", "");
        String mn = p.getOrDefault("mobile_number", p.getOrDefault("mn", "")).trim();
        String code = p.getOrDefault("code", p.getOrDefault("op", ""));
        String field1 = p.getOrDefault("field1", "");
        Account a = server.byToken(p);
        if (a == null) return result(reqid, "FAILED", "LOGIN FAILED", BigDecimal.ZERO, mn, field1);
        for (JsonObject row : a.history) {
            if (text(row, "reqid").equals(reqid) && !reqid.isEmpty()) {
                return result(reqid, text(row, "status"), text(row, "remark"), new BigDecimal(text(row, "balance")), mn, field1);
            }
        }
        JsonObject op = find(server.seed.getAsJsonArray("operators"), "providercode", code, "isenabled", "true");
        String refused = refusal(a, op, mn, p);
        BigDecimal amt = refused == null ? new BigDecimal(p.getOrDefault("amount", p.getOrDefault("amt", "")).trim()) : null;
        if (refused == null && a.balance.compareTo(amt) < 0) refused = "Insufficient balance";
        if (refused != null) return result(reqid, "FAILED", refused, a.balance, mn, field1);

        a.balance = a.balance.subtract(amt);
        String type = text(op, "providertype");
        JsonObject row = new JsonObject();
        row.addProperty("tranid", String.valueOf(nextTranid.incrementAndGet()));
        row.addProperty("reqid", reqid);
        row.addProperty("providername", text(op, "providername"));
        row.addProperty("opname", text(op, "providername"));
        row.addProperty("providertype", type);
        row.addProperty("mn", mn);
        row.addProperty("amt", money(amt));
        row.addProperty("deduction", money(amt));
        row.addProperty("balance", money(a.balance));
        row.addProperty("status", "SUCCESS");
        row.addProperty("timestamp", now());
        row.addProperty("optranid", "OP" + row.get("tranid").getAsString());
        boolean recharge = type.equals("Prepaid") || type.equals("DTH");
        row.addProperty("summary", (recharge ? "Recharge of " : "Payment to ") + text(op, "providername") + " " + mn);
        row.addProperty("remark", (recharge ? "Recharge successful" : "Payment successful") + ", operator ref " + text(row, "optranid"));
        row.addProperty("isrefundrequest", "false");
        row.addProperty("isrefundprocessed", "0");
        for (String key : new String[]{"custmn", "field1", "field2", "field3", "field4", "field5", "field6", "field7",
                "field8", "field9", "field10"}) {
            if (p.containsKey(key)) row.addProperty(key, p.get(key));
        }
        a.history.add(row);
        credit(op, mn, amt);
        return result(reqid, "SUCCESS", text(row, "remark"), a.balance, mn, field1);
    }

    /** Why the recharge is refused before the balance is looked at, or null. */
    private String refusal(Account a, JsonObject op, String mn, Map<String, String> p) {
        if (op == null) return "Invalid operator";
        int length = mn.length();
        if (length < op.get("mnlengthmin").getAsInt() || length > op.get("mnlengthmax").getAsInt()
                || (text(op, "mndatatype").equals("NUMERIC") && !mn.matches("\\d*"))) {
            return "Invalid " + text(op, "mnlabel");
        }
        for (int n = 1; n <= 10; n++) {
            if (text(op, "showfield" + n).equals("true") && text(op, "field" + n + "ismandatory").equals("true")
                    && p.getOrDefault("field" + n, "").trim().isEmpty()) {
                return "Please enter " + text(op, "field" + n + "label");
            }
        }
        BigDecimal amt;
        try {
            amt = new BigDecimal(p.getOrDefault("amount", p.getOrDefault("amt", "")).trim());
        } catch (NumberFormatException e) {
            return "Invalid amount";
        }
        if (amt.compareTo(op.get("minamt").getAsBigDecimal()) < 0 || amt.compareTo(op.get("maxamt").getAsBigDecimal()) > 0) {
            return "Amount must be between " + text(op, "minamt") + " and " + text(op, "maxamt");
        }
        if (text(op, "providertype").equals("DTH CONNECTION")) {
            JsonObject packages = find(data("dthpackages"), "op", text(op, "providercode"));
            if (packages == null || find(packages.getAsJsonArray("sub_services"), "package_key", p.getOrDefault("field1", "")) == null) {
                return "Invalid package";
            }
        }
        JsonObject type = find(server.seed.getAsJsonArray("providertypes"), "providertype", text(op, "providertype"));
        boolean on = a.enablepin != null ? a.enablepin : server.settings.get("enablepin").getAsBoolean();
        boolean asks = type != null && text(type, "enablepin").equals("true") && on;
        if (!a.pin.isEmpty() && (asks || p.containsKey("pin")) && !a.pin.equals(p.getOrDefault("pin", ""))) {
            return "Invalid PIN";
        }
        return null;
    }

    /** What a payment changes beyond the wallet: the DTH subscriber's balance, or the bill left to pay. */
    private void credit(JsonObject op, String mn, BigDecimal amt) {
        JsonObject tariff = find(server.settings.getAsJsonArray("tariffsdthop"), "code", text(op, "providercode"));
        JsonObject customer = tariff == null ? null : find(data("dthcustomers"), "op", text(tariff, "custinfo"), "mn", mn);
        if (customer != null) {
            customer.addProperty("Balance", money(new BigDecimal(text(customer, "Balance")).add(amt)));
            customer.addProperty("status", "Active");
        }
        JsonObject bill = find(data("bills"), "op", text(op, "providercode"), "mn", mn);
        if (bill != null) {
            bill.addProperty("billAmount", money(new BigDecimal(text(bill, "billAmount")).subtract(amt).max(BigDecimal.ZERO)));
        }
    }

    private static JsonObject result(String reqid, String status, String remark, BigDecimal balance, String mn, String field1) {
        JsonObject r = new JsonObject();
        r.addProperty("reqid", reqid);
        r.addProperty("status", status);
        r.addProperty("remark", remark);
        r.addProperty("balance", money(balance));
        r.addProperty("mn", mn);
        r.addProperty("field1", field1);
        r.addProperty("ec", status.equals("SUCCESS") ? "0" : "1");
        return r;
    }

    /** The bill fetch: the bill due on the number with the operator, or success "false" with the reason. */
    private JsonObject viewBill(Map<String, String> p) {
        String mn = p.getOrDefault("mobile_number", "").trim();
        JsonObject bill = server.byToken(p) == null ? null : find(data("bills"), "op", p.getOrDefault("code", ""), "mn", mn);
        JsonObject r = new JsonObject();
        JsonArray list = new JsonArray();
        if (bill != null && new BigDecimal(text(bill, "billAmount")).signum() > 0) {
            JsonObject due = bill.deepCopy();
            due.remove("op");
            due.remove("mn");
            list.add(due);
            r.addProperty("success", "true");
        } else {
            JsonObject none = new JsonObject();
            for (String key : new String[]{"dueDate", "billAmount", "acceptPayment", "acceptPartPay", "maxBillAmount",
                    "customername", "billnumber", "billdate", "billperiod"}) {
                none.addProperty(key, "");
            }
            none.addProperty("statusMessage", server.byToken(p) == null ? "LOGIN FAILED"
                    : bill == null ? "No bill found for " + mn : "No bill due for " + mn);
            list.add(none);
            r.addProperty("success", "false");
        }
        r.add("data", list);
        return r;
    }

    /** E-DCP: the set-top boxes and packages of a DTH connection operator. */
    private JsonObject dthPackages(Map<String, String> p) {
        JsonObject packages = server.byToken(p) == null ? null : find(data("dthpackages"), "op", p.getOrDefault("code", ""));
        if (packages == null) return BackendServer.reply("FAILED", "No packages");
        JsonObject r = packages.deepCopy();
        r.remove("op");
        return r;
    }

    /** Start of a tariff reply: status "1", or "0" with the reason when the token is unknown. */
    private JsonObject tariffReply(Map<String, String> p) {
        JsonObject r = new JsonObject();
        boolean known = server.byToken(p) != null;
        r.addProperty("status", known ? "1" : "0");
        if (!known) r.addProperty("desc", "LOGIN FAILED");
        return r;
    }

    /**
     * E-TMS and E-TDP: the plans of the operator (and of the circle asked for, where a plan names
     * one), grouped by their type; status "0" when there are none.
     */
    private JsonObject plans(String list, Map<String, String> p, String... keys) {
        JsonObject r = tariffReply(p);
        JsonObject records = new JsonObject();
        for (JsonElement e : data(list)) {
            JsonObject plan = e.getAsJsonObject();
            String circle = text(plan, "circle");
            if (text(plan, "op").equals(p.get("op")) && (circle.isEmpty() || circle.equals(p.get("circle")))) {
                if (!records.has(text(plan, "type"))) records.add(text(plan, "type"), new JsonArray());
                JsonObject row = new JsonObject();
                for (String key : keys) row.add(key, plan.get(key));
                row.addProperty("last_update", "2026-01-01");
                records.getAsJsonArray(text(plan, "type")).add(row);
            }
        }
        if (records.size() == 0) r.addProperty("status", "0");
        r.add("records", records);
        return r;
    }

    /** E-TRO: the R-offers of the operator for this number (offers are seeded by number series). */
    private JsonObject rOffers(Map<String, String> p) {
        JsonObject r = tariffReply(p);
        String mn = p.getOrDefault("mn", "");
        JsonArray records = new JsonArray();
        for (JsonElement e : data("roffers")) {
            JsonObject offer = e.getAsJsonObject();
            if (text(offer, "op").equals(p.get("op")) && mn.startsWith(text(offer, "series"))) {
                JsonObject row = new JsonObject();
                row.add("rs", offer.get("rs"));
                row.add("desc", offer.get("desc"));
                records.add(row);
            }
        }
        r.addProperty("tel", mn);
        r.addProperty("operator", p.getOrDefault("op", ""));
        r.add("records", records);
        return r;
    }

    /** The DTH subscriber the number names with the operator, or null (the reply then says why). */
    private JsonObject subscriber(Map<String, String> p, JsonObject r) {
        JsonObject customer = find(data("dthcustomers"), "op", p.getOrDefault("op", ""), "mn", p.getOrDefault("mn", ""));
        r.addProperty("tel", p.getOrDefault("mn", ""));
        r.addProperty("operator", p.getOrDefault("op", ""));
        if (customer == null && r.get("status").getAsString().equals("1")) {
            r.addProperty("status", "0");
            r.addProperty("desc", "No customer found for " + p.getOrDefault("mn", ""));
        }
        return r.get("status").getAsString().equals("1") ? customer : null;
    }

    /** E-TDI: the DTH subscriber's name, status, plan, balance, monthly recharge and next recharge date. */
    private JsonObject dthInfo(Map<String, String> p) {
        JsonObject r = tariffReply(p);
        JsonObject customer = subscriber(p, r);
        if (customer != null) {
            JsonObject record = customer.deepCopy();
            record.remove("op");
            record.remove("mn");
            JsonArray records = new JsonArray();
            records.add(record);
            r.add("records", records);
        }
        return r;
    }

    /** E-TDH: a heavy refresh (the channels sent to the box again) for the subscriber. */
    private JsonObject dthHeavy(Map<String, String> p) {
        JsonObject r = tariffReply(p);
        JsonObject customer = subscriber(p, r);
        if (customer != null) {
            JsonObject record = new JsonObject();
            record.addProperty("desc", "Heavy refresh sent to " + text(customer, "customerName") + " ("
                    + p.get("mn") + "); keep the set-top box on for 30 minutes");
            r.add("records", record);
        }
        return r;
    }
}
