/*
 * Exposes the SDK's static entry points for merchants, and every one of them works through the
 * ObjectFactory that SdkContainer holds. init must run first. It builds that factory, resets its
 * store, records the merchant id, environment and app id, sends an init event and opens the
 * bridge. Later calls reach the same factory through SdkContainer.getInstance(). Query methods
 * either check installed packages or ask the bridge through startCommunication with a method
 * object and a callback adapter. Transaction methods store the token under KEY_PRIMER_TOKEN, start
 * a background event sync, report a payment event and launch BelreBexActivity, through either
 * startActivityForResult or an ActivityResultLauncher.
 */
package com.valdano.intent.sdk.api

import app.analytics.InitCallbacks
import app.analytics.SdkInitEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.belrebex.BelreBexV2SimpleStrategy
import app.belrebex.PaymentEventSender
import app.bridge.methods.CheckPhoneNumberValidityMethod
import app.bridge.methods.EstablishBridgeMethod
import app.bridge.methods.ShouldShowPhonePeMethod
import callback.ShowPhonePeCallbackAdapter
import callback.UserValidityCallbackAdapter
import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import com.valdano.intent.sdk.api.models.SDKType
import com.valdano.intent.sdk.api.models.transaction.TransactionRequest
import com.valdano.intent.sdk.api.models.transaction.paymentMode.PayPagePaymentMode
import com.valdano.intent.sdk.api.models.transaction.paymentMode.PpeIntentPaymentMode
import com.valdano.intent.sdk.api.models.transaction.paymentMode.UpiIntentPaymentMode
import com.valdano.intent.sdk.api.models.transaction.primitive.TransactionRequest as PrimitiveTransactionRequest
import com.valdano.intent.sdk.ui.belreBex.BelreBexActivity
import app.parcel.ConfigProvider
import app.core.ObjectFactory
import app.core.SdkContainer
import app.core.checkLocalEventSize
import app.core.syncEvents
import app.keys.PpeKeyFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger
import org.json.JSONException
import model.payload.EventPayload
import sdk.tracking.PackageChecker
import sdk.tracking.PackageUtils
import sdk.tracking.PaymentFlowType
import sdk.tracking.SdkApiTracker

object PhonePeKt {

    @MerchantAPI
    @JvmStatic
    @JvmOverloads
    fun init(
        context: Context,
        merchantId: String,
        flowId: String,
        phonePeEnvironment: PhonePeEnvironment = PhonePeEnvironment.RELEASE,
        enableLogging: Boolean = false,
        appId: String? = null,
    ): Boolean {
        try {
            // The logger is replaced before the first log call, so the enableLogging flag already
            // governs the init message below.
            Logger.logger = PpeKeyFormatter(enableLogging)
            Logger.logWithException("InitHandler", "initializing SDK with mid = $merchantId, env = $phonePeEnvironment", null)
            // The new factory becomes the container instance, so calling init again replaces the
            // earlier factory.
            val objectFactory = ObjectFactory(context)
            SdkContainer.instance = objectFactory
            // The store is cleared only after objectFactory is assigned to SdkContainer, so every
            // value put below lands in a fresh store; moving the put calls above this line would
            // discard them.
            ObjectFactory.clearStore()
            SdkContainer.setFlowId(objectFactory, flowId)
            objectFactory.put("com.valdano.android.sdk.MerchantId", merchantId)
            objectFactory.put("merchantSdkEnv", phonePeEnvironment)
            objectFactory.put("com.valdano.android.sdk.AppId", appId)
            // The flow id is read back through the static store, and a null value prints as an
            // empty string.
            Logger.logWithException("InitHandler", "SDK initialized, flow id = ${ObjectFactory.get("flowId") as String? ?: ""}", null)
            // The init event is sent after the puts above, so the factory passed in already holds
            // the merchant id, environment and app id.
            SdkInitEvent.sendInitEvent(objectFactory)
            // checkLocalEventSize runs on an IO coroutine that init does not wait for. The scope
            // is created on the spot, and nothing here keeps a handle that could cancel it.
            CoroutineScope(Dispatchers.IO)
                .launch {
                    checkLocalEventSize()
                }
            // Bridge setup uses EstablishBridgeMethod.instance and reports to
            // InitCallbacks.defaultCallback. No result from it is read, so init's return value
            // depends only on whether an exception was thrown.
            SdkContainer.startCommunication(objectFactory, EstablishBridgeMethod.instance, InitCallbacks.defaultCallback)
            // Events are synced at init only when appId is non-null and non-empty. For null or ""
            // only a log line is written, and syncing waits until a startTransaction call.
            if (appId == null || appId.isEmpty()) {
                Logger.logWithException("InitHandler", "not syncing events in init", null)
            } else {
                CoroutineScope(Dispatchers.IO)
                    .launch {
                        syncEvents()
                    }
            }
            return true
        } catch (e: PhonePeInitException) {
            Logger.warn("InitHandler", "unable to init sdk : ${e.message}")
            return false
        }
    }

