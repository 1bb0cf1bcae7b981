/*
 * A static logging facade around one shared PpeKeyFormatter. Only logWithException writes output,
 * through Log.i, and only when the formatter's isPPE flag is set; the tag first passes through
 * withPpeSuffix.
 */
package app.log;

import app.keys.PpeKeyFormatter;

import android.util.Log;

public abstract class Logger {
    /**
     * Built with false. The field is public and not final, so replacing it changes what every
     * method here does.
     */
    public static PpeKeyFormatter logger = new PpeKeyFormatter(false);

    public static final void log(String msg) {
        // Always logs with the fixed tag "ObjectFactory" and no exception.
        logWithException("ObjectFactory", msg, null);
    }

    public static void debug(String tag, String msg) {
        // This and verbose and warn only dereference the formatter; they throw if it is null and
        // otherwise print nothing.
        logger.getClass();
    }

    public static void verbose(String tag, String msg) {
        logger.getClass();
    }

    public static final void logWithException(String tagI, String message, Exception e) {
        PpeKeyFormatter ppeKeyFormatter = logger;
        ppeKeyFormatter.getClass();
        if (ppeKeyFormatter.isPPE) {
            String strWithPpeSuffix = ppeKeyFormatter.withPpeSuffix(tagI);
            if (e != null) {
                Log.i(strWithPpeSuffix, message, e);
            } else {
                Log.i(strWithPpeSuffix, message);
            }
        }
    }

    public static final void logMessage(String tag, String msg) {
        // Delegates to debug, so it prints nothing either.
        debug(tag, msg);
    }

    public static final void warn(String tag, String msg) {
        logger.getClass();
    }
}
