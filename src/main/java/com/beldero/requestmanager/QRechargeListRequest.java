/*
 * Loads the queued recharge entries from the server, builds QueRechargeBean objects from the JSON
 * array, and publishes them through the static Constant.QUE_RECHARGE before notifying the
 * RequestListener. getInstance creates the shared object and the static session once.
 * serverRequest stores the listener and the request text, then queues the call, and onResponse or
 * onErrorResponse reports back. Code that reads Constant.QUE_RECHARGE should act on the QUE or
 * ELSE status, since both of those paths set the list before calling the listener.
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
import com.beldero.model.QueRechargeBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class QRechargeListRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = QRechargeListRequest.class.getSimpleName();
    public static QRechargeListRequest mInstance;
    public Context mContext;
    public static SessionManager session;
    /**
     * Rebuilt on each response; the same list object is then assigned to Constant.QUE_RECHARGE.
     */
    public List<QueRechargeBean> listview;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    /**
     * Url and params of the latest request, used in Crashlytics reports.
     */
    public String paramsval = "blank";

    public QRechargeListRequest(Context mContext) {
        this.mContext = mContext;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(
                this.mContext).getRequestQueue();
    }

    /**
     * The first call sets the Context that is kept and creates the static session.
     */
    public static QRechargeListRequest getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new QRechargeListRequest(mContext);
            session = new SessionManager(mContext);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url,
                              final Map<String, String> params) {
        this.requestListener = requestListener;
        final Request<String> stringRequest;
        stringRequest = new CustomStringVolleyRequest(session,url, params,
                this, this);
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());
        paramsval = url.toString() + params.toString();
        // Uses Volley's default retry count and backoff multiplier with a five-minute timeout per
        // attempt, so a slow request can be sent again.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            // A failure that carries no response, such as a timeout, gives the listener the
            // general error.
            if (networkResponse != null && networkResponse.data != null) {
                // 404, 500, 503 and 504 each map to their own AppConfig message; other codes get
                // AppConfig.ERROR.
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
        // Recorded after every error, whichever branch reported it.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String arg0) {
        try {
            // A new list on each reply, so results are never appended to an earlier load's list.
            listview= new ArrayList<>();
            // An empty-looking body publishes the empty list and reports ELSE, so the shared list
            // is cleared rather than left over from an earlier load.
            if (arg0.equals("null") || arg0.equals("")
                    || arg0.equals("[]")) {
                Constant.QUE_RECHARGE = listview;
                requestListener.onStatus("ELSE", "not found!");
            } else {
                JSONArray jArray = new JSONArray(arg0);
                // Each element must be an object with the string fields id, amt, remark and
                // timestamp; one missing key throws, stops the loop, and leaves
                // Constant.QUE_RECHARGE at its earlier value.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    QueRechargeBean bean = new QueRechargeBean();
                    bean.setId(jsonObject.getString("id"));
                    bean.setAmt(jsonObject.getString("amt"));
                    bean.setRemark(jsonObject.getString("remark"));
                    bean.setTimestamp(jsonObject.getString("timestamp"));

                    listview.add(bean);
                }
                // Published before the listener call so the listener can read the full list; for
                // example, three array elements give three beans in server order.
                Constant.QUE_RECHARGE = listview;
                requestListener.onStatus("QUE", "Load");
            }
        } catch (Exception e) {
            // Covers a body that is not a JSON array as well as missing keys.
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + arg0));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }

        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + arg0);
    }
}
