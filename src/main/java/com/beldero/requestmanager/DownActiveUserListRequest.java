/*
 * Fetches a list of records as a top-level JSON array and turns each element into a
 * DownActiveListBean. It publishes the list through the static Constant.DOWN_ACTIVE before telling
 * the listener "USER"/"Load". Readers of Constant.DOWN_ACTIVE should wait for that status, since
 * the list is assigned only after every element has parsed. Empty replies report "NOUSER", while
 * network and parse errors report "ERROR" and go to Crashlytics with the request's url and params.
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
import com.beldero.model.DownActiveListBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownActiveUserListRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = DownActiveUserListRequest.class.getSimpleName();
    public static DownActiveUserListRequest mInstance;
    public Context mContext;
    public RequestQueue mRequestQueue;
    public static SessionManager session;
    public RequestListener requestListener;
    public String paramsval = "blank";
    /**
     * Rebuilt on every reply; after a successful one it is the same list object that
     * Constant.DOWN_ACTIVE refers to.
     */
    public List<DownActiveListBean> listview;

    public DownActiveUserListRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * The first call creates the instance and the static session used by every later
     * serverRequest; later calls reuse both whatever context they pass.
     */
    public static DownActiveUserListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DownActiveUserListRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener listener, String url, final Map<String, String> parms) {
        requestListener = listener;

        CustomStringVolleyRequest strReq = new CustomStringVolleyRequest(session, url, parms, this,
                this);
        if (AppConfig.LOG) {
            Log.e(TAG, url.toString() + parms.toString());
        }
        paramsval = url.toString() + parms.toString();
        // Five-minute timeout with one retry; under a 1.0 multiplier the retry's timeout becomes
        // 600000 ms.
        strReq.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));

        mRequestQueue.add(strReq);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Timeouts and other body-less errors send the generic error status.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // A response code other than 404, 500, 503 or 504 gets the generic
                // AppConfig.ERROR.
                switch (error.networkResponse.statusCode) {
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
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            listview = new ArrayList<>();
            // "null", "" and "[]" mean no rows; "{}" is not in this list, so it reaches the
            // JSONArray parse, throws, and reports "ERROR".
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONArray myarray = new JSONArray(response);

                // Each element needs all four keys or getString throws and the whole reply is
                // dropped; a two-element array yields a two-bean list.
                for (int i = 0; i < myarray.length(); i++) {
                    JSONObject adsObj = myarray.getJSONObject(i);
                    DownActiveListBean add = new DownActiveListBean();

                    add.setFirstName(adsObj.getString("FirstName"));
                    add.setUsername(adsObj.getString("username"));
                    add.setOutletname(adsObj.getString("outletname"));
                    add.setTotalsale(adsObj.getString("totalsale"));

                    listview.add(add);
                }
                // Not assigned on the empty or error paths, so Constant.DOWN_ACTIVE keeps whatever
                // an earlier reply left there.
                Constant.DOWN_ACTIVE = listview;
                requestListener.onStatus("USER", "Load");
            } else {
                requestListener.onStatus("NOUSER", "No Record Found!");
            }

        } catch (Exception e) {
            // Unlike the other outcomes, the exception's own text is passed to the listener as the
            // message.
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));

        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
