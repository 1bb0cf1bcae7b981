/*
 * Stand-in for the Crisp SDK's logger levels (see Crisp.java), written from its callers.
 */
package im.crisp.client.external;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public enum Level {
        ERROR(Log.ERROR);

        final int priority;

        Level(int priority) {
            this.priority = priority;
        }
    }
}
