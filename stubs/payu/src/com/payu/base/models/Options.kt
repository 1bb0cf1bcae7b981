/*
 * Stand-in (PayU base, later release): payment types, states, modes and options as the checkout
 * parts use them; the members of the served release are kept for its classes that extend them.
 */
package com.payu.base.models

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

enum class PaymentType {
    CARD, NB, UPI, UPI_INTENT, WALLET, EMI, NEFTRTGS, L1_OPTION, SODEXO, BNPL, OLW
}

enum class PaymentState {
    PHONE, VPA, NBFORM, MCP, FULL_CARD_DETAILS, MOBILE_CARD_NUMBER, ONLY_CARD_NUMBER,
    BNPL, MOBILE, MobileEligibility, PROCEED, UPI, VPAEligibility, VpaAndMobileEligibility
}

enum class BottomSheetType { L1_BOTTOM_SHEET }

enum class MPinAction { SETMPIN }

class PaymentMode() : Parcelable {
    var name: String? = null
    var isBankDown = false
    var gst: Double? = null
    var type: PaymentType? = null
    var paymentId: String? = null
    var isPaymentModeDown = false
    var isOfferAvailable = false
    var optionDetail: ArrayList<PaymentOption>? = null
    var l1OptionSubText: String? = null
    var isGlobalVaultPaymentMode = false
    var isUnlockOptionsTile = false
    var isOfferValid = false

    constructor(type: PaymentType) : this() {
        this.type = type
    }

    constructor(type: PaymentType, name: String?) : this(type) {
        this.name = name
    }

    fun setOfferValid(valid: Boolean) {
        isOfferValid = valid
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(type?.name)
        dest.writeString(l1OptionSubText)
        dest.writeTypedList(optionDetail)
    }

    companion object CREATOR : Parcelable.Creator<PaymentMode> {
        override fun createFromParcel(source: Parcel) = PaymentMode().apply {
            name = source.readString()
            type = source.readString()?.let { PaymentType.valueOf(it) }
            l1OptionSubText = source.readString()
            optionDetail = source.createTypedArrayList(PaymentOption)
        }

        override fun newArray(size: Int) = arrayOfNulls<PaymentMode>(size)
    }
}

open class PaymentOption : Parcelable {
    var bankName: String? = null
    var isBankDown = false
    var drawable: Bitmap? = null
    var offerDetail: String? = null
    var subText: String? = null
    var offerKey: String? = null
    var otherParams: Any? = null
    var paymentType: PaymentType? = null
    var cardBinInfo: CardBinInfo? = null
    open var additionalCharge: Double? = null
    open var gst: Double? = null
    var optionList: ArrayList<PaymentOption>? = null
    var verificationModeList: ArrayList<String>? = null
    var bankCode: String? = null
    var gstPercentageValue: Double? = null
    var accountNumber: String? = null
    var ifscCode: String? = null
    var quickPayTxn = false
    var userAgent: String? = null
    var category: String? = null
    var phoneNumber: String? = null
    var imageURL: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bankName)
        dest.writeString(bankCode)
        dest.writeString(paymentType?.name)
        dest.writeValue(additionalCharge)
    }

    companion object CREATOR : Parcelable.Creator<PaymentOption> {
        override fun createFromParcel(source: Parcel) = PaymentOption().apply {
            bankName = source.readString()
            bankCode = source.readString()
            paymentType = source.readString()?.let { PaymentType.valueOf(it) }
            additionalCharge = source.readValue(Double::class.java.classLoader) as Double?
        }

        override fun newArray(size: Int) = arrayOfNulls<PaymentOption>(size)
    }
}

open class UPIOption : PaymentOption() {
    var vpa: String? = null
    var packageName: String? = null
    var appName: String? = null
}

class BnplOption : PaymentOption() {
    var isEligible: Boolean? = null
}

class EMIOption : CardOption() {
    var bankShortName: String? = null
    var months = 0
    var minimumTxnAmount = 0
    var maximumTxnAmount = 0
    var supportedBins: ArrayList<String>? = null
    var emiType: EmiType? = null
    var emiValue = 0.0
    var interestRate = 0.0
    var interestCharged = 0.0
    var isBankOption = false
    var isEligible = false
    var noCostEmi = false
    var isOfferAvailable = false
}

open class SodexoCardOption : CardOption() {
    var balance: String? = null
    var fetchedStatus = 0
    var isNewCard = false
    var loadAmount: String? = null
}

class SavedCardOption : CardOption() {
    var cardToken: String? = null
    var isTokenTxn = false
    var userCredential: String? = null
    var paymentMode: String? = null
}

/** The selected offer and its per-option entries. */
class SelectedOfferInfo {
    var isValid = false
    var isAutoApply = false
    var isSkuOffer = false
    var failureReason: String? = null
    var totalInstantDiscount: Double? = null
    var offerMap: HashMap<String, Offer>? = null

    class Offer(var offerKey: String?, var title: String?, var description: String?)
}

/** A net banking option with the beneficiary details sent with TPV payments. */
class NBOptions : PaymentOption() {
    var beneficiaryDetails: String? = null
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
