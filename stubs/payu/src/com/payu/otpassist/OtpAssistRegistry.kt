/*
 * Stand-in (PayU OTP assist, later release): what an OTP-assisted payment was started with (the
 * payment's post data, the environment, the address PayU's servers are reached at and the one the
 * OTP goes to) and the listener told of its outcome.
 */
package com.payu.otpassist

import com.payu.otpassist.listeners.OtpAssistListener

object OtpAssistRegistry {
    @JvmField var config: Config? = null
    @JvmField var callback: OtpAssistListener? = null

    class Config(val postData: String?, val isProduction: Boolean, val serverUrl: String? = null, val otpPostUrl: String? = null)
}
