/*
 * One payment request row: prid, amount, payment mode with its id, payment info, timestamp, type,
 * status and decline reason, all kept as strings.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

public class MyRequestsListBean extends BaseSerializable {
    @Expose
    private String prid;
    /**
     * amt is text; callers that need a number must parse it and handle a blank or malformed value.
     */
    @Expose
    private String amt;
    @Expose
    private String paymentmode;
    @Expose
    private String paymentmodeid;
    @Expose
    private String paymentinfo;
    /**
     * The timestamp is plain text, with no parsing here.
     */
    @Expose
    private String timestamp;
    @Expose
    private String type;
    /**
     * status is kept as the server's text; no values are checked or mapped here.
     */
    @Expose
    private String status;
    /**
     * declinereason stays null unless set, since no field here has a default value.
     */
    @Expose
    private String declinereason;

    public String getPrid() {
        return prid;
    }

    public void setPrid(String prid) {
        this.prid = prid;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getPaymentmode() {
        return paymentmode;
    }

    public void setPaymentmode(String paymentmode) {
        this.paymentmode = paymentmode;
    }

    public void setPaymentmodeid(String paymentmodeid) {
        this.paymentmodeid = paymentmodeid;
    }

    public String getPaymentinfo() {
        return paymentinfo;
    }

    public void setPaymentinfo(String paymentinfo) {
        this.paymentinfo = paymentinfo;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeclinereason() {
        return declinereason;
    }

    public void setDeclinereason(String declinereason) {
        this.declinereason = declinereason;
    }
}
