/*
 * Loads a list of bank accounts, publishes it through the shared Constant.BANK field, then tells a
 * RequestListener it is ready. serverRequest stores the listener and the url-plus-params text on
 * the one shared instance before queuing a Volley request whose callbacks return here. onResponse
 * parses a JSON array into BankBean objects. onErrorResponse maps HTTP status codes to AppConfig
 * messages and records each failure to Crashlytics with the saved request text. Callers read the
 * loaded banks from Constant.BANK after the "BANK" tag, or get "ELSE" when the server returned
 * nothing.
 */
package com.beldero.requestmanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.RequestListener;
import com.beldero.model.BankBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankListRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = BankListRequest.class.getSimpleName();
    public static BankListRequest mInstance;
    public RequestListener requestListener;
    public String paramsval = "blank";
    /**
     * Rebuilt on every response. It holds the most recent list, which is partial if parsing failed
     * part way through.
     */
    public List<BankBean> listview;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public static SessionManager session;

    public BankListRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Creates the shared instance and its SessionManager only on the first call; later calls
     * return it unchanged, whatever context they pass.
     */
    public static BankListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new BankListRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener cb, String url, Map<String, String> params) {
        // Overwritten on each call, so overlapping requests deliver every result to the most
        // recent listener.
        this.requestListener = cb;
        Request<String> stringRequest = new CustomStringVolleyRequest(session, url, params, this, this);
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());

        paramsval = url.toString() + params.toString();
        // 300000 ms per attempt, with Volley's default retry count and backoff multiplier.
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Failures that carry no HTTP response reach the listener with the generic error.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // Example: a 404 carrying a body gives ("ERROR", AppConfig.ERROR404). Any status
                // other than 404, 500, 503 or 504 gives AppConfig.ERROR.
                if (error.networkResponse.statusCode == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (error.networkResponse.statusCode == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (error.networkResponse.statusCode == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (error.networkResponse.statusCode == 504) {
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
            // If reporting throws, the listener is called again with the generic error.
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }

        // Recorded for every error, with or without an HTTP response, so Crashlytics sees the
        // request URL and params alongside the Volley error.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));

    }

    @Override
    public void onResponse(String response) {
        try {
            // A fresh list each time, so banks from an earlier response are never mixed into this
            // one.
            listview = new ArrayList<>();
            // The empty markers "null", "" and "[]" skip parsing. A null response throws here and
            // lands in the catch.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {

                // Throws if the body is not a JSON array, which leaves Constant.BANK at its
                // previous value.
                JSONArray jsonArray = new JSONArray(response);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    BankBean bankBean = new BankBean();
                    // Each of the six keys is required. getString throws on a missing one, which
                    // abandons the whole list and keeps the old Constant.BANK.
                    bankBean.setId(jsonObject.getString("id"));
                    bankBean.setBankname(jsonObject.getString("bankname"));
                    bankBean.setAccountname(jsonObject.getString("accountname"));
                    bankBean.setAccountnumber(jsonObject.getString("accountnumber"));
                    bankBean.setBranchname(jsonObject.getString("branchname"));
                    bankBean.setIfsc(jsonObject.getString("ifsc"));
                    listview.add(bankBean);
                }
                // Published only after every element has parsed, so this branch never exposes a
                // half-built list. Example: an array of two objects gives a two-item list and
                // ("BANK", "Bank Load").
                Constant.BANK = listview;
                requestListener.onStatus("BANK", "Bank Load");

            } else {
                // The empty list is published too, so banks from an earlier load are cleared when
                // the server returns nothing.
                Constant.BANK = listview;
                requestListener.onStatus("ELSE", "No Record Found Bank!");
            }

        } catch (Exception e) {
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            // Records the raw body together with the request text, so the payload that failed to
            // parse can be inspected.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));

            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
