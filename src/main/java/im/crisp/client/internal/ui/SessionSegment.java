package im.crisp.client.internal.ui;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

/**
 * Normalizes a session segment value given with optional surrounding quotes.
 */
public final class SessionSegment {

    /**
     * Trim quotes from a string if present
     *
     * @param str The string to trim
     * @return The trimmed string
     * @throws IllegalArgumentException If the input string is empty or if, after the quote has been removed, it results in the empty string.
     */
    public static String trimQuotes(@NonNull final String str) throws IllegalArgumentException {
        final int len = str.length();
        if (len == 0) {
            throw new IllegalArgumentException("Trying to set empty session segment, ignoring...");
        }
        final int last = len - 1;
        final char fst = str.charAt(0);
        final char lst = str.charAt(last);
        // The two ends may use different quote marks, so "'abc\"" is also trimmed.
        if (QUOTE_CHARS.contains(fst) && QUOTE_CHARS.contains(lst)) {
            // Length under 3 means nothing is left after trimming, for example "\"\"" or a single
            // quote character.
            if (len < 3) {
                throw new IllegalArgumentException("Session segment \"" + str + "\" is empty after trimming quotes ('"
                        + " or \"), ignoring...");
            } else {
                return str.substring(1, last);
            }
        } else {
            return str;
        }
    }

    /**
     * Must be declared as a List of Character, since contains() is called with boxed char values.
     */
    private static final List<Character> QUOTE_CHARS = Arrays.asList('\'', '"');

}
