/* Stand-in (PayU crash logger, later release): the crash logger's debug log. */
package com.payu.crashlogger

import android.util.Log

object LoggerUtils {
    @JvmStatic
    fun LOG(message: String) {
        Log.d("PayUCrashLogger", message)
    }
}
