/*
 * Fetches the package list through the shared Volley queue and turns a top-level JSON array into
 * PackageBean entries of id and name, published in Constant.PACKAGE. serverRequest records the
 * listener and the request text before queuing a CustomStringVolleyRequest that answers through
 * onResponse or onErrorResponse on this instance. An empty reply is not an error: it publishes an
 * empty list and reports the same "PK" "Load" status as a filled one. A reply that cannot be
 * parsed reports "ERROR" and leaves Constant.PACKAGE as it was.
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
import com.beldero.model.PackageBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackagesRequest implements Response.Listener<String>, Response.ErrorListener{

    public static final String TAG = "PackagesRequest";
    public Context mContext;
    public List<PackageBean> listview;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static PackagesRequest mInstance;
    /**
     * Static and set only in getInstance, so every request from this class uses the session made
     * on the first getInstance call.
     */
    public static SessionManager session;
    /**
     * URL plus parameter text of the latest request, attached to crash reports.
     */
    public String paramsval = "blank";

    public PackagesRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /*
     * Returns singleton class instance
     */
    public static PackagesRequest getInstance(Context context) {
        // The context from the first call is kept; later calls reuse the existing instance
        // whatever context they pass.
        if (mInstance == null) {
            mInstance = new PackagesRequest(context);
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
        // 5 * 60 * 1000 = 300000 ms per attempt, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            // When there is no HTTP response, the generic error status is reported.
            if (networkResponse != null && networkResponse.data != null) {
                // Only these four status codes get a specific message. The default branch and the
                // no-response case both use AppConfig.ERROR.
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
            // A new list is made for every reply, so each load publishes a list object separate
            // from the previous one.
            listview = new ArrayList<>();
            // A JSON object reply, such as "{}", is not caught here. It fails in the JSONArray
            // constructor and reports "ERROR".
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONArray array = new JSONArray(response);
                for (int i = 0; array.length() > i; i++) {
                    JSONObject object = array.getJSONObject(i);
                    PackageBean packageBean = new PackageBean();
                    // Both keys are required. A missing one throws part-way, leaving listview with
                    // the entries read so far while Constant.PACKAGE keeps its older list.
                    packageBean.setId(object.getString("id"));
                    packageBean.setName(object.getString("name"));
                    listview.add(packageBean);
                }
                Constant.PACKAGE = listview;
                requestListener.onStatus("PK", "Load");
            } else {
                // The listener gets the same status as a filled load and can tell the two apart
                // only by the size of Constant.PACKAGE.
                Constant.PACKAGE = listview;
                requestListener.onStatus("PK", "Load");
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
