/*
 * Holds an app-wide settings payload that Gson decodes from JSON, binding each field to the key
 * named in its @SerializedName. The @Expose marks keep every field in play when the Gson instance
 * is built with excludeFieldsWithoutExposeAnnotation. Nested static classes hold sub-objects: one
 * per transfer-provider block, and one for the payment-charge texts. There is no logic and no
 * setter, so once decoded the object is only read back through getters. Keys missing from the JSON
 * leave Java defaults: null for strings and nested objects, false, 0 or 0.0.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson matches JSON keys to fields by annotation name, not by declaration order, so fields and
 * getters can be moved around freely. Unknown JSON keys are skipped, and if a key appears twice
 * the later value overwrites the earlier one. Because the class and every nested class implement
 * Serializable, the whole graph can go through Java serialization. No serialVersionUID is
 * declared, so the JVM derives one from the class shape, and adding or renaming a field makes
 * older serialized copies unreadable.
 */
public class Setting implements Serializable {

    /**
     * Each of the eight provider blocks is a separate nested class with no shared supertype. Any
     * of them is null when its key is absent or set to JSON null, so callers must check before
     * reaching into fields such as getMaxamt.
     */
    @Expose
    @SerializedName("ekodmr")
    private Ekodmr ekodmr;

    @Expose
    @SerializedName("claredmr")
    private Claredmr claredmr;

    @Expose
    @SerializedName("rbldmr")
    private Rbldmr rbldmr;

    @Expose
    @SerializedName("spaisadmr")
    private Spaisadmr spaisadmr;

    @Expose
    @SerializedName("ipaydmr")
    private Ipaydmr ipaydmr;

    @Expose
    @SerializedName("fingpaydmr")
    private Fingpaydmr fingpaydmr;

    /**
     * Here the annotation string happens to match the field name, but the annotation is what binds
     * it. Renaming the Java field is harmless, while changing the string changes which JSON key
     * fills it.
     */
    @Expose
    @SerializedName("dmr6")
    private Dmr6 dmr6;

    @Expose
    @SerializedName("paysprintdmr")
    private Paysprintdmr paysprintdmr;

    /**
     * Both version values are read as JSON numbers into double, and are 0.0 when absent. A value
     * written as 1.10 arrives as 1.1, so in a numeric comparison it sorts below 1.9.
     */
    @Expose
    @SerializedName("androidversionnew")
    private double androidversionnew;

    @Expose
    @SerializedName("androidversion")
    private double androidversion;

    /**
     * The title and description strings are independent of each other and of the version fields;
     * either can be null while the others are set.
     */
    @Expose
    @SerializedName("appupdatewindowdescription")
    private String appupdatewindowdescription;

    @Expose
    @SerializedName("appupdatewindowtitle")
    private String appupdatewindowtitle;

    /**
     * Each payment key X has a companion desc_X, and the pattern repeats through the gateway
     * fields below. Both halves are plain strings passed through untouched, and any meaning of the
     * values is left to the callers. Each half is null on its own if its key is missing, so a
     * gateway value can exist without a description.
     */
    @Expose
    @SerializedName("hdfcpg")
    private String hdfcpg;

    @Expose
    @SerializedName("desc_hdfcpg")
    private String desc_hdfcpg;

    @Expose
    @SerializedName("getepay")
    private String getepay;

    @Expose
    @SerializedName("desc_getepay")
    private String desc_getepay;

    @Expose
    @SerializedName("getepaypg")
    private String getepaypg;

    @Expose
    @SerializedName("desc_getepaypg")
    private String desc_getepaypg;

    /**
     * Primitive booleans stay false when the key is missing or holds JSON null, because Gson does
     * not assign null to a primitive field. A quoted value goes through Boolean.parseBoolean, so
     * "TRUE" gives true and "1" gives false. A bare number such as 1 makes decoding fail.
     */
    @Expose
    @SerializedName("showbirthdaywish")
    private boolean showbirthdaywish;

    @Expose
    @SerializedName("androidforceupdate")
    private boolean androidforceupdate;

    /**
     * Null unless the JSON carries a pgcharges object; see the nested Pgcharges class for the
     * title and value pairs.
     */
    @Expose
    @SerializedName("pgcharges")
    private Pgcharges pgcharges;

    @Expose
    @SerializedName("airpay")
    private String airpay;

    @Expose
    @SerializedName("desc_airpay")
    private String desc_airpay;

    @Expose
    @SerializedName("cashfreeintent")
    private String cashfreeintent;

    @Expose
    @SerializedName("desc_cashfreeintent")
    private String desc_cashfreeintent;

    @Expose
    @SerializedName("ccavenuepg")
    private String ccavenuepg;

    @Expose
    @SerializedName("desc_ccavenuepg")
    private String desc_ccavenuepg;

