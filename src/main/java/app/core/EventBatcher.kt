/*
 * Collects analytics events into a single string preference and later uploads them in batches.
 * saveEventLocally adds shared fields to each event and appends its JSON to the stored string,
 * with "@%#" as the separator. runBatchingLoop repeatedly calls syncBatch, which splits that
 * string, sends up to batchSize events through EventApi.ingestEvents and writes any remainder
 * back. Flags in the ConfigProvider preferences decide whether saving and syncing happen. setUp
 * must run before any method that uses serviceLocator, and the event counter and running flag live
 * in the companion object, so every instance shares them.
 */
package app.core

import android.net.ConnectivityManager
import app.bridge.call.EventApi
import app.log.Logger
import app.parcel.ConfigProvider
import app.parcel.DeepLinkParser
import app.parcel.EventBuilder
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
import core.prefs.EventStorage
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import org.json.JSONObject

class EventBatcher: ObjectFactoryInitializationStrategy {

    /**
     * Set only by setUp, and reading it earlier throws UninitializedPropertyAccessException.
     * createEvent, isBatchingEnabled, exceedsLocalSizeLimit, runBatchingLoop and syncBatch all
     * read it.
     */
    lateinit var serviceLocator: ObjectFactory

    override fun setUp(sl: ObjectFactory, config: InitConfig) {
        this.serviceLocator = sl
    }

    override fun keepsInstance(): Boolean = true

    /**
     * Any exception, including a failed storage lookup, is only logged, so the event is dropped
     * and the caller never sees an error; events are enriched only when batching is enabled.
     */
    fun saveEventLocally(event: EventBuilder) {
        try {
            val registry = SdkContainer.getInstance()
            if (isBatchingEnabled()) {
                //track common params
                addCommonFields(event)

                val eventJson = event.toJsonString()

                Logger.logWithException("EventIng", "new event to save= $eventJson", null)

                val sessionPref = registry.get(EventStorage::class.java)
                val existingEvents = sessionPref.prefs.getString("1bca992e", null)
                // Appending keeps arrival order: with "A" stored and new event "B", the value
                // becomes "A@%#B", which syncBatch later splits back into two events.
                val updatedEvents = if (existingEvents != null) {
                    existingEvents + "@%#" + eventJson
                } else {
                    eventJson
                }
                sessionPref.putStringPref("1bca992e", updatedEvents)
            }
        } catch (e: Exception) {
            Logger.logWithException("EventIng", "exception while saving event", e)
        }
    }

    /**
     * The cast assumes the event already holds an "eventData" JSONObject, otherwise it throws. The
     * four optional IDs go into that nested object and are skipped when absent, while sessionId
     * and the counter are always put at the top level.
     */
    fun addCommonFields(event: EventBuilder) {
        // add transaction id if present
        val transactionId = ObjectFactory.get("transactionId")
        if (transactionId != null) {
            DeepLinkParser.putField(event.get("eventData") as JSONObject, event.eventId, "transactionId", transactionId)
        }

        // add merchant order id if present
        val merchantOrderId = ObjectFactory.get("merchantOrderId")
        if (merchantOrderId != null) {
            DeepLinkParser.putField(event.get("eventData") as JSONObject, event.eventId, "merchantOrderId", merchantOrderId)
        }

        // add merchant user id if present
        val merchantUserId = ObjectFactory.get("merchantUserId")
        if (merchantUserId != null) {
            DeepLinkParser.putField(event.get("eventData") as JSONObject, event.eventId, "merchantUserId", merchantUserId)
        }

        // add flow id if present
        val flowId = ObjectFactory.get("flowId")
        if (flowId != null) {
            DeepLinkParser.putField(event.get("eventData") as JSONObject, event.eventId, "flowId", flowId)
        }

        // add session id if present
        val sessionId = ObjectFactory.sessionId
        // Dashes are stripped, so "ab-cd-ef" becomes "abcdef"; a null session gives an empty
        // string rather than leaving the field out.
        event.put("sessionId", sessionId?.replace("-", "") ?: "")

        // add event counter
        event.put("sdkEventCounter",eventCounter.getAndIncrement())
    }

