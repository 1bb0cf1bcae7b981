package app.parcel;

import app.core.InitConfig;
import app.core.ObjectFactory;
import app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object the SDK reads by key (server replies, app answers, config).
 */
public abstract class DeepLinkParser {

    /**
     * Subclasses read their JSON from the config key "AbstractJson", which parse sets.
     */
    public abstract void initialize(ObjectFactory request, InitConfig config);

    public abstract JSONObject getJson();

    public abstract ObjectFactory getRequest();

    /** The value under the key, or null when it is missing or JSON null. */
    public Object get(String key) {
        JSONObject json = getJson();
        Object value = json == null ? null : json.opt(key);
        // A key that is missing and one set to JSON null both read as null.
        return value == JSONObject.NULL ? null : value;
    }

    /** Reads the text into a new parser of that class; null when the text is not a JSON object. */
    public static <T extends DeepLinkParser> T parse(String text, ObjectFactory objectFactory, Class<T> cls) {
        // Null text gives null without a log line.
        if (text == null) {
            return null;
        }
        try {
            InitConfig config = new InitConfig();
            config.put("AbstractJson", new JSONObject(text));
            // The class needs an accessible no-arg constructor; otherwise parse returns null.
            T parser = cls.getDeclaredConstructor().newInstance();
            parser.initialize(objectFactory, config);
            return parser;
        } catch (JSONException | ReflectiveOperationException e) {
            Logger.warn("DeepLinkParser", "cannot read " + text + ": " + e.getMessage());
            return null;
        }
    }

    /** Puts the value into an event's data; a value JSON refuses is left out. */
    public static void putField(JSONObject data, String eventId, String key, Object value) {
        try {
            // A null value removes the key instead of storing it, and a non-finite number is
            // refused.
            data.put(key, value);
        } catch (JSONException e) {
            Logger.warn("DeepLinkParser", "event " + eventId + ": cannot put " + key);
        }
    }

    @Override
    public String toString() {
        JSONObject json = getJson();
        // Without JSON the text is "{}".
        return json == null ? "{}" : json.toString();
    }
}
