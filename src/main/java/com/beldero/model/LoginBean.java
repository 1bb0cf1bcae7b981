/*
 * Carries the login response as plain data that Gson fills from JSON. Each public field is bound
 * to one JSON key by @SerializedName, and the three nested classes hold the nested objects for
 * notices, the last recharge and the KYC record. Nothing here reads, checks or changes the fields;
 * callers read them directly after parsing and decide what the strings, flags and limits mean.
 * Every field carries @Expose, so a Gson built to skip unannotated fields still reads all of them.
 * Renaming a Java field leaves parsing unchanged, while editing a key string changes which JSON
 * value the field receives.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Field types follow the server's values rather than one scheme: money-like values such as balance
 * and the totals are Strings, while limits such as minbalance are doubles, so comparing the two
 * kinds needs a parse of the String first.
 */
public class LoginBean extends BaseSerializable {

    /**
     * status and statuscode are both Strings; Gson reads a JSON number into a String field as its
     * literal text, so a statuscode of 1 arrives as "1" and compares only as text.
     */
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("statuscode")
    public String statuscode;
    /**
     * Role is free text as sent; the menu-name fields further down are separate keys, and nothing
     * in this class links a role to any of them.
     */
    @Expose
    @SerializedName("role")
    public String role;

    /**
     * Held as a String, so an id sent either as a JSON number or as a JSON string ends up as text
     * and no numeric range applies.
     */
    @Expose
    @SerializedName("userid")
    public String userid;
    @Expose
    @SerializedName("username")
    public String username;
    @Expose
    @SerializedName("firstname")
    public String firstname;
    @Expose
    @SerializedName("lastname")
    public String lastname;
    @Expose
    @SerializedName("email")
    public String email;
    /**
     * A String, unlike minbalance below; with balance "150.50" and minbalance 100.0, a caller
     * parses the text to 150.5 before comparing, and non-numeric text makes that parse throw.
     */
    @Expose
    @SerializedName("balance")
    public String balance;
    /**
     * No initializer exists, so a missing or null key leaves 0.0, which reads the same as an
     * explicit zero from the server.
     */
    @Expose
    @SerializedName("minbalance")
    public double minbalance;
    /**
     * The JSON key is capitalized as "Remarks", and Gson matches key names case-sensitively, so a
     * response that sends "remarks" leaves this field null.
     */
    @Expose
    @SerializedName("Remarks")
    public String remarks;
    @Expose
    @SerializedName("address")
    public String address;
    @Expose
    @SerializedName("pancard")
    public String pancard;
    @Expose
    @SerializedName("city")
    public String city;
    @Expose
    @SerializedName("district")
    public String district;
    @Expose
    @SerializedName("state")
    public String state;
    @Expose
    @SerializedName("pincode")
    public String pincode;
    /**
     * Held as raw text with no date parsing, so its format is whatever the server sends.
     */
    @Expose
    @SerializedName("dob")
    public String dob;

    @Expose
    @SerializedName("kycstatus")
    public String kycstatus;
    @Expose
    @SerializedName("iconpath")
    public String iconpath;
    @Expose
    @SerializedName("outletname")
    public String outletname;

    @Expose
    @SerializedName("lastlogin")
    public String lastlogin;
    @Expose
    @SerializedName("lastactivity")
    public String lastactivity;
    /**
     * Gson takes the element type NoticesBean from the field's generic signature. When the key is
     * absent the field stays null rather than an empty list, so iterating needs a null check
     * first.
     */
    @Expose
    @SerializedName("notices")
    public List<NoticesBean> notices;
    @Expose
    @SerializedName("upinativeapi")
    public String upinativeapi;
    /**
     * The minimum and maximum are independent doubles. Nothing here checks that the minimum does
     * not exceed the maximum, and both default to 0.0 when their keys are absent.
     */
    @Expose
    @SerializedName("pgupinativemaxamt")
    public double pgupinativemaxamt;
    @Expose
    @SerializedName("pgupinativeminamt")
    public double pgupinativeminamt;
    /**
     * The wallet and menu name Strings are taken as sent; a missing key yields null, not an empty
     * string.
     */
    @Expose
    @SerializedName("mainwalletname")
    public String mainwalletname;
    @Expose
    @SerializedName("commwalletname")
    public String commwalletname;
    @Expose
    @SerializedName("mdealermenuname")
    public String mdealermenuname;
    @Expose
    @SerializedName("sdealermenuname")
    public String sdealermenuname;
    @Expose
    @SerializedName("dealermenuname")
    public String dealermenuname;
    @Expose
    @SerializedName("membermenuname")
    public String membermenuname;
    @Expose
    @SerializedName("vendormenuname")
    public String vendormenuname;
    @Expose
    @SerializedName("planapiname")
    public String planapiname;
    @Expose
    @SerializedName("razorpay_key")
    public String razorpayKey;
    @Expose
    @SerializedName("razorpay_key_dmr")
    public String razorpayKeyDmr;
    /**
     * An int field. Gson accepts 3 or 3.0, but a fractional value such as 3.5 raises
     * JsonSyntaxException and aborts the whole parse; a missing key leaves 0.
     */
    @Expose
    @SerializedName("qrechargecount")
    public int qrechargecount;

