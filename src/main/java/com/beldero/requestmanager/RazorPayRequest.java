/*
 * Creates a payment order on the server, then hands the returned order id to a RequestListener
 * under the tag RAZOR, or the server's message under FAILED. getInstance builds the shared object
 * and the static session once. serverRequest stores the listener and the request text, then queues
 * the request so that onResponse or onErrorResponse can report back. Every error and parse failure
 * is recorded with Crashlytics.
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

public class RazorPayRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = RazorPayRequest.class.getSimpleName();
    public static RazorPayRequest mInstance;
    public Context mContext;
    public static SessionManager session;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    /**
     * Latest url and params, attached to Crashlytics reports.
     */
    public String paramsval = "blank";

    public RazorPayRequest(Context mContext) {
        this.mContext = mContext;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(
                this.mContext).getRequestQueue();
    }

    public static RazorPayRequest getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new RazorPayRequest(mContext);
            session = new SessionManager(mContext);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        final Request<String> stringRequest = new CustomStringVolleyRequest(session, url, params,
                this, this);
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());
        paramsval = url.toString() + params.toString();
        // Default Volley retry count and backoff with a five-minute timeout per attempt, so this
        // request can be sent more than once after a timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            // Errors without a response body get the generic error message.
            if (networkResponse != null && networkResponse.data != null) {
                // Status codes 404, 500, 503 and 504 get matching AppConfig messages; anything
                // else gets AppConfig.ERROR.
                switch (networkResponse.statusCode) {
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
                if (AppConfig.LOG)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
        // Runs after every error path.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String arg0) {
        try {
            // The emptiness check comes before parsing here, so an empty string, "null" and "[]"
            // report ELSE instead of reaching the catch.
            if (arg0.equals("null") || arg0.equals("")
                    || arg0.equals("[]")) {
                requestListener.onStatus("ELSE", "Server not Responding!");
            } else {
                JSONObject jsonObject = new JSONObject(arg0);
                if (!arg0.equals("null") && !arg0.equals("")
                        && !arg0.equals("[]")) {
                    String status = jsonObject.getString("statuscode");
                    String msg = jsonObject.getString("status");
                    // Only SUCCESS reads the orderid key, so a failed reply need not carry one.
                    // {"statuscode":"SUCCESS","status":"ok","orderid":"x1"} sends ("RAZOR", "x1"),
                    // while any other code sends ("FAILED", status text).
                    if (status.equals("SUCCESS")) {
                        String orderid = jsonObject.getString("orderid");
                        requestListener.onStatus("RAZOR", orderid);
                    }
                    else {
                        requestListener.onStatus("FAILED", msg);
                    }
                }
            }
        } catch (Exception e) {
            // Reached when the body is not a JSON object or a needed key is missing.
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + arg0));
        }

        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + arg0);
    }
}
