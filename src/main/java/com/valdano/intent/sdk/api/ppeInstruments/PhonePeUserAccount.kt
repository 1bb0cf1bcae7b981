/*
 * Exposes one stateful singleton that fetches a user's payment instruments and runs a
 * consent-linking flow through another installed app, once a provider, a lifecycle scope and an
 * activity-result caller have been registered. getUserInstruments runs local pre-checks first. It
 * then obtains a mapping id over app communication, calls the instruments API under a configurable
 * timeout and branches on the response type: a consent URL leads to showLinkButton, and a saved
 * list leads to onInstrumentsReady, sometimes after a second app-communication check. linkPhonePe
 * launches the stored consentUri, and onActivityResult reports the outcome and re-runs
 * getUserInstruments with the saved primerToken. Each merchant callback is posted through
 * lifecycleScope.launchWhenStarted and mirrored by an analytics event from the top-level helpers.
 */
package com.valdano.intent.sdk.api.ppeInstruments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleCoroutineScope
import app.bridge.methods.OneClickPaymentMethod
import app.bridge.methods.GetUserMappingIdMethod
import app.config2.ConfigResponse
import app.config2.InstrumentData
import config.InstrumentsResponseType
import app.core.EventBatcher
import app.core.ObjectFactory
import app.core.SdkContainer
import app.core.syncEvents
import app.log.Logger
import app.network.ApiResponse
import network.InstrumentsApi
import app.parcel.ConfigProvider
import app.parcel.DeepLinkParser
import app.parcel.JsonPayload
import com.valdano.intent.sdk.api.MerchantAPI
import com.valdano.intent.sdk.api.PhonePeInitException
import com.valdano.intent.sdk.api.ppeInstruments.contract.PhonePeUserAccountProvider
import com.valdano.intent.sdk.api.ppeInstruments.helpers.PhonePeInstrumentHelper
import com.valdano.intent.sdk.api.ppeInstruments.models.Instrument
import com.valdano.intent.sdk.api.ppeInstruments.models.InstrumentsResultCode
import com.valdano.intent.sdk.api.ppeInstruments.models.InstrumentsResultCode.APP_NOT_INSTALLED
import com.valdano.intent.sdk.api.ppeInstruments.models.InstrumentsResultCode.DUPLICATE_INTENT_LAUNCH
import com.valdano.intent.sdk.api.ppeInstruments.models.InstrumentsResultCode.FEATURE_NOT_ENABLED
import com.valdano.intent.sdk.api.ppeInstruments.models.InstrumentsResultCode.INVALID_API_RESPONSE
import com.valdano.intent.sdk.api.ppeInstruments.models.InstrumentsResultCode.INVALID_TOKEN
import com.valdano.intent.sdk.api.ppeInstruments.models.InstrumentsResultCode.NETWORK_UNAVAILABLE
import com.valdano.intent.sdk.api.ppeInstruments.models.InstrumentsResultCode.OLD_APP
import com.valdano.intent.sdk.api.ppeInstruments.models.InstrumentsResultCode.SDK_INIT_NOT_CALLED
import com.valdano.intent.sdk.api.ppeInstruments.models.InstrumentsResultCode.SUCCESS
import com.valdano.intent.sdk.api.ppeInstruments.models.LinkButtonHideReason
import com.valdano.intent.sdk.api.ppeInstruments.models.LinkButtonHideReason.CONSENT_GRANTED
import com.valdano.intent.sdk.api.ppeInstruments.models.LinkButtonHideReason.CONSENT_LIMIT_BREACHED
import com.valdano.intent.sdk.api.ppeInstruments.models.LinkButtonHideReason.INVALID_CONSENT_URL
import com.valdano.intent.sdk.api.ppeInstruments.models.LinkButtonHideReason.PPE_APP_NOT_FOUND_TO_HANDLE_INTENT
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import sdk.tracking.MerchantCallbackName
import sdk.tracking.PackageUtils
import sdk.tracking.PaymentFlowType
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import ui.viewmodel.ResumeCallback
import kotlin.jvm.Throws

