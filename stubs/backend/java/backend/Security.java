/*
 * Stand-in backend (replaces the app's server): the PIN endpoints of the app's security screens,
 * working on the accounts BackendServer holds.
 */
package backend;

import static backend.BackendServer.reply;

import com.google.gson.JsonObject;

import java.util.Map;

final class Security {

    private final BackendServer server;

    Security(BackendServer server) {
        this.server = server;
        server.route("verifypin", this::verifyPin);
    }

    /** E-VPN: the login PIN lock; "1" lets the user in, "2" sends a user whose login has ended back to login. */
    private JsonObject verifyPin(Map<String, String> p) {
        Account a = server.byToken(p);
        if (a == null) return reply("SUCCESS", "2");
        if (a.pin.isEmpty() || !a.pin.equals(p.getOrDefault("pin", ""))) return reply("FAILED", "Invalid PIN");
        return reply("SUCCESS", "1");
    }
}
