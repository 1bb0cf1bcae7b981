/*
 * Fetches a list of history records, turns each kept entry into a HistoryBean and publishes the
 * list through the static Constant.HISTORY. Screens read that list once the listener is told.
 * getInstance builds one shared instance and a static session. serverRequest stores the listener
 * and the request text and queues the request, and Volley answers on onResponse or
 * onErrorResponse. Entries with status "OPENING BAL" or "ADDBAL" are dropped. An empty result is
 * reported as "ELSE" with a no-records message, other status codes pass the server's status
 * through, and HTTP failures are mapped to AppConfig messages by status code.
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
import com.beldero.model.HistoryBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HistoryListRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = HistoryListRequest.class.getSimpleName();

    /*
     * Making the HistoryListRequest a pseudo - singleton class
     */
    public static HistoryListRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    /**
     * Replaced by each serverRequest call; both callbacks report to the listener stored last.
     */
    public RequestListener requestListener;
    /**
     * Request text used in every Crashlytics record this class writes, for both network and parse
     * failures.
     */
    public String paramsval = "blank";


    public static SessionManager session;
    /**
     * Rebuilt as a new list on each response, and that same list object is then stored in
     * Constant.HISTORY.
     */
    public List<HistoryBean> listview;

    public HistoryListRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * Creates the instance and the static session on the first call only; the context of later
     * calls is not used.
     */
    public static HistoryListRequest getInstance(Context context) {

        //If mInstance object is not initialised,
        //this means about First time
        //else Use existing object
        if (mInstance == null) {
            mInstance = new HistoryListRequest(context);
            session = new SessionManager(context);

        }

        return mInstance;
    }

    public void serverRequest(RequestListener listener, String url, Map<String, String> params) {
        requestListener = listener;
        CustomStringVolleyRequest strReq = new CustomStringVolleyRequest(session,url, params,
                this, this);

        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());
        paramsval = url.toString() + params.toString();
        int socketTimeout = 300000;//5 minutes
        // One retry with backoff 1.0: 300000 ms for the first attempt and 600000 ms for the retry.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        strReq.setRetryPolicy(policy);
        mRequestQueue.add(strReq);

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Timeouts and connection errors have no networkResponse and get the generic error;
            // Crashlytics records every failure.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                int statusCode = error.networkResponse.statusCode;
                // 404, 500, 503 and 504 each get their own AppConfig message. Any other status
                // that comes with a body gets AppConfig.ERROR; for example, a 502 falls to the
                // final else.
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
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            String statuscode = "", status = "";
            // Built before the checks so that each branch which assigns Constant.HISTORY stores a
            // fresh list. The empty-body branch does not assign it, so it keeps whatever an
            // earlier response stored.
            listview =  new ArrayList<HistoryBean>();
            // "{}" also counts as empty here and gets the fixed no-records message.
            if (response.equals("null") || response.equals("") || response.equals("{}") || response.equals("[]")) {
                requestListener.onStatus("ELSE", "No record found!");
            } else {
                JSONObject jsonValues = new JSONObject(response);
                // statuscode and status are optional. A body without statuscode keeps "" and goes
                // to the non-SUCCESS branch, which passes an empty code to the listener.
                if (jsonValues.has("statuscode"))
                    statuscode = jsonValues.getString("statuscode");
                if (jsonValues.has("status"))
                    status = jsonValues.getString("status");
                if (statuscode.equals("SUCCESS")) {
                    String sizedata = "[]";
                    // A missing data key is treated as an empty array, which leads to the
                    // no-records result.
                    if (jsonValues.has("data"))
                        sizedata = jsonValues.getString("data");
                    JSONArray jsonArray = new JSONArray(sizedata);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Entries whose status is "OPENING BAL" or "ADDBAL" are skipped. For
                        // example, three entries with statuses OPENING BAL, X and ADDBAL give a
                        // one-item list.
                        if (jsonObject.getString("status").equals("OPENING BAL")) {
                            continue;
                        } else {
                            if (jsonObject.getString("status").equals("ADDBAL")) {
                                continue;
                            } else {
                                HistoryBean bean = new HistoryBean();
                                // Each kept entry must carry all eleven keys. One missing key
                                // throws, the whole response is reported as "ERROR", and no
                                // partial list is published.
                                bean.setSummary(jsonObject.getString("summary"));
                                bean.setDeduction(jsonObject.getString("deduction"));
                                bean.setAmt(jsonObject.getString("amt"));
                                bean.setBalance(jsonObject.getString("balance"));
                                bean.setStatus(jsonObject.getString("status"));

                                bean.setTimestamp(jsonObject.getString("timestamp"));
                                bean.setIsrefundrequest(jsonObject.getString("isrefundrequest"));

                                bean.setIsrefundprocessed(jsonObject.getString("isrefundprocessed"));
                                bean.setOpname(jsonObject.getString("opname"));
                                bean.setMn(jsonObject.getString("mn"));
                                bean.setTranid(jsonObject.getString("tranid"));


                                listview.add(bean);
                            }
                        }
                    }
                    // The list is published even when empty, so a response made only of skipped
                    // entries clears any earlier history and reports "ELSE".
                    if (!listview.isEmpty()) {
                        Constant.HISTORY = listview;
                        requestListener.onStatus("HISTORY", "History Load");
                    }else{
                        Constant.HISTORY = listview;
                        requestListener.onStatus("ELSE", "No record found!");
                    }
                } else {
                    // A non-SUCCESS code also publishes the empty list before passing the server's
                    // code and status on.
                    Constant.HISTORY = listview;
                    requestListener.onStatus(statuscode, status);
                }
            }
        } catch (Exception e) {
            // Parse failures reach the listener as "ERROR" with the exception text.
            // Constant.HISTORY is left as it was.
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }

}
