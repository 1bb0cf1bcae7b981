/*
 * Stand-in (PayU checkout UI, later release): starts the checkout for PayUCheckoutPro.open and holds
 * what its screens share: the api layer (PayU's servers, reached at the address the
 * "payu_server_url" setting names) and the merchant's listener. A user logged in to the saved
 * options before is offered them first in the quick pay sheet (the tree's CheckoutSheetController)
 * over the merchant's screen; its "other payment options" opens the checkout.
 */
package com.payu.ui

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.payu.base.listeners.OnFetchPaymentOptionsListener
import com.payu.base.models.BaseApiLayer
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PaymentMode
import com.payu.checkoutpro.layers.PayUServerApiLayer
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.customViews.CheckoutSheetController
import com.payu.ui.viewmodel.CheckoutViewModel2

object SdkUiInitializer {
    @JvmField var apiLayer: BaseApiLayer? = null
    @JvmField var checkoutProListener: PayUCheckoutProListener? = null

    fun getApiLayer(): BaseApiLayer? = apiLayer

    /** opens the checkout for the merchant's parameters and configuration */
    fun startPayment(activity: Activity, baseApiLayer: BaseApiLayer, listener: PayUCheckoutProListener) {
        val layer = PayUServerApiLayer(activity.applicationContext, baseApiLayer.payUPaymentParams, baseApiLayer.config)
        apiLayer = layer
        checkoutProListener = listener
        val checkout = { activity.startActivity(Intent(activity, CheckoutActivity::class.java)) }
        val token = Utils.getGlobalVaultStoredUserToken(activity).first
        if (token.isNullOrEmpty() || activity !is FragmentActivity) {
            checkout()
            return
        }
        // the saved options need the payment options (their charges, the UPI option) fetched first
        layer.fetchPaymentOptions(object : Fetched(checkout) {
            override fun onMoreOptionsFetched(modes: ArrayList<PaymentMode>?) {
                layer.fetchGvQuickPay(hashMapOf("userToken" to token), false, object : Fetched(checkout) {
                    override fun onQuickOptionsFetched(modes: ArrayList<PaymentMode>?, fromGv: Boolean) {
                        val saved = ArrayList(modes.orEmpty().flatMap { it.optionDetail.orEmpty() })
                        if (saved.isEmpty()) checkout() else quickPay(activity, saved)
                    }
                })
            }
        })
    }

    /** the quick pay sheet of the saved options over the merchant's screen */
    private fun quickPay(activity: FragmentActivity, options: ArrayList<com.payu.base.models.PaymentOption>) {
        // a saved card's OTP is asked for over the same screen
        apiLayer?.connectListener(activity, null)
        val controller = CheckoutSheetController(activity, options)
        controller.viewModel = ViewModelProvider(activity).get(CheckoutViewModel2::class.java)
        controller.observeViewModel()
        controller.quickPaySheet = RoundedCornerBottomSheet.newInstance(R.layout.payu_quick_pay_bottom_sheet, controller)
            .also { it.show(activity.supportFragmentManager, QUICK_PAY) }
    }

    /** a fetch whose failure opens the checkout */
    private abstract class Fetched(private val checkout: () -> Unit) : OnFetchPaymentOptionsListener {
        override fun onMoreOptionsFetched(modes: ArrayList<PaymentMode>?) {}
        override fun onQuickOptionsFetched(modes: ArrayList<PaymentMode>?, fromGv: Boolean) {}
        override fun onError(errorResponse: ErrorResponse) = checkout()
        override fun showProgressDialog(show: Boolean) {}
    }

    const val QUICK_PAY = "quickPay"
}
