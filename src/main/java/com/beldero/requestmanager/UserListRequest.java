/*
 * Fetches the user list as a JSON array through the shared Volley queue. Each array element
 * becomes a UserListBean, and the result is published through the static Constant.USELIST. The
 * listener is then notified with onStatus("USER", "Load"), so callers read the data from Constant
 * rather than from the callback. serverRequest stores the listener and a crash-report text in
 * fields that the callbacks use, so the most recent caller is the one notified. HTTP errors are
 * mapped by status code to AppConfig messages, and every error is recorded to Crashlytics.
 */
package com.beldero.requestmanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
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

public class UserListRequest implements Response.Listener<String>, Response.ErrorListener {
    public Context mContext;
    public static final String TAG = UserListRequest.class.getSimpleName();
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static UserListRequest mInstance;

    public List<UserListBean> listview;
    public static SessionManager session;

    public UserListRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();

    }

    /**
     * Lazily creates the single instance and its SessionManager on the first call. The Context
     * passed to later calls has no effect.
     */
    public static UserListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UserListRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(final RequestListener context, String url, final Map<String, String> signupmap) {
        requestListener = context;

        CustomStringVolleyRequest jsonRequest = new CustomStringVolleyRequest(session, url, signupmap, this, this);
        if (AppConfig.LOG) {
            Log.e(TAG, url.toString() + signupmap.toString());
        }
        paramsval = url.toString() + signupmap.toString();
        // Volley's defaults are one retry and a backoff multiplier of 1. A first attempt that
        // times out after 300000 ms is therefore sent once more with a 600000 ms timeout before
        // onErrorResponse runs.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(jsonRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // If building a message or calling the listener throws, the catch still tells the listener
        // a generic "ERROR".
        try {
            // Errors carrying an HTTP response are mapped by status code; a timeout or lost
            // connection has no networkResponse and falls back to AppConfig.ERROR.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // 404, 500, 503 and 504 each have their own AppConfig text. Any other status, for
                // example 401, gets AppConfig.ERROR.
                int statusCode = error.networkResponse.statusCode;
                if (statusCode == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (statusCode == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (statusCode == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (statusCode == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR", AppConfig.ERROR);
                }

                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }

            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);

        }
        // Recording runs after the listener is told, on every error path, including the catch
        // path.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));

    }

    /**
     * Crash-report prefix made of the URL and the parameter map from the latest serverRequest.
     */
    public String paramsval = "blank";

    @Override
    public void onResponse(String response) {

        try {
            // A new list is created for each reply, so entries from an earlier load are never
            // mixed into this one.
            listview = new ArrayList<>();
            if (response.equals("null") || response.equals("") || response.equals("[]")) {

                // An empty reply is a normal outcome here. It is reported with the tag "NOUSER"
                // rather than "ERROR", and Constant.USELIST is left as it was.
                requestListener.onStatus("NOUSER", "No Record Found!");

            } else {

                JSONArray jsonArr = new JSONArray(response); // JSON Array

                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject jsonobj = jsonArr.getJSONObject(i);

                    UserListBean bean = new UserListBean();
                    // getString throws if any of these six keys is missing, which sends the whole
                    // reply to the catch. Because Constant.USELIST is assigned only after the
                    // loop, the previous list stays in place in that case.
                    bean.setUsername(jsonobj.getString("username"));
                    bean.setName(jsonobj.getString("name"));
                    bean.setBalance(jsonobj.getString("balance"));
                    bean.setDmrbalance(jsonobj.getString("dmrbalance"));
                    bean.setUserid(jsonobj.getString("userid"));
                    bean.setOutletname(jsonobj.getString("outletname"));
                    listview.add(bean);

                }
                // For example, an array of two objects produces two beans, one assignment here and
                // one onStatus("USER", "Load").
                Constant.USELIST = listview;
                requestListener.onStatus("USER", "Load");

            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));

        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
