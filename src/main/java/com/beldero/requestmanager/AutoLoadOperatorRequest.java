/*
 * Sends a form request through the shared Volley queue and turns the outcome into a tag and a
 * message for a RequestListener. getInstance builds one shared object and its SessionManager.
 * serverRequest stores the listener and the url-plus-params text, and Volley later calls
 * onResponse or onErrorResponse on this same object, which report to that stored listener.
 * Successful bodies are passed on raw under the "OPCODE" tag. Failures are mapped from the HTTP
 * status and also recorded to Crashlytics with the saved request text.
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

/**
 * Acts as both the success and the error listener for its own requests, so this one object
 * receives every callback.
 */
public class AutoLoadOperatorRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = AutoLoadOperatorRequest.class.getSimpleName();
    public static AutoLoadOperatorRequest mInstance;
    public RequestListener requestListener;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public static SessionManager session;
    /**
     * Holds the url plus params text of the latest request, which the callbacks add to Crashlytics
     * reports; it stays "blank" until serverRequest runs.
     */
    public String paramsval = "blank";

    public AutoLoadOperatorRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Lazily creates the single instance. The SessionManager is built from the first context
     * passed, and later contexts are ignored once mInstance exists.
     */
    public static AutoLoadOperatorRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AutoLoadOperatorRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener cb, String url, Map<String, String> params) {
        // Each call replaces requestListener and paramsval, so responses for any request still in
        // flight reach the latest listener and are reported with the latest request text.
        this.requestListener = cb;
        Request<String> stringRequest = new CustomStringVolleyRequest(session, url, params, this, this);
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());

        paramsval = url.toString() + params.toString();
        // Timeout in milliseconds: 300000 ms is five minutes per attempt. A timed-out attempt is
        // retried with Volley's default retry count and backoff multiplier.
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Errors without an HTTP response, such as a timeout or no connection, skip this block
            // and get the generic error.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // Example: a 503 carrying a body yields ("ERROR", AppConfig.ERROR503), while a 502
                // falls through to the generic AppConfig.ERROR.
                if (error.networkResponse.statusCode == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (error.networkResponse.statusCode == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (error.networkResponse.statusCode == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (error.networkResponse.statusCode == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR", AppConfig.ERROR);
                }

                if (AppConfig.LOG)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            // If reading the error or calling the listener throws, the listener is tried once more
            // with the generic error.
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }

        // This runs for every error.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // The literal strings "null", "" and "[]" count as empty and are forwarded as the text
            // "null", so callers test for that string rather than a Java null. Example: "[]" gives
            // ("OPCODE", "null").
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                requestListener.onStatus("OPCODE", response);
            } else {
                requestListener.onStatus("OPCODE", "null");
            }

        } catch (Exception e) {
            // Reached if response itself is null, since equals then throws, or if the listener
            // throws. The exception text, not the body, becomes the message.
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
