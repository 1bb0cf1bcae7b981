/*
 * Fetches slider image data and stores the reply body, unparsed, in the session through
 * setSliderimg1. The one instance comes from getInstance, which also creates the static session,
 * so getInstance has to run before serverRequest. serverRequest records the listener and request
 * text and queues a CustomStringVolleyRequest whose callbacks are this object. A successful reply
 * does not call the listener; it is called only for network errors, mapped by status code, or when
 * storing the body throws.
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
import com.beldero.model.BannerModel;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Map;

public class SliderImageRequest implements Response.Listener<String>, Response.ErrorListener
{
    public static final String TAG = "SliderImageRequest";
    public RequestQueue mRequestQueue;
    public static SliderImageRequest mInstance;
    /**
     * Set on each serverRequest; it is used only on the error paths below.
     */
    public RequestListener requestListener;
    public Context mContext;
    /**
     * Request url and params, kept for Crashlytics; "blank" before the first request.
     */
    public String paramsval="blank";

    /**
     * Created once inside getInstance; onResponse writes the reply into it.
     */
    public static SessionManager session;
    public List<BannerModel> listview;



    public SliderImageRequest(Context mContext)
    {

        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static SliderImageRequest getInstance(Context mContext)
    {
        // The instance and session are built with the first caller's context and shared after
        // that.
        if (mInstance == null)
        {
            mInstance = new SliderImageRequest(mContext);
            session=new SessionManager(mContext);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener listener, String url, final Map<String, String> params) {
        requestListener = listener;

        Request<String> request = new CustomStringVolleyRequest(session, url, params, this, this);
        if (AppConfig.LOG) Log.e(TAG, url.toString() + params.toString());
        paramsval=url.toString() + params.toString();
        // 300000 ms for the first attempt and one retry at 600000 ms, because multiplier 1 doubles
        // the timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1));

        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        try {
            // Failures without a network response get the generic error.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                int statusCode = error.networkResponse.statusCode;
                // Statuses outside 404, 500, 503 and 504 get the generic AppConfig.ERROR.
                if (statusCode == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (statusCode == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (statusCode == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (statusCode == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR", AppConfig.ERROR);
                }

                if (AppConfig.LOG)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }

        // Every error is recorded along with the request that caused it, after the listener has
        // been told.
        Exception e= new Exception(paramsval+" "+error.toString());
        FirebaseCrashlytics.getInstance().recordException(e);


    }

    @Override
    public void onResponse(String response) {
        try {
            // The body is stored as received, with no check for "null", "" or "[]", so whatever
            // the server sends replaces the stored value.
            session.setSliderimg1(response);


        } catch (Exception e) {
            // Unlike the other handlers, the listener gets the exception text itself as the
            // message.
            requestListener.onStatus("ERROR", e.toString());
            Exception ex= new Exception(paramsval+" "+response);
            FirebaseCrashlytics.getInstance().recordException(ex);
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }

        // Logged whether or not storing succeeded.
        if (AppConfig.LOG) Log.e(TAG, "Response  :: " + response);
    }

}
