/*
 * Shows a downline history for one selected user between two dates, then lets the loaded list be
 * filtered by a search text. onCreate wires the views, seeds the user spinner from cached data via
 * load(), fills both date fields with today and calls loadUser(). Server replies come back through
 * onStatus: a "DOWNUSER" reply rebuilds the spinner with load(), and a "DOWN" reply builds the
 * list in setAdapter(). The search icon and pull-to-refresh run the same validation chain
 * (from-date, to-date, user) before loadHistory() sends the request. The spinner listener writes
 * select_name and select_user, and the date pickers share the DD/MM/YYYY fields across openings.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldero.R;
import com.beldero.adapter.DownAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.Common;
import com.beldero.config.CommonsObjects;
import com.beldero.fancydialog.Animation;
import com.beldero.fancydialog.FancyAlertDialogListener;
import com.beldero.fancydialog.FancyAlertDialogs;
import com.beldero.fancydialog.Icon;
import com.beldero.listener.HistoryListener;
import com.beldero.listener.RequestListener;
import com.beldero.model.HistoryBean;
import com.beldero.requestmanager.DownLineRequest;
import com.beldero.requestmanager.DownLineUserRequest;
import com.beldero.utils.Constant;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.appearance.StickyListHeadersAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.util.StickyListHeadersListViewWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The activity passes itself as both the RequestListener for network replies and the
 * HistoryListener handed to DownAdapter, so every server result for this screen arrives in
 * onStatus below.
 */
public class DownActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, HistoryListener {

    public Common common;
    public Toolbar toolbar;
    public ProgressDialog pDialog;
    public CoordinatorLayout coordinatorLayout;
    public Snackbar snackbar;
    /**
     * Logged to Crashlytics just before each recorded exception, so crash reports can be traced
     * back to this screen.
     */
    public static final String TAG = "DownActivity";
    public SwipeRefreshLayout swipeRefreshLayout;
    public RequestListener requestListener;
    public Context CONTEXT;
    public SessionManager session;
    public static long BACK_PRESS;
    /**
     * Set to this activity in onCreate and passed into each DownAdapter built by setAdapter.
     */
    public HistoryListener historyListener;
    /**
     * Stays null until the first "DOWN" status reaches setAdapter; the search-field watcher that
     * uses it is only attached there, so filtering cannot run before it exists.
     */
    public DownAdapter adapterSocial;
    public AlphaInAnimationAdapter ANIMATION_ADAPTER;
    public LinearLayout SEARCH_BAR;
    public EditText SEARCH_FIELD;
    /**
     * inputDate1 holds the from-date and inputDate2 the to-date, both as text in the
     * AppConfig.DD_MM_YYYY pattern; that text, not the int fields, is what gets sent to the
     * server.
     */
    public EditText inputDate1, inputDate2;
    public Calendar calendar;
    public int yyyy, mm, dd;
    public SimpleDateFormat dateFormatter;
    public DatePickerDialog fromDatePickerDialog, toDatePickerDialog;
    public DatePicker picker;
    public Intent intent;
    /**
     * Initial day, month and year for the from-date picker. The month is zero-based, as Calendar
     * and DatePicker use it. The 1/1/2025 defaults are replaced with today's date in onCreate
     * before any picker can open.
     */
    public int DD1 = 1;
    public int MM1 = 1;
    public int YYYY1 = 2025;
    /**
     * Same role as DD1/MM1/YYYY1 but for the to-date picker; the two sets are updated
     * independently by setDateOne and setDateTwo.
     */
    public int DD2 = 1;
    public int MM2 = 1;
    public int YYYY2 = 2025;
    public Spinner spinneruser;
    /**
     * Placeholder text put at index 0 of the spinner list; validateUser compares select_name
     * against this same literal, so the two must stay identical.
     */
    public String user = "--Select User--";
    public ArrayList<String> userlist;
    /**
     * Username value sent as the username parameter of the history request; it stays "0" until the
     * spinner reports a selection while userlist is non-null.
     */
    public String select_user = "0";
    /**
     * Display text of the current spinner entry; while it equals the placeholder, validateUser
     * blocks every history request.
     */
    public String select_name = "--Select User--";

