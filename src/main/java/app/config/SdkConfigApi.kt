/*
 * Refreshes the merchant's SDK configuration from the meta service at most once per validity
 * window and writes selected fields into preferences. syncSdkConfig returns early while the
 * current time is at or before sdk_config_valid_till_ms; otherwise it sends a GET to the merchant
 * config URL for the current environment. On success it records SDK_SYNC_CONFIG_SUCCESS and parses
 * the body. If the code is SUCCESS, it hands data to storeSdkConfig, which writes event-batching,
 * validity and payment-option settings and returns any exception instead of throwing. On failure
 * it moves the deadline forward by the stored valid-for span and records SDK_SYNC_CONFIG_FAILED
 * with timing details; an error while recording any event is only logged.
 */
package app.config

import app.core.EventBatcher
import app.core.ObjectFactory
import app.core.SdkContainer
import app.log.Logger
import app.network.ApiEnvironment
import app.network.ApiManager
import app.parcel.ConfigProvider
import app.parcel.DeepLinkParser
import app.parcel.JsonPayload
import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import java.util.Date
import org.json.JSONObject

object SdkConfigApi {
    suspend fun syncSdkConfig(serviceRegistry: ObjectFactory) {
        val configProvider: ConfigProvider = serviceRegistry.get(ConfigProvider::class.java)
        // Skip the sync while the stored config is still valid
        if (System.currentTimeMillis() <= configProvider.prefs.getPrefs().getLong("sdk_config_valid_till_ms", 0L)) {
            Logger.logWithException("ConfigApi", "Config refresh not required", null)
            return
        }
        Logger.logWithException("ConfigApi", "sdk config sync is required", null)
        val apiManager: ApiManager = serviceRegistry.get(ApiManager::class.java)
        // The merchant id comes from ObjectFactory's static lookup and is cast with as String,
        // which throws if the value is null or not a String; it replaces the {merchantId}
        // placeholder in the path.
        val merchantId = ObjectFactory.get("com.valdano.android.sdk.MerchantId") as String
        val environment: PhonePeEnvironment = SdkContainer.getEnvironment(serviceRegistry)
        val apiEnvironment = when (environment) {
            PhonePeEnvironment.SANDBOX -> ApiEnvironment.SIMULATOR_UAT
            PhonePeEnvironment.STAGE -> ApiEnvironment.API_STAGE
            PhonePeEnvironment.STAGE_SIMULATOR -> ApiEnvironment.SIMULATOR_STAGE
            else -> ApiEnvironment.API_PRODUCTION
        }
        val apiUrl = apiEnvironment.baseUrl + "/apis/pg-meta" +
            "/apis/sdk/v3/merchants/{merchantId}/config".replace("{merchantId}", merchantId)
        val map: MutableMap<String, String?> = mutableMapOf()
        // The request has no body and an empty header map.
        val response = apiManager.get(apiUrl, null, map, false)
        if (response.isSuccess) {
            Logger.logWithException("ConfigApi", "get sdk config success", null)
            try {
                // Event recording is wrapped in its own try block, so a failure there does not
                // stop the config from being parsed.
                val eventBatcher: EventBatcher = SdkContainer.getInstance().get(EventBatcher::class.java)
                val eventBuilder = eventBatcher.createEvent("SDK_SYNC_CONFIG_SUCCESS")
                eventBatcher.saveEventLocally(eventBuilder)
            } catch (e: Exception) {
                Logger.warn("EventDebug", "error in send event")
            }
            val parsedResponse = DeepLinkParser.parse(response.body, serviceRegistry, JsonPayload::class.java)
            // A null parse, a code other than SUCCESS, or missing data each end the sync without
            // storing anything. On this path the deadline only moves if storeSdkConfig finds
            // validForMs.
            if (parsedResponse == null) {
                Logger.logWithException("ConfigApi", "not able to parse sdkConfigResponse", null)
            } else if ((parsedResponse.get("code") as String?) == "SUCCESS") {
                Logger.logWithException("ConfigApi", "updating config", null)
                val configData = parsedResponse.get("data") as JSONObject?
                if (configData != null) {
                    // A non-null result means storeSdkConfig stopped part way, and the fields it
                    // wrote before the exception stay in preferences.
                    val error = storeSdkConfig(configProvider, configData)
                    if (error != null) {
                        val eventFields = HashMap<String, String?>()
                        eventFields["error"] = error.localizedMessage
                        try {
                            val eventBatcher: EventBatcher = SdkContainer.getInstance().get(EventBatcher::class.java)
                            val eventBuilder = eventBatcher.createEvent("SDK_SYNC_CONFIG_STORE_FAILED")
                            for (entry in eventFields.entries) {
                                eventBuilder.put(entry.key, entry.value)
                            }
                            eventBatcher.saveEventLocally(eventBuilder)
                        } catch (e: Exception) {
                            Logger.warn("EventDebug", "error in send event")
                        }
                        // The prefix and the exception message are joined with no separator.
                        val message = "error while reading intent sdk config" + error.message
                        Logger.warn("IntentSDKConfig", message)
                    }
                }
            }
        } else {
            Logger.logWithException("ConfigApi", "get sdk config failed", null)
            // This is the backoff after a failure: the new deadline is now plus
            // sdk_config_valid_for_ms. Example: with valid-for 60000 at time T, no sync runs until
            // after T+60000. If valid-for was never stored, it defaults to 0, so the deadline
            // equals now and the next call retries.
            configProvider.prefs.putLongPref("sdk_config_valid_till_ms", System.currentTimeMillis() + configProvider.prefs.getPrefs().getLong("sdk_config_valid_for_ms", 0L))
            var body = response.body
            val failureFields = HashMap<String, Any?>()
            failureFields["responseCode"] = response.responseCode
            // A null body is recorded as an empty string.
            if (body == null) {
                body = ""
            }
            failureFields["error"] = body
            failureFields["currentTimeStr"] = Date(System.currentTimeMillis())
            failureFields["expiresAtStr"] = Date(configProvider.prefs.getPrefs().getLong("sdk_config_valid_till_ms", 0L))
            // lastUpdateTimeStr is computed as the stored deadline minus valid-for. Example: a
            // deadline of T+60000 and a valid-for of 60000 give T.
            failureFields["lastUpdateTimeStr"] = Date(configProvider.prefs.getPrefs().getLong(
                "sdk_config_valid_till_ms", 0L) - configProvider.prefs.getPrefs().getLong(
                "sdk_config_valid_for_ms", 0L)
            )
            try {
                val eventBatcher: EventBatcher = SdkContainer.getInstance().get(EventBatcher::class.java)
                val eventBuilder = eventBatcher.createEvent("SDK_SYNC_CONFIG_FAILED")
                for (entry in failureFields.entries) {
                    eventBuilder.put(entry.key, entry.value)
                }
                eventBatcher.saveEventLocally(eventBuilder)
            } catch (e: Exception) {
                Logger.warn("EventDebug", "error in send event")
            }
        }
    }

