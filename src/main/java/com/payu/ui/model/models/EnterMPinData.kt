/*
 * Holds the values for an MPIN entry screen tied to one OlwPaymentOption: bank name and icon,
 * balance, PIN hint and length, button texts, top-up amount and display flags.
 */
package com.payu.ui.model.models

import androidx.annotation.DrawableRes

import com.payu.base.models.OlwPaymentOption

data class EnterMPinData(
    var bankName: String,
    var currentBalance: Double,
    @DrawableRes var bankIcon: Int? = null,
    var mPinHint: String,
    var mPinLength: Int,
    var reActionDescText: String,
    var reActionText: String,
    var actionText: String,
    var topUpAmountNeeded: Double,
    var showInsufficientTag: Boolean,
    var showTopUpAmountConfirmation: Boolean,
    var showSecondaryButton: Boolean,
    var paymentOption: OlwPaymentOption
)
