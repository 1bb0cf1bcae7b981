/*
 * Requests rows wrapped in a JSON object with "statuscode", "status" and "data" fields, builds a
 * DownLineBean for each row, and publishes the result through the static Constant.DOWNLINE. The
 * listener is signalled after that, with "DOWN" when rows were found or "ELSE" when there were
 * none. It gets the server's own code and message when statuscode is not "SUCCESS", and "ERROR"
 * when the network or parsing fails. Every outcome except an exception replaces Constant.DOWNLINE,
 * so rows from an earlier reply do not linger.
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
import com.beldero.model.DownLineBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownLineRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = DownLineRequest.class.getSimpleName();
    public static DownLineRequest mInstance;
    public Context mContext;
    public RequestQueue mRequestQueue;
    public static SessionManager session;
    public RequestListener requestListener;
    public String paramsval = "blank";
    /**
     * Replaced with a fresh list on each reply and shared by reference with Constant.DOWNLINE.
     */
    public List<DownLineBean> listview;

    public DownLineRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Lazily builds the single instance and the static session; the session exists only after this
     * has run once.
     */
    public static DownLineRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DownLineRequest(context);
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
        // Volley waits 300000 ms, then retries once with the timeout raised to 600000 ms, because
        // the multiplier 1.0 adds the current timeout to itself.
        strReq.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));

        mRequestQueue.add(strReq);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {

            // Errors with no HTTP body are reported with the generic error.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // Codes 404, 500, 503 and 504 have their own messages; any other code that carried
                // a body uses AppConfig.ERROR.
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
            // Besides "null", "" and "[]", the literal "{}" also counts as empty here and reports
            // "ELSE" without parsing.
            if (!response.equals("null") && !response.equals("") && !response.equals("{}") && !response.equals("[]")) {
                // Defaults let a reply that lacks a field still be handled: a missing "statuscode"
                // or "status" becomes "", and a missing "data" becomes an empty array.
                String datarec="[]";
                JSONObject myJson = new JSONObject(response);
                String statuscode="";
                String status="";

                if(myJson.has("statuscode")){
                    statuscode = myJson.getString("statuscode");
                }
                if(myJson.has("status")){
                    status = myJson.getString("status");
                }

                // With statuscode absent the code is "", so a reply like {"status":"x"} goes to
                // the else branch as onStatus("", "x").
                if (statuscode.equals("SUCCESS")) {
                    if(myJson.has("data")){
                        // getString on a JSON array returns its JSON text, which the next line
                        // parses again into a JSONArray; a "data" value that is not array text
                        // throws into the catch.
                        datarec = myJson.getString("data");
                    }

                    JSONArray myarray = new JSONArray(datarec);

                    // Each row must carry all twelve keys; one missing key throws, and
                    // Constant.DOWNLINE then keeps its previous value because the catch does not
                    // assign it.
                    for (int i = 0; i < myarray.length(); i++) {
                        JSONObject adsObj = myarray.getJSONObject(i);
                        DownLineBean bean = new DownLineBean();

                        bean.setUsername(adsObj.getString("username"));
                        bean.setUname(adsObj.getString("uname"));
                        bean.setAmountcharged(adsObj.getString("amountcharged"));
                        bean.setMn(adsObj.getString("mn"));
                        bean.setAmt(adsObj.getString("amt"));
                        bean.setStatus(adsObj.getString("status"));
                        bean.setProvidername(adsObj.getString("providername"));
                        bean.setProvidertype(adsObj.getString("providertype"));
                        bean.setOptranid(adsObj.getString("optranid"));
                        bean.setTimestamp(adsObj.getString("timestamp"));
                        bean.setReqid(adsObj.getString("reqid"));
                        bean.setTranid(adsObj.getString("tranid"));
                        listview.add(bean);
                    }
                    // A SUCCESS reply with "data":[] still clears Constant.DOWNLINE and reports
                    // "ELSE" with "No Record Found User!".
                    if(listview.size()>0) {
                        Constant.DOWNLINE = listview;
                        requestListener.onStatus("DOWN", "Load");
                    }else{
                        Constant.DOWNLINE = listview;
                        requestListener.onStatus("ELSE", "No Record Found User!");
                    }
                } else {
                    Constant.DOWNLINE = listview;
                    requestListener.onStatus(statuscode, status);
                }
            } else {
                Constant.DOWNLINE = listview;
                requestListener.onStatus("ELSE", "No Record Found User!");
            }

        } catch (Exception e) {
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
            // The raw reply is stored with the url and params text so the failed body can be
            // inspected.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));

        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
