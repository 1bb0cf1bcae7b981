package com.beldero.model;

import com.google.gson.annotations.Expose;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LastTenBean extends BaseSerializable {

	/**
	 * Not exposed; neither this formatter nor the date below is used in the shown code.
	 */
	SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	Date date = null;

	/**
	 * All fields stay null until set or deserialized.
	 */
	@Expose
	private String providername = null;
	@Expose
	private String mn = null;
	@Expose
	private String amt = null;
	@Expose
	private String deduction = null;
	@Expose
	private String balance = null;
	@Expose
	private String optranid = null;
	@Expose
	private String status = null;
	@Expose
	private String timestamp = null;
	@Expose
	private String isrefundrequest = null;
	@Expose
	private String isrefundprocessed = null;
	@Expose
	private String reqid = null;
	@Expose
	private String tranid = null;

	public String getProvidername() {
		return providername;
	}

	public void setProvidername(String providername) {
		this.providername = providername;
	}

	public String getMn() {
		return mn;
	}

	public void setMn(String mn) {
		this.mn = mn;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getDeduction() {
		return deduction;
	}

	public void setDeduction(String deduction) {
		this.deduction = deduction;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getOptranid() {
		return optranid;
	}

	public void setOptranid(String optranid) {
		this.optranid = optranid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	// Returns a display label rather than the raw flag
	public String getIsrefundrequest() {
		// A flag that was never set, or any value other than exactly "true", yields
		// "Request Refund".
		if ("true".equals(isrefundrequest))
			return "Pending";
		else
			return "Request Refund";
	}

	public void setIsrefundrequest(String isrefundrequest) {
		this.isrefundrequest = isrefundrequest;
	}

	// Maps the refund state code ("0", "1", "2") to a display label
	public String getIsrefundprocessed() {
		// Code "0" reads as pending only while a refund request is also "true"; otherwise "0"
		// falls through to "Request Refund". A null field matches no code.
		if ("0".equals(isrefundprocessed) && "true".equals(isrefundrequest))
			return "Pending...";
		else if ("1".equals(isrefundprocessed))
			return "Accepted";
		else if ("2".equals(isrefundprocessed))
			return "Decliened";
		else
			return "Request Refund";
	}

	public void setIsrefundprocessed(String isrefundprocessed) {
		this.isrefundprocessed = isrefundprocessed;
	}

	public String getReqid() {
		return reqid;
	}

	public void setReqid(String reqid) {
		this.reqid = reqid;
	}

	public String getTranid() {
		return tranid;
	}

	public void setTranid(String tranid) {
		this.tranid = tranid;
	}

}
