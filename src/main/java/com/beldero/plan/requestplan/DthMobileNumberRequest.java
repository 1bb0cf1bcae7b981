/*
 * Sends a Volley string request and hands a non-empty body to the listener under the status
 * "DTH_MOB", or "ELSE" with "No Record Found!" when the body is empty-like. Failures become
 * "ERROR" statuses whose message depends on the HTTP code, and each failure is recorded to
 * Crashlytics with the request text. The single shared instance comes from getInstance, and each
 * serverRequest call resets the listener and request label used by both callbacks.
 */
package com.beldero.plan.requestplan;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.RequestListener;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.plan.model.TariffsListDTHBean;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Map;

public class DthMobileNumberRequest implements Response.Listener<String>,
    Response.ErrorListener {
    public static final String TAG = DthMobileNumberRequest.class.getSimpleName();
    /**
     * Lazily created singleton; it keeps the Context of the first caller.
     */
    public static DthMobileNumberRequest mInstance;
    public RequestListener requestListener;
    public Context mContext;
    public RequestQueue mRequestQueue;
    /**
     * Static and filled only in getInstance, so the constructor alone leaves it unset unless
     * getInstance ran earlier.
     */
    public static SessionManager session;
    /**
     * Text of the latest URL and parameters; it starts as "blank" and labels the crash records.
     */
    public String paramsval = "blank";
    public List<TariffsListDTHBean> listview;
    public TariffsListDTHBean bean;

    public DthMobileNumberRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Not synchronized, so the first call decides which Context and SessionManager are kept.
     */
    public static DthMobileNumberRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DthMobileNumberRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String serviceURL,
                              Map<String, String> params) {
        // Replaces the previous listener, so the callback for an earlier request that is still
        // pending goes to this one.
        this.requestListener = requestListener;
        CustomStringVolleyRequest stringRequest = new CustomStringVolleyRequest(session, serviceURL, params,
            this, this);
        if (AppConfig.LOG) {
            Log.e(TAG, serviceURL.toString() + params.toString());
        }
        paramsval  =serviceURL.toString() + params.toString();
        // A 300000 ms timeout with no retries and no backoff, so the request is sent exactly once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0));
        mRequestQueue.add(stringRequest);
    }

    /**
     * Known codes get fixed messages and other codes are reported as "code - message". A failure
     * with no network response is reported with the general error message and recorded.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse response = error.networkResponse;

            // A response without a body is treated like having no response and gets the general
            // error message.
            if (response != null && response.data != null) {

                if (error.networkResponse.statusCode == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (error.networkResponse.statusCode == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (error.networkResponse.statusCode == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (error.networkResponse.statusCode == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    // For example, 401 becomes "401 - " plus the general error text.
                    requestListener.onStatus("ERROR", error.networkResponse.statusCode + " - " + AppConfig.ERROR);
                }
                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            requestListener.onStatus("ERROR", e.toString());
        }
        // Runs for every failure.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {

        try {
            // The literal strings "null", "" and "[]" are treated as no data, and anything else is
            // passed on raw.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                // The status "DTH_MOB" identifies this request to a listener shared with other
                // requests.
                requestListener.onStatus("DTH_MOB", response);
            } else {

                requestListener.onStatus("ELSE", "No Record Found!");
            }
        } catch (Exception e) {
            // Reached on a null body or when the listener throws, and reports ERROR with the
            // exception text.
            requestListener.onStatus("ERROR", e.toString());
            //TO maintain log of Error
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));

            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        // Runs after the listener is called, whichever branch was taken.
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
