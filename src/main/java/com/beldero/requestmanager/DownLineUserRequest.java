/*
 * Sends a form request through the shared Volley queue and turns the reply, a JSON array of users,
 * into UserListBean objects kept in Constant.DOWNLINE_USER. A caller gets the single instance with
 * getInstance, then calls serverRequest with a listener, page and parameters. Volley later calls
 * onResponse or onErrorResponse on this same object. Both callbacks report only through the
 * listener's onStatus with a code string and a message, and record failures in Crashlytics with
 * the page and parameters saved by serverRequest.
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
import com.beldero.model.UserListBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownLineUserRequest implements Response.Listener<String>, Response.ErrorListener {

    /**
     * Static and set only by the first getInstance call; serverRequest passes it to every request,
     * so the constructor alone does not set it.
     */
    public static SessionManager session;
    public static final String TAG = DownLineUserRequest.class.getSimpleName();
    public static DownLineUserRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public RequestListener requestListener;
    /**
     * Page plus parameters of the latest serverRequest call, attached to Crashlytics reports;
     * "blank" until the first call.
     */
    public String paramsval = "blank";

    public List<UserListBean> listview;

    public DownLineUserRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * Keeps the first Context it is given; later calls with another Context return the same
     * instance and queue.
     */
    public static DownLineUserRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DownLineUserRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener listener, String vPage, Map<String, String> param) {
        // Overwrites the listener and paramsval of any earlier call, so a reply to a request sent
        // before still reports to the latest listener with the latest page text.
        requestListener = listener;
        Request<String> stringVolleyRequest = new CustomStringVolleyRequest(session, vPage, param, this, this);
        if (AppConfig.LOG) Log.e(TAG, vPage.toString() + param.toString());
        paramsval = vPage.toString() + param.toString();
        // Waits up to 300000 ms and retries once; with multiplier 1.0 Volley raises the retry's
        // timeout to 600000 ms.
        stringVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        mRequestQueue.add(stringVolleyRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse response = error.networkResponse;
            // With no HTTP response (timeout, no connection), the listener gets the generic error.
            if (response != null && response.data != null) {
                // Four statuses map to their own messages; any other, such as 401, gets
                // AppConfig.ERROR.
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
            // Reached when a step above throws, including the listener's own onStatus; the
            // listener is then called again with the generic error.
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
        // Runs on every error.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String result) {

        try {
            listview = new ArrayList<>();
            // Only these three exact strings count as empty, and Constant.DOWNLINE_USER is left as
            // it was in this branch; a body with spaces, such as " []", is parsed instead and
            // yields an empty list with the DOWNUSER code.
            if (result.equals("null") || result.equals("") || result.equals("[]")) {
                requestListener.onStatus("ELSE", "No Record Found User!");
            } else {
                JSONArray json_array = new JSONArray(result);
                for (int i = 0; i < json_array.length(); i++) {
                    JSONObject json_obj = json_array.getJSONObject(i);
                    UserListBean model = new UserListBean();
                    // getString throws if a row lacks username or name, which sends the whole
                    // reply to the catch branch with no list published.
                    model.setUsername(json_obj.getString("username"));
                    model.setName(json_obj.getString("name"));
                    listview.add(model);
                }
                // Constant.DOWNLINE_USER receives the list only after every row parses.
                Constant.DOWNLINE_USER = listview;
                requestListener.onStatus("DOWNUSER", "Load");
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