    @MerchantAPI
    @JvmStatic
    @Throws(PhonePeInitException::class)
    fun isPhonePeAppInstalled(strictCheck: Boolean): Boolean {
        return if (strictCheck) {
            PackageUtils.isPackageInstalled(
                ObjectFactory.appContext,
                PackageUtils.getPhonePePackageName(
                    SdkContainer.getInstance()
                )
            ) && SdkContainer.hasUpiApp(
                SdkContainer.getInstance(),
                PackageUtils.getPhonePePackageName(SdkContainer.getInstance())
            )
        } else {
            PackageUtils.isPackageInstalled(
                ObjectFactory.appContext,
                PackageUtils.getPhonePePackageName(
                    SdkContainer.getInstance()
                )
            )
        }
    }

    /**
     * Same shape as isPhonePeAppInstalled, but it checks a hard-coded package name and uses the
     * PackageChecker that the container resolves by class.
     */
    @MerchantAPI
    @JvmStatic
    @Throws(PhonePeInitException::class)
    fun isPayTMAppInstalled(strictCheck: Boolean): Boolean {
        return if (strictCheck) {
            val packageChecker = SdkContainer.getInstance().get(PackageChecker::class.java)
            packageChecker.isPackageInstalled(
                ObjectFactory.appContext,
                "net.one97.paytm"
            ) && SdkContainer.getInstance().get(PackageChecker::class.java)
                .hasUpiApp(SdkContainer.getInstance(), "net.one97.paytm")
        } else {
            val packageChecker = SdkContainer.getInstance().get(PackageChecker::class.java)
            packageChecker.isPackageInstalled(
                ObjectFactory.appContext,
                "net.one97.paytm"
            )
        }
    }

    /**
     * Identical to isPayTMAppInstalled except for the package string. Each branch fetches
     * PackageChecker from the container again.
     */
    @MerchantAPI
    @JvmStatic
    @Throws(PhonePeInitException::class)
    fun isGooglePayAppInstalled(strictCheck: Boolean): Boolean {
        return if (strictCheck) {
            val packageChecker = SdkContainer.getInstance().get(PackageChecker::class.java)
            packageChecker.isPackageInstalled(
                ObjectFactory.appContext,
                "com.google.android.apps.nbu.paisa.user"
            ) && SdkContainer.getInstance().get(PackageChecker::class.java)
                .hasUpiApp(SdkContainer.getInstance(), "com.google.android.apps.nbu.paisa.user")
        } else {
            val packageChecker = SdkContainer.getInstance().get(PackageChecker::class.java)
            packageChecker.isPackageInstalled(
                ObjectFactory.appContext,
                "com.google.android.apps.nbu.paisa.user"
            )
        }
    }