    /**
     * Parsed into LastrechargeBean. It stays null when the key is absent or JSON null, so reading
     * lastrecharge.amt needs a null check.
     */
    @Expose
    @SerializedName("lastrecharge")
    public LastrechargeBean lastrecharge;
    /**
     * The counts and sums from here on are Strings, so any arithmetic on them starts with a parse
     * that fails on non-numeric text.
     */
    @Expose
    @SerializedName("totalsuccess")
    public String totalsuccess;
    @Expose
    @SerializedName("totalfailed")
    public String totalfailed;
    @Expose
    @SerializedName("totalrefund")
    public String totalrefund;
    @Expose
    @SerializedName("totalpending")
    public String totalpending;
    @Expose
    @SerializedName("totalsales")
    public String totalsales;
    @Expose
    @SerializedName("buswalletbalance")
    public String buswalletbalance;
    @Expose
    @SerializedName("dmrbalance")
    public String dmrbalance;
    @Expose
    @SerializedName("eko_user_code")
    public String ekoUserCode;

    /**
     * Each payment-method list arrives as one String; any splitting into separate methods happens
     * outside this class.
     */
    @Expose
    @SerializedName("cashfree_pg_payment_methods")
    public String cashfreePgPaymentMethods;
    @Expose
    @SerializedName("razorpay_pg_payment_methods")
    public String razorpayPgPaymentMethods;
    @Expose
    @SerializedName("paytm_pg_payment_methods")
    public String paytmPgPaymentMethods;
    @Expose
    @SerializedName("payumoney_pg_payment_methods")
    public String payumoneyPgPaymentMethods;
    @Expose
    @SerializedName("ezypaymerchantid")
    public String ezypaymerchantid;
    @Expose
    @SerializedName("ezypayretailerid")
    public String ezypayretailerid;
    @Expose
    @SerializedName("ezypayauthid")
    public String ezypayauthid;
    @Expose
    @SerializedName("ezypaympin")
    public String ezypaympin;
    @Expose
    @SerializedName("fingpay_merchantLoginPin")
    public String fingpayMerchantloginpin;
    /**
     * Target, remaining and total values arrive as separate Strings. None is derived from another
     * here, so a remaining value is not recomputed when a target changes.
     */
    @Expose
    @SerializedName("activationtarget")
    public String activationtarget;
    @Expose
    @SerializedName("remainingactivationtarget")
    public String remainingactivationtarget;
    @Expose
    @SerializedName("totalactivations")
    public String totalactivations;
    @Expose
    @SerializedName("billingtarget")
    public String billingtarget;
    @Expose
    @SerializedName("remainingbillingtarget")
    public String remainingbillingtarget;
    @Expose
    @SerializedName("totalbilling")
    public String totalbilling;
    @Expose
    @SerializedName("saletarget")
    public String saletarget;
    @Expose
    @SerializedName("remainingtarget")
    public String remainingtarget;
    @Expose
    @SerializedName("utipassword")
    public String utipassword;
    @Expose
    @SerializedName("utiusername")
    public String utiusername;
    @Expose
    @SerializedName("dmrwalletname")
    public String dmrwalletname;