/**
 * Handles all the methods related to PhonePe user account(s) on a device.
 * @see [PhonePeUserAccountProvider]
 */
public object PhonePeUserAccount {

    /**
     * Fetch information about instruments of an authenticated [PhonePe] user on a device.
     * Should be invoked once the [userAccountProvider] & [lifecycleScope] are set & [PhonePeKit.init] has been called successfully before.
     * Result of which will be propagated through [PhonePeUserAccountProvider.onInstrumentsReady] callback.
     * @param [token] is a unique session based token provided by the client app.
     * @see [PhonePeUserAccountProvider].
     * @see [LifecycleCoroutineScope]
     */
    @MerchantAPI
    @JvmStatic
    @Throws(PhonePeInitException::class)
    public fun getUserInstruments(token: String) {
        // Without both registrations no merchant callback can be delivered, so this failure goes
        // out only as an SDK_ERROR analytics event and a log warning, never through
        // onInstrumentsReady.
        if (lifecycleScope == null || userAccountProvider == null) {
            sendFailureEvent(PaymentFlowType.SDK_GET_SAVED_INSTRUMENTS)
            Logger.warn(TAG, "phonePeUserAccountNotInitialized")
            return
        }

        // Here the provider and scope do exist, so a missing app context is reported to the
        // merchant as SDK_INIT_NOT_CALLED, not just logged.
        if (ObjectFactory.appContext == null) {
            sendInstrumentsReady(SDK_INIT_NOT_CALLED)
            return
        }

        Logger.logWithException(TAG, "getUserInstruments called", null)

        sendApiCalledEvent(PaymentFlowType.SDK_GET_SAVED_INSTRUMENTS)

        // This is the only assignment of the lateinit serviceRegistry, so linkPhonePe and every
        // helper that reads it depend on getUserInstruments having run at least once.
        serviceRegistry = SdkContainer.getInstance()

        // Kept so that onActivityResult can replay the same token when it re-fetches instruments
        // after consent is given.
        primerToken = token

        // Stored in SdkContainer as well as kept in primerToken. Storing happens before the
        // pre-checks, so an empty token is still stored.
        SdkContainer.getInstance().put("KEY_PRIMER_TOKEN", token)

        // Fire-and-forget on the IO dispatcher, independent of lifecycleScope, so the sync is
        // started even when the pre-checks below fail.
        CoroutineScope(Dispatchers.IO).launch { syncEvents() }

        // The same base URL serves twice: here to probe whether the installed app handles the link
        // scheme, and in isInvalidConsentUrl as the prefix every consent URL must carry.
        val ppeLinkBaseUrl = if (SdkContainer.isTestEnvironment(serviceRegistry)) PPE_SIM_LINK_BASE_URL
                        else PPE_LINK_BASE_URL

        // Conditions are tried in order and the first failure wins; for example, an empty token on
        // a device without the app yields INVALID_TOKEN alone. A null result means every check
        // passed.
        val preCheckFailReason = when {
            token.isEmpty() -> INVALID_TOKEN
            !PackageUtils.isPackageInstalled(ObjectFactory.appContext, PackageUtils.getPhonePePackageName(serviceRegistry)) -> APP_NOT_INSTALLED
            // A missing preference defaults to true, so the feature counts as enabled unless the
            // stored config explicitly turns it off.
            !serviceRegistry.get(ConfigProvider::class.java).prefs.prefs.getBoolean(
                "payment_options_is_enabled",
                true
            ) -> FEATURE_NOT_ENABLED
            else -> {
                val cm = ObjectFactory.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val info = cm.activeNetworkInfo
                // No active network, or one that is neither connected nor connecting, stops the
                // flow before any request is made.
                if (info == null || !info.isConnectedOrConnecting) NETWORK_UNAVAILABLE
                else {
                    // Installation was already confirmed above, so an app inside that package that
                    // resolves no activity for the link URI is reported as OLD_APP.
                    val activities = PackageUtils.queryIntentActivities(serviceRegistry, Intent().apply { data = Uri.parse(ppeLinkBaseUrl); `package` = (PackageUtils.getPhonePePackageName(serviceRegistry)) })
                    if (activities.isNullOrEmpty()) OLD_APP else null
                }
            }
        }

        if (preCheckFailReason != null) {
            Logger.logWithException(TAG, "pre-checks failed with $preCheckFailReason", null)
            sendInstrumentsReady(preCheckFailReason)
            return
        }

        Logger.logWithException(TAG, "pre-checks passed", null)

        // launchWhenStarted holds the work until the lifecycle reaches at least STARTED. A timeout
        // inside startGetInstrumentsApiCall yields null, and in that case the let block is skipped
        // and no instruments callback is sent for this call.
        lifecycleScope?.launchWhenStarted {
            startGetInstrumentsApiCall(getUserMappingId())?.let { (response, apiResponse) ->
                handleApiResponse(response, apiResponse)
            }
        }
    }

