/*
 * Carries one ledger entry with credit, debit, user, balance, payment details, transaction id,
 * time and mode, plus UserName and FirstName, all as exposed Strings. A static comparator sorts
 * entries by FirstName.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

import java.util.Comparator;

/**
 * Unlike the other four beans here, it does not extend BaseSerializable, so it gains none of that
 * type's members or interfaces.
 */
public class FundTransferBean 
{
	@Expose private String CREDIT=null;
	@Expose private String DEBIT=null;
	@Expose private String UserId=null;
	@Expose private String Balance=null;
	@Expose private String paymentinfo=null;
	@Expose private String tranid=null;
	@Expose private String timestamp=null;
	@Expose private String PaymentMode=null;
	/**
	 * UserName and FirstName are capitalised like CREDIT and UserId, so with Gson's default naming
	 * the payload keys must use the same case.
	 */
	@Expose private String UserName=null;
	@Expose private String FirstName=null;
	public String getCREDIT() {
		return CREDIT;
	}
	public void setCREDIT(String cREDIT) {
		CREDIT = cREDIT;
	}
	public String getDEBIT() {
		return DEBIT;
	}
	public void setDEBIT(String dEBIT) {
		DEBIT = dEBIT;
	}
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getBalance() {
		return Balance;
	}
	public void setBalance(String balance) {
		Balance = balance;
	}
	public String getPaymentinfo() {
		return paymentinfo;
	}
	public void setPaymentinfo(String paymentinfo) {
		this.paymentinfo = paymentinfo;
	}
	public String getTranid() {
		return tranid;
	}
	public void setTranid(String tranid) {
		this.tranid = tranid;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public String getPaymentMode() {
		return PaymentMode;
	}
	public void setPaymentMode(String paymentMode) {
		PaymentMode = paymentMode;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getFirstName() {
		return FirstName;
	}
	public void setFirstName(String firstName) {
		FirstName = firstName;
	}
	
	/**
	 * Sorts ascending by FirstName with case-sensitive String.compareTo, so "Zoe" comes before
	 * "adam". A null FirstName on either bean throws NullPointerException and stops the sort.
	 */
	public static Comparator<FundTransferBean> NameComparator = new Comparator<FundTransferBean>() {

		@Override
		public int compare(FundTransferBean Fundbean1, FundTransferBean Fundbean2) {
			String Fund1 = Fundbean1.getFirstName();
			String Fund2 = Fundbean2.getFirstName();

			//ascending order
			return Fund1.compareTo(Fund2);

		}};

	
}
