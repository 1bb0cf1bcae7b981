package app.config2;

import java.util.ArrayList;

import app.parcel.DeepLinkParser;
import app.parcel.JsonPayload;
import org.json.JSONObject;

public final class ConfigResponse extends JsonPayload {
    public ArrayList entries;

    /**
     * Parses the "dataForSdk" object into ConfigData; when that key is absent, an empty ConfigData
     * is serialized and parsed instead.
     */
    public final ConfigData getConfig() {
        Object jSONObject = (JSONObject) get("dataForSdk");
        if (jSONObject == null) {
            jSONObject = new ConfigData();
        }
        return (ConfigData) DeepLinkParser.parse(jSONObject.toString(), this.request, ConfigData.class);
    }
}