    /**
     * A boolean field reads a JSON true or false directly. A quoted string goes through
     * Boolean.parseBoolean, so "true" gives true while "1" gives false, and a bare number such as
     * 1 fails the parse. A missing key leaves false.
     */
    @Expose
    @SerializedName("ipaydmrkycmandatory")
    public boolean ipaydmrkycmandatory;
    @Expose
    @SerializedName("minbalancedmr")
    public double minbalancedmr;
    @Expose
    @SerializedName("validateaepssettlementamt")
    public boolean validateaepssettlementamt;
    @Expose
    @SerializedName("validateaadharandpan")
    public boolean validateaadharandpan;
    /**
     * Each separate*balance flag is its own key. The class does not tie any flag to a balance
     * String, so callers choose which balance applies to a service.
     */
    @Expose
    @SerializedName("separatedmrbalance")
    public boolean separatedmrbalance;
    @Expose
    @SerializedName("separatehotelbookingbalance")
    public boolean separatehotelbookingbalance;
    @Expose
    @SerializedName("separatebusbookingbalance")
    public boolean separatebusbookingbalance;
    @Expose
    @SerializedName("separateecommercebalance")
    public boolean separateecommercebalance;
    @Expose
    @SerializedName("separatepostpaidbalance")
    public boolean separatepostpaidbalance;
    @Expose
    @SerializedName("separatelandlinebalance")
    public boolean separatelandlinebalance;
    @Expose
    @SerializedName("separatebroadbandbalance")
    public boolean separatebroadbandbalance;
    @Expose
    @SerializedName("separategasbalance")
    public boolean separategasbalance;
    @Expose
    @SerializedName("separateinsurancebalance")
    public boolean separateinsurancebalance;
    @Expose
    @SerializedName("separateelectricitybalance")
    public boolean separateelectricitybalance;
    @Expose
    @SerializedName("separatewaterbillbalance")
    public boolean separatewaterbillbalance;
    @Expose
    @SerializedName("separateutilitiesbalance")
    public boolean separateutilitiesbalance;
    @Expose
    @SerializedName("separateantivirusbalance")
    public boolean separateantivirusbalance;
    @Expose
    @SerializedName("separatedthconbalance")
    public boolean separatedthconbalance;
    @Expose
    @SerializedName("showad")
    public boolean showad;
    /**
     * Only the domain text is stored here; path fields such as iconpath and backgroundimagepath
     * are kept apart, and nothing here joins them.
     */
    @Expose
    @SerializedName("filesdomain")
    public String filesdomain;
    @Expose
    @SerializedName("referralmessage")
    public String referralmessage;

    /**
     * Three numbered pairs of doubles, each read from its own key. The class neither links taiv2
     * to taip2 nor orders the pairs, and each value is 0.0 when its key is missing.
     */
    @Expose
    @SerializedName("taiv1")
    public double taiv1;
    @Expose
    @SerializedName("taiv2")
    public double taiv2;
    @Expose
    @SerializedName("taiv3")
    public double taiv3;
    @Expose
    @SerializedName("taip1")
    public double taip1;
    @Expose
    @SerializedName("taip2")
    public double taip2;
    @Expose
    @SerializedName("taip3")
    public double taip3;

    /**
     * Same pattern as the pairs above under separate keys, so a value under taiv1 never fills
     * ataiv1 or the reverse.
     */
    @Expose
    @SerializedName("ataiv1")
    public double ataiv1;
    @Expose
    @SerializedName("ataiv2")
    public double ataiv2;
    @Expose
    @SerializedName("ataiv3")
    public double ataiv3;
    @Expose
    @SerializedName("ataip1")
    public double ataip1;
    @Expose
    @SerializedName("ataip2")
    public double ataip2;
    @Expose
    @SerializedName("ataip3")
    public double ataip3;
    @Expose
    @SerializedName("bulkpaytoken")
    public String bulkpaytoken;

    @Expose
    @SerializedName("enablebulkimps")
    public boolean enablebulkimps;
    @Expose
    @SerializedName("enabledmrnepal")
    public boolean enabledmrnepal;
    @Expose
    @SerializedName("apimembermenuname")
    public String apimembermenuname;
    @Expose
    @SerializedName("enableapimember")
    public boolean enableapimember;
    @Expose
    @SerializedName("enableclareimps")
    public boolean enableclareimps;
    /**
     * Unlike the boolean enable* flags around it, this is a String. Gson's String adapter turns a
     * JSON true into "true", so a check written as a boolean test does not apply here.
     */
    @Expose
    @SerializedName("enablemembers")
    public String enablemembers;

