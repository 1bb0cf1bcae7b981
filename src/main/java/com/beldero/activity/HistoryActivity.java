/*
 * Shows a list of history records fetched from a server for a date range, an optional number and a
 * status. The spinner selections, the two date pickers, the search icon, swipe-to-refresh and the
 * balance-update callback all lead into loadHistory. loadHistory builds a parameter map from
 * SessionManager and sends it through HistoryListRequest, with this activity as the
 * RequestListener. The reply comes back in onStatus, which dismisses the progress dialog, stops
 * the refresh spinner, and then either binds Constant.HISTORY to the RecyclerView through
 * setAdapter or shows the empty-state image, with an alert for error and unknown statuses. The
 * inputDate1 and inputDate2 text views hold the range as text in the AppConfig.DD_MM_YYYY pattern,
 * and every request reads them as its date parameters.
 */
package com.beldero.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldero.R;
import com.beldero.adapter.HistoryAdapter;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;
import com.beldero.config.CommonsObjects;
import com.beldero.listener.BalUpdateListener;
import com.beldero.listener.RecyclerTouchListener;
import com.beldero.listener.RequestListener;
import com.beldero.model.RechargeBean;
import com.beldero.popupdialoglib.PopupDialog;
import com.beldero.popupdialoglib.Styles;
import com.beldero.requestmanager.HistoryListRequest;
import com.beldero.utils.Constant;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The activity is its own click, request and balance-update listener; requestListener and
 * updatelistener both hold this, so anonymous classes and the adapter can reach it through those
 * fields.
 */
public class HistoryActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, BalUpdateListener {

    /**
     * TAG is written to the Crashlytics log before each recorded exception in this class.
     */
    public static final String TAG = "HistoryActivity";
    /**
     * Holds the progress dialog that loadHistory shows when show_dialog is true; onStatus
     * dismisses it when it is non-null.
     */
    public PopupDialog dialog;
    public Context CONTEXT;
    public SessionManager session;
    public RequestListener requestListener;
    public SwipeRefreshLayout swipeRefreshLayout;
    public BalUpdateListener updatelistener;

    public HistoryAdapter adapterSocial;
    public LinearLayout SEARCH_BAR;
    public EditText SEARCH_FIELD;
    public AppCompatImageView search_anim;

    public EditText inputnumber;
    public Spinner date, status;
    /**
     * These hold the selected spinner texts; "Select Status" is the placeholder that loadHistory
     * turns into an empty status parameter, and "Today", "Yesterday" and "Last 7 days" are the
     * only date labels that trigger a request.
     */
    public String select_date = "Today", select_status = "Select Status";

