/* Stand-in (PayU base, later release): an EMI tenure of a bank, or the bank itself (isBankOption). */
package com.payu.base.models;

import java.util.ArrayList;

public class EMIOption extends CardOption {
    private String bankShortName;
    private int months;
    private int minimumTxnAmount;
    private int maximumTxnAmount;
    private ArrayList<String> supportedBins;
    private EmiType emiType;
    private double emiValue;
    private double interestRate;
    private double interestCharged;
    private boolean bankOption;
    private boolean eligible;
    private boolean noCostEmi;
    private boolean offerAvailable;

    public String getBankShortName() { return bankShortName; }
    public void setBankShortName(String value) { this.bankShortName = value; }
    public int getMonths() { return months; }
    public void setMonths(int months) { this.months = months; }
    public int getMinimumTxnAmount() { return minimumTxnAmount; }
    public void setMinimumTxnAmount(int value) { this.minimumTxnAmount = value; }
    public int getMaximumTxnAmount() { return maximumTxnAmount; }
    public void setMaximumTxnAmount(int value) { this.maximumTxnAmount = value; }
    public ArrayList<String> getSupportedBins() { return supportedBins; }
    public void setSupportedBins(ArrayList<String> value) { this.supportedBins = value; }
    public EmiType getEmiType() { return emiType; }
    public void setEmiType(EmiType emiType) { this.emiType = emiType; }
    public double getEmiValue() { return emiValue; }
    public void setEmiValue(double emiValue) { this.emiValue = emiValue; }
    public double getInterestRate() { return interestRate; }
    public void setInterestRate(double interestRate) { this.interestRate = interestRate; }
    public double getInterestCharged() { return interestCharged; }
    public void setInterestCharged(double value) { this.interestCharged = value; }
    public boolean isBankOption() { return bankOption; }
    public void setBankOption(boolean bankOption) { this.bankOption = bankOption; }
    public boolean isEligible() { return eligible; }
    public void setEligible(boolean eligible) { this.eligible = eligible; }
    public boolean getNoCostEmi() { return noCostEmi; }
    public void setNoCostEmi(boolean noCostEmi) { this.noCostEmi = noCostEmi; }
    public boolean isOfferAvailable() { return offerAvailable; }
    public void setOfferAvailable(boolean offerAvailable) { this.offerAvailable = offerAvailable; }
}
