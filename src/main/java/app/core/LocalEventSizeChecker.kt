package app.core

import app.log.Logger
import app.parcel.EventBuilder
import core.prefs.EventStorage

suspend fun checkLocalEventSize() {
    // Config is synced first so the size limit read below is current.
    SdkContainer.syncConfig()

    try {
        // Get the current event log from the event storage
        val currentEventLog = SdkContainer.getInstance().get(EventStorage::class.java)
            .prefs.getString("1bca992e", null)

        // Check if the current event log is not null or blank and exceeds the local size limit
        if (currentEventLog != null && currentEventLog.isNotBlank()
            && SdkContainer.getInstance().get(EventBatcher::class.java)
                .exceedsLocalSizeLimit(currentEventLog)
        ) {
            Logger.logWithException("PpeInternal", "flushing all events", null)

            // Clear the stored events
            SdkContainer.getInstance().get(EventStorage::class.java).prefs.edit().clear().commit()

            try {
                val eventBatcher = SdkContainer.getInstance().get(EventBatcher::class.java)

                // Create an EventBuilder for the flush event
                val e: EventBuilder = eventBatcher.createEvent("SDK_EVENTS_FLUSHED")

                // Save the flush event locally
                eventBatcher.saveEventLocally(e)
            } catch (ex: Exception) {
                Logger.warn("EventDebug", "error in send event")
            }
        }
    } catch (e: Exception) {
        Logger.logWithException("PpeInternal", "failure while checking local event size limit", e)
    }
}
