package com.valdano.intent.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view the payment page is shown in (fragment_web's webView).
 */
class PhWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    init {
        // WebView turns off both JavaScript and DOM storage by default, so the page gets both
        // here.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
