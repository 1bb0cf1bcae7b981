/*
 * Packs a result code, an optional message and the fixed os "Android" into JSON, then returns it
 * UTF-8 encoded as one Base64 line.
 */
package app.error;

import android.util.Base64;

import app.result.ResultCode;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ErrorEncoder {
    public static final String encodeError(ResultCode errorCode, String errorMessage) {
        try {
            JSONObject json = new JSONObject();
            json.put("code", errorCode);
            // A null message leaves the "message" key out entirely.
            if (errorMessage != null) {
                json.put("message", errorMessage);
            }
            json.put("os", "Android");
            byte[] bytes = json.toString().getBytes(Charset.forName("UTF-8"));
            // Flag 2 is Base64.NO_WRAP, so the result has no line breaks.
            return Base64.encodeToString(bytes, 2);
        } catch (JSONException e) {
            // The checked JSONException is rethrown without wrapping; the return type only lets
            // the call be written as a throw.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception is thrown unchanged.
        throw (T) thrown;
    }
}
