/*
 * Runs a user search and parses the returned JSON array into UserListBean objects, using the same
 * six fields as UserListRequest. The results are published through the static Constant.USELIST,
 * and the listener is then signalled with onStatus("USER", "Load"), so the listener reads the data
 * from there. serverRequest stores the listener and a crash-report text in fields that the Volley
 * callbacks read, so the reply goes to the most recent caller. HTTP errors are mapped by status
 * code to AppConfig messages and recorded to Crashlytics.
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

public class UserSearchListRequest implements Response.Listener<String>, Response.ErrorListener {
    public Context mContext;
    public static final String TAG = UserSearchListRequest.class.getSimpleName();
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static UserSearchListRequest mInstance;

    public List<UserListBean> listview;
    public static SessionManager session;

    public UserSearchListRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();

    }

    /**
     * Only the first call creates the instance and the SessionManager, and it keeps the first
     * Context it is given.
     */
    public static UserSearchListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UserSearchListRequest(context);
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
        // The crash-report text includes the search parameters, so a failed search can be traced
        // to its query.
        paramsval = url.toString() + signupmap.toString();
        // With Volley's defaults of one retry and multiplier 1, a timeout after 300000 ms triggers
        // one more attempt with a 600000 ms timeout.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(jsonRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Without an HTTP response, for example on a timeout, the listener gets AppConfig.ERROR;
            // the error is also sent to Crashlytics.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // 404, 500, 503 and 504 each get their own AppConfig message, and any other code
                // gets AppConfig.ERROR.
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
            // If the mapping above throws, the listener still receives a generic "ERROR".
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);

        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));

    }

    public String paramsval = "blank";

    @Override
    public void onResponse(String response) {

        try {
            // A new list is created for each reply, so results from an earlier search are not
            // carried over.
            listview = new ArrayList<>();
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                // No matches are reported as "ELSE" with "Server not Responding!", not as
                // "NOUSER". Constant.USELIST keeps its earlier contents.
                requestListener.onStatus("ELSE", "Server not Responding!");
            } else {

                JSONArray jsonArr = new JSONArray(response); // JSON Array

                for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject jsonobj = jsonArr.getJSONObject(i);

                    UserListBean bean = new UserListBean();
                    // All six keys are required. A missing key throws, sends the reply to the
                    // catch and leaves Constant.USELIST unchanged, because the assignment below
                    // comes after the loop.
                    bean.setUsername(jsonobj.getString("username"));
                    bean.setName(jsonobj.getString("name"));
                    bean.setBalance(jsonobj.getString("balance"));
                    bean.setDmrbalance(jsonobj.getString("dmrbalance"));
                    bean.setUserid(jsonobj.getString("userid"));
                    bean.setOutletname(jsonobj.getString("outletname"));
                    listview.add(bean);

                }
                // This is the same static field that UserListRequest fills, so a search result
                // replaces any list loaded before. For example, three matches become three beans
                // here, followed by one onStatus("USER", "Load").
                Constant.USELIST = listview;
                requestListener.onStatus("USER", "Load");
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));

            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }

        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
