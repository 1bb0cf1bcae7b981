/*
 * Holds app-wide values as public static fields on AppConfig. These include request parameter and
 * screen-passing keys, server path fragments, display text, colour strings, date patterns, and
 * shared runtime state such as a Context, listener slots and on/off flags. There are no methods;
 * each value is set once when the class loads, in declaration order. Only a handful of fields are
 * final, so any class can read and also overwrite the rest, and a change is seen by every later
 * reader in the process.
 */
package com.beldero.config;

import android.content.Context;

import com.beldero.listener.AddMoneyListener;
import com.beldero.listener.BalUpdateListener;
import com.beldero.listener.DeleteListener;
import com.beldero.listener.RechargeListener;
import com.beldero.plan.planlistener.SelectListener;
import com.beldero.secure.PinListener;

/**
 * This file (AppConfig) is application configuration file.
 * Include all constants at one place.
 */
public class AppConfig {


    /**
     * Starts false; being non-final, it can be switched at runtime and every reader sees the new
     * value.
     */
    public static boolean LOG = false;
    /**
     * Process-wide Context slot with no initializer, so it stays null until some code assigns it;
     * reading it earlier yields null.
     */
    public static Context CONTEXTDATA;

    public static String NULL = "null";
    /**
     * Starts as "00" and, being non-final, can be overwritten, so readers get whatever was last
     * assigned.
     */
    public static String USER_TOKEN = "00";
    public static String AUTHORIZATION = "Authorization";
    public static String USER_LOGOUT = "logout";
    public static String USER_LOGOUT_ALL = "logoutalldevices";

    // User Details
    public static String EMAIL = "email";
    public static String MOBILE = "mobile";
    public static String NAME = "name";

    public static String CUST = "CUST";
    public static String OTC_CODE = "OTC";
    public static String IFSC = "IFSC";
    public static String ADDREFUND_TEXT = "ADDREFUND";
    public static String ADDCASHBACK_TEXT = "ADDCASHBACK";
    public static String BALTRANSFER_TEXT = "BALTRANSFER";
    /**
     * Ends with the rupee sign and a space so a formatted amount can be appended directly, e.g.
     * ACCOUNT_BAL + "120" gives "Balance : ₹ 120".
     */
    public static String ACCOUNT_BAL = "Balance : \u20B9 ";
    /**
     * Contains a newline, so in a multi-line view the appended amount appears on a second line
     * under the label.
     */
    public static String Account_Balance = "Account Balance is \n \u20B9 ";
    public static String YOUR_ACCOUNT_BALANCE = "Your Account Balance is \n \u20B9 ";
    public static String RUPEE_SIGN = "\u20B9 ";
    /**
     * Begins with a character from the Unicode private-use area, which shows as a glyph only in a
     * font that maps that code point; like ACCOUNT_BAL it ends ready for an amount.
     */
    public static String CARD = "\uf0d6 Card Balance \u20B9 ";
    public static String LIMIT = "\uf283 Transfer Limit Available \u20B9 ";
    /**
     * The rupee amounts are literal text, so changing what is actually charged or credited does
     * not update this message.
     */
    public static String VALID_TEXT = "This will deduct \u20B9 5 from your wallet and \u20B9 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
    public static String OPENING_TEXT = "OPENING BAL";
    public static String SUCCESS_TEXT = "SUCCESS";
    public static String REFUND_TEXT = "REFUND";
    public static String PENDING_TEXT = "PENDING";
    public static String FAILED_TEXT = "FAILED";