    /**
     * The key is camel-cased "apiToken" while the field is all lower case; the match rests on the
     * key string alone.
     */
    @Expose
    @SerializedName("apiToken")
    public String apitoken;

    @Expose
    @SerializedName("enablepg")
    public boolean enablepg;
    @Expose
    @SerializedName("enablerazorpaypg")
    public boolean enablerazorpaypg;
    /**
     * A String, while the bounds below are doubles.
     */
    @Expose
    @SerializedName("pgamtbox")
    public String pgamtbox;
    /**
     * A response without pgmaxamt leaves 0.0 here, which cannot be told apart from an explicit
     * zero; for example, pgminamt 10.0 with an absent pgmaxamt gives a maximum below the minimum.
     */
    @Expose
    @SerializedName("pgminamt")
    public double pgminamt;
    @Expose
    @SerializedName("pgmaxamt")
    public double pgmaxamt;
    @Expose
    @SerializedName("iscreatedbyadmin")
    public boolean iscreatedbyadmin;
    @Expose
    @SerializedName("enablepgdmr")
    public boolean enablepgdmr;
    @Expose
    @SerializedName("enablepgmain")
    public boolean enablepgmain;
    @Expose
    @SerializedName("enableupinative")
    public boolean enableupinative;
    @Expose
    @SerializedName("enablepgupinativedmr")
    public boolean enablepgupinativedmr;
    @Expose
    @SerializedName("enablepgupinativemain")
    public boolean enablepgupinativemain;
    /**
     * Parsed into KycBean. Top-level fields such as pancard, aadhaarnumber and gstin have
     * namesakes inside it, and each copy is read only from its own level of the JSON.
     */
    @Expose
    @SerializedName("kyc")
    public KycBean kyc;

