/*
 * Stand-in (PayU checkout UI, later release): the listeners the checkout screens implement and call,
 * with the members they implement; PayUCheckoutProListener and PayUHashGenerationListener are the
 * merchant's side of a checkout.
 */
package com.payu.ui.model.listeners

import android.view.View
import android.webkit.WebView
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.ui.model.models.VerificationResult

interface PayUCheckoutProListener {
    fun onPaymentSuccess(response: Any)
    fun onPaymentFailure(response: Any)
    fun onPaymentCancel(isTxnInitiated: Boolean)
    fun onError(errorResponse: ErrorResponse)
    fun generateHash(map: HashMap<String, String?>, hashGenerationListener: PayUHashGenerationListener)
    fun setWebViewProperties(webView: WebView?, bank: Any?)
}

interface PayUHashGenerationListener {
    fun onHashGenerated(map: HashMap<String, String?>)
}

interface ValidateOfferResultListener {
    fun onValidateOfferResponse(isOfferValid: Boolean)
}

interface BottomSheetValidateResultListener {
    fun onValidateResultListener(isValid: Boolean)
}

interface BottomSheetValidateApiListener {
    fun validate(paymentOption: PaymentOption?, bottomSheetValidateResultListener: BottomSheetValidateResultListener)
}

interface VerificationResultListener {
    fun onResult(result: VerificationResult)
}

interface BottomSheetVerificationListener {
    fun onClick(view: View?, listener: VerificationResultListener)
}

interface OfferApplyListener {
    fun removeOffer(shouldAppendCharges: Boolean)
}

interface OnOtherPaymentOptionsAdapterListener {
    fun otherOptionSelected(paymentOptionData: PaymentMode)
}

interface OnBankAdapterListener {
    fun addNewCard()
    fun itemSelected(paymentOption: PaymentOption, isEmiSelected: Boolean, isTopBank: Boolean)
    fun itemUnSelected(isTopBank: Boolean)
    fun emiSelected(paymentOption: PaymentOption, isSuperEmi: Boolean)
    fun isActivityAlive(): Boolean
    fun getCurrentFocus(): View?
    fun clearFocus(callback: (() -> Unit)?)
    fun validateOffer(paymentOption: PaymentOption?, validateOfferResultListener: ValidateOfferResultListener?)
    fun updateSelectedOfferForUserSelected()
    fun showChangeOfferView(showOffer: Boolean, forceUpdate: Boolean)
    fun updateOffer()
    fun removeOffer()
    fun removeOffers()
    fun showSnackBar(data: String?, drawable: Int?, color: Int?)
}

interface OnOfferDetailsListener {
    fun hideBottomSheet()
    fun showSkuBottomSheet(shouldShown: Boolean)
}

interface OnNetBankingAdapterListener {
    fun showLoginSettings()
}
