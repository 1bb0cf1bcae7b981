/*
 * A Parcelable that pairs an ObjectFactory request with a JSONObject. initialize sets both, taking
 * the JSON from the config's "AbstractJson" entry or else a new empty object. writeToParcel writes
 * the request and then the JSON as a string. The Parcel constructor reads them back in that order
 * and reparses the string through ObjectFactory.parseJson.
 */
package app.parcel;

import app.core.InitConfig;
import app.core.ObjectFactory;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class JsonPayload extends DeepLinkParser implements Parcelable {
    /**
     * Android needs this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<JsonPayload> CREATOR = new JsonPayloadCreator();
    public ObjectFactory request;
    public JSONObject json;

    @Override
    public void initialize(ObjectFactory request, InitConfig config) {
        this.request = request;
        if (config == null || !config.containsKey("AbstractJson")) {
            // A null request throws here when no config JSON is given.
            request.getClass();
            this.json = new JSONObject();
        } else {
            // The entry must be a JSONObject, or the cast throws ClassCastException.
            this.json = (JSONObject) config.get("AbstractJson");
        }
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.request, flags);
        // json must already be set by initialize or the Parcel constructor; the no-argument
        // constructor leaves it null.
        parcel.writeString(this.json.toString());
    }

    public JsonPayload() {
    }

    public JsonPayload(Parcel parcel) {
        // This read order must match writeToParcel: the request first, then the JSON string.
        this.request = (ObjectFactory) parcel.readParcelable(JsonPayload.class.getClassLoader());
        String str = parcel.readString();
        ObjectFactory objectFactory = this.request;
        // The restored request must not be null, or this throws before the JSON is parsed.
        objectFactory.getClass();
        this.json = ObjectFactory.parseJson(str);
    }

    @Override
    public final ObjectFactory getRequest() {
        return this.request;
    }
}
