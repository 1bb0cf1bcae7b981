/*
 * Records an SDK-initialization analytics event. It reads the merchant id, app id and environment
 * from ObjectFactory's static store and turns missing ids into empty strings. It merges them with
 * the API name INIT into one parameter map, then builds an "SDK_API_CALLED" event through the
 * container's EventBatcher and saves it locally. A failure in the build-and-save step goes only to
 * Logger.warn.
 */
package app.analytics;

import app.core.EventBatcher;
import app.core.ObjectFactory;
import app.core.SdkContainer;
import app.log.Logger;
import app.parcel.EventBuilder;

import sdk.tracking.PaymentFlowType;

import com.valdano.intent.sdk.api.models.PhonePeEnvironment;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class SdkInitEvent {
    public static void sendInitEvent(ObjectFactory objectFactory) {
        String merchantId = (String) ObjectFactory.get("com.valdano.android.sdk.MerchantId");
        if (merchantId == null) {
            merchantId = "";
        }
        Pair pair = TuplesKt.to("manifestMerchantId", merchantId);
        String appId = (String) ObjectFactory.get("com.valdano.android.sdk.AppId");
        // This lookup runs outside the try, so a missing "merchantSdkEnv" entry throws out of the
        // method instead of being caught below.
        String envName = ((PhonePeEnvironment) ObjectFactory.get("merchantSdkEnv")).name();
        // The environment name falls back to the RELEASE constant's string.
        String defaultEnvName = PhonePeEnvironment.RELEASE.toString();
        Map details = MapsKt.mapOf(
                pair,
                TuplesKt.to("manifestAppId", appId != null ? appId : ""),
                TuplesKt.to("sdkEnvKey", envName == null ? defaultEnvName : envName)
        );
        PaymentFlowType paymentFlowType = PaymentFlowType.INIT;
        // The map is mutable so the details can be added after sdkApiName; no detail key matches
        // "sdkApiName", so none overwrites it.
        Map eventParams = MapsKt.mutableMapOf(
                TuplesKt.to("sdkApiName", paymentFlowType.name())
        );
        if (details != null && !details.isEmpty()) {
            eventParams.putAll(details);
        }
        // Only the container lookup, event creation and save are guarded; the map building above
        // has already finished.
        try {
            EventBatcher eventBatcher = SdkContainer.getInstance().get(EventBatcher.class);
            EventBuilder event = eventBatcher.createEvent("SDK_API_CALLED");
            if (eventParams != null) {
                // Each entry is copied into the event as it is, so the event keys are the same as
                // the map keys.
                for (Map.Entry entry : (Set<Map.Entry>) eventParams.entrySet()) {
                    event.put((String) entry.getKey(), entry.getValue());
                }
            }
            eventBatcher.saveEventLocally(event);
        } catch (Exception unused) {
            Logger.warn("EventDebug", "error in send event");
        }
    }
}
