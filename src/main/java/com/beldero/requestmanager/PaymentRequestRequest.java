/*
 * Sends one payment request through the shared Volley queue and turns the server's reply into a
 * status and message pair for a RequestListener. getInstance creates the single shared object and
 * the static session that each request is built with, so it must run before serverRequest.
 * serverRequest stores the listener and the request text, and the asynchronous callbacks read both
 * later. A second call made before the first reply arrives therefore replaces the listener that
 * the first reply reaches. Every error path records the stored request text with Crashlytics.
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

public class PaymentRequestRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = PaymentRequestRequest.class.getSimpleName();
    /**
     * Shared object created on the first getInstance call; later calls ignore their Context
     * argument and return this same object.
     */
    public static PaymentRequestRequest mInstance;
    public Context mContext;
    /**
     * Static session, set once together with mInstance, and passed into every
     * CustomStringVolleyRequest this class builds.
     */
    public static SessionManager session;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    /**
     * Text of the latest request, the url followed by the params, attached to Crashlytics reports;
     * it stays "blank" until serverRequest runs.
     */
    public String paramsval = "blank";

    public PaymentRequestRequest(Context mContext) {
        this.mContext = mContext;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(
                this.mContext).getRequestQueue();
    }

    /**
     * Only the first call creates the object and the session, so the Context given then is the one
     * kept.
     */
    public static PaymentRequestRequest getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new PaymentRequestRequest(mContext);
            session = new SessionManager(mContext);
        }
        return mInstance;
    }

    /**
     * Queues the request and returns at once; the outcome reaches the listener later through
     * onResponse or onErrorResponse, with this object serving as both Volley callbacks.
     */
    public void serverRequest(RequestListener requestListener, String url,
                              final Map<String, String> params) {
        this.requestListener = requestListener;
        final Request<String> stringRequest;
        stringRequest = new CustomStringVolleyRequest(session,url, params,
                this, this);
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());
        // Stored so that error and parse-failure reports can say which request failed, for example
        // the url followed by the map's text such as {a=1}.
        paramsval = url.toString() + params.toString();
        // Five minutes, or 300000 ms, for a single attempt; a payment request is never resent,
        // so the server cannot receive it twice.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            // A failure with no response body, such as a timeout or no connection, skips the
            // switch and reports a generic error to the listener.
            if (networkResponse != null && networkResponse.data != null) {
                // Known HTTP codes map to their own AppConfig messages, so a 503 reply sends
                // ("ERROR", AppConfig.ERROR503); any other code falls through to AppConfig.ERROR.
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
            // An exception thrown inside a listener call also lands here, and the listener is then
            // called again with the generic error.
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
        // Runs on every error.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String arg0) {
        try {
            // The body is parsed as a JSON object before the checks below; text that is not an
            // object throws and goes to the catch.
            JSONObject jsonObject = new JSONObject(arg0);
            if (arg0.equals("null") || arg0.equals("")
                    || arg0.equals("[]")) {
                requestListener.onStatus("ELSE", "Server not Responding!");
            } else {
                String status = jsonObject.getString("statuscode");
                String msg = jsonObject.getString("status");
                // statuscode decides the outcome: SUCCESS becomes the tag PAY with the server's
                // status text, FAILED is passed on unchanged, and any other code keeps its own tag
                // but gets a fixed message.
                if (status.equals("SUCCESS")) {
                    requestListener.onStatus("PAY", msg);
                }
                else if (status.equals("FAILED")) {
                    requestListener.onStatus(status, msg);
                }
                else {
                    requestListener.onStatus(status, "Server not Responding!");
                }
            }
        } catch (Exception e) {
            // Missing statuscode or status keys also end here; Crashlytics gets the request text
            // together with the raw body.
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + arg0));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }

        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + arg0);
    }
}
