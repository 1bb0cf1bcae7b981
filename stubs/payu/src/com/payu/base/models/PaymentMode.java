/*
 * Stand-in (PayU base, later release): one payment mode of the checkout (cards, net banking, UPI,
 * wallets ...) with its options. Java, as the checkout parts call it both through getters and as
 * properties; the members of the served release are kept for its classes.
 */
package com.payu.base.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class PaymentMode implements Parcelable {
    private String name;
    private boolean bankDown;
    private Double gst;
    private PaymentType type;
    private String paymentId;
    private boolean paymentModeDown;
    private boolean offerAvailable;
    private ArrayList<PaymentOption> optionDetail;
    private String l1OptionSubText;
    private boolean globalVaultPaymentMode;
    private boolean unlockOptionsTile;
    private boolean offerValid;

    public PaymentMode() {}

    public PaymentMode(PaymentType type) {
        this.type = type;
    }

    public PaymentMode(PaymentType type, String name) {
        this(type);
        this.name = name;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isBankDown() { return bankDown; }
    public void setBankDown(boolean bankDown) { this.bankDown = bankDown; }
    public Double getGst() { return gst; }
    public void setGst(Double gst) { this.gst = gst; }
    public PaymentType getType() { return type; }
    public void setType(PaymentType type) { this.type = type; }
    public String getPaymentId() { return paymentId; }
    public void setPaymentId(String paymentId) { this.paymentId = paymentId; }
    public boolean isPaymentModeDown() { return paymentModeDown; }
    public void setPaymentModeDown(boolean paymentModeDown) { this.paymentModeDown = paymentModeDown; }
    public boolean isOfferAvailable() { return offerAvailable; }
    public void setOfferAvailable(boolean offerAvailable) { this.offerAvailable = offerAvailable; }
    public ArrayList<PaymentOption> getOptionDetail() { return optionDetail; }
    public void setOptionDetail(ArrayList<PaymentOption> optionDetail) { this.optionDetail = optionDetail; }
    public String getL1OptionSubText() { return l1OptionSubText; }
    public void setL1OptionSubText(String l1OptionSubText) { this.l1OptionSubText = l1OptionSubText; }
    public boolean isGlobalVaultPaymentMode() { return globalVaultPaymentMode; }
    public void setGlobalVaultPaymentMode(boolean value) { this.globalVaultPaymentMode = value; }
    public boolean isUnlockOptionsTile() { return unlockOptionsTile; }
    public void setUnlockOptionsTile(boolean value) { this.unlockOptionsTile = value; }
    public boolean isOfferValid() { return offerValid; }
    public void setOfferValid(boolean offerValid) { this.offerValid = offerValid; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type == null ? null : type.name());
        dest.writeString(l1OptionSubText);
        dest.writeTypedList(optionDetail);
    }

    public static final Parcelable.Creator<PaymentMode> CREATOR = new Parcelable.Creator<>() {
        @Override
        public PaymentMode createFromParcel(Parcel source) {
            PaymentMode mode = new PaymentMode();
            mode.name = source.readString();
            String type = source.readString();
            mode.type = type == null ? null : PaymentType.valueOf(type);
            mode.l1OptionSubText = source.readString();
            mode.optionDetail = source.createTypedArrayList(PaymentOption.CREATOR);
            return mode;
        }

        @Override
        public PaymentMode[] newArray(int size) { return new PaymentMode[size]; }
    };
}
