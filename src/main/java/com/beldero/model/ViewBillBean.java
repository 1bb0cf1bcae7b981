/*
 * Gson model for a bill lookup reply: a response code and status message, customer and bill
 * details, and the payment fields acceptPayment, acceptPartPay and maxBillAmount. Each field's
 * @SerializedName fixes its JSON key, so renaming a Java field does not change the key it reads.
 * The fields are public as well as having getters and setters, so callers can bypass the
 * accessors. Both routes read and write the same storage.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewBillBean extends BaseSerializable
{
    /**
     * No initializers, so any key absent from the JSON leaves its field null and callers must
     * check before use.
     */
    @Expose
    @SerializedName("response")
    public String response;

    @Expose
    @SerializedName("statusMessage")
    public String statusMessage;

    @Expose
    @SerializedName("customername")
    public String customername;

    /**
     * Amounts and dates are kept as the received text; nothing here parses them or compares
     * billAmount with maxBillAmount.
     */
    @Expose
    @SerializedName("billAmount")
    public String billAmount;

    @Expose
    @SerializedName("billnumber")
    public String billnumber;

    @Expose
    @SerializedName("dueDate")
    public String dueDate;
    @Expose
    @SerializedName("billdate")
    public String billdate;
    @Expose
    @SerializedName("billperiod")
    public String billperiod;

    /**
     * These flags stay strings, and the class gives them no meaning or relation to each other.
     */
    @Expose
    @SerializedName("acceptPayment")
    public String acceptPayment;
    @Expose
    @SerializedName("acceptPartPay")
    public String acceptPartPay;
    @Expose
    @SerializedName("maxBillAmount")
    public String maxBillAmount;

    public String getBillperiod() {
        return billperiod;
    }

    public void setBillperiod(String billperiod) {
        this.billperiod = billperiod;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getBillnumber() {
        return billnumber;
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getMaxBillAmount() {
        return maxBillAmount;
    }

    public void setMaxBillAmount(String maxBillAmount) {
        this.maxBillAmount = maxBillAmount;
    }

    public String getAcceptPartPay() {
        return acceptPartPay;
    }

    public void setAcceptPartPay(String acceptPartPay) {
        this.acceptPartPay = acceptPartPay;
    }

    public String getAcceptPayment() {
        return acceptPayment;
    }

    public void setAcceptPayment(String acceptPayment) {
        this.acceptPayment = acceptPayment;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
