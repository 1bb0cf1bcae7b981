/*
 * Stand-in (PayU base, later release): a request for the logo of a payment option (or of a card
 * scheme), with the drawable shown until it comes; the option may not be known yet.
 */
package com.payu.base.models

class ImageParam(
    var paymentOption: PaymentOption?,
    var isCardScheme: Boolean,
    var defaultDrawable: Int,
    var imageKey: String? = null
)