    @JvmOverloads
    fun createEvent(name: String, properties: Map<String, Any?>? = null): EventBuilder {
        val e = serviceLocator.get(EventBuilder::class.java);
        e.set("eventName", name)
        properties?.forEach { (key, value) -> e.put(key, value) }
        return e
    }

    /**
     * Both flags default to true when unset, so saving stays on unless one of them is stored as
     * false.
     */
    fun isBatchingEnabled(): Boolean {
        val configProvider = serviceLocator.get(ConfigProvider::class.java)
        return configProvider != null
                && configProvider.prefs.prefs
                    .getBoolean("event_batching_enabled", true)
                && configProvider.prefs.prefs
                    .getBoolean("event_batching_event_ingestion_enabled", true)
    }

    /**
     * Counts stored events as separators plus one: "A@%#B@%#C" has two separators and a count of
     * 3, which exceeds the limit (default 100) only if the limit is below 3.
     */
    fun exceedsLocalSizeLimit(input: String?): Boolean {
        val configProvider = serviceLocator.get(ConfigProvider::class.java)

        val localEventSizeLimit = configProvider.prefs.prefs
            .getLong("event_local_event_size_limit", 100L)

        // An empty or missing log counts as zero events, so the result is true only for a negative
        // configured limit.
        if (input.isNullOrBlank()) {
            return 0 > localEventSizeLimit
        }

        // count the stored events by their "@%#" separators
        var count = 1
        var index = 0

        while (index != -1) {
            index = input.indexOf("@%#", index)
            if (index != -1) {
                count++
                index += 3
            }
        }

        return count > localEventSizeLimit
    }

    /**
     * Uploads one batch per pass whenever a network is reported, until the timeout sets retry to
     * false. While isSyncRunning is true, a second call logs and returns at once.
     */
    suspend fun runBatchingLoop() {
        if(isSyncRunning){
            Logger.logWithException("EventIng", "event job is already running, ignoring", null)
        }else{

            isSyncRunning = true

            val sessionPref = serviceLocator.get(EventStorage::class.java)
            // This single-thread scheduler only runs the timeout task, and stopBatchingTimer shuts
            // it down.
            val scheduler = Executors.newSingleThreadScheduledExecutor()

            val configProvider = serviceLocator.get(ConfigProvider::class.java)
            val eventBatchingEnabled = configProvider.prefs.prefs
                .getBoolean("event_batching_enabled", true)

            if(!eventBatchingEnabled){
                Logger.logWithException("EventIng", "event batching not enabled", null)
                isSyncRunning = false
            }else{
                val eventBatchingDelayMs = configProvider.prefs.prefs
                    .getLong("event_batching_delay_ms", 15000L)
                val eventBatchingTimeOutMs = configProvider.prefs.prefs
                    .getLong("event_batching_timeout_ms", 600000L)
                val eventBatchingBatchSize = configProvider.prefs.prefs
                    .getInt("event_batching_batch_size_int", 6)

                val retry = Ref.BooleanRef()
                retry.element = true

                // After the timeout (default 600000 ms), retry becomes false, but the loop sees
                // this only at its next check; with the default 15000 ms delay that is about 40
                // passes.
                scheduler.schedule({
                    stopBatchingTimer(retry, scheduler)
                }, eventBatchingTimeOutMs, TimeUnit.MILLISECONDS)

                try {
                    while (retry.element) {
                        val cMgr = ObjectFactory.appContext.getSystemService("connectivity") as ConnectivityManager
                        val nInfo = cMgr.activeNetworkInfo

                        if (nInfo == null || !nInfo.isConnectedOrConnecting) {
                            Logger.logWithException("EventIng", "network not available for event ingestion", null)
                        } else {
                            Logger.logWithException("EventIng", "submitting event batch", null)
                            syncBatch(sessionPref, eventBatchingBatchSize)
                        }

                        // delay suspends without blocking a thread, and cancellation throws here,
                        // which ends the loop through the catch and finally blocks.
                        delay(eventBatchingDelayMs)
                    }
                } catch (e: Exception) {
                    Logger.logWithException("EventIng", "caught error in event ingestion", e)
                } finally {
                    Logger.logWithException("EventIng", "event sync can now happen again", null)
                    isSyncRunning = false
                }
            }
        }
    }

