/* Stand-in (PayU checkout UI, later release): the state of the quick pay sheet (CheckoutSheetController). */
package com.payu.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.ui.model.listeners.ValidateOfferResultListener
import com.payu.ui.model.managers.BottomSheetManager
import com.payu.ui.model.models.FragmentModel

class CheckoutViewModel2(application: Application) : AndroidViewModel(application), ValidateOfferResultListener {
    val context: Context = application.applicationContext
    val offerViewEvent = MutableLiveData<Event<Boolean>>()
    val progressEvent = MutableLiveData<Event<Boolean>>()
    val addFragmentEvent = MutableLiveData<FragmentModel>()
    val removeFragmentEvent = MutableLiveData<Boolean>()
    val openCheckoutEvent = MutableLiveData<Event<Boolean>>()
    val bottomSheetEvent = MutableLiveData<Pair<Int, BottomSheetManager?>>()
    val dismissQuickPayEvent = MutableLiveData<Boolean>()
    val dismissBottomSheetEvent = MutableLiveData<Boolean>()
    val refreshOptionsEvent = MutableLiveData<Event<Boolean>>()
    val popFragmentEvent = MutableLiveData<Boolean>()

    fun getOfferValidationParam(): String? = null

    override fun onValidateOfferResponse(isOfferValid: Boolean) {
        progressEvent.value = Event(false)
        if (isOfferValid) offerViewEvent.value = Event(true)
    }
}
