/*
 * Fetches recent login records, builds a LastLogin for each entry and publishes the list through
 * the static Constant.LASTLOGIN. getInstance makes the single shared instance and its static
 * session. serverRequest stores the listener, a type string and the request text, then queues the
 * request, and Volley calls onResponse or onErrorResponse on this object. A "SUCCESS" code
 * publishes a list, possibly empty, and reports "LASTLOGIN". Other codes report "ELSE", and HTTP
 * failures are mapped to AppConfig messages by status code.
 */
package com.beldero.requestmanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.RequestListener;
import com.beldero.model.LastLogin;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LastLoginRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = LastLoginRequest.class.getSimpleName();

    /*
     * Making the LastLoginRequest a pseudo - singleton class
     */
    public static LastLoginRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    /**
     * Replaced on each serverRequest call; responses are delivered to the listener stored last.
     */
    public RequestListener requestListener;
    public String paramsval = "blank";
    public static SessionManager session;
    public String type = "";
    /**
     * A new list is created for each response, and on success the same object is stored in
     * Constant.LASTLOGIN.
     */
    public List<LastLogin> listview;

    public LastLoginRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * The first call creates both the instance and the static session; later calls return that
     * instance and ignore their context.
     */
    public static LastLoginRequest getInstance(Context context) {

        //If mInstance object is not initialised,
        //this means about First time
        //else Use existing object
        if (mInstance == null) {
            mInstance = new LastLoginRequest(context);
            session = new SessionManager(context);

        }

        return mInstance;
    }

    /**
     * Works like serverRequest in the other request classes, with an extra type argument stored on
     * the instance before the request is queued.
     */
    public void serverRequest(RequestListener listener, String url, Map<String, String> params, String type) {

        requestListener = listener;
        this.type = type;
        CustomStringVolleyRequest strReq = new CustomStringVolleyRequest(session,url, params,
                this, this);

        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());
        paramsval = url.toString() + params.toString();
        int socketTimeout = 300000;//5 minutes
        // One retry with backoff 1.0: the first attempt waits 300000 ms and the retry waits 600000
        // ms.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        strReq.setRetryPolicy(policy);
        mRequestQueue.add(strReq);

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // As in HistoryListRequest, failures without a networkResponse get the generic error.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                int statusCode = error.networkResponse.statusCode;
                // 404, 500, 503 and 504 each map to their own AppConfig message, and any other
                // status gets AppConfig.ERROR.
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
                if (AppConfig.LOG)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());

            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
        // Every network failure is recorded in Crashlytics with the request text, whichever branch
        // above ran.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
             // Only the SUCCESS branch stores this list, so other outcomes leave
             // Constant.LASTLOGIN holding whatever an earlier response stored.
             listview =  new ArrayList<LastLogin>();
             LastLogin login;
            // Empty-looking bodies get a fixed message instead of the body. "{}" is not in this
            // list and ends in the catch, because it has no statuscode.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", "No Record Found!");
            } else {
                JSONObject jsonValues = new JSONObject(response);
                // statuscode and status are both required here, unlike in HistoryListRequest,
                // where they are optional.
                String statuscode = jsonValues.getString("statuscode");
                String status = jsonValues.getString("status");
                if (statuscode.equals("SUCCESS")) {

                    // Without data, a SUCCESS response publishes an empty list. Each element must
                    // carry device, ip, location, type and timestamp; one missing key throws, and
                    // nothing is published.
                    if(jsonValues.has("data")){
                        JSONArray horizontalListViewAdapters = new JSONArray(jsonValues.getString("data"));
                        for (int i = 0; i < horizontalListViewAdapters.length(); i++) {
                            JSONObject jsonObject = horizontalListViewAdapters.getJSONObject(i);
                            login =  new LastLogin();
                            login.setDevice(jsonObject.getString("device"));
                            login.setIp(jsonObject.getString("ip"));
                            login.setLocation(jsonObject.getString("location"));
                            login.setType(jsonObject.getString("type"));
                            login.setTimestamp(jsonObject.getString("timestamp"));
                            listview.add(login);
                        }
                    }
                    Constant.LASTLOGIN = listview;
                    // The listener gets the server's status text, and the records are read from
                    // Constant.LASTLOGIN.
                    requestListener.onStatus("LASTLOGIN", status);
                } else {
                    // Every non-SUCCESS code, FAILED included, is reported as "ELSE", so the
                    // listener does not see the server's own code.
                    requestListener.onStatus("ELSE", status);
                }
            }
        } catch (Exception e) {
            // The listener gets a fixed message. The exception text goes only to the log, and
            // Crashlytics records the request text and body.
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }

}
