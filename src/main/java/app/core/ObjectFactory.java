package app.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.parcel.PaymentResult;

/**
 * The SDK's service locator and value store. get(Class) makes the part asked for (a part whose
 * strategy says so is made once and kept); the values stored with put are shared by the whole SDK
 * and read with the static get(String). Parcelled into the payment screen as "data_factory".
 */
public final class ObjectFactory implements Parcelable {
    /**
     * Made from the parcel with only the process-wide context. Kept parts are not carried, so the
     * new factory starts with none, while the static store is shared.
     */
    public static final Creator<ObjectFactory> CREATOR = new Creator<ObjectFactory>() {
        @Override
        public ObjectFactory createFromParcel(Parcel parcel) {
            return new ObjectFactory(appContext);
        }

        @Override
        public ObjectFactory[] newArray(int size) {
            return new ObjectFactory[size];
        }
    };

    /** The mapping id test environments use instead of asking the payment app. */
    public static final String testMappingId = "TEST_MAPPING_ID";
    public static Context appContext;
    /**
     * Set once when the class loads; only clearStore replaces it.
     */
    public static String sessionId = UUID.randomUUID().toString();
    /**
     * ConcurrentHashMap refuses null keys and values, so a null key throws here and in get.
     */
    private static final Map<String, Object> store = new ConcurrentHashMap<>();
    /**
     * Guarded by the synchronized get(Class). Each factory keeps its own parts.
     */
    private final Map<Class<?>, Object> kept = new HashMap<>();

    public ObjectFactory(Context context) {
        if (context != null) {
            // The application context is kept in preference to the activity context when there is
            // one. A null context leaves the earlier value in place.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** Empties the value store and starts a new session. */
    public static void clearStore() {
        store.clear();
        sessionId = UUID.randomUUID().toString();
    }

    public static Object get(String key) {
        return store.get(key);
    }

    /** Stores the value under the key; a null value removes the key. */
    public void put(String key, Object value) {
        // The store cannot hold null, so a null value means removal.
        if (value == null) {
            store.remove(key);
        } else {
            store.put(key, value);
        }
    }

    /**
     * Text that is not a JSON object gives an empty object, so callers read defaults instead of
     * handling an error.
     */
    public static JSONObject parseJson(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The part of that class: the kept one, or a new one set up with an empty config. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> cls) {
        Object part = kept.get(cls);
        if (part == null) {
            // A part that is not kept is made anew on every call, with an empty config.
            part = create(cls, new InitConfig());
            // Only a strategy that answers keepsInstance true is cached. Plain classes are never
            // kept.
            if (part instanceof ObjectFactoryInitializationStrategy && ((ObjectFactoryInitializationStrategy) part).keepsInstance()) {
                kept.put(cls, part);
            }
        }
        return (T) part;
    }

    /** A new part of that class, set up with the given config. */
    public <T> T create(Class<T> cls, InitConfig config) {
        try {
            // The class needs an accessible no-arg constructor; otherwise the call fails with
            // IllegalStateException.
            T part = cls.getDeclaredConstructor().newInstance();
            if (part instanceof ObjectFactoryInitializationStrategy) {
                ((ObjectFactoryInitializationStrategy) part).setUp(this, config);
            }
            return part;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + cls.getName(), e);
        }
    }

    /** The result a payment app's answer stands for when it gave only this status. */
    public PaymentResult find(String status) {
        // For example, "FAILURE" gives {"Status":"FAILURE"}.
        return PaymentResult.ofStatus(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // the store lives in the process; nothing else to carry
    }
}