    /**
     * The leading space lets the marker follow an amount directly, e.g. "250" + SIGN_DR gives "250
     * DR".
     */
    public static String SIGN_DR = " DR";
    public static String SIGN_CR = " CR";
    /**
     * An HTML line break, so it splits lines only where the text is rendered as HTML; in plain
     * text it appears literally.
     */
    public static String BR = "<br/>";
    public static String OTP_DELIMITER = ":";
    public static String PLEASEWAIT = "please wait...";
    public static String PLEASEWAIT_GATEWAY = "We are verifying your payment status";
    public static String ERROR = "Internal Server Error";
    public static String ERROR404 = "The requested resource could not be found but may be available in the future.";
    public static String ERROR500 = "A generic error message, given when an unexpected condition was encountered and no more specific message is suitable";
    public static String ERROR504 = "The server was acting as a gateway or proxy and did not receive a timely response from the upstream server.";
    /**
     * Holds <br/> tags and typographic apostrophes, so like BR it needs HTML rendering to break
     * into lines.
     */
    public static String ERROR503 = "We’ll be back soon!<br/>Sorry for the inconvenience as we’re performing some maintenance at the moment. We’ll be back online shortly!<br/>— Dev Team<br/>";

    public static String RECHARGE_OF = "Recharge of ";
    public static String BILL_OF = "Bill pay of ";
    public static String Prepaid = "Prepaid";
    public static String Postpaid = "Postpaid";
    public static String DTH = "DTH";
    public static String LPG_Gas = "LPG Gas";
    public static String Electricity = "Electricity";
    public static String Landline = "Landline";
    public static String Water = "Water Bill";
    public static String Banking = "Banking";
    public static String Mutual_Fund = "Mutual Fund";
    public static String Data_Card = "Data Card";
    public static String Gift_Vouchers = "Gift Vouchers";
    public static String FASTAG = "FASTag";
    public static String Broadband = "Broadband";
    public static String Flight = "Flight";
    public static String WALLET_RECHARGE = "Wallets";
    public static String Insurance = "Insurance Payment API";
    public static String Bus_Ticket = "Bus Ticket";
    public static String Payouts = "Payouts";
    public static String Hospital = "Hospital";
    public static String Antivirus = "Antivirus";
    public static String TRAFFIC_CHALLAN = "Traffic Challan";
    public static String Education_Fees = "Education Fees";
    public static String Hotel = "Hotel";
    public static String Municipal_Services = "Municipal Services";
    public static String Cable_TV = "Cable TV";
    public static String Municipal_Taxes = "Municipal Taxes";
    public static String Utilities = "Utilities";
    public static String Credit_Card = "Credit Card Bill";
    public static String Subscription_Fees = "Subscription Fees";
    public static String LOAN = "Loan Repayment";
    public static String AEPS = "AEPS";
    public static String Metro = "Metro";
    public static String Train = "Train";
    public static String Movie_Tickets = "Movie Tickets";
    public static String Life_Insurance = "Life Insurance";
    public static String Health_Insurance = "Health Insurance";
    public static String Housing_Society = "Housing Society";
    public static String Clubs_and_Associations = "Clubs and Associations";
    public static String Gas = "Gas";
    public static String DTHCONNS = "DTH CONNECTION";
    public static String Rental = "Rental";
    public static String Donation = "Donation";
    public static String NCMC = "NCMC Recharge";
    public static String CMS = "CMS";
    public static String RECURRING_DEPOSIT = "Recurring Deposit";
    public static String NATIONAL_PENSION = "National Pension System";
    public static String PREPAID_METER = "Prepaid Meter";
    public static String OTT = "OTT";
    public static String MATM = "MATM";

    /**
     * SUCCESS through REFUND are colour strings, not status labels; the labels are the *_TEXT
     * fields above. Both the eight-digit #AARRGGBB form and the six-digit #RRGGBB form are
     * accepted by android.graphics.Color.parseColor, the six-digit form being fully opaque.
     */
    public static String SUCCESS = "#ff43ba02";
    /**
     * Six-digit form, so it parses as fully opaque, the same as a leading ff in the eight-digit
     * values.
     */
    public static String CONTINUE = "#22BB00";
    public static String CANCEL = "#FFA9A7A8";
    public static String FAILED = "#ffff4444";
    public static String PENDING = "#ff33b5e5";
    public static String REFUND = "#9C27B0";
    public static String ORANGE = "#FF3D00";
    public static String WHITE = "#FFFFFF";
    public static String WARNING = "#f4b400";

