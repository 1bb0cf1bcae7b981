/*
 * Requests the balance and dmrbalance values from the server and stores them in the SessionManager
 * when the call succeeds. getInstance creates the shared instance and its static session once.
 * serverRequest stores the listener and the request text, then queues a CustomStringVolleyRequest,
 * and Volley answers on onResponse or onErrorResponse. A "SUCCESS" status code saves both values
 * before the listener is told. "FAILED" and other codes pass through, while network and parse
 * errors come back as "ERROR" and are recorded in Crashlytics.
 */
package com.beldero.requestmanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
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

public class GetBalanceRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = GetBalanceRequest.class.getSimpleName();

    /*
     * Making the GetBalanceRequest a pseudo - singleton class
     */
    public static GetBalanceRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public RequestListener requestListener;
    public String paramsval = "blank";

    /**
     * Static and set only by the first getInstance call; serverRequest and onResponse both depend
     * on it.
     */
    public static SessionManager session;

    public GetBalanceRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance unchanged.
     */
    public static GetBalanceRequest getInstance(Context context) {

        //If mInstance object is not initialised,
        //this means about First time
        //else Use existing object
        if (mInstance == null) {
            mInstance = new GetBalanceRequest(context);
            session = new SessionManager(context);

        }

        return mInstance;
    }

    public void serverRequest(RequestListener listener, String url, Map<String, String> params) {

        // Replaces any earlier listener, so pending responses report to the one stored last.
        requestListener = listener;
        CustomStringVolleyRequest strReq = new CustomStringVolleyRequest(session,url, params,
                this, this);

        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());
        paramsval = url.toString() + params.toString();
        int socketTimeout = 300000;//5 minutes
        // One retry at a 300000 ms timeout, growing to 600000 ms on the retry because of the 1.0
        // backoff multiplier.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        strReq.setRetryPolicy(policy);
        mRequestQueue.add(strReq);

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every network failure, whatever its HTTP status, reaches the listener as "ERROR" with
        // the VolleyError text and is also recorded in Crashlytics.
        requestListener.onStatus("ERROR", error.toString());
        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonValues = new JSONObject(response);
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", response);
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
            } else {
                JSONObject jsonObject = jsonValues;
                // All four keys are required. If one is missing, getString throws and the listener
                // gets "ERROR" instead of the server's status.
                String statuscode = jsonObject.getString("statuscode");
                String status = jsonObject.getString("status");
                String balance = jsonObject.getString("balance");
                String dmrBalance = jsonObject.getString("dmrbalance");
                // Only "SUCCESS" updates the stored balances. Both are written before the listener
                // is called, so the listener can read the new values from the session.
                if (statuscode.equals("SUCCESS")) {
                    session.setBalance(balance);
                    session.setDMRBalance(dmrBalance);
                    requestListener.onStatus(statuscode, status);
                } else if (statuscode.equals("FAILED")) {
                    // A "FAILED" code passes the server's status message through unchanged.
                    requestListener.onStatus(statuscode, status);
                } else {
                    // Any other code passes the whole raw body as the message, so the listener
                    // receives JSON text rather than a status line.
                    requestListener.onStatus(statuscode, response);
                }
            }
        } catch (Exception e) {
            // Parse errors are reported with the same "ERROR" code as network failures, with the
            // exception text as the message.
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }

}
