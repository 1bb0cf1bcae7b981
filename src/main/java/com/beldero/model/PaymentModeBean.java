/*
 * One payment mode choice: an id and its paymentmode text, both exposed strings with getters and
 * setters.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

public class PaymentModeBean extends BaseSerializable {
    /**
     * Both stay null until set.
     */
    @Expose
    private String id;
    @Expose
    private String paymentmode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaymentmode() {
        return paymentmode;
    }

    public void setPaymentmode(String paymentmode) {
        this.paymentmode = paymentmode;
    }
}
