/*
 * Sends one request and passes the server's JSON status reply to a listener. getInstance supplies
 * the shared object and session, and serverRequest stores the listener and request text and queues
 * the request. onResponse reads "statuscode" and "status" and forwards them. onErrorResponse sends
 * the same connection message for every failure. Failures are recorded to Crashlytics with the
 * request text.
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

public class AgreementRequest implements Response.Listener<String>, Response.ErrorListener {

    /* Initialize Tag */
    public static final String TAG = AgreementRequest.class.getSimpleName();
    public static AgreementRequest mInstance;
    /**
     * Replaced on each serverRequest, so any pending reply goes to the newest listener.
     */
    public RequestListener requestListener;
    public Context mContext;
    public RequestQueue mRequestQueue;
    /**
     * Set only in getInstance, which must run before serverRequest uses it.
     */
    public static SessionManager session;
    public String paramsval = "blank";

    public AgreementRequest(Context mContext) {
        this.mContext = mContext;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    /* Initialize Singleton Instance */
    public static AgreementRequest getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new AgreementRequest(mContext);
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
        // Volley's default allows one retry, and with backoff multiplier 1 the retry waits 300000
        // + 300000 × 1 = 600000 ms. A call can take fifteen minutes before an error arrives.
        strRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        this.mRequestQueue.add(strRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every failure, including a 404 or 500 with a body, gets this one connection message
        // instead of the status mapping the other request classes use.
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
        if (AppConfig.LOG) {
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String string) {
        String response = string;
        try {
            // A reply that is not a JSON object throws here and is reported as "ERROR".
            JSONObject jsonObj = new JSONObject(response);
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", "Server not Responding!");
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            } else {
                String statuscode = jsonObj.getString("statuscode");
                String status = jsonObj.getString("status");
                // "SUCCESS" and "FAILED" pass the server code and text straight through. Any other
                // code stays as the tag but its text is replaced by a fixed message. A missing key
                // throws into the catch.
                if (statuscode.equals("SUCCESS")) {
                    requestListener.onStatus(statuscode, status);
                } else if (statuscode.equals("FAILED")) {
                    requestListener.onStatus(statuscode, status);
                } else {
                    requestListener.onStatus(statuscode, "Server not Responding!");
                }
            }
        } catch (Exception ex) {
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            if (AppConfig.LOG) {
                Log.e(TAG, ex.toString());
            }
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

}
