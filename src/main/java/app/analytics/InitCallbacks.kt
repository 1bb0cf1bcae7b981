package app.analytics

import app.log.Logger

/**
 * init's bridge answer goes here; nothing is returned to the caller.
 */
object InitCallbacks {
    /** The answer to init's bridge call: only logged, init does not wait for it. */
    @JvmField
    val defaultCallback: (String?) -> Unit = { response ->
        Logger.logWithException("InitHandler", "bridge established, response = $response", null)
    }
}
