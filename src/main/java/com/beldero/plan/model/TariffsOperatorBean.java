package com.beldero.plan.model;

/**
 * A mobile operator of the plan service: its name, its code, and its simple-plan and R-offer
 * values (empty where that list is not offered).
 */
public class TariffsOperatorBean {

    /**
     * id is only set here; the other four values are read through getters.
     */
    private String id;
    private String operator;
    private String code;
    /**
     * simple and roffer are kept as received text; nothing here tells an empty value from one
     * never set.
     */
    private String simple;
    private String roffer;

    public void setId(String id) {
        this.id = id;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSimple() {
        return simple;
    }

    public void setSimple(String simple) {
        this.simple = simple;
    }

    public String getRoffer() {
        return roffer;
    }

    public void setRoffer(String roffer) {
        this.roffer = roffer;
    }
}
