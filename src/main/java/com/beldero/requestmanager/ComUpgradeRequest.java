/*
 * Sends an upgrade request once through the shared Volley queue and reports the reply to a
 * RequestListener. getInstance supplies one shared instance, serverRequest stores the listener and
 * crash-report prefix, and Volley then calls onResponse or onErrorResponse here. Every transport
 * failure gets the same connection message, whatever its HTTP status, and a successful reply is
 * reported with the code "UPG".
 */
package com.beldero.requestmanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.beldero.appsession.SessionManager;
import com.beldero.listener.RequestListener;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import org.json.JSONObject;

import static com.beldero.config.AppConfig.LOG;

public class ComUpgradeRequest implements Response.Listener<String>,Response.ErrorListener {

    public Context mContext;
    public static final String TAG = ComUpgradeRequest.class.getSimpleName();
    public RequestQueue mRequestQueue;
    public static ComUpgradeRequest mInstance;
    public static SessionManager session;
    public RequestListener requestListener;
    public String paramsval="blank";

    public ComUpgradeRequest(Context context)
    {
        this.mContext = context;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    /**
     * The first call fixes the context and the static session; later calls return that instance
     * unchanged.
     */
    public static ComUpgradeRequest getInstance(Context context)
    {
        if(mInstance == null)
        {
            mInstance = new ComUpgradeRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(final RequestListener resultCallback, String url, final Map<String, String> params)
    {
        // Replaces any earlier listener, so pending answers go to the most recent caller.
        requestListener = resultCallback;
        CustomStringVolleyRequest jsonObjRequest = new CustomStringVolleyRequest(session, url, params, this, this);
        if (LOG)
        {
            Log.e(TAG, url.toString() + params.toString());
        }
        // The prefix is url plus the parameter map's text and stays "blank" until the first
        // request.
        paramsval=url.toString() + params.toString();
        // 300000 ms timeout with no retry, so the paid upgrade is sent only once.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1.0F));
        mRequestQueue.add(jsonObjRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // No status-code mapping here: a 404, a 500 and a timeout all produce this same message.
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
        if (LOG)
        {
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" " + error.toString()));
    }

    @Override
    public void onResponse(String response)
    {
        try
        {
            // Parsing runs first, so a body that is not a JSON object throws and is handled by the
            // catch.
            JSONObject jsonRootObject = new JSONObject(response);

            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", "Server not Responding!");
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            } else {
                String statuscode = jsonRootObject.getString("statuscode");
                String status = jsonRootObject.getString("status");

                // SUCCESS becomes "UPG", FAILED passes through, and any other code is reported as
                // "ELSE" with the whole raw body as the message.
                if (statuscode.equals("SUCCESS")) {
                    requestListener.onStatus("UPG", status);
                } else if (statuscode.equals("FAILED")) {
                    requestListener.onStatus(statuscode, status);
                } else {
                    requestListener.onStatus("ELSE", response);
                }
            }
        }
        catch (Exception e)
        {
            // A body that is not JSON or lacks statuscode or status is answered with "ERROR" and
            // sent to Crashlytics.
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
