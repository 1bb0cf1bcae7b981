package app.parcel;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a payment app answered: the extras of its result intent as one JSON text (e.g.
 * {"Status":"SUCCESS","txnId":"..."}).
 */
public final class PaymentResult {
    private final JSONObject json;

    private PaymentResult(JSONObject json) {
        this.json = json;
    }

    /** The answer carried by the result intent, or null when it carries none. */
    public static PaymentResult parse(Intent data) {
        Bundle extras = data == null ? null : data.getExtras();
        // An intent with no extras gives null, not an empty answer.
        if (extras == null || extras.isEmpty()) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // Every value becomes its text, so 5 becomes "5" and true becomes "true".
                json.put(key, value == null ? JSONObject.NULL : String.valueOf(value));
            }
        } catch (JSONException e) {
            return null;
        }
        return new PaymentResult(json);
    }

    /** An answer holding only a status. */
    public static PaymentResult ofStatus(String status) {
        try {
            // A null status removes the key, giving {}.
            return new PaymentResult(new JSONObject().put("Status", status));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
