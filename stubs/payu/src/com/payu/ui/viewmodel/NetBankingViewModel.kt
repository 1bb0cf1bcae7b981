/*
 * Stand-in (PayU checkout UI, later release): the state of one bank / wallet / UPI / EMI list: the
 * banks it was opened with, split into lists, the sections the list shows, and the answer of the
 * offer check on the option chosen.
 */
package com.payu.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.model.listeners.ValidateOfferResultListener

class NetBankingViewModel(application: Application, args: Map<String, Any>) : AndroidViewModel(application),
    ValidateOfferResultListener {

    private val paymentType = args["paymentType"] as? PaymentType
    @Suppress("UNCHECKED_CAST")
    private val allBanks = args["allBanksList"] as? ArrayList<PaymentOption>

    val bankList = MutableLiveData<ArrayList<PaymentOption>?>()
    val offerList = MutableLiveData<ArrayList<PaymentOption>?>()
    val skuOfferList = MutableLiveData<ArrayList<PaymentOption>?>()
    val shouldUpdateUPI = MutableLiveData<Boolean?>()
    val allBankText = MutableLiveData<String?>()
    val allBankIcon = MutableLiveData<Int?>()
    val shouldShowAddNewCard = MutableLiveData<Boolean?>()
    val showTezOMni = MutableLiveData<Boolean?>()
    val showOffer = MutableLiveData<Boolean?>()
    val currency = MutableLiveData<Boolean?>()
    val hideSearchView = MutableLiveData<Boolean?>()
    val shouldShowSearch = MutableLiveData<Boolean?>()
    val summary = MutableLiveData<String?>()
    val showOtmMessage = MutableLiveData<Boolean?>()
    val isSi = MutableLiveData<Boolean?>()
    val removeOffer = MutableLiveData<Event<Boolean>>()
    val autoApply = MutableLiveData<Event<Boolean>?>()
    val onRemoveOffer = MutableLiveData<Boolean?>()
    val showOfferFailedError = MutableLiveData<Pair<Event<Boolean>, String?>?>()
    val showProgressDialog = MutableLiveData<Boolean?>()
    val progress = MutableLiveData<Event<Boolean>>()
    val offerValidationResult = MutableLiveData<Event<Boolean>>()

    var selectedPaymentOption: PaymentOption? = null
    var emiList: ArrayList<PaymentOption>? = null
    var isTopBank = false
    var isOtherBank = false
    val isL3Flow = paymentType == PaymentType.EMI

    init {
        shouldShowSearch.value = paymentType == PaymentType.NB && (allBanks?.size ?: 0) > TOP_BANKS
        // UPI: the list holds the intent apps; the handle entry (collect) is offered besides them
        shouldShowAddNewCard.value = paymentType == PaymentType.UPI
        if (paymentType == PaymentType.EMI) emiList = allBanks
        bankList.value = allBanks
    }

    /** net banking has nothing to show */
    fun removeNb() {
        bankList.value = null
    }

    fun inflateEmiView(type: PaymentType) {
        bankList.value = emiList
    }

    /** shows the list again (EMI: its tenures), e.g. after the offer changed */
    fun inflateMapView(type: PaymentType) {
        bankList.value = if (type == PaymentType.EMI) emiList else allBanks
    }

    /** the mobile logged in to the saved options, if any (personal offers are checked for it) */
    fun getLoginMessage(): String? = com.payu.ui.model.utils.Utils.getGlobalVaultStoredUserToken(getApplication()).second

    /** PayU's answer for the chosen option: an offer applies (auto applied), or the reason none does is shown */
    override fun onValidateOfferResponse(isOfferValid: Boolean) {
        progress.value = Event(false)
        offerValidationResult.value = Event(isOfferValid)
        if (isOfferValid) autoApply.value = Event(true)
        else showOfferFailedError.value = Pair(Event(true), InternalConfig.selectedOfferInfo?.failureReason)
    }

    companion object {
        const val TOP_BANKS = 6
    }
}

class NetBankingViewModelFactory(private val application: Application, private val args: Map<String, Any>) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NetBankingViewModel(application, args) as T
}

/** Offer checks: on while PayU's options name offers of the merchant. */
object OfferViewModel {
    @JvmStatic fun isAutoApplyEnabled() = com.payu.base.models.InternalConfig.isOfferEnabled
    @JvmStatic fun isOfferValidationEnabled() = com.payu.base.models.InternalConfig.isOfferEnabled
}

/** Closes a closed loop wallet status sheet after its interval. */
object OlwPaymentViewModel {
    @JvmStatic
    fun scheduleDismiss(interval: Long, action: () -> Unit) {
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(action, interval)
    }
}

class SavedCardsViewModel : ViewModel() {
    val savedCardsHeight = MutableLiveData<Int>()
    fun setSavedCardsHeight(height: Int) {
        savedCardsHeight.value = height
    }
}

/** The state of the UPI handle (VPA) entry. */
class PaymentViewModel(application: Application) : AndroidViewModel(application) {
    val context = application.applicationContext
    var vpa: String? = null
    val updatedVpa = MutableLiveData<String>()
    val upiHandles = ArrayList<String>()
    val reversedUpiHandles = ArrayList<String>()
    val isShowDropdownList = MutableLiveData<Boolean>()
    val newSelectionPosition = MutableLiveData<Int>()
    val shouldHighlightVpaValidity = MutableLiveData<Boolean>()
    val isVpaValid = MutableLiveData<Boolean>()
    val showPayNow = MutableLiveData<Boolean>()
    val isVerifyVpaError = MutableLiveData<Boolean>()
    val enableProceedButton = MutableLiveData<Boolean>()
    val showingError = MutableLiveData<String>()
    val onChangeText = MutableLiveData<Boolean>()
    val isValidPhoneNumber = MutableLiveData<Boolean>()
    val verifyVpaUiMsg = MutableLiveData<String>()
    val verifyVpaTextColor = MutableLiveData<Int>()
    var isCollectRequestForEmail = false
    var paymentFlowState: com.payu.base.models.PaymentFlowState? = null
    var paymentType: PaymentType? = null
    var paymentOption: PaymentOption? = null
    var paymentOptionList: ArrayList<PaymentOption>? = null

    /** the handle typed so far, completed to one of the known handles */
    fun updateVpa(vpa: String) {
        updatedVpa.value = vpa
    }

    fun onEmiEligibilityChanged(option: com.payu.base.models.EMIOption, mobile: String, eligible: Boolean) {
        enableProceedButton.value = eligible && com.payu.ui.model.utils.Utils.isValidPhoneNumber(mobile)
    }

    fun onBnplEligibilityChanged(option: com.payu.base.models.BnplOption, mobile: String, eligible: Boolean) {
        enableProceedButton.value = eligible && com.payu.ui.model.utils.Utils.isValidPhoneNumber(mobile)
    }
}
