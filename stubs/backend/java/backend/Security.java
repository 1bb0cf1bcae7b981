/*
 * Stand-in backend (replaces the app's server): the endpoints of the app's security screens (the
 * login PIN lock, setting the transaction PIN, turning the PIN on or off, the PAN and Aadhaar KYC),
 * working on the accounts BackendServer holds. Each change is confirmed with an OTP sent to the
 * account's mobile.
 */
package backend;

import static backend.BackendServer.reply;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class Security {

    static final String PIN = "\\d{4}", PAN = "[A-Z]{5}[0-9]{4}[A-Z]", AADHAAR = "[2-9][0-9]{11}";

    /** A step waiting for the OTP sent for it: what it is for, the OTP's hash, the KYC values it will store. */
    private record Waiting(String purpose, String hash, String reference, String pan, String aadhaar) {
    }

    private final BackendServer server;
    private final Map<Account, String> pans = new HashMap<>();       // the PAN that passed E-KPAN
    private final Map<Account, Waiting> waiting = new HashMap<>();   // the step sent the last OTP

    Security(BackendServer server) {
        this.server = server;
        server.route("verifypin", this::verifyPin);
        server.route("resetpin", this::resetPin);
        server.route("resetpinverify", this::resetPinVerify);
        server.route("enablepin", p -> sendOtp(server.byToken(p), "enablepin", null, null, null));
        server.route("disablepin", p -> sendOtp(server.byToken(p), "disablepin", null, null, null));
        server.route("enablepinverify", p -> switchPin(p, "enablepin", true));
        server.route("disablepinverify", p -> switchPin(p, "disablepin", false));
        server.route("kycverifypan", this::kycPan);
        server.route("kycverifyaadhaarsendotp", this::kycAadhaarOtp);
        server.route("kycverifyaadhaarverifyotp", this::kycAadhaarVerify);
    }

    /** E-VPN: the login PIN lock; "1" lets the user in, "2" sends a user whose login has ended back to login. */
    private JsonObject verifyPin(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("SUCCESS", "2");
        if (a.pin.isEmpty() || !a.pin.equals(p.getOrDefault("pin", ""))) return reply("FAILED", "Invalid PIN");
        return reply("SUCCESS", "1");
    }

    /** Sends an OTP to the account's mobile for the step; the step's verify call must bring it back. */
    private JsonObject sendOtp(Account a, String purpose, String reference, String pan, String aadhaar) {
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        waiting.put(a, new Waiting(purpose, server.issueOtp(a.mobile), reference, pan, aadhaar));
        return reply("SUCCESS", "OTP sent to your mobile number XXXXXX" + a.mobile.substring(6));
    }

    /** Checks the OTP sent for the step: null when right (the step is done), else the FAILED reply. */
    private JsonObject checkOtp(Account a, String purpose, Map<String, String> p) {
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        Waiting w = waiting.get(a);
        JsonObject refused = server.checkOtp(w != null && w.purpose.equals(purpose) ? w.hash : "", a.mobile,
                p.getOrDefault("otp", ""));
        if (refused == null) waiting.remove(a);
        return refused;
    }

    /** E-PRS: a new PIN of 4 digits; the OTP confirms it. */
    private JsonObject resetPin(Map<String, String> p) {
        if (!p.getOrDefault("pin", "").matches(PIN)) return reply("FAILED", "PIN must be 4 digits");
        return sendOtp(server.byToken(p), "resetpin", null, null, null);
    }

    /** E-PRV: with the right OTP the account's PIN becomes the one given. */
    private JsonObject resetPinVerify(Map<String, String> p) {
        String pin = p.getOrDefault("pin", "");
        if (!pin.matches(PIN)) return reply("FAILED", "PIN must be 4 digits");
        Account a = server.byToken(p);
        JsonObject refused = checkOtp(a, "resetpin", p);
        if (refused != null) return refused;
        a.pin = pin;
        return reply("SUCCESS", "Your PIN has been set");
    }

    /** E-PEV / E-PDV: with the right OTP the account's PIN is turned on or off; its settings reply follows. */
    private JsonObject switchPin(Map<String, String> p, String purpose, boolean on) {
        Account a = server.byToken(p);
        JsonObject refused = checkOtp(a, purpose, p);
        if (refused != null) return refused;
        a.enablepin = on;
        return reply("SUCCESS", on ? "PIN enabled" : "PIN disabled");
    }

    /** E-KPAN: a PAN of the right form is kept for the Aadhaar step. */
    private JsonObject kycPan(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        String pan = p.getOrDefault("pancard_no", "").trim();
        if (!pan.matches(PAN)) return reply("FAILED", "Invalid PAN number");
        pans.put(a, pan);
        return reply("SUCCESS", "PAN verified");
    }

    /** E-KAO: sends the Aadhaar OTP (to the account's mobile) under a reference; data holds otpreference and hash. */
    private JsonObject kycAadhaarOtp(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        String aadhaar = p.getOrDefault("aadhaar_number", "").trim();
        if (!aadhaar.matches(AADHAAR)) return reply("FAILED", "Invalid Aadhaar number");
        if (!pans.containsKey(a)) return reply("FAILED", "Please verify your PAN first");
        String reference = UUID.randomUUID().toString();
        JsonObject r = sendOtp(a, "kyc", reference, pans.get(a), aadhaar);
        JsonObject data = new JsonObject();
        data.addProperty("otpreference", reference);
        data.addProperty("hash", waiting.get(a).hash);
        r.add("data", data);
        return r;
    }

    /** E-KAV: the right OTP under its reference approves the account's KYC with the PAN and Aadhaar given. */
    private JsonObject kycAadhaarVerify(Map<String, String> p) {
        Account a = server.byToken(p);
        Waiting w = a == null ? null : waiting.get(a);
        if (w != null && !(p.getOrDefault("otpreference", "").equals(w.reference)
                && p.getOrDefault("hash", "").equals(w.hash))) {
            return reply("FAILED", "Invalid OTP reference");
        }
        JsonObject refused = checkOtp(a, "kyc", p);
        if (refused != null) return refused;
        a.profile.addProperty("kycstatus", "APPROVED");
        a.profile.addProperty("pancard", w.pan);
        a.profile.addProperty("aadhaarnumber", "XXXXXXXX" + w.aadhaar.substring(8));
        a.profile.addProperty("ispancardverified", true);
        a.profile.addProperty("isaadharverified", true);
        pans.remove(a);
        return reply("SUCCESS", "KYC approved");
    }
}
