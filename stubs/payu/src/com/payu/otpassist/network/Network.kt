/*
 * Stand-in (PayU OTP assist): one HTTP request and its runner, which answers on the main thread
 * with the reply's text, headers and status (0 when no reply came). PayU's hosts are reached at the
 * address the checkout's setting gives (OtpAssistRegistry's config), as the checkout's api layer does.
 */
package com.payu.otpassist.network

import android.os.Handler
import android.os.Looper
import com.payu.otpassist.OtpAssistRegistry
import okhttp3.Headers
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

class PayUNetworkData {
    var url: String = ""
    var request: String = ""
    var requestType: String = "POST"
    var contentType: String = "application/json"
    var timeOut: Int = 5
    var headers: HashMap<String, String> = HashMap()
}

interface PayUAsyncTaskResponse {
    fun onPayUAsyncTaskResponse(api: String, response: String, headers: Headers, statusCode: Int)
}

class PayUNetworkHandler {
    fun executeApi(data: PayUNetworkData, response: PayUAsyncTaskResponse) {
        val main = Handler(Looper.getMainLooper())
        EXECUTOR.execute {
            var code = 0
            var body = ""
            val headers = Headers.Builder()
            try {
                val conn = URL(address(data.url)).openConnection() as HttpURLConnection
                conn.requestMethod = data.requestType
                conn.connectTimeout = data.timeOut * 1000
                conn.readTimeout = data.timeOut * 1000
                conn.setRequestProperty("Content-Type", data.contentType)
                data.headers.forEach { (k, v) -> conn.setRequestProperty(k, v) }
                if (data.requestType == "POST") {
                    conn.doOutput = true
                    conn.outputStream.use { it.write(data.request.toByteArray()) }
                }
                code = conn.responseCode
                val stream = if (code < 400) conn.inputStream else conn.errorStream
                body = stream?.bufferedReader()?.use { it.readText() } ?: ""
                conn.headerFields.forEach { (k, v) -> if (k != null) v.forEach { headers.add(k, it) } }
            } catch (e: Exception) {
                code = 0
            }
            val built = headers.build()
            main.post { response.onPayUAsyncTaskResponse(data.url, body, built, code) }
        }
    }

    private fun address(url: String): String {
        val server = OtpAssistRegistry.config?.serverUrl?.trimEnd('/') ?: return url
        val host = PAYU_HOSTS.firstOrNull { url.startsWith(it) } ?: return url
        return server + "/" + url.removePrefix(host)
    }

    private companion object {
        val EXECUTOR = Executors.newSingleThreadExecutor()
        val PAYU_HOSTS = listOf("https://secure.payu.in/", "https://info.payu.in/", "https://test.payu.in/")
    }
}
