/*
 * Loads payment modes through the shared Volley queue, turning a top-level JSON array into
 * PaymentModeBean entries that hold an id and a mode name. serverRequest records the listener and
 * the request text, then queues a CustomStringVolleyRequest that reports back to onResponse or
 * onErrorResponse on this object. A filled reply is stored in Constant.PAYMENTMODE and handed to
 * session.setMode before the listener hears "MODE". An empty reply changes neither and reports
 * "ELSE".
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
import com.beldero.model.PaymentModeBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentModeRequest implements Response.Listener<String>, Response.ErrorListener{

    public static final String TAG = "PaymentModeRequest";
    public Context mContext;
    public List<PaymentModeBean> listview;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static PaymentModeRequest mInstance;
    /**
     * Assigned only in getInstance. onResponse also writes the parsed modes through it, so
     * getInstance must have run before a reply arrives.
     */
    public static SessionManager session;
    /**
     * URL plus parameter text of the latest request. It appears in crash reports and stays "blank"
     * until serverRequest runs.
     */
    public String paramsval = "blank";

    public PaymentModeRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /*
     * Returns singleton class instance
     */
    public static PaymentModeRequest getInstance(Context context) {
        // Later calls return this same instance and ignore the context they pass.
        if (mInstance == null) {
            mInstance = new PaymentModeRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener listener, final String urlStr, final Map<String, String> params) {
        requestListener = listener;
        Request<String> request = new CustomStringVolleyRequest(session, urlStr,
                params, this, this);
        if (AppConfig.LOG)
            Log.e(TAG, urlStr.toString() + params.toString());
        paramsval = urlStr.toString() + params.toString();
        // Timeout of 5 * 60 * 1000 = 300000 ms per attempt, with Volley's default retries and
        // backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            // When there is no network response, the listener gets a generic error; the error is
            // also recorded.
            if (networkResponse != null && networkResponse.data != null) {
                // Status codes other than 404, 500, 503 and 504, for example 401, map to the
                // generic AppConfig.ERROR.
                switch (networkResponse.statusCode) {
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
                        break;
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
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));
    }

    @Override
    public void onResponse(final String response) {
        try {
            // Only the exact strings "null", "" and "[]" are treated as empty. Other non-array
            // text fails in the JSONArray constructor and reports "ERROR".
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                // The list is replaced only when the reply has content. After an empty reply,
                // listview and Constant.PAYMENTMODE still hold the last loaded modes.
                listview = new ArrayList<>();
                JSONArray array = new JSONArray(response);
                for (int i = 0; array.length() > i; i++) {
                    JSONObject object = array.getJSONObject(i);
                    PaymentModeBean model = new PaymentModeBean();
                    // Both keys are required. A missing one throws part-way, leaving listview with
                    // the rows read so far but Constant and the session untouched.
                    model.setId(object.getString("id"));
                    model.setPaymentmode(object.getString("paymentmode"));
                    listview.add(model);
                }
                Constant.PAYMENTMODE = listview;
                // The session receives the same list object that was just stored in Constant.
                session.setMode(Constant.PAYMENTMODE);
                // Reported only after both stores are done, so the listener sees the new modes.
                requestListener.onStatus("MODE", "Load");
            } else {
                requestListener.onStatus("ELSE", "Server not Responding!");
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
