/*
 * Asks the server for an order id and passes the server's status code and message on to a
 * RequestListener, relabelling a SUCCESS code as ORDERID with the status text as the message.
 * getInstance creates the single object and the static session. serverRequest must store the
 * listener before the reply arrives, because both callbacks use it. Failures, including empty
 * bodies, are recorded with Crashlytics together with the request text.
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

import org.json.JSONObject;

public class RazorOrderIDRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = RazorOrderIDRequest.class.getSimpleName();
    public static RazorOrderIDRequest mInstance;
    public Context mContext;
    public static SessionManager session;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public String paramsval = "blank";

    public RazorOrderIDRequest(Context mContext) {
        this.mContext = mContext;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(
                this.mContext).getRequestQueue();
    }

    public static RazorOrderIDRequest getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new RazorOrderIDRequest(mContext);
            session = new SessionManager(mContext);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        Request<String> stringRequest = new CustomStringVolleyRequest(session, url, params,
                this, this);
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());
        paramsval = url.toString() + params.toString();
        // Five-minute timeout, no retries and zero backoff, so the order request is sent once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                0,
                0.0F));

        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every network failure, whatever its status code, gets the same connection message.
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String arg0) {
        try {
            // The body is parsed as a JSON object before the emptiness check below; text that is
            // not an object goes to the catch.
            JSONObject jsonObject = new JSONObject(arg0);
            if (arg0.equals("null") || arg0.equals("")
                    || arg0.equals("[]")) {
                requestListener.onStatus("ELSE", "Server not Responding!");
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + arg0));
            } else {
                String status = jsonObject.getString("statuscode");
                String msg = jsonObject.getString("status");

                // Only SUCCESS changes the tag; PENDING, FAILED and any other code reach the
                // listener as the code itself with the server's message, so
                // {"statuscode":"PENDING","status":"wait"} gives ("PENDING", "wait").
                if (status.equals("SUCCESS")) {
                    requestListener.onStatus("ORDERID", msg);
                }
                else if (status.equals("PENDING")) {
                    requestListener.onStatus(status, msg);
                }
                else if (status.equals("FAILED")) {
                    requestListener.onStatus(status, msg);
                }
                else {
                    requestListener.onStatus(status, msg);
                }
            }
        } catch (Exception e) {
            // Missing statuscode or status keys also end here.
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + arg0));
        }

        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + arg0);
    }
}