    /**
     * Launches the intent in PhonePe app from which the user can allow & provide consent for linking PhonePe account on the client side.
     * Should be invoked when the [PhonePeUserAccountProvider.showLinkButton] callback is received & [PhonePeUserAccount.setActivityResultCaller] has been called successfully before.
     * @see [PhonePeUserAccountProvider].
     */
    @MerchantAPI
    @JvmStatic
    public fun linkPhonePe() {

        // Linking additionally needs the launcher created by setActivityResultCaller, because the
        // consent screen's result can only come back through it.
        if (lifecycleScope == null || userAccountProvider == null || activityResultLauncher == null) {
            sendFailureEvent(PaymentFlowType.LINK_SAVED_INSTRUMENTS_STARTED)
            Logger.warn(TAG, "phonePeUserAccountNotInitialized")
            return
        }

        Logger.logWithException(TAG, "link ppe account called with $consentUri uri", null)

        sendApiCalledEvent(PaymentFlowType.LINK_SAVED_INSTRUMENTS_STARTED, mapOf("intentUri" to consentUri))

        // handleApiResponse fills consentUri. Until then it is empty, and isEmpty short-circuits
        // the check before serviceRegistry is read, so a linkPhonePe call made before any fetch
        // ends with INVALID_CONSENT_URL.
        if(isInvalidConsentUrl(consentUri)) {
            sendHideLinkButtonCallback(INVALID_CONSENT_URL)
            return
        }

        val appPackage = PackageUtils.getPhonePePackageName(serviceRegistry)

        val intent = Intent().apply {
            data = Uri.parse(consentUri)
            `package` = appPackage
        }

        // Confirms that the target package can resolve this exact consent URI, not just the base
        // scheme probed during the pre-checks.
        val activities = PackageUtils.queryIntentActivities(serviceRegistry, intent)
        if (activities.isNullOrEmpty()) {
            sendHideLinkButtonCallback(PPE_APP_NOT_FOUND_TO_HANDLE_INTENT)
            return
        }

        Logger.logWithException(TAG, "all good in link method", null)

        // The guard is set just before launching and cleared only in onActivityResult. A second
        // call made while the consent screen is still open therefore gets DUPLICATE_INTENT_LAUNCH,
        // with the consent URI as additional info.
        if(duplicateLaunchGuard.get()) {
            sendInstrumentsReady(DUPLICATE_INTENT_LAUNCH, additionalInfo = consentUri)
            return
        }

        duplicateLaunchGuard.set(true)

        Logger.logWithException(TAG, "launching intent to take consent", null)

        sendEvent("PHONEPE_APP_LAUNCHED", mapOf("intentUri" to consentUri, "intentHost" to (intent.data?.host?:""), "intentSchema" to (intent.data?.scheme?:"")))

        // The result is delivered to onActivityResult, which registerActivityResult bound to this
        // launcher.
        activityResultLauncher?.launch(intent)
    }

