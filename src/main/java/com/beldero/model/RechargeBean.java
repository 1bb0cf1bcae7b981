/*
 * Carries the reply fields as exposed strings; status, remark and balance have getters, while
 * reqid, mn, field1 and ec are only set.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

/**
 * Reply to one recharge: request id, status, remark, the balance after it, the number, the extra
 * field and the error code.
 */
public class RechargeBean extends BaseSerializable {
    @Expose
    private String reqid;
    /**
     * status is kept as text, so callers compare strings, not codes.
     */
    @Expose
    private String status;
    @Expose
    private String remark;
    /**
     * balance is the text from the reply, not a number; parse it before comparing or adding.
     */
    @Expose
    private String balance;
    @Expose
    private String mn;
    @Expose
    private String field1;
    /**
     * ec stays null until set, as nothing here gives it a default.
     */
    @Expose
    private String ec;

    public void setReqid(String reqid) {
        this.reqid = reqid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setMn(String mn) {
        this.mn = mn;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public void setEc(String ec) {
        this.ec = ec;
    }
}
