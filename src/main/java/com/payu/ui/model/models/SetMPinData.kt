/*
 * Mutable holder for an MPIN setup screen: bank, balance, mobile number, OTP and MPIN lengths,
 * texts, MPinAction and OlwPaymentOption.
 */
package com.payu.ui.model.models

import com.payu.base.models.MPinAction
import com.payu.base.models.OlwPaymentOption

/**
 * subHeader and the postSuccessNavigation callback may be omitted; both default to null.
 */
data class SetMPinData(
    var bankName: String,
    var currentBalance: Double,
    var subHeader: String? = null,
    var mobileNumber: String,
    var otpLength: Int,
    var mPinLength: Int,
    var reActionDescText: String,
    var reActionText: String,
    var actionText: String,
    var setMPinText: String,
    var setMPinAction: MPinAction,
    var paymentOption: OlwPaymentOption,
    var postSuccessNavigation: (() -> Unit)? = null
)
