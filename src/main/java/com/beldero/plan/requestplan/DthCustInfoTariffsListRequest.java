/*
 * Sends a Volley string request through the shared request queue and passes the raw response body
 * to the listener with the status "SUCCESS". The listener gets "SUCCESS_DUMM" with "No Record
 * Found!" when the body is empty-like, when handling fails, and on any network failure, so callers
 * see errors as an empty result. One instance is shared through getInstance, and serverRequest
 * stores the listener in a field before queueing.
 */
package com.beldero.plan.requestplan;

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
import com.beldero.plan.model.TariffsListDTHBean;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Map;

public class DthCustInfoTariffsListRequest implements Response.Listener<String>,
    Response.ErrorListener {
    public static final String TAG = DthCustInfoTariffsListRequest.class.getSimpleName();
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static DthCustInfoTariffsListRequest mInstance;
    public RequestListener requestListener;
    public Context mContext;
    public RequestQueue mRequestQueue;
    /**
     * Static and set only when getInstance first creates the instance, so an object built directly
     * with the constructor depends on that earlier call.
     */
    public static SessionManager session;
    /**
     * Holds the URL and parameters of the latest request, joined as text, to label crash records,
     * and stays "blank" until the first request.
     */
    public String paramsval = "blank";
    public List<TariffsListDTHBean> listview;
    public TariffsListDTHBean bean;

    public DthCustInfoTariffsListRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Only the Context from the first call is kept; later arguments are ignored.
     */
    public static DthCustInfoTariffsListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DthCustInfoTariffsListRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String serviceURL,
                              Map<String, String> params) {
        // Overwrites the single listener field, so a response to an earlier request still in
        // flight is delivered to this newer listener.
        this.requestListener = requestListener;
        CustomStringVolleyRequest stringRequest = new CustomStringVolleyRequest(session, serviceURL, params, this,
            this);
        if (AppConfig.LOG) {
            Log.e(TAG, serviceURL.toString() + params.toString());
        }
        paramsval  =serviceURL.toString() + params.toString();
        // Each attempt may take up to 300000 ms (five minutes), with Volley's default retry count
        // and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Timeouts, HTTP errors and missing connections all end here as the same no-record status.
        requestListener.onStatus("SUCCESS_DUMM", "No Record Found!");

    }

    @Override
    public void onResponse(String response) {

        try {
            // A body of "null", "" or "[]" counts as empty; for example "[]" yields SUCCESS_DUMM.
            // A null body throws here and is caught below, where it is also reported as no record.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                requestListener.onStatus("SUCCESS", response);
            } else {
                requestListener.onStatus("SUCCESS_DUMM", "No Record Found!");
            }
        } catch (Exception e) {
            requestListener.onStatus("SUCCESS_DUMM", "No Record Found!");
            //TO maintain log of Error
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        // Runs after the listener is called, on every path including the catch.
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
