/*
 * Requests the user's QR code from the server and passes the returned link to a RequestListener.
 * The singleton queues a form request in serverRequest, keeping the URL and parameters in
 * paramsval, and Volley calls onResponse or onErrorResponse on the same object. A SUCCESS
 * "statuscode" delivers "qrcodelink" under the key "QR", and other codes deliver the server's
 * "status" text. Connection errors, empty replies and parse failures are also recorded in
 * Crashlytics with paramsval.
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
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import org.json.JSONObject;

public class MyQRCodeRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = MyQRCodeRequest.class.getSimpleName();
    public Context mContext;
    public RequestQueue mRequestQueue;
    public static MyQRCodeRequest mInstance;
    public static SessionManager session;
    public RequestListener requestListener;

    public String paramsval="blank";


    public MyQRCodeRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    public static MyQRCodeRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MyQRCodeRequest(context);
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
        // Every Volley failure, whatever its cause, gets the same fixed connection message; the
        // actual error is only logged and sent to Crashlytics.
        this.requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
        if (AppConfig.LOG) {
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }

        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));


    }


    @Override
    public void onResponse(String response) {

        // Declared outside the try and defaulted to "", so a SUCCESS reply without "qrcodelink"
        // still signals "QR" with an empty link.
        String qrcodelink = "";
        try {

            JSONObject obj = new JSONObject(response);
            String statusCode = "";
            String status = "";
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {

                // Unlike "qrcodelink", these two keys are required: a missing one throws and the
                // listener receives "ERROR".
                statusCode = obj.getString("statuscode");
                status = obj.getString("status");

                if(obj.has("qrcodelink")){
                    qrcodelink=obj.getString("qrcodelink");
                }

                if (statusCode.equals("SUCCESS")) {

                    // The link travels as the message argument, so the caller reads it from the
                    // second parameter of onStatus.
                    this.requestListener.onStatus("QR", qrcodelink);
                } else if (statusCode.equals("FAILED")) {

                    this.requestListener.onStatus(statusCode, status);

                } else {
                    // Codes other than SUCCESS and FAILED get the status text with " Server not
                    // Responding!" appended; status "Busy", for example, becomes "Busy Server not
                    // Responding!".
                    this.requestListener.onStatus(statusCode, status+" Server not Responding!");
                }
            } else {
                this.requestListener.onStatus("ELSE", "Server not Responding!");
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));


            }


        } catch (Exception e) {

            this.requestListener.onStatus("ERROR", "Something wrong happening!!");

            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }

            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));

        }

        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