    /**
     * The answer arrives only through the callback and always equals isRegistered && show, as
     * computed in reportUpiRegistrationResult. In a test environment the answer is true; if the
     * package is missing it is false. If ConfigProvider has should-show disabled, the answer is
     * hasUpiApp. Otherwise the bridge's ShouldShowPhonePeMethod supplies show, which is combined
     * with hasUpiApp. Example: hasUpiApp is true and the bridge answers false, so the callback
     * gets false.
     */
    @MerchantAPI
    @JvmStatic
    @Throws(PhonePeInitException::class)
    fun isUPIAccountRegistered(callback: ShowPhonePeCallback) {
        // The call is tracked before any branch, so test-environment calls are counted too.
        SdkApiTracker.trackSdkApiCall(null)
        // In a test environment no package or bridge check runs, and the callback always receives
        // true.
        if (SdkContainer.isTestEnvironment(SdkContainer.getInstance())) {
            reportUpiRegistrationResult(true, callback, true)
            return
        }
        val phonePePackage = PackageUtils.getPhonePePackageName(SdkContainer.getInstance())
        val isPhonePePresent = PackageUtils.isPackageInstalled(
            ObjectFactory.appContext,
            phonePePackage
        )
        if (isPhonePePresent) {
            // hasUpiApp is computed here, before the config check, and the lambda below captures
            // it.
            val hasUpiApp = SdkContainer.hasUpiApp(
                SdkContainer.getInstance(),
                PackageUtils.getPhonePePackageName(SdkContainer.getInstance())
            )
            // The bridge's answer arrives here as show, while isRegistered stays fixed at the
            // hasUpiApp value captured above.
            val showPhonepeCallback = ShowPhonePeCallback { show ->
                onUpiAccountCheckResult(hasUpiApp, callback, show)
            }
            val configProvider = SdkContainer.getInstance().get(ConfigProvider::class.java)
            // With the should-show feature off, show is forced to true, so the result reduces to
            // hasUpiApp alone.
            if (!configProvider.isShouldShowEnabled()) {
                reportUpiRegistrationResult(true, callback, hasUpiApp)
                return
            }
            if (PackageUtils.isPackageInstalled(
                    ObjectFactory.appContext,
                    PackageUtils.getPhonePePackageName(SdkContainer.getInstance())
                )
            ) {
                SdkContainer.startCommunication(
                    SdkContainer.getInstance(),
                    ShouldShowPhonePeMethod(SdkContainer.getInstance()),
                    ShowPhonePeCallbackAdapter(showPhonepeCallback)
                )
            } else {
                // This branch also goes through showPhonepeCallback, which reaches
                // onUpiAccountCheckResult with show=false, so the merchant receives false.
                SdkContainer.trackEvent("APP_NOT_INSTALLED", null)
                showPhonepeCallback.onResponse(false)
            }
        } else {
            // When the package is absent, an APP_NOT_INSTALLED event is tracked and false is
            // reported without contacting the bridge.
            SdkContainer.trackEvent("APP_NOT_INSTALLED", null)
            reportUpiRegistrationResult(false, callback, false)
        }
    }

    /**
     * The result is a status string from UserValidityStatus, delivered through the callback. The
     * bridge receives the number after PackageUtils.normalizePhoneNumber, while the event data
     * carries it as passed.
     */
    @MerchantAPI
    @JvmStatic
    @Throws(PhonePeInitException::class)
    fun validateUser(phoneNumber: String, callback: UserValidityCallback) {
        val sdkApiCalledPayload = mapOf(Pair("mobileNumber", phoneNumber))
        val eventData = mutableMapOf<String, Any?>("sdkApiName" to PaymentFlowType.VALIDATE_USER.name)
        if (sdkApiCalledPayload.isNotEmpty()) {
            eventData.putAll(sdkApiCalledPayload)
        }
        SdkContainer.trackEvent("SDK_API_CALLED", eventData)
        // In a test environment the bridge is skipped and the answer is always
        // getValidityStatus(true).
        if (SdkContainer.isTestEnvironment(SdkContainer.getInstance())) {
            val validityResult = UserValidityStatus.getValidityStatus(true)
            sendValidateUserResult(validityResult, callback)
            return
        }
        // Only exceptions thrown while starting communication are caught here. Each becomes an
        // SDK_ERROR event, with empty text for a null message, plus a getValidityStatus(false)
        // answer. Answers from the bridge reach the merchant through UserValidityCallbackAdapter,
        // which skips sendValidateUserResult and its event.
        try {
            SdkContainer.startCommunication(
                SdkContainer.getInstance(),
                CheckPhoneNumberValidityMethod(SdkContainer.getInstance(), PackageUtils.normalizePhoneNumber(phoneNumber)),
                UserValidityCallbackAdapter(callback)
            )
        } catch (e: Exception) {
            SdkContainer.trackEvent("SDK_ERROR", mutableMapOf("error" to (e.message ?: "")))
            val validityResult = UserValidityStatus.getValidityStatus(false)
            sendValidateUserResult(validityResult, callback)
        }
    }

