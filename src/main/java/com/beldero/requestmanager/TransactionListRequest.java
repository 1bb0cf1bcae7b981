/*
 * Loads a transaction list from the server and turns the JSON array reply into TransactionBean
 * objects. getInstance creates the one instance and the static session used when serverRequest
 * builds each CustomStringVolleyRequest. On reply the body is checked for an empty result before
 * parsing: "ELSE" means no records, and "TRANS" means Constant.TRANS now holds the new list.
 * Network errors are mapped to status messages, and both network and parse failures are reported
 * to Crashlytics with the request text.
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
import com.beldero.model.TransactionBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionListRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "TransactionListRequest";
    public RequestQueue mRequestQueue;
    public static TransactionListRequest mInstance;
    public RequestListener requestListener;
    public Context mContext;
    /**
     * Latest request's url and params for crash reports; "blank" until the first request.
     */
    public String paramsval="blank";

    /**
     * Only assigned by getInstance on first creation; serverRequest needs it to be set.
     */
    public static SessionManager session;
    /**
     * A new list is created for each reply; the list published earlier stays in Constant.TRANS
     * until a full parse replaces it.
     */
    public List<TransactionBean>listview;

    public TransactionListRequest(Context mContext) {
        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static TransactionListRequest getInstance(Context mContext) {
        // Later calls ignore their context and return the first instance.
        if (mInstance == null) {
            mInstance = new TransactionListRequest(mContext);
            session=new SessionManager(mContext);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener listener, String url, final Map<String, String> params) {
        requestListener = listener;

        Request<String> request = new CustomStringVolleyRequest(session, url, params, this, this);
        if (AppConfig.LOG) Log.e(TAG, url.toString() + params.toString());
        paramsval=url.toString() + params.toString();
        // First try times out at 300000 ms; the one retry gets 300000 + 300000 × 1 = 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1));

        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        try {
            // Errors without a network response, such as timeouts, report the generic error.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                int statusCode = error.networkResponse.statusCode;
                // Only these four codes get their own text; a 502, for example, reports
                // AppConfig.ERROR.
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


        // Recorded for every failure after the listener callback, with url and params so the
        // request can be traced.
        Exception e= new Exception(paramsval+" "+error.toString());
        FirebaseCrashlytics.getInstance().recordException(e);


    }

    @Override
    public void onResponse(String response) {
        try {


            // Created before the emptiness check, so an empty reply leaves listview empty while
            // Constant.TRANS is left as it was.
            listview = new ArrayList<>();

            // Here the check comes before parsing: "null", "" and "[]" give the ELSE status with
            // "No Record Found!" instead of an error.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", "No Record Found!");

            } else {
                // The body must be a JSON array; an object or other text throws and is handled by
                // the catch.
                JSONArray cast = new JSONArray(response);

                for (int i = 0; i < cast.length(); i++) {
                    JSONObject b = cast.getJSONObject(i);

                    TransactionBean list = new TransactionBean();

                    // Every key is read with getString, which throws if one is missing; a missing
                    // key in the third element, for example, stops the loop after two beans and
                    // nothing is published.
                    list.setProvidername(b.getString("providername"));
                    list.setMn(b.getString("mn"));
                    list.setAmt(b.getString("amt"));
                    list.setOptranid(b.getString("optranid"));
                    list.setStatus(b.getString("status"));
                    list.setTimestamp(b.getString("timestamp"));
                    list.setIsrefundrequest(b.getString("isrefundrequest"));
                    list.setIsrefundprocessed(b.getString("isrefundprocessed"));
                    list.setReqid(b.getString("reqid"));
                    list.setTranid(b.getString("tranid"));

                    listview.add(list);

                }

                // Reached only after every element has parsed, so the list published here always
                // holds one bean per array element, in array order.
                Constant.TRANS= listview;

                // "TRANS" tells the listener the new list is in Constant.TRANS; the message text
                // is fixed.
                requestListener.onStatus("TRANS", "Transaction Load");
            }


        } catch (Exception e) {
            // A parse failure leaves Constant.TRANS unchanged; Crashlytics gets the raw body and
            // the request text.
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            Exception ex= new Exception(paramsval+" "+response);
            FirebaseCrashlytics.getInstance().recordException(ex);
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }

        if (AppConfig.LOG) Log.e(TAG, "Response  :: " + response);
    }


}
