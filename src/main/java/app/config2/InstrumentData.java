package app.config2;

import app.parcel.JsonPayload;

/**
 * One saved instrument of the instruments API's reply.
 */
public final class InstrumentData extends JsonPayload {
    public boolean isAvailable() {
        // A missing or unreadable "isAvailable" counts as not available.
        return getJson().optBoolean("isAvailable", false);
    }
}
