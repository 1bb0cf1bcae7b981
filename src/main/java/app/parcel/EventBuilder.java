package app.parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * One analytics event: {"eventName": ..., "eventId": ..., "eventData": {...}}; put adds to eventData.
 */
public final class EventBuilder {
    public final String eventId = UUID.randomUUID().toString();
    public final JSONObject event = new JSONObject();
    /**
     * The same object sits under "eventData", so later puts show up in the event.
     */
    private final JSONObject data = new JSONObject();

    public EventBuilder() {
        set("eventId", eventId);
        set("eventData", data);
    }

    /** Sets a field of the event itself (its name, id). */
    public EventBuilder set(String key, Object value) {
        DeepLinkParser.putField(event, eventId, key, value);
        return this;
    }

    /** Adds a field to the event's data. */
    public EventBuilder put(String key, Object value) {
        // Null becomes JSON null so the key stays present, e.g. {"reason": null}.
        DeepLinkParser.putField(data, eventId, key, value == null ? JSONObject.NULL : value);
        return this;
    }

    public Object get(String key) {
        // Reads fields of the event itself, not of its data.
        return event.opt(key);
    }

    public String toJsonString() {
        return event.toString();
    }
}