    /**
     * The login, signup and report numbers are kept apart from the general supportcallbuttonnumber
     * declared further down. Their getters never fall back to the general number, so a null here
     * stays null for the caller.
     */
    @Expose
    @SerializedName("supportcallbuttonnumberlogin")
    private String supportcallbuttonnumberlogin;

    @Expose
    @SerializedName("supportcallbuttonnumbersignup")
    private String supportcallbuttonnumbersignup;

    @Expose
    @SerializedName("supportcallbuttonnumberreport")
    private String supportcallbuttonnumberreport;

    @Expose
    @SerializedName("whatsappnumberlogin")
    private String whatsappnumberlogin;

    @Expose
    @SerializedName("whatsappnumbersignup")
    private String whatsappnumbersignup;

    @Expose
    @SerializedName("whatsappnumberreport")
    private String whatsappnumberreport;

    /**
     * The GST flags are decoded one by one, and combinations are not reconciled here. If forcegst
     * and allowgstskip both arrive true, each getter still reports its own value, and the caller
     * decides which one wins.
     */
    @Expose
    @SerializedName("gstfieldsreadonly")
    private boolean gstfieldsreadonly;

    @Expose
    @SerializedName("forcegst")
    private boolean forcegst;

    @Expose
    @SerializedName("allowgstskip")
    private boolean allowgstskip;

    /**
     * Arrives as 0 when absent. A fractional JSON number such as 6.5 cannot be read as an int and
     * makes the whole decode throw, not just this field.
     */
    @Expose
    @SerializedName("otplength")
    private int otplength;

    /**
     * Stays 0 when absent, so a caller that starts a countdown from this value must handle zero
     * itself.
     */
    @Expose
    @SerializedName("otptimeoutsecs")
    private int otptimeoutsecs;

    @Expose
    @SerializedName("showbalanceinaccountreport")
    private boolean showbalanceinaccountreport;

    @Expose
    @SerializedName("checkgst")
    private boolean checkgst;

    /**
     * The KYC document flags are plain booleans. Only the Aadhaar-copy and business-proof entries
     * have a matching display-name string, and those names are read independently of whether their
     * flag is on.
     */
    @Expose
    @SerializedName("kycfilesshowgallery")
    private boolean kycfilesshowgallery;

    @Expose
    @SerializedName("enablekycaadhaarcopy")
    private boolean enablekycaadhaarcopy;

    @Expose
    @SerializedName("kycaadhaarcopyname")
    private String kycaadhaarcopyname;

    @Expose
    @SerializedName("enablekycpancardcopy")
    private boolean enablekycpancardcopy;

    /**
     * The doubled "kyckyc" in the key must match the JSON exactly. Correcting the spelling in the
     * annotation would silently leave this flag false.
     */
    @Expose
    @SerializedName("enablekyckycbusinessproof")
    private boolean enablekyckycbusinessproof;

    @Expose
    @SerializedName("kycbusinessproofname")
    private String kycbusinessproofname;

    @Expose
    @SerializedName("enablekycgstcertificate")
    private boolean enablekycgstcertificate;

    @Expose
    @SerializedName("enablekycpassportphoto")
    private boolean enablekycpassportphoto;

    @Expose
    @SerializedName("enablekycphotoatshop")
    private boolean enablekycphotoatshop;

    @Expose
    @SerializedName("enablekycselfie")
    private boolean enablekycselfie;

    @Expose
    @SerializedName("enablebankpassbook")
    private boolean enablebankpassbook;

    /**
     * The master PIN flag and the per-purpose flags are stored separately. Nothing here makes the
     * per-purpose flags depend on enablepin, so any such gating belongs to the callers.
     */
    @Expose
    @SerializedName("enablepin")
    private boolean enablepin;

    @Expose
    @SerializedName("enablepinforlogin")
    private boolean enablepinforlogin;

    @Expose
    @SerializedName("enablepinforfundtransfer")
    private boolean enablepinforfundtransfer;

    /**
     * One free-form string per provider, returned exactly as received. Any splitting or matching
     * is done by the callers.
     */
    @Expose
    @SerializedName("ekoftype")
    private String ekoftype;

    @Expose
    @SerializedName("fingpayftype")
    private String fingpayftype;

    @Expose
    @SerializedName("ipayftype")
    private String ipayftype;

    /**
     * The background flag and the image path are independent. The path can be null while the flag
     * is true, and the reverse.
     */
    @Expose
    @SerializedName("showbackground")
    private boolean showbackground;

    @Expose
    @SerializedName("backgroundimagepath")
    private String backgroundimagepath;

    @Expose
    @SerializedName("phonepe")
    private String phonepe;

    @Expose
    @SerializedName("desc_phonepe")
    private String desc_phonepe;

    @Expose
    @SerializedName("icici")
    private String icici;

    @Expose
    @SerializedName("desc_icici")
    private String desc_icici;

