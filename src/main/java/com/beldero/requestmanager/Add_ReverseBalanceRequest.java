/*
 * Sends a single request and turns the server's JSON object reply into one listener status.
 * serverRequest stores the listener and the request text, then queues a request on the shared
 * Volley queue. Volley calls onResponse, which reads "statuscode" and "status", or
 * onErrorResponse, which maps the HTTP status to an error message. Both paths report through
 * onStatus and record failures to Crashlytics with the request text.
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

public class Add_ReverseBalanceRequest implements Response.Listener<String>, Response.ErrorListener {

    /* Initialize Tag */
    public static final String TAG = Add_ReverseBalanceRequest.class.getSimpleName();
    /**
     * One shared instance, built with the Context of the first getInstance call.
     */
    public static Add_ReverseBalanceRequest mInstance;
    /**
     * Created only by getInstance, which must therefore run before serverRequest.
     */
    public static SessionManager session;
    /**
     * Overwritten by each serverRequest, so it always points at the caller of the latest request.
     */
    public RequestListener requestListener;
    public Context mContext;
    public RequestQueue mRequestQueue;
    /**
     * Starts as "blank" and then holds the latest URL and parameters for crash reports.
     */
    public String paramsval = "blank";

    public Add_ReverseBalanceRequest(Context mContext) {
        this.mContext = mContext;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    /* Initialize Singleton Instance */
    public static Add_ReverseBalanceRequest getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new Add_ReverseBalanceRequest(mContext);
            session = new SessionManager(mContext);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        // Set before the request is built and queued, so crash reports from its callbacks carry
        // this request's URL and parameters.
        paramsval = url.toString() + params.toString();
        Request<String> strRequest = new CustomStringVolleyRequest(session, url, params, this, this);
        if (AppConfig.LOG) {
            Log.e(TAG, url.toString() + params.toString());
        }
        // Unlike the list requests, this one uses no retries on top of the 300000 ms timeout,
        // so a timed-out request is not sent again.
        strRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        this.mRequestQueue.add(strRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // An error without a network response sends the generic error status to the caller.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // 404, 500, 503 and 504 map to their own messages; any other code with a body,
                // such as 400, gets AppConfig.ERROR.
                switch (error.networkResponse.statusCode) {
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
                }
                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
        // Recorded after the listener is told, for every error.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String string) {
        String response = string;
        try {
            // The reply is parsed as an object first; text that is not a JSON object throws here
            // and the catch reports "ERROR".
            JSONObject jsonObj = new JSONObject(response);
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", "Server not Responding!");
            } else {
                // Both keys are required; getString throws on a missing one and the listener gets
                // "ERROR".
                String statuscode = jsonObj.getString("statuscode");
                String status = jsonObj.getString("status");
                // "SUCCESS" reaches the listener under the tag "CRDR" with the server's text.
                // "FAILED" keeps its own code as the tag. Any other code is passed as the tag with
                // the fixed "Server not Responding!" text.
                if (statuscode.equals("SUCCESS")) {
                    requestListener.onStatus("CRDR", status);
                } else if (statuscode.equals("FAILED")) {
                    requestListener.onStatus(statuscode, status);
                } else {
                    requestListener.onStatus(statuscode, "Server not Responding!");
                }
            }
        } catch (Exception ex) {
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG) {
                Log.e(TAG, ex.toString());
            }
        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

}
