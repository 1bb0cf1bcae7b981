/*
 * Sends a PIN request to a server and turns the JSON status in the reply into a RequestListener
 * callback. getInstance sets up one shared instance and the static SessionManager. serverRequest
 * stores the listener and queues a Volley string request whose replies return to onResponse or
 * onErrorResponse. A statuscode of "SUCCESS" is reported under the tag "PIN", other statuscodes
 * are passed on as the tag itself, and network or parse failures report "ERROR" and are recorded
 * to Crashlytics.
 */
package com.beldero.secure;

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

public class CallPinRequest implements Response.Listener<String>, Response.ErrorListener {
	public final static String TAG = "CallPinRequest";
	public static CallPinRequest mInstance;
	public RequestQueue mRequestQueue;
	public Context mContext;
	public static SessionManager session;
	public RequestListener requestListener;
	public String paramsval = "blank";

	public CallPinRequest(Context context) {
		mContext = context;
		mRequestQueue = CustomVolleyRequestQueue.getInstance(context)
				.getRequestQueue();
	}

	public static CallPinRequest getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new CallPinRequest(context);
			session = new SessionManager(context);
		}
		return mInstance;
	}

	public void serverRequest(RequestListener requestListeners, String url,
			Map<String, String> jsonObjRequest) {
		// Each call replaces the stored listener, so only the latest caller hears a pending reply.
		this.requestListener = requestListeners;
		Request<String> request = new CustomStringVolleyRequest(
				session, url, jsonObjRequest, this, this);
		if (AppConfig.LOG)
			Log.e(TAG, url.toString() + jsonObjRequest.toString());
		// Only the URL is kept for Crashlytics reports; the parameters are left out.
		paramsval = url.toString();
		// The first timeout is 300000 ms (five minutes), with Volley's default retries and
		// backoff.
		request.setRetryPolicy(new DefaultRetryPolicy(300000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		mRequestQueue.add(request);
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// Every network failure gets this same connection message, whatever its HTTP status.
		requestListener.onStatus("ERROR","Please Check The Internet Connection.. Internet Connection is slow.");
		if (AppConfig.LOG)
			Log.e(TAG, "onErrorResponse  :: " + error.toString());
		FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
	}

	@Override
	public void onResponse(String response) {
		try {
			// The body must parse as a JSON object; any parse failure jumps to the catch block and
			// reports "ERROR".
			JSONObject jsonObj = new JSONObject(response);
			if (response.equals("null") || response.equals("")||response.equals("[]")) {
					requestListener.onStatus("ELSE","Server not Responding!");
				FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
			} else {
				 String statuscode=jsonObj.getString("statuscode");
				String status=jsonObj.getString("status");
				// For example, a statuscode of "SUCCESS" calls onStatus("PIN", status), and
				// "FAILED" passes status through; any other code, such as "PENDING", is paired
				// with "Server not Responding!".
				if (statuscode.equals("SUCCESS")) {
					requestListener.onStatus("PIN", status);
				} else if(statuscode.equals("FAILED")) {
					requestListener.onStatus(statuscode, status);
				}else{
					requestListener.onStatus(statuscode,"Server not Responding!");
				}

			}
		} catch (Exception e) {
			requestListener.onStatus("ERROR", "Something wrong happening!!");
			if (AppConfig.LOG)
				Log.e(TAG, e.toString());
			FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
		}
		if (AppConfig.LOG)
			Log.e(TAG, "Response  :: " + response);
	}
}
