/* Stand-in (PayU OTP assist): the status reply, an error and the log level. */
package com.payu.otpassist.models

class ApiResponse2 {
    var status: Int? = null
    var message: String? = null
    var result: String? = null
}

class ErrorInfo {
    var code: Int? = null
    var message: String? = null
}

enum class LogLevel { INFO, DEBUG }
