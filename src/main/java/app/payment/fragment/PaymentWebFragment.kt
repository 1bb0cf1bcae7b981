/*
 * Shows the payment page in a WebView and connects it to native code. onViewCreated reads the
 * ObjectFactory and URL from the fragment arguments, builds the NativeSDK and NativeStore bridges
 * from the factory's InitConfig, exposes five JavaScript interface names, and loads the URL. It
 * observes the activity-scoped PaymentViewModel, so each TextValue the host activity posts is
 * evaluated as script in the page. onDestroy removes those interfaces and destroys the WebView,
 * and instances should come from getInstance, which sets the arguments onViewCreated requires.
 */
package app.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.InitConfig
import app.core.ObjectFactory
import app.error.NativeSdkBridge
import app.error.NativeStoreBridge
import app.error.SmsPermissionBridge
import app.model.TextValue
import app.model.UiEvent
import app.parcel.PageConfig
import app.payment.activity.WebPaymentActivity
import app.payment.viewmodel.PaymentViewModel
import com.valdano.intent.sdk.R
import com.valdano.intent.sdk.widgets.PhWebView
import sdk.tracking.PackageUtils
import web.bridge.BridgeResponse
import web.console.ConsoleLogClient
import web.client.FragmentCallback
import web.client.PayWebViewClient

/**
 * PaymentWebFragment - WebView payment UI component.
 * Handles native bridge interactions and pay-page integration.
 */
internal class PaymentWebFragment : Fragment(), FragmentCallback {
    private lateinit var viewModel: PaymentViewModel
    private lateinit var nativeStoreBridge: NativeStoreBridge
    private lateinit var nativeSdkBridge: NativeSdkBridge
    private lateinit var factory: ObjectFactory
    private lateinit var webView: PhWebView
    /**
     * One instance is exposed under two names, SMSManager and PermissionManager.
     */
    private val permissionBridge: SmsPermissionBridge = SmsPermissionBridge()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web, container, false)
    }

    /**
     * Removes every interface name added in onViewCreated before destroying the WebView, then
     * releases PackageUtils for this fragment's factory.
     */
    override fun onDestroy() {
        webView.removeAllViews()
        webView.stopLoading()
        webView.setWebChromeClient(null)
        webView.removeJavascriptInterface("NativeSDK")
        webView.removeJavascriptInterface("NativeStore")
        webView.removeJavascriptInterface("SMSManager")
        webView.removeJavascriptInterface("PermissionManager")
        webView.removeJavascriptInterface("PayPageContext")
        webView.clearHistory()
        webView.destroy()
        PackageUtils.release(factory)

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = requireView().findViewById<PhWebView>(R.id.webView)

        // The cast throws when the arguments lack this parcelable, as happens without getInstance.
        factory = arguments?.getParcelable<ObjectFactory>(
            "data_factory"
        ) as ObjectFactory

        val activity = requireActivity()
        viewModel = ViewModelProvider(activity).get(
            PaymentViewModel::class.java
        )
        val bridgeConfig = factory.get<InitConfig>(InitConfig::class.java)
        // Must precede the create calls below; under a host other than WebPaymentActivity the
        // bridges are built without a bridgeCallback entry.
        if (activity is WebPaymentActivity) {
            bridgeConfig.put("bridgeCallback", activity)
        }
        nativeSdkBridge = factory.create(
            NativeSdkBridge::class.java, bridgeConfig
        )
        nativeStoreBridge = factory.create(
            NativeStoreBridge::class.java, bridgeConfig
        )

        // Blocks HTTP subresources from loading on an HTTPS page.
        webView.settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)

        webView.setWebChromeClient(ConsoleLogClient())

        // Reuses a BridgeResponse stored in the factory's static store under "payPageContext" when
        // present, else makes one; either way its sdkContext is overwritten with this payment's
        // PageConfig value before it is exposed.
        var payPageContext = ObjectFactory.get(
            "payPageContext"
        ) as BridgeResponse?
        if (payPageContext == null) {
            payPageContext = BridgeResponse()
        }
        payPageContext.sdkContext = factory.get<PageConfig>(PageConfig::class.java).sdkContext.toString()
        webView.addJavascriptInterface(payPageContext,
            "PayPageContext"
        )
        webView.addJavascriptInterface(nativeStoreBridge,
            "NativeStore"
        )
        webView.addJavascriptInterface(nativeSdkBridge,
            "NativeSDK"
        )
        webView.addJavascriptInterface(permissionBridge, "SMSManager")
        webView.addJavascriptInterface(permissionBridge, "PermissionManager")
        webView.setWebViewClient(PayWebViewClient(this))
        // With true, cached files on disk are deleted as well, so the page loads without cached
        // resources.
        webView.clearCache(true)

        // After the saved back/forward list is restored, loadUrl below still loads the argument
        // URL.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState)
        }

        viewModel.uiEvent
            .observe(viewLifecycleOwner) { v: UiEvent? -> handleViewEvent(v) }

        val url = arguments?.getString("URL")
        webView.settings?.setCacheMode(WebSettings.LOAD_DEFAULT)
        webView.loadUrl(url)
    }

    /**
     * Only TextValue events carry script; other UiEvent types, such as back or dialog states, are
     * ignored here.
     */
    private fun handleViewEvent(velt: UiEvent?) {
        if (velt is TextValue) {
            runScriptOnUi(velt.text)
        }
    }

    /**
     * Posts to the main thread because WebView calls must run on the thread that created it;
     * requireActivity throws if the fragment is detached.
     */
    fun runScriptOnUi(text: String) {
        requireActivity().runOnUiThread(Runnable { this.evaluateScript(text) })
    }

    private fun evaluateScript(text: String) {
        webView.evaluateJavascript(text, this::ignoreScriptResult)
    }

    private fun ignoreScriptResult(result: String?) {
        // The script result is not used.
    }

    /**
     * Saves the WebView state into [outState].
     * @param outState The [Bundle] where the fragment's state should be stored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Called after super so the WebView's back/forward list is added to the same bundle
        // onViewCreated later restores from.
        webView.saveState(outState)
    }

    /**
     * Only child views are detached on stop; the WebView itself lives until onDestroy.
     */
    override fun onStop() {
        webView.removeAllViews()
        super.onStop()
    }

    companion object {
        private val INITIAL_STATE = 0

        /** The page at the url, for the payment the factory holds. */
        fun getInstance(url: String, objectFactory: ObjectFactory) = PaymentWebFragment().apply {
            // Arguments survive fragment recreation, which is why the URL and factory are passed
            // here rather than through a constructor.
            arguments = Bundle().apply {
                putString("URL", url)
                putParcelable("data_factory", objectFactory)
            }
        }
    }
}
