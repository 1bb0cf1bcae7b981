/*
 * Keeps crash logs as one JSON array string in a private SharedPreferences file. A single
 * process-wide instance comes from getInstance. Reads and writes lock on that instance. Reading
 * hands back the stored array and then empties the stored text, so each log is returned once.
 */
package com.payu.crashlogger.cache

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

class LogCache(context: Context) {
    private var prefs: SharedPreferences? = null
    /**
     * Created once in init and reused for every write; commit writes to disk on the calling
     * thread.
     */
    private var editor: SharedPreferences.Editor? = null

    fun readAndClearLogs(): JSONArray? {
        synchronized(this) {
            val jsonArray: JSONArray
            var logs: String? = null
            try {
                logs = prefs?.getString(KEY_PAYU_LOGS, "")
            } catch (e: Exception) {
                // If reading throws, for instance because the key holds a non-string value, the
                // file is wiped and logs stays null, giving an empty array.
                prefs?.edit()?.clear()?.apply()
            }
            if (logs?.isNotEmpty() == true) {
                jsonArray = try {
                    JSONArray(logs)
                } catch (e: Exception) {
                    // Unparseable text returns null before the clear below, so it stays stored.
                    return null
                }
            } else jsonArray = JSONArray()

            writeRawLogs("")
            return jsonArray
        }
    }

    fun saveLogs(logs: JSONArray) {
        synchronized(this) { writeRawLogs(logs.toString()) }
    }

    private fun writeRawLogs(logs: String?): Boolean? {
        editor?.putString(KEY_PAYU_LOGS, logs)
        return editor?.commit()
    }

    init {
        prefs = context.getSharedPreferences(KEY_PAYU_SHARED_PREFS, Context.MODE_PRIVATE)
        editor = prefs?.edit()
    }

    companion object {
        private const val KEY_PAYU_SHARED_PREFS = "PAYU_CRASHLYTICS_APP_PREF"
        private const val KEY_PAYU_LOGS = "KEY_PAYU_LOGS"

        @Volatile
        private var instance: LogCache? = null

        /**
         * Double-checked creation: only the first caller's context is used, and a failure while
         * building returns null.
         */
        fun getInstance(context: Context): LogCache? {
            try {
                if (instance == null)
                    synchronized(this) {
                        if (instance == null) instance = LogCache(context)
                    }
                return instance
            } catch (e: Exception) {
                return null
            }
        }
    }
}
