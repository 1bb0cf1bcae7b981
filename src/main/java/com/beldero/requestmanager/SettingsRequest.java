/*
 * Fetches app settings from the server and stores them in the session, both as the raw reply and
 * as individual fields. getInstance creates the one instance and the static session that
 * serverRequest and onResponse depend on, so it has to run first. serverRequest queues a
 * CustomStringVolleyRequest with this object as both callbacks; onResponse saves the body, reads
 * thirteen string keys plus the six mode fields and passes them to session.setSettings, then
 * reports "SET". Network errors are mapped to status messages, and both kinds of failure are sent
 * to Crashlytics.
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
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import org.json.JSONObject;

public class SettingsRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "SettingsRequest";
    public RequestQueue mRequestQueue;
    public static SettingsRequest mInstance;
    public RequestListener requestListener;
    public Context mContext;
    /**
     * Url and params of the most recent request, included in crash reports; "blank" until a
     * request is made.
     */
    public String paramsval="blank";
    /**
     * Each starts as "IMPS" and is passed into session.setSettings as it stands; onResponse reads
     * none of them from the reply.
     */
    public String  spaisa = "IMPS",eko = "IMPS",clare = "IMPS",rbl = "IMPS",ipay = "IMPS",six = "IMPS";

    /**
     * Assigned only when getInstance first creates the instance and used by both serverRequest and
     * onResponse.
     */
    public static SessionManager session;

    public SettingsRequest(Context mContext) {
        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static SettingsRequest getInstance(Context mContext) {
        // Whatever context comes first is kept; later calls get the same object back.
        if (mInstance == null) {
            mInstance = new SettingsRequest(mContext);
            session=new SessionManager(mContext);
        }
        return mInstance;
    }


    public void serverRequest(RequestListener listener, String url, final Map<String, String> params) {
        requestListener = listener;

        Request<String> request = new CustomStringVolleyRequest(session, url, params, this, this);
        if (AppConfig.LOG) Log.e(TAG, url.toString() + params.toString());
paramsval=url.toString() + params.toString();
        // Timeout 300000 ms with one retry and multiplier 1, so the retry is allowed 300000 +
        // 300000 = 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1));

        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        try {
            // Errors that carry a network response are mapped by status code; others get the
            // generic error.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                int statusCode = error.networkResponse.statusCode;
                // 404, 500, 503 and 504 each have their own message; every other status, such as
                // 403, gets AppConfig.ERROR.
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

        // Runs for all errors after the listener is notified, tagging the report with the request
        // text.
        Exception e= new Exception(paramsval+" "+error.toString());
        FirebaseCrashlytics.getInstance().recordException(e);


    }

    @Override
    public void onResponse(String response) {
        try {
            // Saves the raw body before any parsing, so the session holds it even when the parse
            // below throws.
            session.setSettings(response);

            // The body has to be a JSON object; otherwise parsing throws and the catch reports an
            // error.
            JSONObject obj= new JSONObject(response);


            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", "Server not Responding!");

            } else {

                // All thirteen keys are read with getString, which throws on a missing key; in
                // that case the field-wise setSettings call below never runs.
                String websitename=obj.getString("websitename");
                String supportcontact=obj.getString("supportcontact");
                String supportemail=obj.getString("supportemail");
                String supportaddress=obj.getString("supportaddress");
                String supporthrs=obj.getString("supporthrs");
                String showbackground=obj.getString("showbackground");
                String backgroundimagepath=obj.getString("backgroundimagepath");
                String isusernamemobilenumber=obj.getString("isusernamemobilenumber");
                String checkgst=obj.getString("checkgst");
                String forcegst=obj.getString("forcegst");
                String gstfieldsreadonly=obj.getString("gstfieldsreadonly");
                String allowgstskip=obj.getString("allowgstskip");
                String whatsappnumber=obj.getString("whatsappnumber");
                // The argument order matters: isusernamemobilenumber goes after allowgstskip, not
                // where it was read, and the six mode fields come last.
                session.setSettings(websitename,supportcontact,supportemail,supportaddress,supporthrs
                        ,showbackground,backgroundimagepath,checkgst,forcegst,gstfieldsreadonly,allowgstskip,isusernamemobilenumber,whatsappnumber,spaisa,eko,clare,rbl,ipay,six);

                // Saves the raw body again after the field-wise settings have been stored.
                session.setSettings(response);

                // "SET" is the status a listener checks for success; its message is fixed text.
                requestListener.onStatus("SET", "Setting");



            }


        } catch (Exception e) {
            // Reached on parse errors or a missing key; by then the raw body has already been
            // saved at the top of this method.
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            Exception ex= new Exception(paramsval+" "+response);
            FirebaseCrashlytics.getInstance().recordException(ex);
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }

        if (AppConfig.LOG) Log.e(TAG, "Response  :: " + response);
    }


}
