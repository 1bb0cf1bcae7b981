package com.beldero.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the server's timestamps and formats them for the report lists.
 */
public class DateTimeHelper {
    /**
     * The server sends local times like 2020-01-31T14:05:09, with no zone and no fractions.
     */
    public static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Throws ParseException for text in any other shape; the adapters catch it and show the raw
     * text instead.
     */
    public static Date parseDateFormat(String timestamp) throws ParseException {
        // A new formatter on each call, because SimpleDateFormat keeps state while parsing and
        // must not be shared between threads. The text is read in the device's default time zone,
        // since the server sends no zone.
        return new SimpleDateFormat(SERVER_FORMAT, Locale.ENGLISH).parse(timestamp);
    }

    /**
     * Date with year and time in the device language, e.g. "31 Jan 2020, 02:05 PM".
     */
    public static String toLocaleDate(Date date) {
        // "hh" counts 1 to 12 and "aa" adds the marker, so 14:05 shows as 02:05 PM.
        return new SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault()).format(date);
    }

    /**
     * Day and month only in the device language, e.g. "31 Jan".
     */
    public static String toLocaleDateMonth(Date date) {
        return new SimpleDateFormat("dd MMM", Locale.getDefault()).format(date);
    }

    /**
     * Full date and time with seconds, e.g. "31-01-2020 02:05:09 PM".
     */
    public static String toDateTime(Date date) {
        // Locale.ENGLISH keeps the month digits and the AM/PM marker in English whatever the
        // device language is.
        return new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(date);
    }
}
