/*
 * Mutable holder of a payment status screen's icon resource id, texts, dismiss interval and
 * whether a note is shown.
 */
package com.payu.ui.model.models

import androidx.annotation.DrawableRes

data class PaymentStatusPageData(
    @DrawableRes
    var statusIcon: Int,
    var title: String,
    var message: String,
    var noteMessage1: String,
    var noteMessage2: String? = null,
    var actionText: String,
    var footerInfo: String,
    var dismissInterval: Long,
    var showNote: Boolean
)
