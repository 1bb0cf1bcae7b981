/*
 * Stand-in (PayU checkout UI, later release): starts the checkout for PayUCheckoutPro.open and holds
 * what its screens share: the api layer (PayU's servers, reached at the address the
 * "payu_server_url" setting names) and the merchant's listener.
 */
package com.payu.ui

import android.app.Activity
import android.content.Intent
import com.payu.base.models.BaseApiLayer
import com.payu.checkoutpro.layers.PayUServerApiLayer
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.view.activities.CheckoutActivity

object SdkUiInitializer {
    @JvmField var apiLayer: BaseApiLayer? = null
    @JvmField var checkoutProListener: PayUCheckoutProListener? = null

    fun getApiLayer(): BaseApiLayer? = apiLayer

    /** opens the checkout for the merchant's parameters and configuration */
    fun startPayment(activity: Activity, baseApiLayer: BaseApiLayer, listener: PayUCheckoutProListener) {
        apiLayer = PayUServerApiLayer(activity.applicationContext, baseApiLayer.payUPaymentParams, baseApiLayer.config)
        checkoutProListener = listener
        activity.startActivity(Intent(activity, CheckoutActivity::class.java))
    }
}
