/*
 * Sends a tariff-list request through the queue from CustomVolleyRequestQueue and turns the JSON
 * reply into TariffsListBean objects. The result is published in the static
 * PlanConstant.TARIFFS_MOBILE, and the outcome goes to a RequestListener as a status string.
 * Callers get the single instance from getInstance and then call serverRequest. serverRequest
 * stores the callback and the request text, which onResponse or onErrorResponse read later.
 * Because that instance and its callback field are shared, a second serverRequest made before the
 * first reply arrives replaces the listener that both replies reach.
 */
package com.beldero.plan.requestplan;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.RequestListener;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.plan.model.TariffsListBean;
import com.beldero.plan.planutils.PlanConstant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MobileTariffsListRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "MobileTariffsListRequest";
    public static MobileTariffsListRequest mInstance;
    public Context mContext;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    /**
     * Static and set only when getInstance first creates the instance, so an object built directly
     * with new uses whatever session getInstance left here.
     */
    public static SessionManager session;
    public TariffsListBean bean;
    public List<TariffsListBean> listview;
    /**
     * Holds the last request's URL and params as one string. It stays "blank" until serverRequest
     * runs and only tags Crashlytics reports.
     */
    public String paramsval ="blank";

    public MobileTariffsListRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * The first call creates the instance and session from the given context. Later calls ignore
     * their context and return that same instance.
     */
    public static MobileTariffsListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MobileTariffsListRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener callback, String Url, Map<String, String> params) {
        this.requestListener = callback;
        Request<String> request = new CustomStringVolleyRequest(session, Url, params, this, this);
        if (AppConfig.LOG) {
            Log.e(TAG, Url.toString() + params.toString());
        }
        // Url and params must be non-null, because toString is called on them here even when
        // logging is off.
        paramsval=Url.toString() + params.toString();
        // Allows 300000 ms for the first attempt and one retry. With a backoff multiplier of 1.0,
        // Volley's retry timeout grows to 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        try {
            // With no network response, as on a timeout or no connection, the listener gets a
            // generic error.
            if (volleyError.networkResponse != null) {
                // A response whose data is null reaches no listener call; only the Crashlytics
                // record below runs.
                if (volleyError.networkResponse.data != null) {
                    switch (volleyError.networkResponse.statusCode) {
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
                            // For any other status, for example 401, the message is "401 - "
                            // followed by AppConfig.ERROR.
                            requestListener.onStatus("ERROR", volleyError.networkResponse.statusCode + " - " + AppConfig.ERROR);
                            break;
                    }
                    if (AppConfig.LOG) {
                        Log.e(TAG, "onErrorResponse  :: " + volleyError.getMessage());
                    }
                }
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }

        } catch (Exception e) {
            Log.e("Exception", " == "+e);
            requestListener.onStatus("ERROR", e.toString());
        }
        // Runs on every error path.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval +" "+ volleyError.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {

            // Each reply starts a new list, so tariffs never carry over from an earlier response.
            listview = new ArrayList<>();
            // The texts "null", empty and "[]" skip parsing, report ELSE and leave TARIFFS_MOBILE
            // unchanged.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject jsonObject = new JSONObject(response);
                // A missing status becomes "" and so falls to the FAILED branch.
                String status = jsonObject.has("status") ? jsonObject.getString("status") : "";

                if (status.equals("1")) {

                    // records is a JSON object whose keys each map to an array, and every key
                    // becomes the record field of its beans. Example: {"A":[{"rs":"10"}]} gives
                    // one bean with rs "10", empty desc, validity and last_update, and record "A".
                    JSONObject object2 = new JSONObject(jsonObject.getString("records"));

                    // Using iterator over object
                    for (Iterator<String> iterator = object2.keys(); iterator.hasNext(); ) {
                        String key = iterator.next();
                        JSONArray jsonarray = new JSONArray(object2.getString(key));
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject object3 = jsonarray.getJSONObject(i);
                            // rs is required. If it is missing, the exception sends the whole
                            // reply to the catch block, and because the list is published only
                            // after the loop, no partial list is published.
                            String rs = object3.getString("rs");
                            String desc = object3.has("desc") ? object3.getString("desc") : "";
                            String validity = object3.has("validity") ? object3.getString("validity") : "";
                            String last_update = object3.has("last_update") ? object3.getString("last_update") : "";
                            String record = key;
                            bean = new TariffsListBean(rs, desc, validity, last_update, record);
                            listview.add(bean);
                        }
                    }

                    PlanConstant.TARIFFS_MOBILE = listview;
                    requestListener.onStatus("SUCCESS", "Load");
                } else {
                    // Publishing the empty list clears any tariffs left from an earlier success.
                    PlanConstant.TARIFFS_MOBILE = listview;
                    requestListener.onStatus("FAILED", "Data not found!");
                }
            } else {
                requestListener.onStatus("ELSE", "No Record Found!");
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            // Records the request text together with the raw reply, so the failing input can be
            // seen.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval +" "+ response));
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        // Logs the raw reply after every outcome, including the exception path.
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
