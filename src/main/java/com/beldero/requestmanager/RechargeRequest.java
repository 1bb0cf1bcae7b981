/*
 * Sends a recharge request, reads the reply into a RechargeBean, and reports it to a
 * RechargeListener. It then passes the same bean to the balance listener held in
 * AppConfig.BALUPDATELISTENER. getInstance builds the shared object and the static session once.
 * serverRequest captures both listeners and the url before queuing, and onResponse or
 * onErrorResponse uses them later. Error paths pass a null bean, so listeners must check the
 * status tag before using the bean.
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
import com.beldero.listener.BalUpdateListener;
import com.beldero.listener.RechargeListener;
import com.beldero.model.RechargeBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RechargeRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = RechargeRequest.class.getSimpleName();
    public static RechargeRequest mInstance;
    public Context mContext;
    public static SessionManager session;
    public RequestQueue mRequestQueue;
    /**
     * Copied from AppConfig.BALUPDATELISTENER on each serverRequest call; when it is null, no
     * balance update is sent.
     */
    public BalUpdateListener balUpdateListener;
    public RechargeListener rechargeListener;
    /**
     * Bean from the latest parsed reply, replaced on every reply that is not empty.
     */
    public RechargeBean bean;
    /**
     * Request text for Crashlytics reports; it stays "blank" until the first serverRequest.
     */
    public String paramsval = "blank";

    public RechargeRequest(Context mContext) {
        this.mContext = mContext;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(
                this.mContext).getRequestQueue();
    }

    public static RechargeRequest getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new RechargeRequest(mContext);
            session = new SessionManager(mContext);
        }
        return mInstance;
    }

    public void serverRequest(RechargeListener rechargeListener, String url,
                              final Map<String, String> params) {
        this.rechargeListener = rechargeListener;
        // Read at send time, so a listener placed in AppConfig after this call is not used for
        // this reply.
        balUpdateListener= AppConfig.BALUPDATELISTENER;
        final Request<String> stringRequest;
            stringRequest = new CustomStringVolleyRequest(session,url, params,
                    this, this);
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());
        // Only the url is kept, so Crashlytics reports from this class carry the url and the error
        // or body, but not the params.
        paramsval = url.toString();
        // 300000 ms timeout with no retries, so a recharge request is sent only once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            // A timeout or a failure with no response body is reported as a generic error.
            if (networkResponse != null && networkResponse.data != null) {
                // 404, 500, 503 and 504 each get their own AppConfig message and other codes get
                // AppConfig.ERROR; every case passes a null bean.
                switch (networkResponse.statusCode) {
                    case 404:
                        rechargeListener.onRecharge("ERROR", AppConfig.ERROR404, null);
                        break;
                    case 500:
                        rechargeListener.onRecharge("ERROR", AppConfig.ERROR500, null);
                        break;
                    case 503:
                        rechargeListener.onRecharge("ERROR", AppConfig.ERROR503, null);
                        break;
                    case 504:
                        rechargeListener.onRecharge("ERROR", AppConfig.ERROR504, null);
                        break;
                    default:
                        rechargeListener.onRecharge("ERROR", AppConfig.ERROR, null);
                        break;
                }
                if (AppConfig.LOG)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                rechargeListener.onRecharge("ERROR", AppConfig.ERROR, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            rechargeListener.onRecharge("ERROR", AppConfig.ERROR, null);
        }
        // Recorded for every error, after the listener call.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String arg0) {
        try {
            if (arg0.equals("null") || arg0.equals("")
                    || arg0.equals("[]")) {
                rechargeListener.onRecharge("ELSE", "Server not Responding!", null);
            } else {
                // The reply is one JSON object; wrapping it in brackets lets it be read as an
                // array of one, so {"reqid":"7"} becomes [{"reqid":"7"}].
                String newJ = "[" + arg0 + "]";

                StringBuffer buffer = new StringBuffer(newJ);
                JSONArray jArray = new JSONArray(buffer.toString());
                // One bean is filled across the loop, so if the body held several objects the last
                // one's fields would remain; with the single wrapped object, the bean holds that
                // object's fields.
                bean = new RechargeBean();
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    // All seven keys must be present; a missing one throws before the listener is
                    // called, so a partial bean is never reported.
                    bean.setReqid(jsonObject.getString("reqid"));
                    bean.setStatus(jsonObject.getString("status"));
                    bean.setRemark(jsonObject.getString("remark"));
                    bean.setBalance(jsonObject.getString("balance"));
                    bean.setMn(jsonObject.getString("mn"));
                    bean.setField1(jsonObject.getString("field1"));
                    bean.setEc(jsonObject.getString("ec"));
                }
                // The tag is RECHARGE and the message is the bean's status, so a reply with
                // "status":"PENDING" gives ("RECHARGE", "PENDING", bean).
                this.rechargeListener.onRecharge("RECHARGE", bean.getStatus(), bean);
                if(balUpdateListener!=null) {
                    // The balance listener gets the session and the same bean, with the fixed
                    // arguments "1" and "2", only after the recharge listener has been told.
                    this.balUpdateListener.onUpdate(session, bean, "1", "2");
                }

            }

        } catch (Exception e) {
            // Covers bodies that are not one JSON object as well as missing keys; the bean passed
            // is null.
            rechargeListener.onRecharge("ERROR", "Something wrong happening!!", null);
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + arg0));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }

        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + arg0);
    }
}