    /**
     * This should be set in `activity.onCreate` callback as follows.
     * ```
     * override fun onCreate(savedInstanceState: Bundle?) {
     *      super.onCreate(savedInstanceState)
     *      PhonePeUserAccount.setActivityResultCaller(this)
     * }
     * ```
     * Should be called, before calling any [PhonePeUserAccount] public apis.
     */
    @MerchantAPI
    @JvmStatic
    public fun setActivityResultCaller(activityResultCaller: ActivityResultCaller) {
        Logger.logWithException(TAG, "setActivityResultCaller called", null)

        sendApiCalledEvent(PaymentFlowType.SET_ACTIVITY_RESULT_CALLER)

        // The AndroidX registerForActivityResult throws if the caller's lifecycle is already at
        // STARTED or later, which is why this call belongs in onCreate.
        registerActivityResult(activityResultCaller)
    }

    /**
     * Sets a coroutine scope for [PhonePeUserAccount] to use.
     * On receiving the response, corresponding [PhonePeUserAccountProvider] callback will be posted in the set coroutine context.
     * @see [LifecycleCoroutineScope]
     * @see [PhonePeUserAccountProvider]
     */
    @MerchantAPI
    @JvmStatic
    public fun setLifecycleCoroutineScope(lifecycleCoroutineScope: LifecycleCoroutineScope) {
        Logger.logWithException(TAG, "setLifecycleCoroutineScope called", null)

        sendApiCalledEvent(PaymentFlowType.SET_LIFECYCLE_COROUTINE_SCOPE)

        // Every callback-posting path reads this field at the moment it posts, so while it is null
        // those callbacks are skipped silently, while their analytics events are still sent.
        lifecycleScope = lifecycleCoroutineScope
    }

    /**
     * Sets an implementation for [PhonePeUserAccountProvider] in order to receive further callbacks.
     * @param [phonePeUserAccountProvider] implementation for user account interactions.
     * @see [PhonePeUserAccountProvider]
     */
    @MerchantAPI
    @JvmStatic
    public fun setPhonePeUserAccountProvider(phonePeUserAccountProvider: PhonePeUserAccountProvider) {
        Logger.logWithException(TAG, "setPhonePeUserAccountProvider called", null)

        sendApiCalledEvent(PaymentFlowType.SET_PHONEPE_USER_ACCOUNT_PROVIDER)

        // The provider is read inside each launched block, so the value current when a block
        // finally runs, not when it was posted, receives the callback.
        userAccountProvider = phonePeUserAccountProvider
    }

    /**
     * Should be called in `activity.onDestroy` callback if the activity created by it was set in [PhonePeUserAccount.setActivityResultCaller].
     *
     * ```
     * override fun onDestroy() {
     *      super.onDestroy()
     *      PhonePeUserAccount.unsetActivityResultCaller()
     * }
     * ```
     */
    @MerchantAPI
    @JvmStatic
    public fun unsetActivityResultCaller() {
        Logger.logWithException(TAG, "unsetActivityResultCaller called", null)
        // After this, linkPhonePe fails its precondition check until a new caller is registered.
        activityResultLauncher?.unregister()
        activityResultLauncher = null
    }

    /**
     * Can be unset every time whenever not required by the client.
     */
    @MerchantAPI
    @JvmStatic
    public fun unsetLifecycleCoroutineScope() {
        Logger.logWithException(TAG, "unsetLifecycleCoroutineScope called", null)
        // Coroutines already launched in the old scope are not cancelled by clearing the field;
        // only later postings are dropped.
        lifecycleScope = null
    }

    /**
     * Can be unset every time whenever not required by the client.
     */
    @MerchantAPI
    @JvmStatic
    public fun unsetPhonePeUserAccountProvider() {
        Logger.logWithException(TAG, "unsetPhonePeUserAccountProvider called", null)
        userAccountProvider = null
    }


    /**
     * Receiver of every merchant callback; null makes those callbacks no-ops.
     */
    private var userAccountProvider: PhonePeUserAccountProvider? = null

    private var lifecycleScope: LifecycleCoroutineScope? = null

    /**
     * Non-null only between setActivityResultCaller and unsetActivityResultCaller.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Reading it before getUserInstruments has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var serviceRegistry: ObjectFactory

    /**
     * True from a consent launch until its result arrives.
     */
    private val duplicateLaunchGuard = AtomicBoolean(false)

