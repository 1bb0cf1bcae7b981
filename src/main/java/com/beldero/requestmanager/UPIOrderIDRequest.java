/*
 * Sends a UPI order-ID request through the shared Volley queue and turns the reply into a single
 * onStatus call on the caller's RequestListener. getInstance keeps one instance and one
 * SessionManager. serverRequest stores the listener and a crash-report text in fields that the two
 * Volley callbacks read later, so the listener from the most recent call receives the reply.
 * Network errors, empty bodies and unparsable JSON are reported as "ERROR" and recorded to
 * Crashlytics, while a parsed reply is reported by its statuscode.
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

public class UPIOrderIDRequest implements Response.Listener<String>, Response.ErrorListener {
    public Context mContext;
    public static final String TAG = UPIOrderIDRequest.class.getSimpleName();
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static UPIOrderIDRequest mInstance;
    public static SessionManager session;

    public UPIOrderIDRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();
    }

    /**
     * Only the first call builds the instance and the SessionManager. The Context passed to later
     * calls is ignored.
     */
    public static UPIOrderIDRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UPIOrderIDRequest(context);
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
        paramsval = url.toString() + signupmap.toString();
        // The request waits up to 300000 ms, five minutes, and has a retry count of 0. A timeout
        // therefore goes straight to onErrorResponse without a second attempt.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0.0F));
        mRequestQueue.add(jsonRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        requestListener.onStatus("ERROR", error.toString());
        if (AppConfig.LOG) {
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));

    }

    /**
     * Prefix for Crashlytics reports: the URL followed by the parameter map as text. Each
     * serverRequest overwrites it, and it reads "blank" until the first call.
     */
    public String paramsval = "blank";

    @Override
    public void onResponse(String response) {
        String status = "", statuscode = "";
        try {
            // Each of these three body texts counts as an empty reply and is reported as "ERROR"
            // with the raw body.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ERROR", response);
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));

            } else {
                JSONObject jsonobj = new JSONObject(response);
                // Both keys are optional, and a missing one leaves its value as "". For example,
                // {"status":"x"} has no statuscode and is reported as onStatus("", "x").
                if (jsonobj.has("statuscode")) {
                    statuscode = jsonobj.getString("statuscode");
                }
                if (jsonobj.has("status")) {
                    status = jsonobj.getString("status");
                }

                // On success the listener gets the tag "ORDERID" with the whole JSON text, from
                // which it reads the order ID itself. Any other code becomes the tag, with the
                // status text as the message.
                if (statuscode.equals("SUCCESS")) {
                    requestListener.onStatus("ORDERID", response);
                } else {
                    requestListener.onStatus(statuscode, status);
                }
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));

        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
