/*
 * One record of id, amt, remark and timestamp as exposed strings; id can be set but has no getter
 * here.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

public class QueRechargeBean extends BaseSerializable {
    @Expose
    private String id;
    /**
     * amt is text, so any arithmetic needs a parse that handles blank or malformed values.
     */
    @Expose
    private String amt;
    @Expose
    private String remark;
    @Expose
    private String timestamp;

    public void setId(String id) {
        this.id = id;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