    /**
     * Copies known keys from data.sdkStartupConfig into preferences, writing each one only when it
     * is present. A missing sdkStartupConfig, paymentOptions or timeoutMs ends the method early
     * with null. Any exception, such as a value of the wrong type, is caught and returned, and the
     * writes made before it stay in place.
     */
    private fun storeSdkConfig(configProvider: ConfigProvider, data: JSONObject): Exception? {
        try {
            if (!data.has("sdkStartupConfig")) {
                return null
            }
            val startupConfig = data.getJSONObject("sdkStartupConfig")
            if (startupConfig.has("eventBatching")) {
                val eventBatching = startupConfig.getJSONObject("eventBatching")
                if (eventBatching.has("enabled")) {
                    configProvider.prefs.putBooleanPref("event_batching_enabled", eventBatching.getBoolean("enabled"))
                }
                if (eventBatching.has("eventIngestionEnabled")) {
                    configProvider.prefs.putBooleanPref("event_batching_event_ingestion_enabled", eventBatching.getBoolean("eventIngestionEnabled"))
                }
                if (eventBatching.has("timeoutMs")) {
                    configProvider.prefs.putLongPref("event_batching_timeout_ms", eventBatching.getLong("timeoutMs"))
                }
                if (eventBatching.has("delayMs")) {
                    configProvider.prefs.putLongPref("event_batching_delay_ms", eventBatching.getLong("delayMs"))
                }
                if (eventBatching.has("batchSize")) {
                    // The batch size goes through saveBatchSize rather than a plain typed put.
                    configProvider.prefs.saveBatchSize(eventBatching.getInt("batchSize"))
                }
                if (eventBatching.has("localEventSizeLimit")) {
                    configProvider.prefs.putLongPref("event_local_event_size_limit", eventBatching.getLong("localEventSizeLimit"))
                }
            }
            if (startupConfig.has("validForMs")) {
                val validForMs = startupConfig.getLong("validForMs")
                configProvider.prefs.putLongPref("sdk_config_valid_for_ms", validForMs)
                // The deadline is validForMs plus now; for example, a validForMs of 3600000 sets
                // it one hour ahead. This is what the early-return check in syncSdkConfig compares
                // against.
                val validTillMs = startupConfig.getLong("validForMs") + System.currentTimeMillis()
                configProvider.prefs.putLongPref("sdk_config_valid_till_ms", validTillMs)
            }
            if (startupConfig.has("sdk_config_is_should_show_enabled")) {
                configProvider.prefs.putBooleanPref("sdk_config_is_should_show_enabled", startupConfig.getBoolean("sdk_config_is_should_show_enabled"))
            }
            // Returning here skips the payment-option settings, but the batching, validity and
            // should-show values above are already saved.
            if (!startupConfig.has("paymentOptions")) {
                return null
            }
            val paymentOptions = startupConfig.getJSONObject("paymentOptions")
            if (paymentOptions.has("enabled")) {
                configProvider.prefs.putBooleanPref("payment_options_is_enabled", paymentOptions.getBoolean("enabled"))
            }
            // Without timeoutMs the enabled flag above is still kept, and only
            // payment_options_api_timeout is left unchanged.
            if (!paymentOptions.has("timeoutMs")) {
                return null
            }
            val timeoutMs = paymentOptions.getLong("timeoutMs")
            configProvider.prefs.putLongPref("payment_options_api_timeout", timeoutMs)
            return null
        } catch (e: Exception) {
            return e
        }
    }
}
