/*
 * Gson-mapped transaction detail that holds a transaction's amounts, a list of AmtCollection
 * entries and a set of denomination strings. Each amount appears both as a boxed Integer under a
 * "dec" key and as a String under the plain key. The Integer form stays null when its key is
 * missing. The class has an implicit no-arg constructor, so Gson runs the field initializers. As a
 * result, each denomination field reads as "" rather than null when its key is missing. All
 * accessors only read or assign fields, and toString concatenates every field, including the
 * nested list, into one debugging string.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataDetails {

    /**
     * tranid, timestamp and denoms are kept as raw strings with no parsing, so a timestamp's
     * format is whatever the response sends.
     */
    @SerializedName("tranid")
    @Expose
    private String tranid;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("denoms")
    @Expose
    private String denoms;
    /**
     * A missing dec key leaves the Integer null, and auto-unboxing it throws NullPointerException,
     * so check for null before arithmetic.
     */
    @SerializedName("decamtreceived")
    @Expose
    private Integer decamtreceived;
    @SerializedName("decamtpending")
    @Expose
    private Integer decamtpending;
    @SerializedName("decamtgiven")
    @Expose
    private Integer decamtgiven;
    /**
     * The string amounts mirror the dec fields as text, and nothing here keeps the two in step
     * after a setter changes one of them.
     */
    @SerializedName("amtreceived")
    @Expose
    private String amtreceived;
    @SerializedName("amtpending")
    @Expose
    private String amtpending;
    @SerializedName("amtgiven")
    @Expose
    private String amtgiven;
    /**
     * amtcollection starts as null, not as an empty list, so a response without the key forces
     * callers to null-check before iterating.
     */
    @SerializedName("amtcollection")
    @Expose
    private List<AmtCollection> amtcollection = null;
    /**
     * The "" default survives only when the key is absent. A key sent as JSON null still
     * overwrites it with null, so callers that test isEmpty() should guard against null too.
     */
    @SerializedName("two_thousand")
    @Expose
    private String two_thousand = "";
    @SerializedName("one_thousand")
    @Expose
    private String one_thousand = "";
    @SerializedName("five_hundred")
    @Expose
    private String five_hundred = "";
    @SerializedName("two_hundred")
    @Expose
    private String two_hundred = "";
    @SerializedName("one_hundred")
    @Expose
    private String one_hundred = "";
    @SerializedName("fifty")
    @Expose
    private String fifty = "";
    @SerializedName("twenty")
    @Expose
    private String twenty = "";
    @SerializedName("ten")
    @Expose
    private String ten = "";
    @SerializedName("five")
    @Expose
    private String five = "";
    @SerializedName("two")
    @Expose
    private String two = "";
    @SerializedName("one")
    @Expose
    private String one = "";

    /**
     * The getters and setters below do plain field reads and writes, with no parsing, defaulting
     * or copying.
     */
    public String getAmtgiven() {
        return amtgiven;
    }

    public void setAmtgiven(String amtgiven) {
        this.amtgiven = amtgiven;
    }

    public String getAmtpending() {
        return amtpending;
    }

    public void setAmtpending(String amtpending) {
        this.amtpending = amtpending;
    }

    public String getAmtreceived() {
        return amtreceived;
    }

    public void setAmtreceived(String amtreceived) {
        this.amtreceived = amtreceived;
    }

    public Integer getDecamtgiven() {
        return decamtgiven;
    }

    public void setDecamtgiven(Integer decamtgiven) {
        this.decamtgiven = decamtgiven;
    }

    public Integer getDecamtpending() {
        return decamtpending;
    }

    public void setDecamtpending(Integer decamtpending) {
        this.decamtpending = decamtpending;
    }

    public Integer getDecamtreceived() {
        return decamtreceived;
    }

    public void setDecamtreceived(Integer decamtreceived) {
        this.decamtreceived = decamtreceived;
    }

    public String getDenoms() {
        return denoms;
    }

    public void setDenoms(String denoms) {
        this.denoms = denoms;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTranid() {
        return tranid;
    }

    public void setTranid(String tranid) {
        this.tranid = tranid;
    }

    /**
     * The list instance itself is returned, and setAmtcollection stores whatever reference it is
     * given, so changes made by a caller show up in this bean.
     */
    public List<AmtCollection> getAmtcollection() {
        return amtcollection;
    }

    public void setAmtcollection(List<AmtCollection> amtcollection) {
        this.amtcollection = amtcollection;
    }

    public String getTwo_thousand() {
        return two_thousand;
    }

    public void setTwo_thousand(String two_thousand) {
        this.two_thousand = two_thousand;
    }

    public String getOne_thousand() {
        return one_thousand;
    }

    public void setOne_thousand(String one_thousand) {
        this.one_thousand = one_thousand;
    }

    public String getFive_hundred() {
        return five_hundred;
    }

    public void setFive_hundred(String five_hundred) {
        this.five_hundred = five_hundred;
    }

    public String getTwo_hundred() {
        return two_hundred;
    }

    public void setTwo_hundred(String two_hundred) {
        this.two_hundred = two_hundred;
    }

    public String getOne_hundred() {
        return one_hundred;
    }

    public void setOne_hundred(String one_hundred) {
        this.one_hundred = one_hundred;
    }

    public String getFifty() {
        return fifty;
    }

    public void setFifty(String fifty) {
        this.fifty = fifty;
    }

    public String getTwenty() {
        return twenty;
    }

    public void setTwenty(String twenty) {
        this.twenty = twenty;
    }

    public String getTen() {
        return ten;
    }

    public void setTen(String ten) {
        this.ten = ten;
    }

    public String getFive() {
        return five;
    }

    public void setFive(String five) {
        this.five = five;
    }

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    /**
     * The output lists the amounts before tranid and the denominations last, rather than in
     * declaration order. The amtcollection list prints through AmtCollection.toString, and a null
     * list prints as amtcollection=null.
     */
    @Override
    public String toString() {
        return "DataDetails{" +
                "amtgiven='" + amtgiven + '\'' +
                ", amtpending='" + amtpending + '\'' +
                ", amtreceived='" + amtreceived + '\'' +
                ", decamtgiven=" + decamtgiven +
                ", decamtpending=" + decamtpending +
                ", decamtreceived=" + decamtreceived +
                ", denoms='" + denoms + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", tranid='" + tranid + '\'' +
                ", amtcollection=" + amtcollection +
                ", two_thousand='" + two_thousand + '\'' +
                ", one_thousand='" + one_thousand + '\'' +
                ", five_hundred='" + five_hundred + '\'' +
                ", two_hundred='" + two_hundred + '\'' +
                ", one_hundred='" + one_hundred + '\'' +
                ", fifty='" + fifty + '\'' +
                ", twenty='" + twenty + '\'' +
                ", ten='" + ten + '\'' +
                ", five='" + five + '\'' +
                ", two='" + two + '\'' +
                ", one='" + one + '\'' +
                '}';
    }
}
