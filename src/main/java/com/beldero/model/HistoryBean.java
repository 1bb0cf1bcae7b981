/*
 * Holds one history row as exposed String fields that default to "", and its two refund getters
 * turn the stored codes into status labels. Gson reads and writes the fields themselves, so JSON
 * keeps the raw values and only callers of those getters see the labels. A date format and a Date
 * sit alongside the fields without @Expose.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HistoryBean extends BaseSerializable{
	
	public java.text.SimpleDateFormat getForm() {
		return form;
	}


	public void setForm(java.text.SimpleDateFormat form) {
		this.form = form;
	}


	public Date getDate() {
		return date;
	}


	public void setDate(Date date) {
		this.date = date;
	}


	/**
	 * Because every field starts as "", the refund getters can call equals without a null check,
	 * unless a setter or a JSON null has stored null.
	 */
	@Expose private String timestamp = "";
	@Expose private String summary = "";
	@Expose private String amt = "";
	@Expose private String mn = "";
	@Expose private String deduction = "";
	@Expose private String opbalance = "";
	@Expose private String balance = "";
	@Expose private String status = "";
	@Expose private String isrefundrequest = "";
	@Expose private String isrefundprocessed = "";
	@Expose private String tranid = "";
	@Expose private String opname = "";
	@Expose private String comm = "";
	
	/**
	 * The pattern reads a date, a literal T, then 24-hour time to whole seconds, with no zone or
	 * fraction. SimpleDateFormat keeps mutable state, so this instance should not be used from
	 * several threads at once.
	 */
	SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	Date date = null;
	
	public String getTimestamp() {
		return timestamp;
	}


	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}


	public String getSummary() {
		return summary;
	}


	public void setSummary(String summary) {
		this.summary = summary;
	}


	public String getAmt() {
		return amt;
	}


	public void setAmt(String amt) {
		this.amt = amt;
	}


	public String getMn() {
		return mn;
	}


	public void setMn(String mn) {
		this.mn = mn;
	}


	public String getDeduction() {
		return deduction;
	}


	public void setDeduction(String deduction) {
		this.deduction = deduction;
	}


	public String getOpbalance() {
		return opbalance;
	}


	public void setOpbalance(String opbalance) {
		this.opbalance = opbalance;
	}


	public String getBalance() {
		return balance;
	}


	public void setBalance(String balance) {
		this.balance = balance;
	}
	
	public String getStatus() {
		return status;
	}


	public void setStatus(String status) {
		this.status = status;
	}


	public String getIsrefundrequest() {
		// Only the exact text "true" maps to "Pending", while "TRUE", "" and any other value give
		// "Complain". A stored null throws NullPointerException here.
		if(isrefundrequest.equals("true")){
			return "Pending";
		}else{
			return "Complain";
		}
		
	}


	public void setIsrefundrequest(String isrefundrequest) {
		this.isrefundrequest = isrefundrequest;
	}


	public String getIsrefundprocessed() {
		// The checks run in order. "0" counts as pending only when isrefundrequest is exactly
		// "true", so "0" with "false" falls through to "Complain". "1" and "2" map to their labels
		// whatever the request flag holds.
		if(isrefundprocessed.equals("0") && isrefundrequest.equals("true")){
			return "Pending...";
		}else if(isrefundprocessed.equals("1")){
			return "Accepted";
		}else if(isrefundprocessed.equals("2")){
			return "Complain Solved";
		}else{
			return "Complain";
		}
	}


	public void setIsrefundprocessed(String isrefundprocessed) {
		this.isrefundprocessed = isrefundprocessed;
	}


	public String getTranid() {
		return tranid;
	}


	public void setTranid(String tranid) {
		this.tranid = tranid;
	}


	public String getOpname() {
		return opname;
	}


	public void setOpname(String opname) {
		this.opname = opname;
	}


	public String getComm() {
		return comm;
	}


	public void setComm(String comm) {
		this.comm = comm;
	}

	

	
}
