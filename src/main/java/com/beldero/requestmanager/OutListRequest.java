/*
 * Requests the outstanding-amount list through the shared Volley queue and parses the JSON reply
 * into an OutBean. The bean holds totals plus one Data row per entry, with user, user id, role,
 * amounts and parent. serverRequest saves the listener and the request text, then queues a
 * CustomStringVolleyRequest whose replies come back to onResponse or onErrorResponse on this
 * object. A full parse publishes Constant.OUTSTAND and Constant.DATA and then reports "OUT".
 * Because one instance is shared, the latest serverRequest call decides which listener gets any
 * reply.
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
import com.beldero.model.Data;
import com.beldero.model.OutBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OutListRequest implements Response.Listener<String>, Response.ErrorListener{

    public static final String TAG = "OutListRequest";
    public Context mContext;
    public OutBean listview;
    public List<Data> data;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static OutListRequest mInstance;
    /**
     * Assigned only in getInstance, so requests carry the session made by the first getInstance
     * call.
     */
    public static SessionManager session;
    /**
     * Latest URL plus parameter text, used in crash reports. It stays "blank" until the first
     * request.
     */
    public String paramsval = "blank";

    public OutListRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /*
     * Returns singleton class instance
     */
    public static OutListRequest getInstance(Context context) {
        // Only the first caller's context is kept; later contexts are ignored.
        if (mInstance == null) {
            mInstance = new OutListRequest(context);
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
        // 5 * 60 * 1000 gives a 300000 ms timeout per attempt, with Volley's default retries and
        // backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            // Failures that carry no HTTP response, such as timeouts, report the generic error to
            // the listener.
            if (networkResponse != null && networkResponse.data != null) {
                // Codes other than 404, 500, 503 and 504 get the generic AppConfig.ERROR message.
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
            // Reset on every reply, so an empty reply publishes an empty bean rather than the
            // previous one.
            listview = new OutBean();
            data = new ArrayList<>();
            // Only these exact strings skip parsing. Any other text that is not a JSON object with
            // all the keys below ends in the catch, leaving Constant unchanged.
            if (!response.equals("null") && !response.equals("") && !response.equals("{}")) {
                JSONObject object = new JSONObject(response);
                OutBean outBean = new OutBean();
                // Each key read with getString or getInt is required. getInt truncates a fraction,
                // so 7.9 becomes 7.
                outBean.setTotalamtgiven(object.getString("totalamtgiven"));
                outBean.setTotalamtreceived(object.getString("totalamtreceived"));
                outBean.setTotalamtoutstanding(object.getString("totalamtoutstanding"));
                outBean.setDectotalamtgiven(object.getInt("dectotalamtgiven"));
                outBean.setDectotalamtoutstanding(object.getInt("dectotalamtoutstanding"));
                if(!(object.getString("data").equals(""))&&(object.getString("data")!=null)) {
                    JSONArray jsonArray = new JSONArray(object.getString("data"));
                    for (int i = 0; jsonArray.length() > i; i++) {
                        JSONObject dataObject = jsonArray.getJSONObject(i);
                        // This local shadows the field of the same name, which is why the list is
                        // reached through this.data.
                        Data data = new Data();
                        data.setUser(dataObject.getString("user"));
                        data.setUserid(dataObject.getString("userid"));
                        data.setRolename(dataObject.getString("rolename"));
                        data.setAmtgiven(dataObject.getString("amtgiven"));
                        data.setAmtoutstanding(dataObject.getString("amtoutstanding"));
                        data.setAmtreceived(dataObject.getString("amtreceived"));
                        data.setParent(dataObject.getString("parent"));
                        this.data.add(data);
                    }
                    outBean.setData(this.data);
                }
                listview = outBean;
                // Both statics are set before "OUT" is reported, so the listener can read them
                // immediately.
                Constant.OUTSTAND = outBean;
                Constant.DATA = this.data;
                requestListener.onStatus("OUT", "Load");
            } else {
                // Only OUTSTAND is replaced, with an empty bean. Constant.DATA keeps the rows from
                // the last successful load.
                Constant.OUTSTAND = listview;
                requestListener.onStatus("ELSE", "No Record Found!");
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            // The report pairs the request text with the raw reply.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
