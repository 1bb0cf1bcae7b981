/*
 * Wraps one SharedPreferences file used by the whole app. Getters read keys with fixed defaults,
 * and most setters write through a single editor and commit at once, so any instance created later
 * sees the value. The login and settings replies are stored as text and parsed with Gson only when
 * needed; the parsed models are cached in static fields and parsed again only when the stored text
 * changes. The operator, provider-type and slider replies are committed as text and parsed into
 * Constant's static lists in the same call, so the stored text can rebuild those lists later. The
 * rest are constant endpoint paths and request keys that callers join into URLs and parameter
 * maps.
 */
package com.beldero.appsession;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.beldero.BuildConfig;
import com.beldero.R;
import com.beldero.config.AppConfig;
import com.beldero.model.BannerModel;
import com.beldero.model.FieldOneContent;
import com.beldero.model.GetOperatorBean;
import com.beldero.model.NoticeBean;
import com.beldero.model.PaymentModeBean;
import com.beldero.model.ProviderTypes;
import com.beldero.model.Setting;
import com.beldero.model.login.LoginResponse;
import com.beldero.popupdialoglib.PopupDialog;
import com.beldero.popupdialoglib.Styles;
import com.beldero.utils.Constant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Session and configuration store of the app, kept in one SharedPreferences file (PREF_NAME):
 * the server address and paths, the request keys, the logged-in user as stored from the token
 * check, the cached settings, operator list, provider types, slider and notices, and the small
 * user choices (language, voice alerts, greeting flags). Every screen makes its own instance;
 * they all read and write the same file.
 */
public class SessionManager {

    /**
     * Tag for the Log.e calls, which run only when AppConfig.LOG is on.
     */
    public static final String TAG = "SessionManager";
    /**
     * Name of the preference file. The server address is the value of AppConfig.DOMAIN in this
     * file; tests and the start command write it there.
     */
    public static final String PREF_NAME = "beldero_session";

    /**
     * Used for the default domain string, the content resolver behind getDeviceID(), and the
     * permission and location calls in getDeviceLOC().
     */
    public Context _context;
    /**
     * Within one process, getSharedPreferences returns the same object for the same name, so all
     * instances share one in-memory copy of the file.
     */
    public SharedPreferences pref;
    /**
     * Created once per instance and reused by every method that writes. Each of those ends with
     * commit(), which saves synchronously, so a getter called right after reads the new value.
     */
    public SharedPreferences.Editor editor;

    /**
     * One Gson shared by every instance, used both to parse stored text and to write lists back as
     * JSON.
     */
    private static final Gson GSON = new Gson();
    // The last parsed login and settings replies, reused while the stored text is the same.
    private static String loginText, settingsText;
    /**
     * Static, so one parsed model serves every SessionManager instance; LOGIN_RESPONSE() replaces
     * it when the stored text no longer equals loginText.
     */
    private static LoginResponse loginResponse;
    /**
     * Filled by setSettingsResponse, either directly or through SETTINGS_RESPONSE() when the
     * stored settings text has changed.
     */
    private static Setting setting;

