/*
 * Translates the operator or biller names shown to users into the code strings used for requests,
 * with one static lookup per service category, plus one lookup that turns a numeric result code
 * into a readable status message. Each lookup compares the given string against fixed strings with
 * String.equals, returns the value of the first exact match, and returns null when nothing
 * matches. The methods share no state and can be called in any order. Callers must check for null
 * before sending a code or showing a message.
 */
package com.beldero.config;

import android.app.Activity;
import android.content.Context;

/**
 * All members are static, so callers reach the lookups through the class name without needing an
 * instance.
 */
public class CommonCustomDialog extends Activity {

    /**
     * Returns the code string for a prepaid mobile operator name, or null if the name matches no
     * branch. Matching is whole-string and case-sensitive, so a name with a different case, an
     * extra space or a suffix misses; for example, the first branch's name with a trailing space
     * gives null rather than "7". Each name here appears only once and equals never matches a
     * prefix, so the order of the checks does not change any result. A null opname throws
     * NullPointerException at the first equals call.
     */
    public static String opCodeMobile(Context con, String opname) {
        // The local starts as null, and each branch assigns it and returns at once, so it never
        // carries a value past its own branch.
        String opCode1 = null;
        if (opname.equals("Loop Mobile")) {
            opCode1 = "7";
            return opCode1;
        }
        if (opname.equals("S Tel")) {
            opCode1 = "9";
            return opCode1;
        }

        if (opname.equals("Docomo Special")) {
            opCode1 = "31";
            return opCode1;
        }
        if (opname.equals("Videocon")) {
            opCode1 = "14";
            return opCode1;
        }
        if (opname.equals("T24 Special")) {
            opCode1 = "96";
            return opCode1;
        }
        if (opname.equals("MTNL DL Special")) {
            opCode1 = "55";
            return opCode1;
        }
        if (opname.equals("Virgin CDMA")) {
            opCode1 = "28";
            return opCode1;
        }
        if (opname.equals("MTS")) {
            opCode1 = "16";
            return opCode1;
        }
        if (opname.equals("Reliance CDMA")) {
            opCode1 = "29";
            return opCode1;
        }
        if (opname.equals("MTNL")) {
            opCode1 = "8";
            return opCode1;
        }
        if (opname.equals("Vodafone")) {
            opCode1 = "5";
            return opCode1;
        }
        if (opname.equals("BSNL CDMA")) {
            opCode1 = "84";
            return opCode1;
        }
        if (opname.equals("Videocon Special")) {
            opCode1 = "30";
            return opCode1;
        }
        if (opname.equals("Spice")) {
            opCode1 = "10";
            return opCode1;
        }
        if (opname.equals("Tata")) {
            opCode1 = "6";
            return opCode1;
        }
        if (opname.equals("MTNL DL Topup")) {
            opCode1 = "54";
            return opCode1;
        }
        if (opname.equals("BSNL")) {
            opCode1 = "2";
            return opCode1;
        }
        if (opname.equals("T24")) {
            opCode1 = "90";
            return opCode1;
        }
        if (opname.equals("MTS Blaze Prepaid")) {
            opCode1 = "51";
            return opCode1;
        }
        if (opname.equals("Virgin GSM")) {
            opCode1 = "27";
            return opCode1;
        }
        if (opname.equals("AirCel")) {
            opCode1 = "11";
            return opCode1;
        }
        if (opname.equals("AirTel")) {
            opCode1 = "1";
            return opCode1;
        }
        if (opname.equals("Tata Indicom Prepaid")) {
            opCode1 = "63";
            return opCode1;
        }
        if (opname.equals("Uninor")) {
            opCode1 = "12";
            return opCode1;
        }
        if (opname.equals("BSNL Special")) {
            opCode1 = "32";
            return opCode1;
        }
        if (opname.equals("Docomo")) {
            opCode1 = "13";
            return opCode1;
        }
        if (opname.equals("Uninor Special")) {
            opCode1 = "46";
            return opCode1;
        }
        if (opname.equals("Reliance GSM")) {
            opCode1 = "3";
            return opCode1;
        }
        if (opname.equals("Docomo CDMA")) {
            opCode1 = "65";
            return opCode1;
        }
        if (opname.equals("MTNL Mumbai Special")) {
            opCode1 = "57";
            return opCode1;
        }
        if (opname.equals("Idea")) {
            opCode1 = "4";
            return opCode1;
        }
        if (opname.equals("Virgin GSM Special")) {
            opCode1 = "95";
            return opCode1;
        }

        // Reached only when no branch matched, so callers get null rather than an empty string for
        // an unknown operator.
        return null;
    }