    public static String APP_COLOR = "#6d0094";
    public static String REFERRAL = "/refer/";

    /**
     * SimpleDateFormat patterns where MM is month and mm would be minutes, so swapping case
     * silently changes the output.
     */
    public static String DD_MM_YYYY = "dd-MM-yyyy";
    public static String YYYY_MM_DD = "yyyy-MM-dd";
    /**
     * Fixed-width digits with no separators, so text ordering of the results matches time
     * ordering; HH is the 24-hour clock.
     */
    public static final String YYYYMMDD_HHMMSS = "yyyyMMdd_HHmmss";

    public static String PAYU_URL = "/ws";
    /**
     * Built from PAYU_URL when the class loads, giving "/ws/getPayUData"; reassigning PAYU_URL
     * afterwards does not change this value.
     */
    public static String PAY_URL = PAYU_URL + "/getPayUData";
    public static String PAYU_SUCCESS_URL = "/integrations/PayUMoney/callbackPayUSuccess.ashx";
    public static String PAYU_FAIL_URL = "/integrations/PayUMoney/callbackPayUFail.ashx";
    public static String GENERAT_ORORDER_PAYUMONEY = "/generatororderpayumoney";

    public static int NOTIFICATION = 0;

    public static String VERSION = "Version ";
    public static String V = "v";
    /**
     * Ends with "id=" so an application package name is appended straight after it.
     */
    public static String PLAY_STORE = "http://play.google.com/store/apps/details?id=";
    /**
     * Contains the literal token TEXT inside the phone parameter, so that token must be replaced
     * with a number before use; message text goes after the trailing "text=".
     */
    public static String WHSAPP = "https://api.whatsapp.com/send?phone=TEXT&text=";

    /**
     * Same shape as PLAY_STORE but with the market scheme; the package name is appended directly.
     */
    public static String MARKET_PLAY_STORE = "market://details?id=";
    /**
     * Both extensions include the dot, so they are appended to a bare name without adding one.
     */
    public static String ICON_FORMAT = ".png";
    public static String ICON_FORMAT_JPG = ".jpg";
    /**
     * Slashes on both ends, so a base and a file name can be joined around it without extra
     * separators.
     */
    public static String PROFILE_IMAGE_PATH = "/Images/";

    /**
     * Kept as strings so they can go straight into request parameters; the int fields nearby are
     * separate values, not parsed forms of these.
     */
    public static String ROWS_NO = "50";
    public static String OFFSET_NO = "0";
    public static int HISTORY_SIZE_COMPARE = 0;
    public static String OFFSET_LAST = "10";
    /**
     * A pair of named boolean values; both are non-final, so reassigning either changes what every
     * later reader passes.
     */
    public static boolean SHOW_DIALOG = true;
    public static boolean SHOW_DIALOG_FALSE = false;
    public static int OFFSET_COMPARE = 20;
    public static int USER_SIZE_COMPARE = 0;

    public static long CACHEEXPIRATION = 3600;
    public static int TIME_SEC = 1000;
    public static String ROLL_BAR = "0";
    public static String SMS_ORIGIN = "ONE";
    /**
     * Expected count of OTP characters; input of another length needs checking against this value
     * before it is accepted.
     */
    public static int OTPLENGTH = 6;

    /**
     * Role names in their exact case: "user" is lower case while the others are capitalised, and
     * String.equals is case-sensitive, so comparisons must use these values as written.
     */
    public static String ROLE_USER = "user";
    public static String ROLE_VENDOR = "Vendor";
    public static String ROLE_MEMBER = "Member";
    public static String ROLE_DEALER = "Dealer";
    public static String ROLE_MDEALER = "MDealer";
    public static String ROLE_SDEALER = "SDealer";
    /**
     * The field name and its value differ; code compares against the value "Franchise".
     */
    public static String ROLE_ZONALHEAD = "Franchise";

