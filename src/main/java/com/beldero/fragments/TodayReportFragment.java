/*
 * Shows an account report for the selected user over a from/to date range, with a main panel and
 * an optional DMR panel. When the view is created, both dates default to today and a main report
 * request is sent at once; the view button sends it again with the dates as displayed. Both
 * requests report back to onStatus. A status of "RPM" fills the main panel from Constant.REPORT
 * and, when the session's separate-DMR flag is "true", chains a DMR request whose "RPD" reply
 * fills the DMR panel from Constant.REPORTDMR. One non-cancelable progress dialog covers each
 * request.
 */
package com.beldero.fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.beldero.R;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.RequestListener;
import com.beldero.requestmanager.ReportDmrRequest;
import com.beldero.requestmanager.ReportMainRequest;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The fragment is its own RequestListener, so replies from both the main and the DMR request
 * arrive in onStatus below.
 */
public class TodayReportFragment extends Fragment implements View.OnClickListener, RequestListener { public static final String TAG = TodayReportFragment.class.getSimpleName();
    public DatePickerDialog fromDatePickerDialog;
    public DatePickerDialog toDatePickerDialog;
    public Calendar calendar;
    /**
     * Day, zero-based month (as Calendar.MONTH and DatePicker use it) and year that the from-date
     * picker opens on; the literal defaults are overwritten with today in onCreate.
     */
    public int DD1 = 1, MM1 = 1, YYYY1 = 2017;
    /**
     * Same triple for the to-date picker, kept separately so each picker remembers its own last
     * choice.
     */
    public int DD2 = 1, MM2 = 1, YYYY2 = 2017;
    public TextView dt1, dt2,main,user;
    public TextView main_openingbal,main_closingbalance,main_addbalance,
            main_baltransfer,main_totalrecharge,main_addoldrefund,
            main_commission,main_surcharge;
    public LinearLayout linearLayout_main,linearLayout_dmr;
    public TextView dmr_openingbal,dmr_closingbalance,dmr_addbalance,
            dmr_baltransfer,dmr_totalrecharge,dmr_addoldrefund,
            dmr_commission,dmr_surcharge;
    public TextView ver,credit_debit;
    /**
     * Set to this in onCreate and handed to the request singletons as the callback target.
     */
    public RequestListener requestListener;
    public Toolbar toolbar;
    public ProgressDialog pDialog;
    public SessionManager session;
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the host window gains focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // Created here so it exists before onCreateView uses it to send the first report request.
        session=new SessionManager(getActivity());
        requestListener = this;
        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);
        // Seeds both pickers with today; onCreateView repeats this, so recreating the view resets
        // the pickers to today.
        calendar = Calendar.getInstance();
        DD1 = calendar.get(Calendar.DATE);
        MM1 = calendar.get(Calendar.MONTH);
        YYYY1 = calendar.get(Calendar.YEAR);
        DD2 = calendar.get(Calendar.DATE);
        MM2 = calendar.get(Calendar.MONTH);
        YYYY2 = calendar.get(Calendar.YEAR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_todayreport, container, false);
        // Replaces the dialog built in onCreate; loadMainreport and the hide/show helpers use
        // whichever instance was assigned last.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);
        calendar = Calendar.getInstance();
        DD1 = calendar.get(Calendar.DATE);
        MM1 = calendar.get(Calendar.MONTH);
        YYYY1 = calendar.get(Calendar.YEAR);
        DD2 = calendar.get(Calendar.DATE);
        MM2 = calendar.get(Calendar.MONTH);
        YYYY2 = calendar.get(Calendar.YEAR);
        dt1 = (TextView) v.findViewById(R.id.dt1);
        dt2 = (TextView) v.findViewById(R.id.dt2);
        user = (TextView) v.findViewById(R.id.user);
        linearLayout_main = (LinearLayout) v.findViewById(R.id.account_main);
        main = (TextView) v.findViewById(R.id.main);
        main_openingbal = (TextView) v.findViewById(R.id.main_openingbal);
        main_closingbalance = (TextView) v.findViewById(R.id.main_closingbalance);
        main_addbalance = (TextView) v.findViewById(R.id.main_addbalance);
        main_baltransfer = (TextView) v.findViewById(R.id.main_baltransfer);
        main_totalrecharge = (TextView) v.findViewById(R.id.main_totalrecharge);
        main_addoldrefund = (TextView) v.findViewById(R.id.main_addoldrefund);
        main_commission = (TextView) v.findViewById(R.id.main_commission);
        main_surcharge = (TextView) v.findViewById(R.id.main_surcharge);

        linearLayout_dmr = (LinearLayout) v.findViewById(R.id.account_dmr);
        dmr_openingbal = (TextView) v.findViewById(R.id.dmr_openingbal);
        dmr_closingbalance = (TextView) v.findViewById(R.id.dmr_closingbalance);
        dmr_addbalance = (TextView) v.findViewById(R.id.dmr_addbalance);
        dmr_baltransfer = (TextView) v.findViewById(R.id.dmr_baltransfer);
        dmr_totalrecharge = (TextView) v.findViewById(R.id.dmr_totalrecharge);
        dmr_addoldrefund = (TextView) v.findViewById(R.id.dmr_addoldrefund);
        dmr_commission = (TextView) v.findViewById(R.id.dmr_commission);
        dmr_surcharge = (TextView) v.findViewById(R.id.dmr_surcharge);
        // Both dates start as today. The text of dt1 and dt2 is what gets sent to the server; the
        // int fields only position the pickers.
        this.dt1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(new Date(System.currentTimeMillis())));
        this.dt2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(new Date(System.currentTimeMillis())));
        v.findViewById(R.id.date1).setOnClickListener(this);
        v.findViewById(R.id.date2).setOnClickListener(this);
        v.findViewById(R.id.btn_view).setOnClickListener(this);
        // Runs on every view creation, so coming back to this fragment requests today's report
        // again.
        loadMainreport(session.getPrefSelectusername(),dt1.getText().toString().trim(), dt2.getText().toString().trim());
        return v;
    }
    @Override
    public void onClick(View view) {
        // An exception from any branch is logged to Crashlytics and swallowed, so a failed click
        // leaves the screen as it was.
        try { switch (view.getId()) {
                case R.id.btn_view:
                    loadMainreport(session.getPrefSelectusername(),dt1.getText().toString().trim(), dt2.getText().toString().trim());
                    break;
                case R.id.date1:
                    setDateOne();
                    break;
                case R.id.date2:
                    setDateTwo();
                    break;
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    private void setDateOne() {
        try {
            // Builds a new dialog on each click, opened at the last date chosen or at today.
            fromDatePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // Rebuilds the date with the legacy Date(String) parser in month/day/year
                    // order; monthOfYear is zero-based, hence the +1. For example, monthOfYear 0
                    // and dayOfMonth 5 give "1/5/<year>", read as the fifth of January.
                    Date date = new Date(monthOfYear + 1 + "/" + dayOfMonth + "/" + year);
                    dt1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(date));
                    // Kept so the picker reopens on this date. Nothing here compares it with the
                    // to date; both are sent exactly as displayed.
                    YYYY1 = year;
                    MM1 = monthOfYear;
                    DD1 = dayOfMonth;
                }
            }, YYYY1, MM1, DD1);
            fromDatePickerDialog.show();
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    private void setDateTwo() {
        try {
            // Same flow as setDateOne, but writes dt2 and the second date triple.
            toDatePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    Date date = new Date(monthOfYear + 1 + "/" + dayOfMonth + "/" + year);
                    dt2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(date));
                    YYYY2 = year;
                    MM2 = monthOfYear;
                    DD2 = dayOfMonth;
                }
            }, YYYY2, MM2, DD2);
            toDatePickerDialog.show();
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Sends the API token, the given user, both date strings and the format value, under keys
     * supplied by the session. The reply comes back through onStatus with "RPM" on success.
     */
    public final void loadMainreport(String user,String d1, String d2) {
        try {
            // When the network check fails, no request is sent and no progress dialog is shown;
            // only the warning below appears.
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_USERNAME(), user);
                params.put(session.PARAM_DATE_ONE(), d1);
                params.put(session.PARAM_DATE_TWO(), d2);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The endpoint is the session's domain, then the v5 segment, then the today-report
                // path, joined with no separators added here.
                ReportMainRequest.getInstance(getActivity()).serverRequest(requestListener, session.getDomain() + session.getV5() + session.TODAYSREPORT_URL(), params);
            } else {
                // Both button handlers are empty, so the dialog carries no follow-up action; the
                // user can simply tap the button again later.
                new FancyAlertDialogs.Builder(getActivity()).setBackgroundColor(Color.parseColor(AppConfig.WARNING)).setTitle(getString(R.string.oops)).setMessage(getString(R.string.no_internet_connection)).setNegativeBtnText(getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).build();
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Same parameters as loadMainreport, sent to the DMR endpoint. It is called only from
     * onStatus, after a successful main reply, and only while the separate-DMR flag is "true".
     */
    public final void loadDmrreport(String user,String d1, String d2) {
        try {
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_USERNAME(), user);
                params.put(session.PARAM_DATE_ONE(), d1);
                params.put(session.PARAM_DATE_TWO(), d2);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // A successful reply reaches onStatus with "RPD".
                ReportDmrRequest.getInstance(getActivity()).serverRequest(requestListener, session.getDomain() + session.getV5() + session.TODAYSREPORT_DMR_URL(), params);
            } else {
                new FancyAlertDialogs.Builder(getActivity()).setBackgroundColor(Color.parseColor(AppConfig.WARNING)).setTitle(getString(R.string.oops)).setMessage(getString(R.string.no_internet_connection)).setNegativeBtnText(getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).build();
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    @Override
    public void onStatus(String statusCode, String message) {
        try{
            // Hidden first for every status. On the "RPM" path with DMR enabled, loadDmrreport
            // shows the dialog again right away for the second request.
            hideDialog();
            // "RPM" marks the main report reply. The main panel is filled before any DMR request
            // starts, so the main figures appear even if the DMR request fails.
            if (statusCode.equals("RPM")) {
                setMainTextView();
                // The flag is compared as the exact string "true"; any other value, including
                // "TRUE", hides the DMR panel and uses the plain title.
                if(session.getPrefEnableSeparatedmrbalance().equals("true")) {
                    // Reads the dates from the text views again, so it uses whatever they show
                    // when the main reply arrives.
                    loadDmrreport(session.getPrefSelectusername(), dt1.getText().toString().trim(), dt2.getText().toString().trim());
                    linearLayout_dmr.setVisibility(View.VISIBLE);
                    // With two panels, the main panel gets a title that marks it as the main
                    // account; otherwise the generic report title is used.
                    main.setText(getActivity().getResources().getString(R.string.Account_Reports_Main));
                }else {
                    linearLayout_dmr.setVisibility(View.GONE);
                    main.setText(getActivity().getResources().getString(R.string.Account_Reports));
                }
            } else if (statusCode.equals("RPD")) {
                // "RPD" marks the DMR reply; it only fills the DMR panel and leaves the main panel
                // as it was.
                setDMRTextView();
            } else if (statusCode.equals("ERROR")) {
                // "ERROR" and every other status show the server message in the same warning
                // dialog; the two branches differ only in the status they match.
                new FancyAlertDialogs.Builder(getActivity()).setBackgroundColor(Color.parseColor(AppConfig.WARNING)).setTitle(getString(R.string.oops)).setMessage(message).setNegativeBtnText(getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).OnNegativeClicked(new FancyAlertDialogListener() {@Override public void OnClick() {
                    }
                }).build();
            } else {
                new FancyAlertDialogs.Builder(getActivity()).setBackgroundColor(Color.parseColor(AppConfig.WARNING)).setTitle(getString(R.string.oops)).setMessage(message).setNegativeBtnText(getResources().getString(R.string.cancel)).setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL)).setPositiveBtnText(getResources().getString(R.string.ok)).setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING)).setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible).OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                }).build();
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * The guard stops a second show() while the dialog is already up.
     */
    private void showDialog() {
        if (!pDialog.isShowing()) pDialog.show();
    }
    /**
     * The guard makes the call harmless when no request is pending, for example when a status
     * arrives after the offline branch.
     */
    private void hideDialog() {
        if (pDialog.isShowing()) pDialog.dismiss();
    }
    /**
     * Copies each field of the shared Constant.REPORT object into the main panel at call time, so
     * the panel shows whatever that object holds when "RPM" arrives. Any exception, such as a null
     * report, is logged and leaves the remaining fields unchanged.
     */
    private void setMainTextView() {
        try {
            // Made visible here so the panel appears only after a successful main reply has filled
            // it.
            linearLayout_main.setVisibility(View.VISIBLE);
            // The user label comes from the report itself, not from the username the request sent.
            user.setText(Constant.REPORT.getUser());
            main_openingbal.setText(Constant.REPORT.getOpeningbal());
            main_closingbalance.setText(Constant.REPORT.getClosingbalance());
            main_addbalance.setText(Constant.REPORT.getAddbalance());
            main_baltransfer.setText(Constant.REPORT.getBaltransfer());
            main_totalrecharge.setText(Constant.REPORT.getTotalrecharge());
            main_addoldrefund.setText(Constant.REPORT.getAddoldrefund());
            main_commission.setText(Constant.REPORT.getCommission());
            main_surcharge.setText(Constant.REPORT.getSurcharge());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Mirrors setMainTextView for the DMR panel, reading Constant.REPORTDMR. It also makes that
     * panel visible, though onStatus has already done so when it chained the request.
     */
    private void setDMRTextView() {
        try {
            linearLayout_dmr.setVisibility(View.VISIBLE);
            dmr_openingbal.setText(Constant.REPORTDMR.getOpeningbal());
            dmr_closingbalance.setText(Constant.REPORTDMR.getClosingbalance());
            dmr_addbalance.setText(Constant.REPORTDMR.getAddbalance());
            dmr_baltransfer.setText(Constant.REPORTDMR.getBaltransfer());
            dmr_totalrecharge.setText(Constant.REPORTDMR.getTotalrecharge());
            dmr_addoldrefund.setText(Constant.REPORTDMR.getAddoldrefund());
            dmr_commission.setText(Constant.REPORTDMR.getCommission());
            dmr_surcharge.setText(Constant.REPORTDMR.getSurcharge());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