    /**
     * Last token passed to getUserInstruments; empty until the first call.
     */
    internal var primerToken = ""

    /**
     * Consent link taken from the latest CONSENT_NOT_GRANTED response, stored even when it fails
     * validation.
     */
    internal var consentUri: String = ""

    /**
     * In the test environment a fixed id is returned and no app communication takes place.
     */
    private suspend fun getUserMappingId(): String? {
        if (SdkContainer.isTestEnvironment(serviceRegistry)) {
            return ObjectFactory.testMappingId
        }

        val request = GetUserMappingIdMethod(serviceRegistry)

        // Suspends until the app communication delivers its raw response string through
        // ResumeCallback.
        val response = suspendCoroutine<String?> {
            SdkContainer.startCommunication(serviceRegistry, request, ResumeCallback(it))
        }

        // Raw response is parsed into a JsonPayload and its mappingId read; a null parse result
        // gives a null id, which is still passed on to the API call.
        return DeepLinkParser.parse(response, serviceRegistry, JsonPayload::class.java)?.get("mappingId") as String?
    }

    /**
     * The whole request is bounded by the payment_options_api_timeout preference, in milliseconds,
     * with 3000 as the default. Exceeding it returns null instead of the pair of parsed config and
     * raw response.
     */
    private suspend fun startGetInstrumentsApiCall(mappingId: String?): Pair<ConfigResponse, ApiResponse>? =
        withTimeoutOrNull(
            serviceRegistry.get(ConfigProvider::class.java).prefs.prefs.getInt("payment_options_api_timeout", 3000).toLong()
        ) {
            InstrumentsApi(serviceRegistry).getInstruments(mappingId)
        }

    /**
     * Returns "FAILED" only for an unrecognised type and "SUCCESS" otherwise; each branch delivers
     * its own merchant callback.
     */
    private suspend fun handleApiResponse(response: ConfigResponse, apiResponse: ApiResponse): String {
        // Types the response cannot be parsed into are treated as invalid
        val responseType = try {
            // A missing type becomes the empty string, which valueOf rejects. Because valueOf is
            // case-sensitive, "SAVED_INSTRUMENTS" maps to its constant while "saved_instruments"
            // falls through to INVALID.
            InstrumentsResponseType.valueOf(response.get("type") as String? ?: "")
        } catch (e: IllegalArgumentException) {
            InstrumentsResponseType.INVALID
        }

        when (responseType) {
            InstrumentsResponseType.CONSENT_NOT_GRANTED -> {
                Logger.logWithException(TAG, "consent not granted type", null)
                // Stored before validation, so an invalid link also makes any later linkPhonePe
                // call fail with INVALID_CONSENT_URL.
                consentUri = response.get("intentUrl") as String? ?: ""
                if (isInvalidConsentUrl(consentUri)) {
                    Logger.logWithException(TAG, "invalid consent url", null)
                    // Only the body is passed here, while the INVALID branch below also includes
                    // the response code.
                    sendInstrumentsReady(INVALID_API_RESPONSE, additionalInfo = apiResponse.body)
                } else {
                    Logger.logWithException(TAG, "all good in getUserInstruments(consent not given), giving callback to show link button", null)
                    sendMerchantCallback(MerchantCallbackName.SHOW_LINK_BUTTON)
                    lifecycleScope?.launchWhenStarted { userAccountProvider?.showLinkButton() }
                }
            }
            // handleSavedInstruments sends onInstrumentsReady itself and then hides the link
            // button.
            InstrumentsResponseType.SAVED_INSTRUMENTS -> handleSavedInstruments(response)
            InstrumentsResponseType.INVALID -> {
                Logger.logWithException(TAG, "unexpected type in response", null)
                // For example, a response code of 200 with body {} gives additional info "200,
                // {}".
                sendInstrumentsReady(INVALID_API_RESPONSE, additionalInfo = "${apiResponse.responseCode}, ${apiResponse.body}")
                return "FAILED"
            }
        }
        return "SUCCESS"
    }