    /**
     * Synchronous: it tracks the API call, then returns the list that SdkContainer builds for the
     * current factory.
     */
    @MerchantAPI
    @JvmStatic
    @Throws(PhonePeInitException::class)
    fun getUpiApps() : List<UPIApplicationInfo> {
        val sdkApiCalledPayload = mapOf(Pair("sdkApiName", PaymentFlowType.GET_UPI_APPS.name))
        SdkContainer.trackEvent("SDK_API_CALLED", sdkApiCalledPayload)
        return SdkContainer.getUpiApps(SdkContainer.getInstance())
    }

    /**
     * Resolves the package name, then its version code. The value returned for an absent package
     * is decided by PackageUtils.getVersionCode.
     */
    @MerchantAPI
    @JvmStatic
    @Throws(PhonePeInitException::class)
    fun getPhonePeAppVersionCode(): Long {
        val packageName = PackageUtils.getPhonePePackageName(SdkContainer.getInstance())
        return PackageUtils.getVersionCode(SdkContainer.getInstance(), packageName)
    }

    /**
     * Wraps the token and orderId in a TransactionRequest with PayPagePaymentMode and hands it to
     * the requestCode startTransaction. The result therefore returns to the activity's
     * onActivityResult.
     */
    @Deprecated("Use startCheckoutPage(context, token, orderId, activityResultLauncher) instead.")
    @MerchantAPI
    @JvmStatic
    @Throws(PhonePeInitException::class, JSONException::class)
    fun startCheckoutPage(activity: Activity, token: String, orderId: String, requestCode: Int) {
        val request = TransactionRequest(orderId, token, PayPagePaymentMode)
        startTransaction(activity, request, requestCode)
    }

    /**
     * Builds the same PayPagePaymentMode request and launches it through the given
     * ActivityResultLauncher.
     */
    @MerchantAPI
    @JvmStatic
    @Throws(PhonePeInitException::class, JSONException::class)
    fun startCheckoutPage(
        context: Context, token: String, orderId: String,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        val request = TransactionRequest(orderId, token, PayPagePaymentMode)
        startTransaction(context, request, activityResultLauncher)
    }

