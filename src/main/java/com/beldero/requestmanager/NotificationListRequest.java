/*
 * Downloads the notification list, turns each JSON element into a NotificationsMsg and publishes
 * the result in Constant.NOTIFICATIONS. getInstance hands out one shared object. serverRequest
 * records the listener and request text and queues the call, and Volley answers through onResponse
 * or onErrorResponse on this object. Both a filled and an empty reply end with the ND tag once the
 * list is in place. HTTP failures are mapped to AppConfig messages under the ERROR tag, and errors
 * and unparsable replies are recorded in Crashlytics.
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
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.notificationModel.NotificationsMsg;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationListRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "NotificationListRequest";
    public static NotificationListRequest mInstance;
    public Context mContext;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static SessionManager session;
    public String paramsval = "blank";

    /**
     * Holds the list from the latest response; a new list is created on each onResponse.
     */
    public List<NotificationsMsg> listview;


    public NotificationListRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * Only the first call's context is used to build the instance and its session.
     */
    public static NotificationListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new NotificationListRequest(context);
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
        // The first attempt has a 300000 ms timeout with one retry; with multiplier 1.0 Volley
        // lets the retry wait 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                1, 1.0f));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            // Network failures that return no HTTP response report AppConfig.ERROR to the
            // listener.
            if (networkResponse != null && networkResponse.data != null) {
                int statusCode = networkResponse.statusCode;
                // Only 404, 500, 503 and 504 have dedicated messages; a 401, for example, gets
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

        // Always recorded.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // Because the list is new, a failure during parsing leaves Constant.NOTIFICATIONS
            // holding the earlier list.
            listview = new ArrayList<NotificationsMsg>();
            // Empty replies report the same ND/Load pair as a filled one, so the listener can tell
            // them apart only by the size of Constant.NOTIFICATIONS.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                Constant.NOTIFICATIONS = listview;
                requestListener.onStatus("ND","Load");
            } else {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonfeedobject = jsonArray.getJSONObject(i);
                    NotificationsMsg feedobjs = new NotificationsMsg();
                    // Each of the four keys must exist in every element; getString throws
                    // otherwise and the whole reply becomes ERROR.
                    feedobjs.setId(jsonfeedobject.getString("id"));
                    feedobjs.setMessage(jsonfeedobject.getString("message"));
                    feedobjs.setTimestamp(jsonfeedobject.getString("timestamp"));
                    feedobjs.setOpname(jsonfeedobject.getString("opname"));
                    listview.add(feedobjs);
                }
                // The list is assigned before the callback so the listener reads the new
                // notifications.
                Constant.NOTIFICATIONS = listview;
                requestListener.onStatus("ND","Load");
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
