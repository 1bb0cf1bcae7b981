/* Stand-in (PayU base, later release): a pay-later option; eligibility is null until checked. */
package com.payu.base.models;

public class BnplOption extends PaymentOption {
    private Boolean eligible;

    public Boolean isEligible() { return eligible; }
    public void setEligible(Boolean eligible) { this.eligible = eligible; }
}
