/*
 * Sends a password-change request through the app's shared Volley queue and reduces its outcome to
 * one status code and message pair for a RequestListener. Callers get the single instance from
 * getInstance, then call serverRequest with a listener, a url and a parameter map; Volley later
 * calls onResponse or onErrorResponse on this same object. The listener, the session and the
 * crash-report prefix are fields shared by every call, so a new request replaces the listener that
 * any still-pending request will report to. Network failures and replies that cannot be parsed are
 * also recorded in Crashlytics, tagged with the request url.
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

/**
 * The instance is its own success and error listener, so both Volley callbacks land on this object
 * and read the fields set by serverRequest.
 */
public class ChangePasswordRequest implements Response.Listener<String>,Response.ErrorListener {

    public Context mContext;
    public static final String TAG = ChangePasswordRequest.class.getSimpleName();
    public RequestQueue mRequestQueue;
    public static ChangePasswordRequest mInstance;
    public static SessionManager session;
    public RequestListener requestListener;
    /**
     * Prefix for crash reports: "blank" until the first serverRequest, then the url of the most
     * recent request, which may not be the one that failed.
     */
    public String paramsval="blank";

    public ChangePasswordRequest(Context context)
    {
        this.mContext = context;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    /**
     * Lazy singleton: the first caller's context builds the instance and the static session, and
     * contexts passed on later calls are ignored.
     */
    public static ChangePasswordRequest getInstance(Context context)
    {
        if(mInstance == null)
        {
            mInstance = new ChangePasswordRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(final RequestListener resultCallback, String url, final Map<String, String> params)
    {
        requestListener = resultCallback;
        // The static session is only set by getInstance, so the instance must come from there for
        // the request to get a session.
        CustomStringVolleyRequest jsonObjRequest = new CustomStringVolleyRequest(session, url, params, this, this);
        // params carry passwords, so only the url is logged and reported
        if (LOG)
        {
            Log.e(TAG, url.toString());
        }
        paramsval=url.toString();
        // Volley DefaultRetryPolicy: 300000 ms first timeout, one retry, multiplier 1.0, so the
        // retry waits 300000 + 300000 × 1.0 = 600000 ms.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0F));
        mRequestQueue.add(jsonObjRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try
        {
            NetworkResponse networkResponse = error.networkResponse;
            // An error with no HTTP response, such as a timeout or no connection, is reported
            // to the listener as a generic error.
            if(networkResponse != null && networkResponse.data != null)
            {
                // Only 404, 500, 503 and 504 have their own AppConfig messages; any other status,
                // such as 401, gets the generic AppConfig.ERROR.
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
        // Runs after both the try and the catch, so every error is reported.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" " + error.toString()));
    }

    @Override
    public void onResponse(String response)
    {
        try
        {
            // The bodies "null", "" and "[]" count as no answer and are reported with the code
            // "ELSE"; any other body must be a JSON object with string fields statuscode and
            // status.
            if(response.equals("null") || response.equals("") || response.equals("[]"))
            {
                requestListener.onStatus("ELSE", "Server not Responding!");
            }
            else
            {
                JSONObject jsonRootObject = new JSONObject(response);
                if(!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                    String statuscode = jsonRootObject.getString("statuscode");
                    String status = jsonRootObject.getString("status");

                    // The server's statuscode and message reach the listener unchanged, with no
                    // SUCCESS or FAILED mapping as in the other requests here.
                    requestListener.onStatus(statuscode, status);
                }
            }
        }
        catch (Exception e)
        {
            // A body that is not JSON or lacks either field ends up here; the raw body is sent to
            // Crashlytics after the url prefix.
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
