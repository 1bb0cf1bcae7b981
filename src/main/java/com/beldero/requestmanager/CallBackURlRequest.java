/*
 * Sends a callback request once, without retries. It hands the server's own statuscode and status
 * straight to a RequestListener as the tag and the message. getInstance keeps one shared object
 * and SessionManager. serverRequest stores the listener and the request text and queues the
 * request, and Volley calls back onResponse or onErrorResponse on that object. Every transport
 * failure produces one fixed message, and failures and empty replies are recorded to Crashlytics.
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

public class CallBackURlRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = CallBackURlRequest.class.getSimpleName();
    public static CallBackURlRequest mInstance;
    public RequestListener requestListener;
    public String paramsval = "blank";
    public RequestQueue mRequestQueue;
    public Context mContext;
    public static SessionManager session;

    public CallBackURlRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static CallBackURlRequest getInstance(Context context) {
        // The SessionManager is built once, from the first context, and shared by all later
        // requests.
        if (mInstance == null) {
            mInstance = new CallBackURlRequest(context);
            session = new SessionManager(context);

        }
        return mInstance;
    }

    public void serverRequest(RequestListener cb, String url, Map<String, String> params) {
        // Replaced on each call, so an earlier request that is still pending reports to this
        // listener.
        this.requestListener = cb;
        Request<String> stringRequest = new CustomStringVolleyRequest(session, url, params, this, this);
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());

        paramsval = url.toString() + params.toString();

        // The single attempt may wait up to 300000 ms, five minutes, before failing.
        int socketTimeout = 300000;
        // no retries for callback requests
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 0.0F);
        stringRequest.setRetryPolicy(policy);
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // The same message is sent for every failure, whether a timeout, no connection or an HTTP
        // error status.
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");

        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());

        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        // Both start empty, so absent keys are forwarded as "" instead of throwing.
        String statuscode = "";
        String status = "";
        try {
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject jsonObject = new JSONObject(response);
                // Example: {"status":"done"} has no statuscode, so the listener gets ("", "done").
                // Callers must handle an empty tag.
                statuscode = jsonObject.has("statuscode") ? jsonObject.getString("statuscode") : "";
                status = jsonObject.has("status") ? jsonObject.getString("status") : "";

                // The server's statuscode becomes the listener tag unchanged, so callers match on
                // the server's own values.
                requestListener.onStatus(statuscode, status);
            } else {
                requestListener.onStatus("ELSE", "Server not Responding!");
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            }

        } catch (Exception e) {
            // Reached on a body that is not a JSON object, on a null response, or if the listener
            // throws.
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());

            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
