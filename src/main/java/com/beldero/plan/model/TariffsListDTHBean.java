/*
 * Holds one DTH plan as strings that are set once in the constructor and only read back through
 * getters. Prices stay text, so a caller that sorts or totals them must parse each one itself.
 */
package com.beldero.plan.model;

/**
 * One DTH plan with its price for one, three and six months and one year ("0" where not
 * offered), and its type ("Plan" or "Add-On Pack").
 */
public class TariffsListDTHBean {

    private String one_month;
    private String three_month;
    private String six_month;
    private String one_year;
    private String desc;
    private String plan_name;
    private String last_update;
    private String type;

    /**
     * Values are stored in the order given, so a caller must pass the four prices from the
     * shortest to the longest period, then desc, plan_name, last_update and type. Every parameter
     * is a String, so two swapped arguments still compile and would silently show the wrong price.
     */
    public TariffsListDTHBean(String one_month, String three_month, String six_month, String one_year,
                              String desc, String plan_name, String last_update, String type) {
        this.one_month = one_month;
        this.three_month = three_month;
        this.six_month = six_month;
        this.one_year = one_year;
        this.desc = desc;
        this.plan_name = plan_name;
        this.last_update = last_update;
        this.type = type;
    }

    public String getOne_month() {
        return one_month;
    }

    public String getThree_month() {
        return three_month;
    }

    public String getSix_month() {
        return six_month;
    }

    public String getOne_year() {
        return one_year;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public String getLast_update() {
        return last_update;
    }

    public String getType() {
        return type;
    }
}
