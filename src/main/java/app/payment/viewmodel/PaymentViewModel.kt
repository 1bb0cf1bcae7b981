package app.payment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.UiEvent

/**
 * What the payment screen tells its web page fragment (scripts to run, the user's back choices).
 */
class PaymentViewModel : ViewModel() {
    /**
     * LiveData keeps the last event and hands it again to an observer that subscribes later.
     */
    val uiEvent = MutableLiveData<UiEvent>()
}
