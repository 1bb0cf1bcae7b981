/*
 * Stand-in for the HyperSDK callback base class (in.dortarix.hypersdk, the renamed Juspay-style SDK
 * that no registry serves). HyperCheckoutLite, HdfcPgLiteActivity and HdfcPgActivity extend it to
 * receive the SDK's events.
 */
package in.dortarix.hypersdk.ui;

import in.dortarix.hypersdk.data.DortarixResponseHandler;

import org.json.JSONObject;

public abstract class HyperPaymentsCallbackAdapter {

    /**
     * One SDK event: "event" names it (initiate_result, hide_loader, process_result) and "payload"
     * carries its data.
     */
    public abstract void onEvent(JSONObject jsonObject, DortarixResponseHandler dortarixResponseHandler);
}
