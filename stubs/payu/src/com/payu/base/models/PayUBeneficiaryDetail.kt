/*
 * Stand-in (PayU base, later release): the account a TPV payment must come from; the later release
 * names its verification mode by PayUBeneficiaryVerificationMode.
 */
package com.payu.base.models

class PayUBeneficiaryDetail(
    val beneficiaryName: String?,
    val beneficiaryAccountNumber: String?,
    val beneficiaryIfsc: String?,
    val beneficiaryAccountType: PayUBeneficiaryAccountType?,
    val verificationMode: PayUBeneficiaryVerificationMode?
)
