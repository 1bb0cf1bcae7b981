/*
 * Holds one transaction record read from JSON, with Gson @Expose on each data field: timestamp,
 * mn, amount, operator transaction id, status, provider name, request id, transaction id and two
 * refund flags. Two getters do not return their raw fields; instead they map the refund flags to
 * display labels. getIsrefundprocessed can read both refund fields, so both should be set before
 * it is called.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TransactionBean extends BaseSerializable {
    SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    Date date = null;
    @Expose
    private String timestamp;
    @Expose
    private String mn;
    @Expose
    private String amt;
    @Expose
    private String optranid;
    @Expose
    private String status;
    @Expose
    private String providername;

    @Expose
    private String isrefundrequest;

    @Expose
    private String isrefundprocessed;

    @Expose
    private String reqid;

    @Expose
    private String tranid;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getProvidername() {
        return providername;
    }

    public void setProvidername(String providername) {
        this.providername = providername;
    }

    public String getMn() {
        return mn;
    }

    public void setMn(String mn) {
        this.mn = mn;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getOptranid() {
        return optranid;
    }

    public void setOptranid(String optranid) {
        this.optranid = optranid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsrefundrequest() {
        // Only the exact lower-case string "true" yields "Pending"; any other value, such as
        // "True" or "1", falls through to "Request Refund". The field must be non-null, since
        // equals is called on it.
        if (isrefundrequest.equals("true")) {
            return "Pending";
        } else {
            return "Request Refund";
        }
    }

    public void setIsrefundrequest(String isrefundrequest) {
        this.isrefundrequest = isrefundrequest;
    }

    public String getIsrefundprocessed() {
        // The checks run in order. "0" yields "Pending..." only when a refund was requested. For
        // example, isrefundprocessed "0" with isrefundrequest "false" falls through to "Request
        // Refund". "1" returns "Accepted" without reading the request flag, because && stops at
        // the first false.
        if (isrefundprocessed.equals("0") && isrefundrequest.equals("true")) {
            return "Pending...";
        } else if (isrefundprocessed.equals("1")) {
            return "Accepted";
        } else if (isrefundprocessed.equals("2")) {
            return "Declined";
        } else {
            return "Request Refund";
        }
    }

    public void setIsrefundprocessed(String isrefundprocessed) {
        this.isrefundprocessed = isrefundprocessed;
    }

    public String getReqid() {
        return reqid;
    }

    public void setReqid(String reqid) {
        this.reqid = reqid;
    }

    public String getTranid() {
        return tranid;
    }

    public void setTranid(String tranid) {
        this.tranid = tranid;
    }
}
