/*
 * Requests a QR image from the server and hands its URL to a RequestListener. getInstance builds
 * one shared object and the SessionManager that CustomStringVolleyRequest receives. serverRequest
 * stores the caller's listener and the request text, then queues the request with this object as
 * both Volley listeners. Volley then calls onResponse or onErrorResponse, and each outcome reaches
 * the listener through onStatus as a tag plus a message. Failures are also recorded in Crashlytics
 * together with the URL and parameters of the latest request.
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

public class MyQRRazorCodeRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "MyQRRazorCodeRequest";
    /**
     * One object is shared by every caller, so the listener and paramsval are overwritten by each
     * serverRequest, and callbacks go to whichever listener was set last.
     */
    public static MyQRRazorCodeRequest mInstance;
    public Context mContext;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static SessionManager session;
    /**
     * Holds the latest URL followed by the text of its parameter map, and is attached to every
     * Crashlytics record; it reads "blank" until the first request.
     */
    public String paramsval = "blank";

    public MyQRRazorCodeRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * Only the first call's context is used; later calls return the existing object and ignore
     * their argument.
     */
    public static MyQRRazorCodeRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MyQRRazorCodeRequest(context);
            session =new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> param) {
        this.requestListener = requestListener;
        Request<String> request = new CustomStringVolleyRequest(session,url, param, this, this);
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + param.toString());
        paramsval=url.toString() + param.toString();
        // The first attempt gets 300000 ms (five minutes) and there is one retry; Volley adds the
        // current timeout times the 1.0 multiplier, so the retry waits 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                1, 1.0f));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every Volley error gets this same connectivity message, including a reply with an HTTP
        // error status, because the status code is never inspected.
        requestListener.onStatus("ERROR","Please Check The Internet Connection.. Internet Connection is slow.");

        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());

        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // A reply that is not a JSON object throws here and is reported through the catch
            // block with the ERROR tag.
            JSONObject jsonObject = new JSONObject(response);

            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE","Server not Responding!");
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
            } else {
                // getString throws when a key is missing, which also lands in the catch block.
                String statuscode = jsonObject.getString("statuscode");
                String status = jsonObject.getString("status");
                // SUCCESS yields the QR tag with data.image_url as the message; FAILED passes the
                // server's status text unchanged; any other statuscode becomes the tag, with "
                // Server not Responding!" appended to the status.
                if (statuscode.equals("SUCCESS")) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    String image_url = jsonObject1.getString("image_url");
                    requestListener.onStatus("QR", image_url);

                } else {
                    if (statuscode.equals("FAILED")) {
                        requestListener.onStatus(statuscode, status);
                    } else {
                        requestListener.onStatus(statuscode, status + " Server not Responding!");
                    }
                }
            }
        } catch (Exception er) {
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            if (AppConfig.LOG)
                Log.e(TAG, er.toString());

            // The record holds the raw response rather than the exception, next to the request
            // text.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);

    }
}
