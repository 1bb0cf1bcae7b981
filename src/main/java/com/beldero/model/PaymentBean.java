/*
 * One account movement: id, credit, debit, balance, summary, timestamp and src_vpa, each kept as
 * an exposed string.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

public class PaymentBean extends BaseSerializable {
    @Expose
    private String id;
    /**
     * credit and debit are separate text fields; amounts are not parsed or checked here, so either
     * may be blank or null.
     */
    @Expose
    private String credit;
    @Expose
    private String debit;
    @Expose
    private String balance;
    @Expose
    private String summary;
    @Expose
    private String timestamp;
    /**
     * src_vpa keeps the underscore in its name, so with Gson's default naming it maps to a key
     * spelled the same way.
     */
    @Expose
    private String src_vpa;

    public void setId(String id) {
        this.id = id;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getDebit() {
        return debit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSrc_vpa() {
        return src_vpa;
    }

    public void setSrc_vpa(String src_vpa) {
        this.src_vpa = src_vpa;
    }
}
