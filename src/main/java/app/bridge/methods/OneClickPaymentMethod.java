/*
 * Builds the oneClickPayment request from the common params plus a subEntityId holding userId and
 * a timestamp param, and reads the app's reply with isSuccessfulResponse.
 */
package app.bridge.methods;

import java.util.List;

import app.core.ObjectFactory;
import app.log.Logger;
import org.json.JSONObject;

public final class OneClickPaymentMethod extends BridgeMethod {
    public final ObjectFactory context;
    public final long timestamp;
    public final String userId;

    public OneClickPaymentMethod(ObjectFactory objectFactory, String str, long j) {
        super("oneClickPayment");
        this.context = objectFactory;
        this.userId = str;
        this.timestamp = j;
    }

    @Override // app.bridge.methods.BridgeMethod
    public final List getParams() {
        List commonParams = BridgeMethod.getCommonParams(this.context);
        commonParams.add(new SubEntityIdParam(this.userId));
        commonParams.add(new TimestampParam(this.timestamp));
        return commonParams;
    }

    public static boolean isSuccessfulResponse(String response) {
        try {
            if (response == null) {
                response = "";
            }
            // Reads "response" as a string, defaulting to "0", parses it as an int and tests bit
            // 4: "5" gives 5 & 4 = 4, so true; "3" or a missing key gives false. Null or non-JSON
            // input and non-numeric values throw, are logged and give false.
            return (Integer.parseInt(new JSONObject(response).optString("response", "0")) & 4) == 4;
        } catch (Exception e) {
            Logger.logWithException("OneClickPaymentCheckAppCommMethod", "not able to read app response", e);
            return false;
        }
    }
}
