/*
 * Stand-in (PayU base, later release): one payment option (a bank, wallet, UPI app or handle,
 * card ...) of a payment mode. Java, as the checkout parts call it both through getters and as
 * properties; the members of the served release are kept for its classes that extend it.
 */
package com.payu.base.models;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import java.util.ArrayList;

public class PaymentOption implements Parcelable {
    @NonNull private String bankName = "";
    private boolean bankDown;
    private Bitmap drawable;
    private String offerDetail;
    private String subText;
    private String offerKey;
    private Object otherParams;
    private PaymentType paymentType;
    private CardBinInfo cardBinInfo;
    private Double additionalCharge;
    private Double gst;
    private ArrayList<PaymentOption> optionList;
    private ArrayList<String> verificationModeList;
    private String bankCode;
    private Double gstPercentageValue;
    private String accountNumber;
    private String ifscCode;
    private boolean quickPayTxn;
    private String userAgent;
    private String category;
    private String phoneNumber;
    private String imageURL;
    private String error;

    @NonNull public String getBankName() { return bankName; }
    public void setBankName(@NonNull String bankName) { this.bankName = bankName; }
    public boolean isBankDown() { return bankDown; }
    public boolean getBankDown() { return bankDown; }
    public void setBankDown(boolean bankDown) { this.bankDown = bankDown; }
    public Bitmap getDrawable() { return drawable; }
    public void setDrawable(Bitmap drawable) { this.drawable = drawable; }
    public String getOfferDetail() { return offerDetail; }
    public void setOfferDetail(String offerDetail) { this.offerDetail = offerDetail; }
    public String getSubText() { return subText; }
    public void setSubText(String subText) { this.subText = subText; }
    public String getOfferKey() { return offerKey; }
    public void setOfferKey(String offerKey) { this.offerKey = offerKey; }
    public Object getOtherParams() { return otherParams; }
    public void setOtherParams(Object otherParams) { this.otherParams = otherParams; }
    public PaymentType getPaymentType() { return paymentType; }
    public void setPaymentType(PaymentType paymentType) { this.paymentType = paymentType; }
    public CardBinInfo getCardBinInfo() { return cardBinInfo; }
    public void setCardBinInfo(CardBinInfo cardBinInfo) { this.cardBinInfo = cardBinInfo; }
    public Double getAdditionalCharge() { return additionalCharge; }
    public void setAdditionalCharge(Double additionalCharge) { this.additionalCharge = additionalCharge; }
    public Double getGst() { return gst; }
    public void setGst(Double gst) { this.gst = gst; }
    public ArrayList<PaymentOption> getOptionList() { return optionList; }
    public void setOptionList(ArrayList<PaymentOption> optionList) { this.optionList = optionList; }
    public ArrayList<String> getVerificationModeList() { return verificationModeList; }
    public void setVerificationModeList(ArrayList<String> list) { this.verificationModeList = list; }
    public String getBankCode() { return bankCode; }
    public void setBankCode(String bankCode) { this.bankCode = bankCode; }
    public Double getGstPercentageValue() { return gstPercentageValue; }
    public void setGstPercentageValue(Double value) { this.gstPercentageValue = value; }
    public String getAccountNumber() { return accountNumber; }
    public void setAccountNumber(String accountNumber) { this.accountNumber = accountNumber; }
    public String getIfscCode() { return ifscCode; }
    public void setIfscCode(String ifscCode) { this.ifscCode = ifscCode; }
    public boolean getQuickPayTxn() { return quickPayTxn; }
    public void setQuickPayTxn(boolean quickPayTxn) { this.quickPayTxn = quickPayTxn; }
    public String getUserAgent() { return userAgent; }
    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getImageURL() { return imageURL; }
    public void setImageURL(String imageURL) { this.imageURL = imageURL; }
    public String getError() { return error; }
    public void setError(String error) { this.error = error; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankName);
        dest.writeString(bankCode);
        dest.writeString(paymentType == null ? null : paymentType.name());
        dest.writeValue(additionalCharge);
    }

    public static final Parcelable.Creator<PaymentOption> CREATOR = new Parcelable.Creator<>() {
        @Override
        public PaymentOption createFromParcel(Parcel source) {
            PaymentOption option = new PaymentOption();
            String bankName = source.readString();
            option.bankName = bankName == null ? "" : bankName;
            option.bankCode = source.readString();
            String type = source.readString();
            option.paymentType = type == null ? null : PaymentType.valueOf(type);
            option.additionalCharge = (Double) source.readValue(Double.class.getClassLoader());
            return option;
        }

        @Override
        public PaymentOption[] newArray(int size) { return new PaymentOption[size]; }
    };
}
