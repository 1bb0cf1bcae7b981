/*
 * Fetches the container's EventBatcher and runs its batching loop, logging any exception instead
 * of throwing it.
 */
package app.core

import app.log.Logger

suspend fun syncEvents() {
    try {
        Logger.logWithException(
            "PpeInternal",
            "syncing events",
            null
        )

        val eventBatcher = SdkContainer.getInstance().get(EventBatcher::class.java)
        eventBatcher.runBatchingLoop()
    } catch (e: Exception) {
        Logger.logWithException(
            "PpeInternal",
            "failure in event api",
            e
        )
    }
}
