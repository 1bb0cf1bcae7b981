/*
 * Sends a form request through the shared Volley queue and turns a JSON array of fund records into
 * FundReceivedBean objects, published in Constant.FUND_RECEIVED. Callers obtain the instance with
 * getInstance and call serverRequest; Volley then invokes onResponse or onErrorResponse on this
 * object. Results reach the caller only through the listener's onStatus codes FUND, ELSE and
 * ERROR. Failures are recorded in Crashlytics together with the page and parameters saved when the
 * request was sent.
 */
package com.beldero.requestmanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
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

public class FundReceivedRequest implements Response.Listener<String>, Response.ErrorListener {

    /**
     * Static, created by the first getInstance call and passed to every request this class builds.
     */
    public static SessionManager session;
    public static final String TAG = FundReceivedRequest.class.getSimpleName();
    public static FundReceivedRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public RequestListener requestListener;
    /**
     * Page and parameter text of the latest request, prefixed to Crashlytics reports.
     */
    public String paramsval = "blank";

    public List<FundReceivedBean> listview;

    public FundReceivedRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    public static FundReceivedRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new FundReceivedRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener listener, String vPage, Map<String, String> param) {
        // Later calls replace the listener and paramsval, so callbacks for any request go to the
        // newest caller.
        requestListener = listener;
        Request<String> stringVolleyRequest = new CustomStringVolleyRequest(session, vPage, param, this, this);
        if (AppConfig.LOG) Log.e(TAG, vPage.toString() + param.toString());
        paramsval = vPage.toString() + param.toString();
        // One attempt only, with a 300000 ms timeout; zero retries make the 0.0 multiplier
        // irrelevant.
        stringVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0.0f));
        mRequestQueue.add(stringVolleyRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse response = error.networkResponse;
            // Failures with no HTTP response report the generic error to the listener.
            if (response != null && response.data != null) {
                // Statuses 404, 500, 503 and 504 get their own messages; others, for example 502,
                // fall to AppConfig.ERROR.
                int nStatus = error.networkResponse.statusCode;
                if (nStatus == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (nStatus == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (nStatus == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (nStatus == 504) {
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
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String result) {

        try {
            // A fresh list on each reply, so records from a previous call are not mixed in.
            listview = new ArrayList<>();
            if (result.equals("null") || result.equals("") || result.equals("[]")) {
                // An empty reply replaces the shared list with an empty one before reporting ELSE,
                // so readers of Constant.FUND_RECEIVED see zero records.
                Constant.FUND_RECEIVED = listview;
                requestListener.onStatus("ELSE", "No Record Found User!");
            } else {
                JSONArray json_array = new JSONArray(result);
                for (int i = 0; i < json_array.length(); i++) {
                    JSONObject json_obj = json_array.getJSONObject(i);
                    FundReceivedBean model = new FundReceivedBean();
                    // All ten fields are required: getString throws for any missing key, and the
                    // catch branch then reports ERROR without touching Constant.FUND_RECEIVED. A
                    // numeric value such as 500 is accepted and stored as the text "500".
                    model.setCREDIT(json_obj.getString("CREDIT"));
                    model.setDEBIT(json_obj.getString("DEBIT"));
                    model.setUserId(json_obj.getString("UserId"));
                    model.setBalance(json_obj.getString("Balance"));
                    model.setPaymentinfo(json_obj.getString("paymentinfo"));
                    model.setTranid(json_obj.getString("tranid"));
                    model.setTimestamp(json_obj.getString("timestamp"));
                    model.setPaymentMode(json_obj.getString("PaymentMode"));
                    model.setPaymentby(json_obj.getString("paymentby"));
                    model.setSrc_vpa(json_obj.getString("src_vpa"));
                    listview.add(model);
                }
                Constant.FUND_RECEIVED = listview;
                // Reports the code FUND; the list itself is read from Constant.FUND_RECEIVED, not
                // passed in the call.
                requestListener.onStatus("FUND", "Load");
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + result));
        }
        if (AppConfig.LOG) Log.e(TAG, "Response  :: " + result);
    }
}