    /**
     * Looks up the code for a DTH service name using the same exact, case-sensitive comparison as
     * the mobile lookup. The else-if chain stops at the first match; an unknown name returns null,
     * and a null name throws NullPointerException.
     */
    public static String opCodeDTH(Context con, String opname) {
        String opCode1 = null;

        if (opname.equals("Sun Direct")) {
            opCode1 = "20";
            return opCode1;
        } else if (opname.equals("Airtel DTH")) {
            opCode1 = "22";
            return opCode1;
        } else if (opname.equals("Dish TV")) {
            opCode1 = "17";
            return opCode1;
        } else if (opname.equals("Tata Sky")) {
            opCode1 = "19";
            return opCode1;
        } else if (opname.equals("Big TV")) {
            opCode1 = "18";
            return opCode1;
        } else if (opname.equals("Videocon D2h")) {
            opCode1 = "21";
            return opCode1;
        }
        return null;
    }

    /**
     * Maps postpaid, landline, wallet and utility bill names to their codes. The spelling must
     * match these strings exactly, including capitals. Each category method checks only its own
     * list, so passing any prepaid name from opCodeMobile returns null here.
     */
    public static String opCodePostPaid(Context con, String opname) {
        String opCode1 = null;

        if (opname.equals("Idea Postpaid")) {
            opCode1 = "42";
            return opCode1;
        } else if (opname.equals("Airtel MONEY")) {
            opCode1 = "88";
            return opCode1;
        } else if (opname.equals("Reliance CDMA Bill")) {
            opCode1 = "26";
            return opCode1;
        } else if (opname.equals("Bangalore Water Bill")) {
            opCode1 = "128";
            return opCode1;
        } else if (opname.equals("Docomo Landline")) {
            opCode1 = "116";
            return opCode1;
        } else if (opname.equals("Vodafone Postpaid")) {
            opCode1 = "33";
            return opCode1;
        } else if (opname.equals("BSNL Postpaid")) {
            opCode1 = "36";
            return opCode1;
        } else if (opname.equals("Loop Postpaid")) {
            opCode1 = "48";
            return opCode1;
        } else if (opname.equals("MTS Blaze Postpaid")) {
            opCode1 = "38";
            return opCode1;
        } else if (opname.equals("Airtel Landline")) {
            opCode1 = "86";
            return opCode1;
        } else if (opname.equals("MTNL LANDLINE")) {
            opCode1 = "114";
            return opCode1;
        } else if (opname.equals("Reliance GSM Bill")) {
            opCode1 = "34";
            return opCode1;
        } else if (opname.equals("Tata Indicom Postpaid")) {
            opCode1 = "37";
            return opCode1;
        } else if (opname.equals("Aircel Postpaid")) {
            opCode1 = "94";
            return opCode1;
        } else if (opname.equals("Reliance Landline")) {
            opCode1 = "115";
            return opCode1;
        } else if (opname.equals("Airtel Postpaid")) {
            opCode1 = "35";
            return opCode1;
        } else if (opname.equals("Docomo CDMA Postpaid")) {
            opCode1 = "97";
            return opCode1;
        } else if (opname.equals("Docomo Postpaid")) {
            opCode1 = "49";
            return opCode1;
        }


        return null;
    }

