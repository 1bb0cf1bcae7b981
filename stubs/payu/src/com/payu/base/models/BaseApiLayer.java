/*
 * Stand-in (PayU base, later release): what a checkout asks of the payment service. The served
 * release's abstract members stay (its PayUbizApiLayer implements them); the later members the
 * checkout parts call are open here and done by the api layer that talks to PayU's servers
 * (com.payu.checkoutpro.layers.PayUServerApiLayer). Java, as the checkout parts call its getters
 * both ways.
 */
package com.payu.base.models;

import android.app.Activity;
import com.payu.base.listeners.BaseTransactionListener;
import com.payu.base.listeners.OnCardBinInfoListener;
import com.payu.base.listeners.OnCheckOfferDetailsListener;
import com.payu.base.listeners.OnDeleteSavedOptionListener;
import com.payu.base.listeners.OnEmiDetailsListener;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.listeners.OnFetchPaymentOptionsListener;
import com.payu.base.listeners.OnIFSCDetailsListener;
import com.payu.base.listeners.OnLookupApiListener;
import com.payu.base.listeners.VerifyServiceListener;
import com.payu.ui.model.listeners.ValidateOfferResultListener;
import java.util.HashMap;

public abstract class BaseApiLayer {
    private PayUPaymentParams payUPaymentParams;
    private BaseConfig config;

    public BaseApiLayer(PayUPaymentParams payUPaymentParams, BaseConfig config) {
        this.payUPaymentParams = payUPaymentParams;
        this.config = config;
    }

    public BaseConfig getConfig() { return config; }
    public void setConfig(BaseConfig config) { this.config = config; }
    public PayUPaymentParams getPayUPaymentParams() { return payUPaymentParams; }
    public void setPayUPaymentParams(PayUPaymentParams params) { this.payUPaymentParams = params; }

    public abstract void connectListener(Activity activity, BaseTransactionListener listener);
    public abstract void fetchPaymentOptions(OnFetchPaymentOptionsListener listener);
    public abstract void makePayment(PaymentModel paymentModel, PayuToolbar toolbar);
    public abstract void getCardBinInfo(String cardNumber, OnCardBinInfoListener listener);
    public abstract void getImageForPaymentOption(ImageParam imageParam, OnFetchImageListener listener);
    public abstract void verifyEligibilityAPI(PaymentOption paymentOption, VerifyServiceListener listener);
    public abstract void emiDetails(OnEmiDetailsListener listener);
    public void reset() {}
    public abstract void deleteSavedOption(PaymentOption paymentOption, OnDeleteSavedOptionListener listener);
    public abstract void checkOfferDetails(PaymentOption paymentOption, OnCheckOfferDetailsListener listener);
    public abstract void callLookupApi(CardOption cardOption, OnLookupApiListener listener);
    public abstract void fetchIFSCDetails(String ifsc, OnIFSCDetailsListener listener);
    public abstract void getBalanceFromSodexo(OnFetchPaymentOptionsListener listener);

    /** makes the payment the user chose on the checkout */
    public void updatePaymentState(PaymentModel paymentModel, PayuToolbar toolbar) {
        makePayment(paymentModel, toolbar);
    }

    /** the user's saved options (global vault); the answer comes to listener */
    public void fetchGvQuickPay(HashMap<String, String> info, boolean isRefresh, OnFetchPaymentOptionsListener listener) {
        listener.onQuickOptionsFetched(null, false);
    }

    /** checks an offer for a payment option; the answer comes to listener */
    public void validateOfferDetails(String category, String offerKey, String bankCode, String cardBin, Object userParam,
                                     ValidateOfferResultListener listener) {}

    /** the balance of a closed loop wallet; the answer comes to listener */
    public void fetchBalanceForOlw(OlwPaymentOption option, String message, String bankCode,
                                   OnFetchPaymentOptionsListener listener) {
        ErrorResponse error = new ErrorResponse();
        error.setErrorMessage("Wallet balance is not available");
        listener.onError(error);
    }
}
