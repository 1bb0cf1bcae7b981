/*
 * Fetches a list of recent transactions through the app's shared Volley queue and turns the JSON
 * array reply into LastTenBean objects. Callers take the single instance from getInstance and call
 * serverRequest with a listener, URL and form parameters. Volley then calls back into onResponse
 * or onErrorResponse on this same object. The parsed list is stored in Constant.LASTTEN before the
 * listener gets "LAST"/"Load", so the listener can read it at once.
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
import com.beldero.model.LastTenBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LastTenListRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = LastTenListRequest.class.getSimpleName();
    public Context mContext;
    public RequestQueue mRequestQueue;
    public static LastTenListRequest mInstance;
    public static SessionManager session;
    /**
     * Replaced on every serverRequest call; since the instance is shared, replies go to whichever
     * listener was set most recently.
     */
    public RequestListener requestListener;
    public List<LastTenBean> listview;


    public LastTenListRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    /**
     * Lazy singleton: only the first call's context is used, both for the request queue and for
     * the static SessionManager handed to every request; later contexts are ignored.
     */
    public static LastTenListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LastTenListRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String Url, final Map<String, String> params) {

        this.requestListener = requestListener;

        // This object is both the success and the error listener, so one instance handles the
        // replies of every request it sends.
        CustomStringVolleyRequest stringRequest = new CustomStringVolleyRequest(session, Url, params, this, this);

        if (AppConfig.LOG) {
            Log.e(TAG, Url.toString() + params.toString());
        }

        // Timeout of 300000 ms (five minutes), with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
        if (AppConfig.LOG) {
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }


    }


    @Override
    public void onResponse(String response) {

        try {

            listview = new ArrayList<LastTenBean>();
            // The literal bodies "null", "" and "[]" skip parsing and store an empty list with the
            // same "LAST"/"Load" status as a filled one. Callers can tell "no records" apart only
            // by the list size.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {

                JSONArray jsonArray = new JSONArray(response);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject explrObject = jsonArray.getJSONObject(i);

                    LastTenBean model = new LastTenBean();

                    // getString throws on any missing key, which sends the whole reply to the
                    // catch block. Constant.LASTTEN then keeps its earlier value, because it is
                    // assigned only after the loop. For example, a two-element array whose second
                    // element lacks "tranid" reports "ERROR" and stores nothing.
                    model.setProvidername(explrObject.getString("providername"));
                    model.setMn(explrObject.getString("mn"));
                    model.setAmt(explrObject.getString("amt"));
                    model.setDeduction(explrObject.getString("deduction"));
                    model.setBalance(explrObject.getString("balance"));
                    model.setOptranid(explrObject.getString("optranid"));
                    model.setStatus(explrObject.getString("status"));
                    model.setTimestamp(explrObject.getString("timestamp"));
                    model.setIsrefundrequest(explrObject.getString("isrefundrequest"));
                    model.setIsrefundprocessed(explrObject.getString("isrefundprocessed"));
                    model.setReqid(explrObject.getString("reqid"));
                    model.setTranid(explrObject.getString("tranid"));


                    listview.add(model);
                }

                Constant.LASTTEN = listview;
                requestListener.onStatus("LAST", "Load");
            } else {
                Constant.LASTTEN = listview;
                requestListener.onStatus("LAST", "Load");
            }


        } catch (Exception e) {

            this.requestListener.onStatus("ERROR", "Something wrong happening!!");

            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }

        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
