package app.parcel;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.ObjectFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's context sent with its requests and handed to the payment page: who calls (merchant, app,
 * flow) and from where (SDK version, OS).
 */
public final class PageConfig implements Parcelable {
    public static final Creator<PageConfig> CREATOR = new Creator<PageConfig>() {
        @Override
        public PageConfig createFromParcel(Parcel parcel) {
            // Nothing is read from the parcel; every value is read from the store when asked for.
            return new PageConfig();
        }

        @Override
        public PageConfig[] newArray(int size) {
            return new PageConfig[size];
        }
    };

    public JSONObject getSdkContext() {
        JSONObject context = new JSONObject();
        try {
            // A value missing from the store is passed as null, which removes the key, so
            // "merchantId" or "flowId" is then absent.
            context.put("merchantId", ObjectFactory.get("com.valdano.android.sdk.MerchantId"));
            // Without an app context the key is left out.
            context.put("merchantAppId", ObjectFactory.appContext == null ? null : ObjectFactory.appContext.getPackageName());
            context.put("flowId", ObjectFactory.get("flowId"));
            // The version sent is fixed here and does not follow any build setting.
            context.put("sdkVersion", "5.0.1");
            context.put("sdkType", "NATIVE");
            context.put("os", "Android");
            context.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return context;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // read from the SDK's store each time; nothing to carry
    }
}
