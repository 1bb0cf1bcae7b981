/*
 * Starts the payment API call for a PaymentViewModel and, for pay-page flows, a bridge request for
 * the user mapping id; both run concurrently in the caller's scope. The HTTP result is awaited
 * first. On failure, an analytics event is saved, an error message is posted and loading is turned
 * off. On success, the bridge result is awaited if one was started. When it is non-null, it and
 * the stored flowId go into paymentContext before startPayment gets the response body.
 */
package ui.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import app.bridge.methods.GetUserMappingIdMethod
import app.core.EventBatcher
import app.core.SdkContainer
import app.log.Logger
import app.network.ApiManager
import app.network.HttpClient
import app.parcel.PageConfig
import app.parcel.RequestBuilder
import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import com.valdano.intent.sdk.api.models.transaction.paymentMode.BelreBexPaymentModeType
import core.result.MessageResult
import core.result.WrappedResult
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import org.json.JSONObject
import sdk.tracking.UrlBuilder
import app.core.ObjectFactory

internal suspend fun CoroutineScope.pgApiCall(viewModel: PaymentViewModel) {
    val apiResponseModel = async {
        val sdkHost = viewModel.sdkHost
        val request = viewModel.request
        val pageConfig: PageConfig = sdkHost.get(
            PageConfig::class.java
        )
        Logger.logWithException("APIHelperV2", "starting pg payment api call", null)
        val headers: MutableMap<String, String?> = LinkedHashMap()
        // In every environment except RELEASE, the request attributes are copied into the headers;
        // the cast assumes every value is a String.
        if (SdkContainer.getEnvironment(sdkHost) !== PhonePeEnvironment.RELEASE) {
            headers.putAll(request.attributes as Map<String, String?>)
        }
        var prefix = "Bearer "
        if (SdkContainer.isTestEnvironment(sdkHost)) {
            prefix = "O-Bearer "
        }
        // Token comes from eventName, prefixed "O-Bearer " in test environments and "Bearer "
        // otherwise.
        headers["Authorization"] = "$prefix${request.eventName}"
        val apiManager = sdkHost.get(
            ApiManager::class.java
        ) as HttpClient
        // For example, a PAY_PAGE request in SANDBOX produces the parts "/apis/b2b-pg" and
        // "/checkout/v2/sdk/pay", while any other flow in RELEASE produces "/apis/pg" and
        // "/payments/v2/sdk/pay".
        val path = if (request.sourceFlowId == BelreBexPaymentModeType.PAY_PAGE.name) {
            "/checkout"
        } else {
            "/payments"
        }
        val url = UrlBuilder.build(
            sdkHost, when (SdkContainer.getEnvironment(sdkHost)) {
                PhonePeEnvironment.SANDBOX, PhonePeEnvironment.STAGE, PhonePeEnvironment.STAGE_SIMULATOR -> "/apis/b2b-pg"

                else -> "/apis/pg"
            }, "$path/v2/sdk/pay"
        )
        val builder = sdkHost.get(
            RequestBuilder::class.java
        )
        try {
            // eventId holds the payment mode as JSON text; if parsing fails, this is only logged
            // and the body is built without "paymentMode".
            val paymentModeJson = JSONObject(request.eventId)
            builder.put("paymentMode", paymentModeJson)
        } catch (ex: Exception) {
            Logger.warn(
                "PgPaymentApi",
                "error while creating JSONObject from paymentModeJsonString : " + ex.message
            )
        }
        builder.put("sdkContext", pageConfig.sdkContext)
        (apiManager as ApiManager).post(
            url, builder.build(), headers, false
        )
    }
    val flowIdDeferred: Deferred<String?>? =
        if (viewModel.request.sourceFlowId == BelreBexPaymentModeType.PAY_PAGE.name) {
            // async starts at once, so this bridge call runs while the POST above is still in
            // flight.
            async {
                // The deferred completes only when ResumeCallback resumes this continuation with
                // the bridge result.
                suspendCoroutine { continuation ->
                    val resumeCallback = ResumeCallback(continuation)
                    SdkContainer.startCommunication(viewModel.sdkHost, GetUserMappingIdMethod(viewModel.sdkHost),resumeCallback)
                }
            }
        } else {
            null
        }

    // The API result is awaited first; on failure, the function returns without ever awaiting
    // flowIdDeferred.
    val response = apiResponseModel.await()
    if (!response.isSuccess) {
        Logger.logWithException("PgV2Vm", "api call failure", null)
        val code = response.getResponseCode()
        val error = response.body
        val context = ObjectFactory.appContext
        val cm =
            context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // If the network is connected, a null body with code 500 becomes "Something went wrong:
        // 500". If it is not connected, the message is "Network unavailable." whatever the body
        // says.
        val isNetworkConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting
        val finalError = if (isNetworkConnected) error ?: ("Something went wrong: $code")
        else "Network unavailable."
        val data = mapOf(
            "responseCode" to code.toString(), "error" to finalError
        )
        try {
            val batcher =
                SdkContainer.getInstance().get(
                    EventBatcher::class.java
                )
            // Saving the failure event is best effort; any exception from the batcher is logged so
            // the error is still shown.
            val event = batcher.createEvent("B2B_PG_API_CALL_FAILED")
            data.forEach { (key, value) -> event.put(key, value as Any) }
            batcher.saveEventLocally(event)
        } catch (e: Exception) {
            Logger.warn("EventDebug", "error in send event")
        }
        // postValue hands the values to the main thread, so this works from whichever dispatcher
        // the calling scope uses.
        viewModel.resultLiveData.postValue(WrappedResult(MessageResult(finalError)))
        viewModel.loadingLiveData.postValue(false)
        return
    }
    Logger.logWithException("PgV2Vm", "api call success", null)
    // flowResponse is true when there is nothing to add to the pay-page context: either no bridge
    // call was started or it returned null. Payment then starts directly.
    var flowResponse = flowIdDeferred == null
    var appResult: String? = null
    if (!flowResponse) {
        appResult = flowIdDeferred?.await()
        flowResponse = appResult == null
    }
    if (flowResponse) {
        viewModel.startPayment(response.body)
        return
    }
    Logger.logWithException("PgV2Vm", "updating pay page context", null)
    viewModel.paymentContext.appResult = appResult
    viewModel.paymentContext
        .flowId = (ObjectFactory.get("flowId") as String?) ?: ""
    viewModel.startPayment(response.body)
}