    /**
     * The steps run in order: the token is stored, the sync starts, the payment event is sent,
     * then the activity launches. The launch does not wait for the background sync to finish.
     */
    @Deprecated(message = "Use startTransaction(context, request, activityResultLauncher) instead.")
    @MerchantAPI
    @JvmStatic
    @Throws(PhonePeInitException::class, JSONException::class)
    fun startTransaction(activity: Activity, request: TransactionRequest, requestCode: Int) {
        Logger.logWithException("PhonePeKt", "starting transaction with request = $request", null)
        val objectFactory = SdkContainer.getInstance()
        SdkContainer.getInstance().put("KEY_PRIMER_TOKEN", request.token)
        CoroutineScope(Dispatchers.IO).launch {
            syncEvents()
        }
        // The strategy only serves as the first argument to sendPaymentEvent. Unlike the
        // primitive-request overloads, this method never calls initiate or buildActivityIntent on
        // it.
        val args = BelreBexV2SimpleStrategy()
        // Intent mode code reported with the payment event
        val intentMode = when (request.paymentMode) {
            is UpiIntentPaymentMode -> 3
            is PpeIntentPaymentMode -> {
                // optBoolean and optString return false and "" for missing keys, so JSON with
                // neither key yields 2. For example, {oneClickPay:false,
                // instrumentConstraints:"x"} gives 1, oneClickPay true gives 4 whatever the
                // constraints, and a null representation gives 0.
                request.paymentMode.getJsonRepresentation()?.let {
                    if (it.optBoolean("oneClickPay")) {
                        4
                    } else {
                        val instrumentConstraints = it.optString("instrumentConstraints")
                        if (instrumentConstraints.isNullOrEmpty()) {
                            2
                        } else {
                            1
                        }
                    }
                } ?: 0
            }
            else -> 0
        }

        // targetApp and openIntentWithApp below follow the same rule. UPI intent uses its explicit
        // targetApp, Ppe intent uses the resolved package, and any other mode, such as
        // PayPagePaymentMode, gives null.
        val targetApp = when (request.paymentMode) {
            is UpiIntentPaymentMode -> request.paymentMode.targetApp
            is PpeIntentPaymentMode -> PackageUtils.getPhonePePackageName(objectFactory)
            else -> null
        }
        // The event carries the order id, target package, mode type name, the request's toString
        // text, the PG_PAY_V2 flow type and the intentMode code.
        PaymentEventSender.sendPaymentEvent(
            args,
            objectFactory,
            request.orderId,
            targetApp,
            request.paymentMode.type.name,
            request.toString(),
            PaymentFlowType.PG_PAY_V2,
            intentMode
        )
        Logger.logWithException("BelreBexV2Impl", "preparing intent", null)
        // EventPayload holds the token, the mode's JSON as text, the mode type name and the
        // request headers, and travels as a Serializable extra.
        val eventPayload = EventPayload(
            request.token, request.paymentMode.getJsonRepresentation().toString(),
            request.paymentMode.type.name, request.headers
        )
        val openIntentWithApp = when (request.paymentMode) {
            is UpiIntentPaymentMode -> request.paymentMode.targetApp
            is PpeIntentPaymentMode -> PackageUtils.getPhonePePackageName(objectFactory)
            else -> null
        }

        val bundle = Bundle()
        // The factory itself goes in as a Parcelable extra, so the launched activity gets the
        // container state through the intent.
        bundle.putParcelable("data_factory", objectFactory)
        bundle.putSerializable("request", eventPayload)
        bundle.putString("openIntentWithApp", openIntentWithApp)
        val intent = Intent(activity, BelreBexActivity::class.java)
        intent.putExtras(bundle)
        // CLEAR_TOP together with SINGLE_TOP reuses a BelreBexActivity already on the task instead of
        // stacking a second one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        Logger.logWithException("PhonePeKt", "starting activity with $requestCode request code", null)
        // The result comes back to this activity's onActivityResult, matched by requestCode.
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Follows the same steps as the requestCode overload. It differs only in building the Intent
     * from a Context and launching through the launcher, whose registered callback receives the
     * result.
     */
    @MerchantAPI
    @JvmStatic
    @Throws(PhonePeInitException::class, JSONException::class)
    fun startTransaction(
        context: Context, request: TransactionRequest,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        Logger.logWithException("PhonePeKt", "starting transaction with request = $request", null)
        val objectFactory = SdkContainer.getInstance()
        SdkContainer.getInstance().put("KEY_PRIMER_TOKEN", request.token)
        CoroutineScope(Dispatchers.IO).launch {
            syncEvents()
        }
        val args = BelreBexV2SimpleStrategy()
        // Intent mode code reported with the payment event
        val intentMode = when (request.paymentMode) {
            is UpiIntentPaymentMode -> 3
            is PpeIntentPaymentMode -> {
                request.paymentMode.getJsonRepresentation()?.let {
                    if (it.optBoolean("oneClickPay")) {
                        4
                    } else {
                        val instrumentConstraints = it.optString("instrumentConstraints")
                        if (instrumentConstraints.isNullOrEmpty()) {
                            2
                        } else {
                            1
                        }
                    }
                } ?: 0
            }
            else -> 0
        }
        val targetApp = when (request.paymentMode) {
            is UpiIntentPaymentMode -> request.paymentMode.targetApp
            is PpeIntentPaymentMode -> PackageUtils.getPhonePePackageName(objectFactory)
            else -> null
        }
        PaymentEventSender.sendPaymentEvent(
            args,
            objectFactory,
            request.orderId,
            targetApp,
            request.paymentMode.type.name,
            request.toString(),
            PaymentFlowType.PG_PAY_V2,
            intentMode
        )
        Logger.logWithException("BelreBexV2Impl", "preparing intent", null)
        val eventPayload = EventPayload(
            request.token, request.paymentMode.getJsonRepresentation().toString(),
            request.paymentMode.type.name, request.headers
        )
        val openIntentWithApp = when (request.paymentMode) {
            is UpiIntentPaymentMode -> request.paymentMode.targetApp
            is PpeIntentPaymentMode -> PackageUtils.getPhonePePackageName(objectFactory)
            else -> null
        }
        val bundle = Bundle()
        bundle.putParcelable("data_factory", objectFactory)
        bundle.putSerializable("request", eventPayload)
        bundle.putString("openIntentWithApp", openIntentWithApp)
        val intent = Intent(context, BelreBexActivity::class.java)
        intent.putExtras(bundle)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        Logger.logWithException("PhonePeKt", "starting activity with activityResultLauncher", null)
        activityResultLauncher.launch(intent)
    }

    /**
     * For primitive requests the strategy does the work. initiate runs before buildActivityIntent,
     * both get the same factory and request, and the built intent is started for a result.
     */
    @Deprecated("Use startTransaction(context, request, activityResultLauncher) instead.")
    @MerchantAPI
    @JvmStatic
    @Throws(PhonePeInitException::class)
    fun startTransaction(activity: Activity, request: PrimitiveTransactionRequest, requestCode: Int) {
        Logger.logWithException("PhonePeKt", "starting transaction with order id = ${request.orderId} " +
                "and targetAppPackageName = ${request.targetAppPackageName}", null)
        val objectFactory = SdkContainer.getInstance()
        SdkContainer.getInstance().put("KEY_PRIMER_TOKEN", request.token)
        CoroutineScope(Dispatchers.IO).launch {
            syncEvents()
        }
        val strategy = BelreBexV2SimpleStrategy()
        strategy.initiate(
            objectFactory, request
        )
        val intent = strategy.buildActivityIntent(activity, objectFactory, request)
        Logger.logWithException("PhonePeKt", "starting activity with $requestCode request code", null)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * The launcher counterpart of the method above. buildActivityIntent receives the Context, and
     * the launcher starts the resulting intent.
     */
    @MerchantAPI
    @JvmStatic
    @Throws(PhonePeInitException::class)
    fun startTransaction(
        context: Context, request: PrimitiveTransactionRequest,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        Logger.logWithException("PhonePeKt", "starting transaction with order id = ${request.orderId} " +
                "and targetAppPackageName = ${request.targetAppPackageName}", null)
        val objectFactory = SdkContainer.getInstance()
        SdkContainer.getInstance().put("KEY_PRIMER_TOKEN", request.token)
        CoroutineScope(Dispatchers.IO).launch {
            syncEvents()
        }
        val strategy = BelreBexV2SimpleStrategy()
        strategy.initiate(
            objectFactory, request
        )
        val intent = strategy.buildActivityIntent(context, objectFactory, request)
        Logger.logWithException("PhonePeKt", "starting activity with activityResultLauncher", null)
        activityResultLauncher.launch(intent)
    }

    /**
     * Every isUPIAccountRegistered answer ends here. Both flags are tracked as strings, then
     * isRegistered && show is passed on. Example: show=true and isRegistered=false gives false.
     */
    private fun reportUpiRegistrationResult(
        show: Boolean, callback: ShowPhonePeCallback,
        isRegistered: Boolean
    ) {
        val eventPayload = mapOf(Pair("show", show.toString()), Pair("isRegistered",
            isRegistered.toString()))
        SdkContainer.trackEvent("IS_UPI_ACC_REG_SDK_RESULT_SENT", eventPayload)
        callback.onResponse((isRegistered && show))
    }

    /**
     * Tracks the result string, then forwards it to the callback unchanged.
     */
    private fun sendValidateUserResult(result: String, callback: UserValidityCallback) {
        val eventPayload = mapOf("result" to result)
        SdkContainer.trackEvent("VALIDATE_USER_SDK_RESULT_SENT", eventPayload)
        callback.onResponse(result)
    }

    /**
     * Reorders the arguments into reportUpiRegistrationResult's (show, callback, isRegistered)
     * order. If that call throws, for example from the merchant's callback, an SDK_ERROR is
     * tracked and false is reported instead. A second throw propagates to the caller.
     */
    private fun onUpiAccountCheckResult(
        isRegistered: Boolean, callback: ShowPhonePeCallback,
        show: Boolean
    ) {
        try {
            reportUpiRegistrationResult(show, callback, isRegistered)
        } catch (e: Exception) {
            SdkContainer.trackEvent("SDK_ERROR", mutableMapOf("error" to (e.message ?: "")))
            reportUpiRegistrationResult(false, callback, false)
        }
    }

    /**
     * Returns a constant string literal defined in this method.
     */
    @MerchantAPI
    @JvmStatic
    fun getSDKVersion(): String {
        return "5.0.1"
    }

    @MerchantAPI
    @JvmStatic
    fun setAdditionalInfo(sdkType: SDKType) {
        // Has no effect.
    }
}
