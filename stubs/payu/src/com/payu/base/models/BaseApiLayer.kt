/*
 * Stand-in (PayU base, later release): what a checkout asks of the payment service. The served
 * release's abstract members stay (its PayUbizApiLayer implements them); the later members the
 * checkout parts call are open here and done by the api layer that talks to PayU's servers
 * (com.payu.checkoutpro.layers.PayUServerApiLayer).
 */
package com.payu.base.models

import android.app.Activity
import com.payu.base.listeners.BaseTransactionListener
import com.payu.base.listeners.OnCardBinInfoListener
import com.payu.base.listeners.OnCheckOfferDetailsListener
import com.payu.base.listeners.OnDeleteSavedOptionListener
import com.payu.base.listeners.OnEmiDetailsListener
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.listeners.OnFetchPaymentOptionsListener
import com.payu.base.listeners.OnIFSCDetailsListener
import com.payu.base.listeners.OnLookupApiListener
import com.payu.base.listeners.VerifyServiceListener

abstract class BaseApiLayer(var payUPaymentParams: PayUPaymentParams, var config: BaseConfig) {

    abstract fun connectListener(activity: Activity, listener: BaseTransactionListener)
    abstract fun fetchPaymentOptions(listener: OnFetchPaymentOptionsListener)
    abstract fun makePayment(paymentModel: PaymentModel, toolbar: PayuToolbar?)
    abstract fun getCardBinInfo(cardNumber: String, listener: OnCardBinInfoListener)
    abstract fun getImageForPaymentOption(imageParam: ImageParam, listener: OnFetchImageListener)
    abstract fun verifyEligibilityAPI(paymentOption: PaymentOption, listener: VerifyServiceListener)
    abstract fun emiDetails(listener: OnEmiDetailsListener)
    open fun reset() {}
    abstract fun deleteSavedOption(paymentOption: PaymentOption, listener: OnDeleteSavedOptionListener)
    abstract fun checkOfferDetails(paymentOption: PaymentOption, listener: OnCheckOfferDetailsListener)
    abstract fun callLookupApi(cardOption: CardOption, listener: OnLookupApiListener)
    abstract fun fetchIFSCDetails(ifsc: String, listener: OnIFSCDetailsListener)
    abstract fun getBalanceFromSodexo(listener: OnFetchPaymentOptionsListener)

    /** makes the payment the user chose on the checkout */
    open fun updatePaymentState(paymentModel: PaymentModel, toolbar: PayuToolbar?) {
        makePayment(paymentModel, toolbar)
    }

    /** the user's saved options (global vault); the answer comes to listener */
    open fun fetchGvQuickPay(info: HashMap<String, String>, isRefresh: Boolean, listener: OnFetchPaymentOptionsListener) {
        listener.onQuickOptionsFetched(null, false)
    }

    /** checks an offer for a payment option; the answer comes to listener */
    open fun validateOfferDetails(category: String, offerKey: String?, bankCode: String?, cardBin: String?, userParam: Any?, listener: Any?) {}

    /** the balance of a closed loop wallet; the answer comes to listener */
    open fun fetchBalanceForOlw(option: OlwPaymentOption?, message: String?, bankCode: String?, listener: OnFetchPaymentOptionsListener) {
        listener.onError(ErrorResponse().apply { setErrorMessage("Wallet balance is not available") })
    }
}
