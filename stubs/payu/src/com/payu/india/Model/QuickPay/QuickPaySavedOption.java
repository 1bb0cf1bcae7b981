/* Stand-in (PayU core, later release): one saved payment option of a user, as the quick pay reply lists it. */
package com.payu.india.Model.QuickPay;

public class QuickPaySavedOption {
    private String category;
    private String ibiboCode;
    private boolean isPgUP;
    private boolean isTokenTxn;
    private String paymentType = "";
    private String pgDetails;
    private String pgTitle;
    private String phoneNumber;
    private String userCredential;

    public QuickPaySavedOption(String category, String ibiboCode, boolean isPgUP, boolean isTokenTxn, String paymentType,
                               String pgDetails, String pgTitle, String phoneNumber, String userCredential) {
        this.category = category;
        this.ibiboCode = ibiboCode;
        this.isPgUP = isPgUP;
        this.isTokenTxn = isTokenTxn;
        this.paymentType = paymentType;
        this.pgDetails = pgDetails;
        this.pgTitle = pgTitle;
        this.phoneNumber = phoneNumber;
        this.userCredential = userCredential;
    }

    public String getCategory() { return category; }
    public String getIbiboCode() { return ibiboCode; }
    public boolean isPgUP() { return isPgUP; }
    public boolean isTokenTxn() { return isTokenTxn; }
    public String getPaymentType() { return paymentType; }
    public String getPgDetails() { return pgDetails; }
    public String getPgTitle() { return pgTitle; }
    public String getPhoneNumber() { return phoneNumber; }
    public String getUserCredential() { return userCredential; }
}
