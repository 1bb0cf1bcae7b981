/* Stand-in (PayU base, later release): a net banking option with the beneficiary sent with TPV payments. */
package com.payu.base.models;

public class NBOptions extends PaymentOption {
    private PayUBeneficiaryDetail beneficiaryDetails;

    public PayUBeneficiaryDetail getBeneficiaryDetails() { return beneficiaryDetails; }
    public void setBeneficiaryDetails(PayUBeneficiaryDetail value) { this.beneficiaryDetails = value; }
}
