/*
 * Fetches outstanding-amount details through the shared Volley queue and turns the JSON reply into
 * an OutDetailsBean. The bean holds totals and a list of DataDetails rows, each with
 * per-denomination text and a list of AmtCollection entries. serverRequest stores the listener and
 * the request text, then queues a CustomStringVolleyRequest that passes this object as both its
 * success and error callback. A full parse publishes the static Constant.OUTSTAND_DETAILS and
 * Constant.DATA_DETAILS before the listener hears status "OUTD", so the listener can read them
 * straight away. All callers share one instance, so each serverRequest call replaces the listener
 * that any reply still pending will report to.
 */
package com.beldero.requestmanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.RequestListener;
import com.beldero.model.AmtCollection;
import com.beldero.model.DataDetails;
import com.beldero.model.DemominationData;
import com.beldero.model.OutDetailsBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OutDetailsListRequest implements Response.Listener<String>, Response.ErrorListener{

    public static final String TAG = "OutDetailsListRequest";
    public Context mContext;
    /**
     * Replaced by a fresh empty bean at the start of every onResponse, and by the parsed bean only
     * once the whole reply has been read.
     */
    public OutDetailsBean listview;
    /**
     * Rebuilt on every onResponse. After a parse failure it can hold the rows read before the
     * failing one, while Constant keeps its older list.
     */
    public List<DataDetails> dataDetails;
    public List<DemominationData> delistview;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static OutDetailsListRequest mInstance;
    /**
     * Static and assigned only inside getInstance, so an object made with the constructor alone
     * sends requests with the session from the first getInstance call, or null if getInstance
     * never ran.
     */
    public static SessionManager session;
    /**
     * Holds the URL followed by the parameter map text of the latest request. It is attached to
     * crash reports and reads "blank" until serverRequest first runs.
     */
    public String paramsval = "blank";

    /**
     * Takes the request queue from the CustomVolleyRequestQueue shared instance and leaves the
     * static session as it is.
     */
    public OutDetailsListRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /*
     * Returns singleton class instance
     */
    public static OutDetailsListRequest getInstance(Context context) {
        // The first caller's context is the one kept for the queue and the session. Contexts
        // passed on later calls are ignored.
        if (mInstance == null) {
            mInstance = new OutDetailsListRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener listener, final String urlStr, final Map<String, String> params) {
        // The listener and paramsval are overwritten before the request is queued, so they
        // describe the latest call even while an earlier request is still in flight.
        requestListener = listener;
        Request<String> request = new CustomStringVolleyRequest(session, urlStr,
                params, this, this);
        if (AppConfig.LOG)
            Log.e(TAG, urlStr.toString() + params.toString());
        paramsval = urlStr.toString() + params.toString();
        // The timeout is 5 * 60 * 1000 = 300000 ms, five minutes per attempt, with Volley's
        // default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            // An error with no HTTP response, such as a timeout or no connectivity, is reported to
            // the listener with the generic error status.
            if (networkResponse != null && networkResponse.data != null) {
                // Only 404, 500, 503 and 504 get their own message. Any other code, such as 400 or
                // 401, falls to the generic AppConfig.ERROR.
                switch (networkResponse.statusCode) {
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
                if (AppConfig.LOG)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
        // Runs for every error.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));
    }

    @Override
    public void onResponse(final String response) {
        try {
            // Cleared first, so a reply with no records leaves an empty bean in listview rather
            // than the previous one.
            listview = new OutDetailsBean();
            dataDetails = new ArrayList<>();
            delistview = new ArrayList<>();
            // Only these three exact strings count as no data. Anything else, including these
            // texts with surrounding whitespace, goes to the JSON parser, and malformed text lands
            // in the catch.
            if (!response.equals("null") && !response.equals("") && !response.equals("{}")) {
                JSONObject object = new JSONObject(response);
                OutDetailsBean outDetailsBean = new OutDetailsBean();
                // getString and getInt throw when a key is missing, so all five totals are
                // required. getInt truncates a fractional value such as 12.75 to 12.
                outDetailsBean.setTotalamtgiven(object.getString("totalamtgiven"));
                outDetailsBean.setTotalamtreceived(object.getString("totalamtreceived"));
                outDetailsBean.setTotalamtoutstanding(object.getString("totalamtoutstanding"));
                outDetailsBean.setDectotalamtgiven(object.getInt("dectotalamtgiven"));
                outDetailsBean.setDectotalamtoutstanding(object.getInt("dectotalamtoutstanding"));
                // getString returns the array's JSON text, which is parsed again below. An empty
                // string skips the rows and leaves the bean's data unset, while
                // Constant.DATA_DETAILS still receives the empty list.
                if(!(object.getString("data").equals(""))&&(object.getString("data")!=null)) {
                    JSONArray jsonArray = new JSONArray(object.getString("data"));
                    for (int i = 0; jsonArray.length() > i; i++) {
                        JSONObject dataObject = jsonArray.getJSONObject(i);
                        DataDetails data = new DataDetails();
                        data.setAmtgiven(dataObject.getString("amtgiven"));
                        data.setAmtpending(dataObject.getString("amtpending"));
                        data.setAmtreceived(dataObject.getString("amtreceived"));
                        data.setDecamtgiven(dataObject.getInt("decamtgiven"));
                        data.setDecamtpending(dataObject.getInt("decamtpending"));
                        data.setDecamtreceived(dataObject.getInt("decamtreceived"));
                        // The raw denoms text is kept on the row as well as being split into the
                        // slots below.
                        data.setDenoms(dataObject.getString("denoms"));
                        if(!(dataObject.getString("denoms").equals(""))&&(dataObject.getString("denoms")!=null)) {
                            JSONArray jsonArray1 = new JSONArray(dataObject.getString("denoms"));
                            // Each pass writes the fixed slot matching index j, indexes 0 to 10,
                            // so a denoms array with fewer than 11 entries leaves the remaining
                            // slots unset.
                            for (int j=0;jsonArray1.length()>j;j++) {
                                // The slot is chosen by position, not by the denomination value.
                                // For example, if the first entry is
                                // {"denomination":"500","notes":"4"}, setTwo_thousand receives
                                // "500 x 4". Entries after index 10 are visited by the loop but
                                // written nowhere.
                                if (j == 0) data.setTwo_thousand(jsonArray1.getJSONObject(0).getString("denomination") + " x " + jsonArray1.getJSONObject(0).getString("notes"));
                                if (j == 1) data.setOne_thousand(jsonArray1.getJSONObject(1).getString("denomination") + " x " + jsonArray1.getJSONObject(1).getString("notes"));
                                if (j == 2) data.setFive_hundred(jsonArray1.getJSONObject(2).getString("denomination") + " x " + jsonArray1.getJSONObject(2).getString("notes"));
                                if (j == 3) data.setTwo_hundred(jsonArray1.getJSONObject(3).getString("denomination") + " x " + jsonArray1.getJSONObject(3).getString("notes"));
                                if (j == 4) data.setOne_hundred(jsonArray1.getJSONObject(4).getString("denomination") + " x " + jsonArray1.getJSONObject(4).getString("notes"));
                                if (j == 5) data.setFifty(jsonArray1.getJSONObject(5).getString("denomination") + " x " +  jsonArray1.getJSONObject(5).getString("notes"));
                                if (j == 6) data.setTwenty(jsonArray1.getJSONObject(6).getString("denomination") + " x " + jsonArray1.getJSONObject(6).getString("notes"));
                                if (j == 7) data.setTen(jsonArray1.getJSONObject(7).getString("denomination") + " x " + jsonArray1.getJSONObject(7).getString("notes"));
                                if (j == 8) data.setFive(jsonArray1.getJSONObject(8).getString("denomination") + " x " + jsonArray1.getJSONObject(8).getString("notes"));
                                if (j == 9) data.setTwo(jsonArray1.getJSONObject(9).getString("denomination") + " x " + jsonArray1.getJSONObject(9).getString("notes"));
                                if (j == 10) data.setOne(jsonArray1.getJSONObject(10).getString("denomination") + " x " + jsonArray1.getJSONObject(10).getString("notes"));
                            }
                        }
                        data.setTimestamp(dataObject.getString("timestamp"));
                        data.setTranid(dataObject.getString("tranid"));
                        // An empty string or the exact text "[]" gives an empty list, so every row
                        // that parses ends with a non-null amount collection.
                        if(!(dataObject.getString("amtcollection").equals(""))&&!(dataObject.getString("amtcollection").equals("[]"))&&(dataObject.getString("amtcollection")!=null)) {
                            List<AmtCollection> amtCollectionList = new ArrayList<>();
                            JSONArray jsonArray2 = new JSONArray(dataObject.getString("amtcollection"));
                            for (int j=0;jsonArray2.length()>j;j++) {
                                JSONObject jsonObject = jsonArray2.getJSONObject(j);
                                AmtCollection amtcol = new AmtCollection();
                                amtcol.setAmtreceived(jsonObject.getString("amtreceived"));
                                amtcol.setTimestamp(jsonObject.getString("timestamp"));
                                amtCollectionList.add(amtcol);
                            }
                            data.setAmtcollection(amtCollectionList);
                        } else { data.setAmtcollection(new ArrayList<>()); }
                        // Rows are added in the order the server sent them.
                        dataDetails.add(data);
                    }
                    outDetailsBean.setData(dataDetails);
                }
                listview = outDetailsBean;
                // Both statics are set before the listener is told "OUTD", so its handler can read
                // them at once.
                Constant.DATA_DETAILS = dataDetails;
                Constant.OUTSTAND_DETAILS = outDetailsBean;
                requestListener.onStatus("OUTD", "Load");
            } else {
                // Only the bean is replaced here, with the empty one built above.
                // Constant.DATA_DETAILS keeps the list from the last successful load.
                Constant.OUTSTAND_DETAILS = listview;
                requestListener.onStatus("ELSE", "No Record Found!");
            }
        } catch (Exception e) {
            // Any parse failure, including a missing key, ends here, and
            // Constant keeps its previous values.
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            // The report carries the request text together with the raw reply, so the payload that
            // failed can be seen.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }
        // Logged for every reply, whether it was parsed, empty or failed.
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
