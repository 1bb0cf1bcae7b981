/*
 * Stand-in (PayU base, later release): a card to pay with, as the card form fills it. Java, like
 * PaymentOption, which it extends; the members of the served release are kept for its classes.
 */
package com.payu.base.models;

public class CardOption extends PaymentOption {
    private String nameOnCard;
    private String cardAlias;
    private String cardNumber;
    private String cvv;
    private String expiryMonth;
    private String expiryYear;
    private boolean shouldSaveCard;
    private String lookupId;
    private String convertedAmount;
    private String convertedCurrency;

    public String getNameOnCard() { return nameOnCard; }
    public void setNameOnCard(String nameOnCard) { this.nameOnCard = nameOnCard; }
    public String getCardAlias() { return cardAlias; }
    public void setCardAlias(String cardAlias) { this.cardAlias = cardAlias; }
    public String getCardNumber() { return cardNumber; }
    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
    public String getCvv() { return cvv; }
    public void setCvv(String cvv) { this.cvv = cvv; }
    public String getExpiryMonth() { return expiryMonth; }
    public void setExpiryMonth(String expiryMonth) { this.expiryMonth = expiryMonth; }
    public String getExpiryYear() { return expiryYear; }
    public void setExpiryYear(String expiryYear) { this.expiryYear = expiryYear; }
    public boolean getShouldSaveCard() { return shouldSaveCard; }
    public void setShouldSaveCard(boolean shouldSaveCard) { this.shouldSaveCard = shouldSaveCard; }
    public String getLookupId() { return lookupId; }
    public void setLookupId(String lookupId) { this.lookupId = lookupId; }
    public String getConvertedAmount() { return convertedAmount; }
    public void setConvertedAmount(String convertedAmount) { this.convertedAmount = convertedAmount; }
    public String getConvertedCurrency() { return convertedCurrency; }
    public void setConvertedCurrency(String convertedCurrency) { this.convertedCurrency = convertedCurrency; }
}
