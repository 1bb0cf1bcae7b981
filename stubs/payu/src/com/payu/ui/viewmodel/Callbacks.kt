/* Stand-in (PayU checkout UI): hand the replies of saved-option and wallet-balance requests to the checkout. */
package com.payu.ui.viewmodel

import android.content.Context
import com.payu.base.listeners.OnFetchPaymentOptionsListener
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PaymentMode

class GvQuickPayCallback(private val viewModel: CheckoutViewModel) : OnFetchPaymentOptionsListener {
    override fun onMoreOptionsFetched(modes: ArrayList<PaymentMode>?) {}
    override fun onQuickOptionsFetched(modes: ArrayList<PaymentMode>?, fromGv: Boolean) {
        viewModel.gvLoading.value = false
        viewModel.quickOptions.value = modes
        viewModel.gvVisible.value = modes.isNullOrEmpty()
    }
    override fun onError(errorResponse: ErrorResponse) {
        viewModel.gvLoading.value = false
    }
    override fun showProgressDialog(show: Boolean) {}
}

class FetchOlwBalanceCallback(private val viewModel: CheckoutViewModel, private val context: Context) : OnFetchPaymentOptionsListener {
    override fun onMoreOptionsFetched(modes: ArrayList<PaymentMode>?) {
        viewModel.bottomSheetFragment.value = null
    }
    override fun onQuickOptionsFetched(modes: ArrayList<PaymentMode>?, fromGv: Boolean) {}
    override fun onError(errorResponse: ErrorResponse) {
        viewModel.bottomSheetFragment.value = null
        viewModel.paymentFailure.value = Pair(Event(true), errorResponse.errorMessage)
    }
    override fun showProgressDialog(show: Boolean) {}
}
