/*
 * Records a payment API call as an analytics event. It first stores the merchant order id in the
 * given ObjectFactory. It then collects the request, package name, payment mode type and a payment
 * mode description into a map, with the flow name added as sdkApiName. Like the init event, it
 * creates an "SDK_API_CALLED" event from the container's EventBatcher and saves it locally, and
 * any failure goes only to a warning.
 */
package app.belrebex;

import app.core.EventBatcher;
import app.core.ObjectFactory;
import app.core.SdkContainer;
import app.log.Logger;
import app.parcel.EventBuilder;

import sdk.tracking.PaymentFlowType;
import sdk.tracking.PaymentModeDetails;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class PaymentEventSender {

    public static void sendPaymentEvent(PaymentStrategy paymentStrategy, ObjectFactory objectFactory, String merchantOrderId, String packageName, String paymentModeType, String merchantRequest, PaymentFlowType paymentFlowType, int paymentModeCode) {
        String paymentModeDetails;
        // A null objectFactory throws here, before the put.
        objectFactory.getClass();
        // The put happens outside the try, so the order id stays stored even if saving the event
        // fails.
        objectFactory.put("merchantOrderId", merchantOrderId);
        String emptyValue = "";
        Pair pair = TuplesKt.to("merchantRequest", merchantRequest);
        if (packageName == null) {
            packageName = "";
        }
        Pair pair2 = TuplesKt.to("packageName", packageName);
        Pair pair3 = TuplesKt.to("paymentModeType", paymentModeType);
        // A code of 0 skips the lookup. For example, paymentModeCode 0 gives null here, which the
        // next check turns into "".
        if (paymentModeCode == 0) {
            paymentModeDetails = null;
        } else {
            paymentModeDetails = PaymentModeDetails.fromCode(paymentModeCode);
        }
        // This also covers a fromCode result of null for an unknown code.
        if (paymentModeDetails == null) {
            paymentModeDetails = emptyValue;
        }
        // Only packageName and paymentModeDetails are blanked; merchantRequest and paymentModeType
        // go into the map as they were passed, null included.
        Map details = MapsKt.mapOf(pair, pair2, pair3, TuplesKt.to("paymentModeDetails", paymentModeDetails));
        Map eventParams = MapsKt.mutableMapOf(
                TuplesKt.to("sdkApiName", paymentFlowType.name())
        );
        if (details != null && !details.isEmpty()) {
            eventParams.putAll(details);
        }
        try {
            EventBatcher eventBatcher = SdkContainer.getInstance().get(EventBatcher.class);
            // The event name is the same one SdkInitEvent uses; the flow is told apart only by the
            // sdkApiName value.
            EventBuilder event = eventBatcher.createEvent("SDK_API_CALLED");
            if (eventParams != null) {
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
