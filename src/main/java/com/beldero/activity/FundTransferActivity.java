/*
 * Shows the user's fund transfer statement for a chosen date range and lets them search and sort
 * it. The range comes from two date fields. Each is set by a picker dialog or by typing, and each
 * is checked on every edit. loadHistory sends the range with the session's API token to the
 * statement endpoint through FundTransferRequest, passing this activity as the RequestListener.
 * The result comes back in onStatus, which clears the progress and refresh indicators and, for the
 * FUND key, binds the shared Constant.FUND_TRANSFER list through setAdapter. Pull-to-refresh, the
 * search icon and the sort icon all take the same validate-then-load path, and the search field
 * filters the adapter that setAdapter built last.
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
import com.beldero.adapter.FundTransferAdapter;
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
import com.beldero.model.FundTransferBean;
import com.beldero.model.HistoryBean;
import com.beldero.requestmanager.FundTransferRequest;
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
 * The activity acts as its own click, request and history listener, so requestListener and
 * historyListener both point at this instance and server replies come back to its own callbacks.
 */
public class FundTransferActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, HistoryListener {

    public final static String TAG = FundTransferActivity.class.getSimpleName();
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public Toolbar toolbar;
    /**
     * Replaced on every setAdapter call; the search watcher reads this field at each edit rather
     * than keeping its own reference.
     */
    public FundTransferAdapter adapterSocial;

    public DatePickerDialog fromDatePickerDialog;
    public DatePickerDialog toDatePickerDialog;
    public Calendar calendar;
    /**
     * Last picked start date, used to seed the first picker; the month is zero-based as in
     * Calendar.MONTH, and the 2018 defaults are replaced with today's date in onCreate before any
     * picker can open.
     */
    public int DD1 = 1, MM1 = 1, YYYY1 = 2018;
    /**
     * Same for the end date and the second picker.
     */
    public int DD2 = 1, MM2 = 1, YYYY2 = 2018;
    public int dd, mm, yyyy;

    public EditText inputDate1, inputDate2;
    public SimpleDateFormat dateFormatter;
    public Snackbar snackbar;
    public ProgressDialog pDialog;

    public RequestListener requestListener;
    public HistoryListener historyListener;
    public Intent intent;
    public CoordinatorLayout coordinatorLayout;
    public SwipeRefreshLayout swipeRefreshLayout;

    public SessionManager session;
    public Common common;
    public Context CONTEXT;
    public DatePicker picker;
    public LinearLayout SEARCH_BAR;
    public EditText SEARCH_FIELD;
    /**
     * Both default to empty strings, so the toolbar title is still set when the intent carries no
     * extras or the cast of an extra fails.
     */
    public String TITLE = "";
    public String TYPE = "";
    public static long BACK_PRESS;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens; only requestFocus switches the mode to
        // always visible, and that happens after a date field fails validation.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_fundtransfer);
        CONTEXT = this;
        // Kept as fields so anonymous callbacks and the adapter can be handed this activity
        // through its listener interfaces.
        requestListener = this;
        historyListener = this;

        session = new SessionManager(getApplicationContext());
        common = new Common(getApplicationContext());

        coordinatorLayout = findViewById(R.id.coordinator);

        swipeRefreshLayout = findViewById(R.id.swirefersh);
        // Scheme colors for animation
        swipeRefreshLayout.setColorSchemeResources(
                R.color.swipe_orange,
                R.color.swipe_green,
                R.color.swipe_blue);

        toolbar = findViewById(R.id.toolbar);

        try {
            // Both extras are looked up with keys from SessionManager; a non-String value throws
            // ClassCastException, which is caught and reported, so the screen still opens with
            // whatever was assigned before the failure.
            Bundle b = getIntent().getExtras();
            if (b != null) {
                TYPE = (String) b.get(session.PARAM_TYPE());
                TITLE = (String) b.get(session.PARAM_TITLE());
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        toolbar.setTitle(TITLE);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);
        SEARCH_BAR = findViewById(R.id.search_bar);
        SEARCH_FIELD = findViewById(R.id.search_field);

        // Made non-cancelable so back or an outside tap cannot dismiss the wait dialog during a
        // request; onStatus dismisses it.
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);

