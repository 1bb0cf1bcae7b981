/*
 * Loads the wallet-to-wallet transfer history, turns each array element into a WalletQRCode and
 * publishes the list in Constant.WALLET_QRCODE. getInstance returns one shared object.
 * serverRequest stores the listener and request text and queues the call. Volley then answers
 * through onResponse or onErrorResponse on this object. On success the listener gets the W2W tag,
 * and on an empty reply it gets ELSE, after Constant holds an empty list. HTTP failures are mapped
 * to AppConfig messages under the ERROR tag and recorded in Crashlytics with the request text.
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
import com.beldero.model.WalletQRCode;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyWalletHistoryRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "MyWalletHistoryRequest";
    public static MyWalletHistoryRequest mInstance;
    public Context mContext;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static SessionManager session;
    public String paramsval = "blank";

    /**
     * Replaced by a new list on every response, so the list from an earlier response stays
     * untouched once a new one is being built.
     */
    public List<WalletQRCode> listview;

    public MyWalletHistoryRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * Only the first call's context builds the instance and its session; later calls ignore their
     * argument.
     */
    public static MyWalletHistoryRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MyWalletHistoryRequest(context);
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
        // Each attempt starts at 300000 ms and there is one retry; with multiplier 1.0 Volley
        // raises the retry's timeout to 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                1, 1.0f));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            // Errors without an HTTP response get the generic AppConfig.ERROR text. All errors are
            // also recorded further down.
            if (networkResponse != null && networkResponse.data != null) {
                int statusCode = networkResponse.statusCode;
                // Four statuses have their own messages; any other code, such as 400 or 502, gets
                // AppConfig.ERROR.
                if (statusCode == 404) {
                    requestListener.onStatus("ERROR",AppConfig.ERROR404);
                } else if (statusCode == 500) {
                    requestListener.onStatus("ERROR",AppConfig.ERROR500);
                } else if (statusCode == 503) {
                    requestListener.onStatus("ERROR",AppConfig.ERROR503);
                } else if (statusCode == 504) {
                    requestListener.onStatus("ERROR",AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR",AppConfig.ERROR);
                }

                if (AppConfig.LOG)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                requestListener.onStatus("ERROR",AppConfig.ERROR);
            }
        } catch (Exception er) {
            er.printStackTrace();
            requestListener.onStatus("ERROR",AppConfig.ERROR);
        }

        // Runs for every error.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // A parse failure partway through never reaches the assignments to
            // Constant.WALLET_QRCODE, so callers keep the previously published history.
            listview = new ArrayList<WalletQRCode>();
            // The replies "null", "" and "[]" mean no history: an empty list is published and the
            // listener gets ELSE with "not found!".
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                Constant.WALLET_QRCODE = listview;
                requestListener.onStatus("ELSE","not found!");
            } else {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonfeedobject = jsonArray.getJSONObject(i);
                    WalletQRCode feedobjs = new WalletQRCode();
                    // These six getString calls throw on any missing key, which turns the whole
                    // response into ERROR instead of dropping one entry.
                    feedobjs.setSummary(jsonfeedobject.getString("summary"));
                    feedobjs.setAmt(jsonfeedobject.getString("amt"));
                    feedobjs.setPaymentinfo(jsonfeedobject.getString("paymentinfo"));
                    feedobjs.setSenderusername(jsonfeedobject.getString("senderusername"));
                    feedobjs.setReceiverusername(jsonfeedobject.getString("receiverusername"));
                    feedobjs.setTimestamp(jsonfeedobject.getString("timestamp"));
                    listview.add(feedobjs);
                }
                // The list is published before the W2W callback, so the listener can read it at
                // once.
                Constant.WALLET_QRCODE = listview;
                requestListener.onStatus("W2W","Load");
            }
        } catch (Exception er) {
            requestListener.onStatus("ERROR","Something wrong happening!!");
            // The raw response, rather than the exception, is recorded beside the request text.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));

            if (AppConfig.LOG)
                Log.e(TAG, er.toString());
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