    static {
        // Runs once when the class is loaded, before any instance exists, so AppCompat can inflate
        // vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, even though the date EditTexts can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_down);


        // CONTEXT, requestListener and historyListener all refer to this activity; the dialogs and
        // request managers below take these fields rather than `this`.
        CONTEXT = DownActivity.this;
        requestListener = this;
        historyListener = this;

        //get session manager
        session = new SessionManager(getApplicationContext());
        //get common helper
        common = new Common(getApplicationContext());

        coordinatorLayout = findViewById(R.id.coordinator);
        swipeRefreshLayout = findViewById(R.id.swirefersh);
        // Colours cycle through the pull-to-refresh spinner; refreshing is switched off in
        // onStatus or in the offline and failure branches.
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange,
                R.color.swipe_green, R.color.swipe_blue);

        //get toolbar
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.R_DOWNLINE_HISTORY));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        // The toolbar back arrow closes the activity directly, hiding the keyboard first.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                finish();
            }
        });

        // search_btn reveals the search bar and search_x hides and clears it; both are handled in
        // onClick.
        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);
        SEARCH_BAR = (LinearLayout) findViewById(R.id.search_bar);
        SEARCH_FIELD = (EditText) findViewById(R.id.search_field);

        //get dialog
        pDialog = new ProgressDialog(CONTEXT);
        // Not cancellable, so the user cannot dismiss it; it only closes through hideDialog, which
        // onStatus calls for every reply.
        pDialog.setCancelable(false);


        inputDate1 = (EditText) findViewById(R.id.inputDate1);
        inputDate2 = (EditText) findViewById(R.id.inputDate2);

        spinneruser = (Spinner) findViewById(R.id.status);
        // Keeps select_name and select_user in step with the spinner; the username comes from
        // common.downline_username looked up by display name, because userlist holds only names.
        spinneruser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent,
                                       android.view.View v, int position, long id) {

                try {
                    select_name = spinneruser.getSelectedItem().toString();
                    // Skips the username lookup when no user list has been built; load() assigns
                    // userlist on every path, and in onCreate it runs right after this listener is
                    // attached.
                    if (userlist != null) {
                        select_user = common.downline_username(CONTEXT,select_name);
                    }
                } catch (Exception e) {
                    // Lookup failures are logged rather than rethrown, leaving select_user at its
                    // previous value.
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

        // Fills the spinner from whatever Constant.DOWNLINE_USER already holds (or just the
        // placeholder), so the spinner has content before loadUser's reply arrives.
        load();

        // Today's date seeds both pickers; Calendar.MONTH is zero-based, which matches what
        // DatePickerDialog expects back in setDateOne and setDateTwo.
        calendar = Calendar.getInstance();
        //initiate the new date with today date
        //get it from the java Calendar instance
        //keep the integer value in the variables
        DD1 = calendar.get(Calendar.DAY_OF_MONTH);
        MM1 = calendar.get(Calendar.MONTH);
        YYYY1 = calendar.get(Calendar.YEAR);

        DD2 = calendar.get(Calendar.DAY_OF_MONTH);
        MM2 = calendar.get(Calendar.MONTH);
        YYYY2 = calendar.get(Calendar.YEAR);


        //set textview with the selected date
        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(new Date(System.currentTimeMillis())));
        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(new Date(System.currentTimeMillis())));

        // Moves the cursor to the end of the prefilled text.
        inputDate1.setSelection(inputDate1.getText().length());
        inputDate2.setSelection(inputDate2.getText().length());

        // Attached after the initial setText calls, so the prefilled dates are not validated here;
        // later edits and picker choices recolour the field red or black.
        inputDate1.addTextChangedListener(new MyTextWatcher(inputDate1));
        inputDate2.addTextChangedListener(new MyTextWatcher(inputDate2));

        findViewById(R.id.date_icon1).setOnClickListener(this);
        findViewById(R.id.date_icon2).setOnClickListener(this);
        findViewById(R.id.icon_search).setOnClickListener(this);


        // Starts the downline-user request; its "DOWNUSER" reply makes onStatus call load() again
        // to refresh the spinner.
        loadUser();

        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The && chain short-circuits: validateUser's warning dialog only appears when
                    // both dates pass. When validation fails no request is sent, so nothing will
                    // reach onStatus, and refreshing must be stopped here instead.
                    if (validateDateOne() && validateDateTwo() && validateUser()) {
                        // AppConfig.SHOW_DIALOG decides whether loadHistory shows the progress
                        // dialog; setAdapter sets it to true after the first successful list.
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), select_user, AppConfig.SHOW_DIALOG);
                    } else {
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


    /**
     * handle onclick event
     *
     * @param v clicked view
     */
    @Override
    public void onClick(View v) {
        try {
            // One handler serves all five clickable views, branching on the view id; any exception
            // in a branch is logged by the outer catch.
            if (v.getId() == R.id.search_btn) {

                SEARCH_BAR.setVisibility(View.VISIBLE);

            } else if (v.getId() == R.id.search_x) {


                SEARCH_BAR.setVisibility(View.GONE);

                try {
                    //hide key pad
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Failures while hiding the keyboard are ignored, so the search field is still
                    // cleared below.
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception e) {
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                // Clearing the text fires the search watcher added in setAdapter, if one exists,
                // which calls filter with an empty string.
                SEARCH_FIELD.setText("");


            } else if (v.getId() == R.id.date_icon1) {
                // Each date icon opens its own picker, starting at that date's last chosen day.
                setDateOne();
            } else if (v.getId() == R.id.date_icon2) {
                setDateTwo();
            } else if (v.getId() == R.id.icon_search) {

                try {
                    // Same validation chain as pull-to-refresh; on failure the keyboard is still
                    // hidden but no request is made.
                    if (validateDateOne() && validateDateTwo() && validateUser()) {
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), select_user, AppConfig.SHOW_DIALOG);
                    }

                    //hide key pad
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Resets the input mode to hidden, since requestFocus may have switched it to
                // always-visible while a date failed validation.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }


    /**
     * Returns true only when a real user is selected. For the placeholder it builds a warning
     * dialog whose two button listeners are empty and returns false; an exception while building
     * the dialog also gives false, so callers never send a request in that case.
     */
    public final boolean validateUser() {
        try {
            // Compared with the same literal as the user field, which load() puts at index 0 of
            // the spinner.
            if (select_name.equals("--Select User--")) {
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(CONTEXT.getString(R.string.oops))
                        .setMessage(CONTEXT.getResources().getString(R.string.select_user))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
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
                // Callers treat false as "do not request", so the history call is skipped.
                return false;

            } else {
                return true;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Opens a from-date picker preset to YYYY1/MM1/DD1 and, on confirmation, writes the chosen
     * date into inputDate1 and back into those fields.
     */
    public final void setDateOne() {

        try {

            fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                // The picker's month is zero-based, so one is added to build an "M/D/YYYY" string
                // for the legacy Date(String) parser. For example, 5 March 2025 arrives as year
                // 2025, monthOfYear 2, dayOfMonth 5, giving "3/5/2025", which is then formatted
                // with AppConfig.DD_MM_YYYY.
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    //set textview with the selected date
                    Date date = new Date(monthOfYear + 1 + "/" + dayOfMonth + "/" + year);

                    // setText fires MyTextWatcher, so the new from-date is validated and
                    // recoloured at once.
                    inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(date));
                    inputDate1.setSelection(inputDate1.getText().length());

                    // The zero-based month is stored unchanged, so the next opening of the picker
                    // starts on this same day.
                    YYYY1 = year;
                    MM1 = monthOfYear;
                    DD1 = dayOfMonth;

                }
            }, YYYY1, MM1, DD1);


            // A new dialog is created on every tap; the fromDatePickerDialog field only keeps the
            // most recent one.
            fromDatePickerDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    /**
     * Works like setDateOne, but uses the to-date field and the DD2/MM2/YYYY2 state, which is kept
     * apart from the from-date state.
     */
    public final void setDateTwo() {

        try {

            // Same date construction as the from-date picker: the zero-based month plus one,
            // parsed as month/day/year and reformatted.
            toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    //set textview with the selected date
                    Date date = new Date(monthOfYear + 1 + "/" + dayOfMonth + "/" + year);

                    // Setting the text triggers validateDateTwo through the watcher.
                    inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY).format(date));
                    inputDate2.setSelection(inputDate2.getText().length());

                    // Stored so that reopening the to-date picker shows the last chosen day.
                    YYYY2 = year;
                    MM2 = monthOfYear;
                    DD2 = dayOfMonth;

                }
            }, YYYY2, MM2, DD2);


            // Each call shows a fresh dialog built with the current DD2/MM2/YYYY2.
            toDatePickerDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    /**
     * Validating form
     */
    public class MyTextWatcher implements TextWatcher {

        /**
         * The EditText this watcher is attached to; its id picks which validator runs after each
         * edit.
         */
        public View view;

        /**
         * One instance is made per date field in onCreate.
         */
        public MyTextWatcher(View view) {
            this.view = view;
        }

        /**
         * Only the after-change callback is used; this one and onTextChanged do nothing.
         */
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * The validator's boolean result is discarded; the effect here is only the text colour and
         * possible focus change. Ids other than the two date fields fall through the switch
         * untouched.
         */
        public void afterTextChanged(Editable editable) {
            try {
                switch (view.getId()) {
                    case R.id.inputDate1:
                        validateDateOne();
                        break;
                    case R.id.inputDate2:
                        validateDateTwo();
                        break;
                }
            } catch (Exception e) {
                // Validation errors while typing are logged and do not interrupt input.
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }


    }

    /**
     * Validating Date One
     */
    public final boolean validateDateOne() {
        // An empty or whitespace-only from-date is marked red and focused; trimming means "  "
        // counts as empty.
        if (inputDate1.getText().toString().trim().length() < 1) {
            inputDate1.setTextColor(Color.RED);
            requestFocus(inputDate1);
            return false;
        } else if (!CommonsObjects.validationUtils.validate(inputDate1.getText().toString().trim())) {
            // Non-empty text that CommonsObjects.validationUtils.validate rejects gets the same
            // red marking.
            inputDate1.setTextColor(Color.RED);
            requestFocus(inputDate1);
            return false;
        } else {
            // Restores black so that a field marked red earlier looks valid again once corrected.
            inputDate1.setTextColor(Color.BLACK);
        }
        return true;
    }

    /**
     * Validating Date Two
     */
    public final boolean validateDateTwo() {

        // The to-date follows the same three outcomes as the from-date: empty, rejected by the
        // validator, or accepted and shown in black.
        if (inputDate2.getText().toString().trim().length() < 1) {
            inputDate2.setTextColor(Color.RED);
            requestFocus(inputDate2);
            return false;
        } else if (!CommonsObjects.validationUtils.validate(inputDate2.getText().toString().trim())) {
            // Same red marking and focus as the empty case, for text the validator rejects.
            inputDate2.setTextColor(Color.RED);
            requestFocus(inputDate2);
            return false;
        } else {
            // Black text shows the to-date passed both checks.
            inputDate2.setTextColor(Color.BLACK);
        }
        return true;
    }

    private void requestFocus(View view) {
        // The keyboard mode only changes when the view actually takes focus; onClick and the
        // toolbar later set it back to hidden.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Load usernames
     *
     */
    public final void loadUser() {

        // Any exception in this method turns refreshing off and is logged, so the pull-to-refresh
        // spinner does not stay on.
        try {
            //check network connection
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                //update refresh true
                swipeRefreshLayout.setRefreshing(true);
                // The user-list request carries only the API token and the format value, both
                // taken from the session.
                Map<String, String> params = new HashMap<>();
                // Parameter names as well as values come from SessionManager, so the names sent to
                // the server depend on that class.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // send downline users request
                DownLineUserRequest.getInstance(this).serverRequest(requestListener, (session.getDomain() + session.getV5() + session.DOWNLINE_USERS_URL()), params);
            } else {
                //update refresh false
                swipeRefreshLayout.setRefreshing(false);
                //show no internet dialog
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(CONTEXT.getString(R.string.oops))
                        .setMessage(CONTEXT.getResources().getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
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
            //update refresh false
            swipeRefreshLayout.setRefreshing(false);
            // Only reached on an exception; the offline case is handled by the else branch above,
            // which shows a no-internet dialog.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * server call for downline history
     *
     * @param offset start offset
     * @param rows   number of rows
     * @param date1  from date
     * @param date2  to date
     * @param type   selected downline username
     * @param dialog whether to show the progress dialog
     */
    public final void loadHistory(String offset, String rows, String date1, String date2, String type, boolean dialog) {
        // Sends the history query for a date range and user. Offline, it stops refreshing and
        // shows a no-internet dialog instead; the progress dialog is not shown on that path.
        try {
            //check network connection
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                // Pull-to-refresh and the search icon both pass AppConfig.SHOW_DIALOG here, so
                // whether a progress dialog appears depends on that shared flag.
                if (dialog) {
                    //display progress dialog
                    pDialog.setMessage(getResources().getString(R.string.please_wait));
                    showDialog();
                }

				
                // Seven parameters in all: token, offset, row count, both dates, username and
                // format. The dates are sent exactly as typed, after trimming.
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_OFFSET(), offset);
                params.put(session.PARAM_ROW(), rows);
                params.put(session.PARAM_DATE_ONE(), date1);
                params.put(session.PARAM_DATE_TWO(), date2);
                // The type argument carries select_user, so it is the value from
                // common.downline_username, or "0" when none was looked up.
                params.put(session.PARAM_USERNAME(), type);
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // send downline history request
                DownLineRequest.getInstance(this).serverRequest(requestListener, (session.getDomain() + session.getV5() + session.DOWNLINE_URL()), params);

            } else {
                //update refresh false
                swipeRefreshLayout.setRefreshing(false);
                //show no internet dialog
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(CONTEXT.getString(R.string.oops))
                        .setMessage(CONTEXT.getResources().getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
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
            // A failure here is logged; a progress dialog shown just above is left for onStatus to
            // close.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Required by HistoryListener; this screen takes no action on it.
     */
    @Override
    public void onRefershlist(String count, String from, HistoryBean singleItem) {

    }

    /*
    Server response listener
    * */
    @Override
    public void onStatus(String status, String message) {
        // Dialog and refresh indicator are cleared before branching, so every reply, including
        // errors, ends the loading state. A null status throws on equals, which the catch logs
        // after that cleanup has already happened.
        try {

            //hide dialog
            hideDialog();
            //update refresh false
            swipeRefreshLayout.setRefreshing(false);

            // Rebuilds the spinner from Constant.DOWNLINE_USER now that the user-list request has
            // answered.
            if (status.equals("DOWNUSER")) {
                load();

            } else if (status.equals("DOWN")) {
                // Builds a new adapter and list for the history reply.
                setAdapter();
            } else if (status.equals("ELSE")) {

                // "ELSE" replies show the server's message in a warning dialog with empty button
                // listeners.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(CONTEXT.getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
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

            } else if (status.equals("ERROR")) {

                // "ERROR" replies use the same warning dialog, filled with the server message.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(CONTEXT.getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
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

            } else {

                // Any other status string also falls through to the same warning dialog, so every
                // status that is not recognised still shows its message.
                new FancyAlertDialogs.Builder(CONTEXT)
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
                        .setTitle(CONTEXT.getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))  //Don't pass R.color.colorvalue
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))  //Don't pass R.color.colorvalue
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
            // Exceptions in this handler are logged; loading indicators are already off by this
            // point.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /*
    Show Loading
    * */
    private void showDialog() {
        // The isShowing guard stops a second show call when a request starts while the dialog is
        // already up.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /*
    Hide Loading
    * */
    private void hideDialog() {
        // The guard makes it safe to call for every reply, including the user-list reply, which
        // never opened the dialog.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /*
     * Binds the downline history to the list
     * and wires up the search field filter
     * */
    public void setAdapter() {
        try {

            // Looked up on each call, since setAdapter runs once per "DOWN" reply.
            StickyListHeadersListView stickyListHeadersListView = (StickyListHeadersListView) findViewById(R.id.activity_stickylistheaders_listview);
            // From now on loadHistory calls from search and refresh show the progress dialog.
            AppConfig.SHOW_DIALOG = true;


            // The adapter reads Constant.DOWNLINE plus the current date text and select_user at
            // this moment, which may differ from what was sent if the fields were edited while the
            // request was running.
            adapterSocial = new DownAdapter(this, Constant.DOWNLINE,
                    historyListener, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), select_user);

            // Item clicks are accepted but do nothing.
            stickyListHeadersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });

            //search field code
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                // Only afterTextChanged does work in this watcher; the other two callbacks are
                // empty.
                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                              int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {

                    // Filters on the lowercase search text in the default locale. The watcher
                    // reads the adapterSocial field, not a captured copy, and a new watcher is
                    // added on every setAdapter call, so after several replies each watcher
                    // filters the newest adapter once per edit.
                    adapterSocial.filter(SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault()));
                }
            });


            // Wrapping order: DownAdapter inside AlphaInAnimationAdapter inside
            // StickyListHeadersAdapterDecorator, which is the one given to the list view.
            ANIMATION_ADAPTER = new AlphaInAnimationAdapter(adapterSocial);
            // Assign the ListView to the AnimationAdapter so it can install the AbsListView.OnScrollListener
            StickyListHeadersAdapterDecorator stickyListHeadersAdapterDecorator = new StickyListHeadersAdapterDecorator(ANIMATION_ADAPTER);
            // The wrapper lets the decorator's animator follow the sticky list's scrolling.
            stickyListHeadersAdapterDecorator.setListViewWrapper(new StickyListHeadersListViewWrapper(stickyListHeadersListView));

            // Both animators wait 500 ms before the first items fade in.
            ANIMATION_ADAPTER.getViewAnimator().setInitialDelayMillis(500);
            stickyListHeadersAdapterDecorator.getViewAnimator().setInitialDelayMillis(500);

            // Replaces any earlier adapter on the list, so each "DOWN" reply redraws the whole
            // list.
            stickyListHeadersListView.setAdapter(stickyListHeadersAdapterDecorator);


        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the spinner list: the placeholder first, then one display name per entry of
     * Constant.DOWNLINE_USER. A new adapter is set on every call.
     */
    public final void load() {

        try {

            // With a cached list of two users named A and B, userlist becomes [placeholder, A, B];
            // m is always i + 1, so the names keep their order after the placeholder.
            if (Constant.DOWNLINE_USER != null && Constant.DOWNLINE_USER.size() > 0) {
                userlist = new ArrayList<String>();
                userlist.add(0, user);
                int m = 1;
                for (int i = 0; i < Constant.DOWNLINE_USER.size(); i++) {
                    // Only display names go into the list; select_user is derived from them later
                    // via common.downline_username.
                    userlist.add(m, Constant.DOWNLINE_USER.get(i).getName());
                    m++;
                }
                // Creating adapter for spinner
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, userlist);
                // Drop down layout style
                dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                // attaching data adapter to spinner
                spinneruser.setAdapter(dataAdapter);

            } else {
                // With no cached users, the spinner holds only the placeholder, so validateUser
                // blocks every search until a "DOWNUSER" reply brings names.
                userlist = new ArrayList<String>();
                userlist.add(0, user);
                // Creating adapter for spinner
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, userlist);
                // Drop down layout style
                dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                // attaching data adapter to spinner
                spinneruser.setAdapter(dataAdapter);

            }


        } catch (Exception e) {
            // A failure while building the spinner is logged and the previous adapter stays in
            // place.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Required by HistoryListener; it has no effect on this screen.
     */
    @Override
    public void onHistory(HistoryBean singleItem) {

    }



}
