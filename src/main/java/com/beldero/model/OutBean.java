/*
 * Gson mapping for a summary reply: three totals as display text, three matching Integer totals
 * and a list of Data rows. The text totals start as "₹ 0.0", so a reply that omits them still
 * gives a displayable value. The Integer totals and the list stay null when their keys are
 * missing. The accessors only pass values through, and nothing here keeps the text and Integer
 * totals consistent with each other.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutBean {

    @SerializedName("totalamtgiven")
    @Expose
    private String totalamtgiven = "₹ 0.0";
    @SerializedName("totalamtreceived")
    @Expose
    private String totalamtreceived = "₹ 0.0";
    @SerializedName("totalamtoutstanding")
    @Expose
    private String totalamtoutstanding = "₹ 0.0";
    /**
     * Boxed Integer rather than int, so an absent key leaves null, which callers must check before
     * unboxing.
     */
    @SerializedName("dectotalamtgiven")
    @Expose
    private Integer dectotalamtgiven;
    @SerializedName("dectotalamtoutstanding")
    @Expose
    private Integer dectotalamtoutstanding;
    @SerializedName("dectotalamtreceived")
    @Expose
    private Integer dectotalamtreceived;
    /**
     * Null until set or filled from the "data" key. Callers get null, not an empty list, when the
     * key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public String getTotalamtgiven() {
        return totalamtgiven;
    }

    public void setTotalamtgiven(String totalamtgiven) {
        this.totalamtgiven = totalamtgiven;
    }

    public String getTotalamtreceived() {
        return totalamtreceived;
    }

    public void setTotalamtreceived(String totalamtreceived) {
        this.totalamtreceived = totalamtreceived;
    }

    public String getTotalamtoutstanding() {
        return totalamtoutstanding;
    }

    public void setTotalamtoutstanding(String totalamtoutstanding) {
        this.totalamtoutstanding = totalamtoutstanding;
    }

    public Integer getDectotalamtgiven() {
        return dectotalamtgiven;
    }

    public void setDectotalamtgiven(Integer dectotalamtgiven) {
        this.dectotalamtgiven = dectotalamtgiven;
    }

    public Integer getDectotalamtoutstanding() {
        return dectotalamtoutstanding;
    }

    public void setDectotalamtoutstanding(Integer dectotalamtoutstanding) {
        this.dectotalamtoutstanding = dectotalamtoutstanding;
    }

    public Integer getDectotalamtreceived() {
        return dectotalamtreceived;
    }

    public void setDectotalamtreceived(Integer dectotalamtreceived) {
        this.dectotalamtreceived = dectotalamtreceived;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }


}
