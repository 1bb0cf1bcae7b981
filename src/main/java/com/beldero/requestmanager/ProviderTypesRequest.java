/*
 * Fetches the provider types and stores the raw response text in the session; the result goes only
 * to the session and not to the listener. getInstance creates the shared object and its static
 * session once. serverRequest then queues a single-attempt request whose reply is handled in
 * onResponse.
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

import java.util.Map;

public class ProviderTypesRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = ProviderTypesRequest.class.getSimpleName();
    public static ProviderTypesRequest mInstance;
    public Context mContext;
    public static SessionManager session;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;

    public ProviderTypesRequest(Context mContext) {
        this.mContext = mContext;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(
                this.mContext).getRequestQueue();
    }

    /**
     * The first call fixes the Context and creates the static session; later calls return the same
     * object.
     */
    public static ProviderTypesRequest getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new ProviderTypesRequest(mContext);
            session = new SessionManager(mContext);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        Request<String> stringRequest = new CustomStringVolleyRequest(session, url, params,
                this, this);
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());
        // Five-minute timeout, no retries and a zero backoff multiplier, so the request is sent
        // once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                0,
                0.0F));

        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
    }

    @Override
    public void onResponse(String arg0) {
        try {
            // Bodies of "null", an empty string or "[]" are skipped, so an empty reply never
            // overwrites the stored provider types; any other text is saved without parsing.
            if (!arg0.equals("null") && !arg0.equals("")
                    && !arg0.equals("[]")) {
                session.setProvider_Types(arg0);
            }
        } catch (Exception e) {
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }

        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + arg0);
    }
}