    @Expose
    @SerializedName("paytm")
    private String paytm;

    @Expose
    @SerializedName("desc_paytm")
    private String desc_paytm;

    @Expose
    @SerializedName("payumoney")
    private String payumoney;

    @Expose
    @SerializedName("desc_payumoney")
    private String desc_payumoney;

    @Expose
    @SerializedName("clareinfotech")
    private String clareinfotech;

    @Expose
    @SerializedName("desc_clareinfotech")
    private String desc_clareinfotech;

    @Expose
    @SerializedName("cashfree")
    private String cashfree;

    @Expose
    @SerializedName("desc_cashfree")
    private String desc_cashfree;

    /**
     * The JSON key is "native", which is a reserved word in Java and cannot be used as a field
     * name. The annotation lets a legal field name receive it.
     */
    @Expose
    @SerializedName("native")
    private String nativeupi;

    @Expose
    @SerializedName("desc_native")
    private String desc_native;

    @Expose
    @SerializedName("hdfc")
    private String hdfc;

    @Expose
    @SerializedName("desc_hdfc")
    private String desc_hdfc;

    @Expose
    @SerializedName("mrobo")
    private String mrobo;

    @Expose
    @SerializedName("desc_mrobo")
    private String desc_mrobo;

    @Expose
    @SerializedName("mrobo2")
    private String mrobo2;

    @Expose
    @SerializedName("desc_mrobo2")
    private String desc_mrobo2;

    @Expose
    @SerializedName("roundpayupi")
    private String roundpayupi;

    @Expose
    @SerializedName("desc_roundpayupi")
    private String desc_roundpayupi;

    @Expose
    @SerializedName("icicipg")
    private String icicipg;

    @Expose
    @SerializedName("desc_icicipg")
    private String desc_icicipg;

    @Expose
    @SerializedName("instamojopg")
    private String instamojopg;

    @Expose
    @SerializedName("desc_instamojopg")
    private String desc_instamojopg;

    @Expose
    @SerializedName("razorpaypg")
    private String razorpaypg;

    @Expose
    @SerializedName("desc_razorpaypg")
    private String desc_razorpaypg;

    @Expose
    @SerializedName("razorpay")
    private String razorpay;

    @Expose
    @SerializedName("desc_razorpay")
    private String desc_razorpay;

    @Expose
    @SerializedName("cashfreepg")
    private String cashfreepg;

    @Expose
    @SerializedName("desc_cashfreepg")
    private String desc_cashfreepg;

    @Expose
    @SerializedName("payumoneypg")
    private String payumoneypg;

    @Expose
    @SerializedName("desc_payumoneypg")
    private String desc_payumoneypg;

    @Expose
    @SerializedName("paytmpg")
    private String paytmpg;

    @Expose
    @SerializedName("desc_paytmpg")
    private String desc_paytmpg;

    @Expose
    @SerializedName("yesbank")
    private String yesbank;

    @Expose
    @SerializedName("desc_yesbank")
    private String desc_yesbank;

    @Expose
    @SerializedName("worldlinepg")
    private String worldlinepg;

    @Expose
    @SerializedName("desc_worldlinepg")
    private String desc_worldlinepg;

    @Expose
    @SerializedName("phonepepg")
    private String phonepepg;

    @Expose
    @SerializedName("desc_phonepepg")
    private String desc_phonepepg;

    /**
     * The verification toggles are separate from the document-upload toggles above. Turning on a
     * copy upload does not turn on its matching verify flag, or the other way round.
     */
    @Expose
    @SerializedName("enablekycvoteridverify")
    private boolean enablekycvoteridverify;

    @Expose
    @SerializedName("enablekycbankacverify")
    private boolean enablekycbankacverify;

    @Expose
    @SerializedName("enablekycgstinverify")
    private boolean enablekycgstinverify;

    @Expose
    @SerializedName("enablekycpanverify")
    private boolean enablekycpanverify;

    @Expose
    @SerializedName("enablekycaadhaarverify")
    private boolean enablekycaadhaarverify;

    @Expose
    @SerializedName("enablekycemailverify")
    private boolean enablekycemailverify;

    @Expose
    @SerializedName("enablekycmobileverify")
    private boolean enablekycmobileverify;

    /**
     * False when absent, so callers that change username handling on this flag fall back to the
     * false branch whenever the key is missing.
     */
    @Expose
    @SerializedName("isusernamemobilenumber")
    private boolean isusernamemobilenumber;

    /**
     * Stored as raw ints, 0 when absent. No unit is given, and nothing checks that starttime is
     * below endtime.
     */
    @Expose
    @SerializedName("starttime")
    private int starttime;

    @Expose
    @SerializedName("endtime")
    private int endtime;

    @Expose
    @SerializedName("telegram")
    private String telegram;

