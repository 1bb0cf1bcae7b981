/*
 * Requests tariffs or offers the same way as the mobile request, but reads a reply whose records
 * field is a flat array. Every bean is labelled with the operator and tel taken from the reply's
 * top level. getInstance supplies a single shared instance. serverRequest stores the callback and
 * request text that the response and error handlers use later. Results go to the same static
 * PlanConstant.TARIFFS_MOBILE field the mobile request writes, so whichever reply is handled last
 * decides its contents.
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
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ROffersTariffsListRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "ROffersTariffsListRequest";
    public static ROffersTariffsListRequest mInstance;
    public Context mContext;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    /**
     * Static and assigned only on the first getInstance call.
     */
    public static SessionManager session;
    public TariffsListBean bean;
    public List<TariffsListBean> listview;
    public String paramsval ="blank";

    public ROffersTariffsListRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * Later calls ignore their context and return the instance made on the first call.
     */
    public static ROffersTariffsListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ROffersTariffsListRequest(context);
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
        // Url and params must be non-null, since toString is called on them even when logging is
        // off.
        paramsval=Url.toString() + params.toString();
        // The first attempt may take 300000 ms, and the single retry gets 600000 ms because of
        // Volley's backoff with multiplier 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        try {
            // Errors with no network response report a generic error to the listener.
            if (volleyError.networkResponse != null) {
                // When the response carries no data, the listener is not called.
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
        // Records every error, even one no listener call reported, tagged with the last request
        // text.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval +" "+ volleyError.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {

            listview = new ArrayList<>();
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject jsonObject = new JSONObject(response);
                // Missing tel or operator become "", which still appear in each bean's label.
                String tel = jsonObject.has("tel") ? jsonObject.getString("tel") : "";
                String operator = jsonObject.has("operator") ? jsonObject.getString("operator") : "";
                String records = jsonObject.has("records") ? jsonObject.getString("records") : "";
                String status = jsonObject.has("status") ? jsonObject.getString("status") : "";

                // When status is not "1" or records is absent, the loop is skipped. The empty list
                // is still published and still reported as SUCCESS.
                if (status.equals("1") && jsonObject.has("records")) {

                    // records must hold array text. A JSON object here throws, and the listener
                    // gets ERROR.
                    JSONArray jsonarray = new JSONArray(jsonObject.getString("records"));
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject object3 = jsonarray.getJSONObject(i);
                        String rs = object3.getString("rs");
                        String desc = object3.has("desc") ? object3.getString("desc") : "";
                        // This reply format has no validity or update time, so both are always
                        // empty.
                        String validity = "";
                        String last_update = "";
                        // Example: operator "X" and tel "123" give the label "X ( 123 ) ".
                        String record = operator +" ( "+ tel +" ) ";
                        bean = new TariffsListBean(rs, desc, validity, last_update, record);
                        listview.add(bean);
                    }
                }

                // Overwrites any list the mobile request stored, including with an empty list.
                PlanConstant.TARIFFS_MOBILE = listview;
                requestListener.onStatus("SUCCESS", "Load");
            } else {
                requestListener.onStatus("ELSE", "No Record Found!");
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            // Parse failures are recorded with the request text and the raw reply.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval +" "+ response));
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
