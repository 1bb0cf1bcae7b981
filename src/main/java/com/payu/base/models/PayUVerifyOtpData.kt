/*
 * Bundles the phone numbers and description for an OTP verification step with an optional callback
 * to run afterwards. Data-class equality compares postVerifyAction by reference, so copies holding
 * separately created lambdas are unequal.
 */
package com.payu.base.models

data class PayUVerifyOtpData(
    val mobileNumber: String? = null,
    val maskedMobileNumber: String? = null,
    val verifyOtpDesc: String? = null,
    val postVerifyAction: (() -> Unit)? = null,
){

    override fun toString(): String {
        return "PayUVerifyOtpData(" +
                "mobileNumber=$mobileNumber, " +
                "maskedMobileNumber=$maskedMobileNumber, " +
                "verifyOtpDesc=$verifyOtpDesc, " +
                "postVerifyAction=$postVerifyAction" +
                ")"
    }
}
