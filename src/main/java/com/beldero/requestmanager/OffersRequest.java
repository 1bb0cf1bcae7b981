/*
 * Fetches the offer settings and stores them in the session instead of reporting them to a
 * listener. getInstance creates one shared object with its session, and serverRequest queues the
 * call. onResponse then copies enableoffer, title and content into the session through setOffers.
 * Errors and unreadable replies are only recorded in Crashlytics with the request text, so the
 * session keeps its earlier offer values whenever a call fails.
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

public class OffersRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "OffersRequest";
    public static OffersRequest mInstance;
    public Context mContext;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static SessionManager session;
    public String paramsval = "blank";

    public OffersRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * Only the first call's context builds the instance and the session that later receives the
     * offers.
     */
    public static OffersRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new OffersRequest(context);
            session =new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> param) {
        this.requestListener = requestListener;
        Request<String> request = new CustomStringVolleyRequest(session, url, param, this, this);
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + param.toString());
        paramsval = url.toString() + param.toString();
        // The first attempt gets 300000 ms with one retry, which Volley gives 600000 ms because of
        // the 1.0 multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                1, 1.0f));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // No listener is called and no HTTP status is checked; each error is only recorded
            // with the request text.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));

        } catch (Exception er) {
            er.printStackTrace();
        }


    }

    @Override
    public void onResponse(String response) {
        try {
            // A reply that is not a JSON object throws here and only reaches Crashlytics.
            JSONObject jsonObject = new JSONObject(response);
            if (!(response.equals("null") || response.equals("") || response.equals("[]"))) {
                String status = jsonObject.getString("enableoffer");
                String title = jsonObject.getString("title");
                String message = jsonObject.getString("content");
                // All three keys must be present; a missing one throws before setOffers, so the
                // stored offer stays as it was.
                session.setOffers(status, title,message);
            }
        } catch (Exception er) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));

            if (AppConfig.LOG)
                Log.e(TAG, er.toString());
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
