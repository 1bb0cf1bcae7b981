package app.analytics

import app.log.Logger2

object InitCallbacks {
    /** The answer to init's bridge call: only logged, init does not wait for it. */
    @JvmField
    val defaultCallback: (String?) -> Unit = { response ->
        Logger2.logWithException("InitHandler", "bridge established, response = $response", null)
    }
}
