/*
 * Hosts a web payment page and acts as its bridge callback: native code reports outcomes to the
 * page by building a JavaScript call string and posting it as a TextValue on the shared
 * PaymentViewModel's uiEvent, which the page's fragment observes and runs. invokeAppIntent stores
 * the page's callback action and context, opens the given URI with ACTION_VIEW, reports at once
 * whether the launch could start, and starts the app for a result. onAppResult later reuses the
 * stored action and context to send the final outcome and save an analytics event. onCreate must
 * run first, since it reads the ObjectFactory extra that getObjectFactory and every bridge call
 * depend on.
 */
package app.payment.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.callback.BridgeCallback
import app.core.EventBatcher
import app.core.InitConfig
import app.core.ObjectFactory
import app.core.SdkContainer
import app.error.ErrorEncoder
import app.log.Logger
import app.model.BackState
import app.model.DialogState
import app.model.TextValue
import app.parcel.PaymentResult
import app.payment.viewmodel.PaymentViewModel
import app.result.ResultCode
import com.valdano.intent.sdk.R
import sdk.cancel.CancelTracker
import sdk.tracking.IntentResponseTracker
import sdk.tracking.PackageChecker
import sdk.tracking.PackageUtils

/**
 * WebPaymentActivity - base activity hosting the web payment page.
 * Launches app intents and reports their results back to the page.
 */
abstract class WebPaymentActivity : AppCompatActivity(), BridgeCallback {
    /**
     * Set in onCreate from the "data_factory" intent extra; because it is lateinit, any access
     * before that throws.
     */
    private lateinit var factory: ObjectFactory
    private lateinit var viewModel: PaymentViewModel
    /**
     * Callback action and context of the latest invokeAppIntent call; onAppResult sends its result
     * to these, so a second invoke before the first result returns overwrites them.
     */
    private var callbackUrl: String? = null
    private var bridgeContext: String? = null
    /**
     * Each back press is recorded through track() before the confirmation dialog is shown.
     */
    private val cancelTracker = CancelTracker()

    /** The SDK's analytics events (throws PhonePeInitException when the SDK was not set up). */
    protected val eventBatcher: EventBatcher
        get() = SdkContainer.getInstance().get(EventBatcher::class.java)

    /**
     * Registered while the activity is constructed, as the Activity Result API requires
     * registration before the activity starts; every result from an app launched by
     * invokeAppIntent goes to onAppResult.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onAppResult(result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activty_web_payment)
        // The "!!" makes the activity fail with a NullPointerException if it was started without
        // this parcelable extra.
        factory = intent.getParcelableExtra<ObjectFactory>("data_factory")!!

        // Scoped to the activity, so a fragment that asks ViewModelProvider(activity) for
        // PaymentViewModel gets this same instance and sees the events posted here.
        viewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        ObjectFactory.appContext = applicationContext
        // Stores the factory inside its own InitConfig under the key "ObjectFactory" before
        // PackageUtils is initialised with it.
        getObjectFactory().get<InitConfig>(InitConfig::class.java).put("ObjectFactory", getObjectFactory())
        PackageUtils.init(getObjectFactory())
    }

    /**
     * Final, so subclasses cannot skip the confirmation: YES posts BackState.CONFIRMED, saves a
     * WEB_ACTIVITY_BACK_PRESSED event and finishes, while NO or cancelling the dialog posts
     * DialogState.DISMISSED and keeps the page open.
     */
    final override fun onBackPressed() {
        cancelTracker.track()
        AlertDialog.Builder(this).setOnCancelListener {
            viewModel.uiEvent.postValue(DialogState.DISMISSED)
        }.setCancelable(true).setMessage(getString(R.string.payment_cancel_confirmation))
            .setPositiveButton(
                getString(R.string.yes)
            ) { _, _ ->

                Logger.debug(
                    TAG,
                    "BACK_PRESSED: YES"
                )
                viewModel.uiEvent.postValue(BackState.CONFIRMED)

                // Event failures are only logged, so finish() below still runs when the SDK
                // container or its batcher cannot be reached.
                try {
                    val sdkHelper = SdkContainer.getInstance()
                    val eventBatcher = sdkHelper.get(EventBatcher::class.java)
                    eventBatcher.saveEventLocally(eventBatcher.createEvent("WEB_ACTIVITY_BACK_PRESSED"))
                } catch (t: Exception) {
                    Logger.warn("EventDebug", "error in send event")
                }
                finish()
            }.setNegativeButton(
                getString(R.string.no)
            ) { dialog, _ ->

                Logger.debug(TAG, "BACK_PRESSED: NO")
                viewModel.uiEvent.postValue(DialogState.DISMISSED)
                dialog.dismiss()
            }.show()
    }

    final override fun getObjectFactory(): ObjectFactory {
        return factory
    }

    /**
     * Builds "javascript:action('code'  , 'errorCode' , 'context' , 'data')" with each argument
     * escaped and single-quoted, then posts it as a TextValue for the fragment to evaluate;
     * nothing is posted once the activity is finishing. Example: action "cb" with only data "a'b"
     * set gives javascript:cb('null'  , 'null' , 'null' , 'a\'b'), so a null argument reaches the
     * page as the text null, not a JavaScript null.
     */
    final override fun sendBridgeCallback(
        action: String?,
        code: String?,
        errorCode: String?,
        context: String?,
        data: String?
    ) {
        getObjectFactory().get(PackageChecker::class.java)
        val res = String.format(
            "javascript:%s('%s'  , '%s' , '%s' , '%s')",
            action,
            escapeJsString(code),
            escapeJsString(errorCode),
            escapeJsString(context),
            escapeJsString(data)
        )
        Logger.debug(TAG, "onBridgeCallBack: $res")
        if (!isFinishing) viewModel.uiEvent.postValue(TextValue(res))
    }