    /**
     * Feature switches, one key each. An omitted key leaves the flag false, and Gson ignores JSON
     * keys that have no matching field, so a key the server adds has no effect until a field is
     * declared for it.
     */
    @Expose
    @SerializedName("enableutilities")
    public boolean enableutilities;
    @Expose
    @SerializedName("enablemobile")
    public boolean enablemobile;
    @Expose
    @SerializedName("enablelandline")
    public boolean enablelandline;
    @Expose
    @SerializedName("enablebroadband")
    public boolean enablebroadband;
    @Expose
    @SerializedName("enablepostpaid")
    public boolean enablepostpaid;
    @Expose
    @SerializedName("enabledth")
    public boolean enabledth;
    @Expose
    @SerializedName("enabledthconnection")
    public boolean enabledthconnection;
    @Expose
    @SerializedName("enableelectricity")
    public boolean enableelectricity;
    @Expose
    @SerializedName("enablewaterbill")
    public boolean enablewaterbill;
    @Expose
    @SerializedName("enablegas")
    public boolean enablegas;
    @Expose
    @SerializedName("enablelpggas")
    public boolean enablelpggas;
    @Expose
    @SerializedName("enablefastag")
    public boolean enablefastag;
    @Expose
    @SerializedName("enablecabletv")
    public boolean enablecabletv;
    @Expose
    @SerializedName("enableinsurance")
    public boolean enableinsurance;
    @Expose
    @SerializedName("showcustomermobileinelectricity")
    public boolean showcustomermobileinelectricity;
    @Expose
    @SerializedName("enablehotel")
    public boolean enablehotel;
    @Expose
    @SerializedName("enableflight")
    public boolean enableflight;
    @Expose
    @SerializedName("enabletrain")
    public boolean enabletrain;
    @Expose
    @SerializedName("enablebusbooking")
    public boolean enablebusbooking;
    @Expose
    @SerializedName("enablewalletrecharge")
    public boolean enablewalletrecharge;
    @Expose
    @SerializedName("enableecommerce")
    public boolean enableecommerce;
    @Expose
    @SerializedName("enableslutility")
    public boolean enableslutility;
    @Expose
    @SerializedName("enableiciciupiintent")
    public boolean enableiciciupiintent;
    @Expose
    @SerializedName("enableaeps")
    public boolean enableaeps;
    @Expose
    @SerializedName("enableaepssettlement")
    public boolean enableaepssettlement;
    @Expose
    @SerializedName("enableqrecharge")
    public boolean enableqrecharge;
    @Expose
    @SerializedName("enableqrautosettlement")
    public boolean enableqrautosettlement;
    @Expose
    @SerializedName("enableqrlinking")
    public boolean enableqrlinking;
    @Expose
    @SerializedName("enableezypayaeps")
    public boolean enableezypayaeps;
    @Expose
    @SerializedName("enableezypaysettlement")
    public boolean enableezypaysettlement;
    @Expose
    @SerializedName("enableipayaeps")
    public boolean enableipayaeps;
    @Expose
    @SerializedName("enableekoimps")
    public boolean enableekoimps;
    @Expose
    @SerializedName("enableekosettlement")
    public boolean enableekosettlement;
    @Expose
    @SerializedName("enablefingpayaeps")
    public boolean enablefingpayaeps;
    @Expose
    @SerializedName("enabledatacard")
    public boolean enabledatacard;
    @Expose
    @SerializedName("enablemicroatm")
    public boolean enablemicroatm;
    @Expose
    @SerializedName("enableinstantpaydmr")
    public boolean enableinstantpaydmr;
    @Expose
    @SerializedName("enabletranservedmr")
    public boolean enabletranservedmr;
    @Expose
    @SerializedName("enableclubsandassociations")
    public boolean enableclubsandassociations;
    @Expose
    @SerializedName("enablecredit")
    public boolean enablecredit;
    @Expose
    @SerializedName("enablesubscriptionfees")
    public boolean enablesubscriptionfees;
    @Expose
    @SerializedName("enableeducationfees")
    public boolean enableeducationfees;
    @Expose
    @SerializedName("enablemunicipaltaxes")
    public boolean enablemunicipaltaxes;
    @Expose
    @SerializedName("enablemunicipalservices")
    public boolean enablemunicipalservices;
    @Expose
    @SerializedName("enableoffercheck")
    public boolean enableoffercheck;
    @Expose
    @SerializedName("enablekyc")
    public boolean enablekyc;
    @Expose
    @SerializedName("editemail")
    public boolean editemail;
    @Expose
    @SerializedName("enablemoneytransferimps")
    public boolean enablemoneytransferimps;
    @Expose
    @SerializedName("enablebillingtarget")
    public boolean enablebillingtarget;
    @Expose
    @SerializedName("enableactivationtarget")
    public boolean enableactivationtarget;
    @Expose
    @SerializedName("enablebtincentive")
    public boolean enablebtincentive;

    @Expose
    @SerializedName("enableloan")
    public boolean enableloan;

    /**
     * Plain booleans like the rest; a missing key reads as false, the same as an explicit false.
     */
    @Expose
    @SerializedName("createpin")
    public boolean createpin;
    @Expose
    @SerializedName("otpstatus")
    public boolean otpstatus;
    /**
     * These values duplicate keys in KycBean but come from the top level of the response, so the
     * two copies can differ and neither fills the other.
     */
    @Expose
    @SerializedName("aadhaarnumber")
    public String aadhaarnumber;
    @Expose
    @SerializedName("aadhaarfilepath")
    public String aadhaarfilepath;
    @Expose
    @SerializedName("pancardfilepath")
    public String pancardfilepath;
    @Expose
    @SerializedName("addunitid")
    public String addunitid;

    /**
     * Permission flags are independent booleans; allowing one kind of creation implies nothing
     * about the others in this class.
     */
    @Expose
    @SerializedName("allowcreatedealer")
    public boolean allowcreatedealer;
    @Expose
    @SerializedName("allowcreatesdealer")
    public boolean allowcreatesdealer;
    @Expose
    @SerializedName("allowcreatemdealer")
    public boolean allowcreatemdealer;
    @Expose
    @SerializedName("allowcreatemember")
    public boolean allowcreatemember;
    @Expose
    @SerializedName("allowcreatevendor")
    public boolean allowcreatevendor;
    @Expose
    @SerializedName("allowaddbalance")
    public boolean allowaddbalance;
    @Expose
    @SerializedName("allowreversebalance")
    public boolean allowreversebalance;
    @Expose
    @SerializedName("allowupdatepaymentrequests")
    public boolean allowupdatepaymentrequests;
    @Expose
    @SerializedName("allowrequestpayment")
    public boolean allowrequestpayment;

