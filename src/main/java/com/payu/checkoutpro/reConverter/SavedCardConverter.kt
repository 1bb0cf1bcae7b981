package com.payu.checkoutpro.reConverter

import com.payu.base.models.CardBinInfo
import com.payu.base.models.CardType
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.checkoutpro.utils.OtherParamsUtils
import com.payu.checkoutpro.utils.PaymentStore
import com.payu.india.Model.QuickPay.QuickPaySavedOption

object SavedCardConverter {

    /**
     * Converts one quick-pay saved card into a list that holds at most one SavedCardOption, and
     * only when it is a token transaction.
     */
    fun toSavedCardOptions(option: QuickPaySavedOption): ArrayList<SavedCardOption> {
        val savedCardOption = SavedCardOption()
        val cardOptions = ArrayList<SavedCardOption>()

        // pgTitle is expected as "<bankName>-<cardNumber>"
        option.pgTitle?.split("-")?.let {
            // A title with no dash or with more than one dash leaves cardNumber and bankName
            // unset.
            if (it.size == 2) {
                savedCardOption.cardNumber = it[1]
                savedCardOption.bankName = it[0]
            }
        }
        savedCardOption.bankDown = !option.isPgUP
        // the card's ibibo code is its bank code in the credit and debit card lists below
        savedCardOption.bankCode = option.ibiboCode
        val binDetails = CardBinInfo()
        // paymentType must name a CardType constant once upper-cased, or valueOf throws
        // IllegalArgumentException.
        binDetails.cardType = CardType.valueOf(option.paymentType.uppercase())
        binDetails.cardScheme = OtherParamsUtils.resolveCardScheme(option.ibiboCode)
        // Only the first six characters of the card number are kept as the BIN; a card number
        // shorter than six characters is kept whole, and one left unset when pgTitle did not split
        // into exactly two parts gives an empty BIN.
        binDetails.binNumber = savedCardOption.cardNumber.orEmpty().take(6)
        savedCardOption.cardBinInfo = binDetails
        savedCardOption.cardToken = option.pgDetails
        savedCardOption.isTokenTxn = option.isTokenTxn
        savedCardOption.paymentType = PaymentType.CARD
        savedCardOption.phoneNumber = option.phoneNumber
        savedCardOption.paymentMode = option.paymentType
        savedCardOption.otherParams =
            OtherParamsUtils.buildOtherParams("cc", savedCardOption.bankName)
        savedCardOption.userCredential = option.userCredential

        // Any category other than "CC", compared without case and including null, is treated as a
        // debit card.
        when (if (option.category.orEmpty().equals("CC", true)) CardType.CC else CardType.DC) {
            CardType.CC -> PaymentStore.getPayuResponse()?.creditCard?.forEach { store ->
                if (store.bankCode.equals(savedCardOption.bankCode, true)) {
                    savedCardOption.additionalCharge = store.additionalCharge?.toDoubleOrNull() ?: 0.0
                    savedCardOption.gstPercentageValue =
                        PaymentStore.getPayuResponse()?.taxSpecification?.ccTaxValue?.toDoubleOrNull()
                            ?: 0.0
                }
            }

            CardType.DC -> PaymentStore.getPayuResponse()?.debitCard?.forEach { store ->
                if (store.bankCode.equals(savedCardOption.bankCode, true)) {
                    savedCardOption.additionalCharge = store.additionalCharge?.toDoubleOrNull() ?: 0.0
                    savedCardOption.gstPercentageValue =
                        PaymentStore.getPayuResponse()?.taxSpecification?.dcTaxValue?.toDoubleOrNull()
                            ?: 0.0
                }
            }

            else -> Unit
        }
        // The option is fully built even for non-token transactions, but the returned list is then
        // empty.
        if (option.isTokenTxn) {
            cardOptions.add(savedCardOption)
        }
        return cardOptions
    }
}
