/*
 * Appends stored-value card modes to a caller's list and fills fee and tax fields on payment
 * options, reading the response and params held by PaymentStore. addSodexoModes can add up to two
 * modes, a closed-loop wallet mode and a Sodexo meal card mode, each gated on availability flags
 * and the store's blocked state. applyChargesByType copies the fee for the option's bank code from
 * the list for its payment type, plus that type's tax percentage. A missing or unparsable charge
 * or tax string becomes 0.0, so "12.5" gives 12.5 and "abc" gives 0.0.
 */
package com.payu.checkoutpro.reConverter

import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SodexoCardOption
import com.payu.checkoutpro.utils.PaymentStore

object PaymentOptionChargeHelper {


    /**
     * Mutates the passed list in place; the wallet check runs first, so when both checks pass the
     * wallet mode comes before the Sodexo mode.
     */
    fun addSodexoModes(list: ArrayList<PaymentMode>) {
        val data = PaymentStore.getStoreInstance()
        val payUResponse = PaymentStore.getPayuResponse()
        if(PaymentStore.getPayuResponse()?.isClosedLoopWalletPayAvailable == true){
            val identifier = PaymentStore.getPayuResponse()?.merchantInfo?.walletIdentifier
            // The identifier is also rejected when it is the literal text "null".
            if (!identifier.isNullOrEmpty() && identifier != "null") {
                val inputString = PaymentStore.getBaseApiLayerInstance()?.payUPaymentParams?.additionalParams?.get("walletUrn")?.toString()
                // The wallet mode needs a non-empty walletUrn in the additional params and an
                // unblocked store; the value itself is not read further.
                if(!inputString.isNullOrEmpty() && !data.isBlocked){
                    val mode = PaymentStore.buildWalletMode(PaymentStore.getPayuResponse())
                    (mode.optionDetail?.get(0) as? SodexoCardOption)?.fetchedStatus = -1
                    list.add(mode)
                }
            }

        }
        if (payUResponse?.isSodexoAvailable == true) {
            if (!data.sodexoId.isNullOrEmpty() && !data.isBlocked) {
                val mode = PaymentStore.buildSodexoMode(PaymentStore.getPayuResponse())
                (mode.optionDetail?.get(0) as? SodexoCardOption)?.fetchedStatus = -1
                (mode.optionDetail?.get(0) as? SodexoCardOption)?.let { store ->
                    PaymentStore.getPayuResponse()?.mealCard?.forEach {
                        // Matching is exact and case-sensitive, and forEach does not stop, so when
                        // several meal card entries share the bank code the last one's charge is
                        // kept.
                        if (it.bankCode == store.bankCode) {
                            store.additionalCharge = it.additionalCharge?.toDoubleOrNull() ?: 0.0
                            store.gstPercentageValue =
                                PaymentStore.getPayuResponse()?.taxSpecification?.mealCardTaxValue?.toDoubleOrNull()
                                    ?: 0.0
                        }
                    }
                }
                list.add(mode)
            }
        }
    }

    /**
     * Types other than UPI, UPI_INTENT, NB, WALLET and BNPL leave the option unchanged, as does a
     * type whose list has no matching bank code; UPI fees come from the single upi entry, so every
     * UPI option gets the same fee.
     */
    fun applyChargesByType(option: PaymentOption, type: PaymentType) {
        when (type) {
            PaymentType.UPI, PaymentType.UPI_INTENT -> {
                val upi = PaymentStore.getPayuResponse()?.upi
                option.additionalCharge = upi?.additionalCharge?.toDoubleOrNull() ?: 0.0
                option.gstPercentageValue =
                    PaymentStore.getPayuResponse()?.taxSpecification?.upiTaxValue?.toDoubleOrNull()
                        ?: 0.0
            }

            // NB takes the first exact, case-sensitive match, while WALLET and BNPL below loop
            // over every entry and keep the last match.
            PaymentType.NB -> PaymentStore.getPayuResponse()?.netBanks?.firstOrNull {
                option.bankCode.equals(it.bankCode, false)
            }?.let {
                option.additionalCharge = it.additionalCharge?.toDoubleOrNull() ?: 0.0
                option.gstPercentageValue =
                    PaymentStore.getPayuResponse()?.taxSpecification?.nbTaxValue?.toDoubleOrNull()
                        ?: 0.0
            }

            PaymentType.WALLET -> PaymentStore.getPayuResponse()?.cashCard?.forEach {
                if (option.bankCode.equals(it.bankCode, false)) {
                    option.additionalCharge = it.additionalCharge?.toDoubleOrNull() ?: 0.0
                    option.gstPercentageValue =
                        PaymentStore.getPayuResponse()?.taxSpecification?.cashTaxValue?.toDoubleOrNull()
                            ?: 0.0
                }
            }

            PaymentType.BNPL -> PaymentStore.getPayuResponse()?.bnpl?.forEach {
                if (option.bankCode.equals(it.bankCode, false)) {
                    option.additionalCharge = it.additionalCharge?.toDoubleOrNull() ?: 0.0
                    option.gstPercentageValue =
                        PaymentStore.getPayuResponse()?.taxSpecification?.bnplTaxValue?.toDoubleOrNull()
                            ?: 0.0
                }
            }

            else -> Unit
        }
    }
}
