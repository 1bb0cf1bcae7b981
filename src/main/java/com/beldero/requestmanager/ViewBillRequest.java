/*
 * Fetches bill details from a server and publishes them through the static fields of Constant and
 * a RequestListener. getInstance creates one shared instance and the static SessionManager.
 * serverRequest clears Constant.BILL, keeps the listener and the request text, and queues a Volley
 * string request whose callbacks return to onResponse or onErrorResponse on this same object.
 * onResponse fills Constant.BILL and Constant.ADDINFO and then signals "BILL", while failures
 * signal "ERROR" and go to Crashlytics. Only one listener is held, so each call replaces the one
 * that a pending response will reach.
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
import com.beldero.model.AddInfo;
import com.beldero.model.ViewBillBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewBillRequest implements Response.Listener<String>, Response.ErrorListener {
	public final static String TAG = "ViewBillRequest";
	/**
	 * Created lazily by getInstance, and the Context first passed there is kept for as long as
	 * this static field holds the instance.
	 */
	public static ViewBillRequest mInstance;
	public RequestQueue mRequestQueue;
	public Context mContext;
	/**
	 * Static and assigned only in getInstance, so a request built from a directly constructed
	 * instance uses whatever session was set before, or null if getInstance never ran.
	 */
	public static SessionManager session;
	public RequestListener requestListener;
	public List<ViewBillBean> viewbillbean;
	public List<AddInfo> addinfobean;
	/**
	 * URL plus parameters of the latest request, put in front of Crashlytics reports; it stays
	 * "blank" until serverRequest runs.
	 */
	public String paramsval = "blank";

	public ViewBillRequest(Context context) {
		mContext = context;
		mRequestQueue = CustomVolleyRequestQueue.getInstance(context)
				.getRequestQueue();
	}

	/**
	 * Lazy creation without locking; later calls ignore their Context and return the first
	 * instance.
	 */
	public static ViewBillRequest getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new ViewBillRequest(context);
			session = new SessionManager(context);
		}
		return mInstance;
	}

	public void serverRequest(RequestListener requestListeners, String url,
			Map<String, String> jsonObjRequest) {
		// Cleared first, so code reading Constant.BILL sees null until this request succeeds; it
		// also stays null after an error or an empty reply.
		Constant.BILL = null;
		this.requestListener = requestListeners;
		Request<String> request = new CustomStringVolleyRequest(
				session, url, jsonObjRequest, this, this);
		if (AppConfig.LOG)
			Log.e(TAG, url.toString() + jsonObjRequest.toString());
		paramsval = url.toString() + jsonObjRequest.toString();
		// The first timeout is 300000 ms (five minutes), with Volley's default retry count and
		// backoff multiplier.
		request.setRetryPolicy(new DefaultRetryPolicy(300000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		mRequestQueue.add(request);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		try {
			NetworkResponse networkResponse = error.networkResponse;
			// Errors with no HTTP response, such as timeouts or no connection, skip the switch and
			// are reported to the listener as a generic error.
			if (networkResponse != null && networkResponse.data != null) {
			// For example, a 503 reply sends AppConfig.ERROR503, and any code other than 404, 500,
			// 503 or 504, such as 401, falls to AppConfig.ERROR.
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
			// Reached if mapping the error throws, so the listener still gets the generic error.
			e.printStackTrace();
			requestListener.onStatus("ERROR", AppConfig.ERROR);
		}
		// Recorded for every error, including those with no HTTP response.
		FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
	}

	@Override
	public void onResponse(String response) {
		try {
			// Both lists are rebuilt on every response, so results held earlier in these fields
			// are replaced, not appended to.
			viewbillbean = new ArrayList<ViewBillBean>();
			addinfobean = new ArrayList<AddInfo>();
			// These three bodies count as no bills: the listener gets "BILL" with "null", and the
			// Constant lists are not assigned.
			if (response.equals("null") || response.equals("")||response.equals("[]")) {
				requestListener.onStatus("BILL", "null");
			} else{
			JSONObject jsonObj = new JSONObject(response);
			// getString throws if "success" is missing, which sends the whole response to the
			// catch block.
			String suc = jsonObj.getString("success");
			if (suc.equals("true")) {
				// Each bill needs every key read below; one missing key stops parsing, and neither
				// list is published.
				JSONArray jsonArray_trans = jsonObj.getJSONArray("data");
				for (int i = 0; i < jsonArray_trans.length(); i++) {
					JSONObject e = jsonArray_trans.getJSONObject(i);
					ViewBillBean dynaModel = new ViewBillBean();
					dynaModel.setDueDate(e.getString("dueDate"));
					dynaModel.setBillAmount(e.getString("billAmount"));
					dynaModel.setStatusMessage(e.getString("statusMessage"));
					dynaModel.setAcceptPayment(e.getString("acceptPayment"));
					dynaModel.setAcceptPartPay(e.getString("acceptPartPay"));
					dynaModel.setMaxBillAmount(e.getString("maxBillAmount"));
					dynaModel.setCustomername(e.getString("customername"));
					dynaModel.setBillnumber(e.getString("billnumber"));
					dynaModel.setBilldate(e.getString("billdate"));
					dynaModel.setBillperiod(e.getString("billperiod"));
					// Each bill keeps the whole raw response text, not only its own JSON object.
					dynaModel.setResponse(response);
					// AddInfo entries from all bills go into one flat list, so Constant.ADDINFO
					// does not record which bill an entry came from; a bill with no "AddInfo"
					// array throws here.
					JSONArray jsonArray_addinfo = e.getJSONArray("AddInfo");
					if(jsonArray_addinfo.length() > 0) {
						for (int j = 0; j < jsonArray_addinfo.length(); j++) {
							JSONObject jo = jsonArray_addinfo.getJSONObject(j);
							AddInfo addobj = new AddInfo();
							addobj.setName(jo.getString("name"));
							addobj.setValue(jo.getString("value"));
							addinfobean.add(addobj);
						}
					}

					viewbillbean.add(dynaModel);
				}
			} else if (suc.equals("false")){
				JSONArray jsonArray_trans = jsonObj.getJSONArray("data");
				for (int i = 0; i < jsonArray_trans.length(); i++) {
					JSONObject e = jsonArray_trans.getJSONObject(i);
					ViewBillBean dynaModel = new ViewBillBean();
					dynaModel.setDueDate(e.getString("dueDate"));
					dynaModel.setBillAmount(e.getString("billAmount"));
					dynaModel.setStatusMessage(e.getString("statusMessage"));
					dynaModel.setAcceptPayment(e.getString("acceptPayment"));
					dynaModel.setAcceptPartPay(e.getString("acceptPartPay"));
					dynaModel.setMaxBillAmount(e.getString("maxBillAmount"));
					dynaModel.setCustomername(e.getString("customername"));
					dynaModel.setBillnumber(e.getString("billnumber"));
					dynaModel.setBilldate(e.getString("billdate"));
					dynaModel.setBillperiod(e.getString("billperiod"));
					viewbillbean.add(dynaModel);
				}
			}
			// Also reached for any other "success" value; in that case both lists are stored empty
			// and the listener receives that value.
			Constant.BILL = viewbillbean;
			Constant.ADDINFO = addinfobean;
			requestListener.onStatus("BILL", suc);
			}
		} catch (Exception e) {
			// Constant.BILL stays null here, because serverRequest cleared it and parsing did not
			// finish.
			requestListener.onStatus("ERROR", "Something wrong happening!!");
			if (AppConfig.LOG)
				Log.e(TAG, e.toString());
			FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
		}
		if (AppConfig.LOG)
			Log.e(TAG, "Response  :: " + response);
	}
}
