/*
 * Lists beneficiary verification modes, each with a display name and the codes sent as two API
 * parameters. typeFrom maps loose text back to a mode.
 */
package com.payu.base.models

enum class PayUBeneficiaryVerificationMode(
    val modeName:String,
    val gcdApiParam: String,
    val paymentApiParam: String,
) {
    NET_BANKING("Net Banking", "NB", "NET_BANKING"),
    DEBIT_CARD("Debit Card", "DC", "DEBIT_CARD"),
    AADHAAR("Aadhaar", "ADHR", "AADHAAR");

    companion object{
        /**
         * Matching ignores case, so "NB" or "Net Banking" gives NET_BANKING, and unknown text
         * gives null.
         */
        fun typeFrom(param: String) = when (param.lowercase()) {
            "debitcard", "dc", "debit card", "debit_card" -> DEBIT_CARD
            "netbanking", "nb", "net banking", "net_banking" -> NET_BANKING
            "aadhaar", "adhr" -> AADHAAR
            else -> null
        }
    }
}
