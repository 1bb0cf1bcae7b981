/*
 * Stand-in (PayU payment params, later release): the two members of PaymentParams that the served
 * release lacks and PayUHashBuilder reads (the user's token and the SKU cart), kept per object.
 */
package com.payu.checkoutpro.factory

import com.payu.paymentparamhelper.PaymentParams
import java.util.WeakHashMap

private class Extras(var userToken: String? = null, var skuCartDetails: String? = null)

private val extras = WeakHashMap<PaymentParams, Extras>()

var PaymentParams.userToken: String?
    get() = extras[this]?.userToken
    set(value) { extras.getOrPut(this) { Extras() }.userToken = value }

var PaymentParams.skuCartDetails: String?
    get() = extras[this]?.skuCartDetails
    set(value) { extras.getOrPut(this) { Extras() }.skuCartDetails = value }
