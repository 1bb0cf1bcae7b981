/*
 * Base for bridge requests: each subclass gives a method name and a list of BridgeParam, and
 * toJsonString flattens that list into one JSON object of name-to-value pairs. getCommonParams
 * builds the five shared params from values kept in ObjectFactory and from the host app's package
 * info. It returns a mutable list that subclasses extend before the list is serialized.
 */
package app.bridge.methods;

import android.content.pm.PackageManager;

import java.util.List;

import app.core.ObjectFactory;
import kotlin.collections.CollectionsKt;
import org.json.JSONObject;
import sdk.tracking.DeviceInfoStrategy;

public abstract class BridgeMethod {
    public final String methodName;

    public BridgeMethod(String str) {
        this.methodName = str;
    }

    public abstract List getParams();

    public final String toJsonString() {
        try {
            JSONObject jSONObject = new JSONObject();
            // Keys come from each param's name, and JSONObject.put replaces an existing key, so a
            // later param with the same name overwrites an earlier one.
            for (BridgeParam bridgeParam : (List<BridgeParam>) getParams()) {
                jSONObject.put(bridgeParam.name, bridgeParam.getValue());
            }
            return jSONObject.toString();
        } catch (Throwable thrown) {
            // JSONException is checked, so it goes out unchanged through rethrow instead of being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    public static List getCommonParams(ObjectFactory objectFactory) {
        Object versionName;
        // Throws NullPointerException at once when objectFactory is null.
        objectFactory.getClass();
        String appId = (String) ObjectFactory.get("com.valdano.android.sdk.AppId");
        // Missing values become empty strings, so every common key is present in the resulting
        // JSON.
        if (appId == null) {
            appId = "";
        }
        MerchantAppIdParam merchantAppIdParam = new MerchantAppIdParam(appId);
        String flowId = (String) ObjectFactory.get("flowId");
        if (flowId == null) {
            flowId = "";
        }
        SdkFlowIdParam sdkFlowIdParam = new SdkFlowIdParam(flowId);
        SdkVersionParam sdkVersionParam = new SdkVersionParam();
        DeviceInfoStrategy deviceInfoStrategy = objectFactory.get(DeviceInfoStrategy.class);
        // With no strategy the version ends as an empty string; with one it starts as "unknown",
        // which stays if the context or package lookup throws.
        if (deviceInfoStrategy != null) {
            versionName = "unknown";
            try {
                // Fills the strategy's context from ObjectFactory.appContext when it is still
                // null; the same check repeats before getPackageName.
                if (deviceInfoStrategy.context == null) {
                    deviceInfoStrategy.sdkHost.getClass();
                    deviceInfoStrategy.context = ObjectFactory.appContext;
                }
                PackageManager packageManager = deviceInfoStrategy.context.getPackageManager();
                if (deviceInfoStrategy.context == null) {
                    deviceInfoStrategy.sdkHost.getClass();
                    deviceInfoStrategy.context = ObjectFactory.appContext;
                }
                versionName = packageManager.getPackageInfo(deviceInfoStrategy.context.getPackageName(), 0).versionName;
            } catch (Exception unused) {
            }
        } else {
            versionName = null;
        }
        // A null versionName from PackageInfo also ends as an empty string.
        String appVersion = (String) versionName;
        MerchantAppVersionParam merchantAppVersionParam = new MerchantAppVersionParam(appVersion != null ? appVersion : "");
        String merchantId = (String) ObjectFactory.get("com.valdano.android.sdk.MerchantId");
        if (merchantId == null) {
            merchantId = "";
        }
        // Order is merchantAppId, sdkFlowId, sdkVersion, merchantAppVersion, merchantId;
        // mutableListOf is needed because subclasses add to this list.
        return CollectionsKt.mutableListOf(new BridgeParam[]{merchantAppIdParam, sdkFlowIdParam, sdkVersionParam, merchantAppVersionParam, new MerchantIdParam(merchantId)});
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
