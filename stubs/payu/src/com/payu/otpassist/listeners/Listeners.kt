/* Stand-in (PayU OTP assist): the merchant's side of an OTP-assisted payment and the hash answer. */
package com.payu.otpassist.listeners

interface PayUHashGenerationListener {
    fun onHashGenerated(hashMap: HashMap<Any, Any?>)
}

interface OtpAssistListener {
    /** asks the merchant to sign hashMap["hashString"]; the answer comes to listener */
    fun generateHash(hashMap: HashMap<String, String>, listener: PayUHashGenerationListener) {}
    fun onError(errorCode: String, errorMessage: String?) {}
    fun onPaymentSuccess(merchantResponse: Any?, payuResponse: Any?) {}
    fun onPaymentFailure(merchantResponse: Any?, payuResponse: Any?) {}
}