        inputDate1 = findViewById(R.id.inputDate1);
        inputDate2 = findViewById(R.id.inputDate2);

        // Both ends of the range start at today: the picker fields take day, zero-based month and
        // year from one Calendar, and the text fields show the current time formatted with the
        // AppConfig.DD_MM_YYYY pattern.
        calendar = Calendar.getInstance();
        DD1 = calendar.get(Calendar.DAY_OF_MONTH);
        MM1 = calendar.get(Calendar.MONTH);
        YYYY1 = calendar.get(Calendar.YEAR);
        DD2 = calendar.get(Calendar.DAY_OF_MONTH);
        MM2 = calendar.get(Calendar.MONTH);
        YYYY2 = calendar.get(Calendar.YEAR);
        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(new Date(System.currentTimeMillis())));
        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(new Date(System.currentTimeMillis())));
        // Puts the cursor after the preset date so typing appends to it.
        inputDate1.setSelection(inputDate1.getText().length());
        inputDate2.setSelection(inputDate2.getText().length());


        // The watchers are attached after the preset dates are written, so those dates are not
        // validated here, and the first load below sends them unchecked.
        inputDate1.addTextChangedListener(new MyTextWatcher(inputDate1));
        inputDate2.addTextChangedListener(new MyTextWatcher(inputDate2));

        findViewById(R.id.date_icon1).setOnClickListener(this);
        findViewById(R.id.date_icon2).setOnClickListener(this);
        findViewById(R.id.icon_search).setOnClickListener(this);
        findViewById(R.id.icon_atoz).setOnClickListener(this);
        // The sort icon stays hidden until onStatus finds a non-empty list.
        findViewById(R.id.icon_atoz).setVisibility(View.GONE);
        // First load: offset and row count come from AppConfig, and the dialog flag is the global
        // AppConfig.SHOW_DIALOG, which setAdapter later sets to true.
        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);

        try {
            /**
             * Swipe to reload fund transfer history
             * */
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // swipe refresh is performed, fetch the history again
                    if(validateDateOne() && validateDateTwo()){
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    }
                    else {
                        // No request means no onStatus call to stop the spinner, so it is stopped
                        // here when either date fails validation.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        try {

            switch (v.getId()) {

                case R.id.date_icon1:
                    setDateOne();
                    break;

                case R.id.date_icon2:
                    setDateTwo();
                    break;
                case R.id.search_btn:
                    // Only reveals the bar; the filtering watcher is attached in setAdapter, so
                    // text typed before the first list arrives filters nothing.
                    SEARCH_BAR.setVisibility(View.VISIBLE);
                    break;
                case R.id.search_x:
                    SEARCH_BAR.setVisibility(View.GONE);
                    try {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // A failure to hide the keyboard is ignored so the bar still closes and
                        // the field is still cleared.
                        inputManager.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                    } catch (Exception e) {
                        // nothing
                    }
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    // Clearing the field fires the watcher added in setAdapter, which passes an
                    // empty string to the current adapter's filter.
                    SEARCH_FIELD.setText("");
                    break;
                case R.id.icon_search:
                    try {
                        // A request goes out only if both dates pass; because && short-circuits, a
                        // bad start date stops the check before the end field is validated or
                        // recoloured. The keyboard is hidden either way.
                        if(validateDateOne() && validateDateTwo()){
                            loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                        }
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    break;
                case R.id.icon_atoz:
                    try {
                        // With rows already loaded, the sort icon rebuilds the adapter with the
                        // list sorted by FundTransferBean.NameComparator; with none, it hides
                        // itself and reloads the range instead.
                        if (Constant.FUND_TRANSFER.size() > 0) {
                            setAdapter(true);
                        } else {
                            findViewById(R.id.icon_atoz).setVisibility(View.GONE);
                            if(validateDateOne() && validateDateTwo()){
                                loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                            }
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception from a handler is logged and reported to Crashlytics instead of
            // crashing the screen.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * method to select date
     */
    private void setDateOne() {
        try {
            // A new dialog is built on each tap and opens on the last stored start date.
            fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // Builds a month/day/year string with the month made one-based, for example
                    // year 2020, month index 0, day 5 gives 1/5/2020, which the Date(String)
                    // constructor reads in that order before it is reformatted with the app's
                    // pattern.
                    String date = (month + 1) + "/" + dayOfMonth + "/" + year;
                    java.util.Date selecteddate = new Date(date);
                    String d2 = new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(selecteddate);
                    inputDate1.setText(d2);
                    inputDate1.setSelection(inputDate1.getText().length());
                    // Stores the pick so the next opening of this picker starts on it.
                    YYYY1 = year;
                    MM1 = month;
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

    /**
     * Mirror of setDateOne for the end date, reading and writing YYYY2, MM2 and DD2 and filling
     * the second text field.
     */
    private void setDateTwo() {
        try {
            toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    String date = (month + 1) + "/" + dayOfMonth + "/" + year;
                    java.util.Date selecteddate = new Date(date);
                    String d2 = new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(selecteddate);
                    inputDate2.setText(d2);
                    inputDate2.setSelection(inputDate2.getText().length());
                    YYYY2 = year;
                    MM2 = month;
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
     * Validating first date field
     */
    private boolean validateDateOne() {
        // Empty or whitespace-only text fails first; otherwise the trimmed text must pass
        // CommonsObjects.validationUtils.validate. A failing field turns red and takes focus, and
        // a passing one turns back to black.
        if (inputDate1.getText().toString().trim().length() < 1) {
            inputDate1.setTextColor(Color.RED);
            requestFocus(inputDate1);
            return false;
        } else if (!CommonsObjects.validationUtils.validate(inputDate1.getText().toString().trim())) {
            inputDate1.setTextColor(Color.RED);
            requestFocus(inputDate1);
            return false;
        } else {
            inputDate1.setTextColor(Color.BLACK);
        }
        return true;
    }

    /**
     * Validating second date field
     */
    private boolean validateDateTwo() {
        // Same checks and colouring as validateDateOne, applied to the end-date field.
        if (inputDate2.getText().toString().trim().length() < 1) {
            inputDate2.setTextColor(Color.RED);
            requestFocus(inputDate2);
            return false;
        } else if (!CommonsObjects.validationUtils.validate(inputDate2.getText().toString().trim())) {
            inputDate2.setTextColor(Color.RED);
            requestFocus(inputDate2);
            return false;
        } else {
            inputDate2.setTextColor(Color.BLACK);
        }
        return true;
    }

    private void requestFocus(View view) {
        // The keyboard is forced open only when focus is actually granted, so the user can correct
        // the field; the search handlers set the mode back to always hidden afterwards.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * One instance per date field. It keeps its view so afterTextChanged can pick the matching
     * validator by id, which recolours the field on every edit, including text written by the date
     * pickers.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        /**
         * Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
         */
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            try {
                switch (view.getId()) {

                    case R.id.inputDate1:
                        validateDateOne();
                        break;
                    case R.id.inputDate2:
                        validateDateTwo();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }

    //****************** Internet *******************************
    private void loadHistory(String OFFSET, String ROW, String DATE_ONE, String DATE_TWO, boolean DIALOG) {
        try {
            // When offline, no request is sent and no wait dialog is shown; the else branch stops
            // a running refresh and explains why.
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                if (DIALOG) {
                    pDialog.setMessage(AppConfig.PLEASEWAIT);
                    showDialog();
                }
                // Request parameters: the session's API token, paging offset and row count, both
                // range ends as the fields show them, and the response format key, all under key
                // names supplied by SessionManager.
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_OFFSET(), OFFSET);
                params.put(session.PARAM_ROW(), ROW);
                params.put(session.PARAM_DATE_ONE(), DATE_ONE);
                params.put(session.PARAM_DATE_TWO(), DATE_TWO);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());

                // The URL is the session domain, then the version segment, then the statement
                // path; the outcome is reported back through requestListener, which is this
                // activity's onStatus.
                FundTransferRequest.getInstance(this).serverRequest(requestListener, session.getDomain() + session.getV5() + AppConfig.FUND_TRANSFER_STATEMENT_URL, params);
            } else {
                /**
                 * Alert dialog to show that there is no internet connection
                 */
                swipeRefreshLayout.setRefreshing(false);
                // Both button handlers are empty, so the dialog does nothing beyond showing the
                // message.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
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


    @Override
    public void onStatus(String SUCESS_KEY, String MESSAGE) {
        try {
            // The indicators are cleared first for every status key, errors included, so neither
            // the wait dialog nor the spinner keeps running. A null key would make the switch
            // throw, and the catch reports it after this clearing.
            hideDialog();
            swipeRefreshLayout.setRefreshing(false);
            switch (SUCESS_KEY) {
                // FUND means the list is ready. The rows are read from the shared static
                // Constant.FUND_TRANSFER, not passed in, and an empty list leaves the current list
                // and sort icon as they were.
                case "FUND":
                    if (Constant.FUND_TRANSFER.size() > 0) {
                        findViewById(R.id.icon_atoz).setVisibility(View.VISIBLE);
                        // false keeps the order in which the list was received; the sort icon
                        // later calls setAdapter with true.
                        setAdapter(false);
                    }
                    break;
                // ELSE carries a message that is shown to the user as received.
                case "ELSE":
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(getString(R.string.oops))
                            .setMessage(MESSAGE)
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                            .setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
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
                    break;

                // Any other key is reported as a connection problem.
                default:
                    new FancyAlertDialogs.Builder(CONTEXT)
                            .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                            .setTitle(getString(R.string.oops))
                            .setMessage(getString(R.string.no_internet_connection))
                            .setNegativeBtnText(getResources().getString(R.string.cancel))
                            .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                            .setPositiveBtnText(getResources().getString(R.string.ok))
                            .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                            .setAnimation(Animation.POP).isCancellable(false).setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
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
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * method to show progress dialog
     */
    private void showDialog() {
        // The guard stops a second show call when a load starts while the dialog is already up.
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    /**
     * method to hide progress dialog
     */
    private void hideDialog() {
        // Dismissing only when showing makes this safe to call from onStatus whether or not the
        // load showed the dialog.
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Required by HistoryListener and handed to the adapter, but this screen does nothing with
     * history callbacks.
     */
    @Override
    public void onHistory(HistoryBean history) {
        // nothing
    }

    @Override
    public void onRefershlist(String nodata, String limit, HistoryBean historyBean) {
        // nothing
    }

    /**
     * Binds the fund transfer list to the recycler view
     **/

    public void setAdapter(boolean check) {
        try {
            // Sets the global dialog flag, so every later load that passes AppConfig.SHOW_DIALOG
            // shows the wait dialog.
            AppConfig.SHOW_DIALOG = true;
            RecyclerView listView = findViewById(R.id.activity_listview);
            if (check) {
                // Sorts the shared list in place, so the name order also holds for anything else
                // that reads Constant.FUND_TRANSFER afterwards.
                Collections.sort(Constant.FUND_TRANSFER, FundTransferBean.NameComparator);
            }
            // A fresh adapter on every call, given the list, the history listener and the current
            // trimmed date strings.
            adapterSocial = new FundTransferAdapter(this, Constant.FUND_TRANSFER, historyListener, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim());
            listView.setHasFixedSize(true);
            listView.setLayoutManager(new LinearLayoutManager(CONTEXT));
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.setAdapter(adapterSocial);

            // row click listener
            listView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, listView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));
            SEARCH_FIELD = findViewById(R.id.search_field);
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
                    // Lower-cased with the device locale before filtering. The adapter is read
                    // from the field at each edit, so the text always goes to the adapter built
                    // most recently.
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


}
