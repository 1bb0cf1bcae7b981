/*
 * Holds the state of one payment screen: the request taken from the Bundle, a BridgeResponse that
 * later steps fill in, and a main-thread scope cancelled in onCleared.
 */
package ui.viewmodel

import android.os.Bundle
import app.core.ObjectFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import model.payload.EventPayload
import web.bridge.BridgeResponse

internal class PaymentViewModel(
    sdkHost: ObjectFactory, bundle: Bundle?
) : BaseViewModel(sdkHost, bundle) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * The non-null cast throws during construction if the bundle is null or lacks "request".
     */
    val request = bundle?.getSerializable("request") as EventPayload
    internal val job = Job()
    internal val scope = CoroutineScope(Dispatchers.Main + job)
    @JvmField
    internal val paymentContext = BridgeResponse()

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