    @Expose
    @SerializedName("showbackground")
    public boolean showbackground;
    @Expose
    @SerializedName("backgroundimagepath")
    public String backgroundimagepath;

    @Expose
    @SerializedName("enablememberlist")
    public boolean enablememberlist;

    /**
     * A String beside kycstatus; the two are separate keys with no link enforced here.
     */
    @Expose
    @SerializedName("kycremark")
    public String kycremark;
    @Expose
    @SerializedName("gstin")
    public String gstin;

    /**
     * Each verified or approved flag is its own key and defaults to false when absent, so a
     * missing key looks the same as an explicit not-verified.
     */
    @Expose
    @SerializedName("isaadharverified")
    public boolean isaadharverified;
    @Expose
    @SerializedName("isemailverified")
    public boolean isemailverified;
    @Expose
    @SerializedName("isgstinverified")
    public boolean isgstinverified;
    @Expose
    @SerializedName("ismobileverified")
    public boolean ismobileverified;
    @Expose
    @SerializedName("ispancardverified")
    public boolean ispancardverified;
    @Expose
    @SerializedName("isezypaykycapproved")
    public boolean isezypaykycapproved;
    @Expose
    @SerializedName("isfingpaykycapproved")
    public boolean isfingpaykycapproved;
    @Expose
    @SerializedName("isipaykycapproved")
    public boolean isipaykycapproved;
    @Expose
    @SerializedName("ismahagramkycapproved")
    public boolean ismahagramkycapproved;
    @Expose
    @SerializedName("ispaysprintkycapproved")
    public boolean ispaysprintkycapproved;


    @Expose
    @SerializedName("downlinememberpackage")
    public String downlinememberpackage;

    @Expose
    @SerializedName("enablecreditcard")
    public boolean enablecreditcard;

    @Expose
    @SerializedName("enablemerchantupigateway")
    public boolean enablemerchantupigateway;

    @Expose
    @SerializedName("enablepaytmupiintent")
    public boolean enablepaytmupiintent;

    @Expose
    @SerializedName("enablerazorpayupiintent")
    public boolean enablerazorpayupiintent;

    @Expose
    @SerializedName("enableslbanking")
    public boolean enableslbanking;

    @Expose
    @SerializedName("enableaadhaarpay")
    public boolean enableaadhaarpay;

    @Expose
    @SerializedName("enablepancardapplication")
    public boolean enablepancardapplication;
    /**
     * The booking amount is a String, while the payment limits are doubles. The opcode and the
     * amount are two unrelated keys, and either can be null.
     */
    @Expose
    @SerializedName("pancardbookingopcode")
    public String pancardbookingopcode;
    @Expose
    @SerializedName("pancardbookingamount")
    public String pancardbookingamount;

    @Expose
    @SerializedName("isekokycapproved")
    public boolean isekokycapproved;
    @Expose
    @SerializedName("enableslpostpaid")
    public boolean enableslpostpaid;
    @Expose
    @SerializedName("enableslprepaid")
    public boolean enableslprepaid;

    @Expose
    @SerializedName("ipayoutletid")
    public String ipayoutletid;

    @Expose
    @SerializedName("enablesdealer")
    public boolean enablesdealer;

    @Expose
    @SerializedName("enablemdealer")
    public boolean enablemdealer;
    @Expose
    @SerializedName("enabledealer")
    public boolean enabledealer;
    @Expose
    @SerializedName("enablehealthinsurance")
    public boolean enablehealthinsurance;
    @Expose
    @SerializedName("enablelifeinsurance")
    public boolean enablelifeinsurance;
    @Expose
    @SerializedName("enablegiftingsolutions")
    public boolean enablegiftingsolutions;
    @Expose
    @SerializedName("enablemplan")
    public boolean enablemplan;
    @Expose
    @SerializedName("enablehospital")
    public boolean enablehospital;
    @Expose
    @SerializedName("enablehousingsociety")
    public boolean enablehousingsociety;
    @Expose
    @SerializedName("enabletrafficchallan")
    public boolean enabletrafficchallan;
    @Expose
    @SerializedName("enablemutualfund")
    public boolean enablemutualfund;
    @Expose
    @SerializedName("payumerchantkey")
    public String payumerchantkey;
    @Expose
    @SerializedName("payumerchantsalt")
    public String payumerchantsalt;
    @Expose
    @SerializedName("enablecashfreeautocollect")
    public boolean enablecashfreeautocollect;

