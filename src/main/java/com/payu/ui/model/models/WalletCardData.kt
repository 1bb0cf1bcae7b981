/*
 * Plain data holder describing one wallet card, with no logic of its own.
 */
package com.payu.ui.model.models

import androidx.annotation.DrawableRes
import com.payu.base.models.OlwPaymentOption

/**
 * walletIcon is the only field with a default, null, so every other field must be passed.
 */
data class WalletCardData(
    var walletName: String,
    var currentBalance: Double,
    @DrawableRes var walletIcon: Int?=null,
    var showInsufficientTag: Boolean,
    var showTopUpCard: Boolean,
    var minTopUpAmountNeeded: Double,
    var actionText: String,
    var paymentOption: OlwPaymentOption
)
