/* Stand-in (PayU base, later release): a stored meal card or closed loop wallet card and its balance. */
package com.payu.base.models;

import androidx.annotation.NonNull;

public class SodexoCardOption extends CardOption {
    @NonNull private String balance = "";
    private int fetchedStatus;
    private boolean newCard;
    private String loadAmount;

    @NonNull public String getBalance() { return balance; }
    public void setBalance(@NonNull String balance) { this.balance = balance; }
    public int getFetchedStatus() { return fetchedStatus; }
    public void setFetchedStatus(int fetchedStatus) { this.fetchedStatus = fetchedStatus; }
    public boolean isNewCard() { return newCard; }
    public void setNewCard(boolean newCard) { this.newCard = newCard; }
    public String getLoadAmount() { return loadAmount; }
    public void setLoadAmount(String loadAmount) { this.loadAmount = loadAmount; }
}
