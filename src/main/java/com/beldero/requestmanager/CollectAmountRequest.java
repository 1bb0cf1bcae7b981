/*
 * Sends a collect-amount request once through the shared Volley queue and reports the outcome to a
 * RequestListener. getInstance returns the single shared instance, serverRequest records the
 * listener and the url with parameters, and Volley answers through onResponse or onErrorResponse
 * on the same object. A successful server reply is renamed to the code "COLLECT" so the listener
 * can tell it apart from other results. Errors and unreadable replies are also recorded in
 * Crashlytics with the latest url and parameters.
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

public class CollectAmountRequest implements Response.Listener<String>,Response.ErrorListener {

    public Context mContext;
    public static final String TAG = CollectAmountRequest.class.getSimpleName();
    public RequestQueue mRequestQueue;
    public static CollectAmountRequest mInstance;
    public static SessionManager session;
    public RequestListener requestListener;
    /**
     * Holds "blank" until the first request, then url plus params text; a later call overwrites
     * it, so a crash report shows the latest request.
     */
    public String paramsval="blank";

    public CollectAmountRequest(Context context)
    {
        this.mContext = context;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    /**
     * The static session and the instance are created together on the first call only.
     */
    public static CollectAmountRequest getInstance(Context context)
    {
        if(mInstance == null)
        {
            mInstance = new CollectAmountRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(final RequestListener resultCallback, String url, final Map<String, String> params)
    {
        // The listener field is shared, so a call made before the previous answer arrives takes
        // over that answer too.
        requestListener = resultCallback;
        CustomStringVolleyRequest jsonObjRequest = new CustomStringVolleyRequest(session, url, params, this, this);
        if (LOG)
        {
            Log.e(TAG, url.toString() + params.toString());
        }
        paramsval=url.toString() + params.toString();
        // 300000 ms timeout and no retry, so a collection is sent only once.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1.0F));
        mRequestQueue.add(jsonObjRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try
        {
            NetworkResponse networkResponse = error.networkResponse;
            // Failures without an HTTP response get the generic error; the crash report below is
            // recorded in every case.
            if(networkResponse != null && networkResponse.data != null)
            {
                // Status codes 404, 500, 503 and 504 get specific AppConfig messages, and all
                // others get AppConfig.ERROR.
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
        // Recorded after both branches, so every Volley error reaches Crashlytics with the request
        // prefix.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" " + error.toString()));
    }

    @Override
    public void onResponse(String response)
    {
        try
        {
            // "null", "" and "[]" are checked before parsing and reported as "ELSE" with a fixed
            // text.
            if(response.equals("null") || response.equals("") || response.equals("[]"))
            {
                requestListener.onStatus("ELSE", "Server not Responding!");
            }
            else
            {
                JSONObject jsonRootObject = new JSONObject(response);
                String statuscode = jsonRootObject.getString("statuscode");
                String status = jsonRootObject.getString("status");

                // SUCCESS is renamed to "COLLECT", FAILED keeps its code and message, and any
                // other code keeps its code with "Server not Responding!" as the message.
                if (statuscode.equals("SUCCESS")) {
                    requestListener.onStatus("COLLECT", status);
                } else if (statuscode.equals("FAILED")) {
                    requestListener.onStatus(statuscode, status);
                } else {
                    requestListener.onStatus(statuscode, "Server not Responding!");
                }
            }
        }
        catch (Exception e)
        {
            // Reached when the body is not a JSON object or lacks statuscode or status; the
            // listener gets "ERROR" and Crashlytics gets the body.
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            if (LOG)
            {
                Log.e(TAG, e.toString());
            }
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" " + response));
        }

        if (LOG)
        {
            Log.e(TAG, "Response  :: " + response);
        }

    }

}
