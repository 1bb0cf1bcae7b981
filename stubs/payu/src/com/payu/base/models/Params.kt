/*
 * Stand-in (PayU base, later release): the merchant's payment parameters and the checkout
 * configuration, with the members the checkout parts use besides those of the served release.
 */
package com.payu.base.models

class PayUPaymentParams(builder: Builder) {
    val amount: String = builder.amount.orEmpty()
    val isProduction: Boolean = builder.isProduction
    val key: String? = builder.key
    val transactionId: String? = builder.transactionId
    val productInfo: String? = builder.productInfo
    val firstName: String? = builder.firstName
    val email: String? = builder.email
    val phone: String? = builder.phone
    val surl: String? = builder.surl
    val furl: String? = builder.furl
    val userCredential: String? = builder.userCredential
    val payUSIParams: PayUSIParams? = builder.payUSIParams
    var additionalParams: HashMap<String, Any?>? = builder.additionalParams
    val additionalCharges: String? = builder.additionalCharges
    val percentageAdditionalCharges: String? = builder.percentageAdditionalCharges
    val splitPaymentDetails: String? = builder.splitPaymentDetails
    val payUWealthProducts: ArrayList<PayUWealthProducts>? = builder.payUWealthProducts

    class Builder {
        var amount: String? = null
        var isProduction = false
        var key: String? = null
        var transactionId: String? = null
        var productInfo: String? = null
        var firstName: String? = null
        var email: String? = null
        var phone: String? = null
        var surl: String? = null
        var furl: String? = null
        var userCredential: String? = null
        var payUSIParams: PayUSIParams? = null
        var additionalParams: HashMap<String, Any?>? = null
        var additionalCharges: String? = null
        var percentageAdditionalCharges: String? = null
        var splitPaymentDetails: String? = null
        var payUWealthProducts: ArrayList<PayUWealthProducts>? = null

        fun setAmount(value: String?) = apply { amount = value }
        fun setIsProduction(value: Boolean) = apply { isProduction = value }
        fun setKey(value: String?) = apply { key = value }
        fun setTransactionId(value: String?) = apply { transactionId = value }
        fun setProductInfo(value: String?) = apply { productInfo = value }
        fun setFirstName(value: String?) = apply { firstName = value }
        fun setEmail(value: String?) = apply { email = value }
        fun setPhone(value: String?) = apply { phone = value }
        fun setSurl(value: String?) = apply { surl = value }
        fun setFurl(value: String?) = apply { furl = value }
        fun setUserCredential(value: String?) = apply { userCredential = value }
        fun setPayUSIParams(value: PayUSIParams?) = apply { payUSIParams = value }
        fun setAdditionalParams(value: HashMap<String, Any?>?) = apply { additionalParams = value }
        fun build() = PayUPaymentParams(this)
    }
}

class PayUSIParams {
    var isFreeTrial = false
    var isPreAuthTxn = false
    var billingCycle: PayUBillingCycle? = null
    var billingInterval = 0
    var billingAmount: String? = null
    var billingCurrency: String? = null
    var paymentStartDate: String? = null
    var paymentEndDate: String? = null
    var remarks: String? = null
    var billingLimit: PayuBillingLimit? = null
    var billingRule: PayuBillingRule? = null
    var billingDate: String? = null
    var ccCardType: String? = null
    var ccCategory: String? = null
    var beneficiaryDetail: PayUBeneficiaryDetail? = null
}

open class BaseConfig {
    var paymentModesOrder: ArrayList<PaymentMode>? = null
    var offerDetails: ArrayList<PayUOfferDetails>? = null
    var cartDetails: ArrayList<OrderDetails>? = null
    var customNoteDetails: ArrayList<CustomNote>? = null
    var showExitConfirmationOnCheckoutScreen = false
    var merchantName: String? = null
    var merchantLogo = 0
    /** colour strings ("#RRGGBB"); null keeps the checkout's own colours */
    var primaryColor: String? = null
    var baseTextColor: String? = null
    /** recommended options on the payment options screen */
    var enableREOptions = false
}
