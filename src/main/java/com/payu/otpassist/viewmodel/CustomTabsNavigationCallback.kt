/*
 * Forwards Custom Tabs callbacks into OtpAssistViewModel, setting a flag on the onOpenInBrowser
 * extra callback and recording each navigation event.
 */
package com.payu.otpassist.viewmodel

import android.os.Bundle

import androidx.browser.customtabs.CustomTabsCallback

class CustomTabsNavigationCallback(private val viewModel: OtpAssistViewModel) : CustomTabsCallback() {

    override fun extraCallback(callbackName: String, args: Bundle?) {
        super.extraCallback(callbackName, args)
        if (callbackName == "onOpenInBrowser") viewModel.isOpenInBrowserCallback = true
    }

    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        // Overwritten on every event, so only the latest code is kept.
        viewModel.customTabsNavigationEvent = navigationEvent
    }
}
