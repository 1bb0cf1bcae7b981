/*
 * Parses each status-poll reply and decides whether polling stops. A top-level status of 0 reports
 * an error. Otherwise the first element of "result" is parsed, and its own status picks the
 * outcome: pending keeps polling, success calls onPaymentSuccess, and any other value calls
 * onPaymentFailure. Each final branch cancels and nulls SecureTxnApi.pollTimer and calls back only
 * if the timer was still set, so a second final reply reports nothing.
 */
package com.payu.otpassist.apis

import com.payu.otpassist.OtpAssistRegistry
import com.payu.otpassist.listeners.OtpAssistListener
import com.payu.otpassist.models.ApiResponse2
import com.payu.otpassist.network.PayUAsyncTaskResponse
import okhttp3.Headers
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles the raw network callback from the status polling requests and routes
 * success, pending, and failure back to the SDK's ui and the merchant's callback.
 */
internal class SecureTxnResponseHandler : PayUAsyncTaskResponse {
    val listener: OtpAssistListener = SecureTxnApi.instance

    override fun onPayUAsyncTaskResponse(api: String, response: String, headers: Headers, statusCode: Int) {
        val vm = SecureTxnApi.viewModel
        vm?.logEvent("api", "Response: $response")

        // A reply with no status code or a 504 is ignored, so the timer keeps running and the next
        // tick sends the request again.
        if (statusCode == RESPONSE_CODE_NONE || statusCode == RESPONSE_CODE_TIMEOUT) {
            return
        }

        // A body that is not JSON is dropped, and polling goes on.
        val responseJson = try {
            JSONObject(response)
        } catch (e: JSONException) {
            return
        }

        val apiResponse = ApiResponse2()
        // optInt returns 0 when "status" is missing, so such a reply takes the error branch below.
        apiResponse.status = responseJson.optInt("status")
        apiResponse.message = responseJson.optString("message")
        val jsonArray = responseJson.optJSONArray("result")
        // Only the first element of "result" is kept; a missing or empty array gives an empty string.
        apiResponse.result = jsonArray?.opt(0)?.toString() ?: ""

        // A status of 0 is the only top-level failure checked, and it ends polling with the
        // server's message.
        if (0 == apiResponse.status) {
            SecureTxnApi.pollTimer?.let {
                it.cancel()
                SecureTxnApi.pollTimer = null
                OtpAssistRegistry.callback?.let {
                    it.onError(apiResponse.status.toString(), apiResponse.message)
                }
            }
            return
        }

        // A missing or empty result ends handling, and the poll timer keeps running.
        if (apiResponse.result.isNullOrEmpty()) {
            return
        }

        // The first result element must be JSON object text with a "status" string. JSONObject and
        // getString throw otherwise.
        val jsonObject = JSONObject(apiResponse.result)
        vm?.loading?.value = false
        val apiStatus = jsonObject.getString("status")

        if (STATUS_PENDING == apiStatus) {
            // Pending is flagged to the UI only while the view model says polling is active.
            if (vm?.pollingActive == true) {
                vm.pending.value = true
            }

        } else if (STATUS_SUCCESS == apiStatus) {
            vm?.updateStatus(apiResponse.result ?: "")
            SecureTxnApi.pollTimer?.let {
                it.cancel()
                SecureTxnApi.pollTimer = null
                OtpAssistRegistry.callback?.let {
                    // The same result string is passed as both arguments.
                    it.onPaymentSuccess(apiResponse.result, apiResponse.result)
                }
            }

        } else {
            vm?.updateStatus(apiResponse.result ?: "")
            SecureTxnApi.pollTimer?.let {
                it.cancel()
                SecureTxnApi.pollTimer = null
                OtpAssistRegistry.callback?.let {
                    it.onPaymentFailure(apiResponse.result, apiResponse.result)
                }
            }
        }
    }

    companion object {
        private const val RESPONSE_CODE_NONE = 0
        private const val RESPONSE_CODE_TIMEOUT = 504
        private const val STATUS_PENDING = "pending"
        private const val STATUS_SUCCESS = "success"
    }
}
