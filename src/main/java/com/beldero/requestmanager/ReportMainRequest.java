/*
 * Requests the main report from the server over the shared Volley queue and turns the JSON object
 * reply into a ReportMainBean. Callers get the instance from getInstance, which also creates the
 * static session used to build each CustomStringVolleyRequest, and then call serverRequest, which
 * records the listener and the request text before queueing. Volley calls back into this same
 * object: on success the bean is stored in Constant.REPORT and the listener gets "RPM", and any
 * network or parse failure reaches the listener as "ERROR" and is also sent to Crashlytics.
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
import com.beldero.model.ReportMainBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import org.json.JSONObject;

public class ReportMainRequest implements Response.Listener<String>, Response.ErrorListener
{
    public static final String TAG = "ReportMainRequest";
    public RequestQueue mRequestQueue;
    public static ReportMainRequest mInstance;
    /**
     * Overwritten by each serverRequest, so with overlapping requests every reply goes to the most
     * recent listener.
     */
    public RequestListener requestListener;
    public Context mContext;
    /**
     * Latest request's url and params, kept for Crashlytics reports; "blank" before any request is
     * sent.
     */
    public String paramsval="blank";

    /**
     * Only set inside getInstance when the instance is first made, which is why serverRequest
     * needs getInstance to have run.
     */
    public static SessionManager session;
    public ReportMainBean reportBean;


    public ReportMainRequest(Context mContext)
    {

        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static ReportMainRequest getInstance(Context mContext)
    {
        // The context from the first call is the one kept; later calls return the existing
        // instance and ignore their argument.
        if (mInstance == null)
        {
            mInstance = new ReportMainRequest(mContext);
            session=new SessionManager(mContext);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener listener, String url, final Map<String, String> params) {
        requestListener = listener;

        Request<String> request = new CustomStringVolleyRequest(session, url, params, this, this);
        if (AppConfig.LOG) Log.e(TAG, url.toString() + params.toString());
        paramsval=url.toString() + params.toString();
        // First attempt times out after 300000 ms; the single retry uses timeout plus timeout
        // times 1, that is 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1));

        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        try {
            // Timeouts and connection failures have no network response, so the listener gets the
            // generic error status for them.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                int statusCode = error.networkResponse.statusCode;
                // Status codes other than 404, 500, 503 and 504, for example 400, map to the
                // generic AppConfig.ERROR text.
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

        // Recorded for every error, mapped or not, after the listener callback, with the request
        // url and params prepended.
        Exception e= new Exception(paramsval+" "+error.toString());
        FirebaseCrashlytics.getInstance().recordException(e);


    }

    @Override
    public void onResponse(String response) {
        try {
            reportBean=new ReportMainBean();
            // Parsing happens first, so a body that is not a JSON object throws here and is
            // handled by the catch.
            JSONObject obj= new JSONObject(response);

            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", "Server not Responding!");

            } else {

                ReportMainBean reportBean = new ReportMainBean();

                // Each getString throws if its key is absent, which aborts the whole parse;
                // Constant.REPORT then keeps its earlier value.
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

                // The listener's RPM status has an empty message, so readers take the report from
                // this static.
                Constant.REPORT=reportBean;

                requestListener.onStatus("RPM", "");

            }


        } catch (Exception e) {
            // The listener sees one fixed message for every parse problem, while Crashlytics
            // receives the raw body and request for diagnosis.
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            Exception exp= new Exception(paramsval+" "+response);
            FirebaseCrashlytics.getInstance().recordException(exp);
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }

        if (AppConfig.LOG) Log.e(TAG, "Response  :: " + response);
    }


}