    /**
     * Runtime switches that start at these values; being non-final, they can be flipped by any
     * class.
     */
    public static boolean PAYMENT_MODE = true;
    public static boolean BANK_ID_MODE = true;
    public static boolean CALL_MODE = false;

    public static String FROM = "from";
    public static String TO = "to";
    public static String TITLE = "title";
    public static String AMT = "amt";
    public static String DEVICENAME = "devicename";
    public static String V_A = "vamt";
    public static String V_E = "enablev";
    public static String VER = "version";


    public static String SELECTTYPE = "type";
    public static String VIEWBILLDATA = "viewbilldata";
    /**
     * Listener slots hold at most one listener each: a new assignment replaces the previous one,
     * and until assigned the slot is null, so calling through it without a null check throws
     * NullPointerException.
     */
    public static BalUpdateListener BALUPDATELISTENER_WALLET;
    public static BalUpdateListener BALUPDATELISTENER_CUST;

    public static String OPCODE = "OPCODE";
    public static String OPNAME = "OPNAME";
    public static String OPICON = "OPICON";
    public static String STATECODE = "statecode";
    public static DeleteListener DELETELISTENER;
    public static BalUpdateListener BALUPDATELISTENER;
    /**
     * MPLAN_CIRCLE and MPLAN_CIRCLE_R share the value "MPLAN_CIRCLE", and MPLAN_OP and MPLAN_OP_R
     * share "MPLAN_OP", so used as keys in one map or Intent they address the same entry.
     */
    public static String MPLAN_URL = "MPLAN_URL";
    public static String MPLAN_DTH_OP = "MPLAN_DTH_OP";
    public static String MPLAN_OP = "MPLAN_OP";
    public static String MPLAN_CIRCLE = "MPLAN_CIRCLE";
    public static String TYPE = "TYPE";
    public static String INPUT_NUMBER = "INPUTNUMBER";
    public static String TYPE_MOBILE = "MOBILE";
    /**
     * Same value as DTH above, so the two are interchangeable wherever only the value is compared.
     */
    public static String TYPE_DTH = "DTH";
    public static String TYPE_ALL = "ALL";
    public static String MPLAN_TOKEN_R = "MPLAN_TOKEN";
    public static String MPLAN_CIRCLE_R = "MPLAN_CIRCLE";
    public static String MPLAN_OP_R = "MPLAN_OP";
    public static String MPLAN_NO_R = "MPLAN_NO";

    public static String SIMPLE_ROFFER = "SIMPLE_ROFFER";
    public static String SIMPLE = "SIMPLE";
    public static String ROFFER = "ROFFER";
    /**
     * Both load flags start true and can be reset at runtime; whatever reads them sees the latest
     * assignment.
     */
    public static boolean BAL_LOAD = true;
    public static String Select_Circle = "Select Circle";
    public static String Select_Operator = "Select Operator";
    public static BalUpdateListener BALUPDATELISTENER_SP =null;
    public static boolean DMRBAL_LOAD =true;
    /**
     * Null until assigned, like the listener slots above.
     */
    public static SelectListener SELECTLISTENER =null;

    public static BalUpdateListener BALUPDATELISTENER_MONEY_CLARE =null;




    public static String DOMAIN_AEPS = "www.partner-portal.example";
    public static String SHA_256 = "";

    public static String MORE_SETTLEMENT = "Settlement";
    public static String ADD_SETTLEMENT_ACCOUNT_URL = "/addsettlementaccount";
    public static String GET_SETTLEMENT_ACCOUNTS_URL = "/getsettlementaccounts";
    public static String DO_SETTLEMENT_URL = "/dosettlement";
    public static String DELETE_SETTLEMENT_ACCOUNT_URL = "/deletesettlementaccount";


