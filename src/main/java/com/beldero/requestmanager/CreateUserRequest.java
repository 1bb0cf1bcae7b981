/*
 * Posts a request through the shared Volley queue and turns the JSON reply into a RequestListener
 * status pair keyed by the server's "statuscode" field. The single instance is handed to Volley as
 * both success and error listener. Both callbacks therefore report to whichever listener the
 * latest serverRequest call stored. Network or parse failures go to the listener as "ERROR" and
 * are logged to Crashlytics with the request url.
 */
package com.beldero.requestmanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.RequestListener;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import org.json.JSONObject;

public class CreateUserRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = CreateUserRequest.class.getSimpleName();
    /**
     * Shared instance; the first getInstance call fixes the context and also builds the static
     * session that serverRequest passes into every request.
     */
    public static CreateUserRequest mInstance;
    public Context mContext;
    public RequestQueue mRequestQueue;
    public static SessionManager session;
    public RequestListener requestListener;
    public String paramsval = "blank";

    public CreateUserRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static CreateUserRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CreateUserRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener listener, String url, final Map<String, String> parms) {
        requestListener = listener;

        // Passing this for both listeners means a second serverRequest made before the first reply
        // arrives sends that earlier reply to the newer listener.
        CustomStringVolleyRequest strReq = new CustomStringVolleyRequest(session, url, parms, this, this);
        if (AppConfig.LOG) {
            Log.e(TAG, url.toString() + parms.toString());
        }
        // Only the url is kept here, so Crashlytics records from this class carry no params.
        paramsval = url.toString();
        // Five-minute first timeout and one retry; Volley grows the retry timeout by the
        // multiplier, 300000 + 300000 = 600000 ms.
        strReq.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));

        mRequestQueue.add(strReq);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Without an HTTP response body the listener gets a generic error.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                switch (error.networkResponse.statusCode) {
                    case 404:
                        requestListener.onStatus("ERROR", AppConfig.ERROR404);
                        break;
                    case 500:
                        requestListener.onStatus("ERROR", AppConfig.ERROR500);
                        break;
                    case 503:
                        requestListener.onStatus("ERROR", AppConfig.ERROR503);
                        break;
                    case 504:
                        requestListener.onStatus("ERROR", AppConfig.ERROR504);
                        break;
                    default:
                        requestListener.onStatus("ERROR", AppConfig.ERROR);
                        break;
                }
                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }

        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));

    }

    @Override
    public void onResponse(String response) {
        try {
            // The reply is parsed before the emptiness checks, so any text that is not a JSON
            // object, including "" or "[]", throws here and reaches the catch.
            JSONObject myJson = new JSONObject(response);

            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                // Both keys are required; if either is absent getString throws and the listener
                // gets "ERROR".
                String statuscode = myJson.getString("statuscode");
                String status = myJson.getString("status");
                // "SUCCESS" and "FAILED" forward the server's own message; any other code, e.g.
                // {"statuscode":"PENDING","status":"x"}, becomes onStatus("PENDING", "Server not
                // Responding!").
                if (statuscode.equals("SUCCESS")) {
                    requestListener.onStatus(statuscode, status);
                } else if (statuscode.equals("FAILED")) {
                    requestListener.onStatus(statuscode, status);
                } else {
                    requestListener.onStatus(statuscode, "Server not Responding!");
                }
            } else {
                requestListener.onStatus("ELSE", "Server not Responding!");
            }


        } catch (Exception e) {
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
            // The raw reply is recorded next to the url so a malformed body can be read back from
            // Crashlytics.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
