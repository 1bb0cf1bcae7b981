/*
 * Loads the user's payment history and turns it into PaymentBean objects stored in
 * Constant.PAYMENT. The singleton queues a form request in serverRequest and remembers the URL and
 * parameters in paramsval; Volley then calls onResponse or onErrorResponse on the same object. The
 * reply is an object whose "statuscode" must be SUCCESS for its "data" array to be read. Every
 * path that does not throw replaces Constant.PAYMENT before the listener hears the outcome, using
 * an empty list when nothing usable came back. HTTP failures map to AppConfig messages by status
 * code, and all failures are recorded in Crashlytics.
 */
package com.beldero.requestmanager;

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
import com.beldero.model.PaymentBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyPaymentHistoryListRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = MyPaymentHistoryListRequest.class.getSimpleName();
    public Context mContext;
    public RequestQueue mRequestQueue;
    public static MyPaymentHistoryListRequest mInstance;
    public static SessionManager session;
    public RequestListener requestListener;
    public List<PaymentBean> listview;

    /**
     * Remembers the URL and parameters of the latest request for Crashlytics; holds "blank" before
     * the first call.
     */
    public String paramsval="blank";


    public MyPaymentHistoryListRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    public static MyPaymentHistoryListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MyPaymentHistoryListRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String Url, final Map<String, String> params) {

        this.requestListener = requestListener;

        CustomStringVolleyRequest stringRequest = new CustomStringVolleyRequest(session, Url, params, this, this);

        if (AppConfig.LOG) {
            Log.e(TAG, Url.toString() + params.toString());
        }

        paramsval=Url.toString() + params.toString();

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            // Only errors carrying an HTTP response map to a specific message; timeouts and connection
            // failures have no networkResponse, so they get the generic AppConfig.ERROR.
            if (networkResponse != null && networkResponse.data != null) {

                // Status codes 404, 500, 503 and 504 each get their own AppConfig message; any
                // other code, such as 401, gets AppConfig.ERROR.
                if (networkResponse.statusCode == 404) {
                    this.requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (networkResponse.statusCode == 500) {
                    this.requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (networkResponse.statusCode == 503) {
                    this.requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (networkResponse.statusCode == 504) {
                    this.requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    this.requestListener.onStatus("ERROR", AppConfig.ERROR);

                }
                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }

            } else {
                this.requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        }catch(Exception e){
            // Any exception while mapping the error is printed and turned into the generic
            // message, so the Crashlytics report below still runs.
            e.printStackTrace();
            this.requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
        // Every failure is sent to Crashlytics.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));



    }


    @Override
    public void onResponse(String response) {

        try {

            String status = "";
            String statusCode = "";
            // Defaults for absent keys: a reply without "statuscode" takes the non-SUCCESS branch
            // with ("", ""), and a SUCCESS reply without "data" parses "[]" into an empty list.
            String data = "[]";

            listview = new ArrayList<PaymentBean>();
            // Besides "null", "" and "[]", this also treats "{}" as empty and reports "ELSE" with
            // an empty Constant.PAYMENT.
            if (!response.equals("null") && !response.equals("") && !response.equals("{}") && !response.equals("[]")) {

                JSONObject mainJson = new JSONObject(response);

                if (mainJson.has("statuscode")) {
                    statusCode = mainJson.getString("statuscode");
                }
                if (mainJson.has("status")) {
                    status = mainJson.getString("status");
                }


                // The comparison is exact and case-sensitive; any other code, including "FAILED",
                // is forwarded to the listener as the key, with the server's status text.
                if (statusCode.equals("SUCCESS")) {
                    if (mainJson.has("data")) {
                        data = mainJson.getString("data");
                    }

                    JSONArray jsonArray = new JSONArray(data);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject explrObject = jsonArray.getJSONObject(i);

                        PaymentBean model = new PaymentBean();

                        // Each of the seven keys is required. getString throws on a missing one
                        // and the catch reports "ERROR", while Constant.PAYMENT keeps its earlier
                        // value because the assignments below are never reached.
                        model.setId(explrObject.getString("id"));
                        model.setCredit(explrObject.getString("credit"));
                        model.setDebit(explrObject.getString("debit"));
                        model.setBalance(explrObject.getString("balance"));
                        model.setSummary(explrObject.getString("summary"));
                        model.setTimestamp(explrObject.getString("timestamp"));
                        model.setSrc_vpa(explrObject.getString("src_vpa"));



                        listview.add(model);
                    }

                    // An empty array under SUCCESS is reported as "ELSE"/"No record found!" rather
                    // than "PAYMENT"; data "[]" gives size 0 and that message.
                    if (listview.size() > 0) {
                        Constant.PAYMENT = listview;
                        requestListener.onStatus("PAYMENT", "Load");
                    } else {
                        Constant.PAYMENT = listview;
                        requestListener.onStatus("ELSE", "No record found!");
                    }


                } else {
                    Constant.PAYMENT = listview;
                    requestListener.onStatus(statusCode, status);
                }
            } else {
                Constant.PAYMENT = listview;
                requestListener.onStatus("ELSE", "Account fills not found!");
            }


        } catch (Exception e) {

            // Parse failures send only the fixed message to the listener; the raw reply goes to
            // Crashlytics together with paramsval.
            this.requestListener.onStatus("ERROR", "Something wrong happening!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }

        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