    private fun escapeJsString(value: String?): String {
        if (value == null) return "null"
        val sb = StringBuilder(value.length + 16)
        for (c in value) {
            when {
                c == '\\' -> sb.append("\\\\")
                c == '\'' -> sb.append("\\'")
                c == '"' -> sb.append("\\\"")
                c < ' ' || c == '\u2028' || c == '\u2029' ->
                    sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * Sends the page an immediate callback saying whether the intent could be launched, then
     * launches it for a result. A non-blank packageName restricts the intent to that app. Any
     * exception thrown here reaches the page as GENERIC_EXCEPTION carrying its message.
     */
    fun invokeAppIntent(context: String, uri: String, packageName: String?, action: String) {
        Logger.logWithException(TAG, "invoking app intent, url=$uri", null)

        try {
            // Saved before launching so that onAppResult can address the same page callback and
            // context.
            callbackUrl = action
            bridgeContext = context
            val parsedUri = Uri.parse(uri)
            Logger.debug(TAG, String.format("request activity start for result for uri = {%s}.", parsedUri))
            var intent: Intent? = null
            intent = Intent(Intent.ACTION_VIEW, parsedUri)
            if (packageName != null && packageName.isNotBlank()) {
                intent.setPackage(packageName)
            }

            // While the activity is finishing, nothing is launched and no callback is sent.
            if (!isFinishing) {
                Logger.debug(TAG, java.lang.String.format("starting activity for intent = {%s}." , intent))

                // resolveActivity gives null when no activity matches the URI (and package, if
                // set), so the page receives APP_INTENT_LAUNCH_FAILED with reason
                // INTENT_RESOLVE_ACTIVITY_NULL and nothing is launched.
                if (intent.resolveActivity(packageManager) != null) {
                    val callbackData =
                        ErrorEncoder.encodeError(ResultCode.APP_INTENT_LAUNCH_SUCCESS, null)
                    IntentResponseTracker.trackInvokeResponse("SUCCESS", callbackData)
                    // The success result goes in the data argument, while the failure branch
                    // passes its result as the code argument; it is sent before launch, so it
                    // reaches the page ahead of the app's result.
                    sendBridgeCallback(
                        action,
                        null,
                        null,
                        context,
                        callbackData
                    )
                    resultLauncher.launch(intent)
                } else {
                    Logger.logWithException(
                        TAG,
                        "no pkg found to launch intent",
                        null
                    )
                    IntentResponseTracker.trackInvokeResponse("FAILED", "INTENT_RESOLVE_ACTIVITY_NULL")
                    sendBridgeCallback(
                        action,
                        ErrorEncoder.encodeError(
                            ResultCode.APP_INTENT_LAUNCH_FAILED,
                            "INTENT_RESOLVE_ACTIVITY_NULL"
                        ),
                        null,
                        context,
                        null
                    )
                }
            }
        } catch (t: Exception) {
            Logger.logWithException(TAG, "error in invokeAppIntent", t)
            IntentResponseTracker.trackInvokeResponse("FAILED", t.localizedMessage)
            sendBridgeCallback(
                action,
                ErrorEncoder.encodeError(
                    ResultCode.GENERIC_EXCEPTION,
                    t.localizedMessage
                ),
                null,
                context, null
            )
        }
    }

    /**
     * RESULT_CANCELED sends RESULT_CANCELLED carrying the parsed PaymentResult text, or the
     * factory's "FAILED" entry when parsing gives null; any other result code sends RESULT_OK with
     * no detail. The result goes as the data argument to the action and context saved by
     * invokeAppIntent.
     */
    private fun onAppResult(result: ActivityResult) {
        Logger.debug(TAG, "result code from app: " + result.resultCode)
        val paymentResult = PaymentResult.parse(result.data)
        val failedParser = getObjectFactory().find("FAILED")
        val data = paymentResult?.toString() ?: failedParser.toString()

        var error: String? = null
        error = if (result.resultCode == Activity.RESULT_CANCELED) {
            ErrorEncoder.encodeError(ResultCode.RESULT_CANCELLED, data)
        } else {
            ErrorEncoder.encodeError(ResultCode.RESULT_OK, null)
        }

        this.sendBridgeCallback(callbackUrl, null, null, bridgeContext, error)

        val context = bridgeContext
        val action = callbackUrl

        // LinkedHashMap keeps the insertion order request, context, callback when the entries are
        // copied into the event; null values are stored as empty strings.
        val map: MutableMap<String, String> = LinkedHashMap()
        map.put("request", error?.toString() ?: "")
        map.put("context", context?.toString() ?: "")
        map.put("callback", action?: "")

        // As in onBackPressed, event failures are only logged, leaving the callback already sent
        // unaffected.
        try {
            val sdkHelper = SdkContainer.getInstance()
            val eventBatcher = sdkHelper.get(EventBatcher::class.java)
            val event = eventBatcher.createEvent("CALLBACK_RETURNED_TO_WEB_FROM_ACTIVITY_RESULT")

            for (entry in map) {
                event.put(entry.key, entry.value)
            }
            eventBatcher.saveEventLocally(event)
        } catch (t: Exception) {
            Logger.warn("EventDebug", "error in send event")
        }
    }

    companion object {
        private val TAG: String = "WebPaymentActivity"
    }
}
