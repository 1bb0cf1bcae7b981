/*
 * Sends a batch of serialized events to the ingestion endpoint, and stores the raw strings locally
 * if the post fails. Each string in args is parsed as JSON. Its eventName and eventData fields are
 * copied into an EventBuilder taken from the BridgeCall context, and the built events are wrapped,
 * together with the page's sdkContext, into one request body. The base URL depends on the SDK
 * environment. On a non-success response the argument strings are joined with "@%#" and appended
 * to the value already held under one preference key, so whatever reads them back must split on
 * that separator.
 */
package app.bridge.call

import app.core.ObjectFactory
import app.core.SdkContainer
import app.log.Logger
import app.network.ApiEnvironment
import app.network.ApiManager
import app.network.ApiResponse
import app.parcel.EventBuilder
import app.parcel.PageConfig
import app.parcel.RequestBuilder
import core.prefs.EventStorage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.valdano.intent.sdk.api.models.PhonePeEnvironment

object EventApi {
    suspend fun ingestEvents(serviceRegistry: ObjectFactory, name: String, args: Array<String>) {
        val bridgeCall = BridgeCall(name, args, serviceRegistry)

        val apiManager = serviceRegistry.get(ApiManager::class.java)

        val environment: PhonePeEnvironment = SdkContainer.getEnvironment(serviceRegistry)
        // SANDBOX, STAGE and STAGE_SIMULATOR each map to their own host, and every other
        // environment falls through to production.
        val apiEnvironment = when (environment) {
            PhonePeEnvironment.SANDBOX -> ApiEnvironment.SIMULATOR_UAT
            PhonePeEnvironment.STAGE -> ApiEnvironment.API_STAGE
            PhonePeEnvironment.STAGE_SIMULATOR -> ApiEnvironment.SIMULATOR_STAGE
            else -> ApiEnvironment.API_PRODUCTION
        }
        val apiUrl = apiEnvironment.baseUrl + "/apis/pg-ingestion" + "/client/v1/events/batch"

        val eventJsonArr: MutableList<JSONObject?> = ArrayList<JSONObject?>(args.size)
        for (strEvent in args) {
            // The builder's event is added after the try block, so a string that fails to parse
            // still contributes whatever the builder held at that point.
            val eventBuilder = bridgeCall.context.get(EventBuilder::class.java)
            try {
                val jObjEvent = JSONObject(strEvent)
                val eName = if (!jObjEvent.isNull("eventName")) jObjEvent.getString("eventName") else null
                eventBuilder.set("eventName", eName)
                val jObjEventData = if (!jObjEvent.isNull("eventData")) jObjEvent.getJSONObject("eventData") else null
                if (jObjEventData != null) {
                    val keys = jObjEventData.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // Only keys whose opt value is Kotlin null are skipped; an explicit JSON
                        // null comes back as JSONObject.NULL, which is not null, so it is copied.
                        if (jObjEventData.opt(key) != null) {
                            eventBuilder.put(key, jObjEventData.opt(key))
                        }
                    }
                }
            } catch (e: JSONException) {
                Logger.warn("Event", java.lang.String.format("JSONException caught, message = {%s}", e.message))
            }
            eventJsonArr.add(eventBuilder.event)
        }

        // The list is rendered with List.toString and then parsed again as a JSONArray; if that
        // parse fails, the events field is put as null.
        val eventsJsonStr: String = eventJsonArr.toString()

        val requestBuilder: RequestBuilder = bridgeCall.context.get(RequestBuilder::class.java)

        val eventsJsonArray = try {
            JSONArray(eventsJsonStr)
        } catch (e: JSONException) {
            Logger.warn("ObjectFactory", java.lang.String.format("JSONException with msg = {%s} for the key {%s}", e.message, eventsJsonStr))
            null
        }

        requestBuilder.put("events", eventsJsonArray)
        requestBuilder.put("sdkContext", bridgeCall.context.get(PageConfig::class.java).sdkContext)

        // Newlines are stripped from the built body before posting.
        val requestBody = requestBuilder.build().replace("\n", "")

        // The Authorization header carries the name given to BridgeCall, or an empty string when
        // that name is null.
        val headers: MutableMap<String, String?> = mutableMapOf("Authorization" to (bridgeCall.name ?: ""))

        val apiResponse: ApiResponse = apiManager.post(apiUrl, requestBody, headers, false)

        if (apiResponse.isSuccess) {
            Logger.logWithException("EventApi", "events ingested", null)
        } else {
            Logger.logWithException("EventApi", "Failed to inject event", null)
            val eventStorage = serviceRegistry.get(EventStorage::class.java)
            // For example, args ["a","b"] become "a@%#b"; if "x" is already stored, the stored
            // value becomes "x@%#a@%#b".
            val combinedEvents = java.lang.String.join("@%#", *args)
            // Append the failed events to the ones already stored
            var key = "1bca992e"
            var allStoredValues: String? = eventStorage.getPrefs().getString(key, null)
            if (allStoredValues == null) {
                allStoredValues = combinedEvents
            } else {
                allStoredValues = allStoredValues + "@%#" + combinedEvents
            }
            eventStorage.putStringPref(key, allStoredValues)
        }
    }
}
