/*
 * Loads a list of winners from a server into Constant.WINNER and tells a RequestListener when it
 * is ready. A single shared instance from getInstance holds the static session, the current
 * listener and the last request text. serverRequest queues a Volley string request whose success
 * and failure come back to onResponse and onErrorResponse here. Empty bodies store an empty list
 * and report "ELSE", a parsed JSON array of winners reports "WIN", and failures report "ERROR" and
 * are recorded to Crashlytics.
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
import com.beldero.model.WinnerBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WinnerListRequest implements Response.Listener<String>, Response.ErrorListener {
	public final static String TAG = "WinnerListRequest";
	public static WinnerListRequest mInstance;
	public RequestQueue mRequestQueue;
	public Context mContext;
	public static SessionManager session;
	public RequestListener requestListener;
	public List<WinnerBean> listview;
	public String paramsval = "blank";

	public WinnerListRequest(Context context) {
		mContext = context;
		mRequestQueue = CustomVolleyRequestQueue.getInstance(context)
				.getRequestQueue();
	}

	/**
	 * Only the first call creates the instance and the session; Contexts passed later are ignored.
	 */
	public static WinnerListRequest getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new WinnerListRequest(context);
			session = new SessionManager(context);
		}
		return mInstance;
	}

	public void serverRequest(RequestListener requestListeners, String url,
			Map<String, String> jsonObjRequest) {
		// Replaces any earlier listener, so a response still pending reports to the newest caller.
		this.requestListener = requestListeners;
		Request<String> request = new CustomStringVolleyRequest(
				session, url, jsonObjRequest, this, this);
		if (AppConfig.LOG)
			Log.e(TAG, url.toString() + jsonObjRequest.toString());
		// Kept so that Crashlytics reports from either callback show which request failed.
		paramsval = url.toString() + jsonObjRequest.toString();
		// The first timeout is 300000 ms (five minutes), with Volley's default retries and
		// backoff.
		request.setRetryPolicy(new DefaultRetryPolicy(300000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		mRequestQueue.add(request);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		try {
			NetworkResponse networkResponse = error.networkResponse;
			// Failures without an HTTP response report the generic error to the listener.
			if (networkResponse != null && networkResponse.data != null) {
			// 404, 500, 503 and 504 each have their own message; any other status, for example
			// 403, gets AppConfig.ERROR.
			switch (networkResponse.statusCode){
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
		}
		catch (Exception e){
			e.printStackTrace();
			requestListener.onStatus("ERROR", AppConfig.ERROR);
		}
		// Recorded for every failure, after the listener has been told.
		FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
	}

	@Override
	public void onResponse(String response) {
		try {
			// A new list on each response, so Constant.WINNER never shares a list with an earlier
			// call.
			listview = new ArrayList<WinnerBean>();
			if (response.equals("null") || response.equals("")||response.equals("[]")) {
				// An empty body still publishes an empty list before reporting "ELSE", so readers
				// never see a list left from before.
				Constant.WINNER = listview;
				requestListener.onStatus("ELSE", "No Record Found!");
			} else{
				// The body must be a top-level JSON array; a JSON object here throws and is
				// reported as "ERROR".
				JSONArray jsonArray = new JSONArray(response);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject e = jsonArray.getJSONObject(i);
					WinnerBean dynaModel = new WinnerBean();
					// All six keys are required; one missing key stops the loop, and
					// Constant.WINNER keeps its previous value.
					dynaModel.setUser(e.getString("user"));
					dynaModel.setAwardedamount(e.getString("awardedamount"));
					dynaModel.setDescription(e.getString("description"));
					dynaModel.setSchemename(e.getString("schemename"));
					dynaModel.setTimestamp(e.getString("timestamp"));
					dynaModel.setParent(e.getString("parent"));
					listview.add(dynaModel);
				}
			Constant.WINNER = listview;
			requestListener.onStatus("WIN", "Load");
			}
		} catch (Exception e) {
			requestListener.onStatus("ERROR", "Something wrong happening!!");
			FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " +  response));
			if (AppConfig.LOG)
				Log.e(TAG, e.toString());
		}
		if (AppConfig.LOG)
			Log.e(TAG, "Response  :: " + response);
	}
}
