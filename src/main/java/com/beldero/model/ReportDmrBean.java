/*
 * Holds one user's row of a balance report: the user, a role name, and ten money figures running
 * from opening balance through closing balance, expected closing and difference. Every figure is a
 * String that starts at "0.0", so a row read before any setter runs already shows zeros rather
 * than null. The class does no arithmetic: diff and expectedclosing are stored as given, not
 * computed from the other figures.
 */
package com.beldero.model;

public class ReportDmrBean extends BaseSerializable {
    /**
     * Empty rather than null, so string calls on a fresh row's user or role name cannot hit null
     * unless a setter stores null.
     */
    private String user = "";
    /**
     * Capitalised field name. Its accessors are still getRolename and setRolename, and the setter
     * assigns without this because the parameter name is lower case.
     */
    private String Rolename = "";
    /**
     * Figures are text, so a caller that sums them must parse each one; the "0.0" default parses
     * to zero.
     */
    private String openingbal = "0.0";
    private String addbalance = "0.0";
    private String baltransfer = "0.0";
    private String addoldrefund = "0.0";
    private String commission = "0.0";
    private String surcharge = "0.0";
    private String totalrecharge = "0.0";
    private String closingbalance = "0.0";
    private String expectedclosing = "0.0";
    private String diff = "0.0";

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getRolename() {
        return Rolename;
    }

    public void setRolename(String rolename) {
        Rolename = rolename;
    }

    public String getOpeningbal() {
        return openingbal;
    }

    public void setOpeningbal(String openingbal) {
        this.openingbal = openingbal;
    }

    public String getAddbalance() {
        return addbalance;
    }

    public void setAddbalance(String addbalance) {
        this.addbalance = addbalance;
    }

    public String getBaltransfer() {
        return baltransfer;
    }

    public void setBaltransfer(String baltransfer) {
        this.baltransfer = baltransfer;
    }

    public String getAddoldrefund() {
        return addoldrefund;
    }

    public void setAddoldrefund(String addoldrefund) {
        this.addoldrefund = addoldrefund;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(String surcharge) {
        this.surcharge = surcharge;
    }

    public String getTotalrecharge() {
        return totalrecharge;
    }

    public void setTotalrecharge(String totalrecharge) {
        this.totalrecharge = totalrecharge;
    }

    public String getClosingbalance() {
        return closingbalance;
    }

    public void setClosingbalance(String closingbalance) {
        this.closingbalance = closingbalance;
    }

    public String getExpectedclosing() {
        return expectedclosing;
    }

    public void setExpectedclosing(String expectedclosing) {
        this.expectedclosing = expectedclosing;
    }

    public String getDiff() {
        return diff;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }
}