    /**
     * Unlike most path constants here, this one has no leading slash, so the string it is joined
     * to must already end with a separator or the two run together.
     */
    public static String RAZORPAY_URL = "generatororderrazorpay";
    public static String RAZORPAY_GET_CALLBACKPGAPP = "/integrations/Razorpay/razorpay.ashx";
   /**
    * Key names read from or written to a response or Intent; they must match exactly, including
    * underscores.
    */
   public static String RAZORPAY_PAYMENT_ID ="razorpay_payment_id";
  public static String RAZORPAY_ORDER_ID ="razorpay_order_id";
  public static  String RAZORPAY_SIGNATURE ="razorpay_signature";

    public static String VPA_TRANSFER_URL = "/vpatransfer";
    public static String TRANSFERER = "transferer";
     /**
      * BID, ACNAME and ACNO share their values with INTENT_BID, INTENT_NAME and INTENT_NO below,
      * so those pairs name the same key.
      */
     public static String BID ="bid";
    public static String BENEMOBILE ="benemobile";
     public static String ACNAME ="acname";
     public static String ACNO ="acno";
    public static String UPIHANDLE = "upihandle";
    public static String LATLONG = "latlong";
    public static String IDPROOFTYPE = "idprooftype";
    public static String IDPROOFNUMBER = "idproofnumber";
    public static String UPIDATA = "upidata";
    public static String AMOUNT = "amount";

    public static String GENERATE_MYQR_CLARE_URL = "/generatemyqr_dynamic";
    public static String GENERATE_CLARE_UPI_URL = "/generatedeeplinkdynamic";

    public static String GENERATE_MYQR_RAZORPAY_URL = "/generatemyqr_razorpay";
    public static String GENERATE_RAZORPAY_UPI_V5_URL = "/generatororderupinative_v5";

    public static String GENERATE_MYQR_ICICI_URL = "/generatemyqr_icici";
    public static String GENERATE_ICICI_UPI_V3_URL = "/generatororderupinative_v3";

    public static String GENERATE_MYQR_HDFC_URL = "/generatemyqr_hdfc";
    public static String GENERATE_HDFC_UPI_V7_URL = "/generatororderupinative_v7";

    public static String GENERATE_HDFC_PG_URL = "/generatororderhdfcpg";
    /**
     * No leading slash here or in GENERATE_ORORDER_UPI_AIRPAY_URL, unlike the neighbouring
     * version-suffixed paths that start with "/".
     */
    public static String GENERATE_ORORDER_UPI_GETEPAY_URL = "generatororderupinative_getepay";

    public static String VERIFY_UPI_AC = "/verifyupi";
    public static String GENERATE_ORORDER_UPI_AIRPAY_URL="generatororderupinative_airpay";
    public static String GENERATE_ORORDER_UPI_PAYU_URL = "/generatororderupinative_v8";
    public static String LINK ="https://travel.partner-portal.example/b2b/b2b_login";

    public static String MORE_FUND_TRANSFER_STATEMENT = "Fund Transfer";
    public static String MORE_DMR_FUND_TRANSFER_STATEMENT = "DMR Fund Transfer Statement";
    public static String MORE_FUND_RECEIVED_STATEMENT = "Fund Received";
    public static String MORE_DMR_FUND_RECEIVED_STATEMENT = "DMR Fund Received";

    public static String USER_FUND_TRANSFER_DOWNLINE = "DownLine Fund Transfer Statement";
    public static String USER_DMRFUND_TRANSFER_DOWNLINE = "DownLine DMR Fund Transfer Statement";

    /**
     * The statement paths have no leading slash, so they depend on a base that already ends in
     * one.
     */
    public static String FUND_TRANSFER_STATEMENT_URL = "fundtransferstatement";
    public static String DMRFUND_TRANSFER_STATEMENT_URL = "fundtransferstatementdmr";
    public static String FUND_RECEIVED_STATEMENT_URL = "fundreceivedstatement";
    public static String DMRFUND_RECEIVED_STATEMENT_URL = "fundreceivedstatementdmr";

