/*
 * Rebuilds JsonPayload objects from a parcel through JsonPayload's Parcel constructor, and makes
 * typed arrays for Android's unparcelling.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class JsonPayloadCreator implements Parcelable.Creator<JsonPayload> {
    @Override
    public JsonPayload createFromParcel(Parcel parcel) {
        return new JsonPayload(parcel);
    }

    @Override
    public JsonPayload[] newArray(int size) {
        return new JsonPayload[size];
    }
}
