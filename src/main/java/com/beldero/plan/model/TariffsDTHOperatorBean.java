package com.beldero.plan.model;

/**
 * A DTH operator of the plan service: its name, its code, and its customer-info and plan values
 * (custinfo is empty where no customer lookup is offered).
 */
public class TariffsDTHOperatorBean {

    /**
     * id is only set here; operator, code, custinfo and plan are read through getters.
     */
    private String id;
    private String operator;
    private String code;
    /**
     * Kept as received text; nothing here tells an empty value from one never set.
     */
    private String custinfo;
    private String plan;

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

    public String getCustinfo() {
        return custinfo;
    }

    public void setCustinfo(String custinfo) {
        this.custinfo = custinfo;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }
}