    /**
     * Every getter below returns its field directly, with no computation, default substitution or
     * fallback. Nested objects come back as the same instances each call.
     */
    public String getTelegram() {
        return telegram;
    }

    public int getStarttime() {
        return starttime;
    }

    public int getEndtime() {
        return endtime;
    }

    public String getAirpay() {
        return airpay;
    }

    public String getDesc_airpay() {
        return desc_airpay;
    }

    public String getDesc_cashfreeintent() {
        return desc_cashfreeintent;
    }

    public String getCashfreeintent() {
        return cashfreeintent;
    }

    public String getDesc_ccavenuepg() {
        return desc_ccavenuepg;
    }

    public String getCcavenuepg() {
        return ccavenuepg;
    }

    public String getDesc_cashfreepg() {
        return desc_cashfreepg;
    }

    public String getDesc_yesbank() {
        return desc_yesbank;
    }

    public String getDesc_worldlinepg() {
        return desc_worldlinepg;
    }

    public String getDesc_phonepepg() {
        return desc_phonepepg;
    }

    public String getDesc_payumoneypg() {
        return desc_payumoneypg;
    }

    public String getDesc_paytmpg() {
        return desc_paytmpg;
    }

    public String getDesc_razorpaypg() {
        return desc_razorpaypg;
    }

    public String getDesc_instamojopg() {
        return desc_instamojopg;
    }

    public String getDesc_icicipg() {
        return desc_icicipg;
    }

    public String getDesc_roundpayupi() {
        return desc_roundpayupi;
    }

    public String getDesc_mrobo2() {
        return desc_mrobo2;
    }

    public String getDesc_mrobo() {
        return desc_mrobo;
    }

    public String getDesc_cashfree() {
        return desc_cashfree;
    }

    public String getDesc_clareinfotech() {
        return desc_clareinfotech;
    }

    public String getDesc_paytm() {
        return desc_paytm;
    }

    public String getDesc_native() {
        return desc_native;
    }

    public String getDesc_phonepe() {
        return desc_phonepe;
    }

    public String getDesc_payumoney() {
        return desc_payumoney;
    }

    public String getDesc_hdfc() {
        return desc_hdfc;
    }

    public String getDesc_icici() {
        return desc_icici;
    }

    public String getDesc_razorpay() {
        return desc_razorpay;
    }

    public String getCashfreepg() {
        return cashfreepg;
    }

    public String getYesbank() {
        return yesbank;
    }

    public String getWorldlinepg() {
        return worldlinepg;
    }

    public String getPhonepepg() {
        return phonepepg;
    }

    public String getPayumoneypg() {
        return payumoneypg;
    }

    public String getPaytmpg() {
        return paytmpg;
    }

    public String getRazorpaypg() {
        return razorpaypg;
    }

    public String getInstamojopg() {
        return instamojopg;
    }

    public String getIcicipg() {
        return icicipg;
    }

    public String getRoundpayupi() {
        return roundpayupi;
    }

    public String getMrobo2() {
        return mrobo2;
    }

    public String getMrobo() {
        return mrobo;
    }

    public String getCashfree() {
        return cashfree;
    }

    public String getClareinfotech() {
        return clareinfotech;
    }

    public String getPaytm() {
        return paytm;
    }

    /**
     * Gson binds fields, not getters, so the lowercase start of this method name has no effect on
     * decoding. Callers must still use the name exactly as written.
     */
    public String getnativeupi() {
        return nativeupi;
    }

    public String getPhonepe() {
        return phonepe;
    }

    public String getPayumoney() {
        return payumoney;
    }

    public String getHdfc() {
        return hdfc;
    }

    public String getIcici() {
        return icici;
    }

    public String getRazorpay() {
        return razorpay;
    }

    public Pgcharges getPgcharges() {
        return pgcharges;
    }

    /**
     * Boolean getters use a get prefix rather than is. This does not matter to Gson, which reads
     * the fields themselves.
     */
    public boolean getKycfilesshowgallery() {
        return kycfilesshowgallery;
    }

    public boolean getEnablekycvoteridverify() {
        return enablekycvoteridverify;
    }

    public boolean getEnablekycbankacverify() {
        return enablekycbankacverify;
    }

    public boolean getEnablekycgstinverify() {
        return enablekycgstinverify;
    }

    public boolean getEnablekycpanverify() {
        return enablekycpanverify;
    }

    public boolean getEnablekycaadhaarverify() {
        return enablekycaadhaarverify;
    }

    public boolean getEnablekycemailverify() {
        return enablekycemailverify;
    }

    public boolean getEnablekycmobileverify() {
        return enablekycmobileverify;
    }

    public String getAppupdatewindowdescription() {
        return appupdatewindowdescription;
    }

    public String getAppupdatewindowtitle() {
        return appupdatewindowtitle;
    }

    public double getAndroidversionnew() {
        return androidversionnew;
    }

    public double getAndroidversion() {
        return androidversion;
    }

