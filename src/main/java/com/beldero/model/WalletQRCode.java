/*
 * Holds one wallet payment's sender and receiver usernames, amount, summary, timestamp and payment
 * info, all as strings with plain accessors.
 */
package com.beldero.model;

public class WalletQRCode extends BaseSerializable {
    /**
     * No initializers or annotations, so every field is null until its setter runs.
     */
    private String senderusername;
    private String receiverusername;
    /**
     * The amount is text, so any arithmetic needs parsing by the caller. The timestamp field
     * likewise stays unparsed.
     */
    private String amt;
    private String summary;
    private String timestamp;
    private String paymentinfo;


    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getPaymentinfo() {
        return paymentinfo;
    }

    public void setPaymentinfo(String paymentinfo) {
        this.paymentinfo = paymentinfo;
    }

    public String getSenderusername() {
        return senderusername;
    }

    public void setSenderusername(String senderusername) {
        this.senderusername = senderusername;
    }

    public String getReceiverusername() {
        return receiverusername;
    }

    public void setReceiverusername(String receiverusername) {
        this.receiverusername = receiverusername;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
