/*
 * Stand-in (PayU base, later release): payment types, states, modes and options as the checkout
 * parts use them; the members of the served release are kept for its classes that extend them.
 */
package com.payu.base.models


enum class PaymentType {
    CARD, NB, UPI, UPI_INTENT, WALLET, EMI, NEFTRTGS, L1_OPTION, SODEXO, BNPL, OLW
}

enum class PaymentState {
    PHONE, VPA, NBFORM, MCP, FULL_CARD_DETAILS, MOBILE_CARD_NUMBER, ONLY_CARD_NUMBER,
    BNPL, MOBILE, MobileEligibility, PROCEED, UPI, VPAEligibility, VpaAndMobileEligibility
}

enum class BottomSheetType { L1_BOTTOM_SHEET }

enum class MPinAction { SETMPIN }

/** The selected offer and its entries, by offer category (NETBANKING, CREDITCARD, UPI ...). */
class SelectedOfferInfo {
    var isValid = false
    var isAutoApply = false
    var isSkuOffer = false
    var failureReason: String? = null
    var totalInstantDiscount: Double? = null
    var offerMap: HashMap<String, Offer>? = null

    class Offer(var offerKey: String?, var title: String?, var description: String?)
}

/** What the checkout parts share across screens during one checkout. */
object InternalConfig {
    @JvmField var isOfferEnabled = false
    @JvmField var isQuickPayEnabled = false
    @JvmField var isUserPersonalizedOffersAvailable = false
    @JvmField var isRetryTxn = false
    @JvmField var isPaymentOptionSelected = false
    @JvmField var paymentOptionSelected = false
    @JvmField var selectedOfferInfo: SelectedOfferInfo? = null
    @JvmField var userSelectedOfferInfo: SelectedOfferInfo? = null
    @JvmField var noCostEmi: ArrayList<String>? = null
    @JvmField var offerBankListEmi: ArrayList<String>? = null
    @JvmField var userAccountInfoList: ArrayList<PaymentOption>? = null
}
