/*
 * Stand-in (PayU checkout UI, later release): the state of the card form and of the EMI form. The
 * card number is checked by length and the Luhn sum, the expiry must be a month not yet past, the
 * CVV three digits (four for Amex); an EMI tenure needs a valid mobile PayU finds eligible and a
 * valid PAN.
 */
package com.payu.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.models.ApiResponse
import com.payu.base.models.CardScheme
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.ToolTipModel
import java.util.Calendar

open class BaseCardViewModel(application: Application) : AndroidViewModel(application), VerifyServiceListener {
    @JvmField val context: Context = application.applicationContext

    @JvmField var cardNumber: String = ""
    @JvmField var expiry: String = ""
    @JvmField var cvv: String = ""
    @JvmField var isCardNumberValid = false
    @JvmField var isExpiryValid = false
    @JvmField var isCvvValid = false
    @JvmField var isCardNumberEdited = false
    @JvmField var isExpiryFocused = false
    @JvmField var isCvvFocused = false

    @JvmField val cardNumberLabelText = MutableLiveData<String>()
    @JvmField val cardNumberError = MutableLiveData<String?>()
    @JvmField val cardScheme = MutableLiveData<CardScheme?>()
    @JvmField val cardNumberDisabled = MutableLiveData<Boolean>()
    @JvmField val cardNumberFocused = MutableLiveData<Boolean>()
    @JvmField val cardNumberValid = MutableLiveData<Boolean>()
    @JvmField val cardDetailsDisabled = MutableLiveData<Boolean>()
    @JvmField val emiOption = MutableLiveData<EMIOption?>()
    @JvmField val offerMessage = MutableLiveData<String?>()
    @JvmField val expiryError = MutableLiveData<String?>()
    @JvmField val cvvError = MutableLiveData<String?>()
    @JvmField val expiryCompleted = MutableLiveData<Boolean>()
    @JvmField val cvvCompleted = MutableLiveData<Boolean>()
    @JvmField val expiryFocused = MutableLiveData<Boolean>()
    @JvmField val cvvFocused = MutableLiveData<Boolean>()
    @JvmField val expiryToolTip = MutableLiveData<ToolTipModel?>()
    @JvmField val cvvToolTip = MutableLiveData<ToolTipModel?>()
    @JvmField val toolTipVisible = MutableLiveData<Boolean>()
    @JvmField val inputChanged = MutableLiveData<Boolean>()
    @JvmField val errorMessage = MutableLiveData<String?>()
    @JvmField val disablePanField = MutableLiveData<Boolean>()
    @JvmField val panErrorMessage = MutableLiveData<String?>()
    @JvmField val panStrokeColor = MutableLiveData<Int>()
    @JvmField val mobileNumberLabel = MutableLiveData<String>()
    @JvmField val showMobileNumberProgress = MutableLiveData<Boolean>()

    private fun digits() = cardNumber.replace(" ", "")

    /** length 13 to 19 and the Luhn sum; the error shows once the number is complete or left */
    fun validateCardNumber() {
        val number = digits()
        cardScheme.value = scheme(number)
        isCardNumberValid = number.length in 13..19 && number.all { it.isDigit() } && luhn(number)
        cardNumberError.value =
            if (!isCardNumberValid && number.length >= fullLength(number)) context.getString(R.string.payu_invalid_card_number) else null
    }

    fun validateExpiry() {
        val parts = expiry.split("/")
        isExpiryValid = parts.size == 2 && parts[0].length == 2 && parts[1].length == 2 &&
            parts.all { p -> p.all { it.isDigit() } } && notPast(parts[0].toInt(), 2000 + parts[1].toInt())
        if (expiry.length == 5 && !isExpiryValid) expiryError.value = context.getString(R.string.payu_invalid_expiry)
    }

    fun validateCvv() {
        val need = if (cardScheme.value == CardScheme.AMEX) 4 else 3
        isCvvValid = cvv.length == need && cvv.all { it.isDigit() }
    }

    fun onCardNumberFocusChanged(hasFocus: Boolean) {
        cardNumberFocused.value = hasFocus
        if (!hasFocus && isCardNumberEdited && !isCardNumberValid) cardNumberError.value = context.getString(R.string.payu_invalid_card_number)
    }

    fun onCardNumberValid(type: String) {}

    fun onCvvToolTipClicked() {
        toolTipVisible.value = true
        cvvToolTip.value = ToolTipModel(context.getString(R.string.payu_cvv_error), null, null)
    }

    open fun onMobileNumberFocusChanged(mobileNumber: String, hasFocus: Boolean) {}

    /** asks PayU's servers whether the mobile number may pay by the EMI option */
    fun onEmiEligibility(option: EMIOption, phone: String, otp: String) {
        option.phoneNumber = phone
        showMobileNumberProgress.value = true
        SdkUiInitializer.apiLayer?.verifyEligibilityAPI(option, this)
    }

    override fun eligibilityDetails(apiResponse: ApiResponse) {
        showMobileNumberProgress.value = false
        errorMessage.value = if (apiResponse.status == true) null else apiResponse.errorMessage
    }

    private fun notPast(month: Int, year: Int): Boolean {
        if (month !in 1..12) return false
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        val thisMonth = now.get(Calendar.MONTH) + 1
        return year > thisYear || (year == thisYear && month >= thisMonth)
    }

    private fun fullLength(number: String) = if (scheme(number) == CardScheme.AMEX) 15 else 16

    private fun scheme(number: String): CardScheme? = when {
        number.startsWith("34") || number.startsWith("37") -> CardScheme.AMEX
        number.startsWith("4") -> CardScheme.VISA
        number.length >= 2 && number.substring(0, 2).toIntOrNull() in 51..55 -> CardScheme.MAST
        else -> null
    }

    private fun luhn(number: String): Boolean {
        var sum = 0
        number.reversed().forEachIndexed { i, c ->
            var d = c - '0'
            if (i % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }
}

class CardViewModel(application: Application) : BaseCardViewModel(application) {
    @JvmField var mobileNumber: String = ""
    @JvmField var panNumber: String = ""
    @JvmField var isValidMobileNumber = false
    @JvmField var isValidPanNumber = false
    @JvmField val isPanFocused = MutableLiveData<Boolean>()
    @JvmField var paymentOptionList: ArrayList<PaymentOption>? = null
    /** the card, expiry and CVV all valid (an EMI tenure: the mobile eligible, the PAN valid): it can be paid with */
    @JvmField val validationState = MutableLiveData<Boolean>()

    fun refreshValidation(state: MutableLiveData<Boolean>) {
        val tenure = paymentOptionList?.firstOrNull() as? EMIOption
        state.value = if (tenure != null) isValidMobileNumber && tenure.isEligible && isValidPanNumber
        else isCardNumberValid && isExpiryValid && isCvvValid
    }

    override fun onMobileNumberFocusChanged(mobileNumber: String, hasFocus: Boolean) {
        this.mobileNumber = mobileNumber
        isValidMobileNumber = com.payu.ui.model.utils.Utils.isValidPhoneNumber(mobileNumber.trim())
    }

    override fun eligibilityDetails(apiResponse: ApiResponse) {
        super.eligibilityDetails(apiResponse)
        refreshValidation(validationState)
    }
}
