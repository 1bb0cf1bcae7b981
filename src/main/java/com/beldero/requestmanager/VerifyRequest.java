/*
 * Sends a verification-style request whose reply is passed on unparsed, tagged with a type string
 * supplied by the caller. Each serverRequest wraps its own Volley listeners, which first put that
 * call's type, listener and crash-report text back into the shared fields. They then delegate to
 * the class's own onResponse and onErrorResponse. The listener therefore parses the body according
 * to the tag it receives. Every network error produces one fixed connection message, and errors
 * and empty replies are recorded to Crashlytics.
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

public class VerifyRequest implements Response.Listener<String>, Response.ErrorListener {
    public Context mContext;
    public static final String TAG = VerifyRequest.class.getSimpleName();
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static VerifyRequest mInstance;
    public static SessionManager session;

    public VerifyRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();
    }

    /**
     * The first call creates the instance and the SessionManager. Later calls return the same
     * object regardless of the Context they pass.
     */
    public static VerifyRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VerifyRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    /**
     * Holds the type of the request whose reply is being delivered; each reply restores its own
     * caller's type before it is handled.
     */
    public String type="";
    public void serverRequest(final RequestListener context, String url, final Map<String, String> signupmap,String type) {
        this.type=type;
        requestListener = context;
        // These values are captured for this call only. Fields set on the shared instance can be
        // overwritten by a later serverRequest before this reply arrives.
        final String reqType = type;
        final RequestListener reqListener = context;
        final String reqParams = url.toString() + signupmap.toString();
        CustomStringVolleyRequest jsonRequest = new CustomStringVolleyRequest(session, url, signupmap, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The handlers below read the fields rather than the captured values, so the
                // fields must be restored before delegating.
                VerifyRequest.this.type = reqType;
                requestListener = reqListener;
                paramsval = reqParams;
                VerifyRequest.this.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VerifyRequest.this.type = reqType;
                requestListener = reqListener;
                paramsval = reqParams;
                VerifyRequest.this.onErrorResponse(error);
            }
        });
        if (AppConfig.LOG) {
            Log.e(TAG, url.toString() + signupmap.toString());
        }
        paramsval = url.toString() + signupmap.toString();
        // With Volley's defaults of one retry and multiplier 1, a timeout after 300000 ms leads to
        // one retry with a 600000 ms timeout.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(jsonRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Every Volley error gets this same connection message, whatever its HTTP status code.
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
        if (AppConfig.LOG) {
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    public String paramsval = "blank";

    @Override
    public void onResponse(String response) {

        try {
            // Each of these three body texts is reported with the tag "ELSE" and the raw body, and
            // is also recorded to Crashlytics.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", response);

                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));

            } else {

                // Any other body is passed on without parsing, tagged with the restored type. For
                // example, a type of "OTP" yields onStatus("OTP", body).
                requestListener.onStatus(type, response);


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