    public boolean getAndroidforceupdate() {
        return androidforceupdate;
    }

    public boolean getShowbirthdaywish() {
        return showbirthdaywish;
    }

    public boolean getEnablepinforlogin() {
        return enablepinforlogin;
    }

    public boolean getEnablepinforfundtransfer() {
        return enablepinforfundtransfer;
    }

    public boolean getEnablepin() {
        return enablepin;
    }

    public String getEkoftype() {
        return ekoftype;
    }

    public String getFingpayftype() {
        return fingpayftype;
    }

    public String getIpayftype() {
        return ipayftype;
    }

    public boolean getEnablebankpassbook() {
        return enablebankpassbook;
    }

    public boolean getEnablekycgstcertificate() {
        return enablekycgstcertificate;
    }

    public boolean getEnablekycpassportphoto() {
        return enablekycpassportphoto;
    }

    public boolean getEnablekycphotoatshop() {
        return enablekycphotoatshop;
    }

    public boolean getEnablekycselfie() {
        return enablekycselfie;
    }

    public boolean getEnablekycpancardcopy() {
        return enablekycpancardcopy;
    }

    public boolean getEnablekyckycbusinessproof() {
        return enablekyckycbusinessproof;
    }

    public String getKycbusinessproofname() {
        return kycbusinessproofname;
    }

    public boolean getEnablekycaadhaarcopy() {
        return enablekycaadhaarcopy;
    }

    public String getKycaadhaarcopyname() {
        return kycaadhaarcopyname;
    }

    public boolean getAllowgstskip() {
        return allowgstskip;
    }

    public boolean getShowbalanceinaccountreport() {
        return showbalanceinaccountreport;
    }

    public boolean getGstfieldsreadonly() {
        return gstfieldsreadonly;
    }

    public boolean getForcegst() {
        return forcegst;
    }

    public boolean getCheckgst() {
        return checkgst;
    }

    public Paysprintdmr getPaysprintdmr() {
        return paysprintdmr;
    }

    public Dmr6 getDmr6() {
        return dmr6;
    }

    public Fingpaydmr getFingpaydmr() {
        return fingpaydmr;
    }

    public Ipaydmr getIpaydmr() {
        return ipaydmr;
    }

    public Claredmr getClaredmr() {
        return claredmr;
    }

    public Rbldmr getRbldmr() {
        return rbldmr;
    }

    public Spaisadmr getSpaisadmr() {
        return spaisadmr;
    }

    public Ekodmr getEkodmr() {
        return ekodmr;
    }

    public boolean getIsusernamemobilenumber() {
        return isusernamemobilenumber;
    }

    /**
     * The getter appears before the field it reads, which Java allows inside a method body. The
     * field is still bound to the key "supportcallbuttonnumber".
     */
    public String getSupportcallbuttonnumber() {
        return supportcallbuttonnumber;
    }

    @Expose
    @SerializedName("supportcallbuttonnumber")
    private String supportcallbuttonnumber;

    /**
     * The support email, contact, address, hours and website strings below are independent and
     * each is null when absent.
     */
    @Expose
    @SerializedName("supportemail")
    private String supportemail;

    public String getSupportemail() {
        return supportemail;
    }

    @Expose
    @SerializedName("supportcontact")
    private String supportcontact;

    public String getSupportcontact() {
        return supportcontact;
    }

    /**
     * The general messaging number, which is separate from the login, signup and report variants
     * declared near the top.
     */
    @Expose
    @SerializedName("whatsappnumber")
    private String whatsappnumber;

    public String getWhatsappnumber() {
        return whatsappnumber;
    }

    public String getBackgroundimagepath() {
        return backgroundimagepath;
    }

    public boolean getShowbackground() {
        return showbackground;
    }

    @Expose
    @SerializedName("supporthrs")
    private String supporthrs;

    public String getSupporthrs() {
        return supporthrs;
    }

    @Expose
    @SerializedName("supportaddress")
    private String supportaddress;

    public String getSupportaddress() {
        return supportaddress;
    }

    @Expose
    @SerializedName("websitename")
    private String websitename;

    public String getWebsitename() {
        return websitename;
    }

    public int getOtplength() {
        return otplength;
    }

    public int getOtptimeoutsecs() {
        return otptimeoutsecs;
    }

    public String getWhatsappnumberlogin() {
        return whatsappnumberlogin;
    }

    public String getWhatsappnumbersignup() {
        return whatsappnumbersignup;
    }

    public String getWhatsappnumberreport() {
        return whatsappnumberreport;
    }

    public String getSupportcallbuttonnumberlogin() {
        return supportcallbuttonnumberlogin;
    }

    public String getSupportcallbuttonnumbersignup() {
        return supportcallbuttonnumbersignup;
    }

    public String getSupportcallbuttonnumberreport() {
        return supportcallbuttonnumberreport;
    }

