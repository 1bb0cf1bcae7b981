/*
 * Downloads operator data in the background and saves the raw reply text into the session through
 * setOpList, without parsing it. The listener is stored but never called: success is silent, and a
 * failed request or a failed save is only logged and recorded to Crashlytics with the request
 * text. getInstance must be called before serverRequest so the static session exists.
 */
package com.beldero.requestmanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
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

public class AllOperatorBackGroundRequest implements Response.Listener<String>, Response.ErrorListener {

    /* Initialize Tag */
    public static final String TAG = AllOperatorBackGroundRequest.class.getSimpleName();
    public static AllOperatorBackGroundRequest mInstance;
    public RequestListener requestListener;
    public Context mContext;
    public RequestQueue mRequestQueue;
    /**
     * Created only in getInstance; onResponse writes the operator reply into it.
     */
    public static SessionManager session;
    /**
     * Latest URL and parameters, attached to each crash report.
     */
    public String paramsval = "blank";

    public AllOperatorBackGroundRequest(Context mContext) {
        this.mContext = mContext;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    /* Initialize Singleton Instance */
    public static AllOperatorBackGroundRequest getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new AllOperatorBackGroundRequest(mContext);
            session = new SessionManager(mContext);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        Request<String> strRequest = new CustomStringVolleyRequest(session, url, params, this, this);
        if (AppConfig.LOG) {
            Log.e(TAG, url.toString() + params.toString());
        }
        paramsval = url.toString() + params.toString();
        // One retry on Volley's defaults: the first attempt waits 300000 ms and the retry 600000
        // ms, up to fifteen minutes in all.
        strRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        this.mRequestQueue.add(strRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Only logging happens here, and only when the error has a response body; no status
            // reaches the caller for any error.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Recorded for each error, with or without a network response.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String string) {
        String response = string;
        try {
            // Stored exactly as received, so code reading the operator list from the session must
            // parse it itself.
            session.setOpList(response);
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG) {
                Log.e(TAG, ex.toString());
            }
        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response.toString());
        }
    }

}
