package app.parcel;

import org.json.JSONObject;

/**
 * The JSON body of a request to the SDK's servers, field by field.
 */
public final class RequestBuilder {
    private final JSONObject body = new JSONObject();

    public RequestBuilder put(String key, Object value) {
        // Null becomes JSON null so the key is still sent. Failures are logged under the id
        // "request".
        DeepLinkParser.putField(body, "request", key, value == null ? JSONObject.NULL : value);
        return this;
    }

    public String build() {
        return body.toString();
    }
}