    private const val PPE_LINK_BASE_URL = "ppe://linkinstruments"
    private const val PPE_SIM_LINK_BASE_URL = "ppesim://linkinstruments"
    private const val TAG = "PhonePeUserAccount"

    // A consent url is valid only when it targets the link-instruments scheme of the current environment
    private fun isInvalidConsentUrl(url: String) : Boolean {
        // Because && binds tighter than ||, this reads as: empty, or outside the test environment
        // without the PPE_LINK_BASE_URL prefix, or inside it without the PPE_SIM_LINK_BASE_URL
        // prefix. A URL carrying the other environment's prefix is therefore invalid.
        return url.isEmpty()
                || !SdkContainer.isTestEnvironment(serviceRegistry) && !url.startsWith(PPE_LINK_BASE_URL)
                || SdkContainer.isTestEnvironment(serviceRegistry) && !url.startsWith(PPE_SIM_LINK_BASE_URL)
    }

    /**
     * Records which of the three registrations were missing, as "true" or "false" strings, since
     * no provider may be available to tell.
     */
    private fun sendFailureEvent(entryPoint: PaymentFlowType) {
        val additionalProperties = mapOf(
            "phonePeUserAccountFailureEntryPoint" to entryPoint.name,
            "isLifecycleCoroutineScopeInitialized" to (lifecycleScope!=null).toString(),
            "isPhonePeUserAccountProviderInitialized" to (userAccountProvider!=null).toString(),
            "isActivityResultLauncherInitialized" to (activityResultLauncher!=null).toString())
        // plus merges the two maps into one event, with the error key and then the three flags.
        sendEvent("SDK_ERROR", mapOf("error" to "phonePeUserAccountNotInitialized").plus(additionalProperties))
    }

