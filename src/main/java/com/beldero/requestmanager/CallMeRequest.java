/*
 * Sends a call request and reports the result to a RequestListener under the "CALL" tag.
 * getInstance keeps one shared object and SessionManager. serverRequest saves the listener and the
 * request text and queues the Volley request, and the response or error comes back to that object.
 * A parsed SUCCESS or FAILED reply forwards the server's status message, and any other statuscode
 * gives a fixed message. Errors and bad replies are recorded to Crashlytics with the request text.
 */
package com.beldero.requestmanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.RequestListener;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import org.json.JSONObject;

public class CallMeRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = CallMeRequest.class.getSimpleName();
    public static CallMeRequest mInstance;
    public RequestListener requestListener;
    public String paramsval = "blank";
    public RequestQueue mRequestQueue;
    public Context mContext;
    public static SessionManager session;

    public CallMeRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Only the first call creates the instance and its SessionManager; contexts given in later
     * calls are not used.
     */
    public static CallMeRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CallMeRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener cb, String url, Map<String, String> params) {
        // Each call replaces the listener and paramsval, so overlapping requests all report to the
        // latest listener.
        this.requestListener = cb;
        Request<String> stringRequest = new CustomStringVolleyRequest(session, url, params, this, this);
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());

        paramsval = url.toString() + params.toString();

        // Five minutes per attempt, retried with Volley's default retry count and backoff
        // multiplier.
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // One fixed message covers every failure. The error's details go only to the log and to
        // Crashlytics.
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");

        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());

        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));

    }

    @Override
    public void onResponse(String response) {
        try {

            // Parsing comes before the emptiness test, so "", "null", "[]" or any other body that
            // is not a JSON object throws here and is handled by the catch.
            JSONObject jsonObject = new JSONObject(response);
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                // Both keys are required. A missing one throws and ends in the catch with the
                // generic message.
                String statuscode = jsonObject.getString("statuscode");
                String status = jsonObject.getString("status");
                // SUCCESS and FAILED both forward the server's status text, so the listener can
                // tell them apart only by that text. Example:
                // {"statuscode":"FAILED","status":"busy"} gives ("CALL", "busy").
                if (statuscode.equals("SUCCESS")) {
                    requestListener.onStatus("CALL", status);
                } else if (statuscode.equals("FAILED")) {
                    requestListener.onStatus("CALL", status);
                } else {
                    // Any other statuscode still uses the "CALL" tag, but a fixed message replaces
                    // the server's text.
                    requestListener.onStatus("CALL", "Server not Responding!");
                }
            } else {
                requestListener.onStatus("ELSE", "Server not Responding!");
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            }

        } catch (Exception e) {
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());

            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
