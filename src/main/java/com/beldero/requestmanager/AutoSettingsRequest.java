/*
 * Fetches app settings and keeps the outcome in the session. The raw body is saved first, then
 * parsed as a JSON object whose fields are copied one by one into SessionManager, together with
 * six transfer-mode values that start as "IMPS". getInstance keeps one shared object and
 * SessionManager, and serverRequest queues a request whose callbacks come back to that object.
 * Errors and parse failures only produce a log line, and only when AppConfig.LOG is set.
 */
package com.beldero.requestmanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.listener.RequestListener;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;

import java.util.Map;

import org.json.JSONObject;

public class AutoSettingsRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = AutoSettingsRequest.class.getSimpleName();
    public static AutoSettingsRequest mInstance;
    public RequestListener requestListener;
    public String paramsval = "blank";
    /**
     * Default transfer modes passed along with every parsed settings save; nothing in this class
     * reassigns them after initialization.
     */
    public String spaisa="IMPS",eko="IMPS",clare="IMPS",rbl="IMPS",ipay="IMPS",six="IMPS";

    public RequestQueue mRequestQueue;
    public Context mContext;
    public static SessionManager session;

    public AutoSettingsRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Lazy singleton: only the first call creates the object and its SessionManager, so the first
     * context passed is the one both keep.
     */
    public static AutoSettingsRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AutoSettingsRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener cb, String url, Map<String, String> params) {
        // Replaces the stored listener on each call. paramsval is not updated here and keeps its
        // initial value.
        this.requestListener = cb;
        Request<String> stringRequest = new CustomStringVolleyRequest(session, url, params, this, this);
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());

        // Five minutes per attempt, in milliseconds, with Volley's default retry count and backoff
        // multiplier.
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        mRequestQueue.add(stringRequest);
    }

    /**
     * A failure causes only a log line, and only when AppConfig.LOG is true. No callback or
     * session change happens here.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());

    }

    @Override
    public void onResponse(String response) {
        try {

            // Saves the raw body before parsing, so it is stored even when the body is not valid
            // JSON or lacks a field.
            session.setSettings(response);
            // Throws for a body that is not a JSON object, which sends control to the catch with
            // only the raw save above done.
            JSONObject jsonObject = new JSONObject(response);
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {

                // getString throws when a key is absent, so one missing field skips the whole
                // field-by-field save. Present values of any JSON type come back as strings.
                String websitename = jsonObject.getString("websitename");
                String supportcontact = jsonObject.getString("supportcontact");
                String supportemail = jsonObject.getString("supportemail");
                String supportaddress = jsonObject.getString("supportaddress");
                String supporthrs = jsonObject.getString("supporthrs");
                String showbackground =jsonObject.getString("showbackground");
                String backgroundimagepath = jsonObject.getString("backgroundimagepath");
                String isUsernameMobileNumber = jsonObject.getString("isusernamemobilenumber");
                String checkgst = jsonObject.getString("checkgst");
                String forceGst = jsonObject.getString("forcegst");
                String gstfieldsreadonly = jsonObject.getString("gstfieldsreadonly");
                String allowgstskip = jsonObject.getString("allowgstskip");
                String whatsappnumber = jsonObject.getString("whatsappnumber");

                // isUsernameMobileNumber is passed after the four GST values, not in the order it
                // was read above.
                session.setSettings(websitename, supportcontact, supportemail, supportaddress,
                        supporthrs, showbackground, backgroundimagepath,checkgst, forceGst,
                        gstfieldsreadonly, allowgstskip,isUsernameMobileNumber,whatsappnumber,spaisa, eko, clare,rbl,ipay,six);
                // Repeats the raw save after the field-by-field save.
                session.setSettings(response);

            }

        } catch (Exception e) {

            // Parse and session errors stop here. With AppConfig.LOG false they leave no trace.
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