    /**
     * Returns the code for a data card or internet plan name, or null when no branch matches. The
     * name that returns "73" is a prefix of the names that return "74" and "75", and equals still
     * tells them apart because it compares the whole string.
     */
    public static String opCodeDataCard(Context con, String opname) {
        String opCode1 = null;

        if (opname.equals("Vodafone 3G")) {
            opCode1 = "78";
            return opCode1;
        } else if (opname.equals("Vodafone Netcruise")) {
            opCode1 = "87";
            return opCode1;
        } else if (opname.equals("MTS MBrowse")) {
            opCode1 = "72";
            return opCode1;
        } else if (opname.equals("Reliance NetConnect+")) {
            opCode1 = "75";
            return opCode1;
        } else if (opname.equals("BSNL Data")) {
            opCode1 = "68";
            return opCode1;
        } else if (opname.equals("Tata Photon Whiz")) {
            opCode1 = "76";
            return opCode1;
        } else if (opname.equals("Tata Photon+")) {
            opCode1 = "77";
            return opCode1;
        } else if (opname.equals("Reliance NetConnect 3G")) {
            opCode1 = "74";
            return opCode1;
        } else if (opname.equals("MTS MBlaze")) {
            opCode1 = "71";
            return opCode1;
        } else if (opname.equals("Reliance NetConnect")) {
            opCode1 = "73";
            return opCode1;
        } else if (opname.equals("Idea Internet")) {
            opCode1 = "85";
            return opCode1;
        }


        return null;
    }

    /**
     * Returns the code for an insurance provider name, or null when none matches. As in the other
     * lookups, a null name throws before any branch is tried.
     */
    public static String opCodeInsurance(Context con, String opname) {
        String opCode1 = null;

        if (opname.equals("LIC")) {
            opCode1 = "60";
            return opCode1;
        } else if (opname.equals("Reliance Life Insurence")) {
            opCode1 = "130";
            return opCode1;
        } else if (opname.equals("MetLife")) {
            opCode1 = "61";
            return opCode1;
        } else if (opname.equals("Birla Sun Life Insurance")) {
            opCode1 = "131";
            return opCode1;
        } else if (opname.equals("India First Life Insurance")) {
            opCode1 = "132";
            return opCode1;
        } else if (opname.equals("Future Generali")) {
            opCode1 = "62";
            return opCode1;
        } else if (opname.equals("Tata AIG Life")) {
            opCode1 = "92";
            return opCode1;
        } else if (opname.equals("ICICI Pru Life")) {
            opCode1 = "93";
            return opCode1;
        }
        return null;
    }

    /**
     * Maps electricity board names to codes. The expected strings include parentheses, ampersands,
     * hyphens and a trailing period, and equals requires every character, so a displayed label
     * must be passed through unchanged. For example, dropping the final period from the name that
     * returns "129" yields null.
     */
    public static String opCodeElectricity(Context con, String opname) {
        String opCode1 = null;

        if (opname.equals("Tamil Nadu Electricity Board")) {
            opCode1 = "122";
            return opCode1;
        } else if (opname.equals("Chattisgarh Elecricity Board")) {
            opCode1 = "108";
            return opCode1;
        } else if (opname.equals("AP Power")) {
            opCode1 = "83";
            return opCode1;
        } else if (opname.equals("Paschimanchal Vidyut Vitran Nigam Ltd.")) {
            opCode1 = "129";
            return opCode1;
        } else if (opname.equals("Dakshin Gujarat Vij Company")) {
            opCode1 = "103";
            return opCode1;
        } else if (opname.equals("Bangalore Electricity Supply(BESCOM)")) {
            opCode1 = "125";
            return opCode1;
        } else if (opname.equals("BSES Rajdhani")) {
            opCode1 = "98";
            return opCode1;
        } else if (opname.equals("Jaipur Vidyut Vitran Nigam Ltd")) {
            opCode1 = "110";
            return opCode1;
        } else if (opname.equals("Tata Power")) {
            opCode1 = "112";
            return opCode1;
        } else if (opname.equals("Jemshedpur Utilites & Services (JUSCO)")) {
            opCode1 = "127";
            return opCode1;
        } else if (opname.equals("Jodhpur Vidyut Vitran Nigam Ltd")) {
            opCode1 = "111";
            return opCode1;
        } else if (opname.equals("Paschim Gujarat Vij Company")) {
            opCode1 = "104";
            return opCode1;
        } else if (opname.equals("Madhya Gujarat Vij Company")) {
            opCode1 = "102";
            return opCode1;
        } else if (opname.equals("Reliance Energy (Mumbai)")) {
            opCode1 = "82";
            return opCode1;
        } else if (opname.equals("Noida Power Company")) {
            opCode1 = "109";
            return opCode1;
        } else if (opname.equals("North Delhi Power Limited")) {
            opCode1 = "101";
            return opCode1;
        } else if (opname.equals("BEST")) {
            opCode1 = "107";
            return opCode1;
        } else if (opname.equals("MSEB Mumbai")) {
            opCode1 = "100";
            return opCode1;
        } else if (opname.equals("Southern Power Distribution Company of A.P Ltd")) {
            opCode1 = "106";
            return opCode1;
        } else if (opname.equals("BSES Yamuna")) {
            opCode1 = "99";
            return opCode1;
        } else if (opname.equals("MP Pashchim Vidyut Vitaran - INDORE")) {
            opCode1 = "126";
            return opCode1;
        } else if (opname.equals("Uttar Gujarat Vij Company")) {
            opCode1 = "105";
            return opCode1;
        }

        return null;
    }

