/*
 * Gson mapping for a detailed reply with the same totals as the summary mapping, but whose "data"
 * key fills a list of DataDetails rows. The three text totals default to "₹ 0.0" for display when
 * the JSON leaves them out. The three Integer totals and the list have no initializer and stay
 * null in that case. Getters and setters store and return values unchanged and do no
 * cross-checking between the text and Integer forms.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutDetailsBean {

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
     * Integer, not int: a missing key gives null rather than 0, so a caller that unboxes it
     * directly would fail on such a reply.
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
     * Remains null, not empty, when the reply has no "data" key, so callers must test for null
     * before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<DataDetails> data = null;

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

    public List<DataDetails> getData() {
        return data;
    }

    public void setData(List<DataDetails> data) {
        this.data = data;
    }


}
