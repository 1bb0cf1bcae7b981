/*
 * Sends a form request through the shared Volley queue and hands the server's reply to the
 * listener as raw text, leaving any parsing to it. Callers use getInstance, then serverRequest;
 * Volley calls back onResponse or onErrorResponse on this object. Each callback reports through
 * the listener's onStatus and records problems in Crashlytics with the saved page and parameters.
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

public class DownlineUserActiveInRequest implements Response.Listener<String>, Response.ErrorListener {

    public static SessionManager session;
    public static final String TAG = DownlineUserActiveInRequest.class.getSimpleName();
    public static DownlineUserActiveInRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public RequestListener requestListener;
    /**
     * Text of the latest request's page and parameters, used in Crashlytics reports.
     */
    public String paramsval = "blank";

    public DownlineUserActiveInRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    public static DownlineUserActiveInRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DownlineUserActiveInRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener listener, String vPage, Map<String, String> param) {
        // Replaces the listener from any earlier call; a reply to an earlier request still reaches
        // this newest listener.
        requestListener = listener;
        Request<String> stringVolleyRequest = new CustomStringVolleyRequest(session, vPage, param, this, this);
        if (AppConfig.LOG) Log.e(TAG, vPage.toString() + param.toString());
        paramsval = vPage.toString() + param.toString();
        // A single attempt of up to 300000 ms: zero retries, so the multiplier has no effect.
        stringVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0.0f));
        mRequestQueue.add(stringVolleyRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The message is the VolleyError text itself rather than a status-mapped AppConfig
        // message.
        requestListener.onStatus("ERROR", error.toString());
        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String result) {
        try {
            // The three empty forms are reported as ERROR with the body as message and also sent
            // to Crashlytics; anything else, even non-JSON text, goes out as DOWN_USERS.
            if (result.equals("null") || result.equals("") || result.equals("[]")) {
                requestListener.onStatus("ERROR", result);
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + result));
            } else {
                requestListener.onStatus("DOWN_USERS", result);
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + result));
        }
        if (AppConfig.LOG) Log.e(TAG, "Response  :: " + result);
    }
}
