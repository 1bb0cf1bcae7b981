/*
 * Fetches the DTH tariff list and parses the JSON body into TariffsListDTHBean entries, taken
 * first from records.Plan and then from records."Add-On Pack". The finished list goes into
 * PlanConstant.TARIFFS_DTH, and only then does the listener receive "SUCCESS" with "Load", so the
 * listener reads the data from PlanConstant rather than from the callback. Empty-like bodies yield
 * "ELSE", parse or listener exceptions yield "ERROR", and network failures yield "ERROR" with a
 * message based on the HTTP code. The shared instance's listener, label and list fields are
 * replaced on every request.
 */
package com.beldero.plan.requestplan;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.RequestListener;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.plan.model.TariffsListDTHBean;
import com.beldero.plan.planutils.PlanConstant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DthTariffsListRequest implements Response.Listener<String>,
    Response.ErrorListener {
    public static final String TAG = DthTariffsListRequest.class.getSimpleName();
    /**
     * One shared instance, made on the first getInstance call with that call's Context.
     */
    public static DthTariffsListRequest mInstance;
    public RequestListener requestListener;
    public Context mContext;
    public RequestQueue mRequestQueue;
    /**
     * Static and assigned only in getInstance; the request reads it when built.
     */
    public static SessionManager session;
    /**
     * The latest URL and parameters as text, used to label crash records.
     */
    public String paramsval = "blank";
    public List<TariffsListDTHBean> listview;
    public TariffsListDTHBean bean;

    public DthTariffsListRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static DthTariffsListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DthTariffsListRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String serviceURL,
                              Map<String, String> params) {
        // Only one listener is held, so overlapping requests all report to the listener given
        // last.
        this.requestListener = requestListener;
        CustomStringVolleyRequest stringRequest =  new CustomStringVolleyRequest(session, serviceURL, params,
            this, this);
        if (AppConfig.LOG) {
            Log.e(TAG, serviceURL.toString() + params.toString());
        }
        paramsval  =serviceURL.toString() + params.toString();
        // A 300000 ms timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(stringRequest);
    }

    /**
     * A failure with no network response, such as a timeout, is reported to the listener with a
     * general error and recorded.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

        try {
            NetworkResponse response = error.networkResponse;

            // A status code is used only when a response body is present as well.
            if (response != null && response.data != null) {

                if (error.networkResponse.statusCode == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (error.networkResponse.statusCode == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (error.networkResponse.statusCode == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (error.networkResponse.statusCode == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    // For example, status 400 becomes "400 - " followed by AppConfig.ERROR.
                    requestListener.onStatus("ERROR", error.networkResponse.statusCode + " - " + AppConfig.ERROR);
                }
                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            requestListener.onStatus("ERROR", e.toString());
        }
        // Every failure is recorded, after the listener has been notified.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {

        try {
            // A fresh list for each response, so the list already in PlanConstant is untouched
            // until the assignment below.
            listview = new ArrayList<>();

            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                // The body must be a JSON object; an array or plain text throws JSONException,
                // which is reported as ERROR.
                JSONObject jsonObject = new JSONObject(response);
                String servicesdata = jsonObject.has("records") ? jsonObject.getString("records") : "";
                // Android's getString converts a number to text, so both status 1 and "1" pass the
                // check below.
                String status = jsonObject.has("status") ? jsonObject.getString("status") : "";
                // Any other status parses nothing, yet the code still stores the empty list and
                // reports SUCCESS "Load".
                if (status.equals("1")) {
                    // Reads records through getString and parses it again, which accepts both a
                    // nested object and a string holding JSON. If records is missing, this throws
                    // and the listener gets ERROR.
                    JSONObject obj = new JSONObject(jsonObject.getString("records"));
                    if (obj.has("Plan")) {
                        JSONArray planarrPlan = new JSONArray(obj.getString("Plan"));
                        for (int i = 0; i < planarrPlan.length(); i++) {
                            JSONObject obj_ = planarrPlan.getJSONObject(i);
                            // Each price defaults to "0" when the entry has no "rs" object or
                            // lacks that duration key.
                            String M1 = "0";
                            String M3 = "0";
                            String M6 = "0";
                            String Y1 = "0";
                            if (obj_.has("rs")) {
                                String rs = obj_.getString("rs");
                                JSONObject objrs = new JSONObject(rs);
                                // Keys must match exactly. For example, rs {"1 MONTHS":"250","1
                                // YEAR":"2700"} gives M1 "250", M3 "0", M6 "0" and Y1 "2700".
                                M1 = objrs.has("1 MONTHS") ? objrs.getString("1 MONTHS") : "0";
                                M3 = objrs.has("3 MONTHS") ? objrs.getString("3 MONTHS") : "0";
                                M6 = objrs.has("6 MONTHS") ? objrs.getString("6 MONTHS") : "0";
                                Y1 = objrs.has("1 YEAR") ? objrs.getString("1 YEAR") : "0";
                            }
                            String desc = obj_.has("desc") ? obj_.getString("desc") : "";
                            String plan_name = obj_.has("plan_name") ? obj_.getString("plan_name") : "";
                            String last_update = obj_.has("last_update") ? obj_.getString("last_update") : "";
                            // Marks which section the entry came from; the add-on loop uses
                            // "Add-On Pack".
                            String type = "Plan";

                            // The shared bean field is reused, so after parsing it holds the last
                            // entry built.
                            bean = new TariffsListDTHBean(M1, M3, M6, Y1, desc, plan_name, last_update, type);
                            listview.add(bean);
                        }
                    }


                    // Add-on entries are appended after all plan entries, and each group keeps its
                    // array order.
                    if (obj.has("Add-On Pack")) {
                        JSONArray addonarr = new JSONArray(obj.getString("Add-On Pack"));
                        for (int j = 0; j < addonarr.length(); j++) {
                            JSONObject obj_ = addonarr.getJSONObject(j);
                            String M1 = "0";
                            String M3 = "0";
                            String M6 = "0";
                            String Y1 = "0";
                            // An "rs" value that is not a JSON object throws here and discards the
                            // whole parse.
                            if (obj_.has("rs")) {
                                String rs = obj_.getString("rs");
                                JSONObject objrs = new JSONObject(rs);
                                M1 = objrs.has("1 MONTHS") ? objrs.getString("1 MONTHS") : "0";
                                M3 = objrs.has("3 MONTHS") ? objrs.getString("3 MONTHS") : "0";
                                M6 = objrs.has("6 MONTHS") ? objrs.getString("6 MONTHS") : "0";
                                Y1 = objrs.has("1 YEAR") ? objrs.getString("1 YEAR") : "0";
                            }
                            String desc = obj_.has("desc") ? obj_.getString("desc") : "";
                            String plan_name = obj_.has("plan_name") ? obj_.getString("plan_name") : "";
                            String last_update = obj_.has("last_update") ? obj_.getString("last_update") : "";
                            // Lets readers of the combined list tell add-on packs apart from base
                            // plans.
                            String type = "Add-On Pack";

                            bean = new TariffsListDTHBean(M1, M3, M6, Y1, desc, plan_name, last_update, type);
                            listview.add(bean);
                        }
                    }


                }

                // Runs only when parsing finished without throwing, so a failure partway leaves
                // the previous list in place.
                PlanConstant.TARIFFS_DTH = listview;
                // "Load" carries no data; it only signals that PlanConstant.TARIFFS_DTH has been
                // refreshed.
                requestListener.onStatus("SUCCESS", "Load");

            } else {
                // Reached for the literal bodies "null", "" and "[]", and the stored list is left
                // unchanged.
                requestListener.onStatus("ELSE", "No Record Found!");
            }
        } catch (Exception e) {
            // Reports the exception text. Entries parsed before the failure are dropped because
            // the assignment above was skipped.
            requestListener.onStatus("ERROR", e.toString());
            //TO maintain log of Error
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));

            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        // Logs the raw body after the listener call on every path.
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
