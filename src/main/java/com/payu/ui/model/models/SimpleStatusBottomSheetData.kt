/*
 * Plain data holder for a status bottom sheet, with no logic of its own.
 */
package com.payu.ui.model.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.payu.base.models.OlwPaymentOption

/**
 * Every field is mutable, and postDelayAction is the only optional one, defaulting to null.
 */
data class SimpleStatusBottomSheetData(
    var title: String,
    var message: String,
    @DrawableRes var statusIcon: Int,
    @ColorRes var bgColor: Int,
    var dismissInterval: Long,
    var isSetMPinSuccess: Boolean,
    var paymentOption: OlwPaymentOption,
    var postDelayAction: (() -> Unit)? = null
)
