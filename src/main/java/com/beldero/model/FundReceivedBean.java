/*
 * Carries one ledger entry with credit, debit, user, balance, payment details, transaction id,
 * time, mode, payer and src_vpa, all as exposed Strings. A static comparator sorts lists of these
 * entries by the payer field.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

import java.util.Comparator;

public class FundReceivedBean extends BaseSerializable
{
	/**
	 * Under Gson's default naming each JSON key equals its field name, so CREDIT, DEBIT, UserId,
	 * Balance and PaymentMode need exactly that capitalisation in the payload.
	 */
	@Expose private String CREDIT=null;
	@Expose private String DEBIT=null;
	@Expose private String UserId=null;
	@Expose private String Balance=null;
	@Expose private String paymentinfo=null;
	@Expose private String tranid=null;
	@Expose private String timestamp=null;
	@Expose private String PaymentMode=null;
	@Expose private String paymentby=null;
	@Expose private String src_vpa;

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
	public String getPaymentby() {
		return paymentby;
	}
	public void setPaymentby(String paymentby) {
		this.paymentby = paymentby;
	}

	public String getSrc_vpa() {
		return src_vpa;
	}

	public void setSrc_vpa(String src_vpa) {
		this.src_vpa = src_vpa;
	}

	/**
	 * Despite its name, this comparator orders entries by paymentby, ascending by
	 * String.compareTo, which is case-sensitive. "Bob" sorts before "alice" because 'B' (66) is
	 * below 'a' (97).
	 */
	public static Comparator<FundReceivedBean> NameComparator = new Comparator<FundReceivedBean>() {

		@Override
		public int compare(FundReceivedBean Fundbean1, FundReceivedBean Fundbean2) {
			// Both beans need a non-null paymentby, because a null on either side makes the
			// comparison throw NullPointerException, which aborts a sort such as Collections.sort.
			String Fund1 = Fundbean1.getPaymentby();
			String Fund2 = Fundbean2.getPaymentby();

			//ascending order
			return Fund1.compareTo(Fund2);

		}};
}
