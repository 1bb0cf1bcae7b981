/*
 * Shows an account summary report for a chosen date range, requested from the server when the
 * screen opens and again whenever the view button is pressed. Two text fields hold the start and
 * end dates picked through date dialogs, and loadMainreport sends their text with the session's
 * API token to the main report endpoint behind a blocking progress dialog. Replies come back
 * through onStatus. "RPM" fills the main panel from Constant.REPORT and, when the session enables
 * a separate DMR balance, chains a second request whose "RPD" reply fills the DMR panel from
 * Constant.REPORTDMR. Any other status shows a warning dialog carrying the server's message.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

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
 * The activity is its own click handler for the date and view buttons, and its own
 * RequestListener, so both report requests report back into onStatus.
 */
public class TodayReportActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Logged to Crashlytics before each recorded exception, so crash reports show which screen
     * failed.
     */
    public static final String TAG = "TodayReportActivity";
    /**
     * Set in onCreate; it stays null until then, so nothing that builds dialogs may run earlier.
     */
    public Context CONTEXT ;
    /**
     * Points at this activity and is handed to the request singletons as the callback target for
     * onStatus.
     */
    public RequestListener requestListener;
    public SessionManager session;
    public ProgressDialog pDialog;
    public Calendar calendar;
    public Toolbar toolbar;
    /**
     * Placeholder start-date values that onCreate overwrites with today. MM1 is zero-based like
     * Calendar.MONTH, because DatePickerDialog expects that form when it opens.
     */
    public int DD1 = 1, MM1 = 1, YYYY1 = 2025;
    /**
     * End-date counterpart of the fields above, with the same zero-based month.
     */
    public int DD2 = 1, MM2 = 1, YYYY2 = 2025;
    public DatePickerDialog fromDatePickerDialog;
    public DatePickerDialog toDatePickerDialog;
    public TextView dt1, dt2, user, main, ver, main_openingbal, main_closingbalance, main_addbalance, main_baltransfer, main_totalrecharge;
    public TextView main_addoldrefund, main_commission, main_surcharge;
    public TextView dmr_openingbal, dmr_closingbalance, dmr_addbalance, dmr_baltransfer, dmr_totalrecharge;
    public TextView dmr_addoldrefund, dmr_commission, dmr_surcharge;
    public TextView credit_debit;
    public LinearLayout linearLayout_main, linearLayout_dmr;


    static {
        // Lets AppCompat inflate vector drawables referenced through resources. It sits in a
        // static block so it takes effect before any instance inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden on entry, since the screen takes no typed input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_report);

        CONTEXT = TodayReportActivity.this ;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        pDialog = new ProgressDialog(CONTEXT);
        // Not cancellable, so the user cannot dismiss it while a request is in flight. Only
        // hideDialog, called from onStatus, closes it.
        pDialog.setCancelable(false);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(CONTEXT.getResources().getString(R.string.title_detailed));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow behaves exactly like the system back button.
                onBackPressed();
            }
        });

        // The date-selection row is shown only for the Franchise, SDealer, MDealer and Dealer
        // roles. Every other role sees only today's report loaded below.
        if (session.getUSER_ROLE().equals("Franchise") || session.getUSER_ROLE().equals("SDealer") || session.getUSER_ROLE().equals("MDealer") || session.getUSER_ROLE().equals("Dealer")) {
            findViewById(R.id.cal).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.cal).setVisibility(View.GONE);
        }
        // Both picker states start at today. For example, in March Calendar.MONTH gives 2, which
        // DatePickerDialog reads as March.
        calendar = Calendar.getInstance();
        DD1 = calendar.get(Calendar.DAY_OF_MONTH);
        MM1 = calendar.get(Calendar.MONTH);
        YYYY1 = calendar.get(Calendar.YEAR);
        DD2 = calendar.get(Calendar.DAY_OF_MONTH);
        MM2 = calendar.get(Calendar.MONTH);
        YYYY2 = calendar.get(Calendar.YEAR);

        dt1 = findViewById(R.id.dt1);
        dt2 = findViewById(R.id.dt2);
        user = findViewById(R.id.user);

        linearLayout_main = findViewById(R.id.account_main);
        main = findViewById(R.id.main);
        main_openingbal = findViewById(R.id.main_openingbal);
        main_closingbalance = findViewById(R.id.main_closingbalance);
        main_addbalance = findViewById(R.id.main_addbalance);
        main_baltransfer = findViewById(R.id.main_baltransfer);
        main_totalrecharge = findViewById(R.id.main_totalrecharge);
        main_addoldrefund = findViewById(R.id.main_addoldrefund);
        main_commission = findViewById(R.id.main_commission);
        main_surcharge = findViewById(R.id.main_surcharge);

        linearLayout_dmr = findViewById(R.id.account_dmr);
        dmr_openingbal = findViewById(R.id.dmr_openingbal);
        dmr_closingbalance = findViewById(R.id.dmr_closingbalance);
        dmr_addbalance = findViewById(R.id.dmr_addbalance);
        dmr_baltransfer = findViewById(R.id.dmr_baltransfer);
        dmr_totalrecharge = findViewById(R.id.dmr_totalrecharge);
        dmr_addoldrefund = findViewById(R.id.dmr_addoldrefund);
        dmr_commission = findViewById(R.id.dmr_commission);
        dmr_surcharge = findViewById(R.id.dmr_surcharge);

        // The main3 section is hidden only for Member and Vendor roles.
        if (session.getUSER_ROLE().equals("Member") || session.getUSER_ROLE().equals("Vendor")) {
            findViewById(R.id.main3).setVisibility(View.GONE);
        } else {
            findViewById(R.id.main3).setVisibility(View.VISIBLE);
        }

        // Both fields show today's date, so the first load covers a single day.
        dt1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(new Date(System.currentTimeMillis())));
        dt2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(new Date(System.currentTimeMillis())));

        findViewById(R.id.date1).setOnClickListener(this);
        findViewById(R.id.date2).setOnClickListener(this);
        findViewById(R.id.btn_view).setOnClickListener(this);

        // The first request reads the field text, not the int fields, so it uses the same
        // formatted dates a later button press would.
        loadMainreport(dt1.getText().toString().trim(), dt2.getText().toString().trim());

    }

    @Override
    public void onClick(View v) {
        try {
            // A date button only opens its picker. Only btn_view triggers a new request, using
            // whatever the fields hold at that moment.
            switch (v.getId()) {
                case R.id.date1:
                    setDateOne();
                    break;
                case R.id.date2:
                    setDateTwo();
                    break;
                case R.id.btn_view:
                    loadMainreport(dt1.getText().toString().trim(), dt2.getText().toString().trim());
                    break;
            }
        } catch (Exception e) {
            // Any exception in a handler is recorded to Crashlytics and printed, and the screen
            // stays open.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void setDateOne() {
        try {
            fromDatePickerDialog = new DatePickerDialog(
                    TodayReportActivity.this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // Builds an "M/d/yyyy" string for the deprecated Date(String) parser.
                            // The picker's month is zero-based, hence +1: picking 5 March 2025
                            // gives monthOfYear 2 and the string "3/5/2025".
                            Date date = new Date((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                            dt1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(date));
                            // Saved so the next time the start picker opens, it starts on the date
                            // just chosen.
                            YYYY1 = year;
                            MM1 = monthOfYear;
                            DD1 = dayOfMonth;
                        }

                    }, YYYY1, MM1, DD1);
            fromDatePickerDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void setDateTwo() {
        try {
            toDatePickerDialog = new DatePickerDialog(
                    TodayReportActivity.this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // Same conversion as the start picker: zero-based month plus one,
                            // parsed as month/day/year, then formatted for display.
                            Date date = new Date((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                            dt2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(date));
                            // Saved so the end picker reopens on the last chosen end date.
                            YYYY2 = year;
                            MM2 = monthOfYear;
                            DD2 = dayOfMonth;
                        }

                    }, YYYY2, MM2, DD2);
            toDatePickerDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Sends the main report request with the token, both date strings and a format value, all
     * keyed by names the session supplies. The URL is the domain, then the v5 segment, then the
     * report path. Without a network it shows a warning with empty button callbacks and sends
     * nothing. In that case the progress dialog is never shown, so no reply is needed to close it.
     */
    public final void loadMainreport(final String datefrom, final String dateto) {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                // Shown before the request so that the hideDialog call at the start of onStatus
                // always has something to close.
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_DATE_ONE(), datefrom);
                params.put(session.PARAM_DATE_TWO(), dateto);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The reply arrives asynchronously in onStatus through requestListener, not as a
                // return value.
                ReportMainRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + session.TODAYSREPORT_URL(), params);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() { }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() { }
                        })
                        .build();
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Mirrors loadMainreport but calls the DMR endpoint through ReportDmrRequest. It is called
     * only from onStatus after a successful main report, and its reply arrives with status "RPD".
     */
    public final void loadDmrreport(final String datefrom, final String dateto) {
        try {
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage(getResources().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_DATE_ONE(), datefrom);
                params.put(session.PARAM_DATE_TWO(), dateto);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // Uses the same session domain and v5 prefix as the main request; only the path
                // differs.
                ReportDmrRequest.getInstance(CONTEXT).serverRequest(requestListener, session.getDomain() + session.getV5() + session.TODAYSREPORT_DMR_URL(), params);
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() { }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() { }
                        })
                        .build();
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Routes every reply from both requests: RPM for the main report, RPD for the DMR report, and
     * anything else as an error dialog. The progress dialog is hidden first on every path.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
            if (status.equals("RPM")) {
                setMainTextView();
                // The session preference is compared as the literal string "true"; any other value
                // keeps the single combined panel.
                if (session.getPrefEnableSeparatedmrbalance().equals("true")) {
                    // Chains the DMR request with the fields' current text, and the progress
                    // dialog is shown again until the RPD reply arrives.
                    loadDmrreport(dt1.getText().toString().trim(), dt2.getText().toString().trim());
                    // The DMR panel is made visible before its data arrives, so it shows its
                    // previous contents until setDMRTextView runs.
                    linearLayout_dmr.setVisibility(View.VISIBLE);
                    // The heading switches to the "main" label only when a separate DMR panel sits
                    // below it.
                    main.setText(CONTEXT.getResources().getString(R.string.Account_Reports_Main));
                } else {
                    linearLayout_dmr.setVisibility(View.GONE);
                    main.setText(CONTEXT.getResources().getString(R.string.Account_Reports));

                }

            } else if (status.equals("RPD")) {
                // Filled only in reply to the chained request, so this status follows an RPM
                // reply.
                setDMRTextView();
            } else if (status.equals("ERROR")) {
                // The ERROR branch and the catch-all branch build the same warning dialog, each
                // showing the message passed in.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() { }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {}
                        })
                        .build();

            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() { }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() { }
                        })
                        .build();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void showDialog() {
        // The guard prevents a second show call while the chained DMR request reuses the same
        // dialog.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        // Dismisses only if showing, so a reply that arrives after the dialog has closed is
        // harmless.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Copies every main-account field from the static Constant.REPORT into its TextView and
     * reveals the panel. Any exception, including one from an unset Constant.REPORT, is logged
     * rather than thrown.
     */
    public final void setMainTextView() {
        try {
            linearLayout_main.setVisibility(View.VISIBLE);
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
     * Copies the DMR figures from the static Constant.REPORTDMR. It has no user field because the
     * main panel already shows the user.
     */
    public final void setDMRTextView() {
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