    private fun registerActivityResult(caller: ActivityResultCaller) {
        // The method reference routes every result to onActivityResult, whichever caller
        // registered it.
        activityResultLauncher = caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onActivityResult)
    }

    private suspend fun handleSavedInstruments(config: ConfigResponse) {
        Logger.logWithException(TAG, "saved instr type", null)

        // Parsed entries are cached on the config. On the first call they are built from
        // instrumentList and stored back, so later calls on the same config skip parsing.
        var instrumentEntries = config.entries

        if (instrumentEntries == null) {
            instrumentEntries = ArrayList()
            // An absent or empty array leaves an empty entry list, which still ends in SUCCESS
            // with zero instruments.
            val instrumentJsonArray = (config.get("instrumentList") as JSONArray?)?.takeIf { it.length() > 0 }
            if (instrumentJsonArray != null) {
                for (i in 0 until instrumentJsonArray.length()) {
                    // An element that cannot be read is logged under its index and skipped instead
                    // of aborting the whole list.
                    val instrumentJson = try {
                        instrumentJsonArray.get(i)
                    } catch (e: JSONException) {
                        Logger.warn("AbstractJson", String.format("JSONException with msg = {%s} for the key {%s}", e.message, i))
                        null
                    } as JSONObject?
                    if (instrumentJson != null) {
                        // Each element is parsed with the config's own request as context.
                        val instrumentData = DeepLinkParser.parse(instrumentJson.toString(), config.request, InstrumentData::class.java)
                        instrumentEntries.add(instrumentData)
                    }
                }
            }
            config.entries = instrumentEntries
        }

        // Each entry becomes an Instrument. priority may be any JSON number and is truncated by
        // toInt, so 2.7 becomes 2.
        val instrumentList = instrumentEntries.map {
            Instrument(it.get("type") as String, it.get("title") as String, it.get("subTitle") as String?,
                it.get("logoUrl") as String, it.get("accountId") as String?, it.isAvailable,
                (it.get("priority") as Number).toInt())
        }.toMutableList()

        val isTestEnv = SdkContainer.isTestEnvironment(serviceRegistry)

        if(!isTestEnv) {
            // The extra app check runs only outside the test environment, when amountToCheck is
            // above 0, subEntityId is not blank and a one-click instrument is in the list. For
            // example, an amountToCheck of 0 skips it and reports appCommRequiredForOCP as false.
            val amountToCheck = config.config.get("amountToCheck") as Int?
            val subEntityId = config.config.get("subEntityId") as String?

            if((amountToCheck ?: 0) > 0 && !subEntityId.isNullOrBlank()
                && PhonePeInstrumentHelper.isOneClickInstrumentPresent(instrumentList)) {
                checkOneClickPay(config, instrumentList)
            } else {
                Logger.logWithException(TAG, "app comm not required", null)
                sendInstrumentsReady(SUCCESS, instrumentList, appCommRequiredForOCP = false)
            }
        } else {
            Logger.logWithException(TAG, "app comm not required", null)
            sendInstrumentsReady(SUCCESS, instrumentList, appCommRequiredForOCP = false)
        }

        // Sent on both branches, after the instruments callback has been posted, because a saved
        // list implies consent was already granted.
        sendHideLinkButtonCallback(CONSENT_GRANTED)
    }

    private suspend fun checkOneClickPay(config: ConfigResponse, instrumentList: MutableList<Instrument>) {
        Logger.logWithException(TAG, "app comm required", null)

        // Re-read with defaults, although handleSavedInstruments has already confirmed a positive
        // amount and a non-blank subEntityId.
        val subEntityId = config.config.get("subEntityId") as String? ?: ""
        val amount = config.config.get("amountToCheck") as Int? ?: 0

        val method = OneClickPaymentMethod(serviceRegistry, subEntityId, amount.toLong())

        // Suspends until ResumeCallback delivers the app's raw reply.
        val response = suspendCoroutine<String?> {
            SdkContainer.startCommunication(serviceRegistry, method, ResumeCallback(it))
        }

        // When the check fails the list is left unchanged, so the ONE_CLICK_PAY entry keeps the
        // availability the server sent.
        val status = OneClickPaymentMethod.isSuccessfulResponse(response)

        Logger.logWithException(TAG, "isOcpPayPossible = $status", null)

        var updatedInstrumentList = instrumentList

        if (status) {
            // Only ONE_CLICK_PAY entries are replaced, with the return value of
            // updateAvailability; all other entries pass through as they are.
            updatedInstrumentList = instrumentList.map { instrument: Instrument -> if (instrument.type == "ONE_CLICK_PAY") {
                Logger.logWithException(TAG, "update OCP instrument", null)
                instrument.updateAvailability(true)
            }
            else instrument }.toMutableList()
        }
        sendInstrumentsReady(SUCCESS, updatedInstrumentList, appCommRequiredForOCP = true)
    }

    private fun onActivityResult(result: ActivityResult) {

        // Cleared before anything else, whatever the outcome, so the user can start linking again.
        duplicateLaunchGuard.set(false)

        Logger.logWithException(TAG, "got result from ppe app", null)

        val resultCode = result.resultCode
        // Null when the result carries no intent or no Status extra; it is logged as an empty
        // string.
        val resultData = result.data?.extras?.getString("Status")

        sendEvent("PHONEPE_APP_RETURNED_RESULT", mapOf("resultCodeStr" to resultCode.toString(), "resultData" to (resultData?:"")))

        // Three outcomes: RESULT_OK with Status SUCCESS reports consent and re-fetches; RESULT_OK
        // with any other status hides the button with CONSENT_LIMIT_BREACHED; any other code, such
        // as the RESULT_CANCELED from backing out, reports onConsentNotGiven.
        if(result.resultCode == Activity.RESULT_OK) {
            val status = result.data?.extras?.getString("Status")
            if(status == "SUCCESS") {
                sendMerchantCallback(MerchantCallbackName.ON_CONSENT_GIVEN)
                lifecycleScope?.launchWhenStarted { userAccountProvider?.onConsentGiven() }
                // Repeats the whole flow, pre-checks included, with the token stored by the
                // previous fetch.
                getUserInstruments(primerToken)
            } else
                sendHideLinkButtonCallback(CONSENT_LIMIT_BREACHED)
        }
        else
            lifecycleScope?.launchWhenStarted { userAccountProvider?.onConsentNotGiven() }
    }

    /**
     * The analytics event goes out immediately, while the merchant callback waits for the STARTED
     * state.
     */
    internal fun sendHideLinkButtonCallback(hideReason: LinkButtonHideReason) {
        Logger.logWithException(TAG, "sending hide link button callback with hide reason = ${hideReason.name}", null)
        sendMerchantCallback(MerchantCallbackName.HIDE_LINK_BUTTON, mapOf("hideReason" to hideReason.name))
        lifecycleScope?.launchWhenStarted { userAccountProvider?.hideLinkButton(hideReason) }
    }

    /**
     * Every result code, success or failure, reaches the merchant through this method.
     */
    internal fun sendInstrumentsReady(
        resultCode: InstrumentsResultCode,
        instrumentsList: MutableList<Instrument>? = null,
        additionalInfo: String? = null,
        appCommRequiredForOCP: Boolean? = null
    ) {
        Logger.logWithException(TAG, "sending instruments ready callback with code = $resultCode, instrumentsSize = ${instrumentsList?.size}, additionalInfo = $additionalInfo", null)
        var enabledCount = 0
        var ocpEnabled = false
        // For example, a list of [A available, ONE_CLICK_PAY unavailable, B available] gives an
        // enabled count of 2 and ocpEnabled false. With several ONE_CLICK_PAY entries, the last
        // one decides.
        instrumentsList?.forEach { if(it.isAvailable) enabledCount++
            if(it.type == "ONE_CLICK_PAY") ocpEnabled = it.isAvailable
        }
        // All values are sent as strings; a null list is counted as size 0.
        sendMerchantCallback(MerchantCallbackName.ON_INSTRUMENTS_READY, mapOf(
            "resultCodeStr" to resultCode.name,
            "instrumentsSizeStr" to (instrumentsList?.size?:0).toString(),
            "enabledInstrumentsSizeStr" to enabledCount.toString(),
            "additionalInfo" to (additionalInfo?:""),
            "ocpEnabledStr" to ocpEnabled.toString(),
            "appCommRequiredForOCP" to (appCommRequiredForOCP ?: false).toString()
        ))
        // The arguments are captured now, but the provider is looked up only when the block runs.
        lifecycleScope?.launchWhenStarted {
            userAccountProvider?.onInstrumentsReady(resultCode, instrumentsList, additionalInfo)
        }
    }

}

