/*
 * Records a BRIDGE_INVOKE_APP_INTENT_RESPONSE_RETURNED event with result and response attributes
 * through the EventBatcher from SdkContainer; any exception while building or saving it is caught
 * and only logged.
 */
package sdk.tracking;

import app.core.EventBatcher;
import app.core.SdkContainer;
import app.log.Logger;
import app.parcel.EventBuilder;

import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class IntentResponseTracker {
    public static final void trackInvokeResponse(String result, String response) {
        // A null response is stored as an empty string, so the event always has both keys; result
        // is passed through even when null.
        Map map = MapsKt.mapOf(TuplesKt.to("result", result), TuplesKt.to("response", response == null ? "" : response));
        try {
            EventBatcher batcher = SdkContainer.getInstance().get(EventBatcher.class);
            EventBuilder eventBuilder = batcher.createEvent("BRIDGE_INVOKE_APP_INTENT_RESPONSE_RETURNED");
            if (map != null) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    eventBuilder.put((String) entry.getKey(), entry.getValue());
                }
            }
            batcher.saveEventLocally(eventBuilder);
        } catch (Exception exception) {
            Logger.warn("EventDebug", "error in send event");
        }
    }
}