    public String getHdfcpg() {
        return hdfcpg;
    }

    public String getDesc_hdfcpg() {
        return desc_hdfcpg;
    }

    public String getGetepay() {
        return getepay;
    }

    public String getDesc_getepay() {
        return desc_getepay;
    }

    public String getGetepaypg() {
        return getepaypg;
    }

    public String getDesc_getepaypg() {
        return desc_getepaypg;
    }

    /**
     * Holds the charge texts as value and title string pairs. Titles exist for netbanking, upi,
     * others, wallets, dc and cc, and values exist for all of those except cc. pgchargeupidirect
     * is a value with no title partner. Every member is a string, so each charge is shown or
     * parsed by the caller, and any of them may be null.
     */
    public static class Pgcharges implements Serializable {
        public String getPgchargecctitle() {
            return pgchargecctitle;
        }

        @Expose
        @SerializedName("pgchargenetbanking")
        private String pgchargenetbanking;

        public String getPgchargenetbanking() {
            return pgchargenetbanking;
        }

        @Expose
        @SerializedName("pgchargeupi")
        private String pgchargeupi;

        /**
         * Returns the upidirect value, which has no title field in this class; a caller that pairs
         * values with titles must supply its own label here.
         */
        public String getPgchargeupidirect() {
            return pgchargeupidirect;
        }

        @Expose
        @SerializedName("pgchargeupidirect")
        private String pgchargeupidirect;

        public String getPgchargeupi() {
            return pgchargeupi;
        }

        @Expose
        @SerializedName("pgchargeotherstitle")
        private String pgchargeotherstitle;

        public String getPgchargeotherstitle() {
            return pgchargeotherstitle;
        }

        public String getPgchargeothers() {
            return pgchargeothers;
        }

        @Expose
        @SerializedName("pgchargeothers")
        private String pgchargeothers;

        public String getPgchargewallets() {
            return pgchargewallets;
        }

        public String getPgchargewalletstitle() {
            return pgchargewalletstitle;
        }

        @Expose
        @SerializedName("pgchargewalletstitle")
        private String pgchargewalletstitle;

        @Expose
        @SerializedName("pgchargewallets")
        private String pgchargewallets;

        @Expose
        @SerializedName("pgchargenetbankingtitle")
        private String pgchargenetbankingtitle;

        public String getPgchargenetbankingtitle() {
            return pgchargenetbankingtitle;
        }

        public String getPgchargeupititle() {
            return pgchargeupititle;
        }

        @Expose
        @SerializedName("pgchargeupititle")
        private String pgchargeupititle;

        @Expose
        @SerializedName("pgchargedc")
        private String pgchargedc;

        public String getPgchargedctitle() {
            return pgchargedctitle;
        }

        public String getPgchargedc() {
            return pgchargedc;
        }

        @Expose
        @SerializedName("pgchargedctitle")
        private String pgchargedctitle;

        @Expose
        @SerializedName("pgchargecctitle")
        private String pgchargecctitle;
    }

    /**
     * Has the same nine fields as Dmr6, Fingpaydmr, Ipaydmr and Ekodmr. The classes share no
     * supertype, so code that handles several providers repeats the same reads for each class.
     */
    public static class Paysprintdmr implements Serializable {
        /**
         * A single string for all transfer modes. If it holds several modes, splitting them is up
         * to the caller.
         */
        public String getTransfermodes() {
            return transfermodes;
        }

        @Expose
        @SerializedName("transfermodes")
        private String transfermodes;

        public String getKycname() {
            return kycname;
        }

        public boolean getEnablekyc() {
            return enablekyc;
        }

        public String getAepsname() {
            return aepsname;
        }

        public String getValidationmessage() {
            return validationmessage;
        }

        public String getDisplaymessage() {
            return displaymessage;
        }

        /**
         * Both amount limits are held as text. For example, "5000" becomes 5000 through
         * Integer.parseInt, but a null or empty string throws NumberFormatException, so callers
         * must check first.
         */
        public String getMaxamt() {
            return maxamt;
        }

        public String getMinamt() {
            return minamt;
        }

        public String getName() {
            return name;
        }

        @Expose
        @SerializedName("kycname")
        private String kycname;

        /**
         * False when absent. Only Paysprintdmr, Dmr6, Fingpaydmr, Ipaydmr and Ekodmr carry this
         * flag; Claredmr, Rbldmr and Spaisadmr do not.
         */
        @Expose
        @SerializedName("enablekyc")
        private boolean enablekyc;

        @Expose
        @SerializedName("aepsname")
        private String aepsname;

        @Expose
        @SerializedName("validationmessage")
        private String validationmessage;

        @Expose
        @SerializedName("displaymessage")
        private String displaymessage;

        @Expose
        @SerializedName("maxamt")
        private String maxamt;

        @Expose
        @SerializedName("minamt")
        private String minamt;

