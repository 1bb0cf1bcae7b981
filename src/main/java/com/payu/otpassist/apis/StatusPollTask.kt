/*
 * Runs on each tick of SecureTxnApi.pollTimer. Each run counts a poll and fails with 1005 once the
 * count passes 90. While a hash is present, it checks key and txnid in postData, then POSTs the
 * stored body with date and HMAC authorization headers and hands the reply to
 * SecureTxnResponseHandler. Without a hash it skips up to five runs and then fails with 1001. When
 * the count is a positive multiple of 23 and a hash exists, it posts a reset to the main thread
 * that clears the hash and asks for a new one.
 */
package com.payu.otpassist.apis

import android.os.Handler
import android.os.Looper
import com.payu.otpassist.OtpAssistRegistry
import com.payu.otpassist.models.ErrorInfo
import com.payu.otpassist.models.LogLevel
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.PayUNetworkHandler
import java.util.TimerTask
import java.util.StringTokenizer

/**
 * Timer task that drives polling-based transaction status checks.
 * [reset] clears the existing transaction hash and requests a new one.
 */
internal class StatusPollTask : TimerTask() {
    override fun run() {
        val api = SecureTxnApi.instance
        // The count is checked before it is raised, so the run that sees 23 posts the reset and
        // moves the count to 24. The reset fires 500 ms later, so this run still sends the old
        // hash.
        if (SecureTxnApi.pollCount.isValidTxnHashResetInterval()) {
            if (!SecureTxnApi.txnHash.isNullOrEmpty()) {
                Handler(Looper.getMainLooper()).postDelayed({ reset() }, 500)
            }
        }
        ++SecureTxnApi.pollCount
        // Runs with counts 1 to 90 proceed, and the run that raises the count to 91 fails.
        // onFailure cancels the timer, so no further runs follow.
        if (SecureTxnApi.pollCount > MAX_POLL_COUNT) {
            api.onFailure(1005, "Api is timed-out")
            return
        }
        if (!SecureTxnApi.txnHash.isNullOrEmpty()) {
            val postData = OtpAssistRegistry.config?.postData.orEmpty()
            var error: ErrorInfo? = null
            val params = HashMap<String, String>()
            val tokenizer = StringTokenizer(postData, "&")
            while (tokenizer.hasMoreTokens()) {
                val keyValuePair = tokenizer.nextToken().split("=")
                if (keyValuePair.isNotEmpty()) {
                    val key = keyValuePair[0]
                    val value = if (keyValuePair.size > 1) keyValuePair[1] else ""
                    params[key] = value
                }
            }
            // Only the presence of key and txnid in postData is checked here. The header uses
            // SecureTxnApi.merchantKey, which buildStatusRequest stored.
            if (params["key"].isNullOrEmpty()) {
                error = ErrorInfo().apply {
                    this.code = 1002
                    this.message = "Merchant key is null or empty, please verify."
                }
                error?.let {
                    api.onFailure(it.code!!, it.message)
                }
                return
            } else if (params["txnid"].isNullOrEmpty()) {
                error = ErrorInfo().apply {
                    this.code = 1003
                    this.message = "TxnId is null or empty, please verify."
                }
                error?.let {
                    api.onFailure(it.code!!, it.message)
                }
                return
            }

            OtpAssistRegistry.config?.let { config ->
                val request = PayUNetworkData()
                val isProduction = config.isProduction
                // Production requests go to the secure host, and other requests go to the test
                // host.
                val baseUrl = if (isProduction) {
                    val logLevel: LogLevel = LogLevel.INFO
                    when (logLevel) {
                        LogLevel.INFO -> "https://secure.payu.in/"
                        else -> "https://info.payu.in/"
                    }
                } else {
                    "https://test.payu.in/"
                }
                request.url = baseUrl + "sdk/transaction"
                request.request = SecureTxnApi.requestBody ?: ""
                request.timeOut = 5
                request.contentType = "application/json"
                request.requestType = "POST"
                val headers = HashMap<String, String>()
                headers["date"] = SecureTxnApi.requestDate ?: ""
                // The signature is the stored hash of body|date|, so the date header must be the
                // same requestDate that was hashed.
                headers["authorization"] = "hmac username=\"${SecureTxnApi.merchantKey}\", algorithm=\"sha512\", headers=\"date\", signature=\"${SecureTxnApi.txnHash}\""
                request.headers = headers
                val networkHandler = PayUNetworkHandler()
                val responseHandler = SecureTxnResponseHandler()
                SecureTxnApi.viewModel?.logRequest(request.url, request.request, request.requestType)
                networkHandler.executeApi(request, responseHandler)
            }
        } else {
            // Starting from 0, the first five hashless runs only raise retryCount. The sixth fails
            // with 1001, unless reset or a new hash arrives first.
            if (SecureTxnApi.retryCount < MAX_RETRY_COUNT) {
                ++SecureTxnApi.retryCount
                return
            } else {
                api.onFailure(1001, "Hash is null or empty, please verify.")
            }
        }
    }

    /**
     * True for 23, 46, 69 and so on. Zero is excluded, so no reset fires before any poll has run.
     */
    private fun Int.isValidTxnHashResetInterval(): Boolean =
        this != 0 && this % HASH_RESET_INTERVAL == 0

    companion object {
        private const val HASH_RESET_INTERVAL = 23
        private const val MAX_POLL_COUNT = 90
        private const val MAX_RETRY_COUNT = 5

        /**
         * Clears the hash so that polls wait in the retry branch until onHashGenerated stores a
         * new one. Hashing again also stamps a fresh requestDate.
         */
        fun reset() {
            SecureTxnApi.retryCount = 0
            SecureTxnApi.txnHash = null
            SecureTxnApi.instance.generateHash(SecureTxnApi.requestBody)
        }
    }
}