// Tracks an analytics event; a failure while sending is only logged.
private inline fun sendEvent(eventName: String, properties: Map<String, Any?>?) {
    // Any Exception from obtaining the batcher, creating the event or saving it is caught, so
    // analytics cannot break the calling flow.
    try {
        val eventBatcher = SdkContainer.getInstance().get(EventBatcher::class.java)
        val event = eventBatcher.createEvent(eventName)
        properties?.forEach { (key, value) -> event.put(key, value) }
        eventBatcher.saveEventLocally(event)
    } catch (e: Exception) {
        Logger.warn("EventDebug", "error in send event")
    }
}

/**
 * sdkApiName is put first, so a caller property with the same key would overwrite it through
 * putAll.
 */
private inline fun sendApiCalledEvent(apiName: PaymentFlowType, properties: Map<String, Any?>? = null) {
    val eventProperties = mutableMapOf<String, Any?>("sdkApiName" to apiName.name)
    if (!properties.isNullOrEmpty()) eventProperties.putAll(properties)
    sendEvent("SDK_API_CALLED", eventProperties)
}

/**
 * Same merge rule as sendApiCalledEvent: merchantCallbackName first, then caller properties such
 * as hideReason or the instrument counts.
 */
private inline fun sendMerchantCallback(callbackName: MerchantCallbackName, properties: Map<String, Any?>? = null) {
    val eventProperties = mutableMapOf<String, Any?>("merchantCallbackName" to callbackName.name)
    if (!properties.isNullOrEmpty()) eventProperties.putAll(properties)
    sendEvent("SDK_MERCHANT_CALLBACK_SENT", eventProperties)
}