    public static String USER_FUND_TRANSFER_DOWNLINE_URL = "fundtransferstatementdownline";
    public static String USER_DMRFUND_TRANSFER_DOWNLINE_URL = "fundtransferstatementdownlinedmr";

    public static String GET_IPAY_DMRHISTORY_UPI_URL = "getipaydmrhistoryupi";
    public static String TRANSACTIONS_DMRPAYBILL_URL = "transactionsdmrpaybill";
    public static String MOVEWALLET_URL = "movewallet";
    public static String MOVE_WALLET = "Move To Main Wallet";

    public static String VERIFYPAN_URL = "verifypan";
    public static String PARAM_PAN = "pan";
    public static String VERIFY_PANCARD = "Verify Pan Card";

    public static String OP = "op";
    public static String CUSTMN = "custmn";
    public static String TEXT = "text";
    public static String FIELD1 ="field1";
    public static String FIELD2 ="field2";
    public static String FIELD3 ="field3";
    public static String FIELD4 ="field4";
    public static String FIELD5 ="field5";
    public static String FIELD6 ="field6";
    public static String FIELD7 ="field7";
    public static String FIELD8 ="field8";
    public static String FIELD9 ="field9";
    public static String FIELD10 ="field10";

    public static AddMoneyListener ADDMONEYLISTENER;
    /**
     * No leading slash, like the other bare paths.
     */
    public static String GETBALANCE_URL ="getbalance";


    public static RechargeListener RECHARGELISTENER = null;
    public static String PIN = "pin";

    /**
     * PIN listener slot; null until assigned, with the same single-holder rule as the other
     * listener fields.
     */
    public static PinListener MPIN = null;
    public static String RESETPIN_URL = "resetpin";
    public static String RESETPINVERIFY_URL = "resetpinverify";

    public static String VERIFYPIN_URL = "verifypin";
    public static String ENABLEPIN_URL = "enablepin";
    public static String ENABLEPINVERIFY_URL = "enablepinverify";
    public static String DISABLEPIN_URL = "disablepin";
    public static String DISABLEPINVERIFY_URL = "disablepinverify";
    /**
     * Final String constants with literal values are compile-time constants, so classes using them
     * embed the value when compiled and keep the old text until they are rebuilt.
     */
    public static final String DMRSIX_TRANSFER_OP = "DMR6";
    public static final String DMRSIX_VALIDATE_OP = "DMR6ACVERIFY";
    public static String INITIATE_FINGPAY_MATM_TXN_URL  ="initiatefingpaymatmtxn";
    public static String FINGPAY_MATM_GET_TXN_URL  ="fingpay_getmatmtxns";

    public static String AEPS_REPORT  ="getaeptxns";
    /**
     * Unlike most paths these already include the "/ws" prefix, so they must not be joined to a
     * base that adds it again.
     */
    public static String IPAYKYC_V2 ="/ws/ipaykycv2/initiate";
    public static String VALIDATE ="/ws/ipaykycv2/validate";
    public static String OTPREFERENCEID ="otpReferenceID";
    public static String HASH ="hash";
    public static String REFERRALCODE ="referralcode";

    public static String LINK_MY_QR ="linkmyqr";
    public static String QR_DATA ="qrdata";

    public static String APP_NAME="Demo Topup";
    /**
     * The leading dot makes this a hidden directory name on Unix-like file systems; it is a
     * relative path, so where it lands depends on the directory it is resolved against.
     */
    public static final String PATH_IMAGE=".recharge/Images";

