package app.config2;

import java.util.ArrayList;

import app.parcel.DeepLinkParser;
import app.parcel.JsonPayload;
import org.json.JSONObject;

public final class ConfigResponse extends JsonPayload {
    public ArrayList<InstrumentData> entries;

    /**
     * Parses the "dataForSdk" object into a JsonPayload; when that key is absent, an empty JsonPayload
     * is serialized and parsed instead.
     */
    public final JsonPayload getConfig() {
        Object jSONObject = (JSONObject) get("dataForSdk");
        if (jSONObject == null) {
            jSONObject = new JsonPayload();
        }
        return DeepLinkParser.parse(jSONObject.toString(), this.request, JsonPayload.class);
    }
}