    /**
     * Each call takes the stored string, clears storage, sends at most batchSize events from the
     * front and stores the rest back.
     */
    suspend fun syncBatch(sessionPref: EventStorage, batchSize: Int) {
        val s: String? = sessionPref.prefs.getString("1bca992e", null)

        if (s == null || s.isBlank()) {
            Logger.logWithException("EventIng", "no event to sync", null)
        } else {
            // clear() removes every entry in this preference store, not only the event key, and
            // commit writes the change synchronously.
            sessionPref.prefs.edit().clear().commit()

            val parts = s.split("@%#")
            val length = minOf(batchSize, parts.size)
            val batchEvents = Array(length) { "" }

            var secondPartCount = 0

            // Example with batchSize 6 and 8 stored events: parts 0 to 5 form the batch, the loop
            // below adds part 6 with a separator and the next block adds part 7. That stores
            // "p6@%#p7" back with secondPartCount 2; with exactly 6 events, nothing is stored
            // back.
            if (parts.size >= batchSize) {
                for (i in 0 until batchSize) {
                    batchEvents[i] = parts[i]
                }

                // events beyond the batch are written back to the store
                val secondPartBuilder = StringBuilder()
                for (i in batchSize until parts.size - 1) {
                    secondPartBuilder.append(parts[i]).append("@%#")
                    secondPartCount++
                }

                // The last part is appended without a trailing separator, so the stored string
                // splits cleanly next time.
                if (parts.size > batchSize) {
                    secondPartBuilder.append(parts[parts.size - 1])
                    secondPartCount++
                }

                Logger.debug("EventIng", "total events = ${parts.size}, batch made of size = $length, events getting saved back into pref = $secondPartCount")

                // Events saved by other calls after the clear above are kept in front of the
                // leftover events.
                if (secondPartBuilder.isNotEmpty()) {
                    val secondPartString = secondPartBuilder.toString()
                    val sPref = sessionPref.prefs.getString("1bca992e", null)
                    val updatedEvents = if (sPref != null) {
                        "$sPref@%#$secondPartString"
                    } else {
                        secondPartString
                    }
                    sessionPref.putStringPref("1bca992e", updatedEvents)
                }

            } else if (parts.isNotEmpty()) {
                // With fewer events than batchSize, all of them are sent, filling the array that
                // was sized to parts.size.
                Logger.logWithException("EventIng", "submitting smaller batch of size ${parts.size}", null)
                parts.forEach { part -> batchEvents[secondPartCount++] = part }
            }

            // A missing token is sent as an empty string, and the upload still happens.
            val cliToken = ObjectFactory.get("KEY_PRIMER_TOKEN") as String?

            EventApi.ingestEvents(serviceLocator,
                cliToken ?: "", batchEvents)
        }
    }

    companion object {
        /**
         * Because it lives in the companion, numbering continues across every EventBatcher
         * instance for the life of the process.
         */
        private val eventCounter = AtomicLong()
        private var isSyncRunning: Boolean = false

        /**
         * Runs on the scheduler thread; shutdown frees that thread, since the executor is not
         * reused.
         */
        private fun stopBatchingTimer(retry: Ref.BooleanRef, scheduler: ScheduledExecutorService) {
            Logger.logWithException("EventIng", "stopping event sync", null)
            retry.element = false
            scheduler.shutdown()
        }
    }
}
