/*
 * Sends a form request through the shared Volley queue and converts a JSON array of fund transfer
 * records into FundTransferBean objects stored in Constant.FUND_TRANSFER. The flow is getInstance,
 * then serverRequest, after which Volley calls onResponse or onErrorResponse on this object. The
 * caller learns the outcome only from onStatus codes FUND, ELSE and ERROR. Failures go to
 * Crashlytics with the page and parameters remembered from serverRequest.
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
import com.beldero.model.FundTransferBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FundTransferRequest implements Response.Listener<String>, Response.ErrorListener {

    /**
     * Set by the first getInstance call only; requests built by serverRequest carry it, so the
     * plain constructor does not set it.
     */
    public static SessionManager session;
    public static final String TAG = FundTransferRequest.class.getSimpleName();
    public static FundTransferRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public RequestListener requestListener;

    public List<FundTransferBean> listview;
    /**
     * Holds the latest page and parameter text; "blank" before any request is sent.
     */
    public String paramsval = "blank";

    public FundTransferRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * The Context from the first call is the one kept for the queue and session.
     */
    public static FundTransferRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new FundTransferRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener listener, String vPage, Map<String, String> param) {
        // Replaces the previous listener, so a reply to any earlier request is delivered to the
        // newest caller.
        requestListener = listener;
        Request<String> stringVolleyRequest = new CustomStringVolleyRequest(session, vPage, param, this, this);
        if (AppConfig.LOG) Log.e(TAG, vPage.toString() + param.toString());
        paramsval = vPage.toString() + param.toString();
        // No retries: a single attempt that times out after 300000 ms.
        stringVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 0.0f));
        mRequestQueue.add(stringVolleyRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse response = error.networkResponse;
            // Errors with no HTTP response report the generic error to the listener.
            if (response != null && response.data != null) {
                // Statuses 404, 500, 503 and 504 map to their own messages, so 503 yields
                // AppConfig.ERROR503; any other code yields AppConfig.ERROR.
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
            // Also reached if the listener's own onStatus throws, in which case the listener is
            // called a second time with the generic error.
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String result) {

        try {
            listview = new ArrayList<>();
            // Exact matches only; an empty reply publishes an empty list and reports ELSE.
            if (result.equals("null") || result.equals("") || result.equals("[]")) {
                Constant.FUND_TRANSFER = listview;
                requestListener.onStatus("ELSE", "No Record Found User!");
            } else {
                JSONArray json_array = new JSONArray(result);
                for (int i = 0; i < json_array.length(); i++) {
                    JSONObject json_obj = json_array.getJSONObject(i);
                    FundTransferBean model = new FundTransferBean();
                    // Each row must hold all ten keys, UserName and FirstName included; one
                    // missing key throws, and the catch reports ERROR while Constant.FUND_TRANSFER
                    // keeps its prior value.
                    model.setCREDIT(json_obj.getString("CREDIT"));
                    model.setDEBIT(json_obj.getString("DEBIT"));
                    model.setUserId(json_obj.getString("UserId"));
                    model.setBalance(json_obj.getString("Balance"));
                    model.setPaymentinfo(json_obj.getString("paymentinfo"));
                    model.setTranid(json_obj.getString("tranid"));
                    model.setTimestamp(json_obj.getString("timestamp"));
                    model.setPaymentMode(json_obj.getString("PaymentMode"));
                    model.setUserName(json_obj.getString("UserName"));
                    model.setFirstName(json_obj.getString("FirstName"));
                    listview.add(model);
                }
                Constant.FUND_TRANSFER = listview;
                // Uses the same FUND code as the received-funds request; the data is read from
                // Constant.FUND_TRANSFER.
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
