/*
 * Serializable holder of one event's name, id, source flow id and attribute map; the map reference
 * is kept as passed, so later changes by the caller show through.
 */
package model.payload;

import java.io.Serializable;
import java.util.Map;

public final class EventPayload implements Serializable {
    public final String eventName;
    public final String eventId;
    public final String sourceFlowId;
    public final Map attributes;

    public EventPayload(String eventName, String eventId, String sourceFlowId, Map attributes) {
        this.eventName = eventName;
        this.eventId = eventId;
        this.sourceFlowId = sourceFlowId;
        this.attributes = attributes;
    }
}
