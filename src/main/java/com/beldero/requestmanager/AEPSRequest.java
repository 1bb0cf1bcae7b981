/*
 * Fetches a list of fund entries from the server, keeps only those whose PaymentMode is "AEPS",
 * and publishes them through Constant.FUND_RECEIVED. A caller takes the shared instance from
 * getInstance and calls serverRequest with a listener, URL and parameters. Volley later calls
 * onResponse or onErrorResponse on this object. Each ends by calling the listener's onStatus with
 * a tag such as "FUND", "ELSE" or "ERROR". The listener and request text live in instance fields,
 * so they belong to the most recent serverRequest call.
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
import com.beldero.model.FundReceivedBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AEPSRequest implements Response.Listener<String>, Response.ErrorListener {

    /* Initialize Tag */
    public static final String TAG = AEPSRequest.class.getSimpleName();
    /**
     * Created on the first getInstance call; later calls return it whatever Context they pass.
     */
    public static AEPSRequest mInstance;
    /**
     * Replaced on every serverRequest, so replies to a request still pending go to the latest
     * listener.
     */
    public RequestListener requestListener;
    public Context mContext;
    public RequestQueue mRequestQueue;
    /**
     * Static and set only in getInstance, so getInstance must run before serverRequest hands it to
     * the request.
     */
    public static SessionManager session;
    public List<FundReceivedBean> listview;
    /**
     * Holds the latest URL followed by its parameter map text and is added to each crash report;
     * it reads "blank" until the first request.
     */
    public String paramsval = "blank";

    public AEPSRequest(Context mContext) {
        this.mContext = mContext;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    /* Initialize Singleton Instance */
    public static AEPSRequest getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new AEPSRequest(mContext);
            session = new SessionManager(mContext);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        Request<String> strRequest = new CustomStringVolleyRequest(session, url, params, this, this);
        if (AppConfig.LOG) {
            Log.e(TAG, url.toString() + params.toString());
        }
        paramsval = url.toString() + params.toString();
        // The request waits up to 300000 ms, five minutes. With zero retries it is never sent
        // again, so the backoff value has no effect.
        strRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0.0F));
        this.mRequestQueue.add(strRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // With no network response (timeout, no connection) the caller gets the generic error
            // status.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // Only four codes get their own message; a 502, for example, falls to the default
                // and reports the generic text.
                switch (error.networkResponse.statusCode) {
                    case 404:
                        requestListener.onStatus("ERROR", AppConfig.ERROR404);
                        break;
                    case 500:
                        requestListener.onStatus("ERROR", AppConfig.ERROR500);
                        break;
                    case 503:
                        requestListener.onStatus("ERROR", AppConfig.ERROR503);
                        break;
                    case 504:
                        requestListener.onStatus("ERROR", AppConfig.ERROR504);
                        break;
                    default:
                        requestListener.onStatus("ERROR", AppConfig.ERROR);
                }
                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
        // Recorded for every error.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String string) {
        String response = string;
        try {
            listview = new ArrayList<>();
            // These bodies mean no rows. An empty list is still published so readers see no data,
            // and "ELSE" tells the listener nothing was found.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                Constant.FUND_RECEIVED = listview;
                requestListener.onStatus("ELSE", "No Record Found User!");
            } else {
                JSONArray jsonarray = new JSONArray(response);
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    FundReceivedBean bean = new FundReceivedBean();
                    // Other modes are skipped: if three entries arrive and two say "AEPS", the
                    // list holds two. A missing key makes getString throw and ends the load in the
                    // catch.
                    if (jsonobject.getString("PaymentMode").equals("AEPS")) {
                        bean.setCREDIT(jsonobject.getString("CREDIT"));
                        bean.setDEBIT(jsonobject.getString("DEBIT"));
                        bean.setUserId(jsonobject.getString("UserId"));
                        bean.setBalance(jsonobject.getString("Balance"));
                        bean.setPaymentinfo(jsonobject.getString("paymentinfo"));
                        bean.setTranid(jsonobject.getString("tranid"));
                        bean.setTimestamp(jsonobject.getString("timestamp"));
                        bean.setPaymentMode(jsonobject.getString("PaymentMode"));
                        bean.setPaymentby(jsonobject.getString("paymentby"));
                        listview.add(bean);
                    }
                }
                // Stored before the callback so the listener can read it on "FUND", which is sent
                // even when no entry matched.
                Constant.FUND_RECEIVED = listview;
                requestListener.onStatus("FUND", "Load");
            }
        } catch (Exception ex) {
            // A failure part-way leaves Constant.FUND_RECEIVED holding the previous load, since it
            // is assigned only after the loop.
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            if (AppConfig.LOG) {
                Log.e(TAG, ex.toString());
            }
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

}