    public static String TTS = "com.google.android.tts";
    /**
     * BCP 47 language tags, which Locale.forLanguageTag turns into Locale objects.
     */
    public static String ENG = "en-IN";
    public static String HIN ="hi-IN";
    /**
     * V_T has the same value as TITLE, so both name one key.
     */
    public static String V_T ="title";
    public static String V_B ="body";
    public static String V_BG ="bgimage";

    public static String BENEID="beneid";
    public static String ID="id";
    public static String ACCOUNTNO="accountno";
   /**
    * Lower case, unlike IFSC above which holds "IFSC"; keys compare case-sensitively, so the two
    * are not interchangeable.
    */
   public static String CL_IFSC="ifsc";
    /**
     * Starts with "?", so it fits only where no query string exists yet; e.g. PRINT_INVOICE_URL +
     * id + TYPE_PDF gives "/Public/Invoice/<id>?type=pdf".
     */
    public static String TYPE_PDF="?type=pdf";
    /**
     * The trailing slash lets an id be appended directly.
     */
    public static String PRINT_INVOICE_URL="/Public/Invoice/";
    public static String PRINT_AEPS_INVOICE_URL="/Public/InvoiceAEPS/";

    public static String IP ="ip";
    public static String LOC ="location";
    public static String REG ="regid";
    public static String VERIFYTOKE_URL ="verifytoken";
    public static String BANK_CODE = "bank_code";
    public static String TXNID = "txnid";
    public static String TRANID = "tranid";
    public static String UNIQUEREFID = "uniqueRefId";
    /**
     * Short provider codes compared as exact strings.
     */
    public static String SPAISA ="SPAISA";
    public static String EKO ="EKO";
    public static String RBL ="RBL";
    public static String CLARE ="CLARE";
    public static String IPAY ="IPAY";

    public static String OTP="otp";
    public static String ACEPTAGREEMENT_URL="acceptagreement";
    public static String GENERATE_PHONEPE_UPI_V9_URL = "/generatororderupinative_v9";
    public static String GENERATE_ORORDER_PHONE_PE_URL = "/generatororderphonepe";
    public static String GENERATE_PHONE_PE_QRCODE_URL = "/generatemyqr_phonepe";
    public static String GENERATE_PHONEPE_UPI_PHONEPENEW_URL = "/generatororderupinative_phonepenew";
    public static String GENERATE_PHONEPE_SDK_NEW_URL = "/generatororderphonepeforsdknew";


    public static String TARGETAPP="targetapp";
    public static String ADD_WALLET = "Add Wallet";
    public static String UPI = "upi";
    public static String DCUPI = "dcupi";
    public static String CCWALLET = "ccwallet";
    public static String NETBANKING = "netbanking";
    public static String GATEWAY = "gateway";
    public static String	GENERATE_ORORDER_WORLDLINE_URL = "/generatororderworlline";
    public static String CCAVENUE_URL = "generateorderccavenue";
    /**
     * Ends with "encRequest=", so the encoded request is appended next, then ACCESS_CODE, whose
     * leading "&" starts the following parameter, then the code itself.
     */
    public static String ENCREQUEST ="https://secure.ccavenue.com/transaction.do?command=initiateTransaction&encRequest=";
    public static String ACCESS_CODE ="&access_code=";
    public static String UPITYPE="upitype";
    public static String CASH_FREE_PG_URL = "generatorordercashfree";
    public static String CASH_FREE_CALL_BACK_URL="/integrations/upinative/callback_v3.ashx";
    public static String LOGINHISTORY_URL ="loginhistory";
    public static String PROVIDERTYPES_URL ="providertypes";
    public static String GET_DOWNLINE_ACTIVE_INACTIVE_USER_URL ="getdownlineactiveinactiveuserscount";
    public static String GET_DOWNLINE_ACTIVE_USER_URL ="getdownlineactiveusers";
    public static String GET_DOWNLINE_INACTIVE_USER_URL ="getdownlineinactiveusers";

