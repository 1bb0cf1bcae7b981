/*
 * Fetches PG settings through the shared Volley queue and saves five string values in the
 * SessionManager. getInstance creates the single instance and its static session once.
 * serverRequest stores the listener and the request text, then queues a CustomStringVolleyRequest,
 * and Volley calls onResponse or onErrorResponse on this object. Each listener call here is
 * guarded by a null check, so serverRequest can be given a null listener. A network error is only
 * logged, and the listener gets no callback for it.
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

public class GetPgSettingsRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = GetPgSettingsRequest.class.getSimpleName();

    /*
     * Making the GetPgSettingsRequest a pseudo - singleton class
     */
    public static GetPgSettingsRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    /**
     * May be null; every use in onResponse checks for that first.
     */
    public RequestListener requestListener;
    /**
     * Request text kept for the Crashlytics record written when parsing fails.
     */
    public String paramsval = "blank";

    /**
     * Static and created only by the first getInstance call; onResponse writes the parsed settings
     * into it.
     */
    public static SessionManager session;
    public List<BannerModel> listview;

    public GetPgSettingsRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * Later calls ignore their context and return the instance built on the first call.
     */
    public static GetPgSettingsRequest getInstance(Context context) {

        //If mInstance object is not initialised,
        //this means about First time
        //else Use existing object
        if (mInstance == null) {
            mInstance = new GetPgSettingsRequest(context);
            session = new SessionManager(context);

        }

        return mInstance;
    }

    public void serverRequest(RequestListener listener, String url, Map<String, String> params) {

        requestListener = listener;
        CustomStringVolleyRequest strReq = new CustomStringVolleyRequest(session,url, params,
                this, this);

        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());
        paramsval = url.toString() + params.toString();
        int socketTimeout = 300000;//5 minutes
        // One retry with backoff 1.0: the timeout is 300000 ms on the first attempt and 600000 ms
        // on the retry.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        strReq.setRetryPolicy(policy);
        mRequestQueue.add(strReq);

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only logs, and only when AppConfig.LOG is set. No listener callback and no Crashlytics
        // record happen on this path.
        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
    }

    @Override
    public void onResponse(String response) {
        try {
            // Bodies of "null", empty or "[]" are passed to the listener as "ELSE" without
            // touching the stored settings.
            if (response.equals("null") || response.isEmpty() || response.equals("[]")) {
                if (requestListener != null) requestListener.onStatus("ELSE", response);
            } else {
                JSONObject jsonObject = new JSONObject(response);
                // Values stay strings. Missing keys fall back to "false", "", "1.0" and
                // "100000.0", so a body of {} stores enablepg "false" with an amount range from
                // 1.0 to 100000.0.
                String enablepg = jsonObject.has("enablepg") ?  jsonObject.getString("enablepg") : "false";
                String enableupinative = jsonObject.has("enableupinative") ?  jsonObject.getString("enableupinative") : "false";
                String upinativeapi = jsonObject.has("upinativeapi") ?  jsonObject.getString("upinativeapi") : "";
                String pgminamt = jsonObject.has("pgminamt") ?  jsonObject.getString("pgminamt") : "1.0";
                String pgmaxamt = jsonObject.has("pgmaxamt") ?  jsonObject.getString("pgmaxamt") : "100000.0";


                // Written only after all five values are read, so a parse error leaves the earlier
                // settings in place.
                session.setPgSettings(enablepg, enableupinative, upinativeapi, pgminamt, pgmaxamt);
                // The listener gets the raw body with the "SETPG" code; the parsed values are read
                // back from the session.
                if (requestListener != null) requestListener.onStatus("SETPG", response);
            }
        } catch (Exception e) {
            // Any exception is sent to the listener as "ELSE" and recorded in Crashlytics with the
            // request text and body.
            if (requestListener != null) requestListener.onStatus("ELSE", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }

}
