/*
 * Verifies a login OTP with the server and, on success, stores the returned API token in the
 * session. serverRequest queues the form request and keeps the URL in paramsval for Crashlytics
 * reports, and Volley then calls onResponse or onErrorResponse on the shared singleton. onResponse
 * reads "statuscode": SUCCESS saves "apiToken" through the static SessionManager and then signals
 * "OTP". FAILED forwards the code with the "status" text, and any other code is forwarded with the
 * whole reply body.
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

public class MobileOtpVerifyRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = MobileOtpVerifyRequest.class.getSimpleName();
    public Context mContext;
    public RequestQueue mRequestQueue;
    public static MobileOtpVerifyRequest mInstance;
    public static SessionManager session;
    public RequestListener requestListener;

    public String paramsval="blank";


    public MobileOtpVerifyRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    public static MobileOtpVerifyRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MobileOtpVerifyRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String Url, final Map<String, String> params) {

        this.requestListener = requestListener;

        CustomStringVolleyRequest stringRequest = new CustomStringVolleyRequest(session, Url, params, this, this);

        if (AppConfig.LOG) {
            Log.e(TAG, Url.toString() + params.toString());
        }

        // Only the URL is kept here, not the parameters, so the submitted values stay out of the
        // Crashlytics reports built from paramsval.
        paramsval=Url.toString();

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
        if (AppConfig.LOG) {
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }

        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));

    }


    @Override
    public void onResponse(String response) {

        try {

            JSONObject obj = new JSONObject(response);
            String statusCode = "";
            String status = "";
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {

                statusCode = obj.getString("statuscode");
                status = obj.getString("status");

                if (statusCode.equals("SUCCESS")) {

                    // The token is saved before the listener is told "OTP", so code reacting to
                    // "OTP" can already read it from the session. A SUCCESS reply without
                    // "apiToken" throws here, and the listener receives "ERROR" instead of "OTP".
                    session.setApiToken(obj.getString("apiToken"));


                    this.requestListener.onStatus("OTP", status);
                } else if (statusCode.equals("FAILED")) {

                    this.requestListener.onStatus(statusCode, status);

                } else {
                    // Passing the full body lets the caller inspect unknown codes; a reply with
                    // statuscode "PENDING", for example, arrives as ("PENDING", whole JSON text).
                    this.requestListener.onStatus(statusCode, response);
                }
            } else {
                this.requestListener.onStatus("ELSE", response);
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));



            }


        } catch (Exception e) {

            // Parse errors and missing keys reach the listener as the exception's own text.
            this.requestListener.onStatus("ERROR", e.toString());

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
