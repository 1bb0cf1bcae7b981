/*
 * Asks the server to send a login OTP and hands the raw reply body to a RequestListener without
 * parsing it. serverRequest records the URL and parameters in paramsval and queues the request on
 * the shared Volley queue. Volley later calls onResponse or onErrorResponse on the same singleton.
 * Any non-empty body reaches the listener under "LOGINOTP", leaving its meaning to the caller, and
 * empty replies and errors are also sent to Crashlytics.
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

public class MobileOtpSendRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = MobileOtpSendRequest.class.getSimpleName();
    public Context mContext;
    public RequestQueue mRequestQueue;
    public static MobileOtpSendRequest mInstance;
    /**
     * Static and set only on the first getInstance call; every request carries this session.
     */
    public static SessionManager session;
    public RequestListener requestListener;

    public String paramsval="blank";


    public MobileOtpSendRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    public static MobileOtpSendRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MobileOtpSendRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String Url, final Map<String, String> params) {

        this.requestListener = requestListener;

        CustomStringVolleyRequest stringRequest = new CustomStringVolleyRequest(session, Url, params, this, this);

        if (AppConfig.LOG) {
            Log.e(TAG, Url.toString() + params.toString());
        }

        // paramsval includes the parameter map, so Crashlytics reports contain the submitted
        // values.
        paramsval=Url.toString() + params.toString();

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Unlike the other request classes here, the listener gets Volley's own error text, not a
        // fixed connection message.
        this.requestListener.onStatus("ERROR", error.toString());
        if (AppConfig.LOG) {
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));


    }


    @Override
    public void onResponse(String response) {

        try {

            // Only the literal bodies "null", "" and "[]" count as empty; anything else, even a
            // JSON error object, is passed on as "LOGINOTP".
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {

                this.requestListener.onStatus("LOGINOTP", response);

            } else {
                this.requestListener.onStatus("ELSE", response);
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));


            }


        } catch (Exception e) {

            this.requestListener.onStatus("ERROR", e.toString());

            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
        }

        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
