/*
 * Sends a logout call to the server and turns its JSON reply into short status keys for a
 * RequestListener. The single instance from getInstance builds a form request, remembers the URL
 * and parameters in paramsval, and receives Volley's reply in onResponse or onErrorResponse. The
 * reply's "statuscode" picks the key: "07" for SUCCESS, "007" for FAILED and "0007" for anything
 * else, each with the server's "status" text or a fixed message. Failed requests and unusable
 * replies are also reported to Firebase Crashlytics together with paramsval.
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

public class LogoutRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = LogoutRequest.class.getSimpleName();
    public Context mContext;
    public RequestQueue mRequestQueue;
    public static LogoutRequest mInstance;
    public static SessionManager session;
    public RequestListener requestListener;

    /**
     * Holds the URL plus parameters of the latest request, so Crashlytics reports show which call
     * failed; stays "blank" until the first serverRequest.
     */
    public String paramsval="blank";


    public LogoutRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    public static LogoutRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LogoutRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String Url, final Map<String, String> params) {

        this.requestListener = requestListener;

        CustomStringVolleyRequest stringRequest = new CustomStringVolleyRequest(session,Url, params, this, this);

        if (AppConfig.LOG) {
            Log.e(TAG, Url.toString() + params.toString());
        }

        paramsval=Url.toString() + params.toString();


        // logout is sent once, without retries
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0.0f));

        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
        if (AppConfig.LOG) {
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }

        // The recorded exception text is paramsval followed by the Volley error, so the URL, the
        // parameter map and, say, a timeout error end up in one message.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));

    }


    @Override
    public void onResponse(String response) {

        try {

            JSONObject obj = new JSONObject(response);
            String statusCode = "";
            String status = "";
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {

                // getString throws if either key is absent, so a reply lacking "statuscode" or
                // "status" ends in the catch block with "ERROR" rather than "0007".
                statusCode = obj.getString("statuscode");
                status = obj.getString("status");


                // The match is exact and case-sensitive: "success" in lower case falls to the
                // "0007" branch.
                if (statusCode.equals("SUCCESS")) {

                    this.requestListener.onStatus("07",status);
                } else if (statusCode.equals("FAILED")) {

                    this.requestListener.onStatus("007", status);

                } else {
                    this.requestListener.onStatus("0007", "Server not Responding!");
                }
            } else {
                this.requestListener.onStatus("ELSE", "Server not Responding!");
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));


            }


        } catch (Exception e) {

            this.requestListener.onStatus("ERROR", "Something wrong happening!!");

            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
        }

        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
