/* Stand-in (PayU checkout UI): the checkout's analytics events, written to the log (no analytics service here). */
package com.payu.ui.model.utils

import android.content.Context
import android.util.Log
import com.payu.base.models.PaymentType

object AnalyticsUtils {
    private fun log(vararg parts: Any?) {
        Log.d("PayUAnalytics", parts.joinToString(" "))
    }

    @JvmStatic fun getCTANameValueForPaymentType(type: PaymentType): String? = type.name
    @JvmStatic fun logCPCallbackEventKibana(context: Context, type: CPCallbackType) = log("cp_callback", type)
    @JvmStatic fun logCheckoutScreenLoadedEvent(context: Context, timestamp: Long?) = log("checkout_loaded", timestamp)
    @JvmStatic fun logData(context: Context, event: String, data: Map<String, Any>) = log(event, data)
    @JvmStatic fun logGVDataForKibana(context: Context, event: String, length: Int, count: Int, resultFlag: Boolean, hasGv: Boolean) = log(event, length, count)
    @JvmStatic fun logGvDataShown(context: Context, event: String, length: Int, hasGv: Boolean, resultFlag: Boolean, count: Int) = log(event, length, count)
    @JvmStatic fun logKibanaInfoEvent(context: Context, event: String, data: Any?) = log(event, data)
    @JvmStatic fun logNFCImpression(context: Context, event: String) = log(event)
    @JvmStatic fun logOtherFromQuickPay(context: Context) = log("other_from_quick_pay")
    @JvmStatic fun logProceedToPayFromQuickPay(context: Context?, position: Int, type: String, name: String) = log("proceed_quick_pay", position, type, name)
    @JvmStatic fun logTilesData(context: Context, name: String, event: String, hasGv: Boolean, index: Int) = log(event, name, index)
    @JvmStatic fun logTilesDataForKibana(context: Context, name: String, event: String, index: Int, hasGv: Boolean) = log(event, name, index)
    @JvmStatic fun logL2ClickEvents(context: Context, type: PaymentType, name: String) = log("l2_click", type, name)
    @JvmStatic fun logCheckoutL1CTAClickEvent(context: Context, cta: String, section: String) = log("l1_click", cta, section)
}
