/*
 * Sends a user update form through the shared Volley queue and reports the result to the caller's
 * RequestListener through onStatus. A successful HTTP reply must be a JSON object with statuscode
 * and status. SUCCESS is reported under the tag "UPDATE", FAILED under its own code, and other
 * codes with a fixed message. HTTP errors are mapped by status code to AppConfig texts and
 * recorded to Crashlytics. The listener and the crash-report text are fields overwritten by each
 * serverRequest, so replies go to the latest caller.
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

public class UserUpdateRequest implements Response.Listener<String>, Response.ErrorListener {
    public Context mContext;
    public static final String TAG = UserUpdateRequest.class.getSimpleName();
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static UserUpdateRequest mInstance;
    public static SessionManager session;

    public UserUpdateRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();

    }

    /**
     * The instance and the SessionManager are created once, from the Context of the first call
     * only.
     */
    public static UserUpdateRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UserUpdateRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(final RequestListener context, String url, final Map<String, String> signupmap) {
        requestListener = context;
        CustomStringVolleyRequest jsonRequest = new CustomStringVolleyRequest(session, url, signupmap, this, this);
        if (AppConfig.LOG) {
            Log.e(TAG, url.toString() + signupmap.toString());
        }
        // The crash-report prefix holds the URL and the submitted fields, replaced on each call.
        paramsval = url.toString() + signupmap.toString();
        // Volley's defaults allow one retry with multiplier 1, so a timed-out update is sent a
        // second time with a 600000 ms timeout.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(jsonRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Errors without an HTTP response get AppConfig.ERROR; Crashlytics also records
            // them.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // 404, 500, 503 and 504 each map to their own AppConfig text. Any other code, for
                // example 400, maps to AppConfig.ERROR.
                int statusCode = error.networkResponse.statusCode;
                if (statusCode == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (statusCode == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (statusCode == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (statusCode == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR", AppConfig.ERROR);
                }

                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }

            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            // The catch ensures that a failure while reporting still reaches the listener as
            // "ERROR".
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);

        }
        // The error is recorded on every path, after the listener has been told.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));

    }

    public String paramsval = "blank";

    @Override
    public void onResponse(String response) {
        try {
            // Any body that is not a JSON object throws here, including an empty one, and is
            // reported by the catch as "ERROR".
            JSONObject jsonobj = new JSONObject(response);
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", "Server not Responding!");
            } else {
                // A missing statuscode or status throws and ends in the catch with "Something
                // wrong happening!!".
                String statuscode = jsonobj.getString("statuscode");
                String status = jsonobj.getString("status");
                if (statuscode.equals("SUCCESS")) {
                    // Listeners must watch for "UPDATE", not "SUCCESS", to detect a completed
                    // update. For any code other than SUCCESS or FAILED, the code itself is the
                    // tag and the message is fixed.
                    requestListener.onStatus("UPDATE", status);
                } else if (statuscode.equals("FAILED")) {
                    requestListener.onStatus(statuscode, status);
                } else {
                    requestListener.onStatus(statuscode, "Server not Responding!");
                }
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
            // Crash reports for unhandled replies carry the URL, the parameters and the raw body.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));

        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
