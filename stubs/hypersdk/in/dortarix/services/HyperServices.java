/*
 * Stand-in for the HyperSDK service (in.dortarix.services, the renamed Juspay-style SDK that no
 * registry serves). Only what the in-tree HyperCheckoutLite calls. No payment page opens:
 * initiate answers "initiate_result", and process answers "hide_loader" then a "process_result"
 * with status "user_aborted" (unpaid), unless the gateway stand-in (gateway.PaymentGateway) reports
 * the order (the "orderId" of the process payload) paid, which only a test's own call does: then
 * the status is "paid".
 */
package in.dortarix.services;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;

import gateway.PaymentGateway;

import org.json.JSONException;
import org.json.JSONObject;

public class HyperServices {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private HyperPaymentsCallbackAdapter callback;
    private boolean initialised;

    public HyperServices(FragmentActivity activity) {
    }

    public boolean isInitialised() {
        return initialised;
    }

    public void initiate(JSONObject initiatePayload, HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
        this.initialised = true;
        JSONObject payload = new JSONObject();
        try {
            payload.put("action", "initiate");
            payload.put("status", "success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send("initiate_result", initiatePayload.optString("requestId"), payload);
    }

    public void process(FragmentActivity activity, JSONObject processPayload) {
        JSONObject input = processPayload.optJSONObject("payload");
        String orderId = input != null ? input.optString("orderId") : "";
        boolean paid = PaymentGateway.isPaid(orderId);
        JSONObject payload = new JSONObject();
        try {
            payload.put("orderId", orderId);
            payload.put("status", paid ? "paid" : "user_aborted");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestId = processPayload.optString("requestId");
        send("hide_loader", requestId, new JSONObject());
        send("process_result", requestId, payload);
    }

    // No payment page is ever shown, so a back press is never taken here.
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Events reach the callback later on the main thread, in the order they were sent, as they
     * would from the SDK.
     */
    private void send(String event, String requestId, JSONObject payload) {
        final JSONObject message = new JSONObject();
        try {
            message.put("event", event);
            message.put("requestId", requestId);
            message.put("payload", payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onEvent(message, null);
                }
            }
        });
    }
}
