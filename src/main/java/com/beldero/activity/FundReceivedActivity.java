/*
 * Shows a dated statement of received funds with a search filter and an A-to-Z sort. onCreate
 * fills both date fields with today and calls loadHistory. loadHistory checks the network, builds
 * a parameter map and sends it through one of three request managers, chosen by the TYPE extra.
 * The reply comes back through onStatus, which reads the shared static list
 * Constant.FUND_RECEIVED; this class reads and sorts that list but never fills it. setAdapter then
 * binds the list to the RecyclerView and hooks the search field to the adapter's filter.
 */
package com.beldero.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldero.R;
import com.beldero.adapter.FundReceivedAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.Common;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.HistoryListener;
import com.beldero.listener.RecyclerTouchListener;
import com.beldero.listener.RequestListener;
import com.beldero.model.FundReceivedBean;
import com.beldero.model.HistoryBean;
import com.beldero.requestmanager.AEPSRequest;
import com.beldero.requestmanager.AcceptPaymentRequest;
import com.beldero.requestmanager.FundReceivedRequest;
import com.beldero.utils.Constant;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The activity passes itself as the RequestListener for network replies and as the HistoryListener
 * given to the adapter, so replies and row events come back here.
 */
public class FundReceivedActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, HistoryListener {

    public static final String TAG = FundReceivedActivity.class.getSimpleName();
    public int mm, dd, yyyy;
    public DatePickerDialog fromDatePickerDialog, toDatePickerDialog;
    public DatePicker picker;
    public Calendar calendar;
    public SimpleDateFormat dateFormatter;
    /**
     * Start-date picker state. Months are zero-based as in Calendar and DatePicker. The 1/1/2024
     * defaults are replaced with today in onCreate before any picker opens.
     */
    public int DD1 = 1, MM1 = 1, YYYY1 = 2024;
    /**
     * End-date picker state, kept the same way as the start date but separately, so each picker
     * reopens on its own last choice.
     */
    public int DD2 = 1, MM2 = 1, YYYY2 = 2024;
    public EditText inputDate1, inputDate2, SEARCH_FIELD;
    public ProgressDialog pDialog;
    public Common common;
    public Intent intent;
    public Snackbar snackbar;
    public CoordinatorLayout coordinatorLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SessionManager session;
    public Toolbar toolbar;
    public LinearLayout SEARCH_BAR;
    public Context CONTEXT;
    public RequestListener requestListener;
    public HistoryListener historyListener;
    public FundReceivedAdapter adapterSocial;
    /**
     * Both are read from the intent extras. TYPE picks the request manager in loadHistory. The
     * empty defaults keep the equals checks there from meeting null when no extras arrive.
     */
    public String TITLE = "", TYPE = "";
    public static long BACK_PRESS;

    static {
        // Lets vector drawables be loaded from resources through the AppCompat compatibility path.
        // It runs once when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The keyboard stays hidden on entry even though the screen opens with editable date
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_fundtransfer);
        // The activity is kept in fields so anonymous inner classes and the request managers can
        // reach it without qualified this.
        CONTEXT = this;
        requestListener = this;
        historyListener = this;
        session = new SessionManager(getApplicationContext());
        common = new Common(getApplicationContext());

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // If extras are missing or reading fails, TITLE and TYPE stay empty. The toolbar then has
        // no title and loadHistory falls through to FundReceivedRequest.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                TYPE = extras.getString(session.PARAM_TYPE(), "");
                TITLE = extras.getString(session.PARAM_TITLE(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        toolbar.setTitle(TITLE);
        setSupportActionBar(toolbar);
        // enable the back arrow
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);
        SEARCH_BAR = (LinearLayout) findViewById(R.id.search_bar);
        SEARCH_FIELD = (EditText) findViewById(R.id.search_field);

        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);

        inputDate1 = (EditText) findViewById(R.id.inputDate1);
        inputDate2 = (EditText) findViewById(R.id.inputDate2);
        // Calendar.MONTH is zero-based, so in March MM1 is 2. This matches what DatePickerDialog
        // expects as its month argument.
        calendar = Calendar.getInstance();
        DD1 = calendar.get(Calendar.DATE);
        MM1 = calendar.get(Calendar.MONTH);
        YYYY1 = calendar.get(Calendar.YEAR);

        DD2 = calendar.get(Calendar.DATE);
        MM2 = calendar.get(Calendar.MONTH);
        YYYY2 = calendar.get(Calendar.YEAR);

