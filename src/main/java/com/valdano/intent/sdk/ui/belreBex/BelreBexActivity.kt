/*
 * Runs a payment flow that either starts a network call or replays a supplied response, then acts
 * on each result the view model publishes. onCreate takes the response from saved state or the
 * launching intent, and outcomes reach handleApiResponse through the resultLiveData observer.
 * App-intent results launch the named app and feed its answer back as a TransactionResult,
 * redirect results load a web fragment, and errors and final results end the activity with
 * setResult. The deeplinkLaunched flag and the saved response survive recreation, so an app is not
 * launched twice.
 */
package com.valdano.intent.sdk.ui.belreBex

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import app.core.ObjectFactory
import app.log.Logger
import app.parcel.PaymentResult
import app.payment.activity.WebPaymentActivity
import app.payment.fragment.PaymentWebFragment
import com.valdano.intent.sdk.R
import core.result.BaseResult
import core.result.FlowFailureResult
import core.result.IntentResult
import core.result.MessageResult
import core.result.RedirectResult
import results.TransactionResult
import core.result.UpiCollectResult
import core.result.WrappedResult
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.viewmodel.BaseViewModel
import ui.viewmodel.PaymentViewModel
import ui.viewmodel.ViewModelFactory
import ui.viewmodel.pgApiCall

/**
 * An Activity which launches B2B PG api call or renders B2B PG Response
 */
class BelreBexActivity : WebPaymentActivity() {
    /**
     * handleApiResponse and onUpiResult dereference this with !!, so they rely on onCreate having
     * set it first.
     */
    private var viewModel: BaseViewModel? = null
    /**
     * Set once the target app has been launched and saved across recreation; it stops a repeated
     * IntentResult from launching the app a second time.
     */
    private var deeplinkLaunched: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider returns the retained PaymentViewModel after a configuration change
        // instead of building a new one; the factory receives the intent extras.
        if (viewModel == null) {
            val factory =
                ViewModelFactory(
                    objectFactory,
                    intent.extras,
                )
            viewModel = ViewModelProvider(this, factory)[PaymentViewModel::class.java]
        }

        // Example: a recreated activity whose bundle lacks the response key gets null from
        // getString, so the elvis falls back to the intent extra.
        val response =
            savedInstanceState?.let {
                // Restored before any observer is registered, so a redelivered IntentResult
                // already sees the flag.
                deeplinkLaunched = it.getBoolean("deeplink_launched", false)
//       saved state takes priority over intent
                savedInstanceState.getString("B2B_PG_Response")
            } ?: intent.getStringExtra("B2B_PG_Response")

        // postValue applies on a later main-thread pass, and the observers registered below still
        // receive it because LiveData hands its latest value to new observers.
        viewModel!!.loadingLiveData.postValue(true)
        // Kept so onSaveInstanceState can write the same response back into the bundle.
        viewModel!!.currentInput = response

//    checking if we need to call api or use the provided response
        if (response.isNullOrBlank()) {
            // A null or blank response means there is nothing to replay, so the network call has
            // to produce the result.
            Logger.logWithException("PgBaseVm", "starting PG API call", null)
            // The cast holds because the provider call above requests PaymentViewModel.
            val vmTemp = viewModel as PaymentViewModel

            // Event logging sits in try/catch here and throughout, so a failing event store only
            // logs a warning and does not interrupt the payment flow.
            try {
                eventBatcher.let {
                    it.saveEventLocally(
                        it.createEvent(
                            name = "B2B_PG_API_CALL_STARTED",
                        ),
                    )
                }
            } catch (ex: Exception) {
                Logger.warn("EventDebug", "error in send event")
            }

            // The network call runs on IO; its result reaches the UI through resultLiveData.
            // A retained view model from a config change already has the call running.
            if (lastNonConfigurationInstance == null) {
                vmTemp.scope.launch(Dispatchers.IO) {
                    pgApiCall(vmTemp)
                }
            }
        } else {
            Logger.logWithException(
                "PgBaseVm",
                "PAY API response detected, not making API call",
                null,
            )
            // A supplied response skips the network call and is handed straight to startPayment.
            viewModel!!.startPayment(response)
        }

