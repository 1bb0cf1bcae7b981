/*
 * Loads fund entries from the server, keeps the ones whose PaymentMode is "QR Scan", and stores
 * them in Constant.FUND_RECEIVED for the screen that reacts to the listener. getInstance supplies
 * one shared object and its session, serverRequest queues the request, and Volley answers through
 * onResponse or onErrorResponse on this object. Both report through the listener's onStatus:
 * "FUND" after a load, "ELSE" for no data, "ERROR" for failures. Because the listener and request
 * text are fields, a second call before the first reply redirects both replies to the second
 * listener.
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

public class AcceptPaymentRequest implements Response.Listener<String>, Response.ErrorListener {

    /* Initialize Tag */
    public static final String TAG = AcceptPaymentRequest.class.getSimpleName();
    /**
     * Built once, from the Context of the first getInstance call.
     */
    public static AcceptPaymentRequest mInstance;
    public RequestListener requestListener;
    public Context mContext;
    public RequestQueue mRequestQueue;
    /**
     * Assigned only in getInstance; calling the constructor directly leaves it unset for
     * serverRequest.
     */
    public static SessionManager session;
    public List<FundReceivedBean> listview;
    /**
     * URL plus parameter text of the last request, attached to every crash report from either
     * callback.
     */
    public String paramsval = "blank";

    public AcceptPaymentRequest(Context mContext) {
        this.mContext = mContext;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    /* Initialize Singleton Instance */
    public static AcceptPaymentRequest getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new AcceptPaymentRequest(mContext);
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
        // Five minutes per attempt and no retry; the 0.0F multiplier is never applied because no
        // second attempt happens.
        strRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0.0F));
        this.mRequestQueue.add(strRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Timeouts and connection failures have no networkResponse, so they skip the
            // status switch and are reported with the generic error.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // The status code picks the message: 404, 500, 503 and 504 each map to their own
                // AppConfig text, and anything else, such as 401, gets AppConfig.ERROR.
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
        // Runs after the listener call, so each error is recorded even when it was already
        // reported.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String string) {
        String response = string;
        try {
            // A fresh list per reply, so results of an earlier load are never mixed in.
            listview = new ArrayList<>();
            // The body is compared as text before parsing; "null", an empty string or "[]" publish
            // an empty list and report "ELSE".
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                Constant.FUND_RECEIVED = listview;
                requestListener.onStatus("ELSE", "No Record Found User!");
            } else {
                JSONArray jsonarray = new JSONArray(response);
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    FundReceivedBean bean = new FundReceivedBean();
                    // Only "QR Scan" rows are copied; with five entries of which one is "QR Scan",
                    // the list has one row. Each copied key must exist or getString throws.
                    if (jsonobject.getString("PaymentMode").equals("QR Scan")) {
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
                // Set before "FUND" is sent so the listener finds the filtered rows; the list can
                // be empty if nothing matched.
                Constant.FUND_RECEIVED = listview;
                requestListener.onStatus("FUND", "Load");
            }
        } catch (Exception ex) {
            // An exception inside the loop skips the assignment above, so Constant.FUND_RECEIVED
            // keeps whatever the previous load stored.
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
