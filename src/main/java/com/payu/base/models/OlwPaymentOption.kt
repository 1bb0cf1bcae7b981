/*
 * Holds mutable state for one payment option built on SodexoCardOption: PIN setup, registration,
 * top-up amount, PIN, token, OTP and error text. Every field has a default, so it can be created
 * empty and filled in later.
 */
package com.payu.base.models

data class OlwPaymentOption(
    var isMPinSet: Boolean = false,
    var customerRegistered: Boolean = true,
    var topUpAmount: Double? = null,
    var mPin: String? = null,
    var token: String? = null,

    var otp: String? = null,

    var errorMessage: String? = null,
) : SodexoCardOption(){

    /**
     * Prints only the seven fields declared here and none inherited from SodexoCardOption.
     */
    override fun toString(): String {
        return "OlwPaymentOption(" +
                "isMPinSet=$isMPinSet, " +
                "customerRegistered=$customerRegistered, " +
                "topUpAmount=$topUpAmount, " +
                "mPin=$mPin, " +
                "token=$token, " +
                "otp=$otp, " +
                "errorMessage=$errorMessage" +
                ")"
    }

}
