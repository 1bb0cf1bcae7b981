package app.keys;

public final class ConsoleFormatter {
    private ConsoleFormatter() {
    }

    /** A web console line as logged: "message (source:line)". */
    public static String format(String message, int lineNumber, String sourceId) {
        // For example, ("x is undefined", 12, "page.js") gives "x is undefined (page.js:12)".
        return String.format("%s (%s:%d)", message, sourceId, lineNumber);
    }
}
