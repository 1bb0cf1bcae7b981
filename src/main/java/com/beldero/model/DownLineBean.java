/*
 * Holds one transaction record as twelve String fields: user names, amounts, the mn value, status,
 * provider name and type, three identifiers and a timestamp. Each field is marked with Gson's
 * @Expose, so it is written and read even when the Gson instance is built to require that
 * annotation. Values arrive through the setters, through the twelve-argument constructor, or from
 * Gson by way of the no-arg constructor.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

public class DownLineBean extends BaseSerializable{
	
	
	/**
	 * Every field is a String, amounts and the timestamp included, so any arithmetic or date
	 * handling must parse them first, and each field starts as null.
	 */
	@Expose private String username=null;
	
	@Expose private String uname=null;
	
	@Expose private String amountcharged=null;
	
	@Expose private String mn=null;
	
	@Expose private String amt=null;
	
	@Expose private String status=null;
	
	@Expose private String providername=null;
	
	@Expose private String providertype=null;
	
	@Expose private String tranid=null;
	
	@Expose private String reqid=null;
	
	@Expose private String optranid=null;
	
	@Expose private String timestamp=null;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	

	public String getAmountcharged() {
		return amountcharged;
	}

	public void setAmountcharged(String amountcharged) {
		this.amountcharged = amountcharged;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getProvidername() {
		return providername;
	}

	public void setProvidername(String providername) {
		this.providername = providername;
	}

	public String getProvidertype() {
		return providertype;
	}

	public void setProvidertype(String providertype) {
		this.providertype = providertype;
	}

	public String getTranid() {
		return tranid;
	}

	public void setTranid(String tranid) {
		this.tranid = tranid;
	}

	public String getReqid() {
		return reqid;
	}

	public void setReqid(String reqid) {
		this.reqid = reqid;
	}

	public String getOptranid() {
		return optranid;
	}

	public void setOptranid(String optranid) {
		this.optranid = optranid;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
	/**
	 * Sets all twelve fields to null, the same values the initializers give. Gson uses this
	 * constructor when deserializing, so any key absent from the JSON stays null.
	 */
	public DownLineBean() {
		this.username=null;
		this.uname=null;
		this.amountcharged=null;
		this.mn=null;
		this.amt=null;
		this.status=null;
		this.providername=null;
		this.providertype=null;
		this.tranid=null;
		this.reqid=null;
		this.optranid=null;
		this.timestamp=null;
	}
	
	/**
	 * Parameter order does not follow field order: timestamp comes first and username last. new
	 * DownLineBean(a, b, ..., l) puts a into timestamp and l into username. Every parameter is a
	 * String, so passing arguments in field order compiles but stores values in the wrong fields.
	 */
	public DownLineBean(String timestamp,String uname,String amountcharged,String mn,String amt,String status,String providername,String providertype,String tranid,String reqid,String optranid,String username) {
		this.username=username;
		this.uname=uname;
		this.amountcharged=amountcharged;
		this.mn=mn;
		this.amt=amt;
		this.status=status;
		this.providername=providername;
		this.providertype=providertype;
		this.tranid=tranid;
		this.reqid=reqid;
		this.optranid=optranid;
		this.timestamp=timestamp;
	}
	
}