        // Both fields start at today, so the first load covers a single day. The text is set
        // before the watchers are attached, so this first setText does not trigger validation.
        SimpleDateFormat df = new SimpleDateFormat(AppConfig.DD_MM_YYYY);
        String formattedDate = df.format(new Date(System.currentTimeMillis()));
        inputDate1.setText(formattedDate);
        inputDate2.setText(formattedDate);
        inputDate1.setSelection(inputDate1.getText().length());
        inputDate2.setSelection(inputDate2.getText().length());
        // Each watcher revalidates its own field after every edit, so the text colour follows the
        // current input.
        inputDate1.addTextChangedListener(new MyTextWatcher(inputDate1));
        inputDate2.addTextChangedListener(new MyTextWatcher(inputDate2));

        findViewById(R.id.date_icon1).setOnClickListener(this);
        findViewById(R.id.date_icon2).setOnClickListener(this);
        findViewById(R.id.icon_search).setOnClickListener(this);
        findViewById(R.id.icon_atoz).setOnClickListener(this);
        // The A-to-Z icon starts hidden. onStatus shows it only after a reply that leaves data in
        // the list.
        findViewById(R.id.icon_atoz).setVisibility(View.GONE);


        // The first load runs without validation because both fields hold a freshly formatted
        // date. Whether the progress dialog appears depends on the static AppConfig.SHOW_DIALOG
        // flag.
        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);

        try {
            swipeRefreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            // The first else binds to the inner if, so it runs when the end date
                            // fails. The second else runs when the start date fails. Either
                            // failure stops the spinner here, because no request goes out and
                            // onStatus will not be called to stop it.
                            if (validateDateOne()) if (validateDateTwo())
                                loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                            else swipeRefreshLayout.setRefreshing(false);
                            else swipeRefreshLayout.setRefreshing(false);
                        }
                    }
            );
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.search_btn) {
                SEARCH_BAR.setVisibility(View.VISIBLE);
            } else if (v.getId() == R.id.search_x) {
                SEARCH_BAR.setVisibility(View.GONE);
                try {
                    // A failure to hide the keyboard is ignored, so closing the search bar still
                    // clears the field.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception f) {
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Once setAdapter has attached its watcher, clearing the text reruns the adapter
                // filter with an empty string.
                SEARCH_FIELD.setText("");
            } else if (v.getId() == R.id.date_icon1) {
                setDateOne();
            } else if (v.getId() == R.id.date_icon2) {
                setDateTwo();
            } else if (v.getId() == R.id.icon_search) {
                try {
                    // Unlike the swipe path, there is no else here. An invalid date only turns red
                    // and gets focus. The soft input mode is then forced back to hidden below,
                    // which overrides the visible mode that requestFocus set.
                    if (validateDateOne()) if (validateDateTwo())
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else if (v.getId() == R.id.icon_atoz) {
                try {
                    // With data already loaded, the list is sorted and rebound without a network
                    // call. With no data, the icon is hidden and a fresh load is tried instead.
                    if (!Constant.FUND_RECEIVED.isEmpty()) {
                        setAdapter(true);
                    } else {
                        findViewById(R.id.icon_atoz).setVisibility(View.GONE);

                        if (validateDateOne()) if (validateDateTwo())
                            loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    private void setDateOne() {
        try {
            fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Date(String) parses month/day/year text, so the zero-based picker month is
                    // raised by one. For example, picking 5 March 2024 gives monthOfYear 2,
                    // producing "3/5/2024", which is then reformatted with AppConfig.DD_MM_YYYY.
                    // Setting the text fires MyTextWatcher and therefore validateDateOne.
                    Date date = new Date((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(date));
                    inputDate1.setSelection(inputDate1.getText().length());
                    // The chosen date is stored so the next opening of this picker starts on it
                    // rather than on today.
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
            toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Same conversion as the start date. For example, 31 December 2024 arrives as
                    // monthOfYear 11 and becomes "12/31/2024" before formatting.
                    Date date = new Date((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(date));
                    inputDate2.setSelection(inputDate2.getText().length());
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
     * An empty trimmed field fails at once. Otherwise the text is checked by
     * CommonsObjects.validationUtils.validate, and the field turns black on success or red with
     * focus on failure. The start date is not compared with the end date.
     */
    private boolean validateDateOne() {
        if (inputDate1.getText().toString().trim().length() < 1) {
            inputDate1.setTextColor(Color.RED);
            requestFocus(inputDate1);
            return false;
        } else {
            if (CommonsObjects.validationUtils.validate(inputDate1.getText().toString().trim())) {
                inputDate1.setTextColor(Color.BLACK);
            } else {
                inputDate1.setTextColor(Color.RED);
                requestFocus(inputDate1);
                return false;
            }
        }
        return true;
    }

    /**
     * Mirrors validateDateOne for the end-date field.
     */
    private boolean validateDateTwo() {
        if (inputDate2.getText().toString().trim().length() < 1) {
            inputDate2.setTextColor(Color.RED);
            requestFocus(inputDate2);
            return false;
        } else {
            if (CommonsObjects.validationUtils.validate(inputDate2.getText().toString().trim())) {
                inputDate2.setTextColor(Color.BLACK);
            } else {
                inputDate2.setTextColor(Color.RED);
                requestFocus(inputDate2);
                return false;
            }
        }
        return true;
    }

    /**
     * The keyboard is forced visible only when the view actually takes focus. Callers later reset
     * the mode to hidden in some paths.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * One watcher class serves both date fields. It picks the validator by the id of the view it
     * was built with, and only afterTextChanged does any work.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void afterTextChanged(Editable editable) {
            try {
                if (view.getId() == R.id.inputDate1) {
                    validateDateOne();
                } else if (view.getId() == R.id.inputDate2) {
                    validateDateTwo();
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }

    /**
     * offset and rows are passed to the server unchanged as strings. fdate and tdate are the
     * trimmed field texts in the AppConfig.DD_MM_YYYY format. The reply arrives asynchronously
     * through onStatus.
     */
    public final void loadHistory(String offset, String rows, String fdate, String tdate, final boolean showLoader) {
        try {
            // When offline, no request is sent. The swipe spinner is stopped here because onStatus
            // will not run, and a warning dialog is shown instead.
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                if (showLoader) {
                    pDialog.setMessage(AppConfig.PLEASEWAIT);
                    // showDialog does nothing if the dialog is already up, so repeated loads do
                    // not stack dialogs.
                    showDialog();
                }

                Map<String, String> params = new HashMap<>();
                // Parameter keys come from SessionManager, and the stored API token goes in with
                // every request.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_OFFSET(), offset);
                params.put(session.PARAM_ROW(), rows);
                params.put(session.PARAM_DATE_ONE(), fdate);
                params.put(session.PARAM_DATE_TWO(), tdate);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // Exact, case-sensitive matches choose the manager: "QR Scan" uses
                // AcceptPaymentRequest, "AEPS" uses AEPSRequest, and anything else, including the
                // empty default, uses FundReceivedRequest. All three get the same URL and
                // parameters.
                if (TYPE.equals("QR Scan")) {
                    AcceptPaymentRequest.getInstance(this).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.FUND_RECEIVED_STATEMENT_URL, params);
                } else if (TYPE.equals("AEPS")) {
                    AEPSRequest.getInstance(this).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.FUND_RECEIVED_STATEMENT_URL, params);
                } else {
                    FundReceivedRequest.getInstance(this).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.FUND_RECEIVED_STATEMENT_URL, params);
                }
            } else {
                swipeRefreshLayout.setRefreshing(false);
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(CONTEXT.getString(R.string.oops))
                        .setMessage(CONTEXT.getString(R.string.no_internet_connection))
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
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
     * Both the progress dialog and the swipe spinner are cleared first, whatever the status, so
     * every reply ends the loading state.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
            swipeRefreshLayout.setRefreshing(false);
            // A "FUND" status with an empty list changes nothing, so the previously bound adapter
            // stays on screen. Any other status shows its message in a non-cancellable warning
            // dialog.
            if (status.equals("FUND")) {
                if (Constant.FUND_RECEIVED.size() > 0) {
                    findViewById(R.id.icon_atoz).setVisibility(View.VISIBLE);
                    setAdapter(false);
                }
            } else {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(CONTEXT.getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(CONTEXT.getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(CONTEXT.getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP)
                        .isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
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
     * The isShowing checks let showDialog and hideDialog be called in any order and any number of
     * times.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Setting the static AppConfig.SHOW_DIALOG to true makes later loads show the progress dialog.
     * A new adapter is built on every call, over the shared list and the current date texts.
     */
    public void setAdapter(boolean isShorted) {
        try {
            AppConfig.SHOW_DIALOG = true;
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_listview);
            if (isShorted) {
                // The sort reorders the shared static list in place. A later call with false
                // therefore still shows the sorted order until the list is reloaded.
                Collections.sort(Constant.FUND_RECEIVED, FundReceivedBean.NameComparator);
            }
            adapterSocial = new FundReceivedAdapter(this, Constant.FUND_RECEIVED, historyListener, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim());
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CONTEXT);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapterSocial);
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, final int position) {

                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

            SEARCH_FIELD = (EditText) findViewById(R.id.search_field);
            // The watcher filters whichever adapter adapterSocial currently refers to. The text is
            // lowercased with the default locale before adapterSocial.filter receives it.
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault());
                    adapterSocial.filter(text);
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * HistoryListener callbacks from the adapter take no action on this screen.
     */
    @Override
    public void onHistory(HistoryBean historyBean) {

    }

    @Override
    public void onRefershlist(String url, String header, HistoryBean historyBean) {

    }
}
