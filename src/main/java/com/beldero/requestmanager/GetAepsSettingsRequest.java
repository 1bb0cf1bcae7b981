/*
 * Fetches the AEPS settings flags from the server and stores them in the SessionManager. A caller
 * gets the one shared instance from getInstance and then calls serverRequest, which stores the
 * listener and queues a CustomStringVolleyRequest. Volley then calls back onResponse or
 * onErrorResponse on this same object. onResponse reads six boolean flags, saves them with one
 * setAepsSettings call and reports "SETAEPS". Empty-looking bodies, parse failures and network
 * errors all reach the listener as "ELSE".
 */
package com.beldero.requestmanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.RequestListener;
import com.beldero.model.BannerModel;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GetAepsSettingsRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = GetAepsSettingsRequest.class.getSimpleName();

    /*
     * Making the GetAepsSettingsRequest a pseudo - singleton class
     */
    public static GetAepsSettingsRequest mInstance;
    /**
     * Taken from CustomVolleyRequestQueue in the constructor, so requests from this class share
     * that queue.
     */
    public RequestQueue mRequestQueue;
    public Context mContext;
    /**
     * Replaced by each serverRequest call; both callbacks report to whichever listener was stored
     * most recently.
     */
    public RequestListener requestListener;
    /**
     * Holds the url and params text of the latest request for Crashlytics reports, and stays
     * "blank" until serverRequest first runs.
     */
    public String paramsval = "blank";

    /**
     * Static and created only inside the first getInstance call, so an instance built directly
     * with the constructor sees null here unless getInstance has run.
     */
    public static SessionManager session;
    public List<BannerModel> listview;

    public GetAepsSettingsRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * Builds the instance and the session on the first call only; the context passed on later
     * calls is ignored.
     */
    public static GetAepsSettingsRequest getInstance(Context context) {

        //If mInstance object is not initialised,
        //this means about First time
        //else Use existing object
        if (mInstance == null) {
            mInstance = new GetAepsSettingsRequest(context);
            session = new SessionManager(context);

        }

        return mInstance;
    }

    /**
     * getInstance must have run first, because the request is built with the static session.
     */
    public void serverRequest(RequestListener listener, String url, Map<String, String> params) {

        requestListener = listener;
        CustomStringVolleyRequest strReq = new CustomStringVolleyRequest(session,url, params,
                this, this);

        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());
        // Set before the request is queued, so the error and crash reports for this call carry its
        // url and params.
        paramsval = url.toString() + params.toString();
        int socketTimeout = 300000;//5 minutes
        // One retry with backoff multiplier 1.0: the first attempt waits 300000 ms and the retry
        // waits 300000 + 300000 × 1.0 = 600000 ms, so a dead connection can take up to 15 minutes
        // to reach onErrorResponse.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        strReq.setRetryPolicy(policy);
        mRequestQueue.add(strReq);

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
        // A network failure uses the same "ELSE" code as an empty body, with the error text as the
        // message.
        requestListener.onStatus("ELSE", error.toString());
    }

    @Override
    public void onResponse(String response) {
        try {
            // Bodies of "null", empty or "[]" skip parsing. "{}" is not in this list, so it parses
            // and yields all six flags as false.
            if (response.equals("null") || response.isEmpty() || response.equals("[]")) {
                requestListener.onStatus("ELSE", response);
            } else {
                JSONObject jsonObject = new JSONObject(response);
                // A missing key gives false. A value that getBoolean cannot read as a boolean
                // throws and sends control to the catch block.
                boolean enableipayaepsekyc = jsonObject.has("enableipayaepsekyc") ?  jsonObject.getBoolean("enableipayaepsekyc") : false;
                boolean enableipayaepsdaily2fa = jsonObject.has("enableipayaepsdaily2fa") ?  jsonObject.getBoolean("enableipayaepsdaily2fa") : false;
                boolean enableipayaepstxn2fa = jsonObject.has("enableipayaepstxn2fa") ?  jsonObject.getBoolean("enableipayaepstxn2fa") : false;
                boolean enablefingpayaepsekyc = jsonObject.has("enablefingpayaepsekyc") ?  jsonObject.getBoolean("enablefingpayaepsekyc") : false;
                boolean enablefingpayaepsdaily2fa = jsonObject.has("enablefingpayaepsdaily2fa") ?  jsonObject.getBoolean("enablefingpayaepsdaily2fa") : false;
                boolean enablefingpayaepstxn2fa = jsonObject.has("enablefingpayaepstxn2fa") ?  jsonObject.getBoolean("enablefingpayaepstxn2fa") : false;

                // All six flags are written in one call, after every flag has been read, so a
                // parse error leaves the stored settings unchanged.
                session.setAepsSettings(enableipayaepsekyc, enableipayaepsdaily2fa, enableipayaepstxn2fa,
                        enablefingpayaepsekyc, enablefingpayaepsdaily2fa, enablefingpayaepstxn2fa);
                // The listener gets the raw body, not the parsed flags; the flags can be read back
                // from the session.
                requestListener.onStatus("SETAEPS", response);
            }
        } catch (Exception e) {
            // Any exception, including a JSON parse error, is reported as "ELSE" and recorded in
            // Crashlytics with the request text and the raw body.
            requestListener.onStatus("ELSE", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }
        // Runs after both branches and after the catch, so every body is logged when logging is
        // on.
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }

}
