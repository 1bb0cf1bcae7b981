/*
 * Sends a clear-notifications request through the shared Volley queue and reports the result to a
 * RequestListener as a status code and message. getInstance builds one shared instance,
 * serverRequest stores the listener and queues the request with this object as both callbacks, and
 * Volley then calls onResponse or onErrorResponse. HTTP errors map to fixed AppConfig messages,
 * and server replies map SUCCESS and FAILED straight through. Every error and every parse failure
 * is also recorded in Crashlytics with the url and parameters of the latest request.
 */
package com.beldero.requestmanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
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

import static com.beldero.config.AppConfig.LOG;

public class ClearNotificationsRequest implements Response.Listener<String>,Response.ErrorListener {

    public Context mContext;
    public static final String TAG = ClearNotificationsRequest.class.getSimpleName();
    public RequestQueue mRequestQueue;
    public static ClearNotificationsRequest mInstance;
    public static SessionManager session;
    public RequestListener requestListener;
    /**
     * Crash-report prefix: "blank" until the first request, then the url followed by the parameter
     * map's text.
     */
    public String paramsval="blank";

    public ClearNotificationsRequest(Context context)
    {
        this.mContext = context;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    /**
     * Only the first call creates the instance and the static session; later contexts are not
     * used.
     */
    public static ClearNotificationsRequest getInstance(Context context)
    {
        if(mInstance == null)
        {
            mInstance = new ClearNotificationsRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(final RequestListener resultCallback, String url, final Map<String, String> params)
    {
        // One listener at a time: a second call before the first answers sends both answers to the
        // new listener.
        requestListener = resultCallback;
        CustomStringVolleyRequest jsonObjRequest = new CustomStringVolleyRequest(session, url, params, this, this);
        if (LOG)
        {
            Log.e(TAG, url.toString() + params.toString());
        }
        // For url U and params {id=5} this gives "U{id=5}", the prefix used by both crash reports.
        paramsval=url.toString() + params.toString();
        // First timeout 300000 ms, one retry at 600000 ms, since the multiplier 1.0 adds the
        // current timeout once.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0F));
        mRequestQueue.add(jsonObjRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try
        {
            NetworkResponse networkResponse = error.networkResponse;
            // With no HTTP response (timeout, offline), the listener gets the generic error; the
            // crash report is sent as well.
            if(networkResponse != null && networkResponse.data != null)
            {
                // 404, 500, 503 and 504 get their own AppConfig texts; every other status falls to
                // AppConfig.ERROR.
                switch(networkResponse.statusCode)
                {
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

                if (LOG)
                {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            }
            else
            {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
        // This runs after the try and catch, so an error is reported even when the listener was
        // already told.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" " + error.toString()));
    }

    @Override
    public void onResponse(String response)
    {
        try
        {
            // Parsing comes before the empty-body check, so any body that is not a JSON object
            // throws here and is answered from the catch with "ERROR".
            JSONObject jsonRootObject = new JSONObject(response);
            if(response.equals("null") || response.equals("") || response.equals("[]"))
            {
                requestListener.onStatus("ELSE", "Server not Responding!");
            }
            else
            {
                String statuscode = jsonRootObject.getString("statuscode");
                String status = jsonRootObject.getString("status");

                // SUCCESS and FAILED pass the server message through; any other statuscode keeps
                // its code but gets the fixed text "Server not Responding!".
                if (statuscode.equals("SUCCESS")) {
                    requestListener.onStatus(statuscode, status);
                } else if (statuscode.equals("FAILED")) {
                    requestListener.onStatus(statuscode, status);
                } else {
                    requestListener.onStatus(statuscode, "Server not Responding!");
                }
            }
        }
        catch (Exception e)
        {
            // Reached when the body is not a JSON object or statuscode or status is missing; the
            // raw body goes to Crashlytics.
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" " + response));
            if (LOG)
            {
                Log.e(TAG, e.toString());
            }
        }

        if (LOG)
        {
            Log.e(TAG, "Response  :: " + response);
        }

    }

}
