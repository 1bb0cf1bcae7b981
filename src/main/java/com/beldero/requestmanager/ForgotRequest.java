/*
 * Sends a form request through the shared Volley queue and reads a single JSON object reply with
 * statuscode and status fields, passing both to the listener. Callers get the instance with
 * getInstance and call serverRequest; Volley then calls onResponse or onErrorResponse on this
 * object. HTTP failures map to fixed AppConfig messages, and both kinds of failure are recorded in
 * Crashlytics along with the page and parameters saved by serverRequest.
 */
package com.beldero.requestmanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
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

public class ForgotRequest implements Response.Listener<String>, Response.ErrorListener {

    public static SessionManager session;
    public static final String TAG = ForgotRequest.class.getSimpleName();
    public static ForgotRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public RequestListener requestListener;
    public String paramsval = "blank";

    public ForgotRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * Creates the instance and the static session on the first call only; later Contexts are
     * ignored.
     */
    public static ForgotRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ForgotRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener listener, String vPage, Map<String, String> param) {
        // Overwrites the listener held from any earlier call, so a reply to an earlier request
        // goes to the most recent caller.
        requestListener = listener;
        Request<String> stringVolleyRequest = new CustomStringVolleyRequest(session, vPage, param, this, this);
        if (AppConfig.LOG) Log.e(TAG, vPage.toString() + param.toString());
        paramsval = vPage.toString() + param.toString();
        // Waits up to 300000 ms and retries once; the retry's timeout becomes 600000 ms since
        // Volley adds the timeout times multiplier 1.0.
        stringVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        mRequestQueue.add(stringVolleyRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse response = error.networkResponse;
            // Errors with no HTTP response are reported to the listener as a generic error.
            if (response != null && response.data != null) {
                // 404, 500, 503 and 504 each get a matching AppConfig message; every other status,
                // for example 400, gets AppConfig.ERROR.
                int nStatus = error.networkResponse.statusCode;
                if (nStatus == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (nStatus == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (nStatus == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (nStatus == 504) {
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
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String result) {

        try {
            // Parsing comes before the empty-value check, so an empty body or "[]", not being a
            // JSON object, throws here and is reported from the catch branch as ERROR.
            JSONObject object = new JSONObject(result);
            if (result.equals("null") || result.equals("") || result.equals("[]")) {
                requestListener.onStatus("ELSE", "Server not Responding!");
            } else {
                // getString throws when statuscode or status is missing, which also lands in the
                // catch branch.
                String statuscode = object.getString("statuscode");
                String status = object.getString("status");
                // For {"statuscode":"FAILED","status":"Invalid user"} the listener gets ("FAILED",
                // "Invalid user"); an unknown code such as "PENDING" keeps its code but gets the
                // fixed message.
                if (statuscode.equals("SUCCESS")) {
                    requestListener.onStatus(statuscode, status);
                } else if (statuscode.equals("FAILED")) {
                    requestListener.onStatus(statuscode, status);
                } else {
                    requestListener.onStatus(statuscode, "Server not Responding!");
                }
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + result));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }
        if (AppConfig.LOG) Log.e(TAG, "Response  :: " + result);
    }
}
