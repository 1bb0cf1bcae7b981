/*
 * WebChromeClient that mirrors WebView console messages into Android Log under the WV_CONSOLE tag
 * with the PPE suffix, and only while Logger.logger.isPPE is true. Each message is formatted by
 * ConsoleFormatter from its text, line number and source id.
 */
package web.console;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import app.keys.ConsoleFormatter;
import app.keys.PpeKeyFormatter;
import app.log.Logger;

public final class ConsoleLogClient extends WebChromeClient {
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        ConsoleMessage.MessageLevel messageLevel = consoleMessage.messageLevel();
        // Every path returns false, so the WebView's default console handling still runs after
        // this mirroring; a message without a level is passed on unlogged.
        if (messageLevel == null) {
            return false;
        }
        // Levels map to Log priorities: DEBUG to d, ERROR to e, LOG and TIP both to i, WARNING to
        // w; any other level is not logged.
        switch (messageLevel) {
            case DEBUG: {
                PpeKeyFormatter tagFormatter = Logger.logger;
                // isPPE is checked on each message rather than cached in this client; when it is
                // false the message is dropped here but still reported as unhandled.
                if (tagFormatter.isPPE) {
                    Log.d(tagFormatter.withPpeSuffix("WV_CONSOLE"), ConsoleFormatter.format(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId()));
                }
                return false;
            }
            case ERROR: {
                PpeKeyFormatter tagFormatter = Logger.logger;
                if (tagFormatter.isPPE) {
                    Log.e(tagFormatter.withPpeSuffix("WV_CONSOLE"), ConsoleFormatter.format(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId()));
                }
                return false;
            }
            case LOG: {
                PpeKeyFormatter tagFormatter = Logger.logger;
                if (tagFormatter.isPPE) {
                    Log.i(tagFormatter.withPpeSuffix("WV_CONSOLE"), ConsoleFormatter.format(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId()));
                }
                return false;
            }
            case TIP: {
                PpeKeyFormatter tagFormatter = Logger.logger;
                if (tagFormatter.isPPE) {
                    Log.i(tagFormatter.withPpeSuffix("WV_CONSOLE"), ConsoleFormatter.format(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId()));
                }
                return false;
            }
            case WARNING: {
                PpeKeyFormatter tagFormatter = Logger.logger;
                if (tagFormatter.isPPE) {
                    Log.w(tagFormatter.withPpeSuffix("WV_CONSOLE"), ConsoleFormatter.format(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId()));
                }
                return false;
            }
            default:
                return false;
        }
    }
}
