/*
 * Runs one request from the SDK to a service in another app over a bound Binder connection and
 * reports the reply exactly once. bindToService binds with this object as the ServiceConnection.
 * When the service connects, an IO coroutine writes the request into a Parcel and transacts it. It
 * then stores the reply in sdkHost under the method name, passes it to sendResponse on the main
 * thread and unbinds. If the binding dies or disconnects while that coroutine is still running,
 * the job is cancelled and a failure JSON is sent instead. An AtomicBoolean makes sendResponse
 * ignore every response after the first.
 */
package app.bridge.methods

import aidl.MerchantBridge
import aidl.MerchantBridgeProxy
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Parcel
import app.core.EventBatcher
import app.core.ObjectFactory
import app.core.SdkContainer
import app.log.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * isResponseSent is never reset, so an instance serves one request; a second response through it
 * is logged and dropped.
 */
internal class MerchantServiceConnector(
    private val sdkHost: ObjectFactory,
    private val bridgeMethod: BridgeMethod,
    private val callbackSend: ((String?) -> Unit)
) : ServiceConnection {

    /**
     * onBindingDied and onServiceDisconnected report failure only while this job is still active,
     * so a finished call keeps the reply it already sent.
     */
    private var bindJob: Job? = null
    private val isResponseSent = AtomicBoolean(false)

    /**
     * Returns false when no application context is set as well as when the bind is refused;
     * BIND_AUTO_CREATE starts the service if it is not running.
     */
    fun bindToService(intent: Intent): Boolean =
        ObjectFactory.appContext?.bindService(intent, this, Context.BIND_AUTO_CREATE) ?: false

    override fun onBindingDied(name: ComponentName?) {
        Logger.logWithException("SdkToApp", "died", null)
        unbindFromService()
        // The failure JSON is {"result": false, "failureReason": ErrorReasons.reason(1)};
        // sendResponse drops it if the coroutine already replied.
        if (bindJob?.isActive == true) {
            bindJob?.cancel()
            bindJob = null
            val response = JSONObject().apply {
                put("result", false)
                put("failureReason", ErrorReasons.reason(1))
            }
            sendResponse(response.toString())
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Method calls with this name only need the binding, so no transaction runs and nothing
        // here unbinds.
        if (bridgeMethod.methodName == "establishBridge")
            return

        bindJob = CoroutineScope(Dispatchers.IO).launch {
            var resp: String? = null
            try {
                val requestId = bridgeMethod.methodName
                val dataString = bridgeMethod.toJsonString()
                Logger.logWithException("SdkToApp", "Making req : $requestId", null)
                Logger.debug("SdkToApp", "sending constraints: $dataString")

                val descriptor = "com.valdano.app.external.sdksupport.MerchantBridge"
                // Prefer an in-process implementation, otherwise wrap the remote binder
                val bridge: MerchantBridge? = service?.let {
                    // queryLocalInterface returns an object only when the binder lives in this
                    // process; otherwise the remote binder is wrapped in a proxy.
                    val local = it.queryLocalInterface(descriptor)
                    if (local is MerchantBridge) local else MerchantBridgeProxy(it)
                }
                val bridgePkg = ObjectFactory.appContext!!.packageName
                val bridgeProxy = bridge as MerchantBridgeProxy
                val dataParam = Parcel.obtain()
                val replyParam = Parcel.obtain()
                try {
                    // Parcel fields are positional, so this write order (token, method name, JSON
                    // data, caller package) is the order the service reads them in.
                    dataParam.writeInterfaceToken(descriptor)
                    dataParam.writeString(requestId)
                    dataParam.writeString(dataString)
                    dataParam.writeString(bridgePkg)
                    // Transaction code 1 with flags 0 is a two-way call, so this IO thread blocks
                    // until the service replies.
                    bridgeProxy.remote.transact(1, dataParam, replyParam, 0)
                    // Rethrows an exception the service wrote into the reply, which lands in the
                    // catch below with resp still null.
                    replyParam.readException()
                    resp = replyParam.readString()
                } finally {
                    replyParam.recycle()
                    dataParam.recycle()
                }

                sdkHost.put(requestId, resp)
            } catch (e: Exception) {
                Logger.logWithException("SdkToApp", "error in communication", e)
            } finally {
                // Runs after success and after an error, so a failed call still reports a null
                // response before unbinding.
                withContext(Dispatchers.Main) {
                    sendResponse(resp)
                }
                unbindFromService()
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Logger.logWithException("SdkToApp", "disconnected", null)
        if (bindJob?.isActive == true) {
            bindJob?.cancel()
            bindJob = null
            val response = JSONObject().apply {
                put("result", false)
                put("failureReason", ErrorReasons.reason(1))
            }
            sendResponse(response.toString())
        }
    }

    fun sendResponse(resp: String?) {
        // The flag is set before the callback runs, so a reentrant call from inside callbackSend
        // is ignored.
        if (isResponseSent.get()) {
            Logger.logWithException("SdkToApp", "response already sent, ignoring $resp", null)
            return
        }
        isResponseSent.set(true)
        callbackSend.invoke(resp)
        Logger.logWithException("SdkToApp", "sending response back: $resp", null)
        // A null response is recorded in the APP_RESULT event as an empty string.
        val data = mapOf("result" to (resp ?: ""))
        try {
            val batcher =
                SdkContainer.getInstance().get(EventBatcher::class.java)
            val event = batcher.createEvent("APP_RESULT")
            data.forEach { (key, value) -> event.put(key, value as Any) }
            batcher.saveEventLocally(event)
        } catch (e: Exception) {
            Logger.warn("EventDebug", "error in send event")
        }
    }

    /**
     * unbindService throws when the connection is no longer bound, for example after onBindingDied
     * already unbound it; that case is logged and ignored.
     */
    private fun unbindFromService() {
        try {
            ObjectFactory.appContext?.unbindService(this)
        } catch (ex: Exception) {
            Logger.warn("SdkToApp", "unable to unbind service")
        }
    }
}