    public DatePicker picker;
    public DatePickerDialog fromDatePickerDialog;
    /**
     * These are the day, zero-based Calendar month and year the from-date picker opens on;
     * onCreate overwrites the 1s with today, and each pick stores the chosen date so the next
     * opening starts there.
     */
    public int DD1 = 1, MM1 = 1, YYYY1 = 1;
    /**
     * These are the same values for the to-date picker, updated when a to-date is picked.
     */
    public int DD2 = 1, MM2 = 1, YYYY2 = 1;
    public SimpleDateFormat dateFormatter;
    public DatePickerDialog toDatePickerDialog;
    public Calendar calendar;
    public int dd, mm, yyyy;
    public static long BACK_PRESS;
    public TextView inputDate1, inputDate2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, even though it has editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_history);
        CONTEXT = HistoryActivity.this;
        requestListener = this;
        updatelistener = this;
        session = new SessionManager(getApplicationContext());

        swipeRefreshLayout = findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.history));
        toolbar.setNavigationIcon(R.drawable.ic_back);  // Back Icon
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();  // Close Activity
            }
        });

        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);
        SEARCH_BAR = findViewById(R.id.search_bar);
        SEARCH_FIELD = findViewById(R.id.search_field);

        // Seeds both pickers with today, so each dialog opens on the current day until the user
        // picks a date.
        calendar = Calendar.getInstance();
        DD1 = calendar.get(Calendar.DATE);
        MM1 = calendar.get(Calendar.MONTH);
        YYYY1 = calendar.get(Calendar.YEAR);
        DD2 = calendar.get(Calendar.DATE);
        MM2 = calendar.get(Calendar.MONTH);
        YYYY2 = calendar.get(Calendar.YEAR);

        inputDate1 = findViewById(R.id.inputDate1);
        inputDate2 = findViewById(R.id.inputDate2);
        search_anim = findViewById(R.id.search_anim);

        // Both range fields start at today; any request made before a spinner or picker changes
        // them covers today only.
        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

        date = findViewById(R.id.date);
        date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // Hides the date_section layout on every selection, including labels that have
                    // no branch below.
                    findViewById(R.id.date_section).setVisibility(View.GONE);
                    Date date = new Date(System.currentTimeMillis());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // The spinner is reached through HistoryActivity.this.date because the local
                    // Date named date shadows the field.
                    select_date = HistoryActivity.this.date.getSelectedItem().toString();
                    // For "Today", both ends of the range are the current day.
                    if (select_date.equals("Today")) {
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        // Forcing the static flag to true also makes later loads that pass
                        // AppConfig.SHOW_DIALOG show the progress dialog.
                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Yesterday")) {
                        // Calendar.add rolls the month and year over, so on the first day of a
                        // month both fields show the last day of the previous month.
                        calendar.add(Calendar.DATE, -1);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(calendar.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(calendar.getTime()));
                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 7 days")) {
                        // For "Last 7 days", the from-date is seven days before today and the
                        // to-date is today, read from a fresh clock value.
                        calendar.add(Calendar.DATE, -7);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(calendar.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, AppConfig.SHOW_DIALOG);

                    }
                } catch (Exception e) {
                    // Errors are recorded in Crashlytics and logcat and then swallowed, so a bad
                    // selection leaves the list unchanged.
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e("Exception", " == " + e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        inputnumber = findViewById(R.id.inputnumber);

        status = findViewById(R.id.status);
        status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // Choosing the placeholder does not reload; any other status reloads with the
                    // current dates, an empty number and whatever AppConfig.SHOW_DIALOG currently
                    // holds.
                    select_status = HistoryActivity.this.status.getSelectedItem().toString();
                    if (!select_status.equals("Select Status")) {
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, AppConfig.SHOW_DIALOG);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e("Exception", " == " + e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        findViewById(R.id.date_icon1).setOnClickListener(this);
        findViewById(R.id.date_icon2).setOnClickListener(this);
        findViewById(R.id.icon_search).setOnClickListener(this);

        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The request is sent only when both date fields pass validation; otherwise no
                    // onStatus call will stop the refresh animation, so it is stopped here.
                    if (validateDateOne() && validateDateTwo()) {
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, AppConfig.SHOW_DIALOG);
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        try {
            // The search button and the search bar swap visibility, so only one of them shows at a
            // time.
            if (v.getId() == R.id.search_btn) {
                SEARCH_BAR.setVisibility(View.VISIBLE);
                findViewById(R.id.search_btn).setVisibility(View.GONE);
            } else if (v.getId() == R.id.search_x) {
                SEARCH_BAR.setVisibility(View.GONE);
                findViewById(R.id.search_btn).setVisibility(View.VISIBLE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // A failure to hide the keyboard is ignored so the rest of the close steps
                    // still run.
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception ignored) {
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                SEARCH_FIELD.setText("");
            } else if (v.getId() == R.id.date_icon1) {
                // Picking a from-date opens the to-date picker straight afterwards (see
                // setDateOne).
                setDateOne();
            } else if (v.getId() == R.id.date_icon2) {
                setDateTwo();
            } else if (v.getId() == R.id.icon_search) {
                try {
                    // icon_search is the only path that sends the typed inputnumber; every other
                    // caller passes an empty number.
                    if (validateDateOne() && validateDateTwo()) {
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), inputnumber.getText().toString().trim(), select_status, AppConfig.SHOW_DIALOG);
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception ignored) {
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Opens the from-date picker on DD1/MM1/YYYY1 with a maximum of now. On a pick, it writes the
     * formatted date to inputDate1, stores the values for the next opening, and chains to
     * setDateTwo so the range is completed in one flow.
     */
    private void setDateOne() {
        try {
            fromDatePickerDialog = new DatePickerDialog(HistoryActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // The month from the picker is zero-based; int addition runs before string
                    // concatenation, so month index 2 and day 5 give "3/5/" followed by the year,
                    // which the Date(String) constructor reads in month/day/year order.
                    String stringdate = monthOfYear + 1 + "/" + dayOfMonth + "/" + year;
                    Date date = new Date(stringdate);
                    inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(date));
                    YYYY1 = year;
                    MM1 = monthOfYear;
                    DD1 = dayOfMonth;
                    // Chaining here means the to-date picker's minimum is computed from the
                    // inputDate1 text that was just set.
                    setDateTwo();
                }

            }, YYYY1, MM1, DD1);
            fromDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            fromDatePickerDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Opens the to-date picker bounded between the from-date in inputDate1 and now. On a pick, it
     * writes inputDate2, stores the values, and reloads the history if both fields validate.
     */
    private void setDateTwo() {
        try {
            // The minimum date defaults to now; if inputDate1 cannot be parsed, that default
            // stays, so only today can be picked.
            final long[] long1 = {System.currentTimeMillis()};
            toDatePickerDialog = new DatePickerDialog(HistoryActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String stringdate = monthOfYear + 1 + "/" + dayOfMonth + "/" + year;
                    Date date = new Date(stringdate);
                    inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(date));
                    YYYY2 = year;
                    MM2 = monthOfYear;
                    DD2 = dayOfMonth;
                    // Validation must pass for both fields, so a to-date picked against an invalid
                    // from-date is shown but triggers no request.
                    if (validateDateOne() && validateDateTwo()) {
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, AppConfig.SHOW_DIALOG);
                    }
                }

            }, YYYY2, MM2, DD2);

            try {
                // inputDate1 is parsed with the same pattern it was written in, so its
                // start-of-day time becomes the lowest date the to-picker allows and the range
                // cannot run backwards.
                String input = inputDate1.getText().toString().trim();
                SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH);
                Date date = sdf.parse(input);
                long1[0] = date.getTime();
            } catch (ParseException e) {
                Log.e("Exception", " == " + e);
            }

            toDatePickerDialog.getDatePicker().setMinDate(long1[0]);
            // The maximum of now stops a to-date in the future, matching the from-picker's limit.
            toDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            toDatePickerDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * A field fails when it is blank after trimming or when
     * CommonsObjects.validationUtils.validate rejects its text. Failure turns the text red and
     * requests focus; success resets it to black, so an error mark clears on the next valid check.
     */
    private boolean validateDateOne() {
        if (inputDate1.getText().toString().trim().isEmpty()) {
            inputDate1.setTextColor(Color.RED);
            requestFocus(inputDate1);
            return false;
        }
        if (!CommonsObjects.validationUtils.validate(inputDate1.getText().toString().trim())) {
            inputDate1.setTextColor(Color.RED);
            requestFocus(inputDate1);
            return false;
        }
        inputDate1.setTextColor(Color.BLACK);
        return true;
    }

    /**
     * This check does the same for inputDate2; callers always test inputDate1 first, so the second
     * field's colour only changes when the first passes.
     */
    private boolean validateDateTwo() {
        if (inputDate2.getText().toString().trim().isEmpty()) {
            inputDate2.setTextColor(Color.RED);
            requestFocus(inputDate2);
            return false;
        }
        if (!CommonsObjects.validationUtils.validate(inputDate2.getText().toString().trim())) {
            inputDate2.setTextColor(Color.RED);
            requestFocus(inputDate2);
            return false;
        }
        inputDate2.setTextColor(Color.BLACK);
        return true;
    }

    /**
     * When the view accepts focus, the soft input mode switches to always-visible, replacing the
     * always-hidden mode set elsewhere.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * A balance update reloads the history with the current range and status and an empty number;
     * the callback's own arguments are not used.
     */
    @Override
    public void onUpdate(SessionManager sessionManager, RechargeBean rechargeBean, String ID, String balance) {
        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, AppConfig.SHOW_DIALOG);
    }

    //LOAD HISTORY REQUEST SENT TO SERVER
    public final void loadHistory(String offset, String row, String date1, String date2, String number, String statu, boolean show_dialog) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                if (show_dialog) {
                    //PROGRESS BAR STARTS
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                }

                // The spinner placeholder is sent as an empty status; a null statu throws here and
                // lands in the catch below.
                if (statu.equals("Select Status")) {
                    statu = "";
                }

                //REQUEST SENT TO SERVER
                Map<String, String> lm = new HashMap<String, String>();
                // All parameter keys come from SessionManager, and the user's API token is sent
                // with every request.
                lm.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                lm.put(session.PARAM_OFFSET(), offset);
                lm.put(session.PARAM_ROW(), row);
                lm.put(session.PARAM_DATE_ONE(), date1);
                lm.put(session.PARAM_DATE_TWO(), date2);
                lm.put(session.PARAM_MOBILE_NUMBER(), number);
                lm.put(session.PARAM_STATUS(), statu);
                lm.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                HistoryListRequest.getInstance(HistoryActivity.this).serverRequest(requestListener, session.getDomain() + session.getV5() + session.HISTORY_URL(), lm);
            } else {
                //NO INTERNET CONNECTION
                swipeRefreshLayout.setRefreshing(false);
                // Offline, the refresh spinner is stopped and an alert is shown; no progress
                // dialog was opened on this path, so nothing is left to dismiss.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getString(R.string.oops), getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Handles the reply for loadHistory. "HISTORY" means Constant.HISTORY holds the result,
     * "ERROR" and "ELSE" carry a message in result, and any other status is treated as not found.
     */
    @Override
    public void onStatus(String status, String result) {
        try {
            // The dialog and the refresh spinner are cleared first, so every outcome below leaves
            // the screen idle.
            if (dialog != null) {
                dialog.dismissDialog();
            }
            swipeRefreshLayout.setRefreshing(false);
            if (status.equals("HISTORY")) {
                // When records exist, the list is shown and rebound; the animation view is hidden
                // and reset to its searching image for the next load.
                if (!Constant.HISTORY.isEmpty()) {
                    findViewById(R.id.activity_listview).setVisibility(View.VISIBLE);

                    setAdapter();
                    search_anim.setVisibility(View.GONE);
                    search_anim.setImageResource(R.drawable.searching_data);
                } else {
                    findViewById(R.id.activity_listview).setVisibility(View.GONE);
                    search_anim.setVisibility(View.VISIBLE);
                    search_anim.setImageResource(R.drawable.no_search_found);
                }
            } else if (status.equals("ERROR") || status.equals("ELSE")) {
                // A result of "[]" is shown as the generic not-found text; any other result text
                // is shown as the alert body with no title.
                if (result.equals("[]")) {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, getString(R.string.oops), getString(R.string.not_found));
                } else {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, "", result);
                }
                findViewById(R.id.activity_listview).setVisibility(View.GONE);
                search_anim.setVisibility(View.VISIBLE);
                search_anim.setImageResource(R.drawable.no_search_found);
            } else {
                // Any other status shows the not-found alert and the empty-state image.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getString(R.string.oops), getString(R.string.not_found));
                findViewById(R.id.activity_listview).setVisibility(View.GONE);
                search_anim.setVisibility(View.VISIBLE);
                search_anim.setImageResource(R.drawable.no_search_found);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Rebuilds the layout manager, animator and HistoryAdapter on each successful reply and passes
     * the current dates, number and status into the adapter. It also sets AppConfig.SHOW_DIALOG
     * back to true for later loads.
     */
    public void setAdapter() {
        try {
            AppConfig.SHOW_DIALOG = true;
            RecyclerView mRecyclerView = findViewById(R.id.activity_listview);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CONTEXT);
            mRecyclerView.setLayoutManager(mLayoutManager);

            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            mRecyclerView.setItemAnimator(itemAnimator);
            adapterSocial = new HistoryAdapter(this, Constant.HISTORY, updatelistener, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), inputnumber.getText().toString().trim(), select_status);
            mRecyclerView.setAdapter(adapterSocial);
            // The touch listener's click and long-click callbacks do nothing here.
            mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, mRecyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));

            // The watcher lowercases the field with the device locale and calls filter on
            // adapterSocial, read from the field, so typing filters whichever adapter was bound
            // most recently.
            SEARCH_FIELD = findViewById(R.id.search_field);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String text = SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault());
                    HistoryActivity.this.adapterSocial.filter(text);
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


}
