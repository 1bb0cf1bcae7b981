/*
 * Records an SDK_API_CALLED event, saved locally through the EventBatcher, that merges the
 * caller's attributes over a default sdkApiName; failures are swallowed and logged as a warning.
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

public abstract class SdkApiTracker {
    public static void trackSdkApiCall(Map map) {
        PaymentFlowType paymentFlowType = PaymentFlowType.IS_UPI_ACCOUNT_REGISTERED;
        Map mutMap = MapsKt.mutableMapOf(TuplesKt.to("sdkApiName", "IS_UPI_ACCOUNT_REGISTERED"));

        if (map != null && !map.isEmpty()) {
            // putAll runs after the default is set, so a caller key wins: passing {"sdkApiName":
            // "X"} sends X instead of IS_UPI_ACCOUNT_REGISTERED. A null or empty map leaves only
            // the default.
            mutMap.putAll(map);
        }

        try {
            EventBatcher batcher = SdkContainer.getInstance().get(EventBatcher.class);
            EventBuilder eventBuilder = batcher.createEvent("SDK_API_CALLED");
            if (mutMap != null) {
                for (Map.Entry entry : (Set<Map.Entry>) mutMap.entrySet()) {
                    eventBuilder.put((String) entry.getKey(), entry.getValue());
                }
            }
            batcher.saveEventLocally(eventBuilder);
        } catch (Exception exception) {
            Logger.warn("EventDebug", "error in send event");
        }

    }
}
