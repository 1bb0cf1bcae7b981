package com.beldero.plan.model;

/**
 * One mobile plan or offer: price, description, validity, last update time and the type (the
 * category or label) it is listed under.
 */
public class TariffsListBean {

    /**
     * All values are fixed at construction and kept as strings, rs included, so the price is not
     * parsed or checked here.
     */
    private String rs;
    private String detail;
    private String validity;
    private String last_update;
    private String type;

    /**
     * Five strings in a fixed order; swapping validity and last_update still compiles.
     */
    public TariffsListBean(String rs, String detail, String validity, String last_update, String type) {
        this.rs = rs;
        this.detail = detail;
        this.validity = validity;
        this.last_update = last_update;
        this.type = type;
    }

    public String getRs() {
        return rs;
    }

    public String getDetail() {
        return detail;
    }

    public String getValidity() {
        return validity;
    }

    public String getLast_update() {
        return last_update;
    }

    public String getType() {
        return type;
    }
}
