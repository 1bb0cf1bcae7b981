package web.client

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * Keeps the payment page's web links in the web view and opens any other link (upi://, an app's
 * scheme) in the app that handles it.
 */
class PayWebViewClient(private val callback: FragmentCallback) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val scheme = request.url.scheme
        // Returning false lets the web view load web pages itself; every other scheme is handled
        // below.
        if (scheme == "http" || scheme == "https") return false
        // The callback must be a Fragment; once it has no activity the link is blocked and
        // dropped.
        val activity = (callback as Fragment).activity ?: return true
        val intent = Intent(Intent.ACTION_VIEW, request.url)
        // Started only when some app resolves it, so no ActivityNotFoundException; true is
        // returned either way.
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
        return true
    }
}
