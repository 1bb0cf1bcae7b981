/*
 * Fetches the user's payment requests as a JSON array, turns each element into a
 * MyRequestsListBean and publishes the list in Constant.MYREQUESTS before signalling the listener.
 * getInstance hands out one shared object. serverRequest records the listener and request text and
 * queues the call, and Volley then delivers either onResponse or onErrorResponse to this object.
 * Callers read the list from Constant after the REQ tag, or find an empty list after ELSE. Errors
 * are mapped by HTTP status to AppConfig messages and sent with the ERROR tag, and both errors and
 * unparsable replies are recorded in Crashlytics with the request text.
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
import com.beldero.model.MyRequestsListBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyRequestsListRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "MyRequestsListRequest";
    public static MyRequestsListRequest mInstance;
    public Context mContext;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static SessionManager session;
    public String paramsval = "blank";

    /**
     * Holds the list built by the latest response; each onResponse replaces it with a new list
     * instead of clearing it.
     */
    public List<MyRequestsListBean> listview;

    public MyRequestsListRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * The context passed on the first call builds the instance and its session; later calls ignore
     * their argument.
     */
    public static MyRequestsListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MyRequestsListRequest(context);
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
        // The first attempt has a 300000 ms timeout and one retry follows; with multiplier 1.0
        // Volley doubles the timeout, so the retry waits 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                1, 1.0f));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            // A failure with no HTTP response, such as a timeout or no connection, skips this
            // block. The listener then gets the generic AppConfig.ERROR.
            if (networkResponse != null && networkResponse.data != null) {
                int statusCode = networkResponse.statusCode;
                // Only 404, 500, 503 and 504 get their own messages; for example, a 502 falls
                // through to the else branch and gets the generic AppConfig.ERROR.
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

        // Recorded for every error.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // A fresh list is built each time, so a response that fails partway leaves the list
            // already in Constant.MYREQUESTS as it was; only the two assignments below publish a
            // new one.
            listview = new ArrayList<MyRequestsListBean>();
            // The literal strings "null", "" and "[]" all count as no requests: an empty list is
            // published and the listener gets ELSE.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                Constant.MYREQUESTS = listview;
                requestListener.onStatus("ELSE","No Payment Requests");
            } else {
                // A reply that is not a JSON array throws here and is reported as ERROR.
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonfeedobject = jsonArray.getJSONObject(i);
                    MyRequestsListBean feedobjs = new MyRequestsListBean();
                    // All nine keys are read with getString, so one missing key in any element
                    // fails the whole response instead of skipping that element.
                    feedobjs.setPrid(jsonfeedobject.getString("prid"));
                    feedobjs.setAmt(jsonfeedobject.getString("amt"));
                    feedobjs.setPaymentmode(jsonfeedobject.getString("paymentmode"));
                    feedobjs.setPaymentmodeid(jsonfeedobject.getString("paymentmodeid"));
                    feedobjs.setPaymentinfo(jsonfeedobject.getString("paymentinfo"));
                    feedobjs.setTimestamp(jsonfeedobject.getString("timestamp"));
                    feedobjs.setType(jsonfeedobject.getString("type"));
                    feedobjs.setStatus(jsonfeedobject.getString("status"));
                    feedobjs.setDeclinereason(jsonfeedobject.getString("declinereason"));
                    listview.add(feedobjs);
                }
                // The list is published before the callback, so the listener can read
                // Constant.MYREQUESTS as soon as it sees REQ.
                Constant.MYREQUESTS = listview;
                requestListener.onStatus("REQ","Load");
            }
        } catch (Exception er) {
            requestListener.onStatus("ERROR","Something wrong happening!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));

            if (AppConfig.LOG)
                Log.e(TAG, er.toString());
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