    public SessionManager(Context context) {
        this._context = context;
        // MODE_PRIVATE keeps the file private to this app.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    // ---------------------------------------------------------------------------------------
    // Server address. URLs are getDomain() + getV5() + path; the tariff templates and the DTH
    // connection plans are appended to getDomain() alone.

    /**
     * No trailing slash: callers append "/privacy-policy", "/Images/logo.png" and the like.
     */
    public String getDomain() {
        // A stored AppConfig.DOMAIN value takes precedence; the string resource applies only until
        // something writes that key.
        return pref.getString(AppConfig.DOMAIN, _context.getString(R.string.domain));
    }

    public String getV5() {
        // The default "/api/" has slashes on both sides, so getDomain() + getV5() + "settings"
        // yields the domain followed by /api/settings without any extra separator.
        return pref.getString(AppConfig.V5, "/api/");
    }

    /**
     * Path prefix of the DTH connection plans (getDomain() + getDTHConn() + USER_PLANS_URL());
     * the API path unless set.
     */
    public String getDTHConn() {
        // The fallback calls getV5() each time, so until DTHCONN itself is stored, a change to the
        // stored V5 path changes this prefix too.
        return pref.getString(AppConfig.DTHCONN, getV5());
    }

    /**
     * Value of the Authorization header of every request: the app version.
     */
    public String getPrefVER() {
        // Falls back to the build's version name until an APPVERSION value is stored.
        return pref.getString(AppConfig.APPVERSION, BuildConfig.VERSION_NAME);
    }

    /**
     * Value sent under PARAM_FORMAT(): replies are JSON.
     */
    public String PARAM_JSONFILE() {
        return "json";
    }


    // ---------------------------------------------------------------------------------------
    // Tariff (plan) lookups, served on the app's own domain: URL = getDomain() + template, where
    // the screens replace MPLAN_TOKEN (API token), MPLAN_OP (plan operator code), MPLAN_CIRCLE
    // (circle code) and MPLAN_NO (mobile or DTH number), then spaces with %20.

    public String getTariffsURL_SIMPLE() {
        // The template already starts with getV5(), so it is joined to getDomain() only; with the
        // default path it begins /api/tariffs_simple.
        return getV5() + "tariffs_simple?api=MPLAN_TOKEN&op=MPLAN_OP&circle=MPLAN_CIRCLE";
    }

    public String getTariffsURL_ROFFER() {
        // The roffer template replaces the circle with MPLAN_NO, so the screen must know the
        // number rather than the circle.
        return getV5() + "tariffs_roffer?api=MPLAN_TOKEN&op=MPLAN_OP&mn=MPLAN_NO";
    }

    public String getTariffsURL_DTH() {
        // The only template here with just the token and operator placeholders; it needs neither
        // number nor circle.
        return getV5() + "tariffs_dth?api=MPLAN_TOKEN&op=MPLAN_OP";
    }

    public String getTariffsURL_DTHINFO() {
        // This one and the dthheavy template carry MPLAN_NO as well, the same way as roffer.
        return getV5() + "tariffs_dthinfo?api=MPLAN_TOKEN&op=MPLAN_OP&mn=MPLAN_NO";
    }

    public String getTariffsURL_DTHHEAVY() {
        return getV5() + "tariffs_dthheavy?api=MPLAN_TOKEN&op=MPLAN_OP&mn=MPLAN_NO";
    }

    /**
     * JSON array text of {operator, code, simple, roffer}: code is the app's provider code,
     * simple and roffer the plan operator codes ("" hides that button). Taken from the settings
     * reply by setSettings(String); "" until then.
     */
    public String getTariffsMOBILE_OP() {
        return pref.getString(AppConfig.MPLAN_OP, "");
    }

    /**
     * JSON array text of {operator, code, custinfo, plan}, as getTariffsMOBILE_OP().
     */
    public String getTariffsDTH_OP() {
        return pref.getString(AppConfig.MPLAN_DTH_OP, "");
    }

    /**
     * JSON array text of {title, code} for the circle picker of the plan screen.
     */
    public String getTariffsMPLAN_CIRCLE() {
        return pref.getString(AppConfig.MPLAN_CIRCLE, "");
    }

    // ---------------------------------------------------------------------------------------
    // Flags the launcher checks before it opens the home screen without a new login (with a
    // token other than "00"); CustomMain closes when DevHit and DevParam are both false. Nothing
    // sets them on its own; each one tells whether the session holds a part the home screen
    // works from:
    //  - DevHit: the token check stored this user as logged in (setLogin with state "login";
    //    the state "logout" written while a login OTP is pending leaves it false);
    //  - DevParam: the full token-check reply is stored, so LOGIN_RESPONSE() can be read;
    //  - Spaisa, Eko, Rbl, CLARE: the app settings were stored (setSettings with the money
    //    transfer modes of those providers);
    //  - TariffsMplan: the settings carried the tariff operator list.

    public boolean getDevHit() {
        // Defaults to false, so a fresh install or cleared data reads as not logged in.
        return pref.getBoolean(AppConfig.DEVHIT, false);
    }

    public boolean getDevParam() {
        // Changed only by setLogin(String), from whether the stored reply text is empty.
        return pref.getBoolean(AppConfig.DEVPARAM, false);
    }

    public boolean getSpaisa() {
        // Only emptiness is tested: any non-empty mode string gives true, whatever it says, and a
        // key never written or holding "" gives false. The next three getters work the same way on
        // their own keys.
        return !pref.getString(AppConfig.SPAISA, "").isEmpty();
    }

    public boolean getEko() {
        return !pref.getString(AppConfig.EKO, "").isEmpty();
    }

    public boolean getRbl() {
        return !pref.getString(AppConfig.RBL, "").isEmpty();
    }

    public boolean getCLARE() {
        return !pref.getString(AppConfig.CLARE, "").isEmpty();
    }

    public boolean getTariffsMplan() {
        // True once setSettings(String) has stored a non-empty tariffsmobileop. A reply missing
        // that key writes "" through optString, which turns this back to false.
        return !getTariffsMOBILE_OP().isEmpty();
    }

    // ---------------------------------------------------------------------------------------
    // Login. The token check stores every value of its reply under the reply's own key (the
    // last recharge and KYC values under "lastrecharge.*" and "kyc.*"); the getters below read
    // them back.

    /**
     * Stores the user as the token check returned it. autologin is "login", or "logout" while
     * a login OTP is pending (the token is then "0"). The two values without a key in the reply
     * (password, reserved) are passed as "" by both callers.
     */
    public void setLogin(Context context, String autologin, String username, String password, String balance,
                         String lastlogin, String lastactivity, String email, String showad, String addunitid,
                         String apitoken, String language, String firstname, String lastname, String enablemobile,
                         String enablepostpaid, String enabledth, String enabledatacard, String enableelectricity,
                         String enablebroadband, String enablewalletrecharge, String enablegas,
                         String enableinsurance, String enablemoneytransferimps, String enabledthconnection,
                         String enableBusBooking, String dob, String role, String providername, String mn, String amt,
                         String timestamp, String statuslastrecharge, String allowaddbalance,
                         String allowreversebalance, String allowrequestpayment, String allowupdatepaymentrequests,
                         String showbackground, String backgroundimagepath, String enableclareimps,
                         String separatedmrbalance, String dmrbalance, String iconpath,
                         String showcustomermobileinelectricity, String enableMembers, String aadhaarnumber,
                         String pancard, String gstin, String isaadharverified, String ispancardverified,
                         String isgstinverified, String aadhaarfilepath, String pancardfilepath,
                         String validateaadharandpan, String reserved, String totalsuccess, String totalfailed,
                         String totalpending, String totalrefund, String downlinemasterdistpackage,
                         String downlinedistributorpackage, String downlineretailerpackage,
                         String downlinememberpackage, String enabletranservedmr, String enableekoimps,
                         String allowcreatemember, String allowcreatevendor, String allowcreatedealer,
                         String allowcreatemdealer, String allowcreatesdealer, String saletarget, String totalsales,
                         String remainingtarget, String enablecredit, String enableinstantpaydmr,
                         String enableUtilities, String enableMicroAtm, String enableaeps, String enablehotel,
                         String enableflight, String enablelandline, String enablewaterbill, String outletname,
                         String KYCaadhaarnumber, String KYCpancard, String KYCgstin, String KYCaadhaarfilepathfront,
                         String KYCaadhaarfilepathback, String KYCpancardfilepath, String KYCprofilepicturepath,
                         String KYCshoppicturepath, String enablekyc, String kycstatus, String kycremark,
                         String enableqrecharge, String qrechargecount, String pincode, String address,
                         String pgminamt, String pgmaxamt, String enablepg, String enableaepssettlement,
                         String razorpay_key, String razorpay_key_dmr, String enablepgmain, String enablepgdmr,
                         String enableupinative, String enablerazorpayupiintent, String enablescantopay,
                         String enableloan, String enablefastag, String enablecabletv,
                         String enableClubsAndAssociations, String enableCreditCard, String enableEducationFees,
                         String enableHealthInsurance, String enableHospital, String enableHousingSociety,
                         String enableLifeInsurance, String enableLpgGas, String enableMunicipalServices,
                         String enableMunicipalTaxes, String enableMutualFund, String enableSubscriptionFees,
                         String bulkpaytoken, String filesdomain, String fingpay_merchantLoginPin,
                         String enableipayaeps, String enablefingpayaeps, String upinativeapi, String enableqrlinking,
                         String enablevoicenotification, String isekokycapproved, String enableaadhaarpay,
                         String isipaykycapproved, String ipaydmrkycmandatory, String showqrcode,
                         String pgupinativeminamt, String pgupinativemaxamt) {
        // Values go in under fixed keys, mostly the lower-case parameter name, and all reach the
        // file in the single commit at the end of the method. Until then, a getter on this
        // instance still returns the old values.
        editor.putString("autologin", autologin);
        editor.putString("username", username);
        editor.putString("password", password);
        editor.putString("balance", balance);
        editor.putString("lastlogin", lastlogin);
        editor.putString("lastactivity", lastactivity);
        editor.putString("email", email);
        editor.putString("showad", showad);
        editor.putString("addunitid", addunitid);
        // Stored under "apiToken", the same key that getUSER_API_TOKEN() reads and setApiToken()
        // writes, so whatever the caller passes here becomes the token of later requests.
        editor.putString("apiToken", apitoken);
        editor.putString("language", language);
        editor.putString("firstname", firstname);
        editor.putString("lastname", lastname);
        editor.putString("enablemobile", enablemobile);
        editor.putString("enablepostpaid", enablepostpaid);
        editor.putString("enabledth", enabledth);
        editor.putString("enabledatacard", enabledatacard);
        editor.putString("enableelectricity", enableelectricity);
        editor.putString("enablebroadband", enablebroadband);
        editor.putString("enablewalletrecharge", enablewalletrecharge);
        editor.putString("enablegas", enablegas);
        editor.putString("enableinsurance", enableinsurance);
        editor.putString("enablemoneytransferimps", enablemoneytransferimps);
        editor.putString("enabledthconnection", enabledthconnection);
        // Camel-case parameters are stored under lower-case keys, which every getter must use:
        // enableBusBooking becomes "enablebusbooking" and enableUtilities becomes
        // "enableutilities".
        editor.putString("enablebusbooking", enableBusBooking);
        editor.putString("dob", dob);
        editor.putString("role", role);
        // The last-recharge values get a "lastrecharge." prefix to keep them apart from the user's
        // own values; getUSER_Time() reads the timestamp back from "lastrecharge.timestamp".
        editor.putString("lastrecharge.providername", providername);
        editor.putString("lastrecharge.mn", mn);
        editor.putString("lastrecharge.amt", amt);
        editor.putString("lastrecharge.timestamp", timestamp);
        editor.putString("lastrecharge.status", statuslastrecharge);
        editor.putString("allowaddbalance", allowaddbalance);
        editor.putString("allowreversebalance", allowreversebalance);
        editor.putString("allowrequestpayment", allowrequestpayment);
        editor.putString("allowupdatepaymentrequests", allowupdatepaymentrequests);
        editor.putString("showbackground", showbackground);
        editor.putString("backgroundimagepath", backgroundimagepath);
        editor.putString("enableclareimps", enableclareimps);
        editor.putString("separatedmrbalance", separatedmrbalance);
        editor.putString("dmrbalance", dmrbalance);
        editor.putString("iconpath", iconpath);
        editor.putString("showcustomermobileinelectricity", showcustomermobileinelectricity);
        editor.putString("enablemembers", enableMembers);
        editor.putString("aadhaarnumber", aadhaarnumber);
        editor.putString("pancard", pancard);
        editor.putString("gstin", gstin);
        editor.putString("isaadharverified", isaadharverified);
        editor.putString("ispancardverified", ispancardverified);
        editor.putString("isgstinverified", isgstinverified);
        editor.putString("aadhaarfilepath", aadhaarfilepath);
        editor.putString("pancardfilepath", pancardfilepath);
        editor.putString("validateaadharandpan", validateaadharandpan);
        editor.putString("reserved", reserved);
        editor.putString("totalsuccess", totalsuccess);
        editor.putString("totalfailed", totalfailed);
        editor.putString("totalpending", totalpending);
        editor.putString("totalrefund", totalrefund);
        editor.putString("downlinemasterdistpackage", downlinemasterdistpackage);
        editor.putString("downlinedistributorpackage", downlinedistributorpackage);
        editor.putString("downlineretailerpackage", downlineretailerpackage);
        editor.putString("downlinememberpackage", downlinememberpackage);
        editor.putString("enabletranservedmr", enabletranservedmr);
        editor.putString("enableekoimps", enableekoimps);
        editor.putString("allowcreatemember", allowcreatemember);
        editor.putString("allowcreatevendor", allowcreatevendor);
        editor.putString("allowcreatedealer", allowcreatedealer);
        editor.putString("allowcreatemdealer", allowcreatemdealer);
        editor.putString("allowcreatesdealer", allowcreatesdealer);
        editor.putString("saletarget", saletarget);
        editor.putString("totalsales", totalsales);
        editor.putString("remainingtarget", remainingtarget);
        editor.putString("enablecredit", enablecredit);
        editor.putString("enableinstantpaydmr", enableinstantpaydmr);
        editor.putString("enableutilities", enableUtilities);
        editor.putString("enablemicroatm", enableMicroAtm);
        editor.putString("enableaeps", enableaeps);
        editor.putString("enablehotel", enablehotel);
        editor.putString("enableflight", enableflight);
        editor.putString("enablelandline", enablelandline);
        editor.putString("enablewaterbill", enablewaterbill);
        editor.putString("outletname", outletname);
        // The KYC document values get a "kyc." prefix because the plain "aadhaarnumber", "pancard"
        // and "gstin" keys above already hold the profile values.
        editor.putString("kyc.aadhaarnumber", KYCaadhaarnumber);
        editor.putString("kyc.pancard", KYCpancard);
        editor.putString("kyc.gstin", KYCgstin);
        editor.putString("kyc.aadhaarfilepathfront", KYCaadhaarfilepathfront);
        editor.putString("kyc.aadhaarfilepathback", KYCaadhaarfilepathback);
        editor.putString("kyc.pancardfilepath", KYCpancardfilepath);
        editor.putString("kyc.profilepicturepath", KYCprofilepicturepath);
        editor.putString("kyc.shoppicturepath", KYCshoppicturepath);
        editor.putString("enablekyc", enablekyc);
        editor.putString("kycstatus", kycstatus);
        editor.putString("kycremark", kycremark);
        editor.putString("enableqrecharge", enableqrecharge);
        editor.putString("qrechargecount", qrechargecount);
        editor.putString("pincode", pincode);
        editor.putString("address", address);
        editor.putString("pgminamt", pgminamt);
        editor.putString("pgmaxamt", pgmaxamt);
        editor.putString("enablepg", enablepg);
        editor.putString("enableaepssettlement", enableaepssettlement);
        editor.putString("razorpay_key", razorpay_key);
        editor.putString("razorpay_key_dmr", razorpay_key_dmr);
        editor.putString("enablepgmain", enablepgmain);
        editor.putString("enablepgdmr", enablepgdmr);
        editor.putString("enableupinative", enableupinative);
        editor.putString("enablerazorpayupiintent", enablerazorpayupiintent);
        editor.putString("enablescantopay", enablescantopay);
        editor.putString("enableloan", enableloan);
        editor.putString("enablefastag", enablefastag);
        editor.putString("enablecabletv", enablecabletv);
        editor.putString("enableclubsandassociations", enableClubsAndAssociations);
        editor.putString("enablecreditcard", enableCreditCard);
        editor.putString("enableeducationfees", enableEducationFees);
        editor.putString("enablehealthinsurance", enableHealthInsurance);
        editor.putString("enablehospital", enableHospital);
        editor.putString("enablehousingsociety", enableHousingSociety);
        editor.putString("enablelifeinsurance", enableLifeInsurance);
        editor.putString("enablelpggas", enableLpgGas);
        editor.putString("enablemunicipalservices", enableMunicipalServices);
        editor.putString("enablemunicipaltaxes", enableMunicipalTaxes);
        editor.putString("enablemutualfund", enableMutualFund);
        editor.putString("enablesubscriptionfees", enableSubscriptionFees);
        editor.putString("bulkpaytoken", bulkpaytoken);
        editor.putString("filesdomain", filesdomain);
        editor.putString("fingpay_merchantLoginPin", fingpay_merchantLoginPin);
        editor.putString("enableipayaeps", enableipayaeps);
        editor.putString("enablefingpayaeps", enablefingpayaeps);
        editor.putString("upinativeapi", upinativeapi);
        editor.putString("enableqrlinking", enableqrlinking);
        editor.putString("enablevoicenotification", enablevoicenotification);
        editor.putString("isekokycapproved", isekokycapproved);
        editor.putString("enableaadhaarpay", enableaadhaarpay);
        editor.putString("isipaykycapproved", isipaykycapproved);
        editor.putString("ipaydmrkycmandatory", ipaydmrkycmandatory);
        editor.putString("showqrcode", showqrcode);
        editor.putString("pgupinativeminamt", pgupinativeminamt);
        editor.putString("pgupinativemaxamt", pgupinativemaxamt);
        // DEVHIT is derived rather than passed in: it is true only when autologin is exactly
        // "login", so "logout" or any other text leaves it false.
        editor.putBoolean(AppConfig.DEVHIT, autologin.equals("login"));
        editor.commit();
    }

    /**
     * Keeps the raw token-check reply; LOGIN_RESPONSE() reads it.
     */
    public void setLogin(String login) {
        editor.putString("login", login);
        // DEVPARAM follows the text: "" clears it, and any non-empty text sets it, even text that
        // Gson cannot parse later.
        editor.putBoolean(AppConfig.DEVPARAM, !login.isEmpty());
        editor.commit();
    }

    /**
     * The stored token-check reply as the LoginResponse model; an empty one when nothing (or
     * nothing readable) is stored.
     */
    public LoginResponse LOGIN_RESPONSE() {
        String login = pref.getString("login", "");
        // Parses only when the stored text differs from the text parsed last time. The first call
        // in a process always parses, because the cache starts out null.
        if (loginResponse == null || !login.equals(loginText)) {
            LoginResponse parsed = null;
            try {
                // Gson returns null for "", which the next line turns into an empty LoginResponse.
                // Malformed text throws, is logged, and ends the same way.
                parsed = GSON.fromJson(login, LoginResponse.class);
            } catch (Exception e) {
                if (AppConfig.LOG) Log.e(TAG, e.toString());
            }
            loginResponse = parsed != null ? parsed : new LoginResponse();
            // Records which text the cached model came from, so that a later setLogin(String) with
            // different text triggers a fresh parse.
            loginText = login;
        }
        return loginResponse;
    }

    /**
     * "00" (AppConfig.USER_TOKEN) when logged out.
     */
    public String getUSER_API_TOKEN() {
        return pref.getString("apiToken", AppConfig.USER_TOKEN);
    }

    public void setApiToken(String apiToken) {
        // Writes only the token; DEVHIT and the other user values stay as they were, so this call
        // alone does not mark a login.
        editor.putString("apiToken", apiToken);
        editor.commit();
    }

    public String getUSER_NAME() {
        // These getters default to "", so a key that was never written and a key holding "" read
        // the same.
        return pref.getString("username", "");
    }

    public String getUSER_FIRST() {
        return pref.getString("firstname", "");
    }

    public String getUSER_LAST() {
        return pref.getString("lastname", "");
    }

    public String getUSER_EMAIL() {
        return pref.getString("email", "");
    }

    public String getUSER_DBO() {
        return pref.getString("dob", "");
    }

    public String getUSER_ROLE() {
        return pref.getString("role", "");
    }

    public String getUSER_OUTLETNAME() {
        return pref.getString("outletname", "");
    }

    /**
     * Time of the last recharge; the text "null" when the user has none.
     */
    public String getUSER_Time() {
        return pref.getString("lastrecharge.timestamp", "null");
    }

    public String getUSER_BALANCE() {
        // Balances are kept as text; this returns "0.0" until the token check or setBalance stores
        // a value.
        return pref.getString("balance", "0.0");
    }

    public void setBalance(String balance) {
        // Replaces only the balance, so it can be refreshed without a new token check; because
        // commit is synchronous, getUSER_BALANCE() returns it at once.
        editor.putString("balance", balance);
        editor.commit();
    }

    public String getDMRBAL() {
        // The separate DMR balance works like the main one: "0.0" until stored, and setDMRBalance
        // replaces it alone.
        return pref.getString("dmrbalance", "0.0");
    }

    public void setDMRBalance(String dmrbalance) {
        editor.putString("dmrbalance", dmrbalance);
        editor.commit();
    }

    public String getEnablePrepaid() {
        // The prepaid switch lives under "enablemobile". Like the other switches below, it is kept
        // as the text passed to setLogin, not parsed to a boolean.
        return pref.getString("enablemobile", "");
    }

    public String getEnablePostpaid() {
        return pref.getString("enablepostpaid", "");
    }

    public String getEnableDth() {
        return pref.getString("enabledth", "");
    }

    public String getEnableDatacard() {
        return pref.getString("enabledatacard", "");
    }

    public String getEnableElectricity() {
        return pref.getString("enableelectricity", "");
    }

    public String getEnableBroadband() {
        return pref.getString("enablebroadband", "");
    }

    public String getEnableGas() {
        return pref.getString("enablegas", "");
    }

    public String getEnableInsurence() {
        return pref.getString("enableinsurance", "");
    }

    public String getEnableUtilities() {
        return pref.getString("enableutilities", "");
    }

    public String getEnableLandline() {
        return pref.getString("enablelandline", "");
    }

    public String getEnableWaterbill() {
        return pref.getString("enablewaterbill", "");
    }

    /**
     * These getters drop the get prefix but work the same way: they read the key of the same name
     * and return "" when it is absent.
     */
    public String enableloan() {
        return pref.getString("enableloan", "");
    }

    public String enablefastag() {
        return pref.getString("enablefastag", "");
    }

    public String enablecabletv() {
        return pref.getString("enablecabletv", "");
    }

    public String enableclubsandassociations() {
        return pref.getString("enableclubsandassociations", "");
    }

    public String enablecreditcard() {
        return pref.getString("enablecreditcard", "");
    }

    public String enableeducationfees() {
        return pref.getString("enableeducationfees", "");
    }

    public String enablehospital() {
        return pref.getString("enablehospital", "");
    }

    public String enablehousingsociety() {
        return pref.getString("enablehousingsociety", "");
    }

    public String enablelpggas() {
        return pref.getString("enablelpggas", "");
    }

    public String enablemunicipalservices() {
        return pref.getString("enablemunicipalservices", "");
    }

    public String enablemunicipaltaxes() {
        return pref.getString("enablemunicipaltaxes", "");
    }

    public String enablemutualfund() {
        return pref.getString("enablemutualfund", "");
    }

    public String enablesubscriptionfees() {
        return pref.getString("enablesubscriptionfees", "");
    }

    public String enablevoicenotification() {
        // The server's switch as stored by setLogin. It is separate from getVoiceNotification(),
        // which holds the user's own choice under "voicenotification".
        return pref.getString("enablevoicenotification", "");
    }

    public String getAllowAdd() {
        return pref.getString("allowaddbalance", "");
    }

    public String getAllowReverse() {
        return pref.getString("allowreversebalance", "");
    }

    public String getPrefEnableSeparatedmrbalance() {
        return pref.getString("separatedmrbalance", "");
    }

    public String getPrefEnablecredit() {
        return pref.getString("enablecredit", "");
    }

    public String getPrefAllowCreateMember() {
        return pref.getString("allowcreatemember", "");
    }

    public String getPrefAllowCreateVendor() {
        return pref.getString("allowcreatevendor", "");
    }

    public String getPrefAllowCreateDealer() {
        return pref.getString("allowcreatedealer", "");
    }

    public String getPrefAllowCreateMDealer() {
        return pref.getString("allowcreatemdealer", "");
    }

    public String getPrefAllowCreateSDealer() {
        return pref.getString("allowcreatesdealer", "");
    }

    /**
     * Not among the token check's stored values; read from the stored reply.
     */
    public String getPrefAllowCreateFranchise() {
        return String.valueOf(LOGIN_RESPONSE().isAllowcreatefranchise());
    }

    public String getPrefDownlineMasterdistpackage() {
        return pref.getString("downlinemasterdistpackage", "");
    }

    public String getPrefDownlineDistributorpackage() {
        return pref.getString("downlinedistributorpackage", "");
    }

    public String getPrefDownlineRetailerpackage() {
        return pref.getString("downlineretailerpackage", "");
    }

    public String getPrefDownlineMemberpackage() {
        return pref.getString("downlinememberpackage", "");
    }

    /**
     * Read from the stored reply, like getPrefAllowCreateFranchise(); "null" when absent.
     */
    public String getPrefDownlineSuperdistpackage() {
        return String.valueOf(LOGIN_RESPONSE().getDownlinesuperdistpackage());
    }

    public String getIconPath() {
        return pref.getString("iconpath", "");
    }

    /**
     * Host of the operator icons and uploaded files; the server address when the login reply
     * gave none.
     */
    public String filesdomain() {
        String filesdomain = pref.getString("filesdomain", "");
        // Tested by emptiness, so a "" written by setLogin also falls back: with "filesdomain"
        // stored as "", the result is getDomain().
        return filesdomain.isEmpty() ? getDomain() : filesdomain;
    }

    public String getKycEnable() {
        return pref.getString("enablekyc", "");
    }

    public String getKycStatus() {
        return pref.getString("kycstatus", "");
    }

    public String getKycProfilepicturepath() {
        return pref.getString("kyc.profilepicturepath", "");
    }

    // Gateways: the token check and getpgsettings (setPgSettings) write the same keys.

    public void setPgSettings(String enablepg, String enableupinative, String upinativeapi, String pgminamt, String pgmaxamt) {
        // These keys are the same ones setLogin writes, so whichever of the two ran last decides
        // them. The main and DMR switches and the gateway keys are not touched here.
        editor.putString("enablepg", enablepg);
        editor.putString("enableupinative", enableupinative);
        editor.putString("upinativeapi", upinativeapi);
        editor.putString("pgminamt", pgminamt);
        editor.putString("pgmaxamt", pgmaxamt);
        editor.commit();
    }

    public String getPrefenablepg() {
        // Defaults differ by key: "false" here and for enableupinative, but "" for enablepgmain
        // and enablepgdmr.
        return pref.getString("enablepg", "false");
    }

    public String getPrefenablepgmain() {
        return pref.getString("enablepgmain", "");
    }

    public String getPrefenablepgdmr() {
        return pref.getString("enablepgdmr", "");
    }

    public String getPrefPgminamt() {
        // The amount limits are kept as text, "1.0" and "100000.0" until stored.
        return pref.getString("pgminamt", "1.0");
    }

    public String getPrefPgmaxamt() {
        return pref.getString("pgmaxamt", "100000.0");
    }

    public String getPrefrazorpay_key() {
        // The key values are written only by setLogin; setPgSettings leaves them as they are.
        return pref.getString("razorpay_key", "");
    }

    public String getPrefrazorpay_key_dmr() {
        return pref.getString("razorpay_key_dmr", "");
    }

    public String enableupinative() {
        return pref.getString("enableupinative", "false");
    }

    /**
     * Whether the gateway is enabled: the stored upinativeapi value lists the enabled gateway
     * names separated by commas, e.g. "hdfc,razorpay,phonepepg". Names are matched whole, so
     * "hdfc" does not enable "hdfcpg".
     */
    public boolean upinativeapi(String name) {
        // Each entry is trimmed and compared ignoring case, so with "alpha, Beta" stored,
        // upinativeapi("beta") returns true. With nothing stored, the split yields one empty entry
        // and no non-empty name matches.
        for (String api : pref.getString("upinativeapi", "").split(",")) {
            if (api.trim().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stored as booleans, unlike most keys in this file, so any reader must use getBoolean on
     * these keys.
     */
    public void setAepsSettings(boolean enableipayaepsekyc, boolean enableipayaepsdaily2fa, boolean enableipayaepstxn2fa,
                                boolean enablefingpayaepsekyc, boolean enablefingpayaepsdaily2fa, boolean enablefingpayaepstxn2fa) {
        editor.putBoolean("enableipayaepsekyc", enableipayaepsekyc);
        editor.putBoolean("enableipayaepsdaily2fa", enableipayaepsdaily2fa);
        editor.putBoolean("enableipayaepstxn2fa", enableipayaepstxn2fa);
        editor.putBoolean("enablefingpayaepsekyc", enablefingpayaepsekyc);
        editor.putBoolean("enablefingpayaepsdaily2fa", enablefingpayaepsdaily2fa);
        editor.putBoolean("enablefingpayaepstxn2fa", enablefingpayaepstxn2fa);
        editor.commit();
    }

    // Notices: the token check's "notices" list, kept as JSON text.

    public void setNotices(List<NoticeBean> notices) {
        // Serialised with Gson in the shape getNotices() reads back. A null list is written as the
        // text "null", which getNotices() turns into an empty list.
        editor.putString("notices", GSON.toJson(notices));
        editor.commit();
    }

    /**
     * The stored notices; an empty list when there are none.
     */
    public List<NoticeBean> getNotices() {
        List<NoticeBean> notices = null;
        try {
            // With nothing stored, the text is "", which Gson turns into null.
            notices = GSON.fromJson(pref.getString("notices", ""), new TypeToken<List<NoticeBean>>() {
            }.getType());
        } catch (Exception e) {
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }
        // Missing or unreadable text gives a new empty list, and the method never returns null, so
        // callers can iterate at once.
        return notices != null ? notices : new ArrayList<NoticeBean>();
    }

    public void setNoticesArray(List<NoticeBean> notices) {
        // Replaces only the in-memory list in Constant; nothing is written to the file, so the
        // list lasts only as long as the process.
        Constant.NOTICES = notices;
    }

    /**
     * Text of the notice ticker: the messages of the stored notices, one after the other; ""
     * when there are none.
     */
    public String getUSER_APP_NOTICE() {
        StringBuilder notice = new StringBuilder();
        try {
            // Reads the same JSON text that setNotices wrote. The "[]" default gives "" without an
            // error, while a stored "null" fails to parse and is caught below.
            JSONArray array = new JSONArray(pref.getString("notices", "[]"));
            for (int i = 0; i < array.length(); i++) {
                // The separator goes before every message except the first: messages "A" and "B"
                // give "A | B".
                if (notice.length() > 0) {
                    notice.append(" | ");
                }
                // optString gives "" for a notice without a message, and the separator is still
                // added, so "A", a blank notice and "B" give "A |  | B".
                notice.append(array.getJSONObject(i).optString("message"));
            }
        } catch (Exception e) {
            // A failure part way through keeps the messages already appended, so the ticker shows
            // the notices read before the bad entry.
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }
        return notice.toString();
    }

    public void setReferralSteps(String referralsteps) {
        // The referral texts are stored and returned as given, with no parsing.
        editor.putString("referralsteps", referralsteps);
        editor.commit();
    }

    public String getReferralSteps() {
        return pref.getString("referralsteps", "");
    }

    public void setReferralNotes(String referralnotes) {
        editor.putString("referralnotes", referralnotes);
        editor.commit();
    }

    public String getReferralnotes() {
        return pref.getString("referralnotes", "");
    }

    // ---------------------------------------------------------------------------------------
    // Settings.

    /**
     * Keeps the raw settings reply (SETTINGS_RESPONSE() reads it) and takes the tariff
     * configuration it carries: "tariffsmobileop", "tariffsdthop" and "tariffsmplancircle".
     * A reply that is not a JSON object leaves the tariff configuration as it was.
     */
    public void setSettings(String settings) {
        // The raw text is stored even when it is not JSON, so getSettingString() and
        // SETTINGS_RESPONSE() see the latest reply either way.
        editor.putString("settings", settings);
        try {
            JSONObject obj = new JSONObject(settings);
            // optString writes "" for a missing key, so a reply without "tariffsmobileop" clears
            // the mobile operator list and makes getTariffsMplan() false.
            editor.putString(AppConfig.MPLAN_OP, obj.optString("tariffsmobileop"));
            editor.putString(AppConfig.MPLAN_DTH_OP, obj.optString("tariffsdthop"));
            editor.putString(AppConfig.MPLAN_CIRCLE, obj.optString("tariffsmplancircle"));
        } catch (Exception e) {
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }
        // A single commit covers the raw text and the three tariff keys, so they reach the file
        // together.
        editor.commit();
    }

    public String getSettingString() {
        return pref.getString("settings", "");
    }

    /**
     * The values of the settings reply kept one by one, and the money transfer modes of the
     * DMR providers.
     */
    public void setSettings(String websitename, String supportcontact, String supportemail, String supportaddress,
                            String supporthrs, String showbackground, String backgroundimagepath, String checkgst,
                            String forcegst, String gstfieldsreadonly, String allowgstskip, String isusernamemobilenumber,
                            String whatsappnumber, String spaisa, String eko, String clare, String rbl, String ipay,
                            String six) {
        // Settings values get a "settings." prefix to keep them apart from the user values that
        // setLogin stores under "showbackground" and "backgroundimagepath".
        editor.putString("settings.websitename", websitename);
        editor.putString("settings.supportcontact", supportcontact);
        editor.putString("settings.supportemail", supportemail);
        editor.putString("settings.supportaddress", supportaddress);
        editor.putString("settings.supporthrs", supporthrs);
        editor.putString("settings.showbackground", showbackground);
        editor.putString("settings.backgroundimagepath", backgroundimagepath);
        editor.putString("settings.checkgst", checkgst);
        editor.putString("settings.forcegst", forcegst);
        editor.putString("settings.gstfieldsreadonly", gstfieldsreadonly);
        editor.putString("settings.allowgstskip", allowgstskip);
        editor.putString("settings.isusernamemobilenumber", isusernamemobilenumber);
        editor.putString("settings.whatsappnumber", whatsappnumber);
        // Whether each of these strings is empty decides getSpaisa(), getEko(), getCLARE() and
        // getRbl(). The IPAY value and "SIX" are stored the same way.
        editor.putString(AppConfig.SPAISA, spaisa);
        editor.putString(AppConfig.EKO, eko);
        editor.putString(AppConfig.CLARE, clare);
        editor.putString(AppConfig.RBL, rbl);
        editor.putString(AppConfig.IPAY, ipay);
        editor.putString("SIX", six);
        editor.commit();
    }

    /**
     * Makes the given settings text the one SETTINGS_RESPONSE() returns (CustomMain passes the
     * stored text when it starts from the cache).
     */
    public void setSettingsResponse(String settings) {
        Setting parsed = null;
        try {
            // Parses even when settings is "": Gson gives null and the next line substitutes an
            // empty Setting, so a cached model always exists after this call.
            parsed = GSON.fromJson(settings, Setting.class);
        } catch (Exception e) {
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }
        setting = parsed != null ? parsed : new Setting();
        // Acts as the cache key. While the stored text equals it, SETTINGS_RESPONSE() returns this
        // model without parsing, so passing the stored text here makes the next call a cache hit.
        // Both fields are static, so every instance shares the result.
        settingsText = settings;
    }

    /**
     * The stored settings reply as the Setting model; an empty one (all defaults) before any is
     * stored.
     */
    public Setting SETTINGS_RESPONSE() {
        String settings = getSettingString();
        // Parses on the first call in a process, when the cache is null, or when the stored text
        // has changed; otherwise the cached model is returned as is.
        if (setting == null || !settings.equals(settingsText)) {
            setSettingsResponse(settings);
        }
        return setting;
    }

    public String getPrefSettingsSupportcontact() {
        // These support values come from the multi-argument setSettings and are "" until it runs.
        return pref.getString("settings.supportcontact", "");
    }

    public String getPrefSettingsSupportemail() {
        return pref.getString("settings.supportemail", "");
    }

    public String getPrefSettingsSupportaddress() {
        return pref.getString("settings.supportaddress", "");
    }

    public String getPrefSettingsSupporthrs() {
        return pref.getString("settings.supporthrs", "");
    }

    public String getPrefSettingsWhatsappNo() {
        return pref.getString("settings.whatsappnumber", "");
    }

    /**
     * The launcher shows the settings' background image (showbackground, backgroundimagepath
     * on the server) behind the splash.
     */
    public String getSplashImageEnable() {
        return pref.getString("settings.showbackground", "false");
    }

    /**
     * Path on the server, appended to getDomain().
     */
    public String getSplashImage() {
        // "" until the settings are stored, and the launcher then has no image path to join to the
        // domain.
        return pref.getString("settings.backgroundimagepath", "");
    }

    public void setOffers(String enableoffer, String title, String content) {
        // Offer values get an "offers." prefix; getPrefEnableOffers() reads "false" until they are
        // stored.
        editor.putString("offers.enableoffer", enableoffer);
        editor.putString("offers.title", title);
        editor.putString("offers.content", content);
        editor.commit();
    }

    public String getPrefEnableOffers() {
        return pref.getString("offers.enableoffer", "false");
    }

    public String getPrefTitle() {
        return pref.getString("offers.title", "");
    }

    /**
     * HTML.
     */
    public String getPrefContent() {
        return pref.getString("offers.content", "");
    }

    // ---------------------------------------------------------------------------------------
    // Lists loaded in the background by CustomMain: each reply is stored as it came and its
    // contents put in the shared lists of Constant; at the next start they are restored from
    // the stored text.

    /**
     * Stores the operator list reply and loads it (StaticLoadOP).
     */
    public void setOpList(String oplist) {
        // The text is committed before parsing, so it stays stored even when StaticLoadOP cannot
        // read it, and the next start tries again from it.
        editor.putString("oplist", oplist);
        editor.commit();
        StaticLoadOP(oplist);
    }

    /**
     * The raw operator list text, which can be passed to StaticLoadOP again at the next start.
     */
    public String getOP() {
        return pref.getString("oplist", "");
    }

    /**
     * Fills Constant.OP from the operator list (a JSON array of GetOperatorBean), and the
     * dropdown lists Constant.ONE..TEN and AMT_CONT from each operator's field1content ..
     * field10content and amtcontent: JSON array text of {name, value}, every entry tagged with
     * the operator's provider code as id.
     */
    public void StaticLoadOP(String oplist) {
        try {
            // A JSON array is expected; "" or "null" gives null, and the method returns with
            // Constant unchanged.
            List<GetOperatorBean> op = GSON.fromJson(oplist, new TypeToken<List<GetOperatorBean>>() {
            }.getType());
            if (op == null) {
                return;
            }
            // The lists are built locally and assigned to Constant only after every operator has
            // been processed. A parse error in any field's content therefore leaves all the
            // previous Constant lists intact, never half filled.
            List<FieldOneContent> one = new ArrayList<>(), two = new ArrayList<>(), three = new ArrayList<>(),
                    four = new ArrayList<>(), five = new ArrayList<>(), six = new ArrayList<>(), seven = new ArrayList<>(),
                    eight = new ArrayList<>(), nine = new ArrayList<>(), ten = new ArrayList<>(), amt = new ArrayList<>();
            for (GetOperatorBean bean : op) {
                // Entries from all operators share one flat list per field and are told apart by
                // this id. For example, one operator with two field1 options and another with one
                // give Constant.ONE three entries.
                String id = bean.getProvidercode();
                addContent(one, id, bean.getField1content());
                addContent(two, id, bean.getField2content());
                addContent(three, id, bean.getField3content());
                addContent(four, id, bean.getField4content());
                addContent(five, id, bean.getField5content());
                addContent(six, id, bean.getField6content());
                addContent(seven, id, bean.getField7content());
                addContent(eight, id, bean.getField8content());
                addContent(nine, id, bean.getField9content());
                addContent(ten, id, bean.getField10content());
                addContent(amt, id, bean.getAmtcontent());
            }
            // Each Constant list is replaced by a new object; a caller still holding an earlier
            // list keeps that object unchanged.
            Constant.OP = op;
            Constant.ONE = one;
            Constant.TWO = two;
            Constant.THREE = three;
            Constant.FOUR = four;
            Constant.FIVE = five;
            Constant.SIX = six;
            Constant.SEVEN = seven;
            Constant.EIGHT = eight;
            Constant.NINE = nine;
            Constant.TEN = ten;
            Constant.AMT_CONT = amt;
        } catch (Exception e) {
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }
    }

    private void addContent(List<FieldOneContent> list, String providercode, String content) {
        // null or "" means the operator has no dropdown for that field, so nothing is added.
        if (content == null || content.isEmpty()) {
            return;
        }
        // A malformed content string throws here; the exception reaches StaticLoadOP's catch,
        // which ends the whole load before Constant is touched.
        List<FieldOneContent> items = GSON.fromJson(content, new TypeToken<List<FieldOneContent>>() {
        }.getType());
        // Gson returns null for the text "null", and such content adds nothing.
        if (items != null) {
            for (FieldOneContent item : items) {
                // setId replaces any id the content carried with the operator's provider code.
                item.setId(providercode);
                list.add(item);
            }
        }
    }

    /**
     * Stores the provider types reply and loads it (PROVIDER_TYPES).
     */
    public void setProvider_Types(String providertypes) {
        // Same order as setOpList: the text is committed first, then parsed into Constant.
        editor.putString("providertypes", providertypes);
        editor.commit();
        PROVIDER_TYPES(providertypes);
    }

    public String getProvider_Types() {
        return pref.getString("providertypes", "");
    }

    /**
     * Fills Constant.PROVIDER_TYPES from a JSON array of ProviderTypes.
     */
    public void PROVIDER_TYPES(String providertypes) {
        try {
            List<ProviderTypes> list = GSON.fromJson(providertypes, new TypeToken<List<ProviderTypes>>() {
            }.getType());
            // A null result (from "" or "null") keeps the existing Constant list instead of
            // clearing it; the banner loader below does the same.
            if (list != null) {
                Constant.PROVIDER_TYPES = list;
            }
        } catch (Exception e) {
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }
    }

    /**
     * Stores the slider reply and loads it (SliderImgSet1).
     */
    public void setSliderimg1(String slider) {
        editor.putString("slider1", slider);
        editor.commit();
        SliderImgSet1(slider);
    }

    public String getSlider1() {
        return pref.getString("slider1", "");
    }

    /**
     * Fills Constant.BANNER from a JSON array of {bannerurl} (full image addresses).
     */
    public void SliderImgSet1(String slider) {
        try {
            List<BannerModel> list = GSON.fromJson(slider, new TypeToken<List<BannerModel>>() {
            }.getType());
            if (list != null) {
                Constant.BANNER = list;
            }
        } catch (Exception e) {
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }
    }

    /**
     * Payment modes of the fund request, kept for when Constant.PAYMENTMODE is empty.
     */
    public void setMode(List<PaymentModeBean> modes) {
        // Stored as Gson JSON; getMode() returns an empty list when nothing is stored or the text
        // cannot be read.
        editor.putString("paymentmodes", GSON.toJson(modes));
        editor.commit();
    }

    public List<PaymentModeBean> getMode() {
        List<PaymentModeBean> modes = null;
        try {
            modes = GSON.fromJson(pref.getString("paymentmodes", ""), new TypeToken<List<PaymentModeBean>>() {
            }.getType());
        } catch (Exception e) {
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }
        // Never null, so a caller can fall back to this list without a further check.
        return modes != null ? modes : new ArrayList<PaymentModeBean>();
    }

    // ---------------------------------------------------------------------------------------
    // Device and user choices.

    /**
     * First start: true until the intro slides have been shown.
     */
    public boolean getFirstTimeUser() {
        // Defaults to true, so a fresh install or cleared data reads as a first start.
        return pref.getBoolean("firsttimeuser", true);
    }

    public void setFirstTimeUser(boolean firsttimeuser) {
        editor.putBoolean("firsttimeuser", firsttimeuser);
        editor.commit();
    }

    /**
     * Set by the OTP screens after a login; CustomMain then loads everything once and clears it.
     */
    public boolean getLoginFirstTime() {
        // Defaults to false, so without the OTP screens setting it, CustomMain does not do the
        // full first load.
        return pref.getBoolean("loginfirsttime", false);
    }

    public void setLoginFirstTime(boolean loginfirsttime) {
        editor.putBoolean("loginfirsttime", loginfirsttime);
        editor.commit();
    }

    /**
     * Earliest time (epoch ms) of the next automatic refresh in CustomMain.
     */
    public long getTime24() {
        // Defaults to 0, so before the first setTime24, any current epoch time is already past it.
        return pref.getLong("time24", 0);
    }

    public void setTime24(long time24) {
        editor.putLong("time24", time24);
        editor.commit();
    }

    public String getAutoNotification() {
        // A text flag, "false" until setAutoNotification stores another value.
        return pref.getString("autonotification", "false");
    }

    public void setAutoNotification(String autonotification) {
        editor.putString("autonotification", autonotification);
        editor.commit();
    }

    public boolean getVoiceAfterOTP() {
        return pref.getBoolean("voiceafterotp", false);
    }

    public void setVoiceAfterOTP(boolean voiceafterotp) {
        editor.putBoolean("voiceafterotp", voiceafterotp);
        editor.commit();
    }

    /**
     * Which greetings may still be shown: the one of the current part of the day is cleared once
     * shown and the other three are set again.
     */
    public void setGoodEventTime(boolean morning, boolean afternoon, boolean evening, boolean night) {
        // All four getters default to true, so on a fresh install every greeting may be shown.
        // After the morning greeting, a caller following the rule above passes (false, true, true,
        // true).
        editor.putBoolean("goodmorning", morning);
        editor.putBoolean("goodafternoon", afternoon);
        editor.putBoolean("goodevening", evening);
        editor.putBoolean("goodnight", night);
        editor.commit();
    }

    public boolean getGoodMorningTime() {
        // Reads "goodmorning"; the other three getters read their own keys the same way.
        return pref.getBoolean("goodmorning", true);
    }

    public boolean getGoodAfterTime() {
        return pref.getBoolean("goodafternoon", true);
    }

    public boolean getGoodEveningTime() {
        return pref.getBoolean("goodevening", true);
    }

    public boolean getGoodNightTime() {
        return pref.getBoolean("goodnight", true);
    }

    /**
     * App language, "en" or "hi".
     */
    public String getChangelanguage() {
        return pref.getString("changelanguage", "en");
    }

    public void setChangelanguage(String changelanguage) {
        editor.putString("changelanguage", changelanguage);
        editor.commit();
    }

    /**
     * Language of the spoken payment alerts, AppConfig.ENG or AppConfig.HIN.
     */
    public String getNotificationLang() {
        // Defaults to AppConfig.ENG until the user picks another language.
        return pref.getString("notificationlang", AppConfig.ENG);
    }

    public void setNotificationLang(String notificationlang) {
        editor.putString("notificationlang", notificationlang);
        editor.commit();
    }

    /**
     * "true" when the user turned the spoken payment alerts on.
     */
    public String getVoiceNotification() {
        // The user's own choice, separate from the server switch that enablevoicenotification()
        // returns.
        return pref.getString("voicenotification", "false");
    }

    public void setVoiceNotification(String voicenotification) {
        editor.putString("voicenotification", voicenotification);
        editor.commit();
    }

    /**
     * The last spoken alert.
     */
    public void setNotificationBody(String notificationbody) {
        // Each new alert overwrites the previous one, so only the latest text is kept.
        editor.putString("notificationbody", notificationbody);
        editor.commit();
    }

    /**
     * Firebase messaging token.
     */
    public String getRegID() {
        // "" until a token has been stored with setRegID.
        return pref.getString("regid", "");
    }

    public void setRegID(String regid) {
        editor.putString("regid", regid);
        editor.commit();
    }

    /**
     * Downline user picked in the user list, for the per-user reports.
     */
    public String getPrefSelectusername() {
        // Written by the user list and read by the per-user report screens; "" means no user has
        // been picked yet.
        return pref.getString("selectusername", "");
    }

    public void setSelectUsername(String selectusername) {
        editor.putString("selectusername", selectusername);
        editor.commit();
    }

    /**
     * The device's Android id ("" when the system gives none).
     */
    public String getDeviceID() {
        // Android returns null when there is no id; that becomes "", so the value can go straight
        // into a request map.
        String id = Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /**
     * Last known position as "latitude,longitude"; "" without location permission or fix.
     */
    public String getDeviceLOC() {
        try {
            // Either the fine or the coarse permission is enough; with neither, the method skips
            // to returning "".
            if (ContextCompat.checkSelfPermission(_context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(_context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationManager lm = (LocationManager) _context.getSystemService(Context.LOCATION_SERVICE);
                // Only enabled providers are asked, in the order the system lists them. The first
                // one with a cached fix wins, even if a later provider holds a newer one.
                for (String provider : lm.getProviders(true)) {
                    Location location = lm.getLastKnownLocation(provider);
                    if (location != null) {
                        // Joined with a comma and no space: latitude 12.5 and longitude 77.25 give
                        // "12.5,77.25".
                        return location.getLatitude() + "," + location.getLongitude();
                    }
                }
            }
        } catch (Exception e) {
            // A SecurityException, for example when a permission is revoked between the check and
            // the call, ends here, and the method returns "".
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }
        return "";
    }

    // ---------------------------------------------------------------------------------------
    // Popups.

    public void SHOW_ALERT(Context context, Styles style, String heading, String description) {
        PopupDialog.getInstance(context)
                .setStyle(style)
                .setHeading(heading)
                .setDescription(description)
                .showDialog(null);
    }

    /**
     * Shows a waiting popup and returns it; the caller closes it with dismissDialog().
     */
    public PopupDialog PROGRESS_LOTTIE_ANIMATION(Context context, Styles style, int icon, boolean cancelable) {
        PopupDialog dialog = PopupDialog.getInstance(context)
                .setStyle(style)
                .setPopupDialogIcon(icon)
                .setCancelable(cancelable);
        // Already shown when it is returned, so the caller holds an open popup and must close it
        // on every path, including request errors.
        dialog.showDialog(null);
        return dialog;
    }

    // ---------------------------------------------------------------------------------------
    // Endpoint paths, appended to getDomain() + getV5(): the method name in lower case without "_URL"
    // (USER_PLANS_URL() follows getDTHConn() instead of getV5()).

    public String ADDBALANCE_URL() {
        // With the default API path, getDomain() + getV5() + "addbalance" gives the domain
        // followed by /api/addbalance; the other paths join the same way.
        return "addbalance";
    }

    public String AUTO_LOAD_OPERATORS_URL() {
        return "auto_load_operators";
    }

    public String BANK_URL() {
        return "bank";
    }

    public String CALLME_URL() {
        return "callme";
    }

    public String CLEARNOTIFICATIONS_URL() {
        return "clearnotifications";
    }

    public String COLLECTAMOUNT_URL() {
        return "collectamount";
    }

    public String COMMISSION_URL() {
        return "commission";
    }

    public String COMPLAINT_URL() {
        return "complaint";
    }

    public String CREATE_URL() {
        return "create";
    }

    public String DOWNLINE_URL() {
        return "downline";
    }

    public String DOWNLINE_USERS_URL() {
        return "downline_users";
    }

    public String HISTORY_URL() {
        return "history";
    }

    public String MYPAYMENTREQUEST_LISTDELETE_URL() {
        return "mypaymentrequest_listdelete";
    }

    public String MYPAYMENTREQUEST_LIST_URL() {
        return "mypaymentrequest_list";
    }

    public String MYSTATEMENTNEW_LIST_URL() {
        return "mystatementnew_list";
    }

    public String NOTIFICATIONS_URL() {
        return "notifications";
    }

    public String OFFERDATA_URL() {
        return "offerdata";
    }

    public String OPERATORS_LIST_URL() {
        return "operators_list";
    }

    public String OUTSTANDINGDETAILFOS_URL() {
        return "outstandingdetailfos";
    }

    public String OUTSTANDINGSFOS_URL() {
        return "outstandingsfos";
    }

    public String PACKAGES_LIST_URL() {
        return "packages_list";
    }

    public String PAYMENTMODES_URL() {
        return "paymentmodes";
    }

    public String PAYMENTREQUEST_URL() {
        return "paymentrequest";
    }

    public String RECHARGE_URL() {
        return "recharge";
    }

    public String REVERSEBALANCE_URL() {
        return "reversebalance";
    }

    public String SEARCHUSERLIST_URL() {
        return "searchuserlist";
    }

    public String SETTINGS_URL() {
        return "settings";
    }

    public String TODAYSREPORT_DMR_URL() {
        return "todaysreport_dmr";
    }

    public String TODAYSREPORT_URL() {
        return "todaysreport";
    }

    public String TRANSACTION_URL() {
        return "transaction";
    }

    public String USERLIST_URL() {
        return "userlist";
    }

    public String USER_GETQRECHARGES_URL() {
        return "user_getqrecharges";
    }

    public String USER_GETSLIDER_URL() {
        return "user_getslider";
    }

    public String USER_OTP_URL() {
        return "user_otp";
    }

    public String USER_OTP_VERIFY_URL() {
        return "user_otp_verify";
    }

    public String USER_PASSWORD_FORGOT_URL() {
        return "user_password_forgot";
    }

    /**
     * The only path joined to getDTHConn() rather than getV5(); with neither stored, both give
     * "/api/" and the URLs come out the same.
     */
    public String USER_PLANS_URL() {
        return "user_plans";
    }

    public String USER_UPDATE_URL() {
        return "user_update";
    }

    public String WINNERSDATA2_URL() {
        return "winnersdata2";
    }

    // Request keys: the name after "PARAM_" in lower case.

    public String PARAM_AADHAAR_NUMBER() {
        return "aadhaar_number";
    }

    public String PARAM_ADDRESSADD() {
        return "addressadd";
    }

    public String PARAM_AMOUNT() {
        return "amount";
    }

    public String PARAM_AMTRCVD() {
        return "amtrcvd";
    }

    /**
     * The key under which requests send getUSER_API_TOKEN(), as LoginActivity's settings request
     * does.
     */
    public String PARAM_API() {
        return "api";
    }

    public String PARAM_BANKID() {
        return "bankid";
    }

    public String PARAM_CODE() {
        return "code";
    }

    public String PARAM_DATE_ONE() {
        return "date_one";
    }

    public String PARAM_DATE_TWO() {
        return "date_two";
    }

    public String PARAM_DENOM() {
        return "denom";
    }

    public String PARAM_DOB() {
        return "dob";
    }

    public String PARAM_EMAILID() {
        return "emailid";
    }

    public String PARAM_FIELD1() {
        return "field1";
    }

    public String PARAM_FIELD10() {
        return "field10";
    }

    public String PARAM_FIELD2() {
        return "field2";
    }

    public String PARAM_FIELD3() {
        return "field3";
    }

    public String PARAM_FIELD4() {
        return "field4";
    }

    public String PARAM_FIELD5() {
        return "field5";
    }

    public String PARAM_FIELD6() {
        return "field6";
    }

    public String PARAM_FIELD7() {
        return "field7";
    }

    public String PARAM_FIELD8() {
        return "field8";
    }

    public String PARAM_FIELD9() {
        return "field9";
    }

    public String PARAM_FNAME() {
        return "fname";
    }

    /**
     * Sent together with PARAM_JSONFILE(), so the value is "json".
     */
    public String PARAM_FORMAT() {
        return "format";
    }

    public String PARAM_ID() {
        return "id";
    }

    public String PARAM_INPUT() {
        return "input";
    }

    /**
     * LoginActivity's OTP request sends getDeviceID() under this key.
     */
    public String PARAM_IP_ADDRESS() {
        return "ip_address";
    }

    public String PARAM_LNAME() {
        return "lname";
    }

    public String PARAM_LOCATION() {
        return "location";
    }

    public String PARAM_MOBILE() {
        return "mobile";
    }

    /**
     * A separate key from PARAM_MOBILE(), which is the one LoginActivity's OTP request uses.
     */
    public String PARAM_MOBILE_NUMBER() {
        return "mobile_number";
    }

    public String PARAM_NAME() {
        return "name";
    }

    public String PARAM_OFFSET() {
        return "offset";
    }

    public String PARAM_OTP() {
        return "otp";
    }

    public String PARAM_PACKAGEID() {
        return "packageid";
    }

    public String PARAM_PANCARD_NO() {
        return "pancard_no";
    }

    public String PARAM_PAYMENTINFO() {
        return "paymentinfo";
    }

    public String PARAM_PAYMENTMODEID() {
        return "paymentmodeid";
    }

    public String PARAM_PRID() {
        return "prid";
    }

    public String PARAM_PROFILE() {
        return "profile";
    }

    public String PARAM_REASON() {
        return "reason";
    }

    public String PARAM_REG() {
        return "reg";
    }

    public String PARAM_REQID() {
        return "reqid";
    }

    public String PARAM_ROLE() {
        return "role";
    }

    public String PARAM_ROW() {
        return "row";
    }

    public String PARAM_STATUS() {
        return "status";
    }

    public String PARAM_TITLE() {
        return "title";
    }

    public String PARAM_TRANID() {
        return "tranid";
    }

    public String PARAM_TYPE() {
        return "type";
    }

    /**
     * A separate key from PARAM_USER_ID(), which has an underscore; the two strings do not stand
     * for each other.
     */
    public String PARAM_USERID() {
        return "userid";
    }

    public String PARAM_USERNAME() {
        return "username";
    }

    public String PARAM_USER_ID() {
        return "user_id";
    }
}