    @Expose
    @SerializedName("enablejiophonebooking")
    public boolean enablejiophonebooking;
    /**
     * Same opcode and amount String pair as pancardbookingopcode and pancardbookingamount, read
     * from separate keys.
     */
    @Expose
    @SerializedName("jiophonebookingopcode")
    public String jiophonebookingopcode;
    @Expose
    @SerializedName("jiophonebookingamount")
    public String jiophonebookingamount;

    @Expose
    @SerializedName("enablevoicenotification")
    public boolean enablevoicenotification;

    @Expose
    @SerializedName("enablevendor")
    public boolean enablevendor;

    @Expose
    @SerializedName("enablescantopay")
    public boolean enablescantopay;

    @Expose
    @SerializedName("enabledynamickyc")
    public boolean enabledynamickyc;

    /**
     * This is the last top-level key. The nested classes below are filled only through the
     * notices, lastrecharge and kyc fields.
     */
    @Expose
    @SerializedName("showqrcode")
    public boolean showqrcode;


    /**
     * The element type of notices; Gson creates one instance for each object in the notices array.
     */
    public class NoticesBean {

        /**
         * An int, so a type of 2 or 2.0 parses to 2, while 2.5 makes the whole parse fail.
         */
        @Expose
        @SerializedName("type")
        public int type;
        @Expose
        @SerializedName("message")
        public String message;
    }

    /**
     * Filled from the lastrecharge object. Its status is independent of the outer status although
     * both use the key "status", because each class maps keys only at its own level.
     */
    public class LastrechargeBean {

        @Expose
        @SerializedName("mn")
        public String mn;
        /**
         * amt is an int: 10 or 10.0 parse to 10, but a fractional 10.5 makes Gson throw
         * JsonSyntaxException for the whole response.
         */
        @Expose
        @SerializedName("amt")
        public int amt;
        @Expose
        @SerializedName("status")
        public String status;
        @Expose
        @SerializedName("providername")
        public String providername;
        /**
         * Kept as raw text with no time parsing, so ordering by it depends on the server's format.
         */
        @Expose
        @SerializedName("timestamp")
        public String timestamp;
    }

    /**
     * Filled from the kyc object; each member is a String holding an identifier or a file path
     * exactly as sent, with no format check.
     */
    public class KycBean {

        @Expose
        @SerializedName("pancard")
        public String pancard;
        @Expose
        @SerializedName("aadhaarnumber")
        public String aadhaarnumber;
        @Expose
        @SerializedName("profilepicturepath")
        public String profilepicturepath;
        @Expose
        @SerializedName("gstfilepath")
        public String gstfilepath;
        @Expose
        @SerializedName("aadhaarfilepathfront")
        public String aadhaarfilepathfront;
        @Expose
        @SerializedName("aadhaarfilepathback")
        public String aadhaarfilepathback;
        @Expose
        @SerializedName("pancardfilepath")
        public String pancardfilepath;
        @Expose
        @SerializedName("gstin")
        public String gstin;
        @Expose
        @SerializedName("bankpassbookfilepath")
        public String bankpassbookfilepath;
        @Expose
        @SerializedName("shoppicturepath")
        public String shoppicturepath;
        /**
         * Three distinct keys, each mapped to its own field; a value sent under one of them leaves
         * the other two null.
         */
        @Expose
        @SerializedName("aadhaarfilepath")
        public String aadhaarfilepath;
        @Expose
        @SerializedName("aadhaarfilepath2")
        public String aadhaarfilepath2;
        @Expose
        @SerializedName("aadhaarfile2path")
        public String aadhaarfile2path;
    }

}
