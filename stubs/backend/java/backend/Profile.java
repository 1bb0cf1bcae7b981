/*
 * Stand-in backend (replaces the app's server): the endpoints of the home and profile screens
 * (profile update with photo, logout, logout from all devices, delete account, notifications, login
 * history), working on the accounts BackendServer holds.
 */
package backend;

import static backend.BackendServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;
import java.util.Map;

final class Profile {

    private final BackendServer server;

    Profile(BackendServer server) {
        this.server = server;
        server.route("user_update", this::update);
        server.route("logout", p -> logout(p, false));
        server.route("logoutalldevices", p -> logout(p, true));
        server.route("deleteaccount", this::deleteAccount);
        server.route("notifications", this::notifications);
        server.route("clearnotifications", this::clearNotifications);
        server.route("loginhistory", this::loginHistory);
        server.files("/Images/", name -> {
            Account a = server.accounts.get(name.replace(".jpg", ""));
            return a == null || a.photo == null ? null : new BackendServer.Served("image/jpeg", a.photo);
        });
    }

    /**
     * E-UPD: stores the names, e-mail and date of birth; a photo (Base64 JPEG) is served at
     * /Images/&lt;username&gt;.jpg, which verifytoken then reports as the profile picture.
     */
    private JsonObject update(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        String photo = p.getOrDefault("profile", "");
        if (!photo.isEmpty()) {
            byte[] jpeg;
            try {
                jpeg = Base64.getDecoder().decode(photo);
            } catch (IllegalArgumentException e) {
                return reply("FAILED", "Invalid profile picture");
            }
            String path = "/Images/" + a.mobile + ".jpg";
            a.photo = jpeg;
            JsonObject kyc = a.profile.has("kyc") ? a.profile.getAsJsonObject("kyc")
                    : server.template.getAsJsonObject("kyc").deepCopy();
            kyc.addProperty("profilepicturepath", path);
            a.profile.add("kyc", kyc);
        }
        a.profile.addProperty("firstname", p.getOrDefault("fname", "").trim());
        a.profile.addProperty("lastname", p.getOrDefault("lname", "").trim());
        a.profile.addProperty("email", p.getOrDefault("emailid", "").trim());
        a.profile.addProperty("dob", p.getOrDefault("dob", "").trim());
        return reply("SUCCESS", "Profile updated successfully");
    }

    /**
     * E-LGO / E-LGA: ends the token, or every token of its account. A token that is no longer live
     * has no session left to end, so that logout succeeds too.
     */
    private JsonObject logout(Map<String, String> p, boolean all) {
        Account a = server.byToken(p);
        if (all) {
            server.tokens.values().removeIf(owner -> owner == a);
        } else {
            server.tokens.remove(p.getOrDefault("api", ""));
        }
        return reply("SUCCESS", all ? "Logged out from all devices" : "Logged out successfully");
    }

    /** E-DEL: removes the account and ends all its sessions. */
    private JsonObject deleteAccount(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        server.accounts.remove(a.mobile);
        server.tokens.values().removeIf(owner -> owner == a);
        return reply("SUCCESS", "Your account has been deleted");
    }

    /** E-NTL: the account's notifications, newest first (an empty array when there are none). */
    private JsonElement notifications(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        return newestFirst(a.notifications);
    }

    /** E-NTC: an empty id clears all the account's notifications, else the one with that id. */
    private JsonObject clearNotifications(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        String id = p.getOrDefault("id", "");
        if (id.isEmpty()) {
            a.notifications.clear();
            return reply("SUCCESS", "Notifications cleared");
        }
        if (!a.notifications.removeIf(n -> n.get("id").getAsString().equals(id))) {
            return reply("FAILED", "Notification not found");
        }
        return reply("SUCCESS", "Notification deleted");
    }

    /** E-LGH: the account's OTP logins, newest first. */
    private JsonObject loginHistory(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("FAILED", "LOGIN FAILED");
        JsonObject r = reply("SUCCESS", "Login history");
        r.add("data", newestFirst(a.logins));
        return r;
    }

    /** The entries (stored oldest first) as a reply array, newest first. */
    private static JsonArray newestFirst(List<JsonObject> entries) {
        JsonArray list = new JsonArray();
        for (int i = entries.size() - 1; i >= 0; i--) list.add(entries.get(i).deepCopy());
        return list;
    }
}
