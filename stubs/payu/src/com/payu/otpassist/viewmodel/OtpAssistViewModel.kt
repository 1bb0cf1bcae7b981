/* Stand-in (PayU OTP assist): the state of an OTP-assisted payment screen. */
package com.payu.otpassist.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OtpAssistViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val pending = MutableLiveData<Boolean>()
    val status = MutableLiveData<String>()
    var pollingActive = false
    var isOpenInBrowserCallback = false
    var customTabsNavigationEvent = 0

    fun updateStatus(result: String) {
        status.value = result
    }

    fun logEvent(key: String, value: String) {
        Log.d("OtpAssist", "$key: $value")
    }

    fun logRequest(url: String, request: String, requestType: String) {
        Log.d("OtpAssist", "$requestType $url $request")
    }
}
