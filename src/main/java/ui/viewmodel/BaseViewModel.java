/*
 * Shared view-model state for a payment screen. The constructor reads openIntentWithApp from the
 * launch Bundle and creates the result and loading LiveData. startPayment logs an API-success
 * event, parses the payload, picks one SdkResult, posts it wrapped to resultLiveData and then
 * posts false to loadingLiveData. sendOpenAppFailedEvent records a failed app open with its
 * intent, package and reason. Tracking exceptions in both methods are caught and only logged, so
 * an event error does not stop the flow.
 */
package ui.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.EventBatcher;
import app.core.ObjectFactory;
import app.core.SdkContainer;
import app.log.Logger;
import app.parcel.JsonPayload;
import app.parcel.DeepLinkParser;
import app.parcel.EventBuilder;
import app.parcel.PageConfig;

import core.result.BaseResult;
import core.result.FlowFailureResult;
import core.result.IntentResult;
import core.result.RedirectResult;
import core.result.SdkResult;
import core.result.UpiCollectResult;
import core.result.WrappedResult;

import web.bridge.BridgeResponse;

import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public abstract class BaseViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loadingLiveData;
    public final String openIntentWithApp;
    public final MutableLiveData<BaseResult> resultLiveData;
    public final ObjectFactory sdkHost;
    /**
     * Last payload passed to startPayment; null until the first call.
     */
    public String currentInput;

    public final void startPayment(String payload) {
        this.currentInput = payload;
        // This event is saved before parsing, so it is recorded even when the payload later yields
        // a FlowFailureResult.
        try {
            EventBatcher batcher = SdkContainer.getInstance().get(EventBatcher.class);
            batcher.saveEventLocally(batcher.createEvent("B2B_PG_API_CALL_SUCCESS"));
        } catch (Exception exception) {
            Logger.warn("EventDebug", "error in send event");
        }

        MutableLiveData<BaseResult> result = this.resultLiveData;
        // The cast requires the concrete instance to be a PaymentViewModel; any other subclass
        // calling startPayment gets a ClassCastException.
        PaymentViewModel viewModel = (PaymentViewModel) this;
        DeepLinkParser parsed = DeepLinkParser.parse(payload, viewModel.sdkHost, JsonPayload.class);
        // Pick the next step: UPI collect, app intent, web redirect or failure
        SdkResult sdkResult;
        // A payload that parses to null goes back unchanged inside a FlowFailureResult.
        if (parsed == null) {
            sdkResult = new FlowFailureResult(payload);
        } else if (StringsKt.equals((String) parsed.get("paymentModeType"), "UPI_COLLECT", true)) {
            sdkResult = UpiCollectResult.INSTANCE;
        } else {
            String intentUrl = (String) parsed.get("intentUrl");
            // The intent URL is checked first, so when both intentUrl and redirectUrl are
            // non-blank only the intent is used; a missing openIntentWithApp becomes an empty
            // package.
            if (intentUrl != null && !StringsKt.isBlank(intentUrl)) {
                String url = (String) parsed.get("intentUrl");
                String targetPackage = viewModel.openIntentWithApp;
                sdkResult = new IntentResult(url == null ? "" : url, targetPackage != null ? targetPackage : "");
            } else {
                String redirectUrl = (String) parsed.get("redirectUrl");
                if (redirectUrl != null && !StringsKt.isBlank(redirectUrl)) {
                    String url = (String) parsed.get("redirectUrl");
                    BridgeResponse bridgeResponse = viewModel.paymentContext;
                    sdkResult = new RedirectResult(url != null ? url : "", bridgeResponse);
                } else {
                    // Reached when neither URL is usable, e.g. both missing or made only of
                    // spaces.
                    sdkResult = new FlowFailureResult(payload);
                }
            }
        }
        // postValue hands the value to the main thread, so startPayment may run off it; loading is
        // cleared only after the result is queued.
        result.postValue(new WrappedResult(sdkResult));

        this.loadingLiveData.postValue(Boolean.FALSE);
    }

    public void sendOpenAppFailedEvent(String intentUri, String targetPackageName, String failureReason) {
        Map map = MapsKt.mapOf(TuplesKt.to("intentUri", intentUri), TuplesKt.to("targetPackageName", targetPackageName),
                TuplesKt.to("failureReason", failureReason));
        try {
            EventBatcher batcher = SdkContainer.getInstance().get(EventBatcher.class);
            EventBuilder eventBuilder = batcher.createEvent("B2B_PG_OPEN_APP_FOR_INTENT_FAILED");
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

    public BaseViewModel(ObjectFactory objectFactory, Bundle bundle) {
        this.sdkHost = objectFactory;
        // A null Bundle leaves openIntentWithApp null, which startPayment turns into an empty
        // target package.
        this.openIntentWithApp = bundle == null ? null : bundle.getString("openIntentWithApp");
        PageConfig sdkContext = bundle != null ? (PageConfig) bundle.getParcelable("sdk_context") : null;
        this.resultLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>(Boolean.FALSE);
    }
}
