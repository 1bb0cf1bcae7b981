/*
 * Stand-in (PayU checkout UI, later release): the state of one checkout, shared by its screens
 * (scoped to CheckoutActivity): the payment modes PayU's servers offer, the saved options of a user
 * logged in to them (quick options), the screen shown, the chosen option and its payment; the api
 * layer's listener for the next step of a payment (an EMI bank's form). Closed loop wallets are
 * offered only for a merchant's walletUrn, which the app does not pass, so their state stays empty.
 */
package com.payu.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.listeners.BaseTransactionListener
import com.payu.base.listeners.HashGenerationListener
import com.payu.base.listeners.OnFetchPaymentOptionsListener
import com.payu.base.models.ErrorResponse
import com.payu.base.models.InternalConfig
import com.payu.base.models.MPinAction
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SodexoCardOption
import com.payu.otpparser.OtpParser
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.FragmentModel
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import android.os.Bundle
import android.webkit.WebView
import com.payu.ui.view.fragments.EmiFragment
import com.payu.ui.view.fragments.NetBankingFragment

class CheckoutViewModel(application: Application) : AndroidViewModel(application), OnFetchPaymentOptionsListener,
    BaseTransactionListener {

    val appContext: Context = application.applicationContext
    val merchantKey: String = SdkUiInitializer.apiLayer?.payUPaymentParams?.key ?: ""

    val quickOptions = MutableLiveData<ArrayList<PaymentMode>?>()
    val otherOptions = MutableLiveData<ArrayList<PaymentMode>?>()
    val allPaymentModesLive = MutableLiveData<ArrayList<PaymentMode>?>()
    val recommendedOptions = MutableLiveData<ArrayList<PaymentMode>?>()
    val refreshOtherOptions = MutableLiveData<Boolean>()
    val checkoutTimestamp = MutableLiveData<Long?>()
    val siSummaryTitle = MutableLiveData<String?>()
    val krequest = MutableLiveData<Boolean>()
    val gvLogout = MutableLiveData<Boolean>()
    val gvLoading = MutableLiveData<Boolean>()
    val gvVisible = MutableLiveData<Boolean>()
    val gvSignedIn = MutableLiveData<Boolean?>()
    val gvLoadingHidden = MutableLiveData<Boolean>()
    val KPayNativeResultVisible = MutableLiveData<Boolean?>()
    val tpvVisible = MutableLiveData<Boolean>()
    val tpvSummaryVisible = MutableLiveData<Boolean>()
    val showTpvBottomSheet = MutableLiveData<Boolean?>()
    val sodexoLoadEvent = MutableLiveData<Pair<Event<Boolean>, SodexoCardOption?>>()
    val removeOfferEvent = MutableLiveData<Event<Boolean>>()
    val offerSelectionEvent = MutableLiveData<Event<Boolean>>()
    val paymentFailure = MutableLiveData<Pair<Event<Boolean>, String?>>()
    val offerFailureEvent = MutableLiveData<Pair<Event<Boolean>, String?>>()
    val offerValidity = MutableLiveData<Event<Boolean>>()
    val showOfferChange = MutableLiveData<Event<Boolean>>()
    val showOffer = MutableLiveData<Boolean?>()
    val showOfferCode = MutableLiveData<Boolean?>()
    val preApply = MutableLiveData<Boolean?>()
    val reset = MutableLiveData<Boolean?>()
    val validateOfferPaymentOption = MutableLiveData<PaymentOption?>()
    val screenName = MutableLiveData<String>()
    val paymentTypeFlow = MutableLiveData<String>()
    val bottomSheetRequest = MutableLiveData<Pair<Int, Any?>?>()
    val bottomSheetFragment = MutableLiveData<androidx.fragment.app.DialogFragment?>()
    val shouldHideBottomSheet = MutableLiveData<Boolean>()
    val isEmiBankSelected = MutableLiveData<Boolean>()

    /** the screen to show next (CheckoutActivity adds it over the current one) */
    val fragmentEvent = MutableLiveData<Event<FragmentModel>>()
    /** the amount to pay with the chosen option, null while none is chosen */
    val payableAmount = MutableLiveData<Double?>()
    /** a message for the user (CheckoutActivity shows it) */
    val errorEvent = MutableLiveData<Event<String>>()

    var defaultPaymentModes: ArrayList<PaymentMode>? = null
    var selectedPaymentInstrument: PaymentMode? = null
    var selectedPaymentOption: PaymentOption? = null
    var offerApplied = false
    var offerAppliedInfo: PaymentOption? = null
    var storeCard = false
    var bnplToken: String? = null
    var otpParser: OtpParser? = null

    init {
        checkoutTimestamp.value = System.currentTimeMillis()
        SdkUiInitializer.apiLayer?.fetchPaymentOptions(this)
    }

    override fun onMoreOptionsFetched(modes: ArrayList<PaymentMode>?) {
        defaultPaymentModes = modes
        allPaymentModesLive.value = modes
        otherOptions.value = modes
        // the options screen offers to unlock the saved options, or fetches them for a user logged in before
        recommendedOptions.value = ArrayList()
        if (!Utils.getGlobalVaultStoredUserToken(appContext).first.isNullOrEmpty()) gvSignedIn.value = true
    }

    /** the user logged in to the saved options: they are fetched, and the options screen shows its sections again */
    fun onGvSignedIn() {
        gvSignedIn.value = true
        otherOptions.value = otherOptions.value
        recommendedOptions.value = recommendedOptions.value
    }

    override fun onQuickOptionsFetched(modes: ArrayList<PaymentMode>?, fromGv: Boolean) {
        quickOptions.value = modes
    }

    override fun onError(errorResponse: ErrorResponse) {
        errorEvent.value = Event(errorResponse.errorMessage ?: "")
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) ViewUtils.showProgressDialog(null) else ViewUtils.hideProgressDialog()
    }

    /** a mode of the "all payment options" list: banks and wallets open their list */
    fun selectOtherPaymentMode(mode: PaymentMode) {
        selectedPaymentInstrument = mode
        when (mode.type) {
            PaymentType.NB, PaymentType.WALLET, PaymentType.UPI, PaymentType.EMI ->
                openFragment(bankList(mode), null, null)
            else -> showDefault()
        }
    }

    fun selectQuickPaymentMode(mode: PaymentMode) {
        mode.optionDetail?.firstOrNull()?.let { paymentSelected(it) }
    }

    fun onRecommendedOptionSelected(mode: PaymentMode) = selectQuickPaymentMode(mode)

    fun selectUpiIntentOption(option: PaymentOption) {
        selectedPaymentOption = option
    }

    fun setPaymentOption(option: PaymentOption?) {
        selectedPaymentOption = option
        InternalConfig.isPaymentOptionSelected = option != null
        payableAmount.value = option?.let { amountWith(it) }
    }

    /** pays with the chosen option */
    fun paymentSelected(option: PaymentOption) {
        selectedPaymentOption = option
        SdkUiInitializer.apiLayer?.updatePaymentState(
            Utils.getPaymentModel(option, null),
            ViewUtils.getToolbar(appContext, option.additionalCharge)
        )
    }

    /** chooses an option to pay with; a top-up first loads the card with the amount */
    fun selectPaymentOption(option: PaymentOption, isTopUp: Boolean = false) {
        if (isTopUp && option is SodexoCardOption) updateLoadAmount(option) else setPaymentOption(option)
    }

    fun proceedWithPaymentOption(option: PaymentOption?, isTopUp: Boolean) {
        option?.let { paymentSelected(it) }
    }

    fun showDefault() {
        selectedPaymentInstrument?.optionDetail?.firstOrNull()?.let { setPaymentOption(it) }
    }

    fun openFragment(fragment: Fragment, tag: String?, type: PaymentType?) {
        fragmentEvent.value = Event(FragmentModel(fragment, tag))
    }

    fun loadFragment(fragment: Fragment, tag: String?, type: PaymentType?) = openFragment(fragment, tag, type)

    fun addFragment(fragment: Fragment, tag: String?, type: PaymentType?) = openFragment(fragment, tag, type)

    /** the EMI tenures of a bank, as a bank list */
    fun addFragment(options: ArrayList<PaymentOption>?, type: PaymentType) {
        openFragment(bankList(PaymentMode(type).apply { optionDetail = options }), null, type)
    }

    /** the list of a mode's banks, wallets or apps */
    private fun bankList(mode: PaymentMode): Fragment = NetBankingFragment().apply {
        arguments = Bundle().apply {
            putParcelableArrayList("allBanksList", mode.optionDetail)
            putSerializable("paymentType", mode.type)
        }
    }

    private fun amountWith(option: PaymentOption): Double {
        val amount = Utils.toDoubleOrZero(SdkUiInitializer.apiLayer?.payUPaymentParams?.amount)
        val fee = option.additionalCharge ?: 0.0
        return amount + fee + fee * (option.gstPercentageValue ?: 0.0) / 100
    }

    fun updateViewDetails(amount: Double?, fee: Double, convertedAmount: Double?, gst: Double, isEnach: Boolean, showPay: Boolean) {
        payableAmount.value = if (showPay) (amount ?: 0.0) + fee + fee * gst / 100 else null
    }

    fun resetViewDetails(isEnach: Boolean, hasOffer: Boolean) {
        selectedPaymentOption = null
        payableAmount.value = null
    }

    fun updateHeader(convenienceFee: Double?, gst: Double?) {
        val amount = Utils.toDoubleOrZero(SdkUiInitializer.apiLayer?.payUPaymentParams?.amount)
        val fee = convenienceFee ?: 0.0
        payableAmount.value = amount + fee + fee * (gst ?: 0.0) / 100
    }

    fun resetHeader() {
        payableAmount.value = null
    }

    fun updatePaymentModes(modes: ArrayList<PaymentMode>?) {
        otherOptions.value = modes
    }

    fun getTpvSummaryList(): ArrayList<PaymentOption> = ArrayList()
    fun getTpvAccountList(): ArrayList<PaymentOption> = InternalConfig_userAccounts()
    private fun InternalConfig_userAccounts() = com.payu.base.models.InternalConfig.userAccountInfoList ?: ArrayList()

    /** the mobile logged in to the saved options, if any */
    fun getLoginMessage(): String? = Utils.getGlobalVaultStoredUserToken(appContext).second
    fun getMobileNumber(): String? = SdkUiInitializer.apiLayer?.payUPaymentParams?.phone
    fun resolveBnplToken(): String? = bnplToken

    fun showChangeOfferView(show: Boolean, forceUpdate: Boolean = false) {
        showOffer.value = show
    }

    fun onOfferRemoved() {
        offerApplied = false
        krequest.value = false
    }

    fun validateSelectedOffer() {}
    fun validateOfferForCategory(category: String?, bankCode: String?) {}
    fun showOfferDetails(show: Boolean) {}
    fun openGvSettings() {}
    fun handleLoginViewVisibility() {}
    fun showLogin() {}
    fun showProcessingLoader() {}
    fun showSkusOption(isEmiSelected: Boolean) {}
    fun onConsentResult(consent: Boolean) {}

    fun loadAndPay(card: SodexoCardOption?) {
        card?.let { paymentSelected(it) }
    }

    fun updateLoadAmount(card: SodexoCardOption) {
        sodexoLoadEvent.value = Pair(Event(true), card)
    }

    fun launchMPinAction(context: Context, action: MPinAction, option: PaymentOption?) {
        option?.let { setPaymentOption(it) }
    }

    /** the api layer's next step: an EMI bank chosen, its form asks for the payer's details */
    override fun loadNextState(paymentModel: PaymentModel) {
        openFragment(EmiFragment().apply { arguments = Bundle().apply { putParcelable("paymentModel", paymentModel) } }, null, PaymentType.EMI)
    }

    // the payment's outcome goes to the merchant's listener, its hashes to the merchant's generateHash
    override fun onPaymentSuccess(response: Any) {}
    override fun onPaymentFailure(response: Any) {}
    override fun onPaymentCancel() {}
    override fun generateHash(map: HashMap<String, String?>, hashGenerationListener: HashGenerationListener) {}
    override fun setWebViewProperties(webView: WebView?, bank: Any?) {}

    companion object {
        /** keeps the user's chosen offer as the selected one */
        @JvmStatic
        fun updateSelectedOfferForUserSelected() {
            com.payu.base.models.InternalConfig.selectedOfferInfo = com.payu.base.models.InternalConfig.userSelectedOfferInfo
        }
    }
}
