/*
 * Fetches the commission table through the shared Volley queue and turns its nested JSON array
 * into Commission, DataOuter and Slab model objects. serverRequest clears Constant.BILL, stores
 * the listener and queues the request; onResponse parses the reply, stores the full list in
 * Constant.COMMISSION and then signals "COMM" to the listener, which reads the data from there.
 * HTTP errors map to fixed AppConfig messages, and errors or parse failures are also recorded in
 * Crashlytics with the latest url and parameters.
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
import com.beldero.model.Commission;
import com.beldero.model.DataOuter;
import com.beldero.model.Slab;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.beldero.config.AppConfig.LOG;

/**
 * Acts as both Volley callbacks, so the parse results and the listener live in this object's
 * fields.
 */
public class CommissionRequest implements Response.Listener<String>,Response.ErrorListener {

    public Context mContext;
    public static final String TAG = CommissionRequest.class.getSimpleName();
    public RequestQueue mRequestQueue;
    public static CommissionRequest mInstance;
    public static SessionManager session;
    public RequestListener requestListener;
    /**
     * "blank" until the first request, then the url plus parameter text used as the Crashlytics
     * prefix.
     */
    public String paramsval="blank";

    /**
     * These lists are rebuilt on each response; after parsing, dataouter and slabs point to the
     * last lists built, not to the whole table.
     */
    public List<DataOuter> dataouter;
    public List<Slab> slabs;
    public List<Commission> commissions;

    public CommissionRequest(Context context)
    {
        this.mContext = context;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    /**
     * One shared instance and static session, created with the first caller's context.
     */
    public static CommissionRequest getInstance(Context context)
    {
        if(mInstance == null)
        {
            mInstance = new CommissionRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(final RequestListener resultCallback, String url, final Map<String, String> params)
    {
        // Cleared when the request is queued, before any reply, so it stays null even if this
        // request then fails.
        Constant.BILL=null;
        requestListener = resultCallback;
        CustomStringVolleyRequest jsonObjRequest = new CustomStringVolleyRequest(session, url, params, this, this);
        if (LOG)
        {
            Log.e(TAG, url.toString() + params.toString());
        }
        paramsval=url.toString() + params.toString();
        // Timeout 300000 ms, then one retry at 600000 ms, since the multiplier 1.0 adds the
        // current timeout once.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0F));
        mRequestQueue.add(jsonObjRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try
        {
            NetworkResponse networkResponse = error.networkResponse;
            // Without an HTTP response the listener gets the generic error.
            if(networkResponse != null && networkResponse.data != null)
            {
                // 404, 500, 503 and 504 have their own AppConfig messages; every other status gets
                // AppConfig.ERROR.
                switch(networkResponse.statusCode)
                {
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

                if (LOG)
                {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            }
            else
            {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
        // Runs after the try and catch, so every error is recorded, even one the listener was told
        // about.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" " + error.toString()));
    }

    @Override
    public void onResponse(String response)
    {
        try
        {
            commissions                 =   new ArrayList<>();
            dataouter                   =   new ArrayList<>();
            slabs                       =   new ArrayList<>();

            if(response.equals("null") || response.equals("") || response.equals("[]"))
            {
                // An empty answer is reported as "ERROR" here, not "ELSE" as in the other
                // requests.
                requestListener.onStatus("ERROR", "Server not Responding!");
            }
            else
            {
                StringBuffer json1sb = new StringBuffer();
                // The reply is a top-level JSON array, so it is wrapped to be read as an object:
                // [{...}] becomes {"listview":[{...}]}.
                json1sb.append("{\"listview\":").append(response).append("}");
                String json1Str = json1sb.toString();
                JSONObject jsonRootObject = new JSONObject(json1Str);
                JSONArray jsonArray = jsonRootObject.getJSONArray("listview");

                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject jsonObject   =   jsonArray.getJSONObject(i);
                    Commission commission   =   new Commission();
                    commission.setProvidertype(jsonObject.getString("providertype"));
                    commission.setIcon(jsonObject.getString("icon"));
                    commission.setProviderscount(jsonObject.getInt("providerscount"));

                    // Each entry must have providertype, icon, providerscount and a data array; a
                    // missing key throws and the whole parse is abandoned.
                    JSONArray jsonArray2 = jsonObject.getJSONArray("data");
                    dataouter = new ArrayList<>();
                    for (int j = 0; j < jsonArray2.length(); j++)
                    {
                        JSONObject jsonObjectdata = jsonArray2.getJSONObject(j);
                        DataOuter dataouter1      =   new DataOuter();
                        dataouter1.setProvidername(jsonObjectdata.getString("providername"));
                        dataouter1.setProvidercode(jsonObjectdata.getString("providercode"));
                        dataouter1.setIspercent(jsonObjectdata.getBoolean("ispercent"));
                        dataouter1.setCommission(jsonObjectdata.getString("commission"));
                        dataouter1.setIsslab(jsonObjectdata.getBoolean("isslab"));
                        dataouter1.setSlabcount(jsonObjectdata.getInt("slabcount"));
                        // The slab array is read only when isslab is true; slabcount is stored as
                        // sent and not checked against the array's length.
                        if(jsonObjectdata.getBoolean("isslab"))
                        {
                            JSONArray jsonArrayslab = jsonObjectdata.getJSONArray("slab");
                            slabs = new ArrayList<>();
                            for (int k = 0; k < jsonArrayslab.length(); k++)
                            {
                                JSONObject jsonObjectslab = jsonArrayslab.getJSONObject(k);
                                Slab slab                 =   new Slab();
                                slab.setMin(jsonObjectslab.getInt("min"));
                                slab.setMax(jsonObjectslab.getInt("max"));
                                slab.setIspercent(jsonObjectslab.getBoolean("ispercent"));
                                slab.setCommission(jsonObjectslab.getString("commission"));
                                // Each provider gets its own slabs list, holding only its slabs.
                                slabs.add(slab);
                                // Set on every loop pass with the same list; when the slab array
                                // is empty, setSlab is never called for that provider.
                                dataouter1.setSlab(slabs);
                            }
                        }
                        // Likewise each Commission's data list holds only its own providers.
                        dataouter.add(dataouter1);
                        // As with slabs, an entry whose data array is empty never gets setData
                        // called.
                        commission.setData(dataouter);
                    }
                    commissions.add(commission);

                }
                // Published only after the whole array parses, so any exception leaves the
                // previous Constant.COMMISSION in place.
                Constant.COMMISSION = commissions;
                // The message is the literal text "null"; the listener is expected to read the
                // table from Constant.COMMISSION.
                requestListener.onStatus("COMM", "null");
            }
        }
        catch (Exception e)
        {
            // Any missing key or wrong type in the nested JSON ends here, and the raw body goes to
            // Crashlytics.
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" " + response));
            if (LOG)
            {
                Log.e(TAG, e.toString());
            }
        }

        if (LOG)
        {
            Log.e(TAG, "Response  :: " + response);
        }

    }

}