    public static String OTPREFERENCE ="otpreference";
    public static String KYC_VERIFY_AADHAAR_SENDOTP="kycverifyaadhaarsendotp";
    public static String KYC_VERIFY_AADHAAR_VERIFYOTP="kycverifyaadhaarverifyotp";
    public static String KYC_VERIFY_PAN= "kycverifypan";

    public static String DISTRICT ="district";
    public static String PINCODE ="pincode";
    public static String CITY ="city";

    public static String GET_PG_SETTINGS_URL="getpgsettings";
    public static String GET_AEPS_SETTINGS_URL="getsettingsaepsxlite";

    /**
     * A JSON object literal with statuscode FAILED, shaped so it can go through the same parsing
     * path as a server reply.
     */
    public static String LOGIN_FAILED ="{\"statuscode\":\"FAILED\",\"status\":\"LOGIN FAILED.\"}";

    public static String VERNAME="version_name";
    public static String INSATLL = "install_app";
    public static String VERSION_NAME = "2.0";

    public static String UPGRADECOMPACK_URL ="upgradecompack";

    public static String DELETEACCOUNT_URL="/deleteaccount";


    /**
     * Keys for passing values between screens; several share a value with the request keys above,
     * e.g. INTENT_IFSC and CL_IFSC are both "ifsc".
     */
    public static String INTENT_BENCODE = "bencode";
    public static String INTENT_BID = "bid";
    public static String INTENT_ID = "id";
    public static String INTENT_BANK = "bank";
    public static String INTENT_NAME = "acname";
    public static String INTENT_NO = "acno";
    public static String INTENT_IFSC = "ifsc";
    public static String INTENT_IS_IMPS_SCHEDULED = "is_imps_scheduled";

    public static String INTENT_MOB = "mob";
    public static String INTENT_CUSTOMER_NAME = "";
    public static String INTENT_AGENT = "agent";
    public static String INTENT_AMT = "amt";
    public static String INTENT_T_ID = "tid";
    public static String INTENT_TXN = "txn";

    /**
     * Payment-mode identifiers in UUID text form; they are opaque and match only as the exact
     * strings given here, so they must be kept character for character.
     */
    public static String CASH = "611c726a-8daf-4852-be9f-e5f474920cac";
    public static String CHEQUE ="9a999fde-5c51-448d-afac-64e0847bd73a";
    public static String CREDIT = "7ae8d48c-e6ea-4b60-9d9e-c97979f4ebfa";
    public static String DD = "6c594ac3-046b-4baf-ab11-863ec44f6fdd";
    public static String IMPS_MODE = "c0c2727a-73c8-42cf-8e4e-30a71131571f";
    public static String NEFT = "e2b25763-a79a-4c98-b21d-6c08d6c0819b";
    public static String ONLINE = "a0772dad-7927-4fe9-8c7e-28f9559272e8";
    public static String PAYORDER = "84d65155-2553-40f4-b2a4-1d09566df31a";
    public static String RTGS = "718b86e4-44c0-428a-8529-d727f66c06bd";
    public static String DENOMINATION= "denomination";
    public static String NOTES ="notes";
    public static String MN ="mn";
    public static String AUTHTOKEN ="authtoken";
    public static String KEY ="key";
    /**
     * Holds a key name, not a host name; the value stored under this key is looked up separately.
     */
    public static String DOMAIN = "DOMAIN_GALAXY_RECH";
    public static String V5 = "V5";
    public static String APPVERSION = "APP_VERSION";
    public static String BILL = "BILL";
    public static String DTHCONN = "DTHCONN";

    public static String DTH_TOLLFREE = "Tollfree Numbers";

    /**
     * Final like the other compile-time constants, so users of it embed this path when compiled.
     */
    public static final String CALCULATE_DISCOUNT_LIST_URL = "calculatediscount";




   /**
    * Plain key strings whose text equals their field names.
    */
   public static String DEVHIT = "DEVHIT";
   public static String DEVPARAM = "DEVPARAM";

}
