/*
 * Sends a form request through a shared Volley queue and reports the outcome to a RequestListener
 * as a pair of strings. A parsed reply gives "COMP" with the server's status text, an empty reply
 * gives "ELSE", and network or parse failures give "ERROR". One lazily built instance serves all
 * callers. getInstance must run before serverRequest so that the static session exists when the
 * request is built. Each failure is also recorded to Crashlytics together with the url and params
 * of the latest request.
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

import org.json.JSONObject;

/**
 * Volley calls onResponse or onErrorResponse for each request queued here; both report through
 * requestListener, which is set to the listener of the request being delivered just before each
 * callback runs.
 */
public class ComplaintRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = ComplaintRequest.class.getSimpleName();
    /**
     * Singleton kept for the process; only the first getInstance call builds it, so contexts
     * passed on later calls are ignored.
     */
    public static ComplaintRequest mInstance;
    public Context mContext;
    public RequestQueue mRequestQueue;
    public static SessionManager session;
    public RequestListener requestListener;
    /**
     * Holds "blank" until the first serverRequest, then the url and params text of the newest
     * call; the error and parse paths attach it to their Crashlytics records.
     */
    public String paramsval = "blank";

    public ComplaintRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static ComplaintRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ComplaintRequest(context);
            // The session is made only alongside the first instance, from that same context;
            // calling the constructor directly does not create it.
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener listener, String url, final Map<String, String> parms) {
        requestListener = listener;
        final RequestListener reqListener = listener;

        CustomStringVolleyRequest strReq = new CustomStringVolleyRequest(session, url, parms,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestListener = reqListener;
                        ComplaintRequest.this.onResponse(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestListener = reqListener;
                        ComplaintRequest.this.onErrorResponse(error);
                    }
                });
        if (AppConfig.LOG) {
            Log.e(TAG, url.toString() + parms.toString());
        }
        paramsval = url.toString() + parms.toString();
        // Timeout of 300000 ms (five minutes) with one retry; with a backoff multiplier of 1.0
        // Volley adds the timeout to itself for the retry, so the second try may wait 600000 ms
        // before onErrorResponse runs.
        strReq.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));

        mRequestQueue.add(strReq);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Errors without an HTTP body, such as timeouts or no connection, send a generic
            // "ERROR" status; all errors are also recorded to Crashlytics below.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // Maps the four listed codes to their own AppConfig messages; any other code that
                // came with a body, such as 400 or 401, falls to the generic message.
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
                        break;
                }
                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
        // Runs for every error, and tags it with the last url and params sent.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // The literal texts "null", "", and "[]" skip parsing and report "ELSE"; anything else
            // must be a JSON object, or the parse throws into the catch below. A null response
            // throws at the first equals call and is caught there too.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject myJson = new JSONObject(response);
                {
                    if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                        // A missing "status" key throws JSONException here, so the listener gets
                        // "ERROR" instead of "COMP".
                        String status = myJson.getString("status");
                        requestListener.onStatus("COMP", status);

                    }
                }
            } else {
                requestListener.onStatus("ELSE", "Server not Responding!");
            }

        } catch (Exception e) {
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
            // Records the raw response with the request text so the reply that failed to parse can
            // be seen.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
