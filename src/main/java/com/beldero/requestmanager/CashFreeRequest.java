/*
 * Sends a request and passes the raw response body to a RequestListener under this class's own
 * success tag, leaving all parsing to the caller. getInstance keeps a single shared object and
 * SessionManager. serverRequest stores the listener and the url-plus-params text, then queues the
 * Volley request, whose callbacks return to this object. Empty replies become "ELSE", and HTTP
 * failures are mapped to AppConfig messages by status code. Every error is recorded to Crashlytics
 * with the saved request text.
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

public class CashFreeRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = CashFreeRequest.class.getSimpleName();
    public static CashFreeRequest mInstance;
    public RequestListener requestListener;
    public String paramsval = "blank";
    public RequestQueue mRequestQueue;
    public Context mContext;
    public static SessionManager session;

    public CashFreeRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Lazily creates the shared instance. The SessionManager comes from the first context and is
     * kept for all later requests.
     */
    public static CashFreeRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CashFreeRequest(context);
            session = new SessionManager(context);

        }
        return mInstance;
    }

    public void serverRequest(RequestListener cb, String url, Map<String, String> params) {
        // Replaced on each call, so a response to an earlier request that is still pending is
        // delivered to the newest listener.
        this.requestListener = cb;
        Request<String> stringRequest = new CustomStringVolleyRequest(session, url, params, this, this);
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());

        // Kept for the Crashlytics reports in the callbacks, which otherwise have no access to the
        // url or params.
        paramsval = url.toString() + params.toString();

        // 300000 ms timeout per attempt, with Volley's default retry count and backoff multiplier.
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Network failures with no HTTP response are passed to the listener as a general error
            // and recorded below.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // Example: a 500 carrying a body gives ("ERROR", AppConfig.ERROR500); a 401 gives
                // AppConfig.ERROR.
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
                // A network response without a body is treated the same as no response at all.
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            // If reporting throws, the listener is called a second time with the generic error.
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }

        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // The body is forwarded unparsed, so any non-empty text counts as success here,
            // whether it is valid JSON or not.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                requestListener.onStatus("CASHFREE", response);
            } else {
                // Unlike the error paths, empty replies are not recorded to Crashlytics.
                requestListener.onStatus("ELSE", "Server not Responding!");
            }

        } catch (Exception e) {
            // Reached only if response is null, which makes equals throw, or if the listener
            // itself throws.
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());

            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
