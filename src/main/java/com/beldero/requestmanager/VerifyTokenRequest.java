/*
 * Sends a request through a shared Volley queue and turns the server's JSON reply into a stored
 * login session. A caller gets the single instance from getInstance, then calls serverRequest,
 * which adds device and app details to the caller's parameter map, remembers the listener and
 * queues the request with this object as both the success and the error callback. Volley later
 * calls onResponse or onErrorResponse, and each reports one outcome through the remembered
 * listener's onStatus as a code and message pair. On a SUCCESS or LOGINOTP reply whose otpstatus
 * matches that branch, the profile, balance and feature fields are written into the static
 * SessionManager along with notices, the raw reply and referral data. The instance, its session
 * and its listener field are shared by every caller.
 */
package com.beldero.requestmanager;

import android.content.Context;
import android.os.Build;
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
import com.beldero.model.LoginBean;
import com.beldero.model.NoticeBean;
import com.beldero.network.CustomStringVolleyRequest;
import com.beldero.network.CustomVolleyRequestQueue;
import com.beldero.utils.Constant;
import com.beldero.utils.MapQuery;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own Volley listener, so the result of each request comes back to the same object
 * that sent it; the fields below carry state from serverRequest to the two callbacks.
 */
public class VerifyTokenRequest implements Response.Listener<String>, Response.ErrorListener {

    /**
     * Log tag, used only when AppConfig.LOG is on.
     */
    public static final String TAG = "VerifyTokenRequest";
    /**
     * Set once by getInstance and never cleared here, so every later getInstance call returns this
     * same object.
     */
    public static VerifyTokenRequest mInstance;
    /**
     * Context given at construction; used to reach the request queue and passed as the first
     * argument of both setLogin calls in onResponse.
     */
    public Context mContext;
    /**
     * Replaced on every serverRequest call; because the instance is shared, the callbacks report
     * to whichever listener was set by the most recent call.
     */
    public RequestListener requestListener;
    /**
     * Taken from CustomVolleyRequestQueue at construction and reused for every request this object
     * sends.
     */
    public RequestQueue mRequestQueue;
    /**
     * Static and created only on the first getInstance call; the constructor does not set it, so
     * serverRequest relies on getInstance having run at least once before.
     */
    public static SessionManager session;
    /**
     * Rebuilt at the start of every onResponse and filled from the notices array before being
     * handed to Constant.NOTICES and the session.
     */
    public List<NoticeBean> listview;
    public LoginBean bean;
    /**
     * Passed as the second argument of the SUCCESS branch setLogin; it starts as logout and
     * serverRequest sets it to login before any request is queued, so a reply handled by
     * onResponse sees login.
     */
    public String autologin = "logout";
    /**
     * Holds a text form of the last request: first the parameter map alone, then the URL followed
     * by the map.
     */
    public String paramsval = "blank";
    /**
     * URL of the most recent request, put at the front of every crash report so reports can be
     * matched to an endpoint.
     */
    private String requestUrl = "blank";

