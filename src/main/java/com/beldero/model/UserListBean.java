/*
 * Row of a user list holding a login name, display name, two balances, user id, outlet name, lock
 * flag and creator, each as a String with plain accessors.
 */
package com.beldero.model;

public class UserListBean extends BaseSerializable {
    /**
     * Every field starts empty rather than null, so a partly filled row still reads as blank text.
     */
    private String username = "";
    private String name = "";
    /**
     * Balances stay strings. Numeric use needs parsing by the caller, and the empty default does
     * not parse as a number.
     */
    private String balance = "";
    private String dmrbalance = "";
    private String userid = "";
    private String outletname = "";
    /**
     * Stored as given text; no conversion to a boolean happens here.
     */
    private String islocked = "";
    private String createdby = "";



    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDmrbalance() {
        return dmrbalance;
    }

    public void setDmrbalance(String dmrbalance) {
        this.dmrbalance = dmrbalance;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getOutletname() {
        return outletname;
    }

    public void setOutletname(String outletname) {
        this.outletname = outletname;
    }

    public String getIslocked() {
        return islocked;
    }

    public void setIslocked(String islocked) {
        this.islocked = islocked;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }
}