        @Expose
        @SerializedName("name")
        private String name;

    }

    /**
     * Same layout and defaults as Paysprintdmr; only the JSON key that holds it differs.
     */
    public static class Dmr6 implements Serializable {

        public String getTransfermodes() {
            return transfermodes;
        }

        @Expose
        @SerializedName("transfermodes")
        private String transfermodes;

        public String getKycname() {
            return kycname;
        }

        public boolean getEnablekyc() {
            return enablekyc;
        }

        public String getAepsname() {
            return aepsname;
        }

        public String getValidationmessage() {
            return validationmessage;
        }

        public String getDisplaymessage() {
            return displaymessage;
        }

        public String getMaxamt() {
            return maxamt;
        }

        public String getMinamt() {
            return minamt;
        }

        public String getName() {
            return name;
        }

        @Expose
        @SerializedName("kycname")
        private String kycname;

        @Expose
        @SerializedName("enablekyc")
        private boolean enablekyc;

        @Expose
        @SerializedName("aepsname")
        private String aepsname;

        @Expose
        @SerializedName("validationmessage")
        private String validationmessage;

        @Expose
        @SerializedName("displaymessage")
        private String displaymessage;

        @Expose
        @SerializedName("maxamt")
        private String maxamt;

        @Expose
        @SerializedName("minamt")
        private String minamt;

        @Expose
        @SerializedName("name")
        private String name;

    }

    /**
     * Same nine fields as Paysprintdmr, filled from the "fingpaydmr" object.
     */
    public static class Fingpaydmr implements Serializable {
        public String getTransfermodes() {
            return transfermodes;
        }

        @Expose
        @SerializedName("transfermodes")
        private String transfermodes;

        public String getKycname() {
            return kycname;
        }

        public boolean getEnablekyc() {
            return enablekyc;
        }

        public String getAepsname() {
            return aepsname;
        }

        public String getValidationmessage() {
            return validationmessage;
        }

        public String getDisplaymessage() {
            return displaymessage;
        }

        public String getMaxamt() {
            return maxamt;
        }

        public String getMinamt() {
            return minamt;
        }

        public String getName() {
            return name;
        }

        @Expose
        @SerializedName("kycname")
        private String kycname;

        @Expose
        @SerializedName("enablekyc")
        private boolean enablekyc;

        @Expose
        @SerializedName("aepsname")
        private String aepsname;

        @Expose
        @SerializedName("validationmessage")
        private String validationmessage;

        @Expose
        @SerializedName("displaymessage")
        private String displaymessage;

        @Expose
        @SerializedName("maxamt")
        private String maxamt;

        @Expose
        @SerializedName("minamt")
        private String minamt;

        @Expose
        @SerializedName("name")
        private String name;

    }

    /**
     * Same nine fields as Paysprintdmr, filled from the "ipaydmr" object.
     */
    public static class Ipaydmr implements Serializable {
        public String getTransfermodes() {
            return transfermodes;
        }

        @Expose
        @SerializedName("transfermodes")
        private String transfermodes;

        public String getKycname() {
            return kycname;
        }

        public boolean getEnablekyc() {
            return enablekyc;
        }

        public String getAepsname() {
            return aepsname;
        }

        public String getValidationmessage() {
            return validationmessage;
        }

        public String getDisplaymessage() {
            return displaymessage;
        }

        public String getMaxamt() {
            return maxamt;
        }

        public String getMinamt() {
            return minamt;
        }

        public String getName() {
            return name;
        }

        @Expose
        @SerializedName("kycname")
        private String kycname;

        @Expose
        @SerializedName("enablekyc")
        private boolean enablekyc;

        @Expose
        @SerializedName("aepsname")
        private String aepsname;

        @Expose
        @SerializedName("validationmessage")
        private String validationmessage;

        @Expose
        @SerializedName("displaymessage")
        private String displaymessage;

        @Expose
        @SerializedName("maxamt")
        private String maxamt;

        @Expose
        @SerializedName("minamt")
        private String minamt;

        @Expose
        @SerializedName("name")
        private String name;

    }

    /**
     * Unlike the nine-field provider blocks, this one has no enablekyc. Instead it adds a
     * payout-notice flag with a title, content and contentpath.
     */
    public static class Claredmr implements Serializable {
        public String getTransfermodes() {
            return transfermodes;
        }

        @Expose
        @SerializedName("transfermodes")
        private String transfermodes;

        public String getKycname() {
            return kycname;
        }

        public String getAepsname() {
            return aepsname;
        }

        public String getValidationmessage() {
            return validationmessage;
        }

        public String getDisplaymessage() {
            return displaymessage;
        }

        public String getMaxamt() {
            return maxamt;
        }

        public String getMinamt() {
            return minamt;
        }

        public String getName() {
            return name;
        }

