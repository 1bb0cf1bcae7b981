/*
 * Posts a JSON payload to a Sentry endpoint over HTTPS on the calling thread and parses the reply.
 * sendRequest works in two phases. The first opens the connection, sets the headers, including
 * X-Sentry-Auth built from the public key, and writes the body. Any failure there drops the
 * connection, so the second phase is skipped. The second phase reads the status. A 200 gives the
 * parsed body, any other status returns the original payload, and a read or parse error returns
 * null.
 */
package com.payu.crashlogger.network

import com.payu.crashlogger.LoggerUtils.LOG
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class SentryClient {

    fun sendRequest(
        sDSN: String,
        jsonObject: JSONObject?,
        timeout: Int,
        publicKey: String?,
    ): JSONObject? {
        // Returned unchanged when the write phase fails, so the caller gets an empty object rather
        // than null.
        var response = JSONObject()
        val payload: String? = jsonObject?.toString()
        // Null when jsonObject is null; then neither a body nor Content-Length is sent.
        val byteData: ByteArray? = payload?.toByteArray()
        var conn: HttpsURLConnection? = null
        var os: OutputStream? = null
        try {
            val apiUrl = URL(sDSN)
            conn = apiUrl.openConnection() as HttpsURLConnection
            conn.apply {
                doOutput = true
                requestMethod = "POST"
                // -1 keeps the default connect timeout; no read timeout is set.
                if (timeout != -1) connectTimeout = timeout
                setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                setRequestProperty(
                    "X-Sentry-Auth", "Sentry sentry_version=7," + "sentry_client="
                            + CLIENT_LIBRARY_VERSION + "," + "sentry_key=" + publicKey
                )
                // Counts UTF-8 bytes, not characters: a payload of {"a":"é"} is 9 characters but
                // 10 bytes.
                payload?.toByteArray()?.size?.let {
                    setRequestProperty(
                        "Content-Length", it.toString()
                    )
                }
                byteData?.let {
                    // Fetching outputStream opens the connection, so network failures usually
                    // surface here and fall into the catch.
                    os = outputStream
                    os?.write(it)
                }
            }
        } catch (e: Exception) {
            LOG("Ex ${e.message}")
            conn = null
        } finally {
            try {
                os?.close()
            } catch (e: IOException) {
                LOG("Ex ${e.message}")
            }
        }
        if (conn != null) {
            var input: BufferedInputStream? = null
            try {
                LOG("Http Call to Server")
                // Reading responseCode completes the exchange. Only exactly 200 counts as success,
                // so 201 or 204 take the else branch.
                if (conn.responseCode == 200) {
                    input = BufferedInputStream(conn.inputStream)
                    val data = readStream(input)
                    response = JSONObject(data)
                    LOG("Data $data")
                    LOG("response $response")
                    LOG("Http Response ${conn.responseCode}")
                } else {
                    LOG("Error ")
                    // Hands back the request payload, not a server reply.
                    return jsonObject
                }
            } catch (e: Exception) {
                LOG("Ex ${e.message}")
                // This also covers a 200 body that is not a JSON object, since JSONObject(data)
                // throws on it.
                return null
            } finally {
                try {
                    input?.close()
                } catch (e: IOException) {
                    LOG("Ex ${e.message}")
                }
            }
        } else LOG("Http null")
        return response
    }

    /**
     * Reads the whole stream into one string, appending its lines without separators.
     */
    private fun readStream(inputStream: BufferedInputStream): String {
        val bufferReader = BufferedReader(InputStreamReader(inputStream))
        val stringBuilder = java.lang.StringBuilder()
        // forEachLine closes the reader when done, which also closes the wrapped stream before the
        // finally block runs.
        bufferReader.forEachLine {
            stringBuilder.append(it)
        }
        return stringBuilder.toString()
    }

    companion object {
        private const val CLIENT_LIBRARY_VERSION = "com.payu.crashlogger/1.1.12"

        /**
         * Shared instance; the class keeps no state between calls, so each request stands alone.
         */
        val instance = SentryClient()
    }
}
