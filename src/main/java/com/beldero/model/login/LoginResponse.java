/*
 * Holds the payload that a login call returns: user profile, wallet figures, targets and a long
 * list of feature switches. Gson fills the private fields by matching JSON keys to each field's
 * @SerializedName value, and it does not use the accessors. Callers then read the values through
 * the is/get methods. settermsaccepted is the only method that changes a value after parsing. A
 * field with no matching key keeps its Java default (null, false or 0), except the two bank
 * fields, which start as empty strings. Several values are typed as Object or as nested types, so
 * callers must check what they actually hold before using them.
 */
package com.beldero.model.login;

import com.beldero.model.LoginBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse {
    /**
     * The annotation value, not the field name, is the JSON key, and Gson matches keys
     * case-sensitively. This one is "Remarks" with a capital R, so a payload that spells it
     * "remarks" leaves the field null.
     */
    @SerializedName("Remarks")
    private String remarks;
    /**
     * status and statuscode are Strings, and Gson's string adapter accepts JSON numbers and
     * booleans as text. A bare 1 therefore arrives as "1", so comparing against string literals
     * works whether or not the server quotes the value.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("statuscode")
    private String statuscode;
    /**
     * Held as a String, not a boolean, so callers compare text. It is readable through both
     * istermsaccepted() and getIstermsaccepted(), and settermsaccepted can change it.
     */
    @SerializedName("istermsaccepted")
    private String istermsaccepted;
    @SerializedName("certificateurl")
    private String certificateurl;
    @SerializedName("agreementurl")
    private String agreementurl;
    /**
     * A primitive boolean reads false when the key is absent or the JSON value is null. Gson also
     * accepts a quoted value here and runs it through Boolean.parseBoolean, so "true" gives true
     * and any other text gives false.
     */
    @SerializedName("comupgradedone")
    private boolean comupgradedone;
    /**
     * This field and the other comupgrade values below are read through methods that carry the
     * field's own name and no get or is prefix.
     */
    @SerializedName("useragreementcomupgradeurl")
    private String useragreementcomupgradeurl;
    @SerializedName("comupgradeopcode")
    private String comupgradeopcode;
    @SerializedName("comupgradetext")
    private String comupgradetext;
    @SerializedName("iconpath")
    private String iconpath;
    @SerializedName("username")
    private String username;
    @SerializedName("userid")
    private String userid;
    @SerializedName("utipassword")
    private String utipassword;
    /**
     * Wallet amounts are Strings, so Gson keeps the JSON number's literal text: 1250.50 stays
     * "1250.50" rather than becoming 1250.5. Any arithmetic needs an explicit parse by the caller,
     * and an absent key gives null, which such a parse must handle.
     */
    @SerializedName("balance")
    private String balance;
    /**
     * Same text handling as balance: a JSON number such as 300 becomes "300".
     */
    @SerializedName("dmrbalance")
    private String dmrbalance;
    @SerializedName("email")
    private String email;
    @SerializedName("lastlogin")
    private String lastlogin;
    @SerializedName("addunitid")
    private String addunitid;
    @SerializedName("utiusername")
    private String utiusername;
    /**
     * Primitive flag, so an absent key and an explicit JSON false both read as false. Callers
     * cannot tell the two cases apart.
     */
    @SerializedName("otpstatus")
    private boolean otpstatus;
    @SerializedName("mainwalletname")
    private String mainwalletname;
    @SerializedName("dmrwalletname")
    private String dmrwalletname;
    @SerializedName("commwalletname")
    private String commwalletname;
    @SerializedName("address")
    private String address;
    @SerializedName("dob")
    private String dob;
    @SerializedName("aadhaarnumber")
    private String aadhaarnumber;
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("pincode")
    private String pincode;
    @SerializedName("pancard")
    private String pancard;
    @SerializedName("ispancardverified")
    private boolean ispancardverified;
    @SerializedName("gstin")
    private String gstin;
    @SerializedName("isgstinverified")
    private boolean isgstinverified;
    @SerializedName("isaadharverified")
    private boolean isaadharverified;
    @SerializedName("ismobileverified")
    private boolean ismobileverified;
    @SerializedName("isemailverified")
    private boolean isemailverified;
    @SerializedName("kycstatus")
    private String kycstatus;
    @SerializedName("kycremark")
    private String kycremark;
    @SerializedName("enableqrecharge")
    private boolean enableqrecharge;
    @SerializedName("enableqrautosettlement")
    private boolean enableqrautosettlement;
    /**
     * The only int field. Gson's integer adapter accepts 3 or "3" and gives 3 in both cases, and
     * an absent key gives 0. A fractional value such as 2.5, or text such as "abc", makes the
     * whole login parse throw a JsonSyntaxException instead of just this field failing.
     */
    @SerializedName("qrechargecount")
    private int qrechargecount;
    @SerializedName("enablepg")
    private boolean enablepg;
    /**
     * Kept as a String even though other amount limits in this class are typed as Object.
     */
    @SerializedName("pgamtbox")
    private String pgamtbox;
    @SerializedName("enableloan")
    private boolean enableloan;
    @SerializedName("ezypaymerchantid")
    private String ezypaymerchantid;
    /**
     * Unlike most fields starting with "enable", this one is a String. A JSON true arrives as
     * "true", and callers compare text rather than reading a boolean.
     */
    @SerializedName("enablemembers")
    private String enablemembers;
    /**
     * Typed as Object, so Gson's generic adapter decides the runtime type. A JSON number becomes a
     * Double (500 becomes 500.0, whose toString is "500.0"), quoted text becomes a String, an
     * object becomes a Map and an array becomes a List. Callers must check instanceof before
     * converting.
     */
    @SerializedName("minbalance")
    private Object minbalance;
    /**
     * Same Object handling as minbalance: a JSON 0 arrives as the Double 0.0, not as an Integer.
     */
    @SerializedName("minbalancedmr")
    private Object minbalancedmr;
    @SerializedName("validateaepssettlementamt")
    private boolean validateaepssettlementamt;
    @SerializedName("separatedmrbalance")
    private boolean separatedmrbalance;
    /**
     * Lower limit, held as Object. The same Double, String or Map outcome as minbalance applies,
     * so the pair with the next field has to be converted the same way before comparing them.
     */
    @SerializedName("pgupinativeminamt")
    private Object pgupinativeminamt;
    /**
     * Upper limit, paired with the field above. Both stay null when the payload omits them.
     */
    @SerializedName("pgupinativemaxamt")
    private Object pgupinativemaxamt;
    @SerializedName("membermenuname")
    private String membermenuname;
    @SerializedName("dealermenuname")
    private String dealermenuname;
    @SerializedName("sdealermenuname")
    private String sdealermenuname;
    @SerializedName("mdealermenuname")
    private String mdealermenuname;
    @SerializedName("vendormenuname")
    private String vendormenuname;

    /**
     * The allow* fields are primitive booleans, so each reads false whenever its key is missing. A
     * payload that drops a key yields false for that permission, not an error.
     */
    @SerializedName("allowcreatemember")
    private boolean allowcreatemember;
    @SerializedName("allowcreatedealer")
    private boolean allowcreatedealer;
    @SerializedName("allowcreatesdealer")
    private boolean allowcreatesdealer;
    @SerializedName("allowcreatemdealer")
    private boolean allowcreatemdealer;
    @SerializedName("allowcreatefranchise")
    private boolean allowcreatefranchise;
    @SerializedName("allowcreatevendor")
    private boolean allowcreatevendor;
    @SerializedName("allowaddbalance")
    private boolean allowaddbalance;
    @SerializedName("allowupdatepaymentrequests")
    private boolean allowupdatepaymentrequests;
    @SerializedName("allowreversebalance")
    private boolean allowreversebalance;
    @SerializedName("allowrequestpayment")
    private boolean allowrequestpayment;
    /**
     * File paths are kept exactly as sent. This class does not combine them with filesdomain or
     * with any other base.
     */
    @SerializedName("aadhaarfilepath")
    private String aadhaarfilepath;
    @SerializedName("pancardfilepath")
    private String pancardfilepath;
    @SerializedName("defaultpaymentmode")
    private String defaultpaymentmode;
    @SerializedName("bulkpaytoken")
    private String bulkpaytoken;
    /**
     * Every enable*, show* and separate* field below follows the same rule. It is a primitive
     * boolean read straight back by an is-prefixed getter, false when absent, and set from a
     * quoted "true" through Boolean.parseBoolean.
     */
    @SerializedName("enableelectricity")
    private boolean enableelectricity;
    @SerializedName("enableekoaepstxn2fa")
    private boolean enableekoaepstxn2fa;
    @SerializedName("enablepgdmr")
    private boolean enablepgdmr;
    @SerializedName("enabledmr6")
    private boolean enabledmr6;
    @SerializedName("enablecredit")
    private boolean enablecredit;
    @SerializedName("enablewaterbill")
    private boolean enablewaterbill;
    @SerializedName("showqrcode")
    private boolean showqrcode;
    @SerializedName("enableupinative")
    private boolean enableupinative;
    /**
     * A String naming a setting. It is returned unchanged by getUpinativeapi, with no check
     * against known values.
     */
    @SerializedName("upinativeapi")
    private String upinativeapi;
    @SerializedName("enablebusbooking")
    private boolean enablebusbooking;
    /**
     * A balance held as text. As with balance, the JSON number's literal form is kept.
     */
    @SerializedName("buswalletbalance")
    private String buswalletbalance;
    @SerializedName("enableflight")
    private boolean enableflight;
    @SerializedName("enablememberlist")
    private boolean enablememberlist;
    @SerializedName("showad")
    private boolean showad;
    @SerializedName("enableekoimps")
    private boolean enableekoimps;
    @SerializedName("enableutilities")
    private boolean enableutilities;
    @SerializedName("enableverifications")
    private boolean enableverifications;
    @SerializedName("enablepanverify")
    private boolean enablepanverify;
    @SerializedName("enablercverify")
    private boolean enablercverify;
    @SerializedName("enablebankacverify")
    private boolean enablebankacverify;
    @SerializedName("enableslutility")
    private boolean enableslutility;
    @SerializedName("showbackground")
    private boolean showbackground;
    @SerializedName("enablevoteridverify")
    private boolean enablevoteridverify;
    @SerializedName("enabledlverify")
    private boolean enabledlverify;
    @SerializedName("enablecardbinverify")
    private boolean enablecardbinverify;
    @SerializedName("enableaeps")
    private boolean enableaeps;
    @SerializedName("iscreatedbyadmin")
    private boolean iscreatedbyadmin;
    @SerializedName("createpin")
    private boolean createpin;
    @SerializedName("filesdomain")
    private String filesdomain;
    @SerializedName("scantopayopcode")
    private String scantopayopcode;
    @SerializedName("jiophonebookingopcode")
    private String jiophonebookingopcode;
    @SerializedName("pancardbookingopcode")
    private String pancardbookingopcode;
    /**
     * The amount is stored as text, so 199.00 stays "199.00". Callers parse it themselves.
     */
    @SerializedName("jiophonebookingamount")
    private String jiophonebookingamount;
    @SerializedName("planapiname")
    private String planapiname;
    @SerializedName("enabledmrnepal")
    private boolean enabledmrnepal;
    @SerializedName("enablevpaverify")
    private boolean enablevpaverify;
    @SerializedName("enableudyogaadhaarverify")
    private boolean enableudyogaadhaarverify;
    @SerializedName("enablegstinverify")
    private boolean enablegstinverify;
    @SerializedName("enablecompanyverify")
    private boolean enablecompanyverify;
    @SerializedName("enablepassportverify")
    private boolean enablepassportverify;
    @SerializedName("enabledinverify")
    private boolean enabledinverify;
    @SerializedName("enableaadhaardemographicverify")
    private boolean enableaadhaardemographicverify;
    @SerializedName("enableaadhaarpay")
    private boolean enableaadhaarpay;
    @SerializedName("enablecompanysearch")
    private boolean enablecompanysearch;
    @SerializedName("enablepancardapplication")
    private boolean enablepancardapplication;
    @SerializedName("enableaadhaarpanlinkverify")
    private boolean enableaadhaarpanlinkverify;
    @SerializedName("enablesearchgstinbypan")
    private boolean enablesearchgstinbypan;
    @SerializedName("enableslbanking")
    private boolean enableslbanking;
    @SerializedName("enableslprepaid")
    private boolean enableslprepaid;
    @SerializedName("enableslpostpaid")
    private boolean enableslpostpaid;
    @SerializedName("enablesearchifsc")
    private boolean enablesearchifsc;
    @SerializedName("enableezypayaeps")
    private boolean enableezypayaeps;
    @SerializedName("apimembermenuname")
    private String apimembermenuname;
    @SerializedName("separatehotelbookingbalance")
    private boolean separatehotelbookingbalance;
    @SerializedName("separateinsurancebalance")
    private boolean separateinsurancebalance;
    @SerializedName("enablenationalpensionsystem")
    private boolean enablenationalpensionsystem;
    @SerializedName("enableinsurance")
    private boolean enableinsurance;
    @SerializedName("enablekyc")
    private boolean enablekyc;
    @SerializedName("enableqrlinking")
    private boolean enableqrlinking;
    @SerializedName("enablelandline")
    private boolean enablelandline;
    @SerializedName("enablebroadband")
    private boolean enablebroadband;
    @SerializedName("enablewalletrecharge")
    private boolean enablewalletrecharge;
    @SerializedName("enablesdealer")
    private boolean enablesdealer;
    @SerializedName("enablemobile")
    private boolean enablemobile;
    @SerializedName("enabledealer")
    private boolean enabledealer;
    @SerializedName("enablecreditcard")
    private boolean enablecreditcard;
    @SerializedName("separatebroadbandbalance")
    private boolean separatebroadbandbalance;
    @SerializedName("separatepostpaidbalance")
    private boolean separatepostpaidbalance;
    @SerializedName("separateutilitiesbalance")
    private boolean separateutilitiesbalance;
    @SerializedName("separatelandlinebalance")
    private boolean separatelandlinebalance;
    /**
     * Targets, achievements and the remaining figures in this group are all Strings. A JSON number
     * keeps its literal text, and the class computes no difference between a target and what
     * remains of it.
     */
    @SerializedName("activationtarget")
    private String activationtarget;
    @SerializedName("saletarget")
    private String saletarget;
    @SerializedName("remainingbillingtarget")
    private String remainingbillingtarget;
    @SerializedName("remainingactivationtarget")
    private String remainingactivationtarget;
    @SerializedName("remainingtarget")
    private String remainingtarget;
    @SerializedName("enableactivationtarget")
    private boolean enableactivationtarget;
    @SerializedName("enablebillingtarget")
    private boolean enablebillingtarget;
    @SerializedName("enablegas")
    private boolean enablegas;
    @SerializedName("enablesubscriptionfees")
    private boolean enablesubscriptionfees;
    @SerializedName("enableprepaidmeter")
    private boolean enableprepaidmeter;
    @SerializedName("enablehospital")
    private boolean enablehospital;
    @SerializedName("enablemunicipalservices")
    private boolean enablemunicipalservices;
    @SerializedName("enablemutualfund")
    private boolean enablemutualfund;
    @SerializedName("enablehousingsociety")
    private boolean enablehousingsociety;
    @SerializedName("enabletrafficchallan")
    private boolean enabletrafficchallan;
    @SerializedName("enablecabletv")
    private boolean enablecabletv;
    @SerializedName("enablerental")
    private boolean enablerental;
    @SerializedName("enableinstantpaydmr")
    private boolean enableinstantpaydmr;
    @SerializedName("billingtarget")
    private String billingtarget;
    @SerializedName("enableclubsandassociations")
    private boolean enableclubsandassociations;
    @SerializedName("enabledonation")
    private boolean enabledonation;
    @SerializedName("ipaydmrkycmandatory")
    private boolean ipaydmrkycmandatory;
    @SerializedName("separateecommercebalance")
    private boolean separateecommercebalance;
    @SerializedName("enableekosettlement")
    private boolean enableekosettlement;
    /**
     * A key containing underscores maps onto a camelCase field because the annotation supplies the
     * key. Renaming the field does not affect binding; changing the annotation text does.
     */
    @SerializedName("eko_user_code")
    private String ekoUserCode;
    @SerializedName("separateelectricitybalance")
    private boolean separateelectricitybalance;
    @SerializedName("validateaadharandpan")
    private boolean validateaadharandpan;
    @SerializedName("enablefingpayaeps")
    private boolean enablefingpayaeps;
    @SerializedName("enableantivirus")
    private boolean enableantivirus;
    @SerializedName("separateantivirusbalance")
    private boolean separateantivirusbalance;
    @SerializedName("isfingpaykycapproved")
    private boolean isfingpaykycapproved;
    @SerializedName("fingpay_merchantLoginPin")
    private String fingpayMerchantLoginPin;
    @SerializedName("showcustomermobileinelectricity")
    private boolean showcustomermobileinelectricity;
    @SerializedName("enablemplan")
    private boolean enablemplan;
    @SerializedName("enablejiophonebooking")
    private boolean enablejiophonebooking;
    @SerializedName("enableezypaysettlement")
    private boolean enableezypaysettlement;
    /**
     * Held as Object. A JSON array arrives as a List whose object elements are Maps, not typed
     * beans, so callers walk it generically.
     */
    @SerializedName("referralsteps")
    private Object referralsteps;
    @SerializedName("ezypayretailerid")
    private String ezypayretailerid;
    @SerializedName("ezypayauthid")
    private String ezypayauthid;
    @SerializedName("ezypaympin")
    private String ezypaympin;
    @SerializedName("enablescantopay")
    private boolean enablescantopay;
    @SerializedName("enablemunicipaltaxes")
    private boolean enablemunicipaltaxes;
    @SerializedName("enableeducationfees")
    private boolean enableeducationfees;
    @SerializedName("referralmessage")
    private String referralmessage;
    /**
     * Held as Object, unlike the String fields district, city and state. A quoted value becomes a
     * String and a JSON null leaves it null.
     */
    @SerializedName("taluk")
    private Object taluk;
    @SerializedName("enablemoneytransferimps")
    private boolean enablemoneytransferimps;
    @SerializedName("enableekoaepsdaily2fa")
    private boolean enableekoaepsdaily2fa;
    @SerializedName("enablefingpayaepsdaily2fa")
    private boolean enablefingpayaepsdaily2fa;
    @SerializedName("enableaeps2faeko")
    private boolean enableaeps2faeko;
    @SerializedName("enableaeps2fafingpay")
    private boolean enableaeps2fafingpay;
    /**
     * A nested JSON object that Gson binds into a Lastrecharge instance. It is null when the key
     * is absent or the value is null, so getLastrecharge callers must handle null.
     */
    @SerializedName("lastrecharge")
    private Lastrecharge lastrecharge;
    @SerializedName("ipayoutletid")
    private String ipayoutletid;
    @SerializedName("isipaykycapproved")
    private boolean isipaykycapproved;
    @SerializedName("apiToken")
    private String apiToken;
    /**
     * Payment-method settings in this group are single raw Strings. Any splitting into individual
     * methods is left to the caller.
     */
    @SerializedName("paytm_pg_payment_methods")
    private String paytmPgPaymentMethods;
    @SerializedName("payumoney_pg_payment_methods")
    private String payumoneyPgPaymentMethods;
    @SerializedName("razorpay_pg_payment_methods")
    private String razorpayPgPaymentMethods;
    @SerializedName("cashfree_pg_payment_methods")
    private String cashfreePgPaymentMethods;
    @SerializedName("enablerazorpaypg")
    private boolean enablerazorpaypg;
    @SerializedName("enablepaytmupiintent")
    private boolean enablepaytmupiintent;
    @SerializedName("enableiciciupiintent")
    private boolean enableiciciupiintent;
    @SerializedName("enableecommerce")
    private boolean enableecommerce;
    @SerializedName("enablepgupinativemain")
    private boolean enablepgupinativemain;
    @SerializedName("enablefastag")
    private boolean enablefastag;
    /**
     * The field name "auto" differs from both its JSON key "enableauto" and its getter
     * isEnableauto. Searching for the key or the getter name will not find this declaration.
     */
    @SerializedName("enableauto")
    private boolean auto;
    @SerializedName("enabledatacard")
    private boolean enabledatacard;
    @SerializedName("enableaadhaarverify")
    private boolean enableaadhaarverify;
    @SerializedName("enablerecurringdeposit")
    private boolean enablerecurringdeposit;
    @SerializedName("enableaeps2faipay")
    private boolean enableaeps2faipay;
    @SerializedName("enablevpaverification")
    private boolean enablevpaverification;
    @SerializedName("enablebtincentive")
    private boolean enablebtincentive;
    @SerializedName("separatedthconbalance")
    private boolean separatedthconbalance;
    /**
     * Held as Object, paired with qrmaxamt below. A numeric JSON value arrives as a Double, so 10
     * and 10.0 look the same once read.
     */
    @SerializedName("qrminamt")
    private Object qrminamt;
    @SerializedName("enablegiftingsolutions")
    private boolean enablegiftingsolutions;
    @SerializedName("qrmaxamt")
    private Object qrmaxamt;
    @SerializedName("editemail")
    private boolean editemail;
    @SerializedName("enableclareimps")
    private boolean enableclareimps;
    @SerializedName("enableclareinfotechaepsekyc")
    private boolean enableclareinfotechaepsekyc;
    @SerializedName("enableclareinfotechaepsdaily2fa")
    private boolean enableclareinfotechaepsdaily2fa;
    @SerializedName("enableclareinfotechaepstxn2fa")
    private boolean enableclareinfotechaepstxn2fa;
    @SerializedName("enableaeps2faclareinfotech")
    private boolean enableaeps2faclareinfotech;
    @SerializedName("enablehealthinsurance")
    private boolean enablehealthinsurance;
    @SerializedName("enablencmcrecharge")
    private boolean enablencmcrecharge;
    @SerializedName("enablecashfreeautocollect")
    private boolean enablecashfreeautocollect;
    @SerializedName("enablemicroatm")
    private boolean enablemicroatm;
    @SerializedName("enablepgmain")
    private boolean enablepgmain;
    @SerializedName("enablemerchantupigateway")
    private boolean enablemerchantupigateway;
    @SerializedName("enableyesbankaepsekyc")
    private boolean enableyesbankaepsekyc;
    @SerializedName("enableyesbankaepsdaily2fa")
    private boolean enableyesbankaepsdaily2fa;
    @SerializedName("enableyesbankaepstxn2fa")
    private boolean enableyesbankaepstxn2fa;
    @SerializedName("enableaepssettlement")
    private boolean enableaepssettlement;
    @SerializedName("enabletranservedmr")
    private boolean enabletranservedmr;
    @SerializedName("separategasbalance")
    private boolean separategasbalance;
    @SerializedName("enabletrain")
    private boolean enabletrain;
    @SerializedName("enablehotel")
    private boolean enablehotel;
    @SerializedName("enablevendor")
    private boolean enablevendor;
    /**
     * Gson instantiates an ArrayList for this List field and builds each element as a
     * LoginBean.NoticesBean. An empty JSON array gives an empty list, while an absent key or null
     * gives null.
     */
    @SerializedName("notices")
    private List<LoginBean.NoticesBean> notices;
    @SerializedName("enabledth")
    private boolean enabledth;
    /**
     * Held as Object, like the other payment limits. The pair with pgmaxamt needs the same type
     * check before any range comparison.
     */
    @SerializedName("pgminamt")
    private Object pgminamt;
    /**
     * The downline package fields have mixed types. downlinesuperdistpackage and
     * downlinememberpackage are Strings, so a number becomes its text, while this one and the
     * retailer and distributor fields are Objects, so the same number becomes a Double.
     */
    @SerializedName("downlinemasterdistpackage")
    private Object downlinemasterdistpackage;
    @SerializedName("enabledthconnection")
    private boolean enabledthconnection;
    @SerializedName("pgmaxamt")
    private Object pgmaxamt;
    @SerializedName("downlineretailerpackage")
    private Object downlineretailerpackage;
    /**
     * The only String in the downline group apart from downlinememberpackage. A JSON number such
     * as 12 is read as "12".
     */
    @SerializedName("downlinesuperdistpackage")
    private String downlinesuperdistpackage;
    @SerializedName("downlinedistributorpackage")
    private Object downlinedistributorpackage;
    @SerializedName("payumerchantkey")
    private String payumerchantkey;
    @SerializedName("payumerchantsalt")
    private String payumerchantsalt;
    @SerializedName("razorpay_key")
    private String razorpayKey;
    @SerializedName("razorpay_key_dmr")
    private String razorpayKeyDmr;
    @SerializedName("separatewaterbillbalance")
    private boolean separatewaterbillbalance;
    /**
     * The fields in this group and the similar group further down are all typed as Object.
     * Whatever JSON type arrives is kept as Gson's generic form (Double, String, Map or List), and
     * their getters hand it back unchanged.
     */
    @SerializedName("ataip1")
    private Object ataip1;
    @SerializedName("ataip2")
    private Object ataip2;
    @SerializedName("ataip3")
    private Object ataip3;
    @SerializedName("ataiv1")
    private Object ataiv1;
    @SerializedName("ataiv2")
    private Object ataiv2;
    @SerializedName("ataiv3")
    private Object ataiv3;
    @SerializedName("backgroundimagepath")
    private String backgroundimagepath;
    @SerializedName("certificateurlpdf")
    private String certificateurlpdf;
    @SerializedName("certificateurlpng")
    private String certificateurlpng;
    @SerializedName("district")
    private String district;
    @SerializedName("enableaeps2fapaysprint")
    private boolean enableaeps2fapaysprint;
    @SerializedName("enableapimember")
    private boolean enableapimember;
    @SerializedName("enablebulkimps")
    private boolean enablebulkimps;
    @SerializedName("enabledynamickyc")
    private boolean enabledynamickyc;
    @SerializedName("enableekoaepsekyc")
    private boolean enableekoaepsekyc;
    @SerializedName("enablefingpayaepsekyc")
    private boolean enablefingpayaepsekyc;
    @SerializedName("enablefingpayaepstxn2fa")
    private boolean enablefingpayaepstxn2fa;
    @SerializedName("enableipayaeps")
    private boolean enableipayaeps;
    @SerializedName("enableipayaepsdaily2fa")
    private boolean enableipayaepsdaily2fa;
    @SerializedName("enableipayaepsekyc")
    private boolean enableipayaepsekyc;
    @SerializedName("enableipayaepstxn2fa")
    private boolean enableipayaepstxn2fa;
    @SerializedName("enablelifeinsurance")
    private boolean enablelifeinsurance;
    @SerializedName("enablelpggas")
    private boolean enablelpggas;
    @SerializedName("enableoffercheck")
    private boolean enableoffercheck;
    @SerializedName("enablepaysprintaepsdaily2fa")
    private boolean enablepaysprintaepsdaily2fa;
    @SerializedName("enablepaysprintaepsekyc")
    private boolean enablepaysprintaepsekyc;
    @SerializedName("enablepaysprintaepstxn2fa")
    private boolean enablepaysprintaepstxn2fa;
    @SerializedName("enablepgupinativedmr")
    private boolean enablepgupinativedmr;
    @SerializedName("enablepostpaid")
    private boolean enablepostpaid;
    @SerializedName("enablerazorpayupiintent")
    private boolean enablerazorpayupiintent;
    @SerializedName("enablevoicenotification")
    private boolean enablevoicenotification;
    @SerializedName("isekokycapproved")
    private boolean isekokycapproved;
    @SerializedName("isezypaykycapproved")
    private boolean isezypaykycapproved;
    @SerializedName("ismahagramkycapproved")
    private boolean ismahagramkycapproved;
    @SerializedName("ispaysprintkycapproved")
    private boolean ispaysprintkycapproved;
    /**
     * A nested object bound into a Kyc instance. It is null when the key is missing, independently
     * of the flat kycstatus and kycremark Strings above.
     */
    @SerializedName("kyc")
    private Kyc kyc;
    @SerializedName("lastactivity")
    private String lastactivity;
    @SerializedName("outletname")
    private String outletname;
    /**
     * An amount held as text, as with jiophonebookingamount.
     */
    @SerializedName("pancardbookingamount")
    private String pancardbookingamount;
    /**
     * Held as Object, while referraltitle and referralmessage are Strings. An array here arrives
     * as a List of generic values.
     */
    @SerializedName("referralnotes")
    private Object referralnotes;
    @SerializedName("referraltitle")
    private String referraltitle;
    @SerializedName("role")
    private String role;
    @SerializedName("separatebusbookingbalance")
    private boolean separatebusbookingbalance;
    @SerializedName("taip1")
    private Object taip1;
    @SerializedName("taip2")
    private Object taip2;
    @SerializedName("taip3")
    private Object taip3;
    @SerializedName("taiv1")
    private Object taiv1;
    @SerializedName("taiv2")
    private Object taiv2;
    @SerializedName("taiv3")
    private Object taiv3;
    /**
     * Transaction totals are Strings. JSON 42 becomes "42" and 42.0 stays "42.0", so a caller
     * parsing with Integer.parseInt must allow for the decimal form.
     */
    @SerializedName("totalactivations")
    private String totalactivations;
    @SerializedName("totalbilling")
    private String totalbilling;
    @SerializedName("totalfailed")
    private String totalfailed;
    @SerializedName("totalpending")
    private String totalpending;
    @SerializedName("totalrefund")
    private String totalrefund;
    @SerializedName("totalsales")
    private String totalsales;
    @SerializedName("totalsuccess")
    private String totalsuccess;

    /**
     * Getters throughout return the field directly, with no conversion, defaulting or copying. A
     * String getter returns null for an absent key and a boolean getter returns false.
     */
    public boolean isEnabledmr6() {
        return enabledmr6;
    }

    public boolean isEnablelpggas() {
        return enablelpggas;
    }

    public String getPayumoneyPgPaymentMethods() {
        return payumoneyPgPaymentMethods;
    }
    /**
     * Reads a field that is declared just below. Java allows a method to refer to a field declared
     * later, and Gson binds that field the same way as the others.
     */
    public boolean isEnablemdealer() {
        return enablemdealer;
    }

    /**
     * Declared among the methods rather than with the other fields. It is still bound from
     * "enablemdealer" like every other annotated field.
     */
    @SerializedName("enablemdealer")
    private boolean enablemdealer;
    @SerializedName("downlinememberpackage")
    private String downlinememberpackage;

    public String getDownlinememberpackage() {
        return downlinememberpackage;
    }

    public boolean isEnablekyc() {
        return enablekyc;
    }

    public boolean isEnableslutility() {
        return enableslutility;
    }

    public boolean isEnablerazorpaypg() {
        return enablerazorpaypg;
    }

    public String getUserid() {
        return userid;
    }

    public String getIconpath() {
        return iconpath;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public boolean isEnableloan() {
        return enableloan;
    }

    public boolean isAllowcreatesdealer() {
        return allowcreatesdealer;
    }

    public boolean isEnablefastag() {
        return enablefastag;
    }

    public boolean isEnableslbanking() {
        return enableslbanking;
    }

    /**
     * Returns Object. A numeric package value arrives as a Double, so callers convert before using
     * it as an id.
     */
    public Object getDownlineretailerpackage() {
        return downlineretailerpackage;
    }

    public String getState() {
        return state;
    }

    public boolean isIpaydmrkycmandatory() {
        return ipaydmrkycmandatory;
    }

    public boolean isEnablepaytmupiintent() {
        return enablepaytmupiintent;
    }


    /**
     * Returns the list instance Gson created, not a copy. Elements a caller adds or removes are
     * seen by every later caller of getNotices on this object.
     */
    public List<LoginBean.NoticesBean> getNotices() {
        return notices;
    }

    public boolean isEnablevoicenotification() {
        return enablevoicenotification;
    }

    public String getLastlogin() {
        return lastlogin;
    }

    public boolean isEnablesdealer() {
        return enablesdealer;
    }

    public String getMainwalletname() {
        return mainwalletname;
    }

    public boolean isEnableinstantpaydmr() {
        return enableinstantpaydmr;
    }

    public String getUtipassword() {
        return utipassword;
    }

    public String getReferralmessage() {
        return referralmessage;
    }

    public boolean isEnablegas() {
        return enablegas;
    }

    /**
     * Returns Object. For a JSON value 50000 this is the Double 50000.0, and ((Number)
     * value).intValue() gives 50000. A quoted "50000" would instead be a String and fail that
     * cast.
     */
    public Object getPgmaxamt() {
        return pgmaxamt;
    }

    public boolean isEnablesubscriptionfees() {
        return enablesubscriptionfees;
    }

    public boolean isEnablehospital() {
        return enablehospital;
    }

    public boolean isEnablemunicipalservices() {
        return enablemunicipalservices;
    }

    public String getAddunitid() {
        return addunitid;
    }

    /**
     * Returns text, not a boolean. Callers test it with a string comparison such as
     * "true".equals(...).
     */
    public String getEnablemembers() {
        return enablemembers;
    }


    public String getEkoUserCode() {
        return ekoUserCode;
    }

    public boolean isEnablemutualfund() {
        return enablemutualfund;
    }

    public String getEzypayretailerid() {
        return ezypayretailerid;
    }

    public String getMdealermenuname() {
        return mdealermenuname;
    }

    public boolean isEnablepostpaid() {
        return enablepostpaid;
    }

    public boolean isEnablewaterbill() {
        return enablewaterbill;
    }

    public String getRole() {
        return role;
    }

    public boolean isEnablegiftingsolutions() {
        return enablegiftingsolutions;
    }

    public String getVendormenuname() {
        return vendormenuname;
    }

    public String getPancardbookingopcode() {
        return pancardbookingopcode;
    }

    public boolean isSeparategasbalance() {
        return separategasbalance;
    }

    public boolean isEnableactivationtarget() {
        return enableactivationtarget;
    }

    public String getDmrbalance() {
        return dmrbalance;
    }

    public String getPlanapiname() {
        return planapiname;
    }

    public String getEmail() {
        return email;
    }

    public String getApimembermenuname() {
        return apimembermenuname;
    }

    public String getRemainingbillingtarget() {
        return remainingbillingtarget;
    }

    public String getAddress() {
        return address;
    }

    public boolean isEnablemobile() {
        return enablemobile;
    }

    public boolean isIsgstinverified() {
        return isgstinverified;
    }

    public boolean isAllowcreatemdealer() {
        return allowcreatemdealer;
    }

    public String getRazorpayKeyDmr() {
        return razorpayKeyDmr;
    }

    public boolean isIspaysprintkycapproved() {
        return ispaysprintkycapproved;
    }

    public boolean isEnableekoimps() {
        return enableekoimps;
    }

    public boolean isSeparatebusbookingbalance() {
        return separatebusbookingbalance;
    }

    public String getIpayoutletid() {
        return ipayoutletid;
    }

    public Object getPgupinativemaxamt() {
        return pgupinativemaxamt;
    }

    public boolean isSeparatehotelbookingbalance() {
        return separatehotelbookingbalance;
    }

    public boolean isEnablemicroatm() {
        return enablemicroatm;
    }

    /**
     * Returns 0 when the key is missing, which cannot be told apart from a real count of zero.
     */
    public int getQrechargecount() {
        return qrechargecount;
    }

    public boolean isEnablecashfreeautocollect() {
        return enablecashfreeautocollect;
    }

    public String getSdealermenuname() {
        return sdealermenuname;
    }

    public boolean isEnablehousingsociety() {
        return enablehousingsociety;
    }

    public String getUtiusername() {
        return utiusername;
    }

    public Object getAtaip3() {
        return ataip3;
    }

    public boolean isIsezypaykycapproved() {
        return isezypaykycapproved;
    }

    public Object getAtaip1() {
        return ataip1;
    }

    public Object getAtaip2() {
        return ataip2;
    }

    public boolean isEnableeducationfees() {
        return enableeducationfees;
    }

    public boolean isSeparatedmrbalance() {
        return separatedmrbalance;
    }

    public boolean isEnabledthconnection() {
        return enabledthconnection;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isIsmobileverified() {
        return ismobileverified;
    }

    public String getPancardfilepath() {
        return pancardfilepath;
    }

    public Object getPgupinativeminamt() {
        return pgupinativeminamt;
    }

    public boolean isEnablepgupinativedmr() {
        return enablepgupinativedmr;
    }

    public String getSaletarget() {
        return saletarget;
    }

    public boolean isEnablecredit() {
        return enablecredit;
    }

    public String getCommwalletname() {
        return commwalletname;
    }

    public boolean isEnablelandline() {
        return enablelandline;
    }

    public String getTotalsuccess() {
        return totalsuccess;
    }

    public String getTotalactivations() {
        return totalactivations;
    }

    /**
     * May return null when the payload had no lastrecharge object. The returned instance is the
     * one Gson built and is shared with every caller.
     */
    public Lastrecharge getLastrecharge() {
        return lastrecharge;
    }

    public boolean isEnableslpostpaid() {
        return enableslpostpaid;
    }

    public boolean isCreatepin() {
        return createpin;
    }

    /**
     * Null when the payload omits "kyc". This result is independent of getKycstatus, which reads a
     * separate flat field.
     */
    public Kyc getKyc() {
        return kyc;
    }

    public String getDistrict() {
        return district;
    }

    public boolean isEnablememberlist() {
        return enablememberlist;
    }

    public boolean isAllowaddbalance() {
        return allowaddbalance;
    }

    public boolean isIscreatedbyadmin() {
        return iscreatedbyadmin;
    }

    public String getFirstname() {
        return firstname;
    }

    public boolean isSeparatedthconbalance() {
        return separatedthconbalance;
    }

    public boolean isEditemail() {
        return editemail;
    }

    public boolean isEnabledealer() {
        return enabledealer;
    }

    public boolean isEnablebulkimps() {
        return enablebulkimps;
    }

    public Object getTaip1() {
        return taip1;
    }

    public Object getTaip2() {
        return taip2;
    }

    public Object getTaip3() {
        return taip3;
    }

    public boolean isEnableflight() {
        return enableflight;
    }

    public boolean isValidateaepssettlementamt() {
        return validateaepssettlementamt;
    }

    public boolean isEnablecreditcard() {
        return enablecreditcard;
    }

    public boolean isEnableezypaysettlement() {
        return enableezypaysettlement;
    }

    public boolean isEnabletrafficchallan() {
        return enabletrafficchallan;
    }

    public boolean isEnableaepssettlement() {
        return enableaepssettlement;
    }

    public boolean isEnableipayaeps() {
        return enableipayaeps;
    }

    public boolean isEnablevendor() {
        return enablevendor;
    }

    public boolean isEnableinsurance() {
        return enableinsurance;
    }

    /**
     * Returns the raw Object form, usually a String or null, so a cast to String needs an
     * instanceof check first.
     */
    public Object getTaluk() {
        return taluk;
    }

    public String getEzypaymerchantid() {
        return ezypaymerchantid;
    }

    public boolean isAllowreversebalance() {
        return allowreversebalance;
    }

    public boolean isEnableutilities() {
        return enableutilities;
    }

    public boolean isEnableoffercheck() {
        return enableoffercheck;
    }

    public boolean isEnablemplan() {
        return enablemplan;
    }

    public boolean isEnablejiophonebooking() {
        return enablejiophonebooking;
    }

    public boolean isEnablebroadband() {
        return enablebroadband;
    }

    public String getRazorpayKey() {
        return razorpayKey;
    }

    public String getApiToken() {
        return apiToken;
    }

    public boolean isIsekokycapproved() {
        return isekokycapproved;
    }

    public boolean isIspancardverified() {
        return ispancardverified;
    }

    public boolean isSeparateelectricitybalance() {
        return separateelectricitybalance;
    }

    public String getTotalpending() {
        return totalpending;
    }

    public String getJiophonebookingamount() {
        return jiophonebookingamount;
    }

    public String getUsername() {
        return username;
    }

    public boolean isEnablemerchantupigateway() {
        return enablemerchantupigateway;
    }

    public boolean isEnablebusbooking() {
        return enablebusbooking;
    }

    public String getTotalfailed() {
        return totalfailed;
    }

    public String getDmrwalletname() {
        return dmrwalletname;
    }

    public boolean isEnableecommerce() {
        return enableecommerce;
    }

    public boolean isEnablepancardapplication() {
        return enablepancardapplication;
    }

    public String getBalance() {
        return balance;
    }

    public boolean isSeparateantivirusbalance() {
        return separateantivirusbalance;
    }

    public Object getDownlinedistributorpackage() {
        return downlinedistributorpackage;
    }

    public boolean isEnabletranservedmr() {
        return enabletranservedmr;
    }

    public String getPincode() {
        return pincode;
    }

    public boolean isShowbackground() {
        return showbackground;
    }

    public String getDealermenuname() {
        return dealermenuname;
    }
    public boolean isAllowupdatepaymentrequests() {
        return allowupdatepaymentrequests;
    }

    public String getKycremark() {
        return kycremark;
    }

    public boolean isEnabledth() {
        return enabledth;
    }

    public boolean isValidateaadharandpan() {
        return validateaadharandpan;
    }
    public String getLastname() {
        return lastname;
    }

    public String getOutletname() {
        return outletname;
    }

  public String getDob() {
        return dob;
    }

    public boolean isEnableclubsandassociations() {
        return enableclubsandassociations;
    }

    public String getKycstatus() {
        return kycstatus;
    }

  public Object getDownlinemasterdistpackage() {
        return downlinemasterdistpackage;
    }

    public boolean isEnableelectricity() {
        return enableelectricity;
    }

    public boolean isEnableclareimps() {
        return enableclareimps;
    }

    public boolean isEnablecabletv() {
        return enablecabletv;
    }

   public boolean isIsipaykycapproved() {
        return isipaykycapproved;
    }

    public String getStatus() {
        return status;
    }

    public String getLastactivity() {
        return lastactivity;
    }

    public Object getAtaiv1() {
        return ataiv1;
    }

    public Object getAtaiv2() {
        return ataiv2;
    }

    public boolean isEnablepgmain() {
        return enablepgmain;
    }

    public boolean isEnablehotel() {
        return enablehotel;
    }


    public String getCity() {
        return city;
    }

    public boolean isSeparatepostpaidbalance() {
        return separatepostpaidbalance;
    }

    public boolean isEnableqrlinking() {
        return enableqrlinking;
    }

    public String getBackgroundimagepath() {
        return backgroundimagepath;
    }

    public String getTotalsales() {
        return totalsales;
    }

    public Object getAtaiv3() {
        return ataiv3;
    }

    public String getPancard() {
        return pancard;
    }

    public boolean isShowcustomermobileinelectricity() {
        return showcustomermobileinelectricity;
    }

    public boolean isEnableqrautosettlement() {
        return enableqrautosettlement;
    }

    public boolean isIsmahagramkycapproved() {
        return ismahagramkycapproved;
    }

    public String getPaytmPgPaymentMethods() {
        return paytmPgPaymentMethods;
    }

    public String getPgamtbox() {
        return pgamtbox;
    }

    public boolean isEnablepg() {
        return enablepg;
    }

    public boolean isEnablefingpayaeps() {
        return enablefingpayaeps;
    }

    public boolean isEnableekosettlement() {
        return enableekosettlement;
    }

    public boolean isAllowrequestpayment() {
        return allowrequestpayment;
    }

    public boolean isSeparateinsurancebalance() {
        return separateinsurancebalance;
    }

    public String getRazorpayPgPaymentMethods() {
        return razorpayPgPaymentMethods;
    }
    public String getActivationtarget() {
        return activationtarget;
    }

    public boolean isShowqrcode() {
        return showqrcode;
    }

    public String getUpinativeapi() {
        return upinativeapi;
    }

    public boolean isEnablewalletrecharge() {
        return enablewalletrecharge;
    }

    public boolean isEnabledatacard() {
        return enabledatacard;
    }

    public String getPancardbookingamount() {
        return pancardbookingamount;
    }

    public String getRemainingactivationtarget() {
        return remainingactivationtarget;
    }

    public String getBuswalletbalance() {
        return buswalletbalance;
    }

    public String getAadhaarfilepath() {
        return aadhaarfilepath;
    }

    public boolean isEnablelifeinsurance() {
        return enablelifeinsurance;
    }

    public Object getTaiv1() {
        return taiv1;
    }
    public Object getTaiv2() {
        return taiv2;
    }

    public boolean isIsaadharverified() {
        return isaadharverified;
    }
    public Object getTaiv3() {
        return taiv3;
    }


    public boolean isEnableapimember() {
        return enableapimember;
    }

    public String getTotalrefund() {
        return totalrefund;
    }

    public String getEzypayauthid() {
        return ezypayauthid;
    }

    public String getBulkpaytoken() {
        return bulkpaytoken;
    }

    public boolean isEnablebtincentive() {
        return enablebtincentive;
    }

    public boolean isIsfingpaykycapproved() {
        return isfingpaykycapproved;
    }

    public boolean isEnablehealthinsurance() {
        return enablehealthinsurance;
    }

    public boolean isEnabletrain() {
        return enabletrain;
    }

    public String getRemainingtarget() {
        return remainingtarget;
    }

    public boolean isEnablescantopay() {
        return enablescantopay;
    }

    public String getBillingtarget() {
        return billingtarget;
    }

    public boolean isSeparatebroadbandbalance() {
        return separatebroadbandbalance;
    }

    public String getCashfreePgPaymentMethods() {
        return cashfreePgPaymentMethods;
    }

    public Object getMinbalance() {
        return minbalance;
    }
    public boolean isSeparatewaterbillbalance() {
        return separatewaterbillbalance;
    }

    public String getFilesdomain() {
        return filesdomain;
    }

    public boolean isEnablepgdmr() {
        return enablepgdmr;
    }

    public boolean isEnablepgupinativemain() {
        return enablepgupinativemain;
    }
    public boolean isEnablebillingtarget() {
        return enablebillingtarget;
    }

    public String getAadhaarnumber() {
        return aadhaarnumber;
    }

    public boolean isEnablemoneytransferimps() {
        return enablemoneytransferimps;
    }

    public boolean isSeparateecommercebalance() {
        return separateecommercebalance;
    }

    public boolean isIsemailverified() {
        return isemailverified;
    }

    public boolean isAllowcreatemember() {
        return allowcreatemember;
    }

    public boolean isEnableiciciupiintent() {
        return enableiciciupiintent;
    }

    public String getPayumerchantkey() {
        return payumerchantkey;
    }

    public boolean isShowad() {
        return showad;
    }

    public String getGstin() {
        return gstin;
    }

    public Object getPgminamt() {
        return pgminamt;
    }

    public boolean isEnablerazorpayupiintent() {
        return enablerazorpayupiintent;
    }

    public boolean isEnableqrecharge() {
        return enableqrecharge;
    }

    public boolean isEnablemunicipaltaxes() {
        return enablemunicipaltaxes;
    }

    public String getMembermenuname() {
        return membermenuname;
    }

    public boolean isEnableupinative() {
        return enableupinative;
    }

    public String getPayumerchantsalt() {
        return payumerchantsalt;
    }

    public boolean isOtpstatus() {
        return otpstatus;
    }

    public boolean isEnableezypayaeps() {
        return enableezypayaeps;
    }

    public boolean isAllowcreatedealer() {
        return allowcreatedealer;
    }

    public String getTotalbilling() {
        return totalbilling;
    }

    public boolean isSeparateutilitiesbalance() {
        return separateutilitiesbalance;
    }

    public String getEzypaympin() {
        return ezypaympin;
    }

    public boolean isEnableslprepaid() {
        return enableslprepaid;
    }

    public boolean isEnableaeps() {
        return enableaeps;
    }

    public boolean isAllowcreatevendor() {
        return allowcreatevendor;
    }

    public Object getMinbalancedmr() {
        return minbalancedmr;
    }

    public boolean isEnabledynamickyc() {
        return enabledynamickyc;
    }

    public boolean isEnableaadhaarpay() {
        return enableaadhaarpay;
    }

    public boolean isEnabledmrnepal() {
        return enabledmrnepal;
    }

    public boolean isSeparatelandlinebalance() {
        return separatelandlinebalance;
    }

    public String getFingpayMerchantLoginPin() {
        return fingpayMerchantLoginPin;
    }

    public String getJiophonebookingopcode() {
        return jiophonebookingopcode;
    }

    public boolean isEnablevpaverification() {
        return enablevpaverification;
    }

    public String getScantopayopcode() {
        return scantopayopcode;
    }

    public boolean isEnableverifications() {
        return enableverifications;
    }

    public boolean isEnableaadhaarverify() {
        return enableaadhaarverify;
    }

    public boolean isEnablepanverify() {
        return enablepanverify;
    }

    public boolean isEnablevoteridverify() {
        return enablevoteridverify;
    }

    public boolean isEnabledlverify() {
        return enabledlverify;
    }

    public boolean isEnablecardbinverify() {
        return enablecardbinverify;
    }

    public boolean isEnablepassportverify() {
        return enablepassportverify;
    }

    public boolean isEnablercverify() {
        return enablercverify;
    }

    public boolean isEnablebankacverify() {
        return enablebankacverify;
    }

    public boolean isEnablevpaverify() {
        return enablevpaverify;
    }

    public boolean isEnableudyogaadhaarverify() {
        return enableudyogaadhaarverify;
    }

    public boolean isEnablegstinverify() {
        return enablegstinverify;
    }

    public boolean isEnablecompanyverify() {
        return enablecompanyverify;
    }

    public boolean isEnabledinverify() {
        return enabledinverify;
    }

    public boolean isEnableaadhaardemographicverify() {
        return enableaadhaardemographicverify;
    }

    public boolean isEnablecompanysearch() {
        return enablecompanysearch;
    }

    public boolean isEnableaadhaarpanlinkverify() {
        return enableaadhaarpanlinkverify;
    }

    public boolean isEnablesearchgstinbypan() {
        return enablesearchgstinbypan;
    }

    public boolean isEnablesearchifsc() {
        return enablesearchifsc;
    }

    public boolean isEnableaeps2faipay() {
        return enableaeps2faipay;
    }

    public boolean isEnableaeps2fafingpay() {
        return enableaeps2fafingpay;
    }

    public boolean isEnableaeps2faeko() {
        return enableaeps2faeko;
    }

    public boolean isEnableaeps2fapaysprint() {
        return enableaeps2fapaysprint;
    }

    public boolean isEnableaeps2faclareinfotech() {
        return enableaeps2faclareinfotech;
    }

    /**
     * Returns the same field as getIstermsaccepted, so both reflect any value stored through
     * settermsaccepted.
     */
    public String istermsaccepted() {
        return istermsaccepted;
    }

    /**
     * The only mutator in the class. It changes this in-memory object only, accepts null or any
     * text without checks, and a later Gson serialization of the object writes the new value under
     * "istermsaccepted".
     */
    public void settermsaccepted(String istermsaccepted) {
        this.istermsaccepted = istermsaccepted;
    }

    /**
     * Returns the same field as getCertificateurl, which is separate from certificateurlpdf and
     * certificateurlpng.
     */
    public String Certificateurl() {
        return certificateurl;
    }

    public String Agreementurl() {
        return agreementurl;
    }

    /**
     * Initialized to an empty string, so a payload without this key leaves "" rather than null. An
     * explicit JSON null still overwrites it with null, because Gson assigns nulls to
     * non-primitive fields.
     */
    @SerializedName("BankAccountNumber")
    private String BankAccountNumber = "";
    /**
     * The annotation key is in upper case and matched exactly. The same empty-string default and
     * null overwrite apply as for BankAccountNumber.
     */
    @SerializedName("IFSCODE")
    private String IFSCODE = "";

    public String getBankAccountNumber() {
        return BankAccountNumber;
    }

    public String getIFSCODE() {
        return IFSCODE;
    }

    public boolean isEnableekoaepsekyc() {
        return enableekoaepsekyc;
    }

    public boolean isEnableekoaepsdaily2fa() {
        return enableekoaepsdaily2fa;
    }

    public boolean isEnableekoaepstxn2fa() {
        return enableekoaepstxn2fa;
    }

    public boolean isEnableipayaepsekyc() {
        return enableipayaepsekyc;
    }

    public boolean isEnableipayaepsdaily2fa() {
        return enableipayaepsdaily2fa;
    }

    public boolean isEnableipayaepstxn2fa() {
        return enableipayaepstxn2fa;
    }

    public boolean isEnablepaysprintaepsekyc() {
        return enablepaysprintaepsekyc;
    }

    public boolean isEnablepaysprintaepsdaily2fa() {
        return enablepaysprintaepsdaily2fa;
    }

    public boolean isEnablepaysprintaepstxn2fa() {
        return enablepaysprintaepstxn2fa;
    }

    public boolean isEnablefingpayaepsekyc() {
        return enablefingpayaepsekyc;
    }

    public boolean isEnablefingpayaepsdaily2fa() {
        return enablefingpayaepsdaily2fa;
    }

    public boolean isEnablefingpayaepstxn2fa() {
        return enablefingpayaepstxn2fa;
    }

    public boolean isEnableclareinfotechaepsekyc() {
        return enableclareinfotechaepsekyc;
    }

    public boolean isEnableclareinfotechaepsdaily2fa() {
        return enableclareinfotechaepsdaily2fa;
    }

    public boolean isEnableclareinfotechaepstxn2fa() {
        return enableclareinfotechaepstxn2fa;
    }

    public boolean isEnableyesbankaepsekyc() {
        return enableyesbankaepsekyc;
    }

    public boolean isEnableyesbankaepsdaily2fa() {
        return enableyesbankaepsdaily2fa;
    }

    public boolean isEnableyesbankaepstxn2fa() {
        return enableyesbankaepstxn2fa;
    }

    /**
     * Returns the Object form of the minimum, with the same Double-or-String outcome as the other
     * Object amounts.
     */
    public Object getQrminamt() {
        return qrminamt;
    }
    public Object getQrmaxamt() {
        return qrmaxamt;
    }

    /**
     * Reads the field named auto, which is bound from the "enableauto" key.
     */
    public boolean isEnableauto() {
        return auto;
    }

    public boolean isAllowcreatefranchise() {
        return allowcreatefranchise;
    }

    public String getDownlinesuperdistpackage() {
        return downlinesuperdistpackage;
    }

    public boolean isEnablerental() {
        return enablerental;
    }

    public boolean isEnabledonation() {
        return enabledonation;
    }

    public boolean isEnablencmcrecharge() {
        return enablencmcrecharge;
    }

    public boolean isEnableantivirus() {
        return enableantivirus;
    }

    public String getCertificateurlpng() {
        return certificateurlpng;
    }

    public String getCertificateurlpdf() {
        return certificateurlpdf;
    }

    public boolean isEnablerecurringdeposit() {
        return enablerecurringdeposit;
    }

    public boolean isEnablenationalpensionsystem() {
        return enablenationalpensionsystem;
    }

    public boolean isEnableprepaidmeter() {
        return enableprepaidmeter;
    }

    public String getDefaultpaymentmode() {
        return defaultpaymentmode;
    }
    public String getReferraltitle() {
        return referraltitle;
    }

    public Object getReferralsteps() {
        return referralsteps;
    }

    /**
     * Returns referralcode, which is declared just below and bound from "referralcode". The method
     * name uses a different spelling from the key.
     */
    public String getReferalcode() {
        return referralcode;
    }
    /**
     * Returns the Object bound from "referralnotes". An array arrives as a List of generic values.
     */
    public Object getReferalnotes() {
        return referralnotes;
    }

    /**
     * Declared after the getter that reads it, which works in Java. An absent key leaves it null.
     */
    @SerializedName("referralcode")
    private String referralcode;

        /**
         * Returns the same field as istermsaccepted(), so both reflect a value set through
         * settermsaccepted.
         */
        public String getIstermsaccepted() {
        return istermsaccepted;
    }

    public String getCertificateurl() {
        return certificateurl;
    }

    public String getAgreementurl() {
        return agreementurl;
    }

    /**
     * These accessors have no get or is prefix. Tools that discover properties by JavaBean naming
     * will not see them, so callers reach these values only through these exact method names.
     */
    public String useragreementcomupgradeurl() {
        return useragreementcomupgradeurl;
    }

    public String comupgradeopcode() {
        return comupgradeopcode;
    }

    /**
     * Returns false both when the key is missing and when the server sends false. A quoted "true"
     * still gives true through Gson's boolean parsing.
     */
    public boolean comupgradedone() {
        return comupgradedone;
    }

    public String comupgradetext() {
        return comupgradetext;
    }

}
