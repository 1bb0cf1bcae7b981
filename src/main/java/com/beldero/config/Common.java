/*
 * Converts display labels into codes or ids and checks a few text formats. Most static lookups
 * scan a list held in a static field of Constant and return one field of the matching entry. The
 * opCode methods and errorCode instead compare the input against hard-coded strings. paymentMode
 * refills Constant.PAYMENTMODE from SessionManager when that list is null or empty. On the
 * instance side, validate and validateMinus overwrite the shared pattern and matcher fields on
 * each call; isSpecialChars is a separate character check.
 */
package com.beldero.config;

import android.content.Context;
import android.location.LocationManager;

import com.beldero.appsession.SessionManager;
import com.beldero.utils.Constant;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Common {
    public Context _context;


    public Common(Context context) {
        this._context = context;
    }


    /**
     * Returns the enable-pin text of the first PROVIDER_TYPES entry whose provider type equals
     * provider_type, and returns as soon as that entry is found. Falls back to "false" when the
     * list is null or empty or nothing matches. It also returns "false" when an exception is
     * caught, for example when an entry's provider type is null and the equals call throws.
     */
    public static String getEnablePinCode(String provider_type) {
        String enabled = "false";
        try {

            if (Constant.PROVIDER_TYPES != null && Constant.PROVIDER_TYPES.size() > 0) {
                for (int i = 0; i < Constant.PROVIDER_TYPES.size(); i++) {
                    if (Constant.PROVIDER_TYPES.get(i).getProvidertype().equals(provider_type)) {
                        return Constant.PROVIDER_TYPES.get(i).getEnablepin();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enabled;
    }

    /**
     * Reports only whether the GPS provider is switched on; network-based location is not
     * considered. context must be non-null, because its system service is read without a check.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

    }


    /**
     * Translates an operator display name within a category into its provider code, counting only
     * entries whose isenabled text is exactly "true". The loop never breaks, so every entry is
     * checked. When nothing matches, or OP is null or empty, the input name comes back unchanged.
     */
    public static String opListCode(Context context, String opreator, String category) {
        String opr = opreator;

        if (Constant.OP != null && Constant.OP.size() > 0) {

            for (int i = 0; i < Constant.OP.size(); i++) {
                // the name compared against is the one last matched, which may already be a provider code
                if (Constant.OP.get(i).getProvidertype().equals(category) && Constant.OP.get(i).getProvidername().equals(opr)&&Constant.OP.get(i).getIsenabled().equals("true")) {
                    opr = Constant.OP.get(i).getProvidercode();
                }
            }
        }
        return opr;

    }

    /**
     * Maps an amount label to its value from AMT_CONT. A later entry with the same name overrides
     * an earlier one. An empty string is returned when the list is null or empty or has no such
     * name.
     */
    public static String paymentAmt(Context context, String selectedItem) {
        String idd = "";
        if (Constant.AMT_CONT != null && Constant.AMT_CONT.size() > 0) {

            for (int i = 0; i < Constant.AMT_CONT.size(); i++) {
                if (Constant.AMT_CONT.get(i).getName().equals(selectedItem)) {
                    idd = Constant.AMT_CONT.get(i).getValue();
                }
            }
        }
        return idd;

    }

    /**
     * Returns the value paired with selectedItem in ONE, or selectedItem itself when nothing
     * matches. selectedItem is reassigned inside the loop, so entries after a match are compared
     * against the new value. A chain such as name→value, then value→other, therefore resolves in
     * list order.
     */
    public static String dropdownOne(Context context, String selectedItem) {
        if (Constant.ONE != null && Constant.ONE.size() > 0) {

            for (int i = 0; i < Constant.ONE.size(); i++) {
                if (Constant.ONE.get(i).getName().equals(selectedItem)) {
                    selectedItem = Constant.ONE.get(i).getValue();
                }
            }

        }
        return selectedItem;

    }

    /**
     * Same scheme as dropdownOne, including the in-loop reassignment, but reads from TWO.
     */
    public static String dropdownTwo(Context context, String selectedItem) {
        if (Constant.TWO != null && Constant.TWO.size() > 0) {

            for (int i = 0; i < Constant.TWO.size(); i++) {
                if (Constant.TWO.get(i).getName().equals(selectedItem)) {
                    selectedItem = Constant.TWO.get(i).getValue();
                }
            }

        }
        return selectedItem;

    }


    /**
     * Resolves a payment-mode label to its id, returning an empty string when no entry matches.
     */
    public static String paymentMode(Context context, String selectedItem) {
        String idd = "";
        if (Constant.PAYMENTMODE != null && Constant.PAYMENTMODE.size() > 0) {

            for (int i = 0; i < Constant.PAYMENTMODE.size(); i++) {
                if (Constant.PAYMENTMODE.get(i).getPaymentmode().equals(selectedItem)) {
                    idd = Constant.PAYMENTMODE.get(i).getId();
                }
            }

        } else {
            // When the cached list is null or empty, it is reloaded from SessionManager and stored
            // back into Constant.PAYMENTMODE, so later calls skip this branch.
            // AppConfig.PAYMENT_MODE is also set to false, and the same search then runs over the
            // reloaded list.
            SessionManager sessionManager = new SessionManager(context);
            Constant.PAYMENTMODE = sessionManager.getMode();
            AppConfig.PAYMENT_MODE = false;
            // The reload may itself give null or an empty list, and in that case the empty id is
            // returned.
            if (Constant.PAYMENTMODE != null && Constant.PAYMENTMODE.size() > 0) {

                for (int i = 0; i < Constant.PAYMENTMODE.size(); i++) {
                    if (Constant.PAYMENTMODE.get(i).getPaymentmode().equals(selectedItem)) {
                        idd = Constant.PAYMENTMODE.get(i).getId();
                    }
                }

            }
        }
        return idd;

    }

    /**
     * Maps a bank name to its id from BANK, with the last match winning. Unlike paymentAmt, a miss
     * returns null, so callers must handle null.
     */
    public static String bankMode(Context context, String selectedItem) {
        String idd = null;
        if (Constant.BANK != null && Constant.BANK.size() > 0) {
            for (int i = 0; i < Constant.BANK.size(); i++) {
                if (Constant.BANK.get(i).getBankname().equals(selectedItem)) {
                    idd = Constant.BANK.get(i).getId();
                }
            }
        }

        return idd;

    }

    /**
     * Maps a downline user's display name to that user's username. On a miss or an empty list the
     * default is the string "0", not null or empty.
     */
    public static String downline_username(Context context, String selectedItem) {
        String idd = "0";
        if (Constant.DOWNLINE_USER != null && Constant.DOWNLINE_USER.size() > 0) {
            for (int i = 0; i < Constant.DOWNLINE_USER.size(); i++) {
                if (Constant.DOWNLINE_USER.get(i).getName().equals(selectedItem)) {
                    idd = Constant.DOWNLINE_USER.get(i).getUsername();
                }
            }
        }

        return idd;

    }

    /**
     * Hard-coded table from exact, case-sensitive operator names to code strings. Any other name
     * gives null. A null selectedItem throws NullPointerException at the first equals call. Each
     * branch is independent, so the order of the chain does not affect the result.
     */
    public static String opCodeMobile(Context context, String selectedItem) {
        String idd = null;
        if (selectedItem.equals("Loop Mobile")) {
            idd = "7";
        } else if (selectedItem.equals("S Tel")) {
            idd = "9";
        } else if (selectedItem.equals("Docomo Special")) {
            idd = "31";
        } else if (selectedItem.equals("Videocon")) {
            idd = "14";
        } else if (selectedItem.equals("T24 Special")) {
            idd = "96";
        } else if (selectedItem.equals("MTNL DL Special")) {
            idd = "55";
        } else if (selectedItem.equals("Virgin CDMA")) {
            idd = "28";
        } else if (selectedItem.equals("MTS")) {
            idd = "16";
        } else if (selectedItem.equals("Reliance CDMA")) {
            idd = "29";
        } else if (selectedItem.equals("MTNL")) {
            idd = "8";
        } else if (selectedItem.equals("Vodafone")) {
            idd = "5";
        } else if (selectedItem.equals("BSNL CDMA")) {
            idd = "84";
        } else if (selectedItem.equals("Videocon Special")) {
            idd = "30";
        } else if (selectedItem.equals("Spice")) {
            idd = "10";
        } else if (selectedItem.equals("Tata")) {
            idd = "6";
        } else if (selectedItem.equals("MTNL DL Topup")) {
            idd = "54";
        } else if (selectedItem.equals("BSNL")) {
            idd = "2";
        } else if (selectedItem.equals("T24")) {
            idd = "90";
        } else if (selectedItem.equals("MTS Blaze Prepaid")) {
            idd = "51";
        } else if (selectedItem.equals("Virgin GSM")) {
            idd = "27";
        } else if (selectedItem.equals("AirCel")) {
            idd = "11";
        } else if (selectedItem.equals("AirTel")) {
            idd = "1";
        } else if (selectedItem.equals("Tata Indicom Prepaid")) {
            idd = "63";
        } else if (selectedItem.equals("Uninor")) {
            idd = "12";
        } else if (selectedItem.equals("BSNL Special")) {
            idd = "32";
        } else if (selectedItem.equals("Docomo")) {
            idd = "13";
        } else if (selectedItem.equals("Uninor Special")) {
            idd = "46";
        } else if (selectedItem.equals("Reliance GSM")) {
            idd = "3";
        } else if (selectedItem.equals("Docomo CDMA")) {
            idd = "65";
        } else if (selectedItem.equals("MTNL Mumbai Special")) {
            idd = "57";
        } else if (selectedItem.equals("Idea")) {
            idd = "4";
        } else if (selectedItem.equals("Virgin GSM Special")) {
            idd = "95";
        }
        return idd;

    }

    /**
     * Same table scheme for DTH names: an exact name match returns its code, and anything else
     * returns null.
     */
    public static String opCodeDTH(Context context, String selectedItem) {
        String idd = null;
        if (selectedItem.equals("Sun Direct")) {
            idd = "20";
        } else if (selectedItem.equals("Airtel DTH")) {
            idd = "22";
        } else if (selectedItem.equals("Dish TV")) {
            idd = "17";
        } else if (selectedItem.equals("Tata Sky")) {
            idd = "19";
        } else if (selectedItem.equals("Big TV")) {
            idd = "18";
        } else if (selectedItem.equals("Videocon D2h")) {
            idd = "21";
        }
        return idd;

    }
    /**
     * Same scheme for postpaid and bill names. Names must match exactly, including letter case, so
     * a name in all capitals only matches the same all-capitals text.
     */
    public static String opCodePostPaid(Context context, String selectedItem) {
        String idd = null;
        if (selectedItem.equals("Idea Postpaid")) {
            idd = "42";
        } else if (selectedItem.equals("Airtel MONEY")) {
            idd = "88";
        } else if (selectedItem.equals("Reliance CDMA Bill")) {
            idd = "26";
        } else if (selectedItem.equals("Bangalore Water Bill")) {
            idd = "128";
        } else if (selectedItem.equals("Docomo Landline")) {
            idd = "116";
        } else if (selectedItem.equals("Vodafone Postpaid")) {
            idd = "33";
        } else if (selectedItem.equals("BSNL Postpaid")) {
            idd = "36";
        } else if (selectedItem.equals("Loop Postpaid")) {
            idd = "48";
        } else if (selectedItem.equals("MTS Blaze Postpaid")) {
            idd = "38";
        } else if (selectedItem.equals("Airtel Landline")) {
            idd = "86";
        } else if (selectedItem.equals("MTNL LANDLINE")) {
            idd = "114";
        } else if (selectedItem.equals("Reliance GSM Bill")) {
            idd = "34";
        } else if (selectedItem.equals("Tata Indicom Postpaid")) {
            idd = "37";
        } else if (selectedItem.equals("Aircel Postpaid")) {
            idd = "94";
        } else if (selectedItem.equals("Reliance Landline")) {
            idd = "115";
        } else if (selectedItem.equals("Airtel Postpaid")) {
            idd = "35";
        } else if (selectedItem.equals("Docomo CDMA Postpaid")) {
            idd = "97";
        } else if (selectedItem.equals("Docomo Postpaid")) {
            idd = "49";
        }
        return idd;

    }

    /**
     * Same scheme for data card names. Symbols such as the trailing "+" are part of the text that
     * must match.
     */
    public static String opCodeDataCard(Context context, String selectedItem) {
        String idd = null;
        if (selectedItem.equals("Vodafone 3G")) {
            idd = "78";
        } else if (selectedItem.equals("Vodafone Netcruise")) {
            idd = "87";
        } else if (selectedItem.equals("MTS MBrowse")) {
            idd = "72";
        } else if (selectedItem.equals("Reliance NetConnect+")) {
            idd = "75";
        } else if (selectedItem.equals("BSNL Data")) {
            idd = "68";
        } else if (selectedItem.equals("Tata Photon Whiz")) {
            idd = "76";
        } else if (selectedItem.equals("Tata Photon+")) {
            idd = "77";
        } else if (selectedItem.equals("Reliance NetConnect 3G")) {
            idd = "74";
        } else if (selectedItem.equals("MTS MBlaze")) {
            idd = "71";
        } else if (selectedItem.equals("Reliance NetConnect")) {
            idd = "73";
        } else if (selectedItem.equals("Idea Internet")) {
            idd = "85";
        }
        return idd;

    }

    /**
     * Same scheme for insurance names, where an exact match gives a code and any other string
     * gives null.
     */
    public static String opCodeInsurance(Context context, String selectedItem) {
        String idd = null;
        if (selectedItem.equals("LIC")) {
            idd = "60";
        } else if (selectedItem.equals("Reliance Life Insurence")) {
            idd = "130";
        } else if (selectedItem.equals("MetLife")) {
            idd = "61";
        } else if (selectedItem.equals("Birla Sun Life Insurance")) {
            idd = "131";
        } else if (selectedItem.equals("India First Life Insurance")) {
            idd = "132";
        } else if (selectedItem.equals("Future Generali")) {
            idd = "62";
        } else if (selectedItem.equals("Tata AIG Life")) {
            idd = "92";
        } else if (selectedItem.equals("ICICI Pru Life")) {
            idd = "93";
        }
        return idd;

    }

    /**
     * Same scheme for electricity board names. Punctuation, brackets and spacing inside a name
     * must match character for character before a code is returned.
     */
    public static String opCodeElectricity(Context context, String selectedItem) {
        String idd = null;
        if (selectedItem.equals("Tamil Nadu Electricity Board")) {
            idd = "122";
        } else if (selectedItem.equals("Chattisgarh Elecricity Board")) {
            idd = "108";
        } else if (selectedItem.equals("AP Power")) {
            idd = "83";
        } else if (selectedItem.equals("Paschimanchal Vidyut Vitran Nigam Ltd.")) {
            idd = "129";
        } else if (selectedItem.equals("Dakshin Gujarat Vij Company")) {
            idd = "103";
        } else if (selectedItem.equals("Bangalore Electricity Supply(BESCOM)")) {
            idd = "125";
        } else if (selectedItem.equals("BSES Rajdhani")) {
            idd = "98";
        } else if (selectedItem.equals("Jaipur Vidyut Vitran Nigam Ltd")) {
            idd = "110";
        } else if (selectedItem.equals("Tata Power")) {
            idd = "112";
        } else if (selectedItem.equals("Jemshedpur Utilites & Services (JUSCO)")) {
            idd = "127";
        } else if (selectedItem.equals("Jodhpur Vidyut Vitran Nigam Ltd")) {
            idd = "111";
        } else if (selectedItem.equals("Paschim Gujarat Vij Company")) {
            idd = "104";
        } else if (selectedItem.equals("Madhya Gujarat Vij Company")) {
            idd = "102";
        } else if (selectedItem.equals("Reliance Energy (Mumbai)")) {
            idd = "82";
        } else if (selectedItem.equals("Noida Power Company")) {
            idd = "109";
        } else if (selectedItem.equals("North Delhi Power Limited")) {
            idd = "101";
        } else if (selectedItem.equals("BEST")) {
            idd = "107";
        } else if (selectedItem.equals("MSEB Mumbai")) {
            idd = "100";
        } else if (selectedItem.equals("Southern Power Distribution Company of A.P Ltd")) {
            idd = "106";
        } else if (selectedItem.equals("BSES Yamuna")) {
            idd = "99";
        } else if (selectedItem.equals("MP Pashchim Vidyut Vitaran - INDORE")) {
            idd = "126";
        } else if (selectedItem.equals("Uttar Gujarat Vij Company")) {
            idd = "105";
        }
        return idd;

    }

    /**
     * Single-entry table: only one exact name yields a code, and every other string returns null.
     */
    public static String opCodeGas(Context context, String selectedItem) {
        String idd = null;
        if (selectedItem.equals("Mahanagar Gas Limited")) {
            idd = "91";
        }
        return idd;

    }

    /**
     * Single-entry table with the same null result for any other input.
     */
    public static String opCodeBanking(Context context, String selectedItem) {
        String idd = null;
        if (selectedItem.equals("Bank Remittance IMPS")) {
            idd = "113";
        }
        return idd;

    }

    /**
     * Two-entry table; any other name, including a different letter case of either name, returns
     * null.
     */
    public static String opCodeBusTicket(Context context, String selectedItem) {
        String idd = null;
        if (selectedItem.equals("RED BUS")) {
            idd = "124";
        }else if (selectedItem.equals("ETS BUS")) {
            idd = "123";
        }
        return idd;

    }

    /**
     * Turns a numeric status code string into its upper-case message. Codes outside the listed
     * set, such as "1001" or "1012", give null, so callers must handle a null message.
     */
    public static String errorCode(Context context, String selectedItem) {
        String idd = null;
        if (selectedItem.equals("1000")) {
            idd = "SUCCESS";
        }else if (selectedItem.equals("1002")) {
            idd = "LOGIN FAILED";
        }else if (selectedItem.equals("1003")) {
            idd = "ACCESS DENIED";
        }else if (selectedItem.equals("1004")) {
            idd = "API NOT ASSIGNED";
        }else if (selectedItem.equals("1005")) {
            idd = "INVALID MOBILE NUMBER";
        }else if (selectedItem.equals("1006")) {
            idd = "INVALID AMOUNT";
        }else if (selectedItem.equals("1007")) {
            idd = "DUPLICATE REQID";
        }else if (selectedItem.equals("1008")) {
            idd = "NETWORK ERROR";
        }else if (selectedItem.equals("1009")) {
            idd = "FREQUEST RECHARGE";
        }else if (selectedItem.equals("1010")) {
            idd = "RECHARGE PENDING";
        }else if (selectedItem.equals("1011")) {
            idd = "INTERNAL ERROR";
        }else if (selectedItem.equals("1013")) {
            idd = "OPERATOR DOWN";
        }else if (selectedItem.equals("1014")) {
            idd = "REFUND";
        }else if (selectedItem.equals("1015")) {
            idd = "INSUFFICIENT BALANCE";
        }else if (selectedItem.equals("1016")) {
            idd = "INSUFFICIENT MINIMUM BALANCE";
        }else if (selectedItem.equals("1017")) {
            idd = "REFUND DECLINED";
        }
        return idd;

    }
    /**
     * Maps an upper-case state name to a two-character code kept as a String so leading zeros
     * survive; for example "ANDHRA PRADESH" gives "02". Spellings must match exactly, and any
     * other input returns null. Unlike the other lookups, this method takes no Context.
     */
    public static String opCodestate(String selectedItem) {
        String idd = null;
        if (selectedItem.equals("ANDHRA PRADESH")) {
            idd = "02";
        } else if (selectedItem.equals("ASSAM")) {
            idd = "04";
        } else if (selectedItem.equals("BIHAR")) {
            idd = "06";
        } else if (selectedItem.equals("CHATTISGARH")) {
            idd = "07";
        } else if (selectedItem.equals("GUJRAT")) {
            idd = "08";
        } else if (selectedItem.equals("HARYANA")) {
            idd = "10";
        } else if (selectedItem.equals("HIMACHAL PRADESH")) {
            idd = "12";
        } else if (selectedItem.equals("JAMMU KASHMIR")) {
            idd = "14";
        } else if (selectedItem.equals("KARNATAKA")) {
            idd = "16";
        } else if (selectedItem.equals("KERALA")) {
            idd = "18";
        } else if (selectedItem.equals("MADHYA PRADESH")) {
            idd = "20";
        } else if (selectedItem.equals("MAHARASTRA")) {
            idd = "22";
        } else if (selectedItem.equals("MANIPUR")) {
            idd = "24";
        } else if (selectedItem.equals("MEGHALAYA")) {
            idd = "26";
        } else if (selectedItem.equals("NAGALAND")) {
            idd = "28";
        } else if (selectedItem.equals("JHARKHAND")) {
            idd = "29";
        } else if (selectedItem.equals("ORISSA")) {
            idd = "30";
        } else if (selectedItem.equals("PUNJAB")) {
            idd = "32";
        } else if (selectedItem.equals("RAJASTHAN")) {
            idd = "34";
        } else if (selectedItem.equals("SIKKIM")) {
            idd = "36";
        } else if (selectedItem.equals("TAMILNADU")) {
            idd = "38";
        } else if (selectedItem.equals("TRIPURA")) {
            idd = "40";
        } else if (selectedItem.equals("UTTAR PRADESH")) {
            idd = "42";
        } else if (selectedItem.equals("UTTARANCHAL")) {
            idd = "43";
        } else if (selectedItem.equals("WEST BENGAL")) {
            idd = "44";
        } else if (selectedItem.equals("ANDAMAN")) {
            idd = "76";
        } else if (selectedItem.equals("ARUNACHAL")) {
            idd = "78";
        } else if (selectedItem.equals("CHANDIGARH")) {
            idd = "80";
        } else if (selectedItem.equals("DADRA")) {
            idd = "82";
        } else if (selectedItem.equals("DAMAN")) {
            idd = "83";
        } else if (selectedItem.equals("DELHI")) {
            idd = "84";
        } else if (selectedItem.equals("GOA")) {
            idd = "86";
        } else if (selectedItem.equals("LAKSHADWEEP")) {
            idd = "88";
        } else if (selectedItem.equals("MIZORAM")) {
            idd = "90";
        }
        return idd;

    }

    /**
     * These fields are overwritten by every validate or validateMinus call, so after a call they
     * describe that call's input.
     */
    public Pattern pattern;
    public Matcher matcher;

    /**
     * Day/month/year separated by slashes. Day runs 1–31 and month 1–12, each with an optional
     * leading zero, and the year has four digits from 1900 to 2099. Capture groups are 1 = day, 2
     * = month, 3 = year and 4 = the year's first two digits.
     */
    public static final String DATE_PATTERN =
            "(0?[1-9]|[12][0-9]|3[01])/(0?[1-9]|1[012])/((19|20)\\d\\d)";

    /**
     * Year-month-day separated by hyphens, over the same ranges, so the group numbers differ from
     * DATE_PATTERN.
     */
    public static final String DATE_PATTERN_MINUS =
            "((19|20)\\d\\d)-(0?[1-9]|1[012])-(0?[1-9]|[12][0-9]|3[01])";

    /**
     * Returns true as soon as any character falls outside a–z, ignoring letter case. Digits,
     * spaces, punctuation and non-ASCII letters all count, so "abc" gives false and "ab c" gives
     * true. An empty string has nothing to find and gives false. The pattern is compiled again on
     * every call.
     */
    public boolean isSpecialChars(String name) {
        String pattern = "[^a-z]";
        Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(name);

        if (m.find()) {
            return true;
        }

        return false;
    }

    /**
     * Validate date format with regular expression
     *
     * @param date date string for validation
     * @return true valid date format, false invalid date format
     */
    public boolean validate(final String date) {

        // The regex only bounds the day to 1–31, so the checks below add calendar limits. Day 31
        // in a 30-day month fails. February allows day 29 only when the year is divisible by 4,
        // and never allows 30 or 31.
        boolean valid = false;

        pattern = Pattern.compile(DATE_PATTERN);
        matcher = pattern.matcher(date);

        if (matcher.matches()) {

            // matches() has already consumed the input, so reset rewinds the matcher. find then
            // searches again from the start and sets the groups read next.
            matcher.reset();

            if (matcher.find()) {

                // Day and month stay as text, so each comparison must list both forms, with and
                // without a leading zero, as "4" and "04" do.
                String day = matcher.group(1);
                String month = matcher.group(2);
                // parseInt cannot throw here, because group 3 always holds exactly four digits.
                int year = Integer.parseInt(matcher.group(3));

                // For example, day "31" with month "06" ends here as invalid, while day "31" with
                // month "07" falls through to the final branch as valid.
                if (day.equals("31") &&
                        (month.equals("4") || month.equals("6") || month.equals("9") ||
                                month.equals("11") || month.equals("04") || month.equals("06") ||
                                month.equals("09"))) {
                    valid = false; // only 1,3,5,7,8,10,12 has 31 days
                } else if (month.equals("2") || month.equals("02")) {
                    //leap year
                    if (year % 4 == 0) {
                        // When the year is divisible by 4, day 29 passes and days 30 and 31 fail.
                        if (day.equals("30") || day.equals("31")) {
                            valid = false;
                        } else {
                            valid = true;
                        }
                    } else {
                        // For other years, days 29, 30 and 31 all fail, so 28 is the last day
                        // allowed.
                        if (day.equals("29") || day.equals("30") || day.equals("31")) {
                            valid = false;
                        } else {
                            valid = true;
                        }
                    }
                } else {
                    valid = true;
                }
            } else {
                valid = false;
            }
        } else {
            valid = false;
        }

        return valid;

    }


    /**
     * Applies the same calendar rules as validate to the year-month-day form with hyphens; only
     * the group positions differ.
     */
    public boolean validateMinus(final String date) {

        boolean valid = false;

        // Reassigns the shared pattern and matcher fields, replacing whatever an earlier validate
        // call left there.
        pattern = Pattern.compile(DATE_PATTERN_MINUS);
        matcher = pattern.matcher(date);

        if (matcher.matches()) {

            // Rewinds the matcher after the full match, so find repeats the search from index 0
            // and the groups can be read.
            matcher.reset();

            if (matcher.find()) {

                // groups: 1 = year, 2 = century, 3 = month, 4 = day
                String day = matcher.group(4);
                String month = matcher.group(3);
                // Group 2 is not read. The year is parsed from the full four-digit group 1, which
                // the regex guarantees is all digits.
                int year = Integer.parseInt(matcher.group(1));

                // Same 30-day-month test as validate, accepting month text with or without a
                // leading zero.
                if (day.equals("31") &&
                        (month.equals("4") || month.equals("6") || month.equals("9") ||
                                month.equals("11") || month.equals("04") || month.equals("06") ||
                                month.equals("09"))) {
                    valid = false; // only 1,3,5,7,8,10,12 has 31 days
                } else if (month.equals("2") || month.equals("02")) {
                    //leap year
                    if (year % 4 == 0) {
                        // When the year is divisible by 4, February accepts day 29 and rejects
                        // days 30 and 31.
                        if (day.equals("30") || day.equals("31")) {
                            valid = false;
                        } else {
                            valid = true;
                        }
                    } else {
                        // Otherwise February rejects days 29 to 31.
                        if (day.equals("29") || day.equals("30") || day.equals("31")) {
                            valid = false;
                        } else {
                            valid = true;
                        }
                    }
                } else {
                    valid = true;
                }
            } else {
                valid = false;
            }
        } else {
            valid = false;
        }

        return valid;

    }

}
