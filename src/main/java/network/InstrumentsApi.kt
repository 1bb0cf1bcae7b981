/*
 * Posts the mapping id and SDK context to the instruments endpoint on the IO dispatcher, and
 * returns the parsed config together with the raw response.
 */
package network

import app.config2.ConfigResponse
import app.core.ObjectFactory
import app.core.SdkContainer
import app.network.ApiManager
import app.network.ApiResponse
import app.parcel.DeepLinkParser
import app.parcel.PageConfig
import app.parcel.RequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.tracking.UrlBuilder

/**
 * The saved-instruments API of the SDK's servers: the user's PhonePe instruments (or the consent
 * link to ask for them) for the token the merchant gave.
 */
class InstrumentsApi(private val objectFactory: ObjectFactory) {
    suspend fun getInstruments(mappingId: String?): Pair<ConfigResponse, ApiResponse> = withContext(Dispatchers.IO) {
        val body = objectFactory.get(RequestBuilder::class.java)
            .put("mappingId", mappingId)
            .put("sdkContext", objectFactory.get(PageConfig::class.java).sdkContext)
            .build()
        // With no stored primer token, the header is a bare "Bearer " rather than being left out.
        val headers = mutableMapOf<String, String?>("Authorization" to "Bearer ${ObjectFactory.get("KEY_PRIMER_TOKEN") ?: ""}")
        // Test environments use the b2b-pg base path; all others use pg.
        val basePath = if (SdkContainer.isTestEnvironment(objectFactory)) "/apis/b2b-pg" else "/apis/pg"
        val url = UrlBuilder.build(objectFactory, basePath, "/sdk/v1/instruments")
        val response = objectFactory.get(ApiManager::class.java).post(url, body, headers, false)
        // When the body parses to null, a config parsed from an empty JSON object is used instead,
        // so the returned config is not null.
        val config = DeepLinkParser.parse(response.body, objectFactory, ConfigResponse::class.java)
            ?: DeepLinkParser.parse("{}", objectFactory, ConfigResponse::class.java)!!
        config to response
    }
}
