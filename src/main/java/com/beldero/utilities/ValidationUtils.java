package com.beldero.utilities;

import com.beldero.config.AppConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Input checks for report dates and KYC numbers.
 */
public class ValidationUtils {
    /**
     * Five capital letters, four digits, one capital letter, e.g. ABCDE1234F.
     */
    public static final Pattern PAN_PATTERN = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]");
    /**
     * Twelve digits, the first one 2 to 9; spaces are not accepted.
     */
    public static final Pattern AADHAAR_PATTERN = Pattern.compile("[2-9][0-9]{11}");

    /**
     * True for a real calendar date written as dd-MM-yyyy (AppConfig.DD_MM_YYYY), the format the
     * date pickers fill in and the server expects; 31-02-2024 or 2024-01-31 are rejected.
     */
    public boolean validate(String date) {
        SimpleDateFormat format = new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH);
        // If this were lenient, 31-02-2024 would roll over to 2 March and be accepted.
        format.setLenient(false);
        try {
            format.parse(date);
        } catch (ParseException e) {
            return false;
        }
        // parse also takes short fields such as 1-1-2024 and ignores trailing text, so the exact
        // shape is checked here too.
        return date.matches("\\d{2}-\\d{2}-\\d{4}");
    }

    public static boolean validatePanNumber(String pan) {
        // matches() needs the whole string to fit, so lower case or surrounding spaces fail.
        return PAN_PATTERN.matcher(pan).matches();
    }

    public static boolean validateAadharNumber(String aadhaar) {
        return AADHAAR_PATTERN.matcher(aadhaar).matches();
    }
}