        // Both observers are bound to this activity's lifecycle, so they stop when it is destroyed
        // and a recreated activity registers fresh ones.
        viewModel!!.run {
            // Results posted from onUpiResult and from the UPI-collect branch also come back
            // through here into handleApiResponse.
            resultLiveData.observe(this@BelreBexActivity) { data ->
                this@BelreBexActivity.handleApiResponse(data)
            }
            loadingLiveData.observe(this@BelreBexActivity) { value ->
                this@BelreBexActivity.updateProgress(value)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the flag keeps a recreated activity from relaunching an app it already opened.
        outState.putBoolean("deeplink_launched", deeplinkLaunched)
        // Null or blank input is not saved, so onCreate then reads the intent extra again or
        // starts the network call.
        viewModel?.currentInput?.takeIf { it.isNotBlank() }?.let { input ->
            outState.putString("B2B_PG_Response", input)
        }
    }

    private fun updateProgress(value: Boolean?) {
        // A null value leaves the progress bar as it is.
        if (value == null) return
        findViewById<View>(R.id.progressBar).visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Unwraps a WrappedResult into the intermediate outcomes below and ends the activity for a
     * TransactionResult; any other result type has no effect.
     */
    private fun handleApiResponse(data: BaseResult) {
        if (data is WrappedResult) {
            val innerData = data.result

            Logger.logWithException(TAG, "handling api response: $innerData", null)

            val vmTemp = viewModel!!

            // Each matched branch ends in return before the TransactionResult check further down.
            when (innerData) {
                is IntentResult -> {
                    val appPackage = innerData.targetPackage
                    val intentUri = Uri.parse(innerData.intentUrl)

                    // A null or blank target package ends the flow with an error code after
                    // reporting a failed-open event.
                    if (appPackage.isNullOrBlank()) {
                        vmTemp.sendOpenAppFailedEvent(
                            intentUri?.toString(),
                            appPackage,
                            "TARGET_APP_PACKAGE_NAME_NULL",
                        )

                        Logger.logWithException(
                            TAG,
                            "Target app package name is null",
                            null,
                        )
                        finishWithError(
                            finishCode = "ERROR_TARGET_APP_PACKAGE_NAME_IS_NULL",
                            errorMessage = null,
                        )
                    } else {
                        // The flag is only set after a launch, so a repeated IntentResult, such as
                        // the LiveData value redelivered to a recreated activity's observer, is
                        // ignored.
                        if (deeplinkLaunched) {
                            Logger.logWithException(TAG, "app intent was already launched", null)
                            return
                        }
                    }

                    // setPackage limits resolution to the named app, so no chooser or other
                    // handler can receive the intent.
                    val intent = Intent(Intent.ACTION_VIEW, intentUri)
                    intent.setPackage(appPackage)

                    // After the blank-package branch above, finishWithError has already called
                    // finish(), so the method stops here.
                    if (this@BelreBexActivity.isFinishing) {
                        Logger.logWithException(TAG, "activity is finishing, cannot launch intent", null)
                        return
                    }

                    // resolveActivity returns null when no activity in that package accepts the
                    // intent, which ends the flow with an app-not-found code.
                    val resolveInfo = intent.resolveActivity(packageManager)
                    if (resolveInfo == null) {
//                this could also happen if android didn't disclose the app to the SDK
                        Logger.logWithException(TAG, "$appPackage cannot resolve intent", null)

                        vmTemp.sendOpenAppFailedEvent(
                            intentUri?.toString(),
                            appPackage,
                            "INTENT_RESOLVE_ACTIVITY_NULL",
                        )

                        finishWithError(
                            finishCode = "ERROR_APP_NOT_FOUND_WITH_GIVEN_PACKAGE_NAME",
                            errorMessage = null,
                        )
                        return
                    } else {
                        try {
                            eventBatcher.let {
                                it.saveEventLocally(
                                    it.createEvent(
                                        name = "B2B_PG_OPEN_APP_FOR_INTENT_SUCCESS",
                                        properties =
                                            mapOf(
                                                "intentUri" to intentUri?.toString(),
                                                "targetPackageName" to appPackage,
                                                "merchantAppId" to (ObjectFactory.appContext?.packageName.orEmpty()),
                                            ),
                                    ),
                                )
                            }
                        } catch (ex: Exception) {
                            Logger.warn("EventDebug", "error in send event")
                        }
                    }

                    Logger.logWithException(TAG, "starting app $appPackage", null)
                    // The app's answer comes back through resultLauncher2 to onUpiResult.
                    this@BelreBexActivity.resultLauncher2.launch(intent)
                    // Set only after launch(), so none of the failure paths above marks the app as
                    // opened.
                    deeplinkLaunched = true
                    return
                }

                is RedirectResult -> {
                    val url = innerData.redirectUrl
                    val params = innerData.bridgeResponse

                    try {
                        eventBatcher.let {
                            it.saveEventLocally(
                                it.createEvent(
                                    name = "B2B_PG_WEBVIEW_OPENING_STARTED",
                                    properties =
                                        mapOf(
                                            "url" to url,
                                            "merchantAppId" to (ObjectFactory.appContext?.packageName.orEmpty()),
                                        ),
                                ),
                            )
                        }
                    } catch (ex: Exception) {
                        Logger.warn("EventDebug", "error in send event")
                    }

                    // The URL must be non-blank and pass isValidPgUrl before a web view opens;
                    // otherwise the activity finishes with the URL itself as the error message.
                    if (url.isNotBlank() && isValidPgUrl(url)) {
                        Logger.logWithException(TAG, "opening in wv", null)
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

                        // The bridge response goes into the shared objectFactory before the
                        // fragment is built, and the same objectFactory is passed to the fragment.
                        objectFactory.put("payPageContext", params)

                        // replace removes whatever fragment the container held, so a later
                        // redirect result shows its page in place of the earlier one.
                        val transaction = this@BelreBexActivity.supportFragmentManager.beginTransaction()
                        transaction.replace(
                            this@BelreBexActivity.findViewById<FragmentContainerView>(
                                R.id.fragment_container_core_view,
                            ).id,
                            PaymentWebFragment.getInstance(url, objectFactory),
                        )
                        transaction.commit()
                        return
                    } else {
                        finishWithError(
                            finishCode = "ERROR_UNSUPPORTED_WEB_VIEW_URL_ERROR",
                            url,
                        )
                        return
                    }
                }

                is MessageResult -> {
                    // The server's error message reaches the caller under key_error_result.
                    finishWithError(
                        finishCode = "ERROR_B2B_API_RETURNED_ERROR",
                        errorMessage = innerData.message,
                    )
                    return
                }

                is FlowFailureResult -> {
                    // Passes errMsg to the caller as the error text alongside this finish code.
                    finishWithError(
                        finishCode = "ERROR_SDK_NOT_ABLE_TO_PARSE_B2B_RESPONSE",
                        errorMessage = innerData.errMsg,
                    )
                    return
                }

                // Matched with == rather than a type check. Setting resultLiveData below runs the
                // observer again with TransactionResult("OK", false, null), which finishes with
                // RESULT_OK and key_txn_result "OK".
                UpiCollectResult -> {
                    try {
                        eventBatcher.let {
                            it.saveEventLocally(
                                it.createEvent(
                                    name = "B2B_PG_HANDLE_COLLECT",
                                ),
                            )
                        }
                    } catch (ex: Exception) {
                        Logger.warn("EventDebug", "error in send event")
                    }

//      Post response to UI
                    vmTemp.resultLiveData.value = TransactionResult("OK", false, null)
                    return
                }
            }
        }

        // A TransactionResult ends the activity: its result string goes under key_txn_result and
        // any extras are merged into the same intent.
        if (data is TransactionResult) {
            val txnTmp = data.result
            val isUserCancelled = data.isUserCancelled
            val extras = data.extras

            val aspIntent =
                Intent().apply {
                    putExtra("key_txn_result", txnTmp)

                    // putExtras copies the keys from extras after key_txn_result is set, so a key
                    // of the same name in extras replaces it.
                    if (extras != null) {
                        putExtras(extras)
                    }
                }

            Logger.logWithException(
                TAG,
                "exiting, was cancelled = $isUserCancelled, key_txn_result = $txnTmp",
                null,
            )

            // Only an explicit true cancels; false or a null value reports RESULT_OK.
            if (isUserCancelled == true) {
                finishWithResult(
                    resultCode = RESULT_CANCELED,
                    resultIntent = aspIntent,
                )
            } else {
                finishWithResult(
                    resultCode = RESULT_OK,
                    resultIntent = aspIntent,
                )
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    private val resultLauncher2 =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            onUpiResult(result)
        }

    /**
     * Turns the UPI app's reply into a TransactionResult and posts it, so handleApiResponse
     * finishes the activity through the observer.
     */
    private fun onUpiResult(result: ActivityResult) {
        val vmTemp = viewModel!!
        val resultCode = result.resultCode
        val resultData = result.data

        // Any result code other than RESULT_CANCELED counts as not cancelled, including custom
        // codes.
        val wasCancelled = resultCode == RESULT_CANCELED

        var response = PaymentResult.parse(resultData)?.toString()
        // Example: a cancelled return with nothing parseable falls back to whatever
        // sdkHost.find("FAILED") gives, and response stays null if that is null too.
        if (wasCancelled && response == null) {
            val statusMsg = "FAILED"
            val statusControlled = vmTemp.sdkHost.find(statusMsg)

            response = statusControlled?.toString()
        }

        // Read from the view model only for the event below.
        val targetPackageName = vmTemp.openIntentWithApp

        try {
            eventBatcher.let {
                it.saveEventLocally(
                    it.createEvent(
                        name = "B2B_PG_UPI_APP_RETURNED_RESULT",
                        properties =
                            mapOf(
                                "response" to response,
                                "isUserCancelled" to wasCancelled,
                                "targetPackageName" to targetPackageName,
                            ),
                    ),
                )
            }
        } catch (ex: Exception) {
            Logger.warn("EventDebug", "error in send event")
        }

        // The cancel flag carries into the TransactionResult, so a cancelled return finishes with
        // RESULT_CANCELED, and a null response still finishes, with a null key_txn_result.
        val resultData2 =
            TransactionResult(
                result = response,
                isUserCancelled = wasCancelled,
                extras = null,
            )

//      Post response to UI
        vmTemp.resultLiveData.value = resultData2
    }

    /**
     * Finishes the activity with given result code and intent.
     *
     * Handles event sending for result before finishing
     *
     * @param resultCode The result code to return to the calling activity
     * @param resultIntent The intent containing result data to return to the calling activity
     */
    private fun finishWithResult(
        resultCode: Int,
        resultIntent: Intent,
    ) {
        // The event is built and saved before setResult and finish, so the logged code and extras
        // match what the caller receives.
        try {
            eventBatcher.let { batcher ->
                batcher
                    .createEvent(
                        name = "B2B_PG_MERCHANT_RESULT_SENT",
                        properties =
                            mapOf(
                                "resultCode" to resultCode.toString(),
                                "intentExtras" to resultIntent.extras?.toString()
                                    .orEmpty(),
                            ),
                    ).let { event ->
                        batcher.saveEventLocally(event)
                    }
            }
        } catch (ex: Exception) {
            Logger.warn("EventDebug", "error in send event")
        }

        // setResult has to run before finish(), or the caller would not receive this code and
        // intent.
        setResult(
            resultCode,
            resultIntent,
        )
        finish()
    }

    /**
     * This function returns the control back to the merchant where the SDK failed to
     * launch the Payment Page.
     *
     * @param finishCode The result code indicating the error
     * @param errorMessage Optional error message to return to the calling activity
     */
    private fun finishWithError(
        finishCode: String,
        errorMessage: String? = null,
    ) {
        // Example: finishWithError("ERROR_B2B_API_RETURNED_ERROR", "msg") returns RESULT_CANCELED
        // with key_error_code and key_error_result set; with a null message only key_error_code is
        // present.
        val aspIntent =
            Intent().apply {
                putExtra("key_error_code", finishCode)
                if (errorMessage != null) {
                    putExtra("key_error_result", errorMessage)
                }
            }

        // Error is represented via Result Code
        finishWithResult(
            resultCode = RESULT_CANCELED,
            resultIntent = aspIntent,
        )
    }

    companion object {
        private const val TAG = "PgActivity"

        fun isValidPgUrl(url: String?): Boolean {
            val status =
                url?.lowercase()?.startsWith("https://") == true &&
                    URL(url).host.endsWith(".paymentgateway.example") &&
                    !url.lowercase().contains("javascript")

            Logger.debug(TAG, "$url url validity result : $status")

            return status
        }
    }
}
