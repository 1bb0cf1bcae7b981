/*
 * Gson-mapped per-user summary that carries each amount twice: as a boxed Integer under a "dec"
 * key and as a String under the plain key. The class keeps the two forms independent and never
 * checks that they agree. The remaining fields identify the user and their parent as strings.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    /**
     * The dec amounts are boxed Integers that stay null when their key is absent, and unboxing
     * null to int throws NullPointerException. A fractional JSON value such as 12.5 makes Gson's
     * parse fail instead of rounding.
     */
    @SerializedName("decamtoutstanding")
    @Expose
    private Integer decamtoutstanding;
    @SerializedName("decamtreceived")
    @Expose
    private Integer decamtreceived;
    @SerializedName("decamtgiven")
    @Expose
    private Integer decamtgiven;
    /**
     * The string amounts are copied verbatim from the response and may carry formatting that
     * Integer.parseInt would reject, so the dec fields are the numeric source.
     */
    @SerializedName("amtoutstanding")
    @Expose
    private String amtoutstanding;
    @SerializedName("amtgiven")
    @Expose
    private String amtgiven;
    @SerializedName("amtreceived")
    @Expose
    private String amtreceived;
    @SerializedName("parent")
    @Expose
    private String parent;
    @SerializedName("rolename")
    @Expose
    private String rolename;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("user")
    @Expose
    private String user;


    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getAmtgiven() {
        return amtgiven;
    }

    public void setAmtgiven(String amtgiven) {
        this.amtgiven = amtgiven;
    }

    public String getAmtoutstanding() {
        return amtoutstanding;
    }

    public void setAmtoutstanding(String amtoutstanding) {
        this.amtoutstanding = amtoutstanding;
    }

    public String getAmtreceived() {
        return amtreceived;
    }

    public void setAmtreceived(String amtreceived) {
        this.amtreceived = amtreceived;
    }

    /**
     * The Integer getters return the boxed value unchanged, so a caller writing int x =
     * getDecamtgiven() must first rule out null.
     */
    public Integer getDecamtgiven() {
        return decamtgiven;
    }

    public void setDecamtgiven(Integer decamtgiven) {
        this.decamtgiven = decamtgiven;
    }

    public Integer getDecamtoutstanding() {
        return decamtoutstanding;
    }

    public void setDecamtoutstanding(Integer decamtoutstanding) {
        this.decamtoutstanding = decamtoutstanding;
    }

    public Integer getDecamtreceived() {
        return decamtreceived;
    }

    public void setDecamtreceived(Integer decamtreceived) {
        this.decamtreceived = decamtreceived;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

}
