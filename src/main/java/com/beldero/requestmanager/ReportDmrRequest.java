/*
 * Sends a report request through the app-wide Volley queue and turns the JSON object it gets back
 * into a ReportDmrBean. getInstance builds the single instance and the static session that
 * serverRequest hands to each CustomStringVolleyRequest, so getInstance has to run before
 * serverRequest. This object is both the success and the error callback, and results reach callers
 * only through onStatus: "RPD" on success, with the bean left in Constant.REPORTDMR, or "ERROR" or
 * "ELSE" with a message otherwise.
 */
package com.beldero.requestmanager;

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
import com.beldero.model.ReportDmrBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import org.json.JSONObject;

public class ReportDmrRequest implements Response.Listener<String>, Response.ErrorListener
{
    public static final String TAG = "ReportDmrRequest";
    public RequestQueue mRequestQueue;
    public static ReportDmrRequest mInstance;
    /**
     * Replaced on every serverRequest call; since one instance serves all callers, a reply goes to
     * whichever listener made the latest request.
     */
    public RequestListener requestListener;
    public Context mContext;
    /**
     * Url plus params of the latest request, used in crash reports; it reads "blank" until the
     * first serverRequest call.
     */
    public String paramsval="blank";

    /**
     * Static and assigned only when getInstance first creates the instance; building the object
     * through the constructor alone leaves it unset.
     */
    public static SessionManager session;
    public ReportDmrBean reportBean;


    public ReportDmrRequest(Context mContext)
    {

        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static ReportDmrRequest getInstance(Context mContext)
    {
        if (mInstance == null)
        {
            mInstance = new ReportDmrRequest(mContext);
            session=new SessionManager(mContext);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener listener, String url, final Map<String, String> params) {
        requestListener = listener;

        Request<String> request = new CustomStringVolleyRequest(session, url, params, this, this);
        if (AppConfig.LOG) Log.e(TAG, url.toString() + params.toString());
        paramsval=url.toString() + params.toString();
        // 300000 ms (five minutes) timeout, one retry, backoff multiplier 1: on retry Volley adds
        // timeout times multiplier, so the second attempt may wait up to 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1));

        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        try {
            // Errors without a network response, such as timeouts or no connection, report the
            // generic error to the listener.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                int statusCode = error.networkResponse.statusCode;
                // Only 404, 500, 503 and 504 get their own messages; any other status, such as 401
                // or 502, falls through to the generic AppConfig.ERROR.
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
        } catch (Exception e) {
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }

        // Runs after the listener has been told, for every error including the mapped status
        // codes, so each failure is recorded with the url and params that caused it.
        Exception e= new Exception(paramsval+" "+error.toString());
        FirebaseCrashlytics.getInstance().recordException(e);


    }

    @Override
    public void onResponse(String response) {
        try {
            reportBean=new ReportDmrBean();
            // The body has to parse as a JSON object; anything else throws JSONException and is
            // handled by the catch below.
            JSONObject obj= new JSONObject(response);

            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", "Server not Responding!");

            } else {

                ReportDmrBean reportBean = new ReportDmrBean();

                // getString throws on a missing key, so one absent field sends the whole reply to
                // the catch and nothing is published; numeric values come back as their string
                // form.
                reportBean.setUser(obj.getString("user"));

                reportBean.setRolename(obj.getString("Rolename"));
                reportBean.setOpeningbal(obj.getString("openingbal"));
                reportBean.setAddbalance(obj.getString("addbalance"));
                reportBean.setBaltransfer(obj.getString("baltransfer"));
                reportBean.setAddoldrefund(obj.getString("addoldrefund"));
                reportBean.setCommission(obj.getString("commission"));
                reportBean.setSurcharge(obj.getString("surcharge"));
                reportBean.setTotalrecharge(obj.getString("totalrecharge"));
                reportBean.setClosingbalance(obj.getString("closingbalance"));
                reportBean.setExpectedclosing(obj.getString("expectedclosing"));
                reportBean.setDiff(obj.getString("diff"));

                this.reportBean=reportBean;

                // The RPD status below carries an empty message, so the parsed report is only
                // reachable through this static or the reportBean field.
                Constant.REPORTDMR=reportBean;

                requestListener.onStatus("RPD", "");

            }


        } catch (Exception e) {
            // Parse failures and missing keys end here: the listener gets a fixed message, and
            // Crashlytics gets the raw body together with the request url and params.
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            Exception exp= new Exception(paramsval+" "+response);
            FirebaseCrashlytics.getInstance().recordException(exp);
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }

        if (AppConfig.LOG) Log.e(TAG, "Response  :: " + response);
    }


}