    /**
     * Takes the shared queue from CustomVolleyRequestQueue rather than building one; it leaves the
     * static session alone, which getInstance sets.
     */
    public VerifyTokenRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Lazily creates the single instance; the context from the first call is kept for both the
     * instance and the session, and contexts passed on later calls have no effect.
     */
    public static VerifyTokenRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VerifyTokenRequest(context);
            // The session is built only here, from the first caller's context.
            session = new SessionManager(context);
        }
        return mInstance;
    }

    /**
     * Adds device and app fields to params, and the caller's map keeps those entries afterwards,
     * then queues a string request whose reply arrives at onResponse or onErrorResponse on this
     * same object.
     */
    public void serverRequest(RequestListener requestListener, String REQUEST_TAG, String url,
                              Map<String, String> params) {
        // Map.put replaces any value the caller already put under these keys, so the device ID,
        // registration ID, version, device name, location and platform type always come from here.
        params.put(AppConfig.IP, session.getDeviceID());
        params.put(AppConfig.REG, session.getRegID());
        params.put(AppConfig.VER, AppConfig.VERSION_NAME);
        // A manufacturer string and a model string joined by one space, for example manufacturer M
        // and model N give the value M N.
        params.put(AppConfig.DEVICENAME, Build.MANUFACTURER + " " + Build.MODEL);
        // The key for location comes from the session object, unlike the other keys which come
        // from AppConfig.
        params.put(session.PARAM_LOCATION(), session.getDeviceLOC());
        params.put(AppConfig.TYPE, "android");
        // Overwritten further down with the URL put in front, after the request object is built.
        paramsval=params.toString();
        // Stored before the request is queued, so the listener is in place by the time either
        // callback can run.
        this.requestListener = requestListener;
        // Makes the SUCCESS branch of onResponse pass login as the setLogin mode.
        autologin = "login";
        // The session goes to the request together with this object as both listeners, so both
        // success and failure return to this instance.
        Request<String> request = new CustomStringVolleyRequest(session, url, params, this, this);
        if (AppConfig.LOG) {
            // Logs the URL joined with the URL-encoded parameters, only in log-enabled builds.
            Log.e(TAG, url.toString()+MapQuery.urlEncodeUTF8(params));
        }
        paramsval=url.toString()+params.toString();
        requestUrl = url.toString();
        // Records the request URL as a non-fatal report before the request is sent, so every
        // request leaves a trace even when it succeeds.
        FirebaseCrashlytics.getInstance().recordException(new Exception(requestUrl));
        // Timeout of 300000 ms, one retry, backoff multiplier 1.0; Volley adds timeout times
        // multiplier before retrying, so the retry waits up to 600000 ms and a request can take
        // about 900000 ms, fifteen minutes, before onErrorResponse runs.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        // Queued last, after every field the callbacks read has been set.
        mRequestQueue.add(request);
    }

    /**
     * Maps a Volley failure to one onStatus call with the code ERROR and a message picked by HTTP
     * status; a failure with no HTTP reply or no body, such as a timeout or a lost connection,
     * gets the generic AppConfig.ERROR message.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Records the URL and the error text before any handling starts.
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestUrl+" "+error.toString()));
            // Null when the failure produced no HTTP reply at all.
            NetworkResponse response = error.networkResponse;
            // Both the reply and its body must be present to choose by status code; otherwise the
            // else branch sends the generic message.
            if (response != null && response.data != null) {
                // Example: a 503 reply sends AppConfig.ERROR503, while a 401 or 502 falls to
                // default and sends AppConfig.ERROR.
                switch (response.statusCode) {
                    case 404:
                        requestListener.onStatus("ERROR", AppConfig.ERROR404);
                        break;
                    case 503:
                        requestListener.onStatus("ERROR", AppConfig.ERROR503);
                        break;
                    case 504:
                        requestListener.onStatus("ERROR", AppConfig.ERROR504);
                        break;
                    case 500:
                        requestListener.onStatus("ERROR", AppConfig.ERROR500);
                        break;
                    default:
                        requestListener.onStatus("ERROR", AppConfig.ERROR);
                        break;
                }

                // Logged only after onStatus has already run.
                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                // Covers errors with no HTTP reply as well as replies whose body is null.
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }

        } catch (Exception e) {
            // Reached if choosing or sending the status throws; the listener is then tried once
            // more with the generic message and the exception is recorded.
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Runs after both the try and the catch, so on every error path the URL and error text are
        // recorded at this point.
        FirebaseCrashlytics.getInstance().recordException(new Exception(requestUrl+" "+error.toString()));
    }

    /**
     * Parses the reply and branches on statuscode: SUCCESS and LOGINOTP save the session when
     * otpstatus matches the branch, FAILED is passed through, and any other code is sent as ERROR
     * with the server's status text. A parse failure or a missing required key lands in the catch
     * block, and since the session writes start only after every required key has been read, a
     * missing key leaves the session as it was.
     */
    @Override
    public void onResponse(String response) {
        
        try {
            // A fresh list for every reply, so notices from an earlier reply are never mixed in;
            // Constant.NOTICES keeps the earlier list until a save below replaces it.
            listview = new ArrayList<NoticeBean>();
            // Throws for a body that is not a JSON object, sending control to the catch block.
            JSONObject obj = new JSONObject(response);
            if (!(response.equals("null") || response.equals("")) && (!response.equals("[]"))) {
                // Both statuscode and status are required in every reply; if either is missing
                // getString throws and the catch block sends the generic error.
                String statuscode = obj.getString("statuscode");
                // The server's own message, passed to the listener unchanged in the SUCCESS,
                // LOGINOTP, FAILED and unknown code branches.
                String status = obj.getString("status");
                // Every key read in this branch is required; on Android's org.json, getString on a
                // JSON null returns the text null, which is why later checks compare values with
                // that text.
                if (statuscode.equals("SUCCESS")) {
                    final String username = obj.getString("username");
                    final String balance = obj.getString("balance");
                    final String dmrbalance = obj.getString("dmrbalance");
                    final String lastlogin = obj.getString("lastlogin");
                    final String lastactivity = obj.getString("lastactivity");
                    final String email = obj.getString("email");
                    final String showad = obj.getString("showad");
                    final String addunitid = obj.getString("addunitid");
                    final String enablemobile = obj.getString("enablemobile");
                    final String enabledth = obj.getString("enabledth");
                    final String enabledatacard = obj.getString("enabledatacard");
                    final String enablepostpaid = obj.getString("enablepostpaid");
                    final String enableelectricity = obj.getString("enableelectricity");
                    final String enablebroadband = obj.getString("enablebroadband");
                    final String enablewalletrecharge = obj.getString("enablewalletrecharge");
                    final String enablegas = obj.getString("enablegas");
                    final String enableinsurance = obj.getString("enableinsurance");
                    final String enablemoneytransferimps = obj.getString("enablemoneytransferimps");
                    final String enabledthconnection = obj.getString("enabledthconnection");
                    final String enableBusBooking = obj.getString("enablebusbooking");
                    final String enableUtilities = obj.getString("enableutilities");
                    final String enableMicroAtm = obj.getString("enablemicroatm");
                    final String enableaeps = obj.getString("enableaeps");
                    final String enablehotel = obj.getString("enablehotel");
                    final String enableflight = obj.getString("enableflight");
                    final String enablelandline = obj.getString("enablelandline");
                    final String enablewaterbill = obj.getString("enablewaterbill");
                    final String enableloan = obj.getString("enableloan");
                    final String enablefastag = obj.getString("enablefastag");
                    final String enablecabletv = obj.getString("enablecabletv");
                    final String enableClubsAndAssociations = obj.getString("enableclubsandassociations");
                    final String enableCreditCard = obj.getString("enablecreditcard");
                    final String enableEducationFees = obj.getString("enableeducationfees");
                    final String enableHealthInsurance = obj.getString("enablehealthinsurance");
                    final String enableHospital = obj.getString("enablehospital");
                    final String enableHousingSociety = obj.getString("enablehousingsociety");
                    final String enableLifeInsurance = obj.getString("enablelifeinsurance");
                    final String enableLpgGas = obj.getString("enablelpggas");
                    final String enableMunicipalServices = obj.getString("enablemunicipalservices");
                    final String enableMunicipalTaxes = obj.getString("enablemunicipaltaxes");
                    final String enableMutualFund = obj.getString("enablemutualfund");
                    final String enableSubscriptionFees = obj.getString("enablesubscriptionfees");

                    final String firstname = obj.getString("firstname");
                    final String lastname = obj.getString("lastname");
                    final String outletname = obj.getString("outletname");
                    final String pincode = obj.getString("pincode");
                    final String address = obj.getString("address");
                    final String dob = obj.getString("dob");
                    final String role = obj.getString("role");
                    final String allowaddbalance = obj.getString("allowaddbalance");
                    final String allowreversebalance = obj.getString("allowreversebalance");
                    final String allowrequestpayment = obj.getString("allowrequestpayment");
                    final String allowupdatepaymentrequests = obj.getString("allowupdatepaymentrequests");
                    final String otpstatus = obj.getString("otpstatus");
                    // Read only in the SUCCESS branch; the LOGINOTP branch does not require this
                    // key and stores the text 0 in its place.
                    final String apitoken = obj.getString("apiToken");
                    // Fixed to hi whatever the reply contains.
                    final String language = "hi";
                    final String showbackground = obj.getString("showbackground");
                    final String backgroundimagepath = obj.getString("backgroundimagepath");
                    final String enableclareimps = obj.getString("enableclareimps");
                    final String separatedmrbalance_str = obj.getString("separatedmrbalance");
                    final String iconpath = obj.getString("iconpath");
                    final String showcustomermobileinelectricity = obj.getString("showcustomermobileinelectricity");
                    final String enableMembers = obj.getString("enablemembers");
                    final String aadhaarnumber = obj.getString("aadhaarnumber");
                    final String pancard = obj.getString("pancard");
                    final String gstin = obj.getString("gstin");
                    final String isaadharverified = obj.getString("isaadharverified");
                    final String ispancardverified = obj.getString("ispancardverified");
                    final String isgstinverified = obj.getString("isgstinverified");
                    final String aadhaarfilepath = obj.getString("aadhaarfilepath");
                    final String pancardfilepath = obj.getString("pancardfilepath");
                    final String validateaadharandpan = obj.getString("validateaadharandpan");
                    // Totals are kept as the server's text, with no numeric conversion here.
                    final String totalsuccess = obj.getString("totalsuccess");
                    final String totalfailed = obj.getString("totalfailed");
                    final String totalpending = obj.getString("totalpending");
                    final String totalrefund = obj.getString("totalrefund");
                    final String downlinemasterdistpackage = obj.getString("downlinemasterdistpackage");
                    final String downlinedistributorpackage = obj.getString("downlinedistributorpackage");
                    final String downlineretailerpackage = obj.getString("downlineretailerpackage");
                    final String downlinememberpackage = obj.getString("downlinememberpackage");
                    final String enabletranservedmr = obj.getString("enabletranservedmr");
                    final String enableekoimps = obj.getString("enableekoimps");
                    final String allowcreatemember = obj.getString("allowcreatemember");
                    final String allowcreatevendor = obj.getString("allowcreatevendor");
                    final String allowcreatedealer = obj.getString("allowcreatedealer");
                    final String allowcreatemdealer = obj.getString("allowcreatemdealer");
                    final String allowcreatesdealer = obj.getString("allowcreatesdealer");
                    final String saletarget = obj.getString("saletarget");
                    final String totalsales = obj.getString("totalsales");
                    final String remainingtarget = obj.getString("remainingtarget");
                    final String enablecredit = obj.getString("enablecredit");
                    final String enableinstantpaydmr = obj.getString("enableinstantpaydmr");
                    final String enableaepssettlement = obj.getString("enableaepssettlement");
                    final String enablepg = obj.getString("enablepg");
                    // Amount limits are stored as text as received; nothing here checks that they
                    // are numbers or that the minimum is below the maximum.
                    final String pgminamt = obj.getString("pgminamt");
                    final String pgmaxamt = obj.getString("pgmaxamt");
                    final String enablepgmain = obj.getString("enablepgmain");
                    final String enablepgdmr = obj.getString("enablepgdmr");
                    final String razorpay_key = obj.getString("razorpay_key");
                    final String razorpay_key_dmr = obj.getString("razorpay_key_dmr");
                    final String enableupinative = obj.getString("enableupinative");
                    final String enablerazorpayupiintent = obj.getString("enablerazorpayupiintent");
                    final String enablescantopay = obj.getString("enablescantopay");
                    final String upinativeapi = obj.getString("upinativeapi");
                    final String enableqrecharge = obj.getString("enableqrecharge");
                    final String qrechargecount = obj.getString("qrechargecount");
                    final String bulkpaytoken = obj.getString("bulkpaytoken");
                    final String enablekyc = obj.getString("enablekyc");
                    final String kycstatus = obj.getString("kycstatus");
                    final String kycremark = obj.getString("kycremark");
                    final String isekokycapproved = obj.getString("isekokycapproved");
                    final String isipaykycapproved = obj.getString("isipaykycapproved");
                    final String ipaydmrkycmandatory = obj.getString("ipaydmrkycmandatory");
                    final String enableaadhaarpay = obj.getString("enableaadhaarpay");
                    final String filesdomain = obj.getString("filesdomain");
                    final String fingpay_merchantLoginPin = obj.getString("fingpay_merchantLoginPin");
                    final String enableipayaeps = obj.getString("enableipayaeps");
                    final String enablefingpayaeps = obj.getString("enablefingpayaeps");
                    final String enableqrlinking = obj.getString("enableqrlinking");
                    final String enablevoicenotification = obj.getString("enablevoicenotification");
                    final String showqrcode = obj.getString("showqrcode");
                    final String pgupinativeminamt = obj.getString("pgupinativeminamt");
                    final String pgupinativemaxamt = obj.getString("pgupinativemaxamt");

                    // KYC fields default to empty strings and are replaced only when a kyc object
                    // is present and not null.
                    String KYCaadhaarnumber = "", KYCpancard = "", KYCgstin = "", KYCaadhaarfilepathfront = "", KYCaadhaarfilepathback = "", KYCpancardfilepath = "", KYCprofilepicturepath = "", KYCshoppicturepath = "";
                    // kyc is optional: a missing key or a JSON null keeps the empty defaults, but
                    // a present object must carry all eight keys read below or the whole reply
                    // fails.
                    if (obj.has("kyc")) {
                        if (!obj.getString("kyc").equals("null")) {
                            JSONObject kycObj = obj.getJSONObject("kyc");
                            KYCaadhaarnumber = kycObj.getString("aadhaarnumber");
                            KYCpancard = kycObj.getString("pancard");
                            KYCgstin = kycObj.getString("gstin");
                            KYCaadhaarfilepathfront = kycObj.getString("aadhaarfilepathfront");
                            KYCaadhaarfilepathback = kycObj.getString("aadhaarfilepathback");
                            KYCpancardfilepath = kycObj.getString("pancardfilepath");
                            KYCprofilepicturepath = kycObj.getString("profilepicturepath");
                            KYCshoppicturepath = kycObj.getString("shoppicturepath");
                        }
                    }

                    // notices is required; an empty array gives an empty list, and each element
                    // must be an object with message and type or the whole reply fails.
                    JSONArray data = obj.getJSONArray("notices");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        NoticeBean noticeBean = new NoticeBean();
                        noticeBean.setMessage(item.getString("message"));
                        noticeBean.setType(item.getString("type"));
                        // Notices are added in the same order as the array.
                        listview.add(noticeBean);
                    }

                    // Defaults used when lastrecharge is JSON null: empty providername, mn and
                    // status, amt 0.0 and timestamp as the text null.
                    String providername = "";
                    String mn = "";
                    String amt = "0.0";
                    String timestamp = "null";
                    String statuslastrecharge = "";
                    // The lastrecharge key itself must exist; only its value may be null.
                    String lastrecharge = obj.getString("lastrecharge");
                    if (!lastrecharge.equals("null")) {
                        // Read again as an object; a value that is neither null nor an object
                        // throws here and aborts the reply.
                        JSONObject userlastrecharge = obj.getJSONObject("lastrecharge");
                        providername = userlastrecharge.getString("providername");
                        mn = userlastrecharge.getString("mn");
                        // Kept as text, so a reply with amt 150.50 stores 150.50, while the
                        // default is 0.0.
                        amt = userlastrecharge.getString("amt");
                        timestamp = userlastrecharge.getString("timestamp");
                        statuslastrecharge = userlastrecharge.getString("status");
                    }
                    // Saves the session only when otpstatus is the text false; any other value
                    // leaves the session untouched and the listener is not called for this reply.
                    if (otpstatus.equals("false")) {
                        // Arguments are positional, so their order must match setLogin exactly;
                        // here the mode is autologin, the language is the fixed hi, and literal
                        // empty strings fill the fourth position and the one after
                        // validateaadharandpan.
                        session.setLogin(mContext, autologin, username, "", balance, lastlogin, lastactivity, email,
                                showad, addunitid, apitoken, language, firstname, lastname, enablemobile,
                                enablepostpaid, enabledth, enabledatacard, enableelectricity, enablebroadband, enablewalletrecharge, enablegas, enableinsurance,
                                enablemoneytransferimps, enabledthconnection, enableBusBooking, dob, role, providername, mn, amt, timestamp, statuslastrecharge,
                                allowaddbalance, allowreversebalance, allowrequestpayment, allowupdatepaymentrequests, showbackground, backgroundimagepath, enableclareimps,
                                separatedmrbalance_str, dmrbalance, iconpath, showcustomermobileinelectricity, enableMembers, aadhaarnumber, pancard, gstin,
                                isaadharverified, ispancardverified, isgstinverified, aadhaarfilepath, pancardfilepath, validateaadharandpan, "",
                                totalsuccess, totalfailed, totalpending, totalrefund, downlinemasterdistpackage, downlinedistributorpackage, downlineretailerpackage,
                                downlinememberpackage, enabletranservedmr, enableekoimps, allowcreatemember, allowcreatevendor, allowcreatedealer, allowcreatemdealer,
                                allowcreatesdealer, saletarget, totalsales, remainingtarget, enablecredit, enableinstantpaydmr, enableUtilities, enableMicroAtm,
                                enableaeps, enablehotel, enableflight, enablelandline, enablewaterbill, outletname, KYCaadhaarnumber, KYCpancard, KYCgstin,
                                KYCaadhaarfilepathfront, KYCaadhaarfilepathback, KYCpancardfilepath, KYCprofilepicturepath, KYCshoppicturepath, enablekyc,
                                kycstatus, kycremark, enableqrecharge, qrechargecount, pincode, address, pgminamt, pgmaxamt, enablepg, enableaepssettlement,
                                razorpay_key, razorpay_key_dmr, enablepgmain, enablepgdmr, enableupinative, enablerazorpayupiintent, enablescantopay,
                                enableloan, enablefastag, enablecabletv, enableClubsAndAssociations, enableCreditCard, enableEducationFees, enableHealthInsurance,
                                enableHospital, enableHousingSociety, enableLifeInsurance, enableLpgGas, enableMunicipalServices, enableMunicipalTaxes,
                                enableMutualFund, enableSubscriptionFees, bulkpaytoken, filesdomain, fingpay_merchantLoginPin, enableipayaeps, enablefingpayaeps,
                                upinativeapi, enableqrlinking, enablevoicenotification, isekokycapproved, enableaadhaarpay, isipaykycapproved, ipaydmrkycmandatory,
                                showqrcode, pgupinativeminamt, pgupinativemaxamt);

                        // Notices are published both in the static Constant.NOTICES and through
                        // the session, after the main setLogin call.
                        Constant.NOTICES = listview;
                        session.setNotices(listview);

                        // The full reply text is stored as well, alongside the parsed fields.
                        session.setLogin(response);
                        // Referral keys are optional; an absent key is stored as the empty array
                        // text [].
                        session.setReferralSteps(obj.has("referralsteps") ? obj.getString("referralsteps") : "[]");
                        session.setReferralNotes(obj.has("referralnotes") ? obj.getString("referralnotes") : "[]");
                        // The listener hears SUCCESS only after every session write above has
                        // finished.
                        requestListener.onStatus(statuscode, status);
                    }
                } else if (statuscode.equals("LOGINOTP")) {
                    final String username = obj.getString("username");
                    final String balance = obj.getString("balance");
                    final String dmrbalance = obj.getString("dmrbalance");
                    final String lastlogin = obj.getString("lastlogin");
                    final String lastactivity = obj.getString("lastactivity");
                    final String email = obj.getString("email");
                    final String showad = obj.getString("showad");
                    final String addunitid = obj.getString("addunitid");
                    final String enablemobile = obj.getString("enablemobile");
                    final String enabledth = obj.getString("enabledth");
                    final String enabledatacard = obj.getString("enabledatacard");
                    final String enablepostpaid = obj.getString("enablepostpaid");
                    final String enableelectricity = obj.getString("enableelectricity");
                    final String enablebroadband = obj.getString("enablebroadband");
                    final String enablewalletrecharge = obj.getString("enablewalletrecharge");
                    final String enablegas = obj.getString("enablegas");
                    final String enableinsurance = obj.getString("enableinsurance");
                    final String enablemoneytransferimps = obj.getString("enablemoneytransferimps");
                    final String enabledthconnection = obj.getString("enabledthconnection");
                    final String enableBusBooking = obj.getString("enablebusbooking");
                    final String enableUtilities = obj.getString("enableutilities");
                    final String enableMicroAtm = obj.getString("enablemicroatm");
                    final String enableaeps = obj.getString("enableaeps");
                    final String enablehotel = obj.getString("enablehotel");
                    final String enableflight = obj.getString("enableflight");
                    final String enablelandline = obj.getString("enablelandline");
                    final String enablewaterbill = obj.getString("enablewaterbill");
                    final String enableloan = obj.getString("enableloan");
                    final String enablefastag = obj.getString("enablefastag");
                    final String enablecabletv = obj.getString("enablecabletv");
                    final String enableClubsAndAssociations = obj.getString("enableclubsandassociations");
                    final String enableCreditCard = obj.getString("enablecreditcard");
                    final String enableEducationFees = obj.getString("enableeducationfees");
                    final String enableHealthInsurance = obj.getString("enablehealthinsurance");
                    final String enableHospital = obj.getString("enablehospital");
                    final String enableHousingSociety = obj.getString("enablehousingsociety");
                    final String enableLifeInsurance = obj.getString("enablelifeinsurance");
                    final String enableLpgGas = obj.getString("enablelpggas");
                    final String enableMunicipalServices = obj.getString("enablemunicipalservices");
                    final String enableMunicipalTaxes = obj.getString("enablemunicipaltaxes");
                    final String enableMutualFund = obj.getString("enablemutualfund");
                    final String enableSubscriptionFees = obj.getString("enablesubscriptionfees");
                    
                    final String firstname = obj.getString("firstname");
                    final String lastname = obj.getString("lastname");
                    final String outletname = obj.getString("outletname");
                    final String pincode = obj.getString("pincode");
                    final String address = obj.getString("address");
                    final String dob = obj.getString("dob");
                    final String role = obj.getString("role");
                    final String allowaddbalance = obj.getString("allowaddbalance");
                    final String allowreversebalance = obj.getString("allowreversebalance");
                    final String allowrequestpayment = obj.getString("allowrequestpayment");
                    final String allowupdatepaymentrequests = obj.getString("allowupdatepaymentrequests");
                    final String otpstatus = obj.getString("otpstatus");
                    final String showbackground = obj.getString("showbackground");
                    final String backgroundimagepath = obj.getString("backgroundimagepath");
                    final String enableclareimps = obj.getString("enableclareimps");
                    final String separatedmrbalance_str = obj.getString("separatedmrbalance");
                    final String iconpath = obj.getString("iconpath");
                    final String showcustomermobileinelectricity = obj.getString("showcustomermobileinelectricity");
                    final String enableMembers = obj.getString("enablemembers");
                    final String aadhaarnumber = obj.getString("aadhaarnumber");
                    final String pancard = obj.getString("pancard");
                    final String gstin = obj.getString("gstin");
                    final String isaadharverified = obj.getString("isaadharverified");
                    final String ispancardverified = obj.getString("ispancardverified");
                    final String isgstinverified = obj.getString("isgstinverified");
                    final String aadhaarfilepath = obj.getString("aadhaarfilepath");
                    final String pancardfilepath = obj.getString("pancardfilepath");
                    final String validateaadharandpan = obj.getString("validateaadharandpan");
                    final String totalsuccess = obj.getString("totalsuccess");
                    final String totalfailed = obj.getString("totalfailed");
                    final String totalpending = obj.getString("totalpending");
                    final String totalrefund = obj.getString("totalrefund");
                    final String downlinemasterdistpackage = obj.getString("downlinemasterdistpackage");
                    final String downlinedistributorpackage = obj.getString("downlinedistributorpackage");
                    final String downlineretailerpackage = obj.getString("downlineretailerpackage");
                    final String downlinememberpackage = obj.getString("downlinememberpackage");
                    final String enabletranservedmr = obj.getString("enabletranservedmr");
                    final String enableekoimps = obj.getString("enableekoimps");
                    final String allowcreatemember = obj.getString("allowcreatemember");
                    final String allowcreatevendor = obj.getString("allowcreatevendor");
                    final String allowcreatedealer = obj.getString("allowcreatedealer");
                    final String allowcreatemdealer = obj.getString("allowcreatemdealer");
                    final String allowcreatesdealer = obj.getString("allowcreatesdealer");
                    final String saletarget = obj.getString("saletarget");
                    final String totalsales = obj.getString("totalsales");
                    final String remainingtarget = obj.getString("remainingtarget");
                    final String enablecredit = obj.getString("enablecredit");
                    final String enableinstantpaydmr = obj.getString("enableinstantpaydmr");
                    final String enableaepssettlement = obj.getString("enableaepssettlement");
                    final String enablepg = obj.getString("enablepg");
                    final String pgminamt = obj.getString("pgminamt");
                    final String pgmaxamt = obj.getString("pgmaxamt");
                    final String enablepgmain = obj.getString("enablepgmain");
                    final String enablepgdmr = obj.getString("enablepgdmr");
                    final String razorpay_key = obj.getString("razorpay_key");
                    final String razorpay_key_dmr = obj.getString("razorpay_key_dmr");
                    final String enableupinative = obj.getString("enableupinative");
                    final String enablerazorpayupiintent = obj.getString("enablerazorpayupiintent");
                    final String enablescantopay = obj.getString("enablescantopay");
                    final String upinativeapi = obj.getString("upinativeapi");
                    final String enableqrecharge = obj.getString("enableqrecharge");
                    final String qrechargecount = obj.getString("qrechargecount");
                    final String bulkpaytoken = obj.getString("bulkpaytoken");
                    final String enablekyc = obj.getString("enablekyc");
                    final String kycstatus = obj.getString("kycstatus");
                    final String kycremark = obj.getString("kycremark");
                    final String isekokycapproved = obj.getString("isekokycapproved");
                    final String isipaykycapproved = obj.getString("isipaykycapproved");
                    final String ipaydmrkycmandatory = obj.getString("ipaydmrkycmandatory");
                    final String enableaadhaarpay = obj.getString("enableaadhaarpay");
                    final String filesdomain = obj.getString("filesdomain");
                    final String fingpay_merchantLoginPin = obj.getString("fingpay_merchantLoginPin");
                    final String enableipayaeps = obj.getString("enableipayaeps");
                    final String enablefingpayaeps = obj.getString("enablefingpayaeps");
                    final String enableqrlinking = obj.getString("enableqrlinking");
                    final String enablevoicenotification = obj.getString("enablevoicenotification");
                    final String showqrcode = obj.getString("showqrcode");
                    final String pgupinativeminamt = obj.getString("pgupinativeminamt");
                    final String pgupinativemaxamt = obj.getString("pgupinativemaxamt");

                    // Same optional kyc handling as in the SUCCESS branch.
                    String KYCaadhaarnumber = "", KYCpancard = "", KYCgstin = "", KYCaadhaarfilepathfront = "", KYCaadhaarfilepathback = "", KYCpancardfilepath = "", KYCprofilepicturepath = "", KYCshoppicturepath = "";
                    if (obj.has("kyc")) {
                        if (!obj.getString("kyc").equals("null")) {
                            JSONObject kycObj = obj.getJSONObject("kyc");
                            KYCaadhaarnumber = kycObj.getString("aadhaarnumber");
                            KYCpancard = kycObj.getString("pancard");
                            KYCgstin = kycObj.getString("gstin");
                            KYCaadhaarfilepathfront = kycObj.getString("aadhaarfilepathfront");
                            KYCaadhaarfilepathback = kycObj.getString("aadhaarfilepathback");
                            KYCpancardfilepath = kycObj.getString("pancardfilepath");
                            KYCprofilepicturepath = kycObj.getString("profilepicturepath");
                            KYCshoppicturepath = kycObj.getString("shoppicturepath");
                        }
                    }

                    // notices is required here too, with message and type in each element.
                    JSONArray data = obj.getJSONArray("notices");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        NoticeBean noticeBean = new NoticeBean();
                        noticeBean.setMessage(item.getString("message"));
                        noticeBean.setType(item.getString("type"));
                        listview.add(noticeBean);
                    }

                    String providername = "";
                    String mn = "";
                    String amt = "0.0";
                    String timestamp = "null";
                    String statuslastrecharge = "";
                    // The key must exist; a JSON null value keeps the defaults above.
                    String lastrecharge = obj.getString("lastrecharge");
                    if (!lastrecharge.equals("null")) {
                        JSONObject userlastrecharge = obj.getJSONObject("lastrecharge");
                        providername = userlastrecharge.getString("providername");
                        mn = userlastrecharge.getString("mn");
                        amt = userlastrecharge.getString("amt");
                        timestamp = userlastrecharge.getString("timestamp");
                        statuslastrecharge = userlastrecharge.getString("status");
                    }

                    // Saves only when otpstatus is the text true, the reverse of the SUCCESS
                    // branch; otherwise nothing is saved and the listener is not called.
                    if (otpstatus.equals("true")) {
                        // Same positional call as in SUCCESS, but with logout as the mode, the
                        // text 0 where SUCCESS passes apitoken, and hi as the language.
                        session.setLogin(mContext, "logout", username, "", balance, lastlogin, lastactivity, email,
                                showad, addunitid, "0", "hi", firstname, lastname, enablemobile,
                                enablepostpaid, enabledth, enabledatacard, enableelectricity, enablebroadband, enablewalletrecharge, enablegas, enableinsurance,
                                enablemoneytransferimps, enabledthconnection, enableBusBooking, dob, role, providername, mn, amt, timestamp, statuslastrecharge,
                                allowaddbalance, allowreversebalance, allowrequestpayment, allowupdatepaymentrequests, showbackground, backgroundimagepath, enableclareimps,
                                separatedmrbalance_str, dmrbalance, iconpath, showcustomermobileinelectricity, enableMembers, aadhaarnumber, pancard, gstin,
                                isaadharverified, ispancardverified, isgstinverified, aadhaarfilepath, pancardfilepath, validateaadharandpan, "",
                                totalsuccess, totalfailed, totalpending, totalrefund, downlinemasterdistpackage, downlinedistributorpackage, downlineretailerpackage,
                                downlinememberpackage, enabletranservedmr, enableekoimps, allowcreatemember, allowcreatevendor, allowcreatedealer, allowcreatemdealer,
                                allowcreatesdealer, saletarget, totalsales, remainingtarget, enablecredit, enableinstantpaydmr, enableUtilities, enableMicroAtm,
                                enableaeps, enablehotel, enableflight, enablelandline, enablewaterbill, outletname, KYCaadhaarnumber, KYCpancard, KYCgstin,
                                KYCaadhaarfilepathfront, KYCaadhaarfilepathback, KYCpancardfilepath, KYCprofilepicturepath, KYCshoppicturepath, enablekyc,
                                kycstatus, kycremark, enableqrecharge, qrechargecount, pincode, address, pgminamt, pgmaxamt, enablepg, enableaepssettlement,
                                razorpay_key, razorpay_key_dmr, enablepgmain, enablepgdmr, enableupinative, enablerazorpayupiintent, enablescantopay,
                                enableloan, enablefastag, enablecabletv, enableClubsAndAssociations, enableCreditCard, enableEducationFees, enableHealthInsurance,
                                enableHospital, enableHousingSociety, enableLifeInsurance, enableLpgGas, enableMunicipalServices, enableMunicipalTaxes,
                                enableMutualFund, enableSubscriptionFees, bulkpaytoken, filesdomain, fingpay_merchantLoginPin, enableipayaeps, enablefingpayaeps,
                                upinativeapi, enableqrlinking, enablevoicenotification, isekokycapproved, enableaadhaarpay, isipaykycapproved, ipaydmrkycmandatory,
                                showqrcode, pgupinativeminamt, pgupinativemaxamt);

                        // Notices, raw reply and referral data are stored in the same order as in
                        // SUCCESS before the listener hears LOGINOTP.
                        Constant.NOTICES = listview;
                        session.setNotices(listview);

                        session.setLogin(response);
                        session.setReferralSteps(obj.has("referralsteps") ? obj.getString("referralsteps") : "[]");
                        session.setReferralNotes(obj.has("referralnotes") ? obj.getString("referralnotes") : "[]");
                        requestListener.onStatus(statuscode, status);
                    }

                } else if (statuscode.equals("FAILED")) {
                    // FAILED is passed through with the server's message and nothing is saved.
                    requestListener.onStatus(statuscode, status);
                } else {
                    // Any other statuscode is sent with the code ERROR but keeps the server's
                    // status text, unlike the catch block's fixed message.
                    requestListener.onStatus("ERROR", status);
                }
            } else {
                // Uses its own ELSE code, so a listener can tell this case apart from ERROR.
                requestListener.onStatus("ELSE", "Server not Responding!");
            }
        } catch (Exception e) {
            // Covers any exception inside the try, including one from a session call or from the
            // listener itself; the listener then gets ERROR and a fixed message.
            requestListener.onStatus("ERROR", "Something wrong happening!!!");
            // Only the exception class name is recorded with the URL, not the reply body.
            FirebaseCrashlytics.getInstance().recordException(new Exception(requestUrl+" "+e.getClass().getName()));
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }

        // Runs after the success or failure handling, so in log-enabled builds the raw reply is
        // logged whichever path was taken.
        if (AppConfig.LOG) {
            if (AppConfig.LOG) {
                Log.e(TAG, "Response  :: " + response);
            }
        }
    }


}