    /**
     * Single-entry lookup: one gas distributor name yields "91", and every other non-null name
     * yields null.
     */
    public static String opCodeGas(Context con, String opname) {
        String opCode1 = null;
        if (opname.equals("Mahanagar Gas Limited")) {
            opCode1 = "91";
            return opCode1;
        }
        return null;
    }

    /**
     * Single-entry lookup for the bank remittance service, returning "113" for its exact name and
     * null otherwise.
     */
    public static String opCodeBanking(Context con, String opname) {
        String opCode1 = null;
        if (opname.equals("Bank Remittance IMPS")) {
            opCode1 = "113";
            return opCode1;
        }
        return null;
    }

    /**
     * Returns "124" or "123" for the two bus ticket provider names, both written in capitals, and
     * null for anything else, including the same names in mixed case.
     */
    public static String opCodeBusTicket(Context con, String opname) {
        String opCode1 = null;
        if (opname.equals("RED BUS")) {
            opCode1 = "124";
            return opCode1;
        } else if (opname.equals("ETS BUS")) {
            opCode1 = "123";
            return opCode1;
        }
        return null;
    }

    /**
     * Turns a result code string into an upper-case status message, or returns null for a code
     * with no branch. The listed codes run from "1000" to "1017", but "1001" and "1012" have no
     * entry, so both return null. Matching is exact, so a code with surrounding whitespace, such
     * as " 1000", also returns null. A null code throws NullPointerException at the first equals
     * call.
     */
    public static String errorCode(Context context, String code) {
        if (code.equals("1000")) {
            return "SUCCESS";
        }
        if (code.equals("1002")) {
            return "LOGIN FAILED";
        }
        if (code.equals("1003")) {
            return "ACCESS DENIED";
        }
        if (code.equals("1004")) {
            return "API NOT ASSIGNED";
        }
        if (code.equals("1005")) {
            return "INVALID MOBILE NUMBER";
        }
        if (code.equals("1006")) {
            return "INVALID AMOUNT";
        }
        if (code.equals("1007")) {
            return "DUPLICATE REQID";
        }
        if (code.equals("1008")) {
            return "NETWORK ERROR";
        }
        if (code.equals("1009")) {
            return "FREQUEST RECHARGE";
        }
        if (code.equals("1010")) {
            return "RECHARGE PENDING";
        }
        if (code.equals("1011")) {
            return "INTERNAL ERROR";
        }
        if (code.equals("1013")) {
            return "OPERATOR DOWN";
        }
        if (code.equals("1014")) {
            return "REFUND";
        }
        if (code.equals("1015")) {
            return "INSUFFICIENT BALANCE";
        }
        if (code.equals("1016")) {
            return "INSUFFICIENT MINIMUM BALANCE";
        }
        if (code.equals("1017")) {
            return "REFUND DECLINED";
        }

        // Unlisted codes fall through to null, so callers that display the result must supply
        // their own fallback text.
        return null;
    }
}
