/*
 * Keeps the program's shared data in public static fields. Each list starts empty and each report
 * or outstanding bean starts as a fresh instance when the class loads, so callers can add to or
 * read any field without a null check. No field is final, so any code may clear, fill or replace a
 * list, and every caller sees the same object for the life of the class loader. Nothing here
 * guards access across threads, so callers that touch a field from more than one thread must
 * coordinate that themselves.
 */
package com.beldero.utils;

import com.beldero.dthconnmodel.PackageModel;
import com.beldero.model.AddInfo;
import com.beldero.model.BankBean;
import com.beldero.model.BannerModel;
import com.beldero.model.Commission;
import com.beldero.model.Data;
import com.beldero.model.DataDetails;
import com.beldero.model.DownActiveListBean;
import com.beldero.model.DownLineBean;
import com.beldero.model.FieldOneContent;
import com.beldero.model.FundReceivedBean;
import com.beldero.model.FundTransferBean;
import com.beldero.model.GetOperatorBean;
import com.beldero.model.HistoryBean;
import com.beldero.model.LastLogin;
import com.beldero.model.LastTenBean;
import com.beldero.model.MyRequestsListBean;
import com.beldero.model.NoticeBean;
import com.beldero.model.OutBean;
import com.beldero.model.OutDetailsBean;
import com.beldero.model.PackageBean;
import com.beldero.model.PaymentBean;
import com.beldero.model.PaymentModeBean;
import com.beldero.model.ProviderTypes;
import com.beldero.model.QueRechargeBean;
import com.beldero.model.ReportDmrBean;
import com.beldero.model.ReportMainBean;
import com.beldero.model.RoleTypeBean;
import com.beldero.plan.model.StateListBean;
import com.beldero.plan.model.TariffsListBean;
import com.beldero.model.TransactionBean;
import com.beldero.model.UserListBean;
import com.beldero.model.ViewBillBean;
import com.beldero.model.WalletQRCode;
import com.beldero.model.WinnerBean;
import com.beldero.notificationModel.NotificationsMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members and no declared constructor, and its fields are read and written
 * directly rather than through accessors.
 */
public class Constant {


    /**
     * Because the field is not final, assigning a new list replaces it for every later reader,
     * while code that kept the old reference goes on seeing the old list.
     */
    public static List<HistoryBean>HISTORY=new ArrayList<>();
    public static List<GetOperatorBean>OP=new ArrayList<>();
    public static List<ViewBillBean>BILL=new ArrayList<>();
    public static List<AddInfo>ADDINFO=new ArrayList<>();
    public static List<TransactionBean>TRANS=new ArrayList<>();
    public static List<NoticeBean>NOTICES=new ArrayList<>();
    public static List<BankBean>BANK=new ArrayList<>();
    public static List<Commission>COMMISSION=new ArrayList<>();
    public static List<PaymentModeBean>PAYMENTMODE=new ArrayList<>();
    public static List<UserListBean>USELIST=new ArrayList<>();
    public static List<MyRequestsListBean>MYREQUESTS=new ArrayList<>();

    public static List<PaymentBean>PAYMENT=new ArrayList<>();

    /**
     * Uses the same element type as USELIST but is a separate list, so filling or clearing one
     * leaves the other unchanged.
     */
    public static List<UserListBean>DOWNLINE_USER=new ArrayList<>();
    public static List<DownLineBean>DOWNLINE=new ArrayList<>();

    /**
     * The ten numbered lists and AMT_CONT share one element type; nothing here links a list to a
     * particular field or screen.
     */
    public static List<FieldOneContent>ONE=new ArrayList<>();
    public static List<FieldOneContent>TWO=new ArrayList<>();
    public static List<FieldOneContent>THREE=new ArrayList<>();
    public static List<FieldOneContent>FOUR=new ArrayList<>();
    public static List<FieldOneContent>FIVE=new ArrayList<>();
    public static List<FieldOneContent>SIX=new ArrayList<>();
    public static List<FieldOneContent>SEVEN=new ArrayList<>();
    public static List<FieldOneContent>EIGHT=new ArrayList<>();
    public static List<FieldOneContent>NINE=new ArrayList<>();
    public static List<FieldOneContent>TEN=new ArrayList<>();
    public static List<FieldOneContent>AMT_CONT=new ArrayList<>();

    public static List<NotificationsMsg> NOTIFICATIONS=new ArrayList<>();

    /**
     * Unlike the lists, these are single objects created eagerly with no-argument constructors, so
     * resetting one means assigning a new instance rather than clearing it.
     */
    public static ReportMainBean REPORT=new ReportMainBean();
    public static ReportDmrBean REPORTDMR=new ReportDmrBean();

    public static List<LastTenBean> LASTTEN=new ArrayList<>();
    public static List<RoleTypeBean>ROLE=new ArrayList<>();
    public static List<PackageBean> PACKAGE=new ArrayList<>();

    public static OutBean OUTSTAND=new OutBean();
    public static List<Data>DATA=new ArrayList<>();

    /**
     * A separate instance from OUTSTAND and of a different type, so updating one does not change
     * the other.
     */
    public static OutDetailsBean OUTSTAND_DETAILS=new OutDetailsBean();

    public static List<DataDetails> DATA_DETAILS=new ArrayList<>();
    public static List<WinnerBean>WINNER=new ArrayList<>();
    /**
     * Holds a different element type from PACKAGE, so the two lists cannot be used in place of
     * each other.
     */
    public static List<PackageModel>DTHPACKAGE=new ArrayList<>();
    public static List<BannerModel>BANNER=new ArrayList<>();

    public static List<StateListBean>STATE=new ArrayList<>();
    public static List<TariffsListBean>TARIFFS_MOBILE=new ArrayList<>();
    public static List<WalletQRCode>WALLET_QRCODE=new ArrayList<>();
    public static List<QueRechargeBean>QUE_RECHARGE=new ArrayList<>();
    public static List<FundTransferBean>FUND_TRANSFER=new ArrayList<>();
    public static List<FundReceivedBean>FUND_RECEIVED=new ArrayList<>();
    public static List<LastLogin>LASTLOGIN=new ArrayList<>();

    public static List<ProviderTypes>PROVIDER_TYPES=new ArrayList<>();
    public static List<DownActiveListBean>DOWN_ACTIVE=new ArrayList<>();

}
