/* Stand-in (PayU base, later release): a card the user saved (paid with its token). */
package com.payu.base.models;

public class SavedCardOption extends CardOption {
    private String cardToken;
    private boolean tokenTxn;
    private String userCredential;
    private String paymentMode;

    public String getCardToken() { return cardToken; }
    public void setCardToken(String cardToken) { this.cardToken = cardToken; }
    public boolean isTokenTxn() { return tokenTxn; }
    public void setTokenTxn(boolean tokenTxn) { this.tokenTxn = tokenTxn; }
    public String getUserCredential() { return userCredential; }
    public void setUserCredential(String userCredential) { this.userCredential = userCredential; }
    public String getPaymentMode() { return paymentMode; }
    public void setPaymentMode(String paymentMode) { this.paymentMode = paymentMode; }
}