        /**
         * The notice flag is independent of title, content and contentpath. The flag can be true
         * while all three are null, and callers must handle that case.
         */
        public boolean getEnablepayoutnotice() {
            return enablepayoutnotice;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        /**
         * content and contentpath are separate strings and both may be set. This class does not
         * choose between them.
         */
        public String getContentpath() {
            return contentpath;
        }

        @Expose
        @SerializedName("kycname")
        private String kycname;

        @Expose
        @SerializedName("aepsname")
        private String aepsname;

        @Expose
        @SerializedName("validationmessage")
        private String validationmessage;

        @Expose
        @SerializedName("displaymessage")
        private String displaymessage;

        @Expose
        @SerializedName("maxamt")
        private String maxamt;

        @Expose
        @SerializedName("minamt")
        private String minamt;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("enablepayoutnotice")
        private boolean enablepayoutnotice;

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("content")
        private String content;

        @Expose
        @SerializedName("contentpath")
        private String contentpath;

    }

    /**
     * Eight fields: the shared provider layout without enablekyc, so a caller has no per-provider
     * KYC flag to read here.
     */
    public static class Rbldmr implements Serializable {
        public String getTransfermodes() {
            return transfermodes;
        }

        @Expose
        @SerializedName("transfermodes")
        private String transfermodes;

        public String getKycname() {
            return kycname;
        }

        public String getAepsname() {
            return aepsname;
        }

        public String getValidationmessage() {
            return validationmessage;
        }

        public String getDisplaymessage() {
            return displaymessage;
        }

        public String getMaxamt() {
            return maxamt;
        }

        public String getMinamt() {
            return minamt;
        }

        public String getName() {
            return name;
        }

        @Expose
        @SerializedName("kycname")
        private String kycname;

        @Expose
        @SerializedName("aepsname")
        private String aepsname;

        @Expose
        @SerializedName("validationmessage")
        private String validationmessage;

        @Expose
        @SerializedName("displaymessage")
        private String displaymessage;

        @Expose
        @SerializedName("maxamt")
        private String maxamt;

        @Expose
        @SerializedName("minamt")
        private String minamt;

        @Expose
        @SerializedName("name")
        private String name;

    }

    /**
     * Same eight-field layout as Rbldmr, filled from the "spaisadmr" object.
     */
    public static class Spaisadmr implements Serializable {
        public String getTransfermodes() {
            return transfermodes;
        }

        @Expose
        @SerializedName("transfermodes")
        private String transfermodes;

        public String getKycname() {
            return kycname;
        }

        public String getAepsname() {
            return aepsname;
        }

        public String getValidationmessage() {
            return validationmessage;
        }

        public String getDisplaymessage() {
            return displaymessage;
        }

        public String getMaxamt() {
            return maxamt;
        }

        public String getMinamt() {
            return minamt;
        }

        public String getName() {
            return name;
        }

        @Expose
        @SerializedName("kycname")
        private String kycname;

        @Expose
        @SerializedName("aepsname")
        private String aepsname;

        @Expose
        @SerializedName("validationmessage")
        private String validationmessage;

        @Expose
        @SerializedName("displaymessage")
        private String displaymessage;

        @Expose
        @SerializedName("maxamt")
        private String maxamt;

        @Expose
        @SerializedName("minamt")
        private String minamt;

        @Expose
        @SerializedName("name")
        private String name;

    }


    /**
     * Same nine fields as Paysprintdmr. Here enablekyc is declared first and kycname last, which
     * makes no difference because Gson binds by key name.
     */
    public static class Ekodmr implements Serializable {
        public String getTransfermodes() {
            return transfermodes;
        }

        @Expose
        @SerializedName("transfermodes")
        private String transfermodes;

        public String getKycname() {
            return kycname;
        }

        public boolean getEnablekyc() {
            return enablekyc;
        }

        public String getAepsname() {
            return aepsname;
        }

        public String getValidationmessage() {
            return validationmessage;
        }

        public String getDisplaymessage() {
            return displaymessage;
        }

        public String getMaxamt() {
            return maxamt;
        }

        public String getMinamt() {
            return minamt;
        }

        public String getName() {
            return name;
        }

        @Expose
        @SerializedName("enablekyc")
        private boolean enablekyc;

        @Expose
        @SerializedName("aepsname")
        private String aepsname;

        @Expose
        @SerializedName("validationmessage")
        private String validationmessage;

        @Expose
        @SerializedName("displaymessage")
        private String displaymessage;

        @Expose
        @SerializedName("maxamt")
        private String maxamt;

        @Expose
        @SerializedName("minamt")
        private String minamt;

        @Expose
        @SerializedName("name")
        private String name;

        /**
         * Declared last but bound by name like the others, so it is filled no matter where
         * "kycname" sits in the JSON object.
         */
        @Expose
        @SerializedName("kycname")
        private String kycname;

    }

}
