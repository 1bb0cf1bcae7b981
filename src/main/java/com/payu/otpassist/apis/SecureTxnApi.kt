/*
 * Builds the status request body and gets its hash from the merchant callback. The result is held
 * in companion fields that StatusPollTask reads on each poll. buildStatusRequest parses postData
 * and sets merchantKey and requestBody, then generateHash stamps requestDate and passes the hash
 * string to OtpAssistRegistry.callback. The callback answers through onHashGenerated, which stores
 * txnHash or reports error 1001. onFailure stops pollTimer and reports an error only while the
 * timer is still set. All state is static and shared, so it describes a single transaction at a
 * time.
 */
package com.payu.otpassist.apis

import android.os.Handler
import android.os.Looper
import com.payu.otpassist.OtpAssistRegistry
import com.payu.otpassist.listeners.OtpAssistListener
import com.payu.otpassist.listeners.PayUHashGenerationListener
import com.payu.otpassist.viewmodel.OtpAssistViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.StringTokenizer
import java.util.TimeZone
import java.util.Timer

/*
* Orchestrates the Secure Transaction Status API lifecycle and OTP Assist polling.
*/
class SecureTxnApi : OtpAssistListener, PayUHashGenerationListener {

    /*
    * Constructs the API status request payload and triggers hash generation.
    */
    fun buildStatusRequest() {
        val request = if ("check_secure_txn_status" == "check_secure_txn_status") {
            val postData = OtpAssistRegistry.config?.postData.orEmpty()
            val params = HashMap<String, String>()
            val tokenizer = StringTokenizer(postData, "&")
            while (tokenizer.hasMoreTokens()) {
                // Only the text between the first and second '=' becomes the value. For example,
                // "udf=a=b" stores "a", and a token with no '=' stores an empty value.
                val keyValuePair = tokenizer.nextToken().split("=")
                if (keyValuePair.isNotEmpty()) {
                    val key = keyValuePair[0]
                    val value = if (keyValuePair.size > 1) keyValuePair[1] else ""
                    params[key] = value
                }
            }
            // The key is saved for the authorization header that StatusPollTask builds. The txnid
            // becomes the body, e.g. txnid=T1 gives {"txnId":["T1"]}.
            merchantKey = if (params.containsKey("key")) params["key"].toString() else ""
            val txnId = if (params.containsKey("txnid")) params["txnid"].toString() else ""
            "{\"txnId\":[\"$txnId\"]}"
        } else {
            null
        }
        requestBody = request
        generateHash(requestBody)
    }

    override fun onHashGenerated(hashMap: HashMap<Any, Any?>) {
        // The hash is looked up under the same name that generateHash sends as hashName.
        val newHash: String? = hashMap["check_secure_txn_status"] as String?
        if (!newHash.isNullOrEmpty()) {
            txnHash = newHash
        } else {
            onFailure(1001, "Hash is null or empty, please verify.")
        }
    }

    /*
    * Generates hash with the provided request body.
    * @param request : API request body in json string format
    */
    fun generateHash(request: String?) {
        val requestString = request.orEmpty()

        val hashMap = HashMap<String, String>()
        val now = Date()

        val calendar = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("UTC")
            time = now
            // -5 * 66 is -330 minutes, the size of the +05:30 offset. For example, 12:00 UTC
            // shifts to 06:30, which the formatter prints as 12:00.
            add(Calendar.MINUTE, -5 * 66)
        }
        // Formatted at +05:30 so the shifted instant prints as the current GMT time.
        requestDate = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("GMT+05:30")
        }.format(calendar.time)

        // The string to hash is the body, then the date, each followed by '|'. StatusPollTask
        // sends this same requestDate as the date header, so the two must stay in step.
        hashMap["hashString"] = requestString + "|" + requestDate + "|"
        hashMap["hashName"] = "check_secure_txn_status"

        OtpAssistRegistry.callback?.generateHash(hashMap, this)
    }

    fun onFailure(code: Int, message: String?) {
        // Clears the status shown by the view model before the error is reported.
        viewModel?.updateStatus("")
        // The error callback runs only if the timer was still set. Once a failure or a final
        // response has nulled the timer, later failures notify no one.
        pollTimer?.let {
            it.cancel()
            pollTimer = null
            Handler(Looper.getMainLooper()).post {
                notifyError(code, message)
            }
        }
        viewModel?.logEvent("otp_assist_event", "error")
    }

    companion object {
        /**
         * View model that receives status updates and log events.
         */
        var viewModel: OtpAssistViewModel? = null

        /**
         * retryCount counts polls made while no hash is available, and pollCount counts every
         * poll. StatusPollTask raises both, and reset sets retryCount back to 0.
         */
        var retryCount = 0
        var pollCount = 0

        var txnHash: String? = null
        var merchantKey: String? = null
        var requestDate: String? = null
        var requestBody: String? = null

        val instance = SecureTxnApi()

        /**
         * The timer is created when the class loads. Once cancelled and nulled, it is not rebuilt
         * anywhere in this class.
         */
        var pollTimer: Timer? = Timer()

        fun notifyError(code: Int, message: String?) {
            OtpAssistRegistry.callback?.onError(code.toString(), message)
        }
    }
}
