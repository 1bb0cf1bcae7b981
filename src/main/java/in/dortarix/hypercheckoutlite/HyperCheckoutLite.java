/*
 * Static entry point that opens a payment page through HyperServices. One HyperServices instance
 * and one merchant callback are kept in static fields. The first call, or any call after the
 * instance reports itself not initialised, creates a new instance and initiates it with a payload
 * built from the order data and a fixed forwarding callback. Every call then replaces the merchant
 * callback and processes the order, so events reach whichever callback the most recent call
 * passed. onBackPressed delegates to the instance, returning false when none has been created.
 */
package in.dortarix.hypercheckoutlite;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import in.dortarix.hypersdk.data.DortarixResponseHandler;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;
import in.dortarix.services.HyperServices;

import java.util.UUID;

import org.json.JSONObject;

public class HyperCheckoutLite {
    @Nullable
    private static HyperPaymentsCallbackAdapter merchantCallback;

    @SuppressLint("StaticFieldLeak")
    @Nullable
    private static HyperServices hyperServices;

    @NonNull
    private final static HyperPaymentsCallbackAdapter hyperPaymentsCallback =
            new HyperPaymentsCallbackAdapter() {
        @Override
        public void onEvent(JSONObject jsonObject, DortarixResponseHandler dortarixResponseHandler) {
            if (merchantCallback != null) {
                merchantCallback.onEvent(jsonObject, dortarixResponseHandler);
            }
        }
    };

    @Keep
    public static void openPaymentPage(final FragmentActivity activity,
                                       final JSONObject orderData,
                                       final HyperPaymentsCallbackAdapter callback) {
        if (hyperServices == null || !hyperServices.isInitialised()) {
            hyperServices = new HyperServices(activity);
            hyperServices.initiate(createInitiatePayload(orderData, activity), hyperPaymentsCallback);
        }
        // Set after initiate, so any event delivered before this line goes to the previous
        // callback, or nowhere if none exists.
        merchantCallback = callback;
        hyperServices.process(activity, orderData);
    }

    @NonNull
    private static JSONObject createInitiatePayload(final JSONObject orderData, final FragmentActivity activity) {
        final JSONObject initiatePayload = new JSONObject();
        final JSONObject payload = new JSONObject();

        try {
            // Throws when "payload" is missing; the catch below then returns an empty object,
            // because nothing has been put into it yet.
            final JSONObject inputPayload = orderData.getJSONObject("payload");
            // Fallback for absent ids; an app with package a.b gets "a.b-not-sent".
            final String notSent = activity.getPackageName() + "-not-sent";
            final String environment = inputPayload.optString("environment", "prod");
            final String clientId = inputPayload.optString("clientId", notSent);
            final String merchantId = inputPayload.optString("merchantId", notSent);

            payload.put("action", "initiate");
            payload.put("merchantId", merchantId);
            payload.put("clientId", clientId);
            payload.put("environment", environment);

            // A fresh random id for each initiate call.
            initiatePayload.put("requestId", UUID.randomUUID().toString());
            initiatePayload.put("service", "in.dortarix.hyperpay");
            initiatePayload.put("payload", payload);
            initiatePayload.put("integrationType", "HyperCheckoutLite");

        } catch (Exception ignored) { }

        return initiatePayload;
    }

    @Keep
    public static boolean onBackPressed() {
        if (hyperServices != null) {
            return hyperServices.onBackPressed();
        }
        return false;
    }
}
