/*
 * Sends a plans request through a shared Volley queue and turns the reply into a list of
 * PackageModel plans. serverRequest builds a fresh handler for each call that carries the listener
 * and a label made of the url plus the params. On success the list goes into Constant.DTHPACKAGE
 * and the listener gets "PLAN". An empty reply, a parse failure or a network error gives "ERROR"
 * and is recorded to Crashlytics with the label.
 */
package com.beldero.dthconnrequestmanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.dthconnmodel.PackageModel;
import com.beldero.listener.RequestListener;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A single shared instance sends the plans request, and each request's Volley callbacks go to a
 * handler of its own that hands results back to the RequestListener given with that request.
 */
public class GetPlansRequest implements Response.Listener<String>, Response.ErrorListener{

    public Context mContext;
    public static final String TAG = "GetPlansRequest";
    public static GetPlansRequest mInstance;
    /**
     * Set only when getInstance first builds the instance. serverRequest passes this static
     * session to each request, including the requests of handlers whose own constructor never sets
     * it.
     */
    public static SessionManager session;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public List<PackageModel> packageModels;
    public String paramsval = "blank";

    //  constructor
    public GetPlansRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Later calls ignore their context and return the first instance, so the first context passed
     * is the one kept.
     */
    public static GetPlansRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GetPlansRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> jsonValues) {
        // Each request gets its own handler holding its listener, so a second request started
        // before the first answers does not take over the first one's result.
        this.requestListener = requestListener;
        final GetPlansRequest handler = new GetPlansRequest(mContext);
        handler.requestListener = requestListener;

        paramsval = url + jsonValues.toString();
        handler.paramsval = paramsval;

        CustomStringVolleyRequest stringRequest = new CustomStringVolleyRequest(session,url, jsonValues, handler, handler);

        if (AppConfig.LOG){
            Log.e(TAG,url+jsonValues.toString());
        }
        // Each attempt may take up to 300000 ms, which is five minutes, with Volley's default
        // retry count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(stringRequest);

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
        if (AppConfig.LOG){
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval +" "+error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {

            // Starts a new list for each reply, so the list published for this reply holds only
            // this reply's plans.
            packageModels = new ArrayList<>();
            // A body of the text "null", an empty body or an empty array counts as no answer. A
            // null body throws here and is handled by the catch below.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {

                requestListener.onStatus("ERROR", "Server not Responding!");
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval +" "+response));

            } else {

                JSONObject jsonResponse = new JSONObject(response);

                // Each key keeps its default when absent. Because sub_services defaults to "[]", a
                // reply without it yields an empty list and still reports "PLAN".
                String name="",description_api="",code="",type="",sub_services="[]";

                if(jsonResponse.has("name"))
                    name = jsonResponse.getString("name");

                if(jsonResponse.has("description_api"))
                    description_api = jsonResponse.getString("description_api");

                if(jsonResponse.has("code"))
                    code = jsonResponse.getString("code");

                if(jsonResponse.has("type"))
                    type = jsonResponse.getString("type");

                // getString turns an array value into its JSON text, which the next step parses
                // again as an array.
                if(jsonResponse.has("sub_services"))
                    sub_services = jsonResponse.getString("sub_services");


                JSONArray jsonArray = new JSONArray(sub_services);
                // Each element needs all six keys. One missing key makes getString throw, the
                // catch reports ERROR, and no plans are published. Two complete elements, for
                // example, give two models in array order.
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject object = jsonArray.getJSONObject(i);

                    PackageModel packageModel = new PackageModel();
                    packageModel.setName(object.getString("name"));
                    packageModel.setSub_product(object.getString("sub_product"));
                    packageModel.setDescription(object.getString("description"));
                    packageModel.setPackage_key(object.getString("package_key"));
                    packageModel.setParent_name(object.getString("parent_name"));
                    packageModel.setAmount(object.getString("amount"));

                    packageModels.add(packageModel);
                }

                Constant.DTHPACKAGE = packageModels;
                // The plans travel through Constant.DTHPACKAGE rather than the callback, whose
                // second argument is the text "null".
                requestListener.onStatus("PLAN", "null");

            }
        } catch (final Exception e) {
            requestListener.onStatus("ERROR", "Something wrong happening!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval +" "+response));
            if (AppConfig.LOG){
                Log.e(TAG, e.toString());
            }
        }
        // This runs after either branch, so the raw reply is logged whether parsing worked or not.
        if (AppConfig.LOG){
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
